/*
 * Lists devices by Bluetooth name, each with a button that shows whether it is connected. A tap on
 * a connected device only shows a toast saying it is already connected; a tap on any other device
 * goes to the DeviceConnect callback with the row index, which is left to start the connection.
 */
package com.dalbetix.jiayinprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.R;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {

	Activity con = null;
	private ArrayList<DeviceItem> deivceList;
	private LayoutInflater mInflater;
	private DeviceConnect deviceConnect;

	public DeviceListAdapter(Activity context, ArrayList<DeviceItem> list,
			DeviceConnect deviceConnect) {
		con = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		deivceList = list;
		this.deviceConnect = deviceConnect;
	}

	@Override
	public int getCount() {

		return deivceList.size();
	}

	@Override
	public Object getItem(int position) {
		return deivceList.get(position);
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
			convertView = mInflater.inflate(R.layout.bluetooth_item, null);
			holder = new ViewHolder();
			holder.bluetoothName = (TextView) convertView
					.findViewById(R.id.bluetoothname);
			holder.bluetoothnameButton = (Button) convertView
					.findViewById(R.id.bluetoothnameButton);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bluetoothName.setText(deivceList.get(position).getBluetoothName());
		// Both branches set text and color, so a recycled view never keeps the state of the device
		// it showed before; the labels read connected and not connected.
		if (deivceList.get(position).getIsConnect()) {
			holder.bluetoothnameButton.setTextColor(Color.parseColor("#ffff6400"));
			holder.bluetoothnameButton.setText("已连接");
		} else {
			holder.bluetoothnameButton.setTextColor(Color.parseColor("#ffd8d8d8"));
			holder.bluetoothnameButton.setText("未连接");
		}
		// The connected flag is read again at tap time instead of being captured at bind, so the
		// tap is routed by the device's flag as it is when the user taps.
		holder.bluetoothnameButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (deivceList.get(position).getIsConnect()) {
					Toast.makeText(con, "该设备已连接", Toast.LENGTH_SHORT).show();
				} else {
					//连接
					deviceConnect.ChangeSelect(position);
				}
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		public TextView bluetoothName;
		public Button bluetoothnameButton;
	}

	public interface DeviceConnect {
		public void ChangeSelect(int subscript);
	}
}
