/*
 * Shows each font entry as a row with its name and a button labelled from the entry's
 * fontDownName. Button presses are not acted on here: they pass the row position to the
 * FontListClick callback supplied at construction, and the caller does the lookup and any action.
 * Rows are recycled through a holder kept in the view's tag.
 */
package com.dalbetix.jiayinprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetix.jiayinprint.DataItem.FontItem;
import com.dalbetix.jiayinprint.R;

import java.util.ArrayList;

public class FontListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<FontItem> fontItemList;
    private FontListClick    fontListClick;
    /**
     * Receives the list position of the row whose button was pressed.
     */
    public interface  FontListClick{
        public void   click(int  position);
    }
    public FontListAdapter(Activity context, ArrayList<FontItem> fontItemList, FontListClick    fontListClick) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fontItemList = fontItemList;
        this.fontListClick=fontListClick;
    }
    @Override
    public int getCount() {
        return fontItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return fontItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.font_item,null);
            viewHolder=new ViewHolder();
            viewHolder.fontName=(TextView) convertView.findViewById(R.id.font_name);
            viewHolder.fontDown=(Button) convertView.findViewById(R.id.font_down);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.fontName.setText(fontItemList.get(position).name);
        viewHolder.fontDown.setText(fontItemList.get(position).fontDownName);
        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the one it was first built for.
        viewHolder.fontDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  FontListAdapter.this.fontListClick.click(position);
            }
        });
        return convertView;
    }




    public final class  ViewHolder{
        public TextView fontName;
        public Button   fontDown;
    }
}
