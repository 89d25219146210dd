/*
 * Flattens a list of rows, each a list of strings, into a grid adapter where every cell shows one
 * string. Position p maps to row p / size and column p % size, with size taken from the first
 * row's length in the constructor. Column 0 is a check box bound to "1" or "0", column 1 is an
 * editable text field, and every other column is plain text. Edits in the first two columns write
 * straight back into the row lists that were passed in, so the caller reads the results from those
 * same lists.
 */
package com.dalbetix.jiayinprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbetix.jiayinprint.R;

import java.util.ArrayList;

public class FileMutiSelectAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<ArrayList<String>> arrayLists;
    /**
     * Column count per row, fixed from row 0 at construction; every row is expected to have at
     * least this many entries.
     */
    private int    size;
    public FileMutiSelectAdapter(Activity context, ArrayList<ArrayList<String>> arrayLists) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayLists = arrayLists;
        // The outer list must hold at least one row, because get(0) on an empty ArrayList throws.
        size = arrayLists.get(0).size();
    }
    @Override
    public int getCount() {
        // Rows times columns: 3 rows of 4 strings give 12 cells. The column count is read again
        // from row 0 here rather than taken from size.
        return arrayLists.size() * arrayLists.get(0).size();
    }

    @Override
    public Object getItem(int position) {
        // Example: with size 4, position 9 gives row 2, column 1.
        int i = position / size;
        int j = position % size;
        return arrayLists.get(i).get(j);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int i = position / size;
        int j = position % size;
        ViewHolder viewHolder;
        // A fresh cell picks its layout by column, so its holder has only the one matching widget
        // set.
        if(convertView==null){
            if(j==0){
                convertView= mInflater.inflate(R.layout.gridview_item_check_layout,parent,false);
                viewHolder=new ViewHolder();
                viewHolder.itemCheckBox=(CheckBox)convertView.findViewById(R.id.itemCheckBox);
                convertView.setTag(viewHolder);
            }else if(j==1){
                convertView= mInflater.inflate(R.layout.gridview_item_printer_number_layout,parent,false);
                viewHolder=new ViewHolder();
                viewHolder.itemEditText=(EditText) convertView.findViewById(R.id.itemEditText);
                convertView.setTag(viewHolder);
            }else {
                convertView= mInflater.inflate(R.layout.gridview_item_layout,parent,false);
                viewHolder=new ViewHolder();
                viewHolder.itemTextView=(TextView)convertView.findViewById(R.id.itemTextView);
                convertView.setTag(viewHolder);
            }
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        if(j==0){
            String  status= arrayLists.get(i).get(j);
            // A recycled view may have come from another column type, so when the holder has no
            // check box, a check-box cell is inflated and the holder is reused for it.
            if(viewHolder.itemCheckBox==null){
                convertView= mInflater.inflate(R.layout.gridview_item_check_layout,parent,false);
                viewHolder.itemTextView=null;
                viewHolder.itemEditText=null;
                viewHolder.itemCheckBox=(CheckBox)convertView.findViewById(R.id.itemCheckBox);
                convertView.setTag(viewHolder);
            }
            if(status.equals("1")){
                viewHolder.itemCheckBox.setChecked(true);
            }else{
                viewHolder.itemCheckBox.setChecked(false);
            }
            // This is a click listener rather than a change listener, so the setChecked calls
            // above do not write back. The captured row and column store the new state as "1" or
            // "0".
            viewHolder.itemCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox=(CheckBox)v;
                    if(checkBox.isChecked()){
                        arrayLists.get(i).set(j,"1");
                    }else{
                        arrayLists.get(i).set(j,"0");
                    }
                }
            });
        }else if(j==1){
            String  name= arrayLists.get(i).get(j);
            if(viewHolder.itemEditText==null){
                convertView= mInflater.inflate(R.layout.gridview_item_printer_number_layout,parent,false);
                viewHolder.itemTextView=null;
                viewHolder.itemCheckBox=null;
                viewHolder.itemEditText=(EditText) convertView.findViewById(R.id.itemEditText);
                convertView.setTag(viewHolder);
            }
            // The previous watcher must come off before setText. Otherwise setText would fire the
            // watcher of the cell this view last showed and overwrite that cell's string with this
            // cell's text.
            if(viewHolder.itemTextWatcher!=null){
                viewHolder.itemEditText.removeTextChangedListener(viewHolder.itemTextWatcher);
            }
            viewHolder.itemEditText.setText(name);
            final  ViewHolder   finalHolder=viewHolder;

            // The watcher is kept on the holder so the next bind of this recycled view can detach
            // it. On each edit it copies the whole field text into this cell, and any exception
            // there is swallowed.
            viewHolder.itemEditText.addTextChangedListener(viewHolder.itemTextWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try{
                        String c=  finalHolder.itemEditText.getText().toString();
                        arrayLists.get(i).set(j,c);

                    }catch (Exception e){

                    }
                }
            });
        }else{
            String  name= arrayLists.get(i).get(j);
            // Unlike the other two branches, this one builds a new holder when it inflates a
            // replacement view.
            if(viewHolder.itemTextView==null){
                convertView= mInflater.inflate(R.layout.gridview_item_layout,parent,false);
                viewHolder=new ViewHolder();
                viewHolder.itemTextView=(TextView) convertView.findViewById(R.id.itemTextView);
                viewHolder.itemCheckBox=null;
                viewHolder.itemEditText=null;
                convertView.setTag(viewHolder);
            }
            viewHolder.itemTextView.setText(name);
        }

        return convertView;
    }
    /**
     * Per-view cache, stored as the view's tag, of the one widget its layout holds, plus the
     * watcher last attached to the edit field.
     */
    public final class  ViewHolder{
        public TextView itemTextView;
        public EditText itemEditText;
        public CheckBox itemCheckBox;
        public TextWatcher itemTextWatcher;
    }
}
