/*
 * Presents a table, stored as a list of rows, as a flat sequence of cells, row after row, for a
 * grid. The column count is taken from the first row, so the constructor needs at least one row
 * and every row is read as having that many cells.
 */
package com.dalbetix.jiayinprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbetix.jiayinprint.R;

import java.util.ArrayList;

public class FileDetailAdapter extends BaseAdapter {

	private ArrayList<ArrayList<String>> arrayLists;
	private LayoutInflater mInflater;
	private int size=0;

	public FileDetailAdapter(Activity context, ArrayList<ArrayList<String>> list) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arrayLists = list;
		size=list.get(0).size();
	}

	@Override
	public int getCount() {
		// Rows times columns, so 3 rows of 4 cells give 12 grid items.
		return arrayLists.size()*arrayLists.get(0).size();
	}

	@Override
	public Object getItem(int position) {
		// Maps a flat position to a cell: with 4 columns, position 6 gives row 6/4 = 1 and column
		// 6%4 = 2.
		int i=position/size;
		int j=position%size;
		return arrayLists.get(i).get(j);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// 优化
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gridview_item_layout, parent, false);
			holder = new ViewHolder();
			holder.itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int i=position/size;
		int j=position%size;
		String text=arrayLists.get(i).get(j);
		holder.itemTextView.setText(text);
		return convertView;
	}

	public final class ViewHolder {
		public TextView itemTextView;
	}
}
