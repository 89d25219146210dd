/*
 * A settings panel for one picture on a print template: it shows the picture's position, size and
 * rotation in five text fields, writes edits back into a shared PictureParamSetting, and reports
 * each change through a TemplateSettingChange callback. newInstance packs the settings object and
 * callback into the arguments, and onCreateView unpacks them and fills the fields. A single text
 * watcher re-reads all five fields after any edit. The step buttons and the rotation bottom sheet
 * only rewrite field text, so their changes reach the model through that same watcher.
 */
package com.dalbetix.jiayinprint.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintPictureSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.PictureParamSetting;

public class PictureFragment extends Fragment implements View.OnClickListener, BaseFragment {
    /**
     * Created in onCreateView; setParamSetting and every listener read it, so none of them may run
     * before the view exists.
     */
    FragmentTemplatePaintPictureSetttingBinding fragmentTemplatePaintPictureSetttingBinding;
    /**
     * The settings object being edited; fields are changed in place and the same instance is
     * handed to settingChange after each change.
     */
    private PictureParamSetting pictureParamSetting;
    /**
     * Receives every value change and the four layer-order clicks; restored from the arguments in
     * onCreateView.
     */
    PaintTemplateActivity.TemplateSettingChange templateSettingChange;
    /**
     * Replaced by a new dialog on each OnclickDegree call; the cancel and angle handlers dismiss
     * whichever one is current.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * While true the text watcher ignores changes, so filling the fields from the model does not
     * echo the same values back as edits.
     */
    private boolean isSetting;//是否正在设置参数


    public PictureFragment() {
    }

