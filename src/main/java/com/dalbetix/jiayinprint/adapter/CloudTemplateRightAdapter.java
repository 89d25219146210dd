/*
 * Binds print records to rows showing a name, a width-by-height label and an image, with a print
 * button that reports the row's index to a PrintButtonClick callback. Row views are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.dalbetix.jiayinprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.DataItem.PrintRecodeItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;

import java.util.ArrayList;

public class CloudTemplateRightAdapter extends BaseAdapter {

	private ArrayList<PrintRecodeItem> mList;
	private Context mContext;
	private PrintButtonClick printButtonClick;

	public CloudTemplateRightAdapter(ArrayList<PrintRecodeItem> list,
			PrintButtonClick printButtonClick, Context context) {

		mList = list;
		mContext = context;
		this.printButtonClick = printButtonClick;
	}

	@Override
	public int getCount() {
		return mList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// 优化
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.template_print_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.label_image);
			holder.nameTextView = (TextView) convertView
					.findViewById(R.id.label_name);
			holder.descTextView = (TextView) convertView
					.findViewById(R.id.label_desc);
			holder.printButton = (Button) convertView
					.findViewById(R.id.print_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameTextView.setText(mList.get(position).name);
		// Shows width, a literal x, then height, so 50 and 30 give "50x30".
		holder.descTextView.setText(mList.get(position).width + "x"
				+ mList.get(position).height);
		// The image comes from PictureConvertBitmap.GetLocalOrNetBitmap with
		// ConstantClass.ROOT_PATH prefixed to the record's imageSrc, and it is fetched inside
		// getView on every bind, whether the row is new or recycled.
		holder.imageView.setImageBitmap(PictureConvertBitmap
				.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH
						+ mList.get(position).imageSrc));

		// A new listener is set on each bind because a recycled row must report its current
		// position, not the one it was first built for.
		holder.printButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				printButtonClick.click(position);
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		public ImageView imageView;
		public TextView descTextView;
		public TextView nameTextView;
		public Button printButton;
	}

	public interface PrintButtonClick {
		public void click(int subscript);
	}
}
