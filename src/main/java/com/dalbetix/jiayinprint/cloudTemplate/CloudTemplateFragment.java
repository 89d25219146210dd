/*
 * Shows cloud template first-level categories in a left list and the templates of the selected
 * category in a child fragment on the right. onCreateView installs the right fragment and an
 * adapter over the shared listTemplateName list, then initData requests the categories. The
 * response is parsed on the callback thread and applied on the UI thread; the first entry is
 * selected and its id is passed to the right fragment. Tapping a left row moves the single
 * selected flag to that row, stores its id in oneLevelId and forwards the id. The floating button,
 * shown when ConstantClass.admin_count is above zero, opens NewTemplateActivity with the current
 * oneLevelId.
 */
package com.dalbetix.jiayinprint.cloudTemplate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetix.jiayinprint.DataItem.CloudTemplateLeftItem;
import com.dalbetix.jiayinprint.DataItem.CloudTemplateRightItem;
import com.dalbetix.jiayinprint.DataItem.TemplateOneLevel;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.RPbTemplateOneLevelClass;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentCloudTemplateBinding;
import com.dalbetix.jiayinprint.fragment.CloudTemplateRightFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CloudTemplateFragment extends Fragment {

    private FragmentCloudTemplateBinding binding;
    /**
     * This list is shared by reference with the left adapter. Its contents are replaced in place
     * (clear, then addAll), so the adapter keeps reading the same list object.
     */
    private    List<CloudTemplateLeftItem> listTemplateName = new ArrayList<>();
    /**
     * Reads the list it was given on every bind. Callers change that list and then call
     * notifyDataSetChanged.
     */
    public static class CloudTemplateLeftRecyclerViewAdapter
            extends RecyclerView.Adapter<CloudTemplateLeftRecyclerViewAdapter.ViewHolder> {

        private final List<CloudTemplateLeftItem> mlist;
        private final OnCloudTemplateItemClickListener mOnClickListener;

        CloudTemplateLeftRecyclerViewAdapter(List<CloudTemplateLeftItem> items,OnCloudTemplateItemClickListener mOnClickListener) {
            mlist = items;
            this.mOnClickListener = mOnClickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cloud_left_list_content, parent, false);
            return new ViewHolder(view);
        }
        public interface  OnCloudTemplateItemClickListener{
            public void  onItemClick(int  position);
        }
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.textViewName.setText(mlist.get(position).getName());
            // A true status, which the tap handler gives to the chosen category, gets the
            // unselected_template_home1 background with black text. A false status gets
            // selected_template_home with white text.
            if(mlist.get(position).getStatus()){
                holder.itemView.setBackgroundResource(R.drawable.unselected_template_home1);
                holder.textViewName.setTextColor(Color.BLACK);
            }else{
                holder.itemView.setBackgroundResource(R.drawable.selected_template_home);
                holder.textViewName.setTextColor(Color.WHITE);
            }
            holder.textViewName.setText(mlist.get(position).getName());
            // 绑定View的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. notifyDataSetChanged rebinds
                    // every row, so the position stays current after the data changes.
                    mOnClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView textViewName;

            ViewHolder(View view) {
                super(view);
                textViewName = view.findViewById(R.id.textview_name);
            }
        }
    }
    private CloudTemplateLeftRecyclerViewAdapter   cloudTemplateLeftRecyclerViewAdapter;
    private CloudTemplateRightFragment             cloudTemplateRightFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCloudTemplateBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        RecyclerView recyclerViewList=binding.recyclerViewList;

        // The right fragment is created before the tap listener and initData exist, because both
        // of them call it.
        cloudTemplateRightFragment=new CloudTemplateRightFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.item_detail_nav_container, cloudTemplateRightFragment).commit();
        CloudTemplateLeftRecyclerViewAdapter.OnCloudTemplateItemClickListener           leftlistener = new CloudTemplateLeftRecyclerViewAdapter.OnCloudTemplateItemClickListener() {
            @Override
            public void onItemClick(int  position) {
                 // Clearing every flag first keeps exactly one category selected. Tapping position
                 // 2 of 4 leaves only index 2 true.
                 for(int  i=0;i<listTemplateName.size();i++){
                        listTemplateName.get(i).setSatus(false);
                 }
                listTemplateName.get(position).setSatus(true);
                cloudTemplateLeftRecyclerViewAdapter.notifyDataSetChanged();
                oneLevelId=listTemplateName.get(position).getId();
                cloudTemplateRightFragment.OnLeftFragmentClick(oneLevelId);
            }
        };
        cloudTemplateLeftRecyclerViewAdapter=new CloudTemplateLeftRecyclerViewAdapter(listTemplateName,leftlistener);
        recyclerViewList.setAdapter(cloudTemplateLeftRecyclerViewAdapter);
        binding.serchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                newText.trim();
                return false;
            }
        });

        binding.fbdateupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // oneLevelId is read at tap time, so it is null until a response or a tap has set
                // it.
                Intent  intent=new Intent(CloudTemplateFragment.this.getContext(), NewTemplateActivity.class);
                 intent.putExtra("oneLevelId",oneLevelId);
                startActivity(intent);
            }
        });
        // Visibility is decided once, when the view is created. A later change to admin_count does
        // not affect this view.
        if(ConstantClass.admin_count>0) {
            binding.fbdateupdate.setVisibility(View.VISIBLE);
        }
        initData();
        return root;
    }

    /**
     * Id of the currently selected category. It is written on the callback thread for the first
     * entry and on the UI thread on taps.
     */
    private String  oneLevelId;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is no longer referenced; binding must not be
        // used after this.
        binding = null;
    }
    private List<CloudTemplateRightItem>    CloudTemplateRightItemList=new ArrayList<>();
    private  void  initData(){
        OkHttp3Handle handle=new OkHttp3Handle();
        HashMap<String, String>  hashMap=new HashMap<>();
        hashMap.put("method","template.get.one.level");
        // Both callbacks go through runOnUiThread before they touch views or the adapter.
        handle.nonSyncPost(hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                   // The fragment may already be detached when the request fails, so a null
                   // activity means no toast is shown.
                   final Activity activity=getActivity();
                   if(activity==null){
                       return;
                   }
                   activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any exception while parsing or filling is swallowed, and the list keeps its
                // previous entries.
                try {
                    // The body is read once as a string and then closed; data holds the category
                    // entries.
                    RPbTemplateOneLevelClass   rPbTemplateOneLevelClass= JsonConvert.fromJson(response.body().string(),RPbTemplateOneLevelClass.class);
                    response.body().close();
                    ArrayList<TemplateOneLevel>  list=rPbTemplateOneLevelClass.data;
                    // Entries are built in a separate list and moved into listTemplateName only on
                    // the UI thread, so the adapter never sees a half-filled list from the
                    // callback thread.
                    final List<CloudTemplateLeftItem> newItems=new ArrayList<>();
                    if(list.size()>0){
                         for(int   i=0;i<list.size();i++){
                              CloudTemplateLeftItem   cloudTemplateLeftItem=new CloudTemplateLeftItem();

                              cloudTemplateLeftItem.setName(list.get(i).name);
                              // The first entry starts selected, and its id is sent to the right
                              // fragment so that fragment loads without a tap.
                              if(i==0){
                                  cloudTemplateLeftItem.setSatus(true);
                                  oneLevelId=list.get(i).id;
                                  getActivity().runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          cloudTemplateRightFragment.OnLeftFragmentClick(oneLevelId);
                                      }
                                  });
                              }else{
                               cloudTemplateLeftItem.setSatus(false);
                              }
                              cloudTemplateLeftItem.setId(list.get(i).id);
                              newItems.add(cloudTemplateLeftItem);
                          }
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty result keeps the previous categories instead of clearing
                            // the list.
                            if(!newItems.isEmpty()){
                                listTemplateName.clear();
                                listTemplateName.addAll(newItems);
                            }
                            cloudTemplateLeftRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });

                }catch (Exception e){

                }
            }
        },"https://www.print-service.example:8088/WxHander.ashx");
    }
}
