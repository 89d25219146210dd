/*
 * Edits a table element's settings: its position, outer width and height, rotation, line stroke,
 * and the height of each row and width of each column. Every edit is written straight into a
 * shared TableParamSetting and reported through TemplateSettingChange.settingChange. newInstance
 * packs both objects into the fragment arguments, and onCreateView reads them back, fills the
 * fixed fields through setParamSetting, wires watchers and buttons, and then calls initTable to
 * build the count editors and one line per row/column index. The isSetting flag is raised while
 * code writes into fields itself, so the watchers that test it skip those writes. Changing the
 * outer width or height rescales the column or row list through resetCellOrRows and rebuilds the
 * dynamic lines.
 */
package com.dalbetix.jiayinprint.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.FloatCalculateUnit;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintTableSetttingBinding;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TableParamSetting;

import java.util.ArrayList;

public class TableSettingFragment extends Fragment implements View.OnClickListener ,BaseFragment{
	 /**
	  * Edited in place and passed back whole on every settingChange call; rows holds row heights
	  * whose sum becomes height, and cells holds column widths whose sum becomes width.
	  */
	 private TableParamSetting tableParamSetting;
	 /**
	  * Read back from the fragment arguments in onCreateView; every reported change and every
	  * level click goes through it.
	  */
	 PaintTemplateActivity.TemplateSettingChange templateSettingChange;
	 FragmentTemplatePaintTableSetttingBinding fragmentTemplatePaintTableSetttingBinding;
	 /**
	  * True while code itself fills fields (setParamSetting, initTable, initRowCells and the
	  * totals written after a list edit), so watchers that test it ignore those writes instead of
	  * treating them as user edits.
	  */
	 private boolean isSetting;
	/**
	 * Created anew each time OnclickDegree opens the sheet; the degree buttons and the cancel
	 * button dismiss whichever instance is stored here.
	 */
	private BottomSheetDialog bottomSheetDialog;

