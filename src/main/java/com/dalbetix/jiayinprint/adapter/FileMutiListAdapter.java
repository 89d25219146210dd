/*
 * Renders a table of string rows as an editable list, building each row's cells in code the first
 * time a view is inflated. Column 0 holds a check flag, "1" for checked, shown as a checkbox;
 * column 1 holds a number shown between minus and plus buttons; every later column is plain text.
 * Edits are written straight back into the shared row lists, and row 0 acts as a master: checking
 * it or changing its number copies the value into every row and rebinds the list. A shared
 * isSetting flag keeps text set by the code from reaching the text watchers.
 */
package com.dalbetix.jiayinprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbetix.jiayinprint.R;

import java.util.ArrayList;

public class FileMutiListAdapter extends BaseAdapter {

	private ArrayList<ArrayList<String>> arrayLists;
	private LayoutInflater mInflater;
	private Activity context=null;

	public FileMutiListAdapter(Activity context, ArrayList<ArrayList<String>> list) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		arrayLists = list;
	}

	@Override
	public int getCount() {
		return arrayLists.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Captured by the listeners below so each one writes into the row bound by this call.
		final ArrayList<String> arrayList=arrayLists.get(position);
		ViewHolder holder;
		// 优化
		if (convertView == null) {
			// The cell widgets are created only here, from this row's column count, and a recycled
			// view keeps that layout; the holder's text views map to columns 2 onward.
			convertView = mInflater.inflate(R.layout.file_muti_list_layout, null);
			LinearLayout linearLayout=(LinearLayout)convertView.findViewById(R.id.linearLayout);
			holder = new ViewHolder();
			holder.arrayList = new ArrayList<TextView>();
			for(int i=0;i<arrayList.size();i++){
				// Each cell is preceded by a 1-pixel grey divider, and one more closes the row
				// after the loop, so a row of n columns holds n+1 dividers.
				if(i==0){
					View view = new View(context);
					linearLayout.addView(view);
					// A new view has layout params only after addView, which is why each view is
					// added before its params are changed.
					LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) view.getLayoutParams();
					layoutParams.height=LinearLayout.LayoutParams.MATCH_PARENT;
					layoutParams.width=1;
					view.setLayoutParams(layoutParams);
					view.setBackgroundColor(Color.parseColor("#B4B3B3"));
					
					CheckBox textView=new CheckBox(context);
					linearLayout.addView(textView);
					ViewGroup.LayoutParams layoutParams2=textView.getLayoutParams();
					layoutParams2.height=ViewGroup.LayoutParams.MATCH_PARENT;
					layoutParams2.width=110;
					textView.setLayoutParams(layoutParams2);
					textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
					holder.checkBox=textView;
				}else if(i==1){
					View view = new View(context);
					linearLayout.addView(view);
					LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) view.getLayoutParams();
					layoutParams.height=LinearLayout.LayoutParams.MATCH_PARENT;
					layoutParams.width=1;
					view.setLayoutParams(layoutParams);
					view.setBackgroundColor(Color.parseColor("#B4B3B3"));
					
					LinearLayout linearLayout2=new LinearLayout(context);
					linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout2.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					p.weight = 1;
					linearLayout2.setLayoutParams(p);
					linearLayout.addView(linearLayout2);
					
					final EditText textView=new EditText(context);
					textView.setGravity(Gravity.CENTER);
					textView.setTextSize(12);
					// Disabled so the user cannot type a value; the minus and plus buttons change
					// it instead, and sizes here are raw pixels.
					textView.setEnabled(false);
					textView.setBackground(context.getResources().getDrawable(R.drawable.edittext_normal_none));
					textView.setInputType(InputType.TYPE_CLASS_NUMBER);
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(100,70);
					layoutParams2.leftMargin = 5;
					layoutParams2.rightMargin = 5;
					textView.setLayoutParams(layoutParams2);
					
					Button btButton=new Button(context);
					btButton.setText("-");
					btButton.setGravity(Gravity.CENTER);
					btButton.setBackground(context.getResources().getDrawable(R.drawable.edittext_normal_left));
					LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(70, 70);
					buttonParams.leftMargin = 5;
					btButton.setLayoutParams(buttonParams);
					btButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Parses the current text, subtracts one and writes it back, which
							// fires the text watcher; text that is not a number throws, and the
							// tap is ignored.
							try{
								textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString())-1));
							}catch(Exception ex){
								
							}
						}
					});
					linearLayout2.addView(btButton);
					linearLayout2.addView(textView);
					holder.editText=textView;
					
					Button rightButton=new Button(context);
					rightButton.setText("+");
					rightButton.setGravity(Gravity.CENTER);
					rightButton.setBackground(context.getResources().getDrawable(R.drawable.edittext_normal_right));
					LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(70, 70);
					buttonParams2.rightMargin = 5;
					rightButton.setLayoutParams(buttonParams2);
					rightButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try{
								// Mirrors the minus button: adds one and reaches the watcher the
								// same way.
								textView.setText(String.valueOf(Integer.parseInt(textView.getText().toString())+1));
							}catch(Exception ex){
								
							}
						}
					});
					linearLayout2.addView(rightButton);
				}else{
					View view = new View(context);
					linearLayout.addView(view);
					LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) view.getLayoutParams();
					layoutParams.height=LinearLayout.LayoutParams.MATCH_PARENT;
					layoutParams.width=1;
					view.setLayoutParams(layoutParams);
					view.setBackgroundColor(Color.parseColor("#B4B3B3"));
					
					TextView textView=new TextView(context);
					linearLayout.addView(textView);
					ViewGroup.LayoutParams layoutParams2=textView.getLayoutParams();
					layoutParams2.height=ViewGroup.LayoutParams.MATCH_PARENT;
					layoutParams2.width=250;
					textView.setLayoutParams(layoutParams2);
					textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
					textView.setGravity(Gravity.CENTER);
					textView.setMaxLines(2);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					holder.arrayList.add(textView);
				}
			}
			View view = new View(context);
			linearLayout.addView(view);
			LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams.height=LinearLayout.LayoutParams.MATCH_PARENT;
			layoutParams.width=1;
			view.setLayoutParams(layoutParams);
			view.setBackgroundColor(Color.parseColor("#B4B3B3"));
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Any value other than "1" shows as unchecked.
		if(arrayList.get(0).equals("1"))
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean check= ((CheckBox)v).isChecked();
				// Row 0 checks or clears every row, itself included, and notifyDataSetChanged
				// rebinds the visible rows so their boxes follow; any other row changes only its
				// own flag.
				if(position==0){
					if(check){
						for(int i=0;i<arrayLists.size();i++){
							arrayLists.get(i).set(0, "1");
						}
					}else{
						for(int i=0;i<arrayLists.size();i++){
							arrayLists.get(i).set(0, "0");
						}
					}
					notifyDataSetChanged();
				}else{
					
					if(check)
						arrayList.set(0, "1");
					else
						arrayList.set(0, "0");
				}
			}
		});
		//数据和监听器冲突，对监听器进行移除或修改
		isSetting=true;
		// isSetting is raised around this setText because any watcher still attached belongs to
		// the row this view showed before; without the flag, that watcher would copy this row's
		// number into the old row.
		holder.editText.setText(String.valueOf(arrayList.get(1)));
		isSetting=false;
		// The old watcher is removed only after the text is set, and a fresh one bound to this
		// position replaces it, so each EditText keeps a single watcher.
		if(holder.textWatcher!=null){
			holder.editText.removeTextChangedListener(holder.textWatcher);
		}
		final ViewHolder finalHolder=holder;
		holder.textWatcher=new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				try{
					if(!isSetting){
						// An edit in row 0 goes to every row; the rebind that follows sets the
						// texts with isSetting raised, so it does not start another round of
						// writes.
						if(position==0){
							for(int i=0;i<arrayLists.size();i++){
								arrayLists.get(i).set(1, finalHolder.editText.getText().toString());
							}
							notifyDataSetChanged();
						}else{
							arrayList.set(1, finalHolder.editText.getText().toString());
						}
					}
				}catch(Exception ex){
					
				}
			}
			
		};
		holder.editText.addTextChangedListener(holder.textWatcher);
		// Text view i shows column i+2, so the first text view shows column 2.
		for(int i=0;i<holder.arrayList.size();i++){
			holder.arrayList.get(i).setText(arrayList.get(i+2));
		}
		return convertView;
	}
	
	/**
	 * Shared by all rows; true only while getView sets an EditText's text.
	 */
	private boolean isSetting=false;

	public final class ViewHolder {
		public ArrayList<TextView> arrayList=null;
		public EditText editText;
		public CheckBox checkBox;
		public TextWatcher textWatcher=null;
	}
}
