/*
 * Edits a rectangle's width, height, position and rotation for the template editor, and passes
 * layer-order clicks on to the host. newInstance stores the RectParamSetting and a
 * TemplateSettingChange callback in the arguments; onCreateView reads them back, fills the fields
 * through setParamSetting, then attaches one shared TextWatcher and this fragment as the click
 * listener. Every edit is parsed back into the same setting object, and each changed value is
 * reported through settingChange. The step buttons and the degree sheet only rewrite field text
 * and rely on the watcher to apply it, while isSetting keeps programmatic fills from echoing back.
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
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintRectSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;

public class RectSettingFragment extends Fragment implements View.OnClickListener ,BaseFragment{

    /**
     * Shared with the host: the watcher changes its fields in place and passes this same instance
     * to settingChange.
     */
    private       RectParamSetting                   rectParamSetting;
    PaintTemplateActivity.TemplateSettingChange templateSettingChange;
    private FragmentTemplatePaintRectSetttingBinding fragmentTemplatePaintRectSetttingBinding;
    /**
     * True only while setParamSetting writes the fields, so the watcher ignores those writes.
     */
    private boolean isSetting;
    /**
     * Holds the most recent degree sheet, so its buttons and the cancel button can dismiss it from
     * onClick.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Both values go through the Bundle as Serializable, so the callback's type must be
     * Serializable. The fragment must be built here, because onCreateView reads both keys from
     * getArguments().
     */
    public static RectSettingFragment newInstance(BaseParaSetting rectParamSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange) {
        RectSettingFragment fragment = new RectSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("baseParaSetting",rectParamSetting);
        bundle.putSerializable("templateSettingChange",templateSettingChange);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The binding must exist before setParamSetting below, which writes straight into its
         // views.
         fragmentTemplatePaintRectSetttingBinding = FragmentTemplatePaintRectSetttingBinding.inflate(inflater,container,false);
         LinearLayout root = fragmentTemplatePaintRectSetttingBinding.getRoot();
        Bundle arguments = getArguments();
        rectParamSetting = (RectParamSetting) arguments.getSerializable("baseParaSetting");
        // The callback is still unset at this point, but isSetting keeps the watcher from reaching
        // it during the fill.
        setParamSetting(rectParamSetting);
        templateSettingChange = (PaintTemplateActivity.TemplateSettingChange) arguments.getSerializable("templateSettingChange");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Stops the five setText calls in setParamSetting from being reported back as user
                // edits.
                if (isSetting)
                {
                    return;
                }
                // All five fields are parsed on every edit, in the order width, height, X, Y,
                // degree, and only the values that differ are reported. For example, if the width
                // field changes from 10.0 to 10.1 and the rest match, settingChange fires once. If
                // a field is empty or partial, its parse throws and the catch ends the pass, so
                // fields later in the order are not applied until a later edit parses cleanly.
                try {
                    float x =Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.getText().toString());
                    if (rectParamSetting.width!=x)
                    {
                        rectParamSetting.width = x;
                        templateSettingChange.settingChange(rectParamSetting);

                    }
                    float y =Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.getText().toString());
                    if (rectParamSetting.height!=y)
                    {
                        rectParamSetting.height = y;
                        templateSettingChange.settingChange(rectParamSetting);
                    }
                    float posx =Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (rectParamSetting.positionX!=posx)
                    {
                        rectParamSetting.positionX = posx;
                        templateSettingChange.settingChange(rectParamSetting);

                    }
                    float posy =Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (rectParamSetting.positontY!=posy)
                    {
                        rectParamSetting.positontY = posy;
                        templateSettingChange.settingChange(rectParamSetting);
                    }
                    // Degree is parsed as an int, so text such as 90.5 throws here and the degree
                    // stays unchanged.
                    int degree =Integer.parseInt(fragmentTemplatePaintRectSetttingBinding.degreeEditText.getText().toString());
                    if (rectParamSetting.degree!=degree)
                    {
                        rectParamSetting.degree = degree;
                        templateSettingChange.settingChange(rectParamSetting);
                    }
                }catch (Exception e)
                {

                }
            }
        };
        // One watcher serves all five fields, so an edit in any of them re-checks all five.
        fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintRectSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);
        // Each step button rewrites its field's text, and that rewrite reaches the setting only
        // through the watcher.
        fragmentTemplatePaintRectSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.sizeAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.sizeReduleButtonRigth.setOnClickListener(this);
        // The level buttons hand this fragment to the host callback. Their enabled state comes
        // from the setting's level flags in setParamSetting.
        fragmentTemplatePaintRectSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.textPreLevel.setOnClickListener(this);
        // Tapping the degree field or its icon opens the right-angle picker instead of relying on
        // typing alone.
        fragmentTemplatePaintRectSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintRectSetttingBinding.degreeImageview.setOnClickListener(this);
        return root;
    }

    @Override
    public void setParamSetting(BaseParaSetting paramSetting) {
        // Raised before the first setText and cleared after the last one, so none of these writes
        // count as edits.
        isSetting = true;
        rectParamSetting = (RectParamSetting) paramSetting;
        fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(rectParamSetting.positionX));
        fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(rectParamSetting.positontY));
        fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.setText(String.valueOf(rectParamSetting.width));
        fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.setText(String.valueOf(rectParamSetting.height));
        fragmentTemplatePaintRectSetttingBinding.degreeEditText.setText(String.valueOf(rectParamSetting.degree));
        fragmentTemplatePaintRectSetttingBinding.textBottomLevel.setEnabled(paramSetting.bottomLevelIsEnable);
        fragmentTemplatePaintRectSetttingBinding.textNextLevel.setEnabled(paramSetting.nextLevelIsEnable);
        fragmentTemplatePaintRectSetttingBinding.textPreLevel.setEnabled(paramSetting.preLevelIsEnable);
        fragmentTemplatePaintRectSetttingBinding.textTopLevel.setEnabled(paramSetting.topLevelIsEnable);
        isSetting = false;
    }

    @Override
    public void onClick(View view) {
        try {
        // Step buttons move a value by 0.1f: they parse the current text and pass it with 0.1f to
        // FloatCalculateUnit.floatSubtract or floatAdd, then write the result back. For example, a
        // width of 10.0 and size_add_button_left write the result for 10.0 and 0.1f, and the
        // watcher then reports the new width.
        switch (view.getId())
        {
            case R.id.position_redule_button_left:
                fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
                break;
            case R.id.position_redule_button_rigth:
                fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
                break;
            case R.id.position_add_button_left:
                fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
                break;
            case R.id.position_add_button_right:
                fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
                break;
            case R.id.size_redule_button_left:
                fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.getText().toString()),0.1f)));
                break;
            case R.id.size_redule_button_rigth:
                fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.getText().toString()),0.1f)));
                break;
            case R.id.size_add_button_left:
                fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.sizeEdittextLeft.getText().toString()),0.1f)));
                break;
            case R.id.size_add_button_right:
                fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintRectSetttingBinding.sizeEdittextRight.getText().toString()),0.1f)));
                break;
            case R.id.degree_editText:
            case R.id.degree_imageview:
                 OnclickDegree();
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
            case R.id.text_bottom_level:
                templateSettingChange.buttomLevelClick(this);
                break;
            // These ids live only in the sheet's layout. They get this listener in OnclickDegree
            // right after the sheet is created, so bottomSheetDialog is set whenever they fire.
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
            // Closes the sheet and leaves the degree field unchanged.
            case R.id.cancle_button:
                bottomSheetDialog.dismiss();
                break;
        }
        } catch (NumberFormatException e) {
            // An empty or partial number leaves the field as it is.
        }
    }

    /**
     * Setting the text triggers the watcher, which stores the degree and reports it. The sheet is
     * closed only after that.
     */
    private void onClickButtonGegree(int i) {

        fragmentTemplatePaintRectSetttingBinding.degreeEditText.setText(String.valueOf(i));
        bottomSheetDialog.dismiss();
    }

    /**
     * Builds a new sheet on each call and replaces the stored one. The degree and cancel buttons
     * route back to onClick.
     */
    private void OnclickDegree() {

        // Inflated with no parent, because setContentView on the dialog attaches it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // A dim amount of 0 leaves the editor behind the sheet fully visible while the sheet is
        // open.
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(contentView);
        contentView.findViewById(R.id.button_0_degree).setOnClickListener(this);
        contentView.findViewById(R.id.button_90_degree).setOnClickListener(this);
        contentView.findViewById(R.id.button_180_degree).setOnClickListener(this);
        contentView.findViewById(R.id.button_270_degree).setOnClickListener(this);
        contentView.findViewById(R.id.cancle_button).setOnClickListener(this);
        bottomSheetDialog.show();
    }
}
