/*
 * Lets the user enter a label template's name, width, height and print rotation, either blank for
 * a new template or prefilled from a TemplatePropertyItem passed in the launching Intent. onCreate
 * binds the layout, sends every button to the single onClick switch and reads the
 * "TemplatePropertyItem" and "oneLevelId" extras. Saving checks the fields and packs them into a
 * fresh TemplatePropertyItem sent to PaintTemplateActivity. For a new template it starts that
 * activity; for an existing one it returns the item with result code 1 and finishes. The rotation
 * field is filled from a bottom-sheet picker whose buttons also route back through onClick.
 */
package com.dalbetix.jiayinprint.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.databinding.ActivityNewTemplateBinding;

public class NewTemplateActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityNewTemplateBinding activityNewTemplateBinding;
    private EditText nameText,heightText,lengthText,editPrint;
    /**
     * Template being edited, or null when creating one; onClick checks this for null to decide
     * whether back and save start a new screen or return a result.
     */
    private TemplatePropertyItem mtemplatePropertyItem;
    /**
     * Rotation picker, built anew each time it opens; the degree and cancel cases dismiss it, so
     * it must already be open when they run.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Parent-level id from the caller, copied only onto newly created templates.
     */
    private String oneLevelId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityNewTemplateBinding= ActivityNewTemplateBinding.inflate(getLayoutInflater());
        setContentView(activityNewTemplateBinding.getRoot());
        nameText=activityNewTemplateBinding.dialogEtxBroade;
        heightText=activityNewTemplateBinding.editHeight;
        lengthText=activityNewTemplateBinding.editWidth;
        editPrint=activityNewTemplateBinding.editPrint;
        activityNewTemplateBinding.btBack.setOnClickListener(this);
        activityNewTemplateBinding.dialogButtonSave.setOnClickListener(this);
        activityNewTemplateBinding.dialogButtonCancel.setOnClickListener(this);
        activityNewTemplateBinding.editPrint.setOnClickListener(this);
        activityNewTemplateBinding.printButton.setOnClickListener(this);
        activityNewTemplateBinding.heightAddButton.setOnClickListener(this);
        activityNewTemplateBinding.heightReduleButton.setOnClickListener(this);
        activityNewTemplateBinding.widthAddButton.setOnClickListener(this);
        activityNewTemplateBinding.widthReduleButton.setOnClickListener(this);
        // The extra read below overwrites this, with null if the Intent lacks "oneLevelId".
        oneLevelId="";
        Intent intent= getIntent();
        mtemplatePropertyItem=(TemplatePropertyItem)intent.getSerializableExtra("TemplatePropertyItem");
        oneLevelId=(String)intent.getSerializableExtra("oneLevelId");
        // Prefill happens only in edit mode; the numbers are shown as decimal text so sizeIn and
        // parseInt can read them back.
        if(mtemplatePropertyItem!=null)
        {
            nameText.setText(mtemplatePropertyItem.getName());
            heightText.setText(String.valueOf(mtemplatePropertyItem.getHeight()));
            lengthText.setText(String.valueOf(mtemplatePropertyItem.getLenght()));
            editPrint.setText(String.valueOf(mtemplatePropertyItem.getPrintDirect()));
        }
    }
    /**
     * Puts the chosen angle into the rotation field and closes the picker; only the picker's
     * degree buttons reach it, after bottomSheetDialog has been created.
     */
    private void onClickButtonGegree(int ges)
    {
        editPrint.setText(String.valueOf (ges));
        bottomSheetDialog.dismiss();
    }
    @Override
    public void onClick(View v) {
        // The activity's own views and the picker's buttons share this handler, so one switch on
        // the view id covers both.
        int id=v.getId();
        switch (id)
        {
            case R.id.btBack:
            case R.id.dialog_button_cancel:
            {
                // New template: opens MainActivity and does not call finish. Edit: returns result
                // code 2 with an Intent that carries no extras, then finishes.
                if(mtemplatePropertyItem==null)
                {
                    Intent main=new Intent(this,MainActivity.class);
                    startActivity(main);
                }
                else{
                    Intent intent=new Intent(this,PaintTemplateActivity.class);
                    setResult(2,intent);
                    finish();
                }
            }
            break;
            case R.id.dialog_button_save:
            {
                // Only the name is trimmed; width and height text go to parseInt exactly as typed.
                String name=nameText.getText().toString().trim();
                String wide=lengthText.getText().toString();
                String height=heightText.getText().toString();
                String print=editPrint.getText().toString();
                // Checks run in order: name, width, height, then whether each size is positive.
                // The first failure shows a toast and returns before any item is built. For
                // example, width "0" passes the empty check but stops at the <=0 check.
                if(name.equals(""))
                {
                    Toast.makeText(this,"名称不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(wide.equals(""))
                {
                    Toast.makeText(this,"宽度不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(height.equals(""))
                {
                    Toast.makeText(this,"高度不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if( Integer.parseInt(wide)<=0)
                {
                    Toast.makeText(this,"宽度不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if( Integer.parseInt(height)<=0)
                {
                    Toast.makeText(this,"高度不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                TemplatePropertyItem item=new TemplatePropertyItem();
                item.setName(name);
                item.setLenght(Integer.parseInt(wide));
                item.setHeight(Integer.parseInt(height));
                // The rotation is whatever the field holds, from the picker (0, 90, 180 or 270) or
                // prefilled from the edited template.
                item.setPrintDirect(Integer.parseInt(print));
                // Starts empty; the edit branch below replaces it with the existing template's
                // path.
                item.setTemplatePath("");
                Intent intent=new Intent(this,PaintTemplateActivity.class);
                intent.putExtra("TemplatePropertyItem",item);
                // New: empty background, attach the parent id, start the editor. Existing: carry
                // over background, template file and InfoID so the editor works on the same
                // record, then hand it back with result code 1.
                if(mtemplatePropertyItem==null)
                {
                    item.setBackgroudPath("");
                    item.setOnelevelId(oneLevelId);
                    startActivity(intent);
                }
                else{
                    item.setBackgroudPath(mtemplatePropertyItem.getBackgroudPath());
                    item.setTemplatePath(mtemplatePropertyItem.getTemplatePath());
                    item.setInfoID(mtemplatePropertyItem.getInfoID());
                    setResult(1,intent);
                    finish();
                }
            }
           break;
            case R.id.edit_print:
            case R.id.print_button:
            {
                // Inflated without a parent because the BottomSheetDialog supplies the container;
                // the lint warning is suppressed for that reason.
                @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_degree_sheet_dialog, null, false);
                bottomSheetDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // A dim amount of 0 leaves the screen behind the sheet undimmed.
                bottomSheetDialog.getWindow().setDimAmount(0);
                bottomSheetDialog.setContentView(dialogView);
                // Each picker button reports to this activity's onClick, where the degree and
                // cancel cases handle it.
                dialogView.findViewById(com.dalbetix.jiayinprint.R.id.button_0_degree).setOnClickListener(this);
                dialogView.findViewById(com.dalbetix.jiayinprint.R.id.button_90_degree).setOnClickListener(this);
                dialogView.findViewById(com.dalbetix.jiayinprint.R.id.button_180_degree).setOnClickListener(this);
                dialogView.findViewById(com.dalbetix.jiayinprint.R.id.button_270_degree).setOnClickListener(this);
                dialogView.findViewById(com.dalbetix.jiayinprint.R.id.cancle_button).setOnClickListener(this);
                bottomSheetDialog.show();

            }
            break;
            case R.id.button_0_degree:
                onClickButtonGegree(0);
                break;
            case R.id.button_180_degree:
                onClickButtonGegree(180);
                break;
            case R.id.button_270_degree:
                onClickButtonGegree(270);
                break;
            case R.id.button_90_degree:
                onClickButtonGegree(90);
                break;
            case R.id.cancle_button:
                bottomSheetDialog.dismiss();
                break;
            // The add and reduce buttons change the field by 1 through sizeIn; nothing bounds the
            // value here, so reducing can reach 0 or below, and save then rejects it.
            case R.id.width_add_button:
              lengthText.setText(String.valueOf(sizeIn(lengthText)+1));
                break;
            case R.id.width_redule_button:
                   lengthText.setText(String.valueOf(sizeIn(lengthText)-1));
                break;
            case R.id.height_add_button:
                heightText.setText(String.valueOf(sizeIn(heightText)+1));
                break;
            case R.id.height_redule_button:
                heightText.setText( String.valueOf(sizeIn(heightText)-1));
                break;
        }
    }

    /** The size typed in the field; a cleared field counts as 0. */
    private static int sizeIn(EditText field) {
        // For example, pressing add on a cleared field shows 1 and pressing reduce shows -1; any
        // other text is parsed as a decimal int.
        return field.getText().length()==0?0:Integer.parseInt(field.getText().toString());
    }
}
