/*
 * Shows and edits one QR code element's settings (content text, data source, size, X and Y
 * position, rotation) and reports each change through the TemplateSettingChange callback. The
 * setting object and the callback arrive in the argument bundle, and setParamSetting copies the
 * setting into six text fields while a flag mutes the shared text watcher. User typing, the step
 * buttons, the degree and data-source pickers and scan results all act by writing into a field.
 * The watcher then copies any differing field value into the setting object and calls
 * settingChange. The layer buttons instead hand this fragment to the callback.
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

import com.melritor.app.okpermission.PermissionLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintQrcodeSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.view.PickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class QRcodeSettingFragment extends Fragment implements View.OnClickListener,BaseFragment {
    /**
     * View binding created in onCreateView and used by setParamSetting, so setParamSetting must
     * not run before onCreateView.
     */
    FragmentTemplatePaintQrcodeSetttingBinding fragmentTemplatePaintQrcodeSetttingBinding;
    /**
     * Receives every model change and layer-button click; it is read back from the argument
     * bundle, so it must be Serializable like the setting.
     */
    PaintTemplateActivity.TemplateSettingChange templateSettingChange;
    private QRCodeParamSetting qrCodeParamSetting;
    /**
     * Holds only the most recent degree dialog; the data-source dialog lives in its own local
     * variable, so cancle_button and onClickButtonGegree dismiss the degree dialog only.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * True while setParamSetting fills the fields, so those setText calls are not taken as user
     * edits and echoed back to the callback.
     */
    private boolean isSetting=false;
    /**
     * Stores both objects under the keys that onCreateView reads back; putSerializable requires
     * both to be Serializable.
     */
    public static QRcodeSettingFragment newInstance(BaseParaSetting paramSetting,PaintTemplateActivity.TemplateSettingChange templateSettingChange) {
        QRcodeSettingFragment fragment = new QRcodeSettingFragment();
        Bundle args = new Bundle();
        args.putSerializable("baseParaSetting", paramSetting);
        args.putSerializable("templateSettingChange",templateSettingChange);
        fragment.setArguments(args);
        return fragment;
    }

    public QRcodeSettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentTemplatePaintQrcodeSetttingBinding =FragmentTemplatePaintQrcodeSetttingBinding.inflate(inflater,container,false);
        View view = fragmentTemplatePaintQrcodeSetttingBinding.getRoot();
        Bundle arguments=getArguments();
        // The cast assumes the bundle holds a QRCodeParamSetting, as newInstance puts it there.
        qrCodeParamSetting=(QRCodeParamSetting)arguments.getSerializable("baseParaSetting");
        templateSettingChange=(PaintTemplateActivity.TemplateSettingChange)arguments.getSerializable("templateSettingChange");

        // Fills the fields before any watcher is attached, so this first fill cannot trigger a
        // change report.
        setParamSetting(qrCodeParamSetting);

        //监听器，监听用户输入值变化情况
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the pass while setParamSetting is writing, otherwise loading a setting
                // would report it straight back as a change.
                if(isSetting){//表示正在进行数据设置，不能在此时进行数据变化监听
                    return;}
                // Fields are checked in the order content, data source, size, X, Y, degree, and
                // each one that differs fires its own settingChange. One catch wraps them all, so
                // a parse failure ends the pass: with the size field empty, parseFloat throws and
                // X, Y and degree are not compared until a later edit parses.
                try {
                    String textContent = fragmentTemplatePaintQrcodeSetttingBinding.textContentEditText.getText().toString();
                    // Empty content is ignored, so clearing the field keeps the previous text in
                    // the model.
                    if (textContent != null && textContent.length() != 0)
                        if (!qrCodeParamSetting.textContent.equals(textContent)) {
                            qrCodeParamSetting.textContent = textContent;
                            templateSettingChange.settingChange(qrCodeParamSetting);
                        }
                    //绑定数据源
                    String dataSouceBind = fragmentTemplatePaintQrcodeSetttingBinding.dataSourceEditText.getText().toString();
                    // Empty data source is ignored the same way, leaving the stored dataSouce
                    // unchanged.
                    if (dataSouceBind != null && dataSouceBind.length() != 0)
                        if (!qrCodeParamSetting.dataSouce.equals(dataSouceBind)) {
                            qrCodeParamSetting.dataSouce = dataSouceBind;
                            templateSettingChange.settingChange(qrCodeParamSetting);
                        }

                    float textSize = Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.getText().toString());
                    // Exact float comparison: a field holding "2.0" against a stored 2.0 fires
                    // nothing.
                    if (qrCodeParamSetting.size != textSize) {
                        qrCodeParamSetting.size = textSize;
                        templateSettingChange.settingChange(qrCodeParamSetting);
                    }
                    float position1 = Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (qrCodeParamSetting.positionX != position1) {
                        qrCodeParamSetting.positionX = position1;
                        templateSettingChange.settingChange(qrCodeParamSetting);
                    }
                    float position2 = Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (qrCodeParamSetting.positontY != position2) {
                        qrCodeParamSetting.positontY = position2;
                        templateSettingChange.settingChange(qrCodeParamSetting);
                    }
                    // Parsed as an int, so a value such as "90.5" throws and the stored degree
                    // stays as it was.
                    int degree = Integer.parseInt(fragmentTemplatePaintQrcodeSetttingBinding.degreeEditText.getText().toString());
                    if (qrCodeParamSetting.degree != degree) {
                        qrCodeParamSetting.degree = degree;
                        templateSettingChange.settingChange(qrCodeParamSetting);
                    }
                }catch (Exception e){}
            }
        };


        // The data source field is watched too, so a value chosen in the picker reaches the model
        // through this watcher.
        fragmentTemplatePaintQrcodeSetttingBinding.textContentEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintQrcodeSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        fragmentTemplatePaintQrcodeSetttingBinding.dataSourceEditText.addTextChangedListener(textWatcher);
        //按钮事件
        fragmentTemplatePaintQrcodeSetttingBinding.textSizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.textSizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.textPreLevel.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.textContextImageview.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.degreeImageview.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.dataSourceEditText.setOnClickListener(this);
        fragmentTemplatePaintQrcodeSetttingBinding.dataSourceImageview.setOnClickListener(this);
        return view;
    }
    @Override
    public void setParamSetting(BaseParaSetting paramSetting){
        // Raised before any setText so every watcher call during the fill returns at once; lowered
        // only after the last field is written.
        isSetting=true;
        qrCodeParamSetting=(QRCodeParamSetting)paramSetting;
        fragmentTemplatePaintQrcodeSetttingBinding.textContentEditText.setText(qrCodeParamSetting.textContent);
        fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.setText(String.valueOf(qrCodeParamSetting.size));
        fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(qrCodeParamSetting.positionX));
        fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(qrCodeParamSetting.positontY));
        fragmentTemplatePaintQrcodeSetttingBinding.degreeEditText.setText(String.valueOf(qrCodeParamSetting.degree));
        fragmentTemplatePaintQrcodeSetttingBinding.dataSourceEditText.setText(qrCodeParamSetting.dataSouce);
        // The four layer buttons are enabled from flags on the base setting, so unavailable moves
        // cannot be tapped.
        fragmentTemplatePaintQrcodeSetttingBinding.textBottomLevel.setEnabled(paramSetting.bottomLevelIsEnable);
        fragmentTemplatePaintQrcodeSetttingBinding.textNextLevel.setEnabled(paramSetting.nextLevelIsEnable);
        fragmentTemplatePaintQrcodeSetttingBinding.textPreLevel.setEnabled(paramSetting.preLevelIsEnable);
        fragmentTemplatePaintQrcodeSetttingBinding.textTopLevel.setEnabled(paramSetting.topLevelIsEnable);
        isSetting=false;
    }

    @Override
    public void onClick(View v) {
        try {
        // Dispatch on view id; ids from the degree dialog also arrive here because OnclickDegree
        // registers this fragment as their listener.
        switch (v.getId()) {
            case R.id.text_size_redule_button_left: {
                // Reads the field, subtracts 0.1 with FloatCalculateUnit and writes the result
                // back; that setText fires the watcher, which stores the new size. Nothing bounds
                // the result, so repeated taps can take it below zero.
                fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.setText(
                        String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.getText().toString()),0.1f)));
                break;
            }
            case R.id.text_size_add_button_left: {
                // Same as above but adds 0.1 to the size field.
                fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.setText(
                String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.textSizeEdittextLeft.getText().toString()),0.1f)));
    break;
        }
        case R.id.position_add_button_left: {
            // Position steps work like the size steps, left field for X and right field for Y,
            // each by 0.1.
            fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.setText(
                    String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
            break;

        }
        case R.id.position_add_button_right: {
            fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.setText(
                    String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
            break;
        }
        case R.id.position_redule_button_left: {
            fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.setText(
                    String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
            break;

        }
        case R.id.position_redule_button_rigth: {
            fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.setText(
                    String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintQrcodeSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
            break;
        }
        // Layer moves are left to the callback, which receives this fragment.
        case R.id.text_top_level: {
            templateSettingChange.topLevelClick(this);
            break;
        }
        case R.id.text_bottom_level: {
            templateSettingChange.buttomLevelClick(this);
            break;
        }
        case R.id.text_next_level: {
            templateSettingChange.nextLevelClick(this);
            break;
        }
        case R.id.text_pre_level: {
            templateSettingChange.preLevelClick(this);
            break;
        }
        // Tapping either the degree field or its icon opens the degree dialog.
        case R.id.degree_editText:
        case R.id.degree_imageview: {
            OnclickDegree();
            break;
        }
        // Tapping either the data source field or its icon opens the data source picker.
        case R.id.dataSource_editText:
        case R.id.dataSource_imageview: {
            OnclickDataSouce();
            break;
        }
        // Buttons inside the degree dialog; each writes a fixed angle and closes the dialog.
        case R.id.button_0_degree: {
            onClickButtonGegree(0);
            break;
        }
        case R.id.button_90_degree: {
            onClickButtonGegree(90);
            break;
        }
        case R.id.button_180_degree: {
            onClickButtonGegree(180);
            break;
        }
        case R.id.button_270_degree: {
            onClickButtonGegree(270);
            break;
        }
        // Cancel button of the degree dialog; dismisses the dialog stored in the field.
        case R.id.cancle_button: {
            bottomSheetDialog.dismiss();
            break;
        }
        case R.id.text_context_imageview: {
            OnClickTextContextImageview();
            break;
        }
        default:
            break;
    }
        } catch (NumberFormatException e) {
            // An empty or non-numeric field is left as it is and the tap does nothing.
        }
    }

    //打开底部弹出框选择内容源
    private void OnclickDataSouce(){
        // Opens only when the shared list ConstantClass.excleDataSource has entries; otherwise a
        // toast asks the user to choose a data source first.
        if(ConstantClass.excleDataSource!=null&&ConstantClass.excleDataSource.size()>0){
            View bottomview= LayoutInflater.from(getActivity()).inflate(R.layout.bottom_font_dialog,null,false);
            // A local dialog that shadows the field, so only its own cancel and save buttons close
            // it.
            BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.getWindow().setDimAmount(0);
            bottomSheetDialog.setContentView(bottomview);
            PickerView fontPicker=bottomview.findViewById(R.id.font_pickerview);

            fontPicker.setData(ConstantClass.excleDataSource);
            // No selection listener: the picker's current string is read only when save is
            // pressed.
            fontPicker.setOnSelectListener(null);
            //选定某一个数据源后填入数据源输入框
            View cancleButton=bottomview.findViewById(R.id.btFontCancle);
            cancleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            View saveButton=bottomview.findViewById(R.id.btFontSave);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sSelect = fontPicker.getSelectString();
                    // Writing the choice into the field fires the watcher, which stores it as
                    // dataSouce if it is non-empty and differs.
                    fragmentTemplatePaintQrcodeSetttingBinding.dataSourceEditText.setText(sSelect);
                    bottomSheetDialog.dismiss();
                }
            });
            bottomSheetDialog.show();
        }else {
            Toast.makeText(getContext(), "请选择数据源!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Receives 0, 90, 180 or 270. A tap on 90 writes "90", the watcher parses it to 90 and fires
     * settingChange if the stored degree was different.
     */
    private void onClickButtonGegree(int i) {
        fragmentTemplatePaintQrcodeSetttingBinding.degreeEditText.setText(String.valueOf(i));
        bottomSheetDialog.dismiss();
    }

    //打开底部弹出框选择多少度
    private void OnclickDegree() {
        // Each call builds a new dialog and replaces the field, so only the latest one is
        // reachable from onClick.
        View bottomview= LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog,null,false);
        bottomSheetDialog=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(bottomview);
        bottomview.findViewById(R.id.button_0_degree).setOnClickListener(this);
        bottomview.findViewById(R.id.button_90_degree).setOnClickListener(this);
        bottomview.findViewById(R.id.button_180_degree).setOnClickListener(this);
        bottomview.findViewById(R.id.button_270_degree).setOnClickListener(this);
        bottomview.findViewById(R.id.cancle_button).setOnClickListener(this);
        bottomSheetDialog.show();
    }

    private void OnClickTextContextImageview() {
        // Without camera permission, requests it through PermissionLauncher with a rationale;
        // grant opens the scanner, denial shows a toast.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//权限未获得
            new PermissionLauncher().with(this)
                    .granted(() -> {
                        //权限申请成功的回调
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        // Started from the host activity with request code 4, so the scan result
                        // goes to the activity's onActivityResult, not to this fragment.
                        getActivity().startActivityForResult(intent, 4);
                    })
                    .denied(notGrantedPermissions -> {
                        //权限申请被拒绝的回调
                        Toast.makeText(getActivity(), "摄像头权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                    }).request(new String[]{Manifest.permission.CAMERA},
                    new String[]{"相机权限说明"},new String[]{"用于扫商品条码、标签二维码等场景"});

        } else {
            // Permission already held, so the scanner opens at once with the same request code.
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            getActivity().startActivityForResult(intent, 4);
        }

    }

    /**
     * Puts a scan result into the content field; with isSetting false the watcher stores it,
     * though an empty result leaves the stored content as it was.
     */
    public void setTextContentByScanResult(String result) {
        //将扫描结果填入内容栏
        fragmentTemplatePaintQrcodeSetttingBinding.textContentEditText.setText(result);

    }
}