	/**
	 * Both objects go in as Serializable under the keys that onCreateView reads, so the callback
	 * type must itself be Serializable for this to compile.
	 */
	public static TableSettingFragment newInstance(BaseParaSetting paraSetting,PaintTemplateActivity.TemplateSettingChange templateSettionChange) {
		 TableSettingFragment fragment = new TableSettingFragment();
		Bundle args = new Bundle();
		args.putSerializable("baseParaSetting", paraSetting);
		args.putSerializable("templateSettingChange", templateSettionChange);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without attaching to container; the fragment manager adds the returned root
		// view itself.
		fragmentTemplatePaintTableSetttingBinding = FragmentTemplatePaintTableSetttingBinding.inflate(inflater, container, false);
		View view = fragmentTemplatePaintTableSetttingBinding.getRoot();
		Bundle bundle = getArguments();
		// The cast assumes the caller passed a TableParamSetting; setParamSetting writes into the
		// binding, so it has to run after the inflate above.
		this.tableParamSetting = (TableParamSetting) bundle.getSerializable("baseParaSetting");
		setParamSetting(this.tableParamSetting);
		templateSettingChange = (PaintTemplateActivity.TemplateSettingChange) bundle.getSerializable("templateSettingChange");
		// Shared by the stroke, X, Y, degree and width fields. On each edit it rereads all five
		// fields in a fixed order and compares each with the stored value; the first one that
		// differs is stored and reported, then it returns. One user edit changes one field, so
		// that is the edited one. Any parse failure, such as an empty field, drops into the empty
		// catch and nothing is stored.
		TextWatcher  textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Skips text that setParamSetting or the count and size handlers write themselves.
				if (isSetting) {
					return;
				}
				try{
					// Example: if the user changes Y from 2.0 to 3.5, stroke and X still match, so
					// the check reaches Y, stores 3.5, reports once and returns before the degree
					// and width checks.
					float width = Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.getText().toString());
					if(tableParamSetting.lineStroke!= width) {
						tableParamSetting.lineStroke = width;
						templateSettingChange.settingChange(tableParamSetting);
						return;
					}
					float x = Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.getText().toString());
					if(tableParamSetting.positionX!=x) {
						tableParamSetting.positionX = x;
						templateSettingChange.settingChange(tableParamSetting);
						return;
					}
					float y = Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.getText().toString());
					if(tableParamSetting.positontY!=y) {
						tableParamSetting.positontY = y;
						templateSettingChange.settingChange(tableParamSetting);
						return;
					}
					int degree  = Integer.parseInt(fragmentTemplatePaintTableSetttingBinding.degreeEditText.getText().toString());
					if(tableParamSetting.degree!= degree) {
						tableParamSetting.degree = degree;
						templateSettingChange.settingChange(tableParamSetting);
						return;
					}

					// Width is checked last; a change rescales every column to the new total.
					float totalWidth = Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.getText().toString());
					if (tableParamSetting.width != totalWidth) {
						// Example: cells [4, 4, 4] with a typed width of 10 become [3.3, 3.3,
						// 3.3]. Width is then reset to their sum, close to 9.9, while the field
						// keeps the typed 10.
						tableParamSetting.width = totalWidth;
						resetCellOrRows(tableParamSetting.width, tableParamSetting.cells);
						float totalW1 = 0;
						for (int i = 0; i < tableParamSetting.cells.size(); i++) {
							totalW1 += tableParamSetting.cells.get(i);
						}
						tableParamSetting.width = totalW1;
						templateSettingChange.settingChange(tableParamSetting);
						// Rebuilds the per-column editors so they show the rescaled widths.
						initTable();
					}
				}catch (Exception exception){

				}
			}
		};
		fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.addTextChangedListener(textWatcher);
		fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.addTextChangedListener(textWatcher);
		// A separate watcher for the height field with no isSetting test. Code-driven writes into
		// this field put in exactly the stored height, which Float.toString and parseFloat
		// round-trip, so the inequality below makes them no-ops.
		fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					// Example: rows [4, 4] with a typed height of 12 scale by 12/8 to [6.0, 6.0],
					// so the stored height becomes 12.0 and both row editors are rebuilt.
					float totalHeight = Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.getText().toString());
					if (tableParamSetting.height != totalHeight) {
						tableParamSetting.height = totalHeight;
						resetCellOrRows(tableParamSetting.height, tableParamSetting.rows);
						float totalH = 0;
						for (int i = 0; i < tableParamSetting.rows.size(); i++) {
							totalH += tableParamSetting.rows.get(i);
						}
						tableParamSetting.height = totalH;
						templateSettingChange.settingChange(tableParamSetting);
						initTable();
					}

				} catch (Exception exception) {

				}
			}
		});
		// Width and degree also go through the shared watcher, so the degree sheet's setText
		// reaches settingChange through it.
		fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.addTextChangedListener(textWatcher);
		fragmentTemplatePaintTableSetttingBinding.degreeEditText.addTextChangedListener(textWatcher);

		fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.addTextChangedListener(textWatcher);
		// Position, size and stroke steppers all route to onClick, which writes the stepped value
		// back into the matching field and lets the watchers store it.
		fragmentTemplatePaintTableSetttingBinding.positionReduleButtonLeft.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.positionAddButtonLeft.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.positionAddButtonRight.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.positionReduleButtonRigth.setOnClickListener(this);

		fragmentTemplatePaintTableSetttingBinding.sizeAddButtonLeft.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.sizeReduleButtonLeft.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.sizeAddButtonRight.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.sizeReduleButtonRigth.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.textLinewidhtAddButtonLeft.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.textLinewidhtReduleButtonLeft.setOnClickListener(this);


		// Level buttons forward to the callback; the degree field and its icon both open the
		// degree sheet instead of taking typed input through a click.
		fragmentTemplatePaintTableSetttingBinding.textTopLevel.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.textBottomLevel.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.textNextLevel.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.textPreLevel.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.degreeEditText.setOnClickListener(this);
		fragmentTemplatePaintTableSetttingBinding.degreeImageview.setOnClickListener(this);
		// Runs after every watcher is attached and builds the count line and one line per
		// row/column index inside linearLayoutTable.
		initTable();
		return view;
	}

	/**
	 * Clears linearLayoutTable and rebuilds it: a header line with the row-count and column-count
	 * editors, then initRowCells for the per-index lines. isSetting stays true from the start so
	 * the setText calls on new fields do not count as user edits, and is released at the end. Each
	 * count change calls it again.
	 */
	private void initTable() {
		isSetting = true;
		LinearLayout linearLayout  = fragmentTemplatePaintTableSetttingBinding.linearLayoutTable;
		// Dropping the old views also drops their editors, so only the rebuilt fields react to
		// input.
		linearLayout.removeAllViews();
		LinearLayout rowLinearLayout = new LinearLayout(getActivity());
		rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		rowLayoutParams.weight = 1; // 根据需要设置权重
		rowLayoutParams.topMargin = dp2px(8.0f);
		rowLinearLayout.setLayoutParams(rowLayoutParams);
		linearLayout.addView(rowLinearLayout);

		LinearLayout labelsLinerLayout = new LinearLayout(getActivity());
		labelsLinerLayout.setOrientation(LinearLayout.VERTICAL);
		labelsLinerLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams labelsLinerLayoutLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		labelsLinerLayout.setLayoutParams(labelsLinerLayoutLayoutParams);
		rowLinearLayout.addView(labelsLinerLayout);
		{
			// Left label column, 73dp wide, so the label slots line up with the per-index lines
			// built by initRowCells.
			TextView labelRowsCur = new TextView(getActivity());
			labelRowsCur.setText("行/列数");
			labelRowsCur.setTextSize(15.0f);
			labelRowsCur.setTextColor(Color.parseColor("#000000"));
			labelRowsCur.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams labelRowsCurLayoutParams = new LinearLayout.LayoutParams(
					dp2px(73.0f),
					dp2px(25.0f)
			);
			labelRowsCurLayoutParams.leftMargin = dp2px(12.0f);
			labelRowsCur.setLayoutParams(labelRowsCurLayoutParams);
			labelsLinerLayout.addView(labelRowsCur);
		}
		// Row-count group: minus button, count editor and plus button, in that order.
		LinearLayout rowsLinearLayout = new LinearLayout(getActivity());
		rowsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowsLinearLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams rowsLinearLayoutLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		rowsLinearLayoutLayoutParams.weight = 1;
		rowsLinearLayout.setLayoutParams(rowsLinearLayoutLayoutParams);
		rowLinearLayout.addView(rowsLinearLayout);

		EditText rowsCur = new EditText(getActivity());

		// Shows how many entries rows holds, not a stored count field.
		rowsCur.setText(String.valueOf(tableParamSetting.rows.size()));
		rowsCur.setGravity(Gravity.CENTER);
		rowsCur.setTextSize(15.0f);
		rowsCur.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
		// Digits only, so the watcher parses the text with parseInt.
		rowsCur.setInputType(InputType.TYPE_CLASS_NUMBER);
		LinearLayout.LayoutParams rowLayoutParams2 = new LinearLayout.LayoutParams(
				dp2px(40.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		rowLayoutParams2.leftMargin = dp2px(5.0f);
		rowLayoutParams2.rightMargin = dp2px(5.0f);
		// Applies a new row count by trimming or extending rows, then updates height, reports and
		// rebuilds.
		rowsCur.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(isSetting){
					return;
				}
				// An empty field is ignored so the user can clear it and type a new count.
				String number = rowsCur.getText().toString();
				if( number == null || number.equals("")){
					return;
				}
				// A count of zero or less leaves the list unchanged.
				int value = Integer.parseInt(number);
				if( value > 0 )	{
					// Trims from the end. Example: rows [4, 5, 6] with count 1 gives delCount 2,
					// removes the last two entries and leaves [4] with height 4.0.
					if( tableParamSetting.rows.size() > value){
						int delCount =0 ;
						delCount = tableParamSetting.rows.size() - value;
						for( int i = 0; i < delCount; i++){
							tableParamSetting.rows.remove(tableParamSetting.rows.size()-1);
						}
						float height = 0;
						for(int i = 0; i < tableParamSetting.rows.size(); i++){
							height += tableParamSetting.rows.get(i);
						}
						tableParamSetting.height = height;
						// isSetting is raised while writing the total so guarded watchers skip it;
						// the height watcher finds the stored value already equal and does
						// nothing.
						isSetting = true;
						fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.setText(String.valueOf(height));
						templateSettingChange.settingChange(tableParamSetting);
						isSetting = false;
						// Rebuilds to match the new count; the editor this watcher belongs to is
						// removed by that rebuild, hence the immediate return.
						initTable();
						return;
					}
					if( tableParamSetting.rows.size() < value ){
						int addCount = value - tableParamSetting.rows.size();
						for( int i = 0; i < addCount; i ++){
							// New rows start at 4.0. Example: rows [5] with count 3 becomes [5, 4,
							// 4] and height 13.0.
							tableParamSetting.rows.add(4.0f);
						}
						float height = 0;
						for(int i = 0; i < tableParamSetting.rows.size(); i++){
							height += tableParamSetting.rows.get(i);
						}
						isSetting = true;
						tableParamSetting.height = height;
						fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.setText(String.valueOf(height));
						templateSettingChange.settingChange(tableParamSetting);
						isSetting = false;
						initTable();
						return;
					}
					// Same count as the list: nothing to apply.
					return;
				}
			}
		});
		rowsCur.setLayoutParams(rowLayoutParams2);
		Button rowSub = new Button(getActivity());
		rowSub.setText("-");
		rowSub.setBackground(getResources().getDrawable(R.drawable.edittext_normal_left));
		LinearLayout.LayoutParams rowLayoutParams3 = new LinearLayout.LayoutParams(		dp2px(25.0f),dp2px(25.0f));
		rowSub.setLayoutParams(rowLayoutParams3);

		// Only rewrites the text; the watcher above does the work. Going from 1 to 0 shows 0 but
		// the watcher's value > 0 check keeps the list as it was; an empty field makes parseInt
		// throw, which is caught.
		rowSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				int value = Integer.parseInt(rowsCur.getText().toString());
				rowsCur.setText(String.valueOf(--value));
				} catch (NumberFormatException e) {
				}
			}
		});
		rowsLinearLayout.addView(rowSub);
		rowsLinearLayout.addView(rowsCur);

		Button rowPlus = new Button(getActivity());
		rowPlus.setText("+");
		rowPlus.setBackground(getResources().getDrawable(R.drawable.edittext_normal_right));
		LinearLayout.LayoutParams rowLayoutParams4 = new LinearLayout.LayoutParams(
				dp2px(25.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		rowPlus.setLayoutParams(rowLayoutParams4);
		// Same as the minus button but counts up, adding one 4.0 entry per click through the
		// watcher.
		rowPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				int value = Integer.parseInt(rowsCur.getText().toString());
				rowsCur.setText(String.valueOf(++value));
				} catch (NumberFormatException e) {
				}
			}
		});
		rowsLinearLayout.addView(rowPlus);


		LinearLayout splitLayout = new LinearLayout(getActivity());
		splitLayout.setOrientation(LinearLayout.HORIZONTAL);
		splitLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams splitLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		splitLayout.setLayoutParams(splitLayoutParams);
		rowLinearLayout.addView(splitLayout);

		// A plain "x" between the row and column editors, matching the separator on each per-index
		// line.
		TextView split = new TextView(getActivity());
		split.setText("x");
		split.setTextSize(17.0f);
		split.setTextColor(Color.parseColor("#000000"));
		split.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams splitLayoutLayoutParams = new LinearLayout.LayoutParams(
				dp2px(30.0f),
				dp2px(25.0f)                        );
		splitLayoutLayoutParams.leftMargin = dp2px(12.0f);;
		splitLayoutLayoutParams.rightMargin = dp2px(12.0f);;
		split.setLayoutParams(splitLayoutLayoutParams);
		splitLayout.addView(split);

		// Column-count group; mirrors the row group but edits cells and writes the total into the
		// width field.
		LinearLayout columnsLinearLayout = new LinearLayout(getActivity());
		columnsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		columnsLinearLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams columnsLinearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		columnsLinearLayoutParams.weight = 1;
		columnsLinearLayout.setLayoutParams(columnsLinearLayoutParams);
		rowLinearLayout.addView(columnsLinearLayout);

		// Shows how many entries cells holds.
		EditText columnsCur = new EditText(getActivity());
		columnsCur.setText(String.valueOf(tableParamSetting.cells.size()));
		columnsCur.setGravity(Gravity.CENTER);
		columnsCur.setTextSize(15.0f);
		columnsCur.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
		columnsCur.setInputType(InputType.TYPE_CLASS_NUMBER);
		LinearLayout.LayoutParams columnsLayoutParams2 = new LinearLayout.LayoutParams(
				dp2px(40.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		columnsLayoutParams2.leftMargin = dp2px(5.0f);
		columnsLayoutParams2.rightMargin = dp2px(5.0f);
		// Applies a new column count the same way the row-count watcher does, on cells and width.
		columnsCur.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if( isSetting ){
					return;
				}
				String number = columnsCur.getText().toString();
				if( number == null || number.equals("")){
					return;
				}
				int value = Integer.parseInt(number);
				if( value > 0 ){
					// Example: cells [3, 3, 3, 3] with count 2 removes the last two, leaving [3,
					// 3] and width 6.0.
					if( tableParamSetting.cells.size() > value){
						int delCount =0 ;
						delCount = tableParamSetting.cells.size() - value  ;
						for( int i =0; i < delCount; i++){
							tableParamSetting.cells.remove(tableParamSetting.cells.size()-1);
						}
						float totalWidth = 0    ;
						for(int i = 0; i <tableParamSetting.cells.size(); i++){
							totalWidth +=tableParamSetting.cells.get(i);
						}
						tableParamSetting.width = totalWidth;
						// The width field belongs to the shared watcher, which returns at once
						// while isSetting is true, so the new total is not read back as a user
						// edit.
						isSetting = true;
						fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.setText(String.valueOf(totalWidth));
						templateSettingChange.settingChange(tableParamSetting);
						isSetting = false;
						initTable();
						return;
					}
					if( tableParamSetting.cells.size() < value ){
						int addCount = value - tableParamSetting.cells.size();
						for( int i = 0; i < addCount; i ++){
							// New columns start at 4.0. Example: cells [2] with count 3 becomes
							// [2, 4, 4] and width 10.0.
							tableParamSetting.cells.add(4.0f);
						}
						float totalWidth = 0    ;
						for(int i = 0; i <tableParamSetting.cells.size(); i++){
							totalWidth += tableParamSetting.cells.get(i);
						}
						tableParamSetting.width = totalWidth;
						isSetting = true;
						fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.setText(String.valueOf(totalWidth));
						templateSettingChange.settingChange(tableParamSetting);
						isSetting = false;
						initTable();
						return;
					}
					return;
				}
			}
		});
		columnsCur.setLayoutParams(columnsLayoutParams2);
		Button columnsSub = new Button(getActivity());
		columnsSub.setText("-");
		columnsSub.setBackground(getResources().getDrawable(R.drawable.edittext_normal_left));
		LinearLayout.LayoutParams columnsLayoutParams3 = new LinearLayout.LayoutParams(dp2px(25.0f),dp2px(25.0f));
		columnsSub.setLayoutParams(columnsLayoutParams3);

		// Steps the column count down by one; the watcher applies it, and 0 is ignored.
		columnsSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				int value = Integer.parseInt(columnsCur.getText().toString());
				columnsCur.setText(String.valueOf(--value));
				} catch (NumberFormatException e) {
				}
			}
		});
		columnsLinearLayout.addView(columnsSub);
		columnsLinearLayout.addView(columnsCur);

		Button columnsPlus = new Button(getActivity());
		columnsPlus.setText("+");
		columnsPlus.setBackground(getResources().getDrawable(R.drawable.edittext_normal_right));
		LinearLayout.LayoutParams columnsLayoutParams4 = new LinearLayout.LayoutParams(
				dp2px(25.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		columnsPlus.setLayoutParams(columnsLayoutParams4);
		// Steps the column count up by one; the watcher adds a 4.0 column.
		columnsPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				int value = Integer.parseInt(columnsCur.getText().toString());
				columnsCur.setText(String.valueOf(++value));
				} catch (NumberFormatException e) {
				}
			}
		});
		columnsLinearLayout.addView(columnsPlus);
		// Adds one line per index below the header; isSetting is released only after all of them
		// are built.
		initRowCells();
		isSetting = false;
	}
	/**
	 * Scales each entry by totalHeight divided by the current sum, rounded to one decimal place
	 * (the ×10, round, /10). An empty list is left unchanged, and so is any list in which an entry
	 * would come to 0 or less, so no size is lost to a later scale. The sum of the result can be off
	 * from totalHeight by the rounding.
	 */
	private void resetCellOrRows(float totalHeight,ArrayList<Float> rows){
	 	float totalH = 0;
	 	for(int i = 0; i < rows.size(); i++){
	 		totalH += rows.get(i);
		}
	 	for(int i = 0; i < rows.size(); i++){
	 		// Example: [0.4, 9.6] scaled to a total of 1 gives 0.4 tenths for the first entry,
	 		// which rounds to 0, so the method returns before changing anything.
	 		if (Math.round(rows.get(i)/totalH*totalHeight*10) <= 0) {
	 			return;
	 		}
		}
	 	for(int i = 0; i < rows.size(); i++){
	 		// Example: [2, 6] scaled to 12 gives 2/8*12*10 = 30 and 6/8*12*10 = 90 tenths, so the
	 		// list becomes [3.0, 9.0].
	 		rows.set(i,(float) Math.round(rows.get(i)/totalH*totalHeight*10)/10);
		}
	}
	private void initRowCells() {
		if(tableParamSetting.rows.size() > tableParamSetting.cells.size()){
			for(int i = 0; i < tableParamSetting.rows.size(); i++){
				// i > size - 1 is the same as i >= size, meaning there is no column entry at this
				// index.
				if( i > (tableParamSetting.cells.size()-1)){
					initRowCells(i,false,true);
				}else{
					initRowCells(i,false,false);
				}
			}
		}else {
			for (int i = 0; i < tableParamSetting.cells.size(); i++) {
				if (i > (tableParamSetting.rows.size() - 1)) {
					initRowCells(i, true, false);
				}else{
					initRowCells(i,false,false);
				}
			}
		}
	}

	/**
	 * Builds one per-index line: a numbered label, the row-height editor with steppers, an "x",
	 * and the column-width editor with steppers. A hidden side is set INVISIBLE rather than GONE,
	 * so it keeps its space and the visible side stays aligned with the lines above. Its editor
	 * gets placeholder text because the list has no entry at this index.
	 */
	private void initRowCells(int i, boolean isRowHide,boolean isCellHide) {
		isSetting = true;
		LinearLayout linearLayout  = fragmentTemplatePaintTableSetttingBinding.linearLayoutTable;
		LinearLayout rowLinearLayout = new LinearLayout(getActivity());
		rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		rowLayoutParams.weight = 1; // 根据需要设置权重
		rowLayoutParams.topMargin = dp2px(8.0f);
		rowLinearLayout.setLayoutParams(rowLayoutParams);
		linearLayout.addView(rowLinearLayout);

		LinearLayout labelsLinerLayout = new LinearLayout(getActivity());
		labelsLinerLayout.setOrientation(LinearLayout.VERTICAL);
		labelsLinerLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams labelsLinerLayoutLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		labelsLinerLayout.setLayoutParams(labelsLinerLayoutLayoutParams);
		rowLinearLayout.addView(labelsLinerLayout);
		{
			TextView labelRowsCur = new TextView(getActivity());
			labelRowsCur.setText("第"+(i+1)+"行/列");
			labelRowsCur.setTextSize(15.0f);
			labelRowsCur.setTextColor(Color.parseColor("#000000"));
			labelRowsCur.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams labelRowsCurLayoutParams = new LinearLayout.LayoutParams(
					dp2px(73.0f),
					dp2px(25.0f)
			);
			labelRowsCurLayoutParams.leftMargin = dp2px(12.0f);
			labelRowsCur.setLayoutParams(labelRowsCurLayoutParams);
			labelsLinerLayout.addView(labelRowsCur);
		}
		LinearLayout rowsLinearLayout = new LinearLayout(getActivity());
		rowsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowsLinearLayout.setGravity(Gravity.CENTER);
		if( isRowHide ){
			rowsLinearLayout.setVisibility(View.INVISIBLE);
		}
		LinearLayout.LayoutParams rowsLinearLayoutLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		rowsLinearLayoutLayoutParams.weight = 1;
		rowsLinearLayout.setLayoutParams(rowsLinearLayoutLayoutParams);
		rowLinearLayout.addView(rowsLinearLayout);

		EditText rowsCur = new EditText(getActivity());
		if( isRowHide ){
			// Placeholder only: there is no rows entry at this index to read.
			rowsCur.setText("4");
		}else {
			rowsCur.setText(String.valueOf(tableParamSetting.rows.get(i)));
		}
		rowsCur.setGravity(Gravity.CENTER);
		rowsCur.setTextSize(15.0f);
		rowsCur.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
		// Row editors accept decimal input because heights are fractional, such as 3.3 after a
		// rescale.
		rowsCur.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		LinearLayout.LayoutParams rowLayoutParams2 = new LinearLayout.LayoutParams(
				dp2px(40.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		rowLayoutParams2.leftMargin = dp2px(5.0f);
		rowLayoutParams2.rightMargin = dp2px(5.0f);
		// Stores the typed height at index i, which is captured when the line is built. In the
		// loop below, the local i shadows that index only inside the loop, so set(i, value) still
		// uses the captured index.
		rowsCur.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if( isSetting ){
					return;
				}
				String number = rowsCur.getText().toString();
				if( number == null || number.equals("")){
					return;
				}
				float value;
				try {
					value = Float.parseFloat(number);
				} catch (NumberFormatException e) {
					// A partial number such as "." is left until the user types on.
					return;
				}
				// Zero or negative values are ignored and the list keeps its old entry.
				if( value > 0 ){
					// Example: rows [4, 4] with the second edited to 6 become [4, 6], and height
					// becomes 10.0.
					tableParamSetting.rows.set(i,value);
					float totalHeight = 0    ;
					for(int i = 0; i <tableParamSetting.rows.size(); i++){
						totalHeight +=tableParamSetting.rows.get(i);
					}
					tableParamSetting.height = totalHeight;
					isSetting = true;
					// The count has not changed, so the height field is updated without a rebuild;
					// the height watcher finds the value equal and returns without work.
					fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.setText(String.valueOf(totalHeight));
					templateSettingChange.settingChange(tableParamSetting);
					isSetting = false;
					return;
				}
			}
		});
		rowsCur.setLayoutParams(rowLayoutParams2);
		Button rowSub = new Button(getActivity());
		rowSub.setText("-");
		rowSub.setBackground(getResources().getDrawable(R.drawable.edittext_normal_left));
		LinearLayout.LayoutParams rowLayoutParams3 = new LinearLayout.LayoutParams(		dp2px(25.0f),dp2px(25.0f));
		rowSub.setLayoutParams(rowLayoutParams3);
		// Passes the current value and 0.1 to FloatCalculateUnit.floatSubtract and writes the
		// result back; the watcher then stores it, and a result of 0 or below is ignored there.
		rowSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				float value = Float.parseFloat(rowsCur.getText().toString());
				rowsCur.setText(String.valueOf(FloatCalculateUnit.floatSubtract(value,0.1f)));
				} catch (NumberFormatException e) {
				}
			}
		});
		rowsLinearLayout.addView(rowSub);
		rowsLinearLayout.addView(rowsCur);

		Button rowPlus = new Button(getActivity());
		rowPlus.setText("+");
		rowPlus.setBackground(getResources().getDrawable(R.drawable.edittext_normal_right));
		LinearLayout.LayoutParams rowLayoutParams4 = new LinearLayout.LayoutParams(
				dp2px(25.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		rowPlus.setLayoutParams(rowLayoutParams4);
		// Same as the minus button but through FloatCalculateUnit.floatAdd with 0.1.
		rowPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				float value = Float.parseFloat(rowsCur.getText().toString());
				rowsCur.setText(String.valueOf(FloatCalculateUnit.floatAdd(value,0.1f)));
				} catch (NumberFormatException e) {
				}
			}
		});
		rowsLinearLayout.addView(rowPlus);


		LinearLayout splitLayout = new LinearLayout(getActivity());
		splitLayout.setOrientation(LinearLayout.HORIZONTAL);
		splitLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams splitLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		splitLayout.setLayoutParams(splitLayoutParams);
		rowLinearLayout.addView(splitLayout);

		// The separator between the height and width editors on this line.
		TextView split = new TextView(getActivity());
		split.setText("x");
		split.setTextSize(17.0f);
		split.setTextColor(Color.parseColor("#000000"));
		split.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams splitLayoutLayoutParams = new LinearLayout.LayoutParams(
				dp2px(30.0f),
				dp2px(25.0f)                        );
		splitLayoutLayoutParams.leftMargin = dp2px(12.0f);;
		splitLayoutLayoutParams.rightMargin = dp2px(12.0f);;
		split.setLayoutParams(splitLayoutLayoutParams);
		splitLayout.addView(split);

		LinearLayout columnsLinearLayout = new LinearLayout(getActivity());
		columnsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		columnsLinearLayout.setGravity(Gravity.CENTER);
		// INVISIBLE keeps the column slot's width so the row side of this line lines up with full
		// lines.
		if( isCellHide ){
			columnsLinearLayout.setVisibility(View.INVISIBLE);
		}
		LinearLayout.LayoutParams columnsLinearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		columnsLinearLayoutParams.weight = 1;
		columnsLinearLayout.setLayoutParams(columnsLinearLayoutParams);
		rowLinearLayout.addView(columnsLinearLayout);

		EditText columnsCur = new EditText(getActivity());
		if(isCellHide){
			// Placeholder only: there is no cells entry at this index to read.
			columnsCur.setText("4.0");
		}else {
			columnsCur.setText(String.valueOf(tableParamSetting.cells.get(i)));
		}
		columnsCur.setGravity(Gravity.CENTER);
		columnsCur.setTextSize(15.0f);
		columnsCur.setBackground(getResources().getDrawable(R.drawable.edittext_normal_none));
		columnsCur.setInputType(InputType.TYPE_CLASS_NUMBER);
		LinearLayout.LayoutParams columnsLayoutParams2 = new LinearLayout.LayoutParams(
				dp2px(40.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		columnsLayoutParams2.leftMargin = dp2px(5.0f);
		columnsLayoutParams2.rightMargin = dp2px(5.0f);
		// Stores the typed width at the captured index i and recomputes width from every column.
		// Example: cells [3, 3, 3] with the middle edited to 5 become [3, 5, 3], and width becomes
		// 11.0.
		columnsCur.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String number = columnsCur.getText().toString();
				if( number == null || number.equals("")){
					return;
				}
				float value;
				try {
					value = Float.parseFloat(number);
				} catch (NumberFormatException e) {
					// A partial number such as "." is left until the user types on.
					return;
				}
				if( value > 0 ){
					tableParamSetting.cells.set(i,value);
					float totalWidth = 0    ;
					for(int i = 0; i <tableParamSetting.cells.size(); i++){
						totalWidth +=tableParamSetting.cells.get(i);
					}
					tableParamSetting.width = totalWidth;
					isSetting = true;
					// isSetting is true here, so the shared watcher on the width field returns
					// without reparsing.
					fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.setText(String.valueOf(totalWidth));
					templateSettingChange.settingChange(tableParamSetting);
					isSetting = false;
					return;
				}
			}
		});
		columnsCur.setLayoutParams(columnsLayoutParams2);
		Button columnsSub = new Button(getActivity());
		columnsSub.setText("-");
		columnsSub.setBackground(getResources().getDrawable(R.drawable.edittext_normal_left));
		LinearLayout.LayoutParams columnsLayoutParams3 = new LinearLayout.LayoutParams(dp2px(25.0f),dp2px(25.0f));
		columnsSub.setLayoutParams(columnsLayoutParams3);
		// Steps this column's width down by 0.1 through FloatCalculateUnit; the watcher above
		// stores it.
		columnsSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				float value = Float.parseFloat(columnsCur.getText().toString());
				columnsCur.setText(String.valueOf(FloatCalculateUnit.floatSubtract(value,0.1f)));
				} catch (NumberFormatException e) {
				}
			}
		});
		columnsLinearLayout.addView(columnsSub);
		columnsLinearLayout.addView(columnsCur);

		Button columnsPlus = new Button(getActivity());
		columnsPlus.setText("+");
		columnsPlus.setBackground(getResources().getDrawable(R.drawable.edittext_normal_right));
		LinearLayout.LayoutParams columnsLayoutParams4 = new LinearLayout.LayoutParams(
				dp2px(25.0f),           // 宽度
				dp2px(25.0f)            // 高度
		);
		columnsPlus.setLayoutParams(columnsLayoutParams4);
		// Steps this column's width up by 0.1 through FloatCalculateUnit.
		columnsPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				float value = Float.parseFloat(columnsCur.getText().toString());
				columnsCur.setText(String.valueOf(FloatCalculateUnit.floatAdd(value,0.1f)));
				} catch (NumberFormatException e) {
				}
			}
		});
		columnsLinearLayout.addView(columnsPlus);
		isSetting = false;
	}

	/**
	 * Converts dp to pixels and rounds to the nearest integer by adding 0.5 before truncating.
	 * Example: density 2.0 and 25dp give 50.5, which truncates to 50.
	 */
	private int dp2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void setParamSetting(BaseParaSetting paramSetting) {
		isSetting = true;
		this.tableParamSetting = (TableParamSetting) paramSetting;
		fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(tableParamSetting.positionX));
		fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(tableParamSetting.positontY));
		fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.setText(String.valueOf(tableParamSetting.width));
		fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.setText(String.valueOf(tableParamSetting.height));
		fragmentTemplatePaintTableSetttingBinding.degreeEditText.setText(String.valueOf(tableParamSetting.degree));

		fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.setText(String.valueOf(tableParamSetting.lineStroke));

		// Each level button is enabled from the matching flag on the setting.
		fragmentTemplatePaintTableSetttingBinding.textBottomLevel.setEnabled(paramSetting.bottomLevelIsEnable);
		fragmentTemplatePaintTableSetttingBinding.textNextLevel.setEnabled(paramSetting.nextLevelIsEnable);
		fragmentTemplatePaintTableSetttingBinding.textPreLevel.setEnabled(paramSetting.preLevelIsEnable);
		fragmentTemplatePaintTableSetttingBinding.textTopLevel.setEnabled(paramSetting.topLevelIsEnable);


		isSetting = false;
	}

	@Override
	public void onClick(View v) {
		try {
		switch (v.getId()) {
			// The degree buttons only exist inside the bottom sheet, so these cases run only after
			// OnclickDegree has created bottomSheetDialog.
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
			// Example: X showing 2.0 becomes 1.9 after passing through floatSubtract, and the
			// shared watcher then stores 1.9 as positionX.
			case R.id.position_redule_button_left:
				fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
				break;
			case R.id.position_redule_button_rigth:
				fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
				break;
			case R.id.position_add_button_left:
				fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat( fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextLeft.getText().toString()),0.1f)));
				break;
			case R.id.position_add_button_right:
				fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat( fragmentTemplatePaintTableSetttingBinding.positionSizeEdittextRight.getText().toString()),0.1f)));
				break;


			// The size steppers feed the same width and height watchers as typing, so each click
			// rescales the columns or rows.
			case R.id.size_redule_button_left:
				fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.getText().toString()),0.1f)));
				break;
			case R.id.size_redule_button_rigth:
				fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatSubtract( Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.getText().toString()),0.1f)));
				break;
			case R.id.size_add_button_left:
				fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat( fragmentTemplatePaintTableSetttingBinding.sizeEdittextLeft.getText().toString()),0.1f)));
				break;
			case R.id.size_add_button_right:
				fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat( fragmentTemplatePaintTableSetttingBinding.sizeEdittextRight.getText().toString()),0.1f)));
				break;

			// Level changes are handled by the callback, which receives this fragment.
			case R.id.text_bottom_level:
				templateSettingChange.buttomLevelClick(this);
				break;
			case R.id.text_next_level:
				templateSettingChange.nextLevelClick(this);
				break;
			case R.id.text_pre_level:
				templateSettingChange.preLevelClick(this);
				break;
			case R.id.text_top_level:
				templateSettingChange.topLevelClick(this);
				break;
			case R.id.text_linewidht_redule_button_left:
				fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatSubtract(Float.parseFloat(fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.getText().toString()),0.1f)));
				break;
			case R.id.text_linewidht_add_button_left:
				fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.setText(String.valueOf(FloatCalculateUnit.floatAdd(Float.parseFloat( fragmentTemplatePaintTableSetttingBinding.textLinewidhtEdittextLeft.getText().toString()),0.1f)));
				break;
			// The degree icon and the degree field open the same sheet.
			case R.id.degree_imageview:
				OnclickDegree();
				break;
			case R.id.degree_editText:
				OnclickDegree();
				break;
			default:
				break;
		}
		} catch (NumberFormatException e) {
			// An empty or partial number leaves the field as it is.
		}
	}

	/**
	 * Writes the chosen angle into the degree field, so the shared watcher stores and reports it;
	 * then closes the sheet opened by OnclickDegree.
	 */
	private void onClickButtonGegree(int degree){
		fragmentTemplatePaintTableSetttingBinding.degreeEditText.setText(String.valueOf(degree));
		bottomSheetDialog.dismiss();
	}

	/**
	 * Inflates the degree sheet without a parent, makes a new dialog each time and keeps it in
	 * bottomSheetDialog so onClick can dismiss it. A dim amount of 0 leaves the editor behind the
	 * sheet undimmed. All five sheet buttons route to onClick.
	 */
	private void OnclickDegree() {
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
}
