/*
 * Edits one time element of a print template. A settings object arrives through the fragment
 * arguments and its values are written into the form. Edits then flow back into that same object
 * and out through the activity's settingChange callback. One shared TextWatcher compares the
 * fields with the stored values, and the click handlers open bottom sheets and picker dialogs that
 * change the mode, the patterns, the angle and the font. The isSetting flag is raised while the
 * code fills fields itself, so those writes are not reported back as user edits, and
 * setParamSetting needs the binding that onCreateView creates.
 */
package com.dalbetix.jiayinprint.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintTimeSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TimeParamSetting;
import com.dalbetix.jiayinprint.view.PickerView;

import java.io.File;
import java.io.FileFilter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * 参数说明：
 * 时间内容（类型）
 * 时间转化（格式）
 * 字号
 * 位置
 * 角度
 */
public class TimeSettingFragment extends Fragment implements View.OnClickListener,BaseFragment{
    /**
     * View binding created in onCreateView; all form access in this class goes through it, so it
     * is null before that call.
     */
    private FragmentTemplatePaintTimeSetttingBinding fragmentTemplatePaintTimeSetttingBinding;
    /**
     * The settings object being edited. Its fields are changed in place and this same reference is
     * passed to settingChange after each edit.
     */
    private TimeParamSetting timeParamSetting;
    /**
     * Activity callback read from the arguments; it receives settingChange after reported edits
     * and the four layer-order clicks.
     */
    private PaintTemplateActivity.TemplateSettingChange templateSettingChange;
    /**
     * Shared by the time-mode, format and font sheets. Each opening replaces it, so the dismiss
     * calls act on the sheet opened most recently.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Pattern pickers, assigned when the format sheet opens and read by its save button; they stay
     * null until that sheet has been shown once.
     */
    private PickerView dataFormat;
    private PickerView timeFormat;
    /**
     * Assigned by OnclickFont and read by the font save button.
     */
    private PickerView fontPicker;
    /**
     * True while code writes fields itself. The watcher returns at once while it is set, so
     * programmatic setText calls do not echo back as edits.
     */
    private boolean isSetting;
    /**
     * The angle sheet has its own reference, dismissed by onClickButtonGegree and by the
     * cancle_button case in onClick.
     */
    private BottomSheetDialog bottomSheetDialogDegree;
    /**
     * Display name to absolute font path, filled by InitFontNamePathList. 默认 maps to the empty
     * string, so choosing it sets fontPath to "".
     */
    private HashMap<String,String> fontNamePath=new HashMap<>();


