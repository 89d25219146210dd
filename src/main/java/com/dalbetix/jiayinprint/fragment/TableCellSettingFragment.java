/*
 * Edits one table cell's print settings in the template editor and reports each change to the host
 * through templateSettingChange.settingChange. setParamSetting copies a TableCellParamSetting into
 * the form while isSetting is raised. A single TextWatcher copies edited fields back into that
 * object and skips all work while the flag is up. Step buttons and the bottom-sheet pickers for
 * font, content type and angle only rewrite an edit field's text, so the watcher makes the actual
 * update. Style, alignment and table-mode taps change the setting directly and notify at once. The
 * font list loads asynchronously: a server list is matched against .ttf and .otf files in a local
 * fonts folder and merged in on the UI thread.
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melritor.app.okpermission.PermissionLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.RPbFontListClass;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintTableCellSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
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

/**
 * Implements the BaseFragment hook setParamSetting so a cell's setting can be pushed in, and
 * serves as the single click listener for the form and for the degree and font sheets; the network
 * callback hands its results back to the fields below through runOnUiThread.
 */
public class TableCellSettingFragment extends Fragment implements View.OnClickListener,BaseFragment {

    /**
     * View binding created in onCreateView; every method here reads widgets through it, so none of
     * them may run before onCreateView assigns it.
     */
    private FragmentTemplatePaintTableCellSetttingBinding fragmentTemplatePaintTableCellSetttingBinding;
    /**
     * Holds whichever bottom sheet was opened last (degree, font or content type); the cancel,
     * save and degree handlers dismiss through this field, so they always act on the most recently
     * opened sheet.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Picker inside the open font or content-type sheet; both sheets reuse the same layout and
     * this one field, and their save handlers read the selected string from it.
     */
    private PickerView fontPicker;
    /**
     * Display font name to absolute font file path, filled on the UI thread once the font list
     * loads, with 默认 mapped to an empty path; until then it is empty, so the font sheet offers no
     * choices and the watcher ignores any font name.
     */
    private HashMap<String,String> fontNamePath=new HashMap<>();
    /**
     * Content-type code stored in the setting mapped to the Chinese label shown in the form;
     * lookups run both ways, code to label in setParamSetting and label to code in the watcher, so
     * each label must stay unique for the reverse lookup to find one code.
     */
    private HashMap<String,String> hashMap=new HashMap<>();
    /**
     * Setting object being edited; fields are written into it in place, and this same object is
     * passed to settingChange after each change.
     */
    private TableCellParamSetting tableCellParamSetting;
    //正在设置参数
    private boolean isSetting;
    /**
     * Host callback that receives settingChange after edits, plus the layer, merge, split and
     * table-select actions.
     */
    private PaintTemplateActivity.TemplateSettingChange templateSettingChange;


