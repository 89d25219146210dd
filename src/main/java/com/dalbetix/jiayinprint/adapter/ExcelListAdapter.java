/*
 * Lists spreadsheet files by name and size, each row offering delete and, when the adapter was
 * given a non-empty import request, import. Delete asks for confirmation, then removes the file
 * from disk and from the list shared with the host activity and refreshes the list. Import hands
 * the chosen file's path back to the host activity's caller through setResult and closes the host.
 */
package com.dalbetix.jiayinprint.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetix.jiayinprint.DataItem.ExcelItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;

import java.io.File;
import java.util.ArrayList;

public class ExcelListAdapter extends BaseAdapter {

	private ArrayList<ExcelItem> fileItemList;
	private LayoutInflater mInflater;
	private Activity context=null;
	private String excleImportRequest=null;

	public ExcelListAdapter(Activity context, ArrayList<ExcelItem> list,String excleImportRequest) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fileItemList = list;
		this.context=context;
		this.excleImportRequest=excleImportRequest;
	}

	@Override
	public int getCount() {
		return fileItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return fileItemList.get(position);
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
			convertView = mInflater.inflate(R.layout.excel_item, null);
			holder = new ViewHolder();
			holder.fileName = (TextView) convertView.findViewById(R.id.excel_name);
			holder.fileSize = (TextView) convertView.findViewById(R.id.excel_size);
			holder.btdelete = (Button) convertView.findViewById(R.id.btDelete);
			holder.btimport = (Button) convertView.findViewById(R.id.btimport);
			// The import button is made visible only when excleImportRequest is non-null and
			// non-empty; this is decided once per inflated view, and since the field is set only
			// in the constructor, every recycled row gets the same answer.
			if(excleImportRequest!=null&&!excleImportRequest.equalsIgnoreCase("")){
				holder.btimport.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.fileName.setText(fileItemList.get(position).fileName);
		holder.fileSize.setText(fileItemList.get(position).fileSize);
		// Kept so the dialog's inner listener can call notifyDataSetChanged on the adapter,
		// because inside that listener this refers to the listener.
		final ExcelListAdapter excelListAdapter=this;
		holder.btdelete.setOnClickListener(new View.OnClickListener() {

			@Override
		    public void onClick(View v) {
		        new AlertDialog.Builder(context)
		            .setTitle("是否删除该文件！")
		            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int whichButton) {
		                	try{
		                		// The boolean from delete is not read, so the entry leaves the
		                		// list whether or not the file went away; the rebind after
		                		// notifyDataSetChanged gives every row listeners with positions
		                		// that match the shortened list.
		                		File file = new File(fileItemList.get(position).path);
		                		file.delete();
		                		fileItemList.remove(position);
		                		excelListAdapter.notifyDataSetChanged();
		                	}catch(Exception ex){
		                		
		                	}
		                }
		            })
		            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int whichButton) {
							
		                }
		            })
		            .show();
		    }
			
		});
		
		holder.btimport.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The path travels as the extra execlePath with result code 1, and finish hands
				// control back to whatever started the host activity for a result.
				Intent intent=new Intent(context,PaintTemplateActivity.class);
				intent.putExtra("execlePath", fileItemList.get(position).path);
				context.setResult(1, intent);
				context.finish();
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		public TextView fileName;
		public TextView fileSize;
		public Button btdelete;
		public Button btimport;
	}

	public interface FontListClick {
		public void click(int subscript);
	}
}
