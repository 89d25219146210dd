/*
 * Provides the editing panel for one barcode element of a print template: text fields, stepper
 * buttons and bottom-sheet pickers edit a BarCodeParamSetting and report each applied change to
 * the host through templateSettingChange. Data moves two ways. setParamSetting copies a setting
 * into the fields while isSetting blocks the shared TextWatcher, and user edits flow back through
 * that watcher, which re-reads every field and writes only the values that differ. Buttons and
 * picker sheets never touch the setting directly; they rewrite field text and let the watcher
 * apply it. Font choices go through fontNamePath, which must be filled before a setting is shown,
 * and camera scans are started on the activity.
 */
package com.dalbetix.jiayinprint.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melritor.app.okpermission.PermissionLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintBarcodeSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.view.PickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BarCodeSettingFragment extends Fragment implements View.OnClickListener, BaseFragment {
    /**
     * View binding created in onCreateView; every other method reads and writes the form through
     * it, so none of them may run before onCreateView.
     */
    FragmentTemplatePaintBarcodeSetttingBinding fragmentTemplatePaintBarcodeSetttingBinding;
    /**
     * The setting being edited. The watcher mutates this same object in place and passes it to
     * settingChange, and setParamSetting replaces it.
     */
    private BarCodeParamSetting barCodeParamSetting;
    /**
     * Host callback read back from the fragment arguments; it receives settingChange after each
     * applied edit and the four layer-order clicks.
     */
    PaintTemplateActivity.TemplateSettingChange templateSettingChange;
    /**
     * Shared by the degree and font sheets. Each open replaces it, so the cancel and save cases in
     * onClick and onClickButtonGegree dismiss whichever of the two was opened last. The
     * data-source sheet uses its own local dialog instead.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * True while setParamSetting fills the fields, so the setText calls there do not make the
     * watcher push half-loaded values back as changes.
     */
    private boolean isSetting;
    /**
     * Picker of the font sheet. The btFontSave case reads its selection, so it is only set once
     * OnclickFont has run.
     */
    private PickerView fontPicker;
    /**
     * Maps display font names to font file paths. The font sheet lists its keys, the watcher turns
     * a chosen name into a path, and setParamSetting maps a path back to a name.
     */
    private HashMap<String, String> fontNamePath  = new HashMap<>();

    /**
     * Stores both objects as serializable arguments. onCreateView reads them back under the same
     * keys and casts the setting to BarCodeParamSetting, so only that subtype may be passed here.
     */
    public static BarCodeSettingFragment newInstance(BaseParaSetting baseParaSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange) {
        BarCodeSettingFragment fragment = new BarCodeSettingFragment();
        Bundle args = new Bundle();
        args.putSerializable("baseParaSetting", baseParaSetting);
        args.putSerializable("templateSettingChange", templateSettingChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTemplatePaintBarcodeSetttingBinding = FragmentTemplatePaintBarcodeSetttingBinding.inflate(inflater, container, false);
        LinearLayout rootView = fragmentTemplatePaintBarcodeSetttingBinding.getRoot();
        // Must run before setParamSetting, which looks up the display name of the current fontPath
        // in fontNamePath; with an unfilled map the font field would always show the default
        // label.
        InitFontNamePathList();
        Bundle arguments = getArguments();
        // getArguments is non-null only when the fragment came from newInstance, and the cast
        // fails for any other BaseParaSetting subtype.
        barCodeParamSetting = (BarCodeParamSetting) arguments.getSerializable("baseParaSetting");
        // Runs before the watcher is attached and with isSetting set, so filling the fields sends
        // nothing to templateSettingChange, which is only assigned on the next line.
        setParamSetting(barCodeParamSetting);
        templateSettingChange = (PaintTemplateActivity.TemplateSettingChange) arguments.getSerializable("templateSettingChange");
        // One watcher serves all ten fields: whichever field changed, it re-reads every field and
        // compares each one with the setting.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Skips the round trip while setParamSetting is writing the fields.
                if(isSetting)
                    return;
                // Fields are checked in a fixed order, and each differing value fires its own
                // settingChange, so one edit can fire several callbacks. Any exception ends the
                // pass, so fields later in the order wait for the next change. Text content and
                // data source come first and are applied even when a number field cannot be
                // parsed.
                try {
                    String textContent = fragmentTemplatePaintBarcodeSetttingBinding.textContentEditText.getText().toString();
                    // An empty text is never written back, so clearing the field keeps the
                    // previous content in the setting.
                    if (textContent != null && textContent.length() != 0 &&!barCodeParamSetting.textContent.equals(textContent)) {
                        barCodeParamSetting.textContent = textContent;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    String dataSouce = fragmentTemplatePaintBarcodeSetttingBinding.dataSourceEditText.getText().toString();
                    if (dataSouce != null && dataSouce.length() != 0 &&!barCodeParamSetting.dataSouce.equals(dataSouce)) {
                        barCodeParamSetting.dataSouce = dataSouce;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    // An empty or non-numeric size field throws here and stops the pass before
                    // width, position, degree, font and increase are checked.
                    float fontSize = Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.getText().toString());
                    if (barCodeParamSetting.fonSize != fontSize) {
                        barCodeParamSetting.fonSize = fontSize;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    // Floats are compared exactly. For example, width text going from "20.0" to
                    // "25.0" updates width and fires one settingChange, while every other field
                    // compares equal and fires nothing.
                    float width = Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.getText().toString());
                    if (barCodeParamSetting.width != width) {
                        barCodeParamSetting.width = width;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    float height = Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.getText().toString());
                    if (barCodeParamSetting.height != height) {
                        barCodeParamSetting.height = height;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    float poX = Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (barCodeParamSetting.positionX != poX) {
                        barCodeParamSetting.positionX = poX;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    float poY = Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (barCodeParamSetting.positontY != poY) {
                        barCodeParamSetting.positontY = poY;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }
                    //角度
                    int degree = Integer.parseInt(fragmentTemplatePaintBarcodeSetttingBinding.degreeEditText.getText().toString());
                    // Degree must be an integer string; text such as "90.0" throws
                    // NumberFormatException and skips the font and increase checks.
                    if (barCodeParamSetting.degree != degree) {
                        barCodeParamSetting.degree = degree;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }

                    //字体
                    String fontName = fragmentTemplatePaintBarcodeSetttingBinding.fontEditText.getText().toString();
                    // Only names known to fontNamePath are applied; any other text in the font
                    // field leaves fontPath unchanged.
                    if (fontNamePath.containsKey(fontName)) {
                        String fontPath = fontNamePath.get(fontName);
                        if (!barCodeParamSetting.fontPath.equals(fontPath)) {
                            barCodeParamSetting.fontPath = fontPath;
                            templateSettingChange.settingChange(barCodeParamSetting);
                        }
                    }
                    //增长
                    int textIncrease = Integer.parseInt(fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.getText().toString());
                    // Increase is parsed as an integer, matching the whole-unit steps in onClick.
                    if (barCodeParamSetting.textIncrease != textIncrease) {
                        barCodeParamSetting.textIncrease = textIncrease;
                        templateSettingChange.settingChange(barCodeParamSetting);
                    }

                } catch (Exception e) {
                    // Failures are only printed; the setting keeps whatever values were applied
                    // before the failing field.
                    e.printStackTrace();
                }

            }
        };
        fragmentTemplatePaintBarcodeSetttingBinding.textContentEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.fontEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.addTextChangedListener(textWatcher);
        // The data-source field is watched too, so a pick from the data-source sheet reaches the
        // setting through the watcher.
        fragmentTemplatePaintBarcodeSetttingBinding.dataSourceEditText.addTextChangedListener(textWatcher);

        // Stepper, layer and picker triggers all route to onClick, which switches on the view id.
        fragmentTemplatePaintBarcodeSetttingBinding.textSizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textSizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.sizeAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.sizeReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textPreLevel.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.textContextImageview.setOnClickListener(this);
        // The degree and font fields open their pickers when clicked, just like their icons.
        fragmentTemplatePaintBarcodeSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.degreeImageview.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.fontEditText.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.fontImageview.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.dataSourceEditText.setOnClickListener(this);
        fragmentTemplatePaintBarcodeSetttingBinding.dataSourceImageview.setOnClickListener(this);


        return rootView;
    }

    /**
     * Fills fontNamePath with the default entry plus one entry for each recognized font file under
     * ConstantClass.ROOT_PATH/fonts.
     */
    private void InitFontNamePathList() {
        String fontPath = ConstantClass.ROOT_PATH + "/fonts";
        // The default label maps to an empty path. setParamSetting also falls back to this label
        // when no path matches.
        fontNamePath.put("默认", "");
        // listFiles returns null when the directory is missing or cannot be read, which leaves
        // only the default entry.
        File[] fonts = new File(fontPath).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The extension check is case-insensitive, so FONT.TTF and a.otf both pass.
                return pathname.getName().toLowerCase(Locale.CHINA).endsWith(".ttf") || pathname.getName().toLowerCase(Locale.CHINA).endsWith(".otf");
            }
        });
        if (fonts != null) {
            for (int i = 0; i < fonts.length; i++) {
                // Names are matched as substrings of the absolute path, so a file named smart.ttf
                // also falls into the art.ttf case. Files matching none of the four names are
                // ignored, and a later match for the same display name overwrites an earlier one.
                if (fonts[i].getAbsolutePath().contains("Roboto-Black.ttf")) {
                    fontNamePath.put("黑体", fonts[i].getAbsolutePath());
                } else if (fonts[i].getAbsolutePath().contains("SourceHanSerifCN-Regular.ttf")) {
                    fontNamePath.put("宋体", fonts[i].getAbsolutePath());
                } else if (fonts[i].getAbsolutePath().contains("art.ttf")) {
                    fontNamePath.put("艺术体", fonts[i].getAbsolutePath());
                } else if (fonts[i].getAbsolutePath().contains("Ping_Fang.ttf")) {
                    fontNamePath.put("Ping Fang", fonts[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Shows a setting in the form. It is called from onCreateView and, through BaseFragment, by
     * the host, and it needs the binding, so it cannot run before onCreateView.
     */
    @Override
    public void setParamSetting(BaseParaSetting paramSetting) {
        // Set before the first setText and cleared only at the end, so the watcher ignores every
        // intermediate state of the form.
        isSetting = true;
        barCodeParamSetting = (BarCodeParamSetting) paramSetting;
        fragmentTemplatePaintBarcodeSetttingBinding.textContentEditText.setText(barCodeParamSetting.textContent);
        // Numbers are shown through String.valueOf, so a float of 20 appears as "20.0" and the
        // watcher parses it back to the same value.
        fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(barCodeParamSetting.fonSize));
        fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(barCodeParamSetting.positionX));
        fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(barCodeParamSetting.positontY));
        fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.setText(String.valueOf(barCodeParamSetting.width));
        fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.setText(String.valueOf(barCodeParamSetting.height));
        fragmentTemplatePaintBarcodeSetttingBinding.degreeEditText.setText(String.valueOf(barCodeParamSetting.degree));
        fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(barCodeParamSetting.textIncrease));
        fragmentTemplatePaintBarcodeSetttingBinding.dataSourceEditText.setText(barCodeParamSetting.dataSouce);

        // Reverse lookup of the path. The first entry in HashMap iteration order with an equal
        // path wins, and an unknown or null path shows the default label.
        String fontName = "默认";
        for (Map.Entry<String, String> entry : fontNamePath.entrySet()) {
            if (entry.getValue().equals(barCodeParamSetting.fontPath)) {
                fontName = entry.getKey();
                break;
            }
        }
        fragmentTemplatePaintBarcodeSetttingBinding.fontEditText.setText(fontName);
        // The layer buttons are enabled from flags carried on the setting, so the host decides
        // which reordering moves are offered.
        fragmentTemplatePaintBarcodeSetttingBinding.textBottomLevel.setEnabled(paramSetting.bottomLevelIsEnable);
        fragmentTemplatePaintBarcodeSetttingBinding.textNextLevel.setEnabled(paramSetting.nextLevelIsEnable);
        fragmentTemplatePaintBarcodeSetttingBinding.textPreLevel.setEnabled(paramSetting.preLevelIsEnable);
        fragmentTemplatePaintBarcodeSetttingBinding.textTopLevel.setEnabled(paramSetting.topLevelIsEnable);
        isSetting = false;
    }

    @Override
    public void onClick(View v) {
        try {
        // Steppers read the current field, step it and write the text back; they never touch the
        // setting, because the watcher applies the new text.
        switch (v.getId()) {
            // Cancel on the degree sheet and cancel on the font sheet both close the dialog
            // currently held in bottomSheetDialog.
            case R.id.cancle_button:
                bottomSheetDialog.dismiss();
                break;
            case R.id.btFontCancle:
                bottomSheetDialog.dismiss();
                break;
            case R.id.btFontSave:
                // fontPicker belongs to the sheet OnclickFont opened. Writing the name into
                // fontEditText lets the watcher map it to a path.
                String fontName = fontPicker.getSelectString();
                fragmentTemplatePaintBarcodeSetttingBinding.fontEditText.setText(fontName);
                bottomSheetDialog.dismiss();
                break;
            case R.id.text_size_redule_button_left:
                // Text size "12.0" is replaced by the 0.1-smaller result from FloatCalculateUnit,
                // and the watcher then stores that value as fonSize.
                fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.text_size_add_button_left:
                fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.textSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_redule_button_left:
                fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_add_button_left:
                fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_add_button_right:
                fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.position_redule_button_rigth:
                fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.size_add_button_left:
                fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.size_redule_button_left:
                fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.size_add_button_right:
                fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.size_redule_button_rigth:
                fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintBarcodeSetttingBinding.sizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.text_increase_add_button_left:
                // Increase steps by whole units, so "5" becomes "6"; no bound is applied here, so
                // it can go below zero.
                fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(Integer.parseInt(fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.getText().toString()) + 1));
                break;
            case R.id.text_increase_redule_button_left:
                fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(Integer.parseInt(fragmentTemplatePaintBarcodeSetttingBinding.textIncreaseEdittextLeft.getText().toString()) - 1));
                break;
            case R.id.degree_editText:
                OnclickDegree();
                break;
            case R.id.degree_imageview:
                OnclickDegree();
                break;
            // Angle buttons exist only in the sheet from OnclickDegree, which registers this
            // fragment as their listener.
            case R.id.button_0_degree:
                onClickButtonGegree(0);
                break;
            case R.id.button_90_degree:
                onClickButtonGegree(90);
                break;
            case R.id.button_180_degree:
                onClickButtonGegree(180);
                break;
            case R.id.button_270_degree:
                onClickButtonGegree(270);
                break;
            case R.id.font_editText:
                OnclickFont();
                break;
            case R.id.font_imageview:
                OnclickFont();
                break;
            // Layer moves are handled by the host, which receives this fragment to know which
            // element to move.
            case R.id.text_top_level:
                templateSettingChange.topLevelClick(this);
                break;
            case R.id.text_bottom_level:
                templateSettingChange.buttomLevelClick(this);
                break;
            case R.id.text_pre_level:
                templateSettingChange.preLevelClick(this);
                break;
            case R.id.text_next_level:
                templateSettingChange.nextLevelClick(this);
                break;
            case R.id.text_context_imageview:
                OnClickTextContextImageview();
                break;
            case R.id.dataSource_editText:
                OnclickDataSouce();
                break;
            case R.id.dataSource_imageview:
                OnclickDataSouce();
                break;
            default:
                break;
        }
        } catch (NumberFormatException e) {
            // An empty or partial number leaves the field as it is.
            e.printStackTrace();
        }
    }

    /**
     * Offers ConstantClass.excleDataSource in a picker. It uses a local dialog with its own
     * listeners, so its save button never reaches onClick or fontPicker, and the bottomSheetDialog
     * field stays untouched.
     */
    private void OnclickDataSouce() {
        if (ConstantClass.excleDataSource != null && ConstantClass.excleDataSource.size() > 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // A dim amount of 0 leaves the template behind the sheet undimmed.
            bottomSheetDialog.getWindow().setDimAmount(0f);
            bottomSheetDialog.setContentView(view);

            PickerView pickerView = (PickerView) view.findViewById(R.id.font_pickerview);
            pickerView.setData(ConstantClass.excleDataSource);
            pickerView.setOnSelectListener(null);
            view.findViewById(R.id.btFontCancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            view.findViewById(R.id.btFontSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the chosen entry into the data-source field; the watcher then stores
                    // it as dataSouce if it differs.
                    String dataSouce = pickerView.getSelectString();
                    fragmentTemplatePaintBarcodeSetttingBinding.dataSourceEditText.setText(dataSouce);
                    bottomSheetDialog.dismiss();
                }
            });
            bottomSheetDialog.show();
        } else {
            // With no data source loaded, only a toast is shown and no sheet opens.
            Toast.makeText(getContext(), "请选择数据源!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Writes the chosen angle into the degree field, which the watcher then applies, and closes
     * the degree sheet held in bottomSheetDialog.
     */
    private void onClickButtonGegree(int degree) {
        fragmentTemplatePaintBarcodeSetttingBinding.degreeEditText.setText(String.valueOf(degree));
        bottomSheetDialog.dismiss();
    }

    /**
     * 角度选择
     */
    private void OnclickDegree() {
        // Each call builds a new sheet and replaces bottomSheetDialog, so the angle buttons and
        // cancel close this latest one.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().setDimAmount(0f);
        bottomSheetDialog.setContentView(view);
        view.findViewById(R.id.button_0_degree).setOnClickListener(this);
        view.findViewById(R.id.button_90_degree).setOnClickListener(this);
        view.findViewById(R.id.button_180_degree).setOnClickListener(this);
        view.findViewById(R.id.button_270_degree).setOnClickListener(this);
        view.findViewById(R.id.cancle_button).setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * 选择字体
     */
    private void OnclickFont() {
        // Builds a new font sheet and replaces both bottomSheetDialog and fontPicker, which the
        // btFontSave and btFontCancle cases in onClick then use.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().setDimAmount(0f);
        bottomSheetDialog.setContentView(view);
        fontPicker = (PickerView) view.findViewById(R.id.font_pickerview);
        List<String> fontNameList = new ArrayList<>();
        // List order follows HashMap iteration, which need not match insertion order.
        for (String key : fontNamePath.keySet()) {
            fontNameList.add(key);
        }
        fontPicker.setData(fontNameList);
        fontPicker.setOnSelectListener(null);
        view.findViewById(R.id.btFontCancle).setOnClickListener(this);
        view.findViewById(R.id.btFontSave).setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * 扫描条码，二维码等
     */
    private void OnClickTextContextImageview() {
        // With permission already granted the scanner starts at once. Otherwise it starts from the
        // granted callback, and a denial only shows a toast.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            new PermissionLauncher()
                    .with(this)
                    .granted(() -> {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        // Started on the activity with request code 3, so the scan result is
                        // delivered to the activity's onActivityResult, not to this fragment.
                        getActivity().startActivityForResult(intent, 3);
                    })
                    .denied(deniedPermission -> Toast.makeText(getActivity(), "摄像头权限已禁止，请打开权限!", Toast.LENGTH_LONG).show())
                    .request(
                            new String[]{Manifest.permission.CAMERA},
                            new String[]{"相机权限说明"},
                            new String[]{"用于扫商品条码、标签二维码等场景"}
                    );
        } else {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            getActivity().startActivityForResult(intent, 3);
        }

    }

    /**
     * Puts a scanned value into the content field. The watcher stores it only if it is non-empty
     * and differs from the current content, and the view must already exist.
     */
    public void setTextContentByScanResult(String result) {
        fragmentTemplatePaintBarcodeSetttingBinding.textContentEditText.setText(result);
    }
}