    /**
     * Both arguments go in as Serializable extras, so their types must implement Serializable;
     * onCreateView reads them back under the same two keys.
     */
    public static  TableCellSettingFragment newInstance(BaseParaSetting baseParaSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange){
        TableCellSettingFragment tableCellSettingFragment=new  TableCellSettingFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("baseParaSetting",baseParaSetting);
        bundle.putSerializable("templateSettingChange",templateSettingChange);
        tableCellSettingFragment.setArguments(bundle);
        return tableCellSettingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // view itself.
        fragmentTemplatePaintTableCellSetttingBinding = FragmentTemplatePaintTableCellSetttingBinding.inflate(inflater,container,false);
        //初始化页面视图
        View view = fragmentTemplatePaintTableCellSetttingBinding.getRoot();
        // Twelve code-to-label pairs. setParamSetting falls back to the label 品名 when the stored
        // code is not among them, and the watcher keeps the stored code when the field's label
        // matches none. Running onCreateView again only overwrites the same keys.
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

        Bundle arguments = getArguments();
        // The cell setting from newInstance is loaded into the form at once; the watchers are
        // attached only further down, so this first fill fires no settingChange.
        tableCellParamSetting= (TableCellParamSetting) arguments.getSerializable("baseParaSetting");
        //重新设置参数
        setParamSetting( tableCellParamSetting);
        // Read after the first form fill, which never uses it.
        templateSettingChange=(PaintTemplateActivity.TemplateSettingChange)arguments.getSerializable("templateSettingChange");
        //初始化各种模板事件
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            // One watcher serves all nine fields, so any keystroke re-reads every field in a fixed
            // order and compares each with the setting. Each differing value is written and sends
            // its own settingChange, so one pass can notify several times. A value that fails to
            // parse, such as an empty field or a lone minus sign, throws into the catch and ends
            // the pass; later fields then stay uncompared until the next edit.
            @Override
            public void afterTextChanged(Editable editable) {
                //判断组件状态
                if(isSetting){
                    // Skips programmatic updates: setParamSetting and the font-list callback raise
                    // isSetting around their setText calls, which would otherwise feed the same
                    // values straight back and notify the host.
                    return;
                }
                try{
                    String textContent=fragmentTemplatePaintTableCellSetttingBinding.textContentEditText.getText().toString();

                    // Empty text is never copied, so clearing the field keeps the previous content
                    // in the setting; the equality check avoids notifying when the text is
                    // unchanged.
                    if(textContent!=null&&textContent.length()!=0&&!tableCellParamSetting.textContent.equals(textContent)){
                        tableCellParamSetting.textContent=textContent;
                        templateSettingChange.settingChange((tableCellParamSetting));

                    }

                    // Floats are compared exactly. The field text comes from String.valueOf of the
                    // stored value or from the step buttons, and a float printed with
                    // String.valueOf parses back to the same value, so an unchanged field compares
                    // equal.
                    float textSize=Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.getText().toString());
                    if(tableCellParamSetting.fontSize!=textSize){
                        tableCellParamSetting.fontSize=textSize;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }


                    // Integer field: text such as "2.5" makes parseInt throw, which ends this
                    // pass.
                    int textincrease=Integer.parseInt(fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.getText().toString());
                    if(tableCellParamSetting.textIncrease!=textincrease){
                        tableCellParamSetting.textIncrease=textincrease;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }

                    // positionX and positontY are read from the left and right position fields
                    // respectively.
                    float positonX=Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if(tableCellParamSetting.positionX!=positonX){
                        tableCellParamSetting.positionX=positonX;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }

                    float positontY=Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if(tableCellParamSetting.positontY!=positontY){
                        tableCellParamSetting.positontY=positontY;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }


                    // The size field feeds the cell's width.
                    float cellWidth=Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.getText().toString());
                    if(tableCellParamSetting.width!=cellWidth){
                        tableCellParamSetting.width=cellWidth;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }

                    // Rotation in degrees. The angle sheet writes 0, 90, 180 or 270 here, but any
                    // typed integer is stored as it is.
                    int degree=Integer.parseInt(fragmentTemplatePaintTableCellSetttingBinding.degreeEditText.getText().toString());
                    if(tableCellParamSetting.degree!=degree){
                        tableCellParamSetting.degree=degree;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }

                    // The font name is resolved through fontNamePath; a name that is not a key,
                    // including any name before the list loads, leaves fontPath unchanged.
                    // Choosing 默认 resolves to the empty path, so it replaces a stored path with an
                    // empty one.
                    String fontName=fragmentTemplatePaintTableCellSetttingBinding.fontEditText.getText().toString();
                    if(fontNamePath.containsKey(fontName)){
                        String fontPath=fontNamePath.get(fontName);
                        if(!tableCellParamSetting.fontPath.equals(fontPath)){
                            tableCellParamSetting.fontPath=fontPath;
                            templateSettingChange.settingChange((tableCellParamSetting));
                        }

                    }

                    // Reverse lookup from the shown label to its code. Example: the field shows
                    // 条码, the loop finds the key Code and stores it. An unknown label leaves
                    // fontcontentTypeCode at the current code, so the comparison below sees no
                    // change.
                    String fontContentType=fragmentTemplatePaintTableCellSetttingBinding.fontfilltypeEditText.getText().toString();
                    String fontcontentTypeCode=tableCellParamSetting.fontContentType;
                    for(Map.Entry<String,String> entry:hashMap.entrySet()){
                        if(entry.getValue().equals(fontContentType)){
                            fontcontentTypeCode=entry.getKey();
                            break;
                        }
                    }
                    if(!tableCellParamSetting.fontContentType.equals(fontcontentTypeCode)){
                        tableCellParamSetting.fontContentType=fontcontentTypeCode;
                        templateSettingChange.settingChange((tableCellParamSetting));
                    }

                }catch (Exception e){
                    // Parse failures end here; the form keeps the text as typed while the setting
                    // keeps its last parsed values.
                    e.printStackTrace();
                }
            }
        };

        // The same watcher instance is attached to all nine edit fields, including the font and
        // content-type fields that the pickers fill, so picker results flow through it too.
        fragmentTemplatePaintTableCellSetttingBinding.textContentEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.fontEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTableCellSetttingBinding.fontfilltypeEditText.addTextChangedListener(textWatcher);



        // Step, layer, alignment, style, table and picker-opening views all route to onClick,
        // which switches on the view id.
        fragmentTemplatePaintTableCellSetttingBinding.textSizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textSizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textIncreaseAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textIncreaseReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textPreLevel.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.textContextImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.degreeImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontEditText.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontboldImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontunderlineImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontqingxieImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontfilltypeEditText.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.fontfilltypeImageview.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.tableRadio.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.tableMutle.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.tableSplit.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.tableMerge.setOnClickListener(this);
        fragmentTemplatePaintTableCellSetttingBinding.tableSelecttable.setOnClickListener(this);

        // Starts the asynchronous font list load; the font field shows 默认 until the callback fills
        // fontNamePath and selects the stored font again.
        initFontItemListData();

        return view;
    }


    //模板可使用字体列表
    public void initFontItemListData(){
        try{
            // Posts the request method fontList.get as form data to the print service. The
            // callbacks post any view work through runOnUiThread.
            OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
            HashMap<String,String> formData=new HashMap<String,String>();
            formData.put("method","fontList.get");
            okHttp3Handle.nonSyncPost(formData, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure only a toast is shown; getActivity is checked because the
                    // fragment may be detached by the time the request fails.
                    e.printStackTrace();
                    final FragmentActivity activity=getActivity();
                    if(activity!=null){
                        activity.runOnUiThread(() -> Toast.makeText(activity, "字体列表加载失败", Toast.LENGTH_LONG).show());
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try{
                        // The body is read once as a string and then closed; the parsed list
                        // supplies each font's display name and server path.
                        RPbFontListClass fontListClass=JsonConvert.fromJson(response.body().string(),RPbFontListClass.class);
                        response.body().close();
                        // Each entry's file name is the text after its last slash, e.g. the path
                        // fonts/abc.ttf gives abc.ttf. A path with no slash gives lastIndexOf -1,
                        // which plus one is 0, so the whole path is kept.
                        for(int i=0;i<fontListClass.data.size();i++){
                            fontListClass.data.get(i).fileName= fontListClass.data.get(i).path.substring( fontListClass.data.get(i).path.lastIndexOf("/")+1);
                        }
                        // Built locally on the callback thread and merged into fontNamePath only
                        // on the UI thread, so that field is never written from two threads. The
                        // default entry maps 默认 to an empty path.
                        final HashMap<String,String> loadedFontNamePath=new HashMap<>();
                        loadedFontNamePath.put("默认","");
                        // Local font folder under the app root; it is created when missing so that
                        // listFiles has a directory to list.
                        String filepath= ConstantClass.ROOT_PATH + "/fonts";
                        File fontFile=new File(filepath);
                        if(!fontFile.exists()){
                            fontFile.mkdirs();
                        }
                        File[] paths=fontFile.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File file) {
                                // The extension check ignores case and keeps only .ttf and .otf
                                // files, e.g. FOO.TTF passes and foo.woff is skipped.
                                if(!file.getName().toLowerCase(Locale.CHINA).endsWith(".ttf") && !file.getName().toLowerCase(Locale.CHINA).endsWith(".otf")){
                                    return false;
                                }
                                return true;
                            }
                        });
                        // listFiles can still return null, for example on an I/O error; in that
                        // case only the default entry is loaded.
                        if(paths!=null){
                            for(int i=0;i<paths.length;i++){
                                for(int j=0;j<fontListClass.data.size();j++){
                                    // The file name must equal the server entry's, and the
                                    // first server entry that matches wins. A server font with no
                                    // local file is never added, so it cannot be picked.
                                    if(paths[i].getName().equals(fontListClass.data.get(j).fileName)){
                                        // Keyed by the server's display name, so when two local
                                        // files match entries with the same name, the file listed
                                        // later overwrites the earlier one.
                                        loadedFontNamePath.put(fontListClass.data.get(j).name,paths[i].getAbsolutePath());
                                        break;
                                    }
                                }
                            }
                        }
                        // Posted to the UI thread because it touches fontNamePath and the font
                        // field. If the fragment is detached, getActivity returns null and the
                        // call fails into the catch below.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // putAll adds to any entries from an earlier load rather than
                                // replacing the map.
                                fontNamePath.putAll(loadedFontNamePath);
                                // Raised so the setText below does not make the watcher write
                                // fontPath back and notify the host.
                                isSetting=true;
                                String  fontName="默认";
                                //初始化字体
                                for(Map.Entry<String,String> entry:fontNamePath.entrySet()){
                                    // Reverse lookup by path. With no match, or with an empty
                                    // fontPath that matches the default entry, the field shows 默认.
                                    if(entry.getValue().equals(tableCellParamSetting.fontPath)){
                                        fontName=entry.getKey();
                                        break;
                                    }
                                }
                                fragmentTemplatePaintTableCellSetttingBinding.fontEditText.setText(fontName);
                                isSetting=false;

                            }
                        });
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            },"https://print-service.example:8088/WxHander.ashx");


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView and through BaseFragment to load a setting into the form. It
     * replaces tableCellParamSetting, so later edits change the new object. isSetting stays raised
     * for the whole fill so the watcher ignores the many setText calls. It is lowered after the
     * catch, so a failure partway does not leave the watcher muted. A non-table subtype fails the
     * cast before any field changes.
     */
    @Override
    public void setParamSetting(BaseParaSetting baseParaSetting) {

        isSetting=true;
        try{

            tableCellParamSetting = (TableCellParamSetting)baseParaSetting;
            //初始化属性
            fragmentTemplatePaintTableCellSetttingBinding.textContentEditText.setText(tableCellParamSetting.textContent);
            // Numbers are written with String.valueOf, the same form the watcher parses back; e.g.
            // a font size of 12.0f shows as "12.0".
            fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf(tableCellParamSetting.textIncrease));
            fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(tableCellParamSetting.fontSize));
            fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(tableCellParamSetting.positionX));
            fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(tableCellParamSetting.positontY));
            fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.setText(String.valueOf(tableCellParamSetting.width));
            fragmentTemplatePaintTableCellSetttingBinding.degreeEditText.setText(String.valueOf(tableCellParamSetting.degree));

            //初始化对齐方式
            if(tableCellParamSetting.fontAlignType.equals("left")){
                // Left selected: only the left icon uses its chosen drawable. A value other than
                // left, middle or right matches no branch and leaves all three icons as they were.
                fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalignchose));
                fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
                fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
            }else if(tableCellParamSetting.fontAlignType.equals("middle") ){
                fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
                fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealignchose));
                fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
            }else if(tableCellParamSetting.fontAlignType.equals("right")){
                fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
                fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
                fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightaligechose));
            }

            // Style flags are strings in which only "1" counts as on; any other value, including
            // "0", shows the plain icon.
            if(tableCellParamSetting.fontBold.equals("1")){
                fragmentTemplatePaintTableCellSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontboldchose));
            }else{
                fragmentTemplatePaintTableCellSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontbold));
            }

            if(tableCellParamSetting.fontUnderline.equals("1")){
                fragmentTemplatePaintTableCellSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderlinechose));
            }else{
                fragmentTemplatePaintTableCellSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderline));
            }

            if(tableCellParamSetting.fontQingxie.equals("1")){
                fragmentTemplatePaintTableCellSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxiechose));
            }else{
                fragmentTemplatePaintTableCellSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxie));
            }

            //初始化表格选择属性
            if(tableCellParamSetting.isMutileSelect){
                // The active mode gets the button_normal_none background and the other gets
                // edittext_normal_none; onClick uses the same pairing for table_radio and
                // table_mutle.
                fragmentTemplatePaintTableCellSetttingBinding.tableMutle.setBackground(getResources().getDrawable(R.drawable.button_normal_none));
                fragmentTemplatePaintTableCellSetttingBinding.tableRadio.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
            }else{
                fragmentTemplatePaintTableCellSetttingBinding.tableMutle.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
                fragmentTemplatePaintTableCellSetttingBinding.tableRadio.setBackground(getResources().getDrawable(R.drawable.button_normal_none));
            }

            // Maps the stored font path back to its display name. Before the font list has loaded,
            // fontNamePath is empty, so the field shows 默认 and the load callback corrects it
            // later.
            String fontName="默认";
            //初始化字体
            for(Map.Entry<String,String> entry:fontNamePath.entrySet()){
                if(entry.getValue().equals(tableCellParamSetting.fontPath)){
                    fontName=entry.getKey();
                    break;
                }
            }
            fragmentTemplatePaintTableCellSetttingBinding.fontEditText.setText(fontName);


            // Shows the label for the stored content-type code, with 品名 as the default for an
            // unknown code. The setting keeps its unknown code until the watcher next runs. That
            // pass then reads 品名 back as Name and stores Name.
            String fontcontentType="品名";
            //初始化字体内容类型
            for(Map.Entry<String,String> entry:hashMap.entrySet()){
                if(entry.getKey().equals(tableCellParamSetting.fontContentType)){
                    fontcontentType=entry.getValue();
                    break;
                }
            }
            fragmentTemplatePaintTableCellSetttingBinding.fontfilltypeEditText.setText(fontcontentType);

            // The layer buttons follow the enable flags carried on the setting itself.
            fragmentTemplatePaintTableCellSetttingBinding.textBottomLevel.setEnabled(baseParaSetting.bottomLevelIsEnable);
            fragmentTemplatePaintTableCellSetttingBinding.textNextLevel.setEnabled(baseParaSetting.nextLevelIsEnable);
            fragmentTemplatePaintTableCellSetttingBinding.textPreLevel.setEnabled(baseParaSetting.preLevelIsEnable);
            fragmentTemplatePaintTableCellSetttingBinding.textTopLevel.setEnabled(baseParaSetting.topLevelIsEnable);


        }catch (Exception e){
            // A failure here stops the fill partway, so the fields after the failing step keep
            // their previous contents.
            e.printStackTrace();
        }
        isSetting=false;
    }



    /**
     * Writes scanned text into the content field without raising isSetting, so the watcher copies
     * it into textContent and notifies the host; empty text is ignored by the watcher. The scan
     * starts from the activity with request code 5, so the activity receives its result.
     */
    public void setTextContentByScanResult(String text) {
        fragmentTemplatePaintTableCellSetttingBinding.textContentEditText.setText(text);
    }

    /**
     * Shared by the three alignment clicks, which skip the call when that alignment is already
     * selected. The icons are swapped first, then the value is stored and the host notified; an
     * unrecognised value changes no icon but is still stored and sent.
     */
    private void resetFontType(String alignType){
        if(alignType.equals("left")){
            fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalignchose));
            fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
            fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
        }else if(alignType.equals("middle") ){
            fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
            fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealignchose));
            fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightalign));
        }else if(alignType.equals("right")){
            fragmentTemplatePaintTableCellSetttingBinding.leftalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.leftalign));
            fragmentTemplatePaintTableCellSetttingBinding.middlealignImageview.setImageDrawable(getResources().getDrawable(R.drawable.middlealign));
            fragmentTemplatePaintTableCellSetttingBinding.rightalignImageview.setImageDrawable(getResources().getDrawable(R.drawable.rightaligechose));
        }
        tableCellParamSetting.fontAlignType=alignType;
        templateSettingChange.settingChange(tableCellParamSetting);
    }

    /**
     * One handler for the form, the degree sheet and the font sheet; the content-type sheet uses
     * its own listeners. Step buttons only rewrite their field's text and the watcher turns that
     * into a setting change, so a field that does not parse makes the click throw into the catch
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        try{
             switch(v.getId()){
                 // Layer actions pass this fragment to the host, which performs the reordering.
                 case R.id.text_top_level:{
                     templateSettingChange.topLevelClick(this);
                     break;
                 }
                 case R.id.text_pre_level:{
                     templateSettingChange.preLevelClick(this);
                     break;
                 }
                 case R.id.text_bottom_level:{
                     templateSettingChange.buttomLevelClick(this);
                     break;
                 }
                 case R.id.text_next_level:{

                     templateSettingChange.nextLevelClick(this);
                     break;
                 }

                 // Text size steps by 0.1 through FloatCalculateUnit rather than plain float
                 // arithmetic; the new text then reaches fontSize through the watcher.
                 case R.id.text_size_add_button_left:{
                     fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.setText(String.valueOf( FloatCalculateUnit.floatAdd( Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.getText().toString()),0.1f)));
                     break;
                 }
                 case R.id.text_size_redule_button_left:{
                     fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.setText(String.valueOf( FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.textSizeEdittextLeft.getText().toString()),0.1f)));
                     break;
                 }

                // textIncrease steps by one, e.g. "3" becomes "4"; no bound is applied, so
                // repeated presses can take it below zero.
                case R.id.text_increase_add_button_left:{
                    fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf( Integer.parseInt(fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.getText().toString())+1));
                    break;
                }
                case R.id.text_increase_redule_button_left:{
                    fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.setText(String.valueOf( Integer.parseInt(fragmentTemplatePaintTableCellSetttingBinding.textIncreaseEdittextLeft.getText().toString())-1));
                    break;
                }

                // Position X and Y step by 0.1 on the left and right fields; like the other steps
                // they have no bounds.
                case R.id.position_add_button_left:{
                    fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf( FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
                    break;
                }
                case R.id.position_redule_button_left:{
                    fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf( FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
                    break;
                }
                case R.id.position_add_button_right:{
                    fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.setText(String.valueOf( FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
                    break;
                }
                case R.id.position_redule_button_rigth:{
                    fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.setText(String.valueOf( FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
                    break;
                }

                case R.id.size_add_button_left:{
                    fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.setText(String.valueOf( FloatCalculateUnit.floatAdd( Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.getText().toString()),0.1f)));
                    break;
                }
                case R.id.size_redule_button_left:{
                    fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.setText(String.valueOf( FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableCellSetttingBinding.sizeEdittextLeft.getText().toString()),0.1f)));
                    break;
                }

                 // Opens the barcode scanner, whose result becomes the content text.
                 case R.id.text_context_imageview:{
                     OnClickTextContextImageview();
                     break;
                 }

                 // Tapping either the degree field or its icon opens the angle sheet.
                 case R.id.degree_imageview:
                 case R.id.degree_editText:{
                    OnclickDegree();
                    break;
                 }

                 // Angle sheet buttons each write their value into the degree field and close the
                 // sheet; the watcher then stores the value.
                 case R.id.button_0_degree:{
                     onClickButtonGegree(0);
                     break;
                 }
                 case R.id.button_90_degree:{
                     onClickButtonGegree(90);
                     break;
                 }
                 case R.id.button_180_degree:{
                     onClickButtonGegree(180);
                     break;
                 }
                 case R.id.button_270_degree:{
                     onClickButtonGegree(270);
                     break;
                 }
                 // The cancel buttons of the degree sheet and the font sheet both close the most
                 // recently opened sheet.
                 case R.id.cancle_button:
                 case R.id.btFontCancle:{
                     bottomSheetDialog.dismiss();
                     break;
                 }
                 // Font sheet save: the picked display name goes into the font field, and the
                 // watcher resolves it through fontNamePath to a path.
                 case R.id.btFontSave:{
                     String fontName=fontPicker.getSelectString();
                     fragmentTemplatePaintTableCellSetttingBinding.fontEditText.setText(fontName);
                     bottomSheetDialog.dismiss();
                     break;
                 }
                 case R.id.font_imageview:
                 case R.id.font_editText:{
                     OnclickFont();
                     break;
                 }

                case R.id.fontfilltype_editText:
                case R.id.fontfilltype_imageview:{
                    OnclickFontContentType();
                    break;
                 }
                // Each alignment returns early when it is already active, so tapping it again
                // sends no change.
                case R.id.leftalign_imageview:{
                    if(tableCellParamSetting.fontAlignType.equals("left")){
                        break;
                    }
                    resetFontType("left");
                    break;
                 }
                 case R.id.middlealign_imageview:{
                     if(tableCellParamSetting.fontAlignType.equals("middle")){
                         break;
                     }
                     resetFontType("middle");
                     break;
                 }

                case R.id.rightalign_imageview:{
                    if(tableCellParamSetting.fontAlignType.equals("right")){
                        break;
                    }
                    resetFontType("right");
                    break;
                 }

                // Bold, underline and fontQingxie toggle between "1" and "0" and notify at once; a
                // value other than "1" counts as off, so the first tap turns it on.
                case R.id.fontbold_imageview:{
                    if(tableCellParamSetting.fontBold.equals("1")){
                        fragmentTemplatePaintTableCellSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontbold));
                        tableCellParamSetting.fontBold="0";
                        templateSettingChange.settingChange(tableCellParamSetting);
                    }else{
                        fragmentTemplatePaintTableCellSetttingBinding.fontboldImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontboldchose));
                        tableCellParamSetting.fontBold="1";
                        templateSettingChange.settingChange(tableCellParamSetting);
                    }
                    break;
                 }
                case R.id.fontunderline_imageview:{
                    if(tableCellParamSetting.fontUnderline.equals("1")){
                        fragmentTemplatePaintTableCellSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderline));
                        tableCellParamSetting.fontUnderline="0";
                        templateSettingChange.settingChange(tableCellParamSetting);
                    }else{
                        fragmentTemplatePaintTableCellSetttingBinding.fontunderlineImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontunderlinechose));
                        tableCellParamSetting.fontUnderline="1";
                        templateSettingChange.settingChange(tableCellParamSetting);
                    }
                    break;
                 }
                case R.id.fontqingxie_imageview:{
                    if(tableCellParamSetting.fontQingxie.equals("1")){
                        fragmentTemplatePaintTableCellSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxie));
                        tableCellParamSetting.fontQingxie="0";
                        templateSettingChange.settingChange(tableCellParamSetting);
                    }else{
                        fragmentTemplatePaintTableCellSetttingBinding.fontqingxieImageview.setImageDrawable(getResources().getDrawable(R.drawable.fontqingxiechose));
                        tableCellParamSetting.fontQingxie="1";
                        templateSettingChange.settingChange(tableCellParamSetting);
                    }
                    break;
                 }
                // Switches to single selection. The setting ends with isMutileSelect false, and
                // the host is notified on every tap, even when single selection was already
                // active.
                case R.id.table_radio:{
                    tableCellParamSetting.isMutileSelect=true;
                    fragmentTemplatePaintTableCellSetttingBinding.tableMutle.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
                    fragmentTemplatePaintTableCellSetttingBinding.tableRadio.setBackground(getResources().getDrawable(R.drawable.button_normal_none));
                    tableCellParamSetting.isMutileSelect=false;
                    templateSettingChange.settingChange(tableCellParamSetting);
                    break;
                }
                // Switches to multiple selection, returning early when it is already active.
                case R.id.table_mutle:{
                    if(tableCellParamSetting.isMutileSelect){
                        break;
                    }
                    fragmentTemplatePaintTableCellSetttingBinding.tableMutle.setBackground(getResources().getDrawable(R.drawable.button_normal_none));
                    fragmentTemplatePaintTableCellSetttingBinding.tableRadio.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
                    tableCellParamSetting.isMutileSelect=true;
                    templateSettingChange.settingChange(tableCellParamSetting);
                    break;
                 }
                // Merge, split and table selection are handed to the host without touching the
                // setting here.
                case R.id.table_merge:{
                    templateSettingChange.mergeTable();
                    break;
                }
                case R.id.table_split:{
                    templateSettingChange.splitTable();
                    break;
                }
                case R.id.table_selecttable:{
                    templateSettingChange.selectTable();
                    break;
                }
            }

        }catch (Exception e){
            // Any failure inside a click, such as a step on unparsable text, is printed and
            // ignored; the field and the setting stay as they were.
            e.printStackTrace();
        }
    }

    //字体选择
    private void OnclickFont() {

        // Builds a fresh sheet on each open and stores it in bottomSheetDialog, replacing the
        // previous reference. The list holds fontNamePath's keys in HashMap iteration order, which
        // is unsorted and is empty until the font list loads.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        //  这里处理 透明背景
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(view);
        fontPicker=view.findViewById(R.id.font_pickerview);
        List<String> fontSource=new ArrayList<>();
        for(String fontName: fontNamePath.keySet()){
            fontSource.add(fontName);
        }
        fontPicker.setData(fontSource);
        fontPicker.setOnSelectListener( null);
        // Cancel and save are routed to onClick, which dismisses through bottomSheetDialog and, on
        // save, copies fontPicker's selection into the font field.
        view.findViewById(R.id.btFontCancle).setOnClickListener(this);
        view.findViewById(R.id.btFontSave).setOnClickListener(this);
        bottomSheetDialog.show();
    }


    //字体内容选择
    private void OnclickFontContentType() {

        // Uses the same sheet layout and fields as the font picker, filled with the content-type
        // labels instead. Its buttons get their own listeners so that save writes to the
        // content-type field rather than the font field.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        //  这里处理 透明背景
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(view);
        fontPicker=view.findViewById(R.id.font_pickerview);
        List<String> fontSource=new ArrayList<>();
        for(String fontName: hashMap.values()){
            fontSource.add(fontName);
        }
        fontPicker.setData(fontSource);
        fontPicker.setOnSelectListener( null);
        view.findViewById(R.id.btFontCancle).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.btFontSave).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The chosen label is stored as text; the watcher maps it back to its code.
                String fontContentType=fontPicker.getSelectString();
                fragmentTemplatePaintTableCellSetttingBinding.fontfilltypeEditText.setText(fontContentType);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }




    //点击按钮时的角度设置
    private void onClickButtonGegree(int degree){
        // Writing the field triggers the watcher, which parses the angle and notifies the host;
        // the sheet is then closed through the shared field.
        fragmentTemplatePaintTableCellSetttingBinding.degreeEditText.setText(String.valueOf(degree));
        bottomSheetDialog.dismiss();
    }

    private void OnclickDegree() {
        // Angle sheet with fixed 0, 90, 180 and 270 choices; all its buttons, including cancel, go
        // to onClick.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        //  这里处理 透明背景
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(view);
        view.findViewById(R.id.button_0_degree).setOnClickListener(this);
        view.findViewById(R.id.button_90_degree).setOnClickListener(this);
        view.findViewById(R.id.button_180_degree).setOnClickListener(this);
        view.findViewById(R.id.button_270_degree).setOnClickListener(this);
        view.findViewById(R.id.cancle_button).setOnClickListener(this);
        bottomSheetDialog.show();
    }

    private void OnClickTextContextImageview() {
        // Checks the camera permission first. When it is missing, PermissionLauncher requests it
        // with a title and explanation, starts the scanner on grant and shows a toast on denial.
        // In both paths the scanner is started from the activity with request code 5, so its
        // result goes to the activity rather than to this fragment.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            (new PermissionLauncher())
                    .with(this)
                    .granted(() -> {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        getActivity().startActivityForResult(intent, 5);
                    })
                    .denied(list -> Toast.makeText(getActivity(), "摄像头权限已禁止，请打开权限!", Toast.LENGTH_LONG).show())
                    .request(new String[]{Manifest.permission.CAMERA},
                            new String[]{"相机权限说明"},
                            new String[]{"用于扫商品条码、标签二维码等场景"});

        } else {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            getActivity().startActivityForResult(intent, 5);
        }
    }

}