    /**
     * Receives the buttons of the time-mode and format sheets; it is created at the end of
     * onCreateView, before any sheet can be opened.
     */
    private BottomDialogLister bottomDialogLister;
    /**
     * Stores both objects in the argument Bundle under the keys onCreateView reads back.
     * putSerializable means the callback type must be Serializable as well. After the fragment is
     * recreated from saved state, the objects read back can be deserialized copies rather than the
     * instances passed in here.
     */
    public static TimeSettingFragment newInstance(BaseParaSetting baseParaSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange){
        TimeSettingFragment timeSettingFragment=new TimeSettingFragment();
        Bundle arg=new Bundle();
        arg.putSerializable("baseParaSetting",baseParaSetting);
        arg.putSerializable("templateSettingChange",templateSettingChange);
        timeSettingFragment.setArguments(arg);
        return timeSettingFragment;

    }
    /**
     * Inflates the layout, builds the font map, restores the settings and callback from the
     * arguments, then attaches one watcher to nine fields and this fragment as click listener for
     * the form's buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTemplatePaintTimeSetttingBinding=FragmentTemplatePaintTimeSetttingBinding.inflate(inflater,container,false);
        View inflate = fragmentTemplatePaintTimeSetttingBinding.getRoot();
        // Must run before setParamSetting below, which looks up the display name of the stored
        // font path in fontNamePath.
        InitFontNamePathList();
        Bundle arguments = getArguments();
        // Requires arguments set by newInstance; the cast assumes the stored object is a
        // TimeParamSetting.
        timeParamSetting=(TimeParamSetting) arguments.getSerializable("baseParaSetting");
        // The watcher is attached only further down, so the field writes made here trigger
        // nothing.
        setParamSetting(timeParamSetting);
        templateSettingChange=(PaintTemplateActivity.TemplateSettingChange) arguments.getSerializable("templateSettingChange");
        // One watcher serves all nine fields and cannot tell which one fired. It therefore
        // re-reads the fields in a fixed order and reports the first that differs from
        // timeParamSetting.
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Checks run in this order: font size, X, Y, time mode, manual value, angle, font.
            // Each of the first five reports and returns, so a single keystroke usually gives one
            // settingChange. Any exception ends the pass silently with nothing further reported.
            // While the size field holds text that does not parse, such as an empty string, edits
            // to the later fields are not reported either.
            @Override
            public void afterTextChanged(Editable editable) {
                // Ignores the writes made by setParamSetting, the manual-mode seeding and the
                // format save.
                if (isSetting){
                    return;
                }
                try {
                    // Example: typing turns 12.0 into 12.5. Because 12.5 differs from fontSize,
                    // fontSize becomes 12.5, the change is reported and the pass ends before X is
                    // read.
                    float fontSize=Float.parseFloat(fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.getText().toString());
                    if (timeParamSetting.fontSize!=fontSize){
                        timeParamSetting.fontSize=fontSize;
                        templateSettingChange.settingChange(timeParamSetting);
                        return;
                    }
                    // The same compare, store, report and return pattern is used for the X and Y
                    // fields.
                    float positionX=Float.parseFloat(fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (timeParamSetting.positionX!=positionX){
                        timeParamSetting.positionX=positionX;
                        templateSettingChange.settingChange(timeParamSetting);
                        return;
                    }
                    float positionY=Float.parseFloat(fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (timeParamSetting.positontY !=positionY){
                        timeParamSetting.positontY=positionY;
                        templateSettingChange.settingChange(timeParamSetting);
                        return;
                    }
                    // The mode field holds 打印时间 or 手动设置, the texts written by the time-mode
                    // sheet's buttons.
                    String timecontent=fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.getText().toString();
                    if (!timeParamSetting.timeMethod.equals(timecontent)){//时间内容变化，要重新处理时间格式和时间内容
                        timeParamSetting.timeMethod=timecontent;
                        // Writing to the field that is being watched re-enters this watcher
                        // synchronously before the code below runs.
                        fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.setText(timeParamSetting.timeMethod);
                        // In print-time mode both value rows are hidden. textContent becomes the
                        // pattern shown in the format field, not a concrete time.
                        if (timeParamSetting.timeMethod.equals("打印时间")){
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.GONE);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.GONE);
                            timeParamSetting.textContent= fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.getText().toString();
                        }else { //手动设置
                            // Switching to manual mode seeds the value rows with the current time
                            // in timeFormat. isSetting stays raised so these row writes are not
                            // read back as manual edits.
                            isSetting=true;
                            SimpleDateFormat sdf = new SimpleDateFormat(timeParamSetting.timeFormat);
                            // Only this formatter pins GMT+8. The picker callbacks and the format
                            // save format in the device's default zone.
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                            Date date = new Date();
                            // Empty dateOnlyformat means a time-only pattern and empty
                            // timeOnlyformat means a date-only pattern. Otherwise timeFormat is
                            // the date pattern, one space, then the time pattern, as built by
                            // btTimeFormatSave.
                            if (timeParamSetting.dateOnlyformat.equals("")){//无日期格式，只有时间格式
                                String format = sdf.format (date);
                                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.GONE);
                                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.VISIBLE);
                                fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(format);
                                timeParamSetting.textContent=format;

                            }else if (timeParamSetting.timeOnlyformat.equals("")){//无时间格式，只有日期格式
                                String formatdate = sdf.format (date);
                                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.VISIBLE);
                                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.GONE);
                                fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(formatdate);
                                timeParamSetting.textContent=formatdate;
                            }else {
                                // None of the offered patterns contains a space, so the one space
                                // between date and time splits the text into exactly two parts.
                                // Example: pattern yyyy-MM-dd HH:mm gives a yyyy-MM-dd part and an
                                // HH:mm part.
                                String[] format = sdf.format(date).split(" ");
                                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.VISIBLE);
                                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.VISIBLE);
                                fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(format[0]);
                                fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(format[1]);
                                timeParamSetting.textContent=format[0]+" "+format[1];
                            }
                            isSetting=false;
                        }
                        // Reported for both modes once textContent has been recomputed.
                        templateSettingChange.settingChange(timeParamSetting);
                        return;
                    }

                    // In manual mode the visible rows are joined back into textContent, with one
                    // space between date and time, matching the split used when seeding and
                    // loading.
                    if (timeParamSetting.timeMethod.equals("手动设置")){
                        String textcontent="";
                        if (timeParamSetting.dateOnlyformat.equals("")){//无日期格式，只有时间格式
                            textcontent=fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.getText().toString();
                        }else if (timeParamSetting.timeOnlyformat.equals("")){//无时间格式，只有日期格式
                            textcontent=fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.getText().toString();
                        }else {
                            String datecontent= fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.getText().toString();
                            String timecontent1= fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.getText().toString();
                            textcontent=datecontent+" "+timecontent1;
                        }
                        // A row edit that produces the same text as before reports nothing.
                        if (!textcontent.equals(timeParamSetting.textContent)){
                            timeParamSetting.textContent=textcontent;
                            templateSettingChange.settingChange(timeParamSetting);
                            return;
                        }
                    }
                    // The angle is parsed as an int, so a value such as 90.5 throws and ends the
                    // pass. This branch does not return, so the font check below still runs in the
                    // same pass and a second settingChange can follow.
                    int degree=Integer.parseInt(fragmentTemplatePaintTimeSetttingBinding.degreeEditText.getText().toString());
                    if (timeParamSetting.degree!=degree){
                        timeParamSetting.degree=degree;
                        templateSettingChange.settingChange(timeParamSetting);
                    }
                    // Names not found in fontNamePath are ignored, so only names that the map
                    // holds can change fontPath.
                    String fontname=fragmentTemplatePaintTimeSetttingBinding.fontEditText.getText().toString();
                    if (fontNamePath.containsKey(fontname)){
                        String fontpath=fontNamePath.get(fontname);
                        if (!timeParamSetting.fontPath.equals(fontpath)){
                            timeParamSetting.fontPath=fontpath;
                            templateSettingChange.settingChange(timeParamSetting);
                            return;
                        }
                    }
                }catch (Exception e){

                }
            }
        };

        fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.timeFormatTextview.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintTimeSetttingBinding.fontEditText.addTextChangedListener(textWatcher);

        fragmentTemplatePaintTimeSetttingBinding.textSizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.textSizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.textPreLevel.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.timeContentImageview.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.timeFormatImageview.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.timeDateImageview.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.timeTimeImageview.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.degreeImageview.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.fontEditText.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.fontImageview.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.setOnClickListener(this);
        fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setOnClickListener(this);
        bottomDialogLister=new BottomDialogLister();
        return inflate;
    }

    /**
     * 加载字体目录中的字体文件，建立字体名与路径的对应关系
     */
    private void InitFontNamePathList() {
        // Reads the fonts folder under ConstantClass.ROOT_PATH. 默认 is added first and stays even
        // when the folder is missing.
        String rootpath=ConstantClass.ROOT_PATH+"/fonts";
        fontNamePath.put("默认","");
        File filedir=new File(rootpath);
        // Accepts .ttf and .otf names, compared in lower case, so FONT.TTF also passes. listFiles
        // returns null when the folder does not exist or cannot be read, which the null check
        // below handles.
        File[] ttfs=filedir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().toLowerCase(Locale.CHINA).endsWith(".ttf") || pathname.getName().toLowerCase(Locale.CHINA).endsWith(".otf");
            }
        });
        if (ttfs!=null){
            // Only four known file names become entries; other fonts in the folder are not added.
            // For each file, the first matching branch of the else-if chain wins, and a later file
            // that matches the same branch replaces the earlier path.
            for (int i=0;i<ttfs.length;i++){
                if (ttfs[i].getAbsolutePath().contains("Roboto-Black.ttf")){
                    fontNamePath.put("黑体",ttfs[i].getAbsolutePath());
                }else if (ttfs[i].getAbsolutePath().contains("SourceHanSerifCN-Regular.ttf")){
                    fontNamePath.put("宋体",ttfs[i].getAbsolutePath());
                }else if (ttfs[i].getAbsolutePath().contains("art.ttf")){
                    fontNamePath.put("艺术体",ttfs[i].getAbsolutePath());
                }else if (ttfs[i].getAbsolutePath().contains("Ping_Fang.ttf")){
                    fontNamePath.put("Ping Fang",ttfs[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Copies a settings object into the form with isSetting raised, so none of these writes is
     * reported. As the BaseFragment method it can be called again with another object after
     * creation. The binding must already exist, and fontNamePath must be filled for the font name
     * to resolve.
     */
    @Override
    public void setParamSetting(BaseParaSetting textParamSetting) {
        isSetting=true;
        timeParamSetting=(TimeParamSetting)textParamSetting;
        fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(timeParamSetting.timeFormat);//设置时间格式
        fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.setText(timeParamSetting.timeMethod);//设置时间内容
        fragmentTemplatePaintTimeSetttingBinding.degreeEditText.setText(String.valueOf(timeParamSetting.degree));
        // Looks for the display name whose path equals fontPath. A match breaks out of the loop,
        // and each miss sets 默认, so an unknown path shows 默认. Since 默认 maps to "", an empty
        // fontPath also shows 默认.
        String fontname="";
        Iterator iterator=fontNamePath.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry=(Map.Entry)iterator.next();
            Object value = entry.getValue();
            if (value.equals( timeParamSetting.fontPath)){
                fontname=(String) entry.getKey();
                break;
            }else {
                fontname="默认";
            }
        }
        fragmentTemplatePaintTimeSetttingBinding.fontEditText.setText(fontname);
        // Row visibility follows the same three cases as the watcher. In manual mode, textContent
        // is spread over the date row and the time row.
        if (timeParamSetting.timeMethod.equals("打印时间")){
            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.GONE);
            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.GONE);
        }else {
            if (timeParamSetting.dateOnlyformat.equals("")){//无日期格式，只有时间格式
                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.GONE);
                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.VISIBLE);
                fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(timeParamSetting.textContent);
            }else if (timeParamSetting.timeOnlyformat.equals("")){//无时间格式，只有日期格式
                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.VISIBLE);
                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.GONE);
                fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(timeParamSetting.textContent);
            }else {
                // Requires textContent to hold the date and time separated by one space, the form
                // produced by the watcher and by btTimeFormatSave.
                String[] split=timeParamSetting.textContent.split(" ");
                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.VISIBLE);
                fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.VISIBLE);
                fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(split[0]);
                fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(split[1]);
            }
        }
        fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(timeParamSetting.fontSize));
        fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(timeParamSetting.positionX));
        fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(timeParamSetting.positontY));
        // The four layer buttons are enabled from flags on the incoming object, so the caller
        // decides which moves are offered.
        fragmentTemplatePaintTimeSetttingBinding.textBottomLevel.setEnabled(textParamSetting.bottomLevelIsEnable);
        fragmentTemplatePaintTimeSetttingBinding.textNextLevel.setEnabled(textParamSetting.nextLevelIsEnable);
        fragmentTemplatePaintTimeSetttingBinding.textPreLevel.setEnabled(textParamSetting.preLevelIsEnable);
        fragmentTemplatePaintTimeSetttingBinding.textTopLevel.setEnabled(textParamSetting.topLevelIsEnable);
        isSetting=false;
    }

    /**
     * One handler for the form and for the buttons inside the angle and font sheets, switched on
     * view id. Only NumberFormatException, raised by the plus and minus buttons, is caught here.
     */
    @Override
    public void onClick(View view) {
        try {
        switch (view.getId()){
            // The four layer buttons pass this fragment to the matching callback method.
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
            // Time-mode sheet. Its three buttons are routed to bottomDialogLister, not to this
            // method.
            case R.id.time_content_imageview:
            case R.id.time_content_editText:
                View degreeview=LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_dialog,null,false);
                bottomSheetDialog=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // A dim amount of 0 leaves the form behind the sheet undimmed.
                bottomSheetDialog.getWindow().setDimAmount(0);
                bottomSheetDialog.setContentView(degreeview);
                degreeview.findViewById(R.id.print_time_button).setOnClickListener(bottomDialogLister);
                degreeview.findViewById(R.id.manual_setting_button).setOnClickListener(bottomDialogLister);
                degreeview.findViewById(R.id.cancle_button).setOnClickListener(bottomDialogLister);
                bottomSheetDialog.show();
                break;
            case R.id.time_format_imageview:
            case R.id.time_format_editText:
                // The pattern lists are rebuilt each time the sheet opens. 无 at the end of each
                // list means none, and btTimeFormatSave refuses a choice of 无 for both.
                View timeview=LayoutInflater.from(getActivity()).inflate(R.layout.bottom_timeformat_dialog,null,false);
                bottomSheetDialog=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.getWindow().setDimAmount(0);
                bottomSheetDialog.setContentView(timeview);
                dataFormat = timeview.findViewById(R.id.data_from_pickerview);
                timeFormat=timeview.findViewById(R.id.time_from_pickerview);
                List<String> dataformat=new ArrayList<>();
                List<String> timeformat=new ArrayList<>();
                dataformat.add("yyyy年MM月dd日");
                dataformat.add("yyyy年MM月");
                dataformat.add("MM月dd日");
                dataformat.add("yyyy-MM-dd");
                dataformat.add("yyyy-MM");
                dataformat.add("MM-dd");
                dataformat.add("yyyy/MM/dd");
                dataformat.add("yyyy/MM");
                dataformat.add("MM/dd");
                dataformat.add("yyyyMMdd");
                dataformat.add("yyyyMM");
                dataformat.add("MMdd");
                dataformat.add("无");
                timeformat.add("HH:mm:ss");
                timeformat.add("HH:mm");
                timeformat.add("mm:ss");
                timeformat.add("HHmmss");
                timeformat.add("HHmm");
                timeformat.add("mmss");
                timeformat.add("无");
                dataFormat.setData(dataformat);
                dataFormat.setOnSelectListener(null);
                timeFormat.setData(timeformat);
                timeFormat.setOnSelectListener(null);
                timeview.findViewById(R.id.btTimeFormatSave).setOnClickListener(bottomDialogLister);
                timeview.findViewById(R.id.btTimeFormatCancle).setOnClickListener(bottomDialogLister);
                bottomSheetDialog.show();
                break;
            // The chosen Date is formatted with dateOnlyformat and written to the date row. The
            // watcher then joins that row into textContent.
            case R.id.time_date_imageview://系统时间，只有手动设置才执行以下代码
                DatePickDialog dialog = new DatePickDialog(getActivity());
                dialog.setYearLimt(10);
                dialog.setTitle("选择时间");
                dialog.setType(DateType.TYPE_YMD);
                dialog.setMessageFormat(timeParamSetting.dateOnlyformat);
                dialog.setOnChangeLisener(null);
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeParamSetting.dateOnlyformat);
                        fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(simpleDateFormat.format(date));
                    }
                });
                dialog.show();
                break;
            // Same flow as the date picker, using the hour-minute type and timeOnlyformat, and
            // writing to the time row.
            case R.id.time_time_imageview://系统时间，只有手动设置才执行以下代码
                DatePickDialog timedialog = new DatePickDialog(getActivity());
                timedialog.setTitle("选择时间");
                timedialog.setType(DateType.TYPE_HM);
                timedialog.setMessageFormat(timeParamSetting.timeOnlyformat);
                timedialog.setOnChangeLisener(null);
                timedialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeParamSetting.timeOnlyformat);
                        fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(simpleDateFormat.format(date));
                    }
                });
                timedialog.show();
                break;
            case R.id.degree_imageview:
            case R.id.degree_editText:
                OnclickDegree();
                break;
            // The time-mode sheet uses the same id, but that sheet routes it to
            // bottomDialogLister. Only the angle sheet sends this click here, so it dismisses
            // bottomSheetDialogDegree.
            case R.id.cancle_button:
                bottomSheetDialogDegree.dismiss();
                break;
            // Each angle button writes its value into the angle field and closes the sheet. The
            // watcher then parses and reports the value, so choosing 270 when degree is 0 sets
            // degree to 270.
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
            case R.id.font_imageview:
                OnclickFont();
                break;
            case R.id.btFontCancle:
                bottomSheetDialog.dismiss();
                break;
            case R.id.btFontSave:
                // Writes the picked name into the font field; the watcher then maps it to a path
                // through fontNamePath.
                String font = fontPicker.getSelectString();
                fragmentTemplatePaintTimeSetttingBinding.fontEditText.setText(font);
                bottomSheetDialog.dismiss();
                break;
            // The plus and minus buttons pass the parsed value and 0.1f to FloatCalculateUnit and
            // write the result back as text. It is that field change, seen by the watcher, that
            // updates timeParamSetting and reports it.
            case R.id.text_size_add_button_left:
                String value=fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.getText().toString();
                float v = FloatCalculateUnit.floatAdd(Float.parseFloat(value), 0.1f);
                fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(v));
                break;
            case R.id.text_size_redule_button_left:
                String value2=fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.getText().toString();
                float v2 = FloatCalculateUnit.floatSubtract(Float.parseFloat(value2), 0.1f);
                fragmentTemplatePaintTimeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(v2));
                break;
            case R.id.position_add_button_left:
                String positionx=fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.getText().toString();
                float positionX = FloatCalculateUnit.floatAdd(Float.parseFloat(positionx), 0.1f);
                fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(positionX));
                break;
            case R.id.position_redule_button_left:
                String positionx2=fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.getText().toString();
                float positionX2 = FloatCalculateUnit.floatSubtract(Float.parseFloat(positionx2), 0.1f);
                fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(positionX2));
                break;
            case R.id.position_add_button_right:
                String positiony=fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.getText().toString();
                float positionY = FloatCalculateUnit.floatAdd(Float.parseFloat(positiony), 0.1f);
                fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(positionY));
                break;
            case R.id.position_redule_button_rigth:
                String positiony2=fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.getText().toString();
                float positionY2 = FloatCalculateUnit.floatSubtract(Float.parseFloat(positiony2), 0.1f);
                fragmentTemplatePaintTimeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(positionY2));
                break;
            default:break;
        }
        } catch (NumberFormatException e) {
            // An empty or partial number leaves the field as it is.
        }
    }

    /**
     * Builds the font sheet with one picker entry per fontNamePath key. HashMap iteration order is
     * unspecified, so the list order need not match insertion order. Save and cancel are routed to
     * this fragment's onClick.
     */
    private void OnclickFont() {
        View fontdialog=LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog,null,false);
        bottomSheetDialog=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(fontdialog);
        fontPicker = fontdialog.findViewById(R.id.font_pickerview);
        List<String> fontlist=new ArrayList<>();
        Set<String> keys = fontNamePath.keySet();
        for (String s:keys){
            fontlist.add(s);
        }
        fontPicker.setData(fontlist);
        fontPicker.setOnSelectListener(null);
        fontdialog.findViewById(R.id.btFontCancle).setOnClickListener(this);
        fontdialog.findViewById(R.id.btFontSave).setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * Writing the angle field triggers the watcher, which parses and reports the new angle.
     */
    private void onClickButtonGegree(int passGegree) {
        fragmentTemplatePaintTimeSetttingBinding.degreeEditText.setText(String.valueOf(passGegree));
        bottomSheetDialogDegree.dismiss();
    }

    /**
     * All angle sheet buttons go to this fragment's onClick. Each opening creates a new sheet and
     * stores it in bottomSheetDialogDegree.
     */
    private void OnclickDegree() {
        View degreeview=LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog,null,false);
        bottomSheetDialogDegree=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialogDegree.setCanceledOnTouchOutside(true);
        bottomSheetDialogDegree.getWindow().setDimAmount(0);
        bottomSheetDialogDegree.setContentView(degreeview);
        degreeview.findViewById(R.id.button_0_degree).setOnClickListener(this);
        degreeview.findViewById(R.id.button_90_degree).setOnClickListener(this);
        degreeview.findViewById(R.id.button_180_degree).setOnClickListener(this);
        degreeview.findViewById(R.id.button_270_degree).setOnClickListener(this);
        degreeview.findViewById(R.id.cancle_button).setOnClickListener(this);
        bottomSheetDialogDegree.show();
    }

    /**
     * Handles the buttons of the time-mode and format sheets through the outer fragment's fields.
     * It dismisses bottomSheetDialog, the shared sheet that was opened most recently.
     */
    private class BottomDialogLister implements  View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                // The mode buttons only write the mode text. The watcher sees the change and
                // performs the switch, including seeding the value rows for manual mode.
                case R.id.print_time_button://bottom dialog:打印时间，就是不需要操作
                    fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.setText("打印时间");
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.manual_setting_button://bottom dialog:手动设置
                    fragmentTemplatePaintTimeSetttingBinding.timeContentEditText.setText("手动设置");
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.cancle_button:
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.btTimeFormatSave:
                    // Relies on dataFormat and timeFormat having been assigned by the format sheet
                    // that holds this button.
                    String df = dataFormat.getSelectString();
                    String tf = timeFormat.getSelectString();
                    // The sheet closes before validation, so picking 无 twice closes it, shows a
                    // toast and leaves every setting unchanged.
                    bottomSheetDialog.dismiss();
                    if (df.equals("无")&&tf.equals("无")){
                        Toast.makeText(getActivity(), "日期与时间至少选择一种！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Raised so the field and row writes below are not read as edits; the single
                    // settingChange near the end reports the whole format change.
                    isSetting=true;
                    // Print-time mode has no concrete time, so textContent is set to the pattern
                    // itself. Example: df yyyy-MM-dd and tf HH:mm set both timeFormat and
                    // textContent to yyyy-MM-dd HH:mm.
                    if (timeParamSetting.timeMethod.equals("打印时间")){
                        if (df.equals("无")){
                            timeParamSetting.dateOnlyformat="";
                            timeParamSetting.timeOnlyformat=tf;
                            timeParamSetting.timeFormat=tf;
                            fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(tf);
                            timeParamSetting.textContent=tf;
                            timeParamSetting.timeFormat=tf;
                        }else if (tf.equals("无")){
                            timeParamSetting.dateOnlyformat=df;
                            timeParamSetting.timeOnlyformat="";
                            timeParamSetting.timeFormat=df;
                            fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(df);
                            timeParamSetting.textContent=df;
                            timeParamSetting.timeFormat=df;
                        }else{
                            String timeformat=df+" "+tf;
                            timeParamSetting.dateOnlyformat=df;
                            timeParamSetting.timeOnlyformat=tf;
                            timeParamSetting.timeFormat=timeformat;
                            fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(timeformat);
                            timeParamSetting.textContent=timeformat;
                            timeParamSetting.timeFormat=timeformat;
                        }
                    }else {//手动设置
                        // Manual mode keeps the chosen moment: textContent is parsed with the old
                        // timeFormat and formatted again with the new patterns. Example: with old
                        // pattern yyyy-MM-dd HH:mm:ss, a df of 无 and a tf of HH:mm, only hours and
                        // minutes remain and the date row is hidden.
                        SimpleDateFormat sdf = new SimpleDateFormat(timeParamSetting.timeFormat);
                        Date date = null;
                        try {
                            date = sdf.parse(timeParamSetting.textContent);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (df.equals("无")){//无日期格式，只有时间格式
                            timeParamSetting.dateOnlyformat="";
                            timeParamSetting.timeOnlyformat=tf;
                            SimpleDateFormat formattime=new SimpleDateFormat(tf);
                            String formatdate = formattime.format(date);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.GONE);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.VISIBLE);
                            fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(formatdate);
                            fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(tf);
                            timeParamSetting.textContent=formatdate;
                            timeParamSetting.timeFormat=tf;

                        }else if (tf.equals("无")){//无时间格式，只有日期格式
                            timeParamSetting.dateOnlyformat=df;
                            timeParamSetting.timeOnlyformat="";
                            SimpleDateFormat formatdate1=new SimpleDateFormat(df);
                            String formatdate = formatdate1.format(date);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.VISIBLE);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.GONE);
                            fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(formatdate);
                            fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(df);
                            timeParamSetting.textContent=formatdate;
                            timeParamSetting.timeFormat=df;
                        }else {
                            timeParamSetting.dateOnlyformat=df;
                            timeParamSetting.timeOnlyformat=tf;
                            // Joins the two patterns with one space, the form that the later split
                            // calls rely on.
                            String timeformat=df+" "+tf;
                            SimpleDateFormat formatdate1=new SimpleDateFormat(df);
                            String formatdate = formatdate1.format(date);
                            SimpleDateFormat formattime=new SimpleDateFormat(tf);
                            String formattime1=formattime.format(date);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTimeDate.setVisibility(View.VISIBLE);
                            fragmentTemplatePaintTimeSetttingBinding.layTemplateCenterTime.setVisibility(View.VISIBLE);
                            fragmentTemplatePaintTimeSetttingBinding.timeDateEditText.setText(formatdate);
                            fragmentTemplatePaintTimeSetttingBinding.timeTimeEditText.setText(formattime1);
                            fragmentTemplatePaintTimeSetttingBinding.timeFormatEditText.setText(timeformat);
                            timeParamSetting.textContent=formatdate+" "+formattime1;
                            timeParamSetting.timeFormat=timeformat;
                        }
                    }
                    // Reported while isSetting is still raised, and lowered only after the
                    // callback returns.
                    templateSettingChange.settingChange(timeParamSetting);
                    isSetting=false;
                    break;
                case R.id.btTimeFormatCancle:
                    bottomSheetDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }


}
