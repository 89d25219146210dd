/*
 * Edits the size, position and rotation of a straight-line template element and reports each
 * change to the hosting activity. The fragment gets a StraightParamSetting and a
 * TemplateSettingChange callback through its arguments, then fills five text fields from that
 * setting. One shared TextWatcher parses the fields back into the setting and calls settingChange
 * for each value that differs. The plus and minus buttons and the degree sheet only rewrite field
 * text, so every value change passes through that watcher. The isSetting flag stops the watcher
 * from echoing values back while setParamSetting fills the fields.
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
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintStraightSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.StraightParamSetting;

/**
 * Handles its own button clicks and the degree sheet buttons in onClick, and takes outside updates
 * through setParamSetting from BaseFragment.
 */
public class StraightSettingFragment extends Fragment implements android.view.View.OnClickListener, BaseFragment {
    private FragmentTemplatePaintStraightSetttingBinding fragmentTemplatePaintStraightSetttingBinding;
    /**
     * The setting being edited; the watcher writes straight into this object before passing it to
     * settingChange.
     */
    private StraightParamSetting straightParamSetting;
    /**
     * Replaced by each OnclickDegree call, and only the sheet buttons dismiss it, so
     * onClickButtonGegree and the cancel branch expect the sheet to have been opened first.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * True only while setParamSetting writes the fields, so the watcher skips the text changes it
     * causes.
     */
    private boolean isSetting;
    /**
     * Receives settingChange calls after edits and the four level-button clicks.
     */
    PaintTemplateActivity.TemplateSettingChange templateSettingChange;

    /**
     * Both objects go into the argument Bundle as Serializable, so each type must implement
     * Serializable or putSerializable will not compile.
     */
    public static StraightSettingFragment newInstance(BaseParaSetting baseParaSetting, PaintTemplateActivity.TemplateSettingChange templateSettingChange) {
        StraightSettingFragment straightSettingFragment = new StraightSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("baseParaSetting", baseParaSetting);
        bundle.putSerializable("templateSettingChange", templateSettingChange);
        straightSettingFragment.setArguments(bundle);
        return straightSettingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTemplatePaintStraightSetttingBinding = FragmentTemplatePaintStraightSetttingBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = fragmentTemplatePaintStraightSetttingBinding.getRoot();
        // The fields are filled here, before any watcher is attached, so this first fill sends no
        // settingChange even apart from isSetting.
        straightParamSetting = (StraightParamSetting)getArguments().getSerializable("baseParaSetting");
        setParamSetting(straightParamSetting);
        // The callback is read after setParamSetting, which is fine because setParamSetting never
        // uses it.
        templateSettingChange = (PaintTemplateActivity.TemplateSettingChange) getArguments().getSerializable("templateSettingChange");

        // One watcher serves all five fields, so an edit to any field re-reads every field.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this guard, each setText in setParamSetting would parse half-filled
                // fields and report them as user edits.
                if (isSetting)
                    return;
                // Fields are parsed in a fixed order: width, height, positionX, positontY, degree.
                // A field that fails to parse ends the pass, so later fields are not read until
                // the text becomes valid again.
                try {
                    float x = Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.getText().toString());
                    // Only a value that differs from the stored one is written and reported.
                    // Usually only the edited field differs, so one settingChange fires per edit.
                    if (straightParamSetting.width != x) {
                        straightParamSetting.width = x;
                        templateSettingChange.settingChange(straightParamSetting);
                    }

                    float y = Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.getText().toString());
                    if (straightParamSetting.height != y) {
                        straightParamSetting.height = y;
                        templateSettingChange.settingChange(straightParamSetting);
                    }

