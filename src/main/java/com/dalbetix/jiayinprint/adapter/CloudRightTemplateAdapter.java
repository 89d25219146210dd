/*
 * Lays out cloud templates two per row for a list view, filling each row's pair of
 * HomeTemplateItemView widgets from consecutive entries of the shared list. A tap on either
 * widget, or a message with what equal to 1 posted to the public handler, reaches the
 * ChangeHomeTeSelect callback with the flat index of the chosen template, and the callback's owner
 * decides what selection means. Each bind clears the selected flag on both widgets, so any
 * highlighting is up to that owner.
 */
package com.dalbetix.jiayinprint.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbetix.jiayinprint.DataItem.CloudTemplateRightItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.view.HomeTemplateItemView;

import java.util.List;

public class CloudRightTemplateAdapter extends BaseAdapter {

	private List<CloudTemplateRightItem> mList;
	private Context mContext;
	private ChangeHomeTeSelect changeHomeTeSelect;
	/**
	 * Built with no Looper argument, so it runs on the thread that creates the adapter; a message
	 * with what 1 passes arg1 as the template index to ChangeSelect, and any other message is
	 * ignored.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				int arg1 = msg.arg1;
				changeHomeTeSelect.ChangeSelect(arg1);
				break;
			default:
				break;
			}
		}
	};

	public CloudRightTemplateAdapter(List<CloudTemplateRightItem> list,
			Context context, ChangeHomeTeSelect changeHomeTeSelect) {

		mList = list;
		mContext = context;
		this.changeHomeTeSelect = changeHomeTeSelect;
	}

	// 每行显示两个模版
	@Override
	public int getCount() {

		// Rounds up: 4 templates give 2 rows, 5 give 3, with the last row half full.
		if (mList.size() % 2 == 0)
			return mList.size() / 2;
		return mList.size() / 2 + 1;
	}

	@Override
	public Object getItem(int position) {

		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// 优化
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.home_template_item, null);
			holder.homeTemplateItemView1 = (HomeTemplateItemView) convertView
					.findViewById(R.id.homeTemplateItemView1);
			holder.homeTemplateItemView2 = (HomeTemplateItemView) convertView
					.findViewById(R.id.homeTemplateItemView2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Row p shows entry 2p on the left and entry 2p+1 on the right.
		holder.homeTemplateItemView1.setDescStr(mList.get(position * 2)
				.getDescribe());
		holder.homeTemplateItemView1.setNameStr(mList.get(position * 2)
				.getName());
		holder.homeTemplateItemView1.setIsSelected(false);
		holder.homeTemplateItemView1.setImageBimp(mList.get(position * 2)
				.getBitmap());
		// With 5 templates, row 2 has its left at index 4 and 2*2+1 equals 5, the size, so the
		// right widget is hidden; a recycled row gets it back through the else branch.
		if (position * 2 + 1 == mList.size()) {
			holder.homeTemplateItemView2.setVisibility(View.GONE);
		} else {
			holder.homeTemplateItemView2.setVisibility(View.VISIBLE);
			holder.homeTemplateItemView2.setDescStr(mList.get(position * 2 + 1)
					.getDescribe());
			holder.homeTemplateItemView2.setNameStr(mList.get(position * 2 + 1)
					.getName());
			holder.homeTemplateItemView2.setIsSelected(false);
			holder.homeTemplateItemView2.setImageBimp(mList
					.get(position * 2 + 1).getBitmap());
		}
		// Listeners are replaced on every bind so a recycled row reports the flat indices of the
		// templates it now shows.
		holder.homeTemplateItemView1
				.setHomeTemplateItemViewClicked(new HomeTemplateItemViewClicked(
						position * 2));
		holder.homeTemplateItemView2
				.setHomeTemplateItemViewClicked(new HomeTemplateItemViewClicked(
						position * 2 + 1));

		return convertView;
	}

	public final class ViewHolder {
		public HomeTemplateItemView homeTemplateItemView1;
		public HomeTemplateItemView homeTemplateItemView2;
	}

	private class HomeTemplateItemViewClicked implements
			HomeTemplateItemView.HomeTemplateItemViewClickedBase {
		int position = 0;

		public HomeTemplateItemViewClicked(int pos) {
			position = pos;
		}

		@Override
		public void homeTemplateItemViewClicked() {

			changeHomeTeSelect.ChangeSelect(position);
		}

	}

	public interface ChangeHomeTeSelect {
		public void ChangeSelect(int subscript);
	}
}
