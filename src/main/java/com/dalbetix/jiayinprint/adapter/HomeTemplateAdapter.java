/*
 * Lays template items out two per list row: row r shows items 2r and 2r+1, and the right slot is
 * hidden on the last row when the list length is odd. A tap on either slot ends in ChangeSelect on
 * the callback with a flat item index. A message with what equal to 1 posted to the public handler
 * also ends in ChangeSelect. The caller then updates the selection state and refreshes the list.
 */
package com.dalbetix.jiayinprint.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.home.HomeTemplateItem;
import com.dalbetix.jiayinprint.view.HomeTemplateItemView;

import java.util.List;

public class HomeTemplateAdapter extends BaseAdapter {
    Context mContext;
    List<HomeTemplateItem> mList;
    public HomeTemplateAdapter(List<HomeTemplateItem> list, Context context,ChangeHomeTeSelect  changeHomeTeSelect) {
        mList = list;
        mContext = context;
        this.changeHomeTeSelect=changeHomeTeSelect;
    }
    private ChangeHomeTeSelect  changeHomeTeSelect;
    public interface  ChangeHomeTeSelect{
           public         void ChangeSelect(int  number);

    }

    @Override
    public int getCount() {
        // Rounds up, so 5 items give 3 rows, and the last row holds only item 4.
        int    count=mList.size();
        if(count%2==0){
            return   count/2;
        }else{
            return  count/2+1;
        }
    }


    public final class ViewHolder {
        public HomeTemplateItemView homeTemplateItemView1;
        public HomeTemplateItemView homeTemplateItemView2;
    }

    @Override
    public Object getItem(int position) {

        // Returns only the left item of the row, at index position * 2.
        return mList.get(position*2);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(final int position,  View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.home_template_item, null);


            holder.homeTemplateItemView1=(HomeTemplateItemView) convertView.findViewById(R.id.homeTemplateItemView1);

            holder.homeTemplateItemView2=(HomeTemplateItemView) convertView.findViewById(R.id.homeTemplateItemView2);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        holder.homeTemplateItemView1.setDescStr(mList.get(position*2).getDescribe());
        holder.homeTemplateItemView1.setNameStr(mList.get(position*2).getName());
        holder.homeTemplateItemView1.setImageScrStr(mList.get(position*2).getImageSrc());
        holder.homeTemplateItemView1.setIsSelected(mList.get(position*2).getStatus());
        // True only on the last row of an odd-length list. With 5 items, row 2 gives 2*2+1 == 5.
        if(position*2+1==mList.size()){
            holder.homeTemplateItemView2.setVisibility(View.GONE);
        }else{
            holder.homeTemplateItemView2.setVisibility(View.VISIBLE);
            holder.homeTemplateItemView2.setDescStr(mList.get(position*2+1).getDescribe());
            holder.homeTemplateItemView2.setNameStr(mList.get(position*2+1).getName());
            holder.homeTemplateItemView2.setImageScrStr(mList.get(position*2+1).getImageSrc());
            holder.homeTemplateItemView2.setIsSelected(mList.get(position*2+1).getStatus());
        }
        holder.homeTemplateItemView1.setHomeTemplateItemViewClicked(new HomeTemplateItemViewClicked(position*2));
        // The right slot gets a listener even when it is hidden, but a GONE view does not receive
        // touches.
        holder.homeTemplateItemView2.setHomeTemplateItemViewClicked(new HomeTemplateItemViewClicked(position*2+1));
        return convertView;
    }

    /**
     * Holds the flat item index for one slot and passes it to ChangeSelect on a tap.
     */
    private class    HomeTemplateItemViewClicked  implements  HomeTemplateItemView.HomeTemplateItemViewClickedBase{


        public HomeTemplateItemViewClicked(int  position){
            this.position=position;
        }
        int   position=0;
        @Override
        public void homeTemplateItemViewClicked() {
            changeHomeTeSelect.ChangeSelect(position);
        }
    }
    /**
     * Lets other code request a selection by sending what 1 with the item index in arg1; any other
     * what value is ignored. It is built without a Looper argument, so it runs on the looper of
     * the thread that constructs the adapter.
     */
    public  Handler          handler   = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                   changeHomeTeSelect.ChangeSelect(msg.arg1);
            }
        }
    };




}