                    float positionX = Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.getText().toString());
                    if (straightParamSetting.positionX != positionX) {
                        straightParamSetting.positionX = positionX;
                        templateSettingChange.settingChange(straightParamSetting);
                    }

                    float positionY = Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.getText().toString());
                    if (straightParamSetting.positontY != positionY) {
                        straightParamSetting.positontY = positionY;
                        templateSettingChange.settingChange(straightParamSetting);
                    }

                    // Degree is parsed as an int. A decimal such as "90.5" throws, and the pass
                    // ends after the four float fields.
                    int degree = Integer.parseInt(fragmentTemplatePaintStraightSetttingBinding.degreeEditText.getText().toString());
                    if (straightParamSetting.degree != degree) {
                        straightParamSetting.degree = degree;
                        templateSettingChange.settingChange(straightParamSetting);
                    }

                } catch (Exception e) {
                }
            }
        };

        // Each of these five fields feeds the shared watcher above.
        fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);

        fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.addTextChangedListener(textWatcher);
        fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
        fragmentTemplatePaintStraightSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);

        // The eight plus and minus buttons only rewrite field text; the watcher then updates the
        // setting.
        fragmentTemplatePaintStraightSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.positionAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);

        fragmentTemplatePaintStraightSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.sizeAddButtonRight.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.sizeReduleButtonRigth.setOnClickListener(this);

        // The four layer-order buttons pass this fragment to the matching TemplateSettingChange
        // method.
        fragmentTemplatePaintStraightSetttingBinding.textTopLevel.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.textBottomLevel.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.textNextLevel.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.textPreLevel.setOnClickListener(this);

        // Clicking the degree field or its icon opens the preset-angle sheet instead of changing
        // the value directly.
        fragmentTemplatePaintStraightSetttingBinding.degreeEditText.setOnClickListener(this);
        fragmentTemplatePaintStraightSetttingBinding.degreeImageview.setOnClickListener(this);

        return linearLayout;
    }

    @Override
    public void setParamSetting(BaseParaSetting paramSetting) {
        // Set before the first setText and cleared after the last so that none of the five writes
        // reach settingChange.
        isSetting = true;
        straightParamSetting = (StraightParamSetting)paramSetting;
        // String.valueOf on a float writes forms such as "5.0"; degree is an int and appears as
        // "90".
        fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(straightParamSetting.positionX));
        fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(straightParamSetting.positontY));
        fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.setText(String.valueOf(straightParamSetting.width));
        fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.setText(String.valueOf(straightParamSetting.height));
        fragmentTemplatePaintStraightSetttingBinding.degreeEditText.setText(String.valueOf(straightParamSetting.degree));
        // The layer buttons are enabled from the setting's flags, for example topLevelIsEnable
        // false greys out the top-level button.
        fragmentTemplatePaintStraightSetttingBinding.textBottomLevel.setEnabled(paramSetting.bottomLevelIsEnable);
        fragmentTemplatePaintStraightSetttingBinding.textNextLevel.setEnabled(paramSetting.nextLevelIsEnable);
        fragmentTemplatePaintStraightSetttingBinding.textPreLevel.setEnabled(paramSetting.preLevelIsEnable);
        fragmentTemplatePaintStraightSetttingBinding.textTopLevel.setEnabled(paramSetting.topLevelIsEnable);
        isSetting = false;
    }

    @Override
    public void onClick(View view) {
        // Only NumberFormatException is caught, so a step button does nothing while its field
        // holds text that is not a number.
        try {
        switch (view.getId()) {
            case R.id.position_add_button_left:
                // Parses the field, steps it by 0.1 through FloatCalculateUnit, and writes the
                // result back. The watcher then picks up the new text and reports it.
                fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_redule_button_left:
                fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.position_add_button_right:
                fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.position_redule_button_rigth:
                fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.positionSizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.size_add_button_left:
                fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.size_redule_button_left:
                fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.sizeEdittextLeft.getText().toString()), 0.1f)));
                break;
            case R.id.size_add_button_right:
                fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.getText().toString()), 0.1f)));
                break;
            case R.id.size_redule_button_rigth:
                fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintStraightSetttingBinding.sizeEdittextRight.getText().toString()), 0.1f)));
                break;
            // The activity receives this fragment so it can act on the element being edited here.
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
            // Both the degree field and its icon open the same sheet.
            case R.id.degree_editText:
                OnclickDegree();
                break;
            case R.id.degree_imageview:
                OnclickDegree();
                break;
            // The preset buttons exist only in the sheet from OnclickDegree, which registers this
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
            // Closes the sheet without touching the degree field.
            case R.id.cancle_button:
                bottomSheetDialog.dismiss();
                break;
            default:
                break;
        }
        } catch (NumberFormatException e) {
            // An empty or partial number leaves the field as it is.
        }
    }
    /**
     * Setting the text runs the watcher, so choosing 90 over a stored 0 stores 90 and calls
     * settingChange before the sheet closes.
     */
    private void onClickButtonGegree(int degree) {
        fragmentTemplatePaintStraightSetttingBinding.degreeEditText.setText(String.valueOf(degree));
        bottomSheetDialog.dismiss();
    }

    /**
     * Builds a new bottom sheet on each call and keeps it in bottomSheetDialog so the click
     * handlers can dismiss it.
     */
    private void OnclickDegree() {
        View bottmView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // A dim amount of zero keeps the template behind the sheet fully visible.
        bottomSheetDialog.getWindow().setDimAmount(0.f);

        bottomSheetDialog.setContentView(bottmView);
        View layout_0_degree = bottmView.findViewById(R.id.button_0_degree);
        // The sheet buttons send clicks to this fragment's onClick, which tells them apart by view
        // id.
        layout_0_degree.setOnClickListener(this);

        final View layout_90_degree = bottmView.findViewById(R.id.button_90_degree);
        layout_90_degree.setOnClickListener(this);

        final View layout_180_degree = bottmView.findViewById(R.id.button_180_degree);
        layout_180_degree.setOnClickListener(this);

        final View layout_270_degree = bottmView.findViewById(R.id.button_270_degree);
        layout_270_degree.setOnClickListener(this);

        final View cancelButton = bottmView.findViewById(R.id.cancle_button);
        cancelButton.setOnClickListener(this);

        bottomSheetDialog.show();
    }
}
