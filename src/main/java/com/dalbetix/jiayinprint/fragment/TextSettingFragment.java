/*
 * Edits one text element of a label template. A panel of edit boxes, icons and bottom-sheet
 * pickers reads and writes a TextParamSetting, and each change is reported through the
 * TemplateSettingChange callback. setParamSetting pushes the model into the views with isSetting
 * raised, so the one shared TextWatcher ignores those writes. When the user edits a box, the
 * watcher re-parses every field and copies each differing value back into the model. Step buttons
 * and pickers only rewrite edit-box text and let the watcher commit it, while alignment, style
 * toggles and row count update the model directly. The font list comes from a server request and
 * is matched against font files on disk.
 */
package com.dalbetix.jiayinprint.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melritor.app.okpermission.PermissionLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.RPbFontListClass;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintTextSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.view.PickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TextSettingFragment extends Fragment implements View.OnClickListener, BaseFragment {
    /**
     * Assigned in onCreateView. setParamSetting dereferences it, so calling it before the view
     * exists throws a NullPointerException, which its catch only prints.
     */
    private FragmentTemplatePaintTextSetttingBinding fragmentTemplatePaintTextSetttingBinding;
    /**
     * The model being edited. It is mutated in place, and the same instance is passed to every
     * settingChange call, so the callback always sees the current values.
     */
    private TextParamSetting textParamSetting;
    /**
     * Read from the arguments in onCreateView. It receives every model change and the four
     * layer-order clicks.
     */
    private PaintTemplateActivity.TemplateSettingChange templateSettingChange;
    /**
     * True while code, not the user, is writing into the edit boxes. The shared watcher returns at
     * once while it is set, so filling the views never echoes back as edits.
     */
    private boolean isSetting;
    /**
     * Maps a font display name to an absolute font file path, with the empty path for the default
     * entry. It stays empty until the font list request succeeds and is filled on the UI thread.
     * Any name missing from it is ignored by the watcher.
     */
    private HashMap<String, String> fontNamePath = new HashMap<>();
    /**
     * Holds the picker of the last font or content-type sheet that was opened. The btFontSave case
     * in onClick reads its selection.
     */
    private PickerView fontPicker;
    /**
     * Holds the last sheet opened by OnclickFont, OnclickFontContentType or OnclickDegree; the
     * dismiss cases in onClick close whichever one that is. The data-source sheet uses a local
     * dialog and does not replace it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Maps a content-type key to its display label. All twelve labels are distinct, so the watcher
     * can reverse a label to exactly one key. setParamSetting translates in the other direction.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * Both values go into the argument bundle as Serializable, so the callback type has to be
     * Serializable for putSerializable to accept it. onCreateView reads both back under the same
     * two keys.
     */
    public static TextSettingFragment newInstance(BaseParaSetting baseParaSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange) {
        TextSettingFragment fragment = new TextSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("baseParaSetting", baseParaSetting);
        bundle.putSerializable("templateSettingChange", templateSettingChange);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument false returns the inflated root without attaching it to container,
        // since a fragment's view is attached by the fragment manager.
        fragmentTemplatePaintTextSetttingBinding = FragmentTemplatePaintTextSetttingBinding.inflate(inflater, container, false);
        View view = fragmentTemplatePaintTextSetttingBinding.getRoot();
        // The map is filled before setParamSetting runs, because setParamSetting needs it to pick
        // the content-type label. If the view is created again, the same pairs are put again and
        // the map is unchanged.
        hashMap.put("Name","品名");
        hashMap.put("Code","条码");
        hashMap.put("Address","产地");
        hashMap.put("Price","价格");
        hashMap.put("tiaoprice","条价格");
        hashMap.put("Specification","规格");
        hashMap.put("Biaojiaqian","标价签");
        hashMap.put("Jiaoyou","焦油量");
        hashMap.put("Type","类型");
        hashMap.put("Unit","单位");
        hashMap.put("Shengchanshang","生产商");
        hashMap.put("QiTa","其它");
        // No null check or try wraps these reads. Arguments missing either key would throw here,
        // and newInstance is the shown way to provide both.
        Bundle bundle = getArguments();
        textParamSetting = (TextParamSetting) bundle.getSerializable("baseParaSetting");
        // This runs before any watcher is registered, so its setText calls could not fire one
        // anyway. fontNamePath is still empty here, so the font box shows the fallback label until
        // initFontItemListData answers.
        this.setParamSetting(textParamSetting);
        this.templateSettingChange = (PaintTemplateActivity.TemplateSettingChange) bundle.getSerializable("templateSettingChange");
        // One watcher instance is shared by all ten edit boxes. Whichever box changed, it re-reads
        // and compares every field, in a fixed order.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Skips writes made by setParamSetting and by the font-list callback.
                    if (isSetting)
                        return;
                    String textContent = fragmentTemplatePaintTextSetttingBinding.textContentEditText.getText().toString();
                    // An empty box is never written back, so clearing the content or data-source
                    // box leaves the model's previous string in place.
                    if (textContent != null && textContent.length() != 0) {
                        if (!textParamSetting.textContent.equals(textContent)) {
                            textParamSetting.textContent = textContent;
                            // One pass can call settingChange several times, once for each field
                            // that differs. A single keystroke normally changes only one box, so
                            // usually only one call happens.
                            templateSettingChange.settingChange(textParamSetting);
                        }
                    }
                    String dataSouce = fragmentTemplatePaintTextSetttingBinding.dataSourceEditText.getText().toString();
                    if (dataSouce != null && dataSouce.length() != 0) {
                        if (!textParamSetting.dataSouce.equals(dataSouce)) {
                            textParamSetting.dataSouce = dataSouce;
                            templateSettingChange.settingChange(textParamSetting);
                        }
                    }
                    // The comparison is exact float equality. "12.0", as written by
                    // setParamSetting from 12f, parses back to 12f, so refilling the box does not
                    // count as a change.
                    float fontSize = Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.getText().toString());
                    if (textParamSetting.fontSize != fontSize) {
                        textParamSetting.fontSize = fontSize;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                    // Integer.parseInt rejects text like "2.5" or an empty box. The exception ends
                    // this pass before the position fields are read.
                    int textIncrease = Integer.parseInt(fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.getText().toString());
                    if (textParamSetting.textIncrease != textIncrease) {
                        textParamSetting.textIncrease = textIncrease;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                    float positionX = Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (textParamSetting.positionX != positionX) {
                        textParamSetting.positionX = positionX;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                    float positontY = Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (textParamSetting.positontY != positontY) {
                        textParamSetting.positontY = positontY;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                    float width = Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.getText().toString());
                    if (textParamSetting.width != width) {
                        textParamSetting.width = width;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                    // The degree sheet only writes 0, 90, 180 or 270, but any integer typed here
                    // is accepted as it is.
                    int degree = Integer.parseInt(fragmentTemplatePaintTextSetttingBinding.degreeEditText.getText().toString());
                    if (textParamSetting.degree != degree) {
                        textParamSetting.degree = degree;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                    String selectFont = fragmentTemplatePaintTextSetttingBinding.fontEditText.getText().toString();
                    // A name not in fontNamePath, such as any name before the list has loaded,
                    // leaves the model's fontPath unchanged.
                    if(fontNamePath.containsKey(selectFont)){
                        String fontPath = fontNamePath.get(selectFont);
                        if(!textParamSetting.fontPath.equals(fontPath)){
                            textParamSetting.fontPath = fontPath;
                            templateSettingChange.settingChange(textParamSetting);
                        }
                    }
                    // 内容填充类型
                    String fillType = fragmentTemplatePaintTextSetttingBinding.fontfilltypeEditText.getText().toString();
                    // Starts from the current key, so a label not found in hashMap leaves the
                    // content type as it was. Otherwise the key whose label equals the box text
                    // wins.
                    String contentType = textParamSetting.fontContentType;
                    for(Map.Entry<String, String> entry : hashMap.entrySet()){
                        if(entry.getValue().equals(fillType)){
                            contentType = entry.getKey();
                            break;
                        }
                    }
                    if(!textParamSetting.fontContentType.equals(contentType)) {
                        textParamSetting.fontContentType = contentType;
                        templateSettingChange.settingChange(textParamSetting);
                    }
                } catch (Exception e) {
                    // Failures are only printed. Any earlier fields in this pass have already been
                    // written to the model and reported.
                    e.printStackTrace();
                }
            }
        };
        // Registration comes after the first setParamSetting. From here on, every programmatic
        // setText fires this watcher, which is why later fills raise isSetting.
        fragmentTemplatePaintTextSetttingBinding.textContentEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.fontEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.fontfilltypeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTextSetttingBinding.dataSourceEditText.addTextChangedListener(textWatcher);

        // Each plus and minus button goes to onClick. There it rewrites its edit box, and the
        // watcher commits the new value.
        fragmentTemplatePaintTextSetttingBinding.textSizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.textSizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.textIncreaseAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.textIncreaseReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
        // 图层等级oper
        fragmentTemplatePaintTextSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.textPreLevel.setOnClickListener(this);
        // 扫码。
        fragmentTemplatePaintTextSetttingBinding.textContextImageview.setOnClickListener(this);
        // 角度
        fragmentTemplatePaintTextSetttingBinding.degreeEditText.setOnClickListener(this);
        // The degree icon and the degree box both open the same degree sheet.
        fragmentTemplatePaintTextSetttingBinding.degreeImageview.setOnClickListener(this);
        //字体选择
        fragmentTemplatePaintTextSetttingBinding.fontEditText.setOnClickListener(this);
        // The font icon and the font box both open the font picker sheet.
        fragmentTemplatePaintTextSetttingBinding.fontImageview.setOnClickListener(this);
        //数据源
        fragmentTemplatePaintTextSetttingBinding.dataSourceEditText.setOnClickListener(this);
        //对齐方式>
        fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setOnClickListener(this);
        // The three alignment icons act as a radio group, handled by resetFontType.
        fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setOnClickListener(this);
        // 字体
        fragmentTemplatePaintTextSetttingBinding.fontboldImageview.setOnClickListener(this);
        // The underline, italic and bold icons each toggle one flag between "1" and "0".
        fragmentTemplatePaintTextSetttingBinding.fontunderlineImageview.setOnClickListener(this);
        fragmentTemplatePaintTextSetttingBinding.fontqingxieImageview.setOnClickListener(this);
        // 内容填充类型
        fragmentTemplatePaintTextSetttingBinding.fontfilltypeEditText.setOnClickListener(this);
        // The content-type box and its icon share one case in onClick.
        fragmentTemplatePaintTextSetttingBinding.fontfilltypeImageview.setOnClickListener(this);
        // 数据源
        fragmentTemplatePaintTextSetttingBinding.dataSourceImageview.setOnClickListener(this);
        // 行数
        fragmentTemplatePaintTextSetttingBinding.singleTextview.setOnClickListener(this);
        // The single-row and multi-row text views act as a two-way switch on rowNumber.
        fragmentTemplatePaintTextSetttingBinding.mutiTextview.setOnClickListener(this);
        // This runs last, after the model has been shown, so that when the asynchronous reply
        // comes back it can select the model's font in the font box.
        initFontItemListData();
        return view;
    }

    /**
     * Posts method=fontList.get asynchronously. The reply is parsed, each entry gets fileName set
     * to the last segment of its path, and the local fonts folder is scanned for .ttf and .otf
     * files. Files whose names match an entry are paired with that entry's name. The result is
     * merged into fontNamePath on the UI thread, and the font box is reselected. On failure
     * nothing is added, so the font picker stays empty.
     */
    public void initFontItemListData() {
        try {
            // A new OkHttp3Handle is created for each call, and nothing keeps it after the request
            // is posted.
            OkHttp3Handle okHttp3Handle = new OkHttp3Handle();
            HashMap<String, String> maps = new HashMap<>();
            maps.put("method", "fontList.get");
            okHttp3Handle.nonSyncPost(maps, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so it is turned into a string here and
                        // then closed.
                        RPbFontListClass rPbFontListClass = JsonConvert.fromJson(response.body().string(), RPbFontListClass.class);
                        response.body().close();
                        for (int i = 0; i < rPbFontListClass.data.size(); i++) {
                            // Example: the path "/fonts/x.ttf" has its last '/' at index 6, so
                            // substring(7) gives "x.ttf". A path with no '/' gives lastIndexOf -1,
                            // so substring(0) keeps the whole path.
                            rPbFontListClass.data.get(i).fileName = rPbFontListClass.data.get(i).path.substring(rPbFontListClass.data.get(i).path.lastIndexOf("/") + 1);
                        }
                        // Built in full on the callback thread and copied in a single putAll on
                        // the UI thread. It starts with the default label mapped to the empty
                        // path, so a model with fontPath "" shows that label.
                        final HashMap<String, String> fontMap = new HashMap<>();
                        fontMap.put("默认", "");
                        // The folder is created if it is missing, so a first run finds no files
                        // instead of failing. If mkdirs fails, listFiles returns null, which the
                        // check below handles.
                        String rootPath = ConstantClass.ROOT_PATH + "/fonts";
                        File rootFile = new File(rootPath);
                        if(!rootFile.exists()){
                            rootFile.mkdirs();
                        }
                        FileFilter fileFilter = new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                // The suffix check ignores case with a fixed locale, so "KAI.TTF"
                                // and "kai.otf" are both accepted.
                                if(pathname.getName().toLowerCase(Locale.CHINA).endsWith(".ttf")||pathname.getName().toLowerCase(Locale.CHINA).endsWith(".otf"))
                                    return true;
                                return false;
                            }
                        };
                        // listFiles returns null when the path is not a readable directory, and
                        // then no local font is added.
                        File[] files = rootFile.listFiles(fileFilter);
                        if(files != null) {
                            for (int i = 0; i < files.length; i++) {
                                for(int j = 0; j < rPbFontListClass.data.size();j++){
                                    // A local font is listed only if its file name equals a
                                    // server fileName. The first matching server entry gives the
                                    // display name, and later matches are skipped. Server fonts
                                    // with no local file never appear.
                                    if (files[i].getName().equals(rPbFontListClass.data.get(j).fileName)) {
                                        // The display name is the key, so two server entries with
                                        // the same name but different files keep only the one
                                        // whose local file was listed later.
                                        fontMap.put(rPbFontListClass.data.get(j).name, files[i].getAbsolutePath());
                                        break;
                                    }
                                }
                            }
                        }
                        // View and fontNamePath changes are posted to the UI thread, because the
                        // fields and views they touch are used there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // putAll only adds or overwrites, so a repeated load never removes
                                // names seen earlier.
                                fontNamePath.putAll(fontMap);
                                // Without this guard, a model whose font file is not on this
                                // device would show the default label, and the watcher would then
                                // replace its fontPath with the empty path.
                                isSetting = true;
                                String selectFile = "默认";
                                for (Map.Entry<String, String> entry : fontNamePath.entrySet()) {
                                    // This is a reverse lookup by path. If no entry matches, the
                                    // fallback label is shown.
                                    if(entry.getValue().equals(textParamSetting.fontPath)){
                                        selectFile = entry.getKey();
                                        break;
                                    }
                                }
                                fragmentTemplatePaintTextSetttingBinding.fontEditText.setText(selectFile);
                                isSetting = false;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "https://api.label-print.example:8088/WxHander.ashx");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setParamSetting(BaseParaSetting textParamSetting) {
        // The flag is cleared after the catch, so even a failed fill leaves the watcher active
        // again.
        isSetting = true;
        try {
            // A setting of another type throws ClassCastException here. It is caught, and both the
            // field and the views stay as they were.
            this.textParamSetting = (TextParamSetting) textParamSetting;
            this.fragmentTemplatePaintTextSetttingBinding.textContentEditText.setText(this.textParamSetting.textContent);
            // String.valueOf on a float always writes a decimal, so a size of 12 shows as "12.0".
            // Integers such as textIncrease show with no decimal point.
            this.fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(this.textParamSetting.textIncrease));
            this.fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(this.textParamSetting.fontSize));
            this.fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(this.textParamSetting.positionX));
            this.fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(this.textParamSetting.positontY));
            this.fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.setText(String.valueOf(this.textParamSetting.width));
            this.fragmentTemplatePaintTextSetttingBinding.degreeEditText.setText(String.valueOf(this.textParamSetting.degree));
            this.fragmentTemplatePaintTextSetttingBinding.dataSourceEditText.setText(this.textParamSetting.dataSouce);
            // An alignment value other than left, middle or right leaves the three icons as they
            // were.
            if (this.textParamSetting.fontAlignType.equals("left")) {
                this.fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalignchose));
                this.fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
                this.fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
            } else if (this.textParamSetting.fontAlignType.equals("middle")) {
                this.fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
                this.fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealignchose));
                this.fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
            } else if (this.textParamSetting.fontAlignType.equals("right")) {
                this.fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
                this.fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
                this.fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightaligechose));
            }
            // Only the string "1" counts as on. Any other value, including "0", shows the plain
            // icon.
            if (this.textParamSetting.fontBold.equals("1")) {
                this.fragmentTemplatePaintTextSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontboldchose));
            } else {
                this.fragmentTemplatePaintTextSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontbold));
            }
            if (this.textParamSetting.fontUnderline.equals("1")) {
                this.fragmentTemplatePaintTextSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderlinechose));
            } else {
                this.fragmentTemplatePaintTextSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderline));
            }
            if (this.textParamSetting.fontQingxie.equals("1")) {
                this.fragmentTemplatePaintTextSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxiechose));
            } else {
                this.fragmentTemplatePaintTextSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxie));
            }
            // "1" highlights single-row. Any other value highlights multi-row, even though onClick
            // only switches between "1" and "2".
            if(this.textParamSetting.rowNumber.equals("1")){
                this.fragmentTemplatePaintTextSetttingBinding.singleTextview.setBackground(new ColorDrawable(Color.parseColor("#FF6400")));
                this.fragmentTemplatePaintTextSetttingBinding.mutiTextview.setBackground(new ColorDrawable(Color.parseColor("#dddddd")));
            }else{
                this.fragmentTemplatePaintTextSetttingBinding.singleTextview.setBackground(new ColorDrawable(Color.parseColor("#dddddd")));
                this.fragmentTemplatePaintTextSetttingBinding.mutiTextview.setBackground(new ColorDrawable(Color.parseColor("#FF6400")));
            }
            // Before the font list has loaded, fontNamePath is empty and the fallback label is
            // used. The font-list callback later repeats this lookup with the full map.
            String selectFile = "默认";
            for (Map.Entry<String, String> entry : fontNamePath.entrySet()) {
                if(entry.getValue().equals(this.textParamSetting.fontPath)){
                    selectFile = entry.getKey();
                    break;
                }
            }
            fragmentTemplatePaintTextSetttingBinding.fontEditText.setText(selectFile);
            // An unknown fontContentType falls back to the label stored under Name. The model
            // keeps its key for now, but the next watcher pass turns that label back into "Name"
            // and commits it.
            selectFile = "品名";
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                if(entry.getKey().equals(this.textParamSetting.fontContentType)){
                    selectFile = entry.getValue();
                    break;
                }
            }
            fragmentTemplatePaintTextSetttingBinding.fontfilltypeEditText.setText(selectFile);
            // The four layer buttons are enabled only as the model's flags allow. This fragment
            // never changes those flags.
            this.fragmentTemplatePaintTextSetttingBinding.textBottomLevel.setEnabled(textParamSetting.bottomLevelIsEnable);
            this.fragmentTemplatePaintTextSetttingBinding.textNextLevel.setEnabled(textParamSetting.nextLevelIsEnable);
            this.fragmentTemplatePaintTextSetttingBinding.textPreLevel.setEnabled(textParamSetting.preLevelIsEnable);
            this.fragmentTemplatePaintTextSetttingBinding.textTopLevel.setEnabled(textParamSetting.topLevelIsEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isSetting = false;
    }

    /**
     * Highlights the chosen alignment icon, stores the value and notifies the callback. The shown
     * callers pass only left, middle or right. Another value would leave the icons unchanged but
     * would still be stored and reported.
     */
    private void resetFontType(String fontType) {
        if (fontType.equals("left")) {
            fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalignchose));
            fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
            fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
        } else if (fontType.equals("middle")) {
            fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
            fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealignchose));
            fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
        } else if (fontType.equals("right")) {
            fragmentTemplatePaintTextSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
            fragmentTemplatePaintTextSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
            fragmentTemplatePaintTextSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightaligechose));
        }
        textParamSetting.fontAlignType = fontType;
        templateSettingChange.settingChange(textParamSetting);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.text_size_add_button_left:
                    float fontSize = FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(fontSize));
                    break;
                case R.id.text_size_redule_button_left:
                    fontSize = FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(fontSize));
                    break;
                case R.id.text_increase_add_button_left:
                    // There is no bound, so stepping down from 0 writes -1, and stepping up adds 1
                    // without any limit.
                    int textIncrease = Integer.parseInt(fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.getText().toString());
                    fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(textIncrease + 1));
                    break;
                case R.id.text_increase_redule_button_left:
                    textIncrease = Integer.parseInt(fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.getText().toString());
                    fragmentTemplatePaintTextSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(textIncrease - 1));
                    break;
                case R.id.position_redule_button_left:
                    float positionLeft = FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(positionLeft));
                    break;
                case R.id.position_add_button_left:
                    positionLeft = FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(positionLeft));
                    break;
                case R.id.position_redule_button_rigth:
                    // positionLeft is reused for the Y position and for the width. Each case reads
                    // and writes only its own box.
                    positionLeft = FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(positionLeft));
                    break;
                case R.id.position_add_button_right:
                    positionLeft = FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(positionLeft));
                    break;
                case R.id.size_redule_button_left:
                    positionLeft = FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.setText(String.valueOf(positionLeft));
                    break;
                case R.id.size_add_button_left:
                    positionLeft = FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f);
                    fragmentTemplatePaintTextSetttingBinding.sizeEdittextLeft.setText(String.valueOf(positionLeft));
                    break;
                // The layer-order cases pass this fragment to the callback and change nothing in
                // the model here.
                case R.id.text_top_level:
                    templateSettingChange.topLevelClick(this);
                    break;
                case R.id.text_bottom_level:
                    templateSettingChange.buttomLevelClick(this);
                    break;
                case R.id.text_next_level:
                    templateSettingChange.nextLevelClick(this);
                    break;
                case R.id.text_pre_level:
                    templateSettingChange.preLevelClick(this);
                    break;
                case R.id.text_context_imageview:
                    this.OnClickTextContextImageview();
                    break;
                case R.id.degree_imageview:
                    this.OnclickDegree();
                    break;
                case R.id.degree_editText:
                    this.OnclickDegree();
                    break;
                case R.id.font_imageview:
                    this.OnclickFont();
                    break;
                case R.id.font_editText:
                    this.OnclickFont();
                    break;
                // Only the font sheet routes its buttons here. The content-type and data-source
                // sheets attach their own listeners.
                case R.id.btFontCancle:
                    this.bottomSheetDialog.dismiss();
                    break;
                case R.id.btFontSave:
                    // Writes the chosen display name into the font box. The watcher then looks up
                    // its path in fontNamePath.
                    String temp = fontPicker.getSelectString();
                    fragmentTemplatePaintTextSetttingBinding.fontEditText.setText(temp);
                    this.bottomSheetDialog.dismiss();
                    break;
                // Each degree button writes its angle into the degree box for the watcher to
                // commit. onClickButtonGegree then closes the degree sheet that OnclickDegree
                // stored.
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
                case R.id.cancle_button:
                    this.bottomSheetDialog.dismiss();
                    break;
                case R.id.leftalign_imageview:
                    // Clicking the alignment that is already active does nothing, so no callback
                    // fires.
                    if (!this.textParamSetting.fontAlignType.equals("left"))
                        this.resetFontType("left");
                    break;
                case R.id.middlealign_imageview:
                    if (!this.textParamSetting.fontAlignType.equals("middle"))
                        this.resetFontType("middle");
                    break;
                case R.id.rightalign_imageview:
                    if (!this.textParamSetting.fontAlignType.equals("right"))
                        this.resetFontType("right");
                    break;
                case R.id.fontqingxie_imageview:
                    // The italic flag toggles from "1" to "0", and from any other value to "1".
                    // The icon, model and callback are updated together.
                    if (this.textParamSetting.fontQingxie.equals("1")) {
                        fragmentTemplatePaintTextSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxie));
                        this.textParamSetting.fontQingxie = "0";
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    } else {
                        fragmentTemplatePaintTextSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxiechose));
                        this.textParamSetting.fontQingxie = "1";
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    }
                    break;
                case R.id.fontunderline_imageview:
                    if (this.textParamSetting.fontUnderline.equals("1")) {
                        fragmentTemplatePaintTextSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderline));
                        this.textParamSetting.fontUnderline = "0";
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    } else {
                        fragmentTemplatePaintTextSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderlinechose));
                        this.textParamSetting.fontUnderline = "1";
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    }
                    break;
                case R.id.fontbold_imageview:
                    if (this.textParamSetting.fontBold.equals("1")) {
                        fragmentTemplatePaintTextSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontbold));
                        this.textParamSetting.fontBold = "0";
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    } else {
                        fragmentTemplatePaintTextSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontboldchose));
                        this.textParamSetting.fontBold = "1";
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    }
                    break;
                case R.id.fontfilltype_editText:
                // The box and its icon both open the content-type sheet.
                case R.id.fontfilltype_imageview:
                    this.OnclickFontContentType();
                    break;
                case R.id.dataSource_editText:
                case R.id.dataSource_imageview:
                    this.OnclickDataSouce();
                    break;
                case R.id.single_textview:
                    // Each row button acts only from the other state. "2" becomes "1" here, "1"
                    // becomes "2" below, and any other rowNumber is left alone by both.
                    if(this.textParamSetting.rowNumber.equals("2")) {
                        this.textParamSetting.rowNumber = "1";
                        this.fragmentTemplatePaintTextSetttingBinding.singleTextview.setBackground(new ColorDrawable(Color.parseColor("#FF6400")));
                        this.fragmentTemplatePaintTextSetttingBinding.mutiTextview.setBackground(new ColorDrawable(Color.parseColor("#dddddd")));
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    }
                    break;
                case R.id.muti_textview:
                    if(this.textParamSetting.rowNumber.equals("1")) {
                        this.textParamSetting.rowNumber = "2";
                        this.fragmentTemplatePaintTextSetttingBinding.singleTextview.setBackground(new ColorDrawable(Color.parseColor("#dddddd")));
                        this.fragmentTemplatePaintTextSetttingBinding.mutiTextview.setBackground(new ColorDrawable(Color.parseColor("#FF6400")));
                        this.templateSettingChange.settingChange(this.textParamSetting);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a picker over ConstantClass.excleDataSource, or shows a toast when that list is null
     * or empty. The dialog and picker are locals, so bottomSheetDialog and fontPicker are not
     * replaced. Save writes the pick into the data-source box, and the watcher commits it if it is
     * not empty.
     */
    private void OnclickDataSouce(){
        if(ConstantClass.excleDataSource == null || ConstantClass.excleDataSource.size()<=0){
            Toast.makeText(getContext(), "请选择数据源!", Toast.LENGTH_SHORT).show();
        }else{
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            dialog.setCanceledOnTouchOutside(true);
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            dialog.getWindow().setDimAmount(0);
            dialog.setContentView(view);
            final PickerView fontPicker = (PickerView) view.findViewById(R.id.font_pickerview);
            fontPicker.setData(ConstantClass.excleDataSource);
            fontPicker.setOnSelectListener(null);
            view.findViewById(R.id.btFontCancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btFontSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String temp = fontPicker.getSelectString();
                    fragmentTemplatePaintTextSetttingBinding.dataSourceEditText.setText(temp);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds a new sheet on each call. Its entries are fontNamePath's keys in HashMap iteration
     * order, so the order is not sorted. Both sheet buttons go through onClick, which reads
     * fontPicker and closes bottomSheetDialog, so both fields must point at this sheet when a
     * button is pressed.
     */
    private void OnclickFont(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
        this.bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        this.bottomSheetDialog.setCanceledOnTouchOutside(true);
        this.bottomSheetDialog.getWindow().setDimAmount(0);
        this.bottomSheetDialog.setContentView(view);
        fontPicker = (PickerView) view.findViewById(R.id.font_pickerview);
        List<String> list = new ArrayList<>();
        for(String key : fontNamePath.keySet()){
            list.add(key);
        }
        fontPicker.setData(list);
        fontPicker.setOnSelectListener(null);
        view.findViewById(R.id.btFontCancle).setOnClickListener(this);
        view.findViewById(R.id.btFontSave).setOnClickListener(this);
        this.bottomSheetDialog.show();
    }

    /**
     * Lists hashMap's labels. Save writes the chosen label into the content-type box, and the
     * watcher turns it back into a key. The anonymous listeners read the fields bottomSheetDialog
     * and fontPicker, which point at this sheet until another sheet is opened.
     */
    private void OnclickFontContentType(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
        this.bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        this.bottomSheetDialog.setCanceledOnTouchOutside(true);
        this.bottomSheetDialog.getWindow().setDimAmount(0);
        this.bottomSheetDialog.setContentView(view);
        fontPicker = (PickerView) view.findViewById(R.id.font_pickerview);
        List<String> list = new ArrayList<>();
        for (String entry :this.hashMap.values()) {
            list.add(entry);
        }
        fontPicker.setData(list);
        fontPicker.setOnSelectListener(null);
        view.findViewById(R.id.btFontCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.btFontSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = fontPicker.getSelectString();
                fragmentTemplatePaintTextSetttingBinding.fontfilltypeEditText.setText(temp);
                bottomSheetDialog.dismiss();
            }
        });
        this.bottomSheetDialog.show();
    }

    /**
     * Writes the angle into the degree box and closes the sheet held in bottomSheetDialog. That is
     * the degree sheet, since OnclickDegree stored it last.
     */
    private void onClickButtonGegree(int temp) {
        this.fragmentTemplatePaintTextSetttingBinding.degreeEditText.setText(String.valueOf(temp));
        this.bottomSheetDialog.dismiss();
    }

    /**
     * The five buttons in the degree sheet go to onClick. The four angle buttons call
     * onClickButtonGegree, and the cancel button only dismisses.
     */
    private void OnclickDegree() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
        this.bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        this.bottomSheetDialog.setCanceledOnTouchOutside(true);
        this.bottomSheetDialog.getWindow().setDimAmount(0);
        this.bottomSheetDialog.setContentView(view);
        view.findViewById(R.id.button_0_degree).setOnClickListener(this);
        view.findViewById(R.id.button_90_degree).setOnClickListener(this);
        view.findViewById(R.id.button_180_degree).setOnClickListener(this);
        view.findViewById(R.id.button_270_degree).setOnClickListener(this);
        view.findViewById(R.id.cancle_button).setOnClickListener(this);
        this.bottomSheetDialog.show();
    }

    /**
     * If camera permission is missing, it is requested first and the scanner starts only after it
     * is granted. Either way, the scanner is started from the activity with request code 5, so the
     * result goes to the activity rather than this fragment.
     */
    private void OnClickTextContextImageview(){
        boolean permission = ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.CAMERA") !=
                PackageManager.PERMISSION_GRANTED;
        if (permission) {
            // A denial shows a long toast and does not start the scanner.
            new PermissionLauncher().with(this).granted(() -> { // 活动权限允许后回调，可选
                // 允许后执行的操作
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                getActivity().startActivityForResult(intent, 5);
            }).denied(permissions -> { // 活动对应的权限禁止时回调，可选
                Toast.makeText(getActivity(), "摄像头权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
            }).request(new String[]{"android.permission.CAMERA"}, // 活动要申请的权限
                    new String[]{
                            "相机权限说明"
                    }, new String[]{"用于扫商品条码、标签二维码等场景"});
        } else {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            getActivity().startActivityForResult(intent, 5);
        }
    }

    /**
     * Writes a scan result into the content box. The watcher then commits it when it is not empty
     * and isSetting is false.
     */
    public void setTextContentByScanResult(String content){
        this.fragmentTemplatePaintTextSetttingBinding.textContentEditText.setText(content);
    }

}
