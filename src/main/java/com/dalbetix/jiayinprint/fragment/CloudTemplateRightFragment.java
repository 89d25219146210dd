/*
 * Shows a paged list of cloud templates for one category id supplied by the caller, and opens the
 * detail screen for a tapped row. OnLeftFragmentClick stores the id and posts a request for page
 * 1. On response, it builds one row per returned template (background bitmap, template data from
 * its content path, rendered preview) and then replaces the list contents on the UI thread.
 * Reaching the last row while scrolling requests the next page for the same id while currentPage
 * is below totalPage, and isLoad keeps the scroll path from starting a second page request while
 * one is pending. currentPage, totalPage, rightId and isLoad are shared by the scroll listener,
 * both network callbacks and the UI-thread runnables. onCreateView must run before
 * OnLeftFragmentClick, because the latter uses the progress dialog created there.
 */
package com.dalbetix.jiayinprint.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalbetix.jiayinprint.DataItem.CloudTemplateRightItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplateTwoLevel;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.HomePrintOpearate;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.UtilTools.RPbTemplateTwoLevelClass;
import com.dalbetix.jiayinprint.activity.TemplateDetailActivity;
import com.dalbetix.jiayinprint.adapter.CloudRightTemplateAdapter;
import com.dalbetix.jiayinprint.adapter.HomeTemplateAdapter;
import com.dalbetix.jiayinprint.databinding.FragmentCloudRightListBinding;
import com.dalbetix.jiayinprint.home.HomeTemplateItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CloudTemplateRightFragment extends Fragment {
    private  HomeTemplateAdapter homeTemplateAdapter;
    private List<HomeTemplateItem> homeTemplateItemList;
    private CloudRightTemplateAdapter CloudTemplateRightAdapter;
    /**
     * Backing list of the adapter. It is only modified inside runOnUiThread runnables, while the
     * ChangeSelect handler reads rows from it by position.
     */
    private List<CloudTemplateRightItem> CloudTemplateRightItemList = new ArrayList<>();
    private FragmentCloudRightListBinding fragmentCloudRightListBinding;
    /**
     * currentPage is the last page added to the list (counting from 1), and totalPage is the count
     * the server reported. Both start at 1, so scroll paging stays off until a response reports
     * more than one page.
     */
    private int currentPage,totalPage;
    /**
     * True while a scroll-triggered page request is pending.
     */
    private boolean isLoad;
    /**
     * Category id of the list currently shown. It stays empty until OnLeftFragmentClick sets it,
     * and while empty it blocks scroll paging.
     */
    private String rightId;
    private ProgressDialog progressDialog;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        fragmentCloudRightListBinding = FragmentCloudRightListBinding.inflate(inflater, container, false);
        View root = fragmentCloudRightListBinding.getRoot();
        ListView listViewCloudRight = fragmentCloudRightListBinding.listViewCloudRight;
        // The dialog is shown for every request and cannot be cancelled by the user, so it stays
        // up until a callback dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在获取数据...");
        progressDialog.setTitle("云模板");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        currentPage = 1;
        totalPage =1;
        rightId = "";
        isLoad = false;
        // The adapter calls ChangeSelect with a row position. The handler rebuilds a
        // TemplatePropertyItem from that row and hands it to TemplateDetailActivity.
        CloudTemplateRightAdapter = new CloudRightTemplateAdapter(CloudTemplateRightItemList, getContext(), new CloudRightTemplateAdapter.ChangeHomeTeSelect() {
            @Override
            public void ChangeSelect(int position) {
                CloudTemplateRightItem curItem = CloudTemplateRightItemList.get(position);
                TemplatePropertyItem item =  new TemplatePropertyItem();
                item.setName(curItem.getName());
                // Recovers the size and direction from the describe text built in the response
                // handlers. For example, a template 40 wide and 30 high at 90 produces "40x30
                // 90度", which gives length 40, height 30 and print direction 90.
                String pattern = "(\\d+)x(\\d+)\\s+(\\d+)度";
                // 创建 Pattern 对象
                Pattern r = Pattern.compile(pattern);
                String input = curItem.getDescribe();
                // 现在创建 matcher 对象
                Matcher m = r.matcher(input);
                // find is used rather than matches, so extra text around the pattern is tolerated.
                // If nothing matches, this handler sets no size or direction on the item.
                if (m.find( )) {
                    item.setLenght(Integer.parseInt( m.group(1)));
                    item.setHeight(Integer.parseInt( m.group(2)));
                    item.setPrintDirect(Integer.parseInt( m.group(3)));
                }
                item.setTemplatePath("");
                // The template path is left empty, and the background path is whatever
                // PictureConvertBitmap returns for the row's stored background bitmap.
                item.setBackgroudPath(PictureConvertBitmap.BitmapConvertPicture(curItem.getBackgroundBitmap(),"backgroud"));
                item.setContent(curItem.getContent());
                item.setInfoID(curItem.getInfoID());

                Intent intent = new Intent(getActivity(), TemplateDetailActivity.class);
                // putExtra only accepts this object because TemplatePropertyItem is Parcelable or
                // Serializable.
                intent.putExtra("TemplatePropertyItem",item);
                startActivity(intent);
            }
        });
        listViewCloudRight.setAdapter(CloudTemplateRightAdapter);
        listViewCloudRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //ListView滑动监听事件
        listViewCloudRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
               // 判断滚到底部
                if(absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // Example: with totalPage 3 and currentPage 1, reaching the bottom requests
                    // page 2; at currentPage 3 nothing more is requested.
                    if(currentPage < totalPage &&  !rightId.equalsIgnoreCase("")) {
                        if (!isLoad) {
                            // Set before the request and cleared in the failure path, the error
                            // path and the UI-thread completion, so repeated scroll events at the
                            // bottom do not send a second request while this one is pending.
                            isLoad = true;
                            progressDialog.show();
                            // The page number is advanced before the request and decremented again
                            // on failure or on an error while building rows, so a failed page is
                            // requested again the next time the bottom is reached.
                            currentPage += 1;
                            OkHttp3Handle handle = new OkHttp3Handle();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("method", "template.get.two.level");
                            params.put("currentPage", Integer.toString(currentPage));
                            params.put("perSize", "12");
                            params.put("oneLevelId", rightId);
                            // Records the category this page belongs to. If OnLeftFragmentClick
                            // changes rightId before the response arrives, the page is dropped
                            // instead of being appended to the new category's list.
                            final String pageId = rightId;
                            handle.nonSyncPost(params, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    progressDialog.dismiss();
                                    currentPage -= 1;
                                    isLoad = false;
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    try {
                                        RPbTemplateTwoLevelClass rpttlc = JsonConvert.fromJson(response.body().string(), RPbTemplateTwoLevelClass.class);
                                        response.body().close();
                                        // totalPage is refreshed from each page response, so the
                                        // server's latest count decides whether further pages are
                                        // requested.
                                        totalPage = rpttlc.totalPage;
                                        ArrayList<TemplateTwoLevel> itemData = rpttlc.data;
                                        final List<CloudTemplateRightItem> pageItems = new ArrayList<>();
                                        for (int i = 0; i < itemData.size(); i++) {
                                            TemplateTwoLevel item = itemData.get(i);
                                            CloudTemplateRightItem CloudTemplateRightItem = new CloudTemplateRightItem();
                                            CloudTemplateRightItem.setDescribe(item.width + "x" + item.height + "  " + item.printerDirecttion + "度");
                                            CloudTemplateRightItem.setName(item.name);
                                            // Each row combines the bitmap obtained from the
                                            // background URL with the template data read from the
                                            // content path into a preview rendered by
                                            // HomePrintOpearate. The row also keeps the background
                                            // bitmap and content path for the detail screen.
                                            String backgroudName = "https://cloud-template.example:8088" + item.backgroud;
                                            Bitmap backgroundBitmap = PictureConvertBitmap.urlToBitMap(backgroudName);
                                            TemplatePrintPropertyItem templatePrintPropertyItem = new TemplatePrintPropertyItem();
                                            FileHandle.getTemplatePrintPropertyItemByUrlPath("https://cloud-template.example:8088" + item.contentXml, templatePrintPropertyItem, getActivity());
                                            templatePrintPropertyItem.setBackgroudPath(backgroudName);
                                            HomePrintOpearate printOpearate = new HomePrintOpearate();
                                            printOpearate.initData(templatePrintPropertyItem, backgroundBitmap);
                                            printOpearate.refreshCanvas(true);
                                            CloudTemplateRightItem.setBitmap(printOpearate.getmBitmap());
                                            CloudTemplateRightItem.setInfoID(item.id);
                                            CloudTemplateRightItem.setContent(item.contentXml);
                                            CloudTemplateRightItem.setBackgroundBitmap(backgroundBitmap);
                                            pageItems.add(CloudTemplateRightItem);
                                        }
                                        // Only this UI-thread runnable touches the list and the
                                        // adapter. isLoad is cleared here even when the page is
                                        // dropped because the category changed.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (pageId.equals(rightId)) {
                                                        CloudTemplateRightItemList.addAll(pageItems);
                                                    }
                                                    CloudTemplateRightAdapter.notifyDataSetChanged();
                                                    progressDialog.dismiss();
                                                    isLoad = false;
                                                } catch (Exception ex) {

                                                }

                                            }
                                        });

                                    } catch (Exception ex) {
                                        // An error while parsing or building rows undoes the page
                                        // increment, so the same page is requested again on the
                                        // next bottom reach.
                                        progressDialog.dismiss();
                                        currentPage -= 1;
                                        isLoad = false;
                                    }
                                }

                            }, "https://cloud-template.example:8088/WxHander.ashx");
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        return root;
    }

    /**
     * rightId is set before the request, so a scroll page still pending for the previous category
     * is discarded when it arrives.
     */
    public void OnLeftFragmentClick(String id)
    {
        progressDialog.show();
        rightId = id;
        OkHttp3Handle handle = new OkHttp3Handle();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "template.get.two.level");
        params.put("currentPage", "1");
        params.put("perSize", "12");
        params.put("oneLevelId", id);
        handle.nonSyncPost(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getActivity returns null once the fragment is detached, and without an activity
                // there is nothing to post the dismissal to, so it returns.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressDialog.dismiss();
                        }catch (Exception ex){

                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    RPbTemplateTwoLevelClass rpttlc= JsonConvert.fromJson(response.body().string(), RPbTemplateTwoLevelClass.class);
                    response.body().close();
                    // currentPage is reset only after a successful parse, so scroll paging
                    // continues from page 1 of the list that is about to replace the old one.
                    currentPage = 1;
                    totalPage = rpttlc.totalPage;
                    ArrayList<TemplateTwoLevel> itemData = rpttlc.data;
                    // Rows are collected here and swapped in on the UI thread, so a failed response
                    // leaves the old rows visible.
                    final List<CloudTemplateRightItem> newItems = new ArrayList<>();
                    for ( int i = 0; i <itemData.size(); i++) {
                        TemplateTwoLevel item = itemData.get(i);
                        CloudTemplateRightItem CloudTemplateRightItem = new CloudTemplateRightItem();
                        CloudTemplateRightItem.setDescribe(item.width +"x" +item.height+"  " +item.printerDirecttion+"度");
                        CloudTemplateRightItem.setName(item.name);
                        String backgroudName = "https://cloud-template.example:8088"+item.backgroud;
                        Bitmap backgroundBitmap = PictureConvertBitmap.urlToBitMap(backgroudName);
                        TemplatePrintPropertyItem templatePrintPropertyItem = new TemplatePrintPropertyItem();
                        FileHandle.getTemplatePrintPropertyItemByUrlPath("https://cloud-template.example:8088" +item.contentXml,templatePrintPropertyItem, getActivity());
                        templatePrintPropertyItem.setBackgroudPath(backgroudName);
                        HomePrintOpearate printOpearate = new HomePrintOpearate();
                        printOpearate.initData(templatePrintPropertyItem,backgroundBitmap);
                        printOpearate.refreshCanvas(true);
                        CloudTemplateRightItem.setBitmap(printOpearate.getmBitmap());
                        CloudTemplateRightItem.setInfoID(item.id);
                        CloudTemplateRightItem.setContent(item.contentXml);
                        CloudTemplateRightItem.setBackgroundBitmap(backgroundBitmap);
                        newItems.add(CloudTemplateRightItem);
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Clearing and adding in one runnable replaces all of the previous
                                // rows, including pages appended by scrolling.
                                CloudTemplateRightItemList.clear();
                                CloudTemplateRightItemList.addAll(newItems);
                                CloudTemplateRightAdapter.notifyDataSetChanged();
                            }catch (Exception ex){

                            }

                        }
                    });

                }catch (Exception ex){

                }
                // Reached after both the success path and the swallowed-error path, so the dialog
                // is dismissed either way as long as the fragment is still attached.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressDialog.dismiss();
                        }catch (Exception ex){

                        }
                    }
                });
            }

        },"https://cloud-template.example:8088/WxHander.ashx");
    }

    /**
     * Only the binding reference is dropped. The adapter, item list and dialog fields are kept by
     * the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentCloudRightListBinding = null;
    }

}