    /**
     * Both values travel through the argument Bundle as Serializable, so the settings object and
     * the callback must both be Serializable.
     */
    public static PictureFragment newInstance(BaseParaSetting baseParaSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange) {
        PictureFragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        args.putSerializable("baseParaSetting", baseParaSetting);
        args.putSerializable("templateSettingChange", templateSettingChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.fragmentTemplatePaintPictureSetttingBinding = FragmentTemplatePaintPictureSetttingBinding.inflate(inflater, container, false);
        LinearLayout view = this.fragmentTemplatePaintPictureSetttingBinding.getRoot();
        Bundle bundle = getArguments();
        // The arguments must have come from newInstance; without them getArguments returns null
        // and this line throws.
        pictureParamSetting = (PictureParamSetting) bundle.getSerializable("baseParaSetting");
        // Called before the watchers are attached, so filling the fields here triggers no change
        // events in any case.
        setParamSetting(pictureParamSetting);
        templateSettingChange = (PaintTemplateActivity.TemplateSettingChange) bundle.getSerializable("templateSettingChange");


        // One watcher serves all five fields, so an edit to any field re-parses the whole form
        // rather than only the field that changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the text changes that setParamSetting makes itself.
                if (isSetting) {
                    return;
                }
                // Fields are applied in order: width, height, x, y, degree. A field that fails to
                // parse ends the pass, but the fields before it have already been applied. For
                // example, if the width field is changed to 12 while the height field is empty,
                // width becomes 12 and settingChange fires once; then the empty height text throws
                // and x, y and degree are not read.
                try {
                    float width = Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.getText().toString());
                    // Exact float comparison. Only a value that differs is stored and reported, so
                    // re-parsing fields that did not change fires nothing.
                    if (pictureParamSetting.width != width) {
                        pictureParamSetting.width = width;
                        templateSettingChange.settingChange(pictureParamSetting);
                    }
                    float height = Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.getText().toString());
                    if (pictureParamSetting.height != height) {
                        pictureParamSetting.height = height;
                        templateSettingChange.settingChange(pictureParamSetting);
                    }
                    float xSize = Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (pictureParamSetting.positionX != xSize) {
                        pictureParamSetting.positionX = xSize;
                        templateSettingChange.settingChange(pictureParamSetting);
                    }
                    float ySize = Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (pictureParamSetting.positontY != ySize) {
                        pictureParamSetting.positontY = ySize;
                        templateSettingChange.settingChange(pictureParamSetting);
                    }
                    // Rotation is parsed as an integer, so text with a decimal point, such as
                    // 90.5, fails here and leaves the stored degree as it was.
                    int degree = Integer.parseInt(fragmentTemplatePaintPictureSetttingBinding.degreeEditText.getText().toString());
                    if (pictureParamSetting.degree != degree) {
                        pictureParamSetting.degree = degree;
                        templateSettingChange.settingChange(pictureParamSetting);
                    }

                } catch (Exception e) {
                    // Empty or partial input, such as "" or "-" while typing, is normal here, so a
                    // failed parse is dropped without telling the callback.
                    return;
                }
            }
        };
        fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintPictureSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        // The eight step buttons, the four layer-order labels and the rotation field and icon all
        // share onClick, which dispatches on view id.
        fragmentTemplatePaintPictureSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.sizeAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.sizeReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.textPreLevel.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintPictureSetttingBinding.degreeImageview.setOnClickListener(this);
        return view;
    }


    @Override
    public void setParamSetting(BaseParaSetting baseParaSetting) {
        isSetting = true;
        pictureParamSetting = (PictureParamSetting) baseParaSetting;
        fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(this.pictureParamSetting.positionX));
        fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(this.pictureParamSetting.positontY));
        fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.setText(String.valueOf(pictureParamSetting.width));
        fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.setText(String.valueOf(pictureParamSetting.height));
        fragmentTemplatePaintPictureSetttingBinding.degreeEditText.setText(String.valueOf(this.pictureParamSetting.degree));

        // The four layer-order labels are enabled from the flags on the settings object, so the
        // caller decides which moves are allowed.
        fragmentTemplatePaintPictureSetttingBinding.textBottomLevel.setEnabled(baseParaSetting.bottomLevelIsEnable);
        fragmentTemplatePaintPictureSetttingBinding.textNextLevel.setEnabled(baseParaSetting.nextLevelIsEnable);
        fragmentTemplatePaintPictureSetttingBinding.textPreLevel.setEnabled(baseParaSetting.preLevelIsEnable);
        fragmentTemplatePaintPictureSetttingBinding.textTopLevel.setEnabled(baseParaSetting.topLevelIsEnable);
        isSetting = false;
    }

    @Override
    public void onClick(View v) {
        try {
        switch (v.getId()) {
            // The cancel button and the four angle buttons are in the bottom sheet layout and get
            // this listener only in OnclickDegree, so bottomSheetDialog is set by the time these
            // cases run.
            case R.id.cancle_button:
                bottomSheetDialog.dismiss();
                break;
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
            // Tapping either the rotation field or its icon opens the angle picker.
            case R.id.degree_editText:
                OnclickDegree();
                break;
            case R.id.degree_imageview:
                OnclickDegree();
                break;
            case R.id.text_bottom_level:
                // The layer buttons change nothing in the model here; they pass this fragment to
                // the callback.
                templateSettingChange.buttomLevelClick(this);
                break;
            case R.id.text_top_level:
                templateSettingChange.topLevelClick(this);
                break;
            case R.id.text_next_level:
                templateSettingChange.nextLevelClick(this);
                break;
            case R.id.text_pre_level:
                templateSettingChange.preLevelClick(this);
                break;
            // Each step button parses its field, adds or subtracts 0.1 through FloatCalculateUnit
            // and writes the result back as text. isSetting is false at this point, so setText
            // triggers the watcher, which stores the new value and reports it.
            case R.id.position_add_button_left:
                fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_add_button_right:
                fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.position_redule_button_left:
                fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_redule_button_rigth:
                fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.size_add_button_left:
                fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.size_add_button_right:
                fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.size_redule_button_left:
                fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.size_redule_button_rigth:
                fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintPictureSetttingBinding.sizeEdittextRight.getText().toString()), 0.1f)));
                break;
        }
        } catch (NumberFormatException e) {
            // A field whose text does not parse is left as it is.
            return;
        }
    }

    /**
     * Writing the angle as text lets the watcher parse and report it like a typed value. For
     * example, choosing 90 while the field reads 0 stores degree 90 and fires one settingChange.
     */
    private void onClickButtonGegree(int degree) {
        fragmentTemplatePaintPictureSetttingBinding.degreeEditText.setText(String.valueOf(degree));
        bottomSheetDialog.dismiss();
    }

    private void OnclickDegree() {
        // Inflated without a parent because the dialog's setContentView attaches it.
        View bottomLayout = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // A dim amount of zero leaves the screen behind the sheet undarkened.
        bottomSheetDialog.getWindow().setDimAmount(0.0f);
        bottomSheetDialog.setContentView(bottomLayout);
        // The sheet's buttons reuse this fragment as their click listener, so onClick handles them
        // next to the panel's own controls.
        bottomLayout.findViewById(R.id.button_0_degree).setOnClickListener(this);
        bottomLayout.findViewById(R.id.button_90_degree).setOnClickListener(this);
        bottomLayout.findViewById(R.id.button_180_degree).setOnClickListener(this);
        bottomLayout.findViewById(R.id.button_270_degree).setOnClickListener(this);
        bottomLayout.findViewById(R.id.cancle_button).setOnClickListener(this);
        bottomSheetDialog.show();
    }
}
