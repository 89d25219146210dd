/*
 * Builds the home screen: it loads template XML files from storage into a searchable list, rotates
 * four asset banner images in a ViewPager with indicator dots, and offers edit, print and delete
 * actions on the selected template through a bottom panel. homeTemplateItemListAll keeps every
 * loaded template, while homeTemplateItemList is the filtered subset the adapter shows. The search
 * listener refills that subset in place and then notifies the adapter. When the adapter reports a
 * selection, the index is stored in selectPostion and the panel is shown; the panel actions then
 * index the filtered list with it. Banner auto-advance is driven by Handler message 0 posted with
 * a 4000 ms delay, and onDestroyView cancels it.
 */
package com.dalbetix.jiayinprint.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.XmlFileHandle;
import com.dalbetix.jiayinprint.UtilTools.Print.PrintHandlle;
import com.dalbetix.jiayinprint.activity.Instructions;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.activity.PrintRecordActivity;
import com.dalbetix.jiayinprint.adapter.HomeTemplateAdapter;
import com.dalbetix.jiayinprint.adapter.ImageAdapter;
import com.dalbetix.jiayinprint.databinding.FragmentHomeBinding;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private FragmentHomeBinding binding;
    /**
     * The list object handed to the adapter; it is never reassigned after initData, only cleared
     * and refilled, so the adapter's reference stays valid.
     */
    private List<HomeTemplateItem> homeTemplateItemList;
    /**
     * Every template read by initData; the search filter rebuilds the shown list from it, and
     * deletion removes the item from both lists.
     */
    private List<HomeTemplateItem> homeTemplateItemListAll;
    private HomeTemplateAdapter homeTemplateAdapter;
    /**
     * Index into homeTemplateItemList, not into the full list, so it is only meaningful while the
     * bottom panel is open; the search listener hides the panel because filtering shifts
     * positions.
     */
    private int selectPostion;

    /**
     * Banner views; their count also sets the number of indicator dots and the modulus used in
     * onPageScrolled.
     */
    private ArrayList<ImageView> mList = new ArrayList<ImageView>();
    private ImageAdapter imageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // initData must run after inflation because it touches binding views, and before the
        // adapter is built because it creates the list the adapter receives.
        initData();

        binding.serchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Trimming makes a whitespace-only query act like an empty one and restore the
                // full list.
                String text=s.trim();
                // The shown list is about to be refilled, so the panel's selected index no longer
                // applies and the panel is dismissed.
                binding.layHomeBottom.setVisibility(View.GONE);
                // An empty query copies every item back in its loaded order.
                if(text.equals(""))
                {
                    homeTemplateItemList.clear();
                    for(int i=0;i<homeTemplateItemListAll.size();i++)
                    {
                        homeTemplateItemList.add(homeTemplateItemListAll.get(i));
                    }
                    homeTemplateAdapter.notifyDataSetChanged();

                    // With nothing to show, the empty-state view replaces the list.
                    if(homeTemplateItemList.size()<1)
                    {
                        binding.linearHomeAddShow.setVisibility(View.VISIBLE);
                        binding.listViewHome.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.linearHomeAddShow.setVisibility(View.GONE);
                        binding.listViewHome.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    homeTemplateItemList.clear();

                    for(int i=0;i<homeTemplateItemListAll.size();i++)
                    {
                        HomeTemplateItem item=homeTemplateItemListAll.get(i);

                        // Case-sensitive substring match: the query "Box" matches "ShoeBox" but
                        // not "box".
                        boolean yes=item.getName().contains(text);

                        if(yes)
                            homeTemplateItemList.add(item);
                    }
                    homeTemplateAdapter.notifyDataSetChanged();

                    if(homeTemplateItemList.size()<1)
                    {
                        binding.linearHomeAddShow.setVisibility(View.VISIBLE);
                        binding.listViewHome.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.linearHomeAddShow.setVisibility(View.GONE);
                        binding.listViewHome.setVisibility(View.VISIBLE);
                    }
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        homeTemplateAdapter = new HomeTemplateAdapter(homeTemplateItemList, getContext(),
                new HomeTemplateAdapter.ChangeHomeTeSelect() {
            @Override
            public void ChangeSelect(int postion) {
                String name =homeTemplateItemList.get(postion).getName();
                // Every item's status is cleared first so exactly one item ends up marked as
                // selected.
                for (HomeTemplateItem item:homeTemplateItemList) {

                    item.setStatus(false);
                }
                homeTemplateItemList.get(postion).setStatus(true);
                homeTemplateAdapter.notifyDataSetChanged();

                binding.layHomeBottom.setVisibility(View.VISIBLE);
                binding.labelModuleName.setText(homeTemplateItemList.get(postion).getName());
                binding.labelModuledes.setText(homeTemplateItemList.get(postion).getDescribe());

                // The stored position is relative to the list as currently filtered.
                selectPostion=postion;
            }
        });
        binding.listViewHome.setAdapter(homeTemplateAdapter);
        binding.linEdit.setOnClickListener(this);
        binding.linPrint.setOnClickListener(this);
        binding.linShanChu.setOnClickListener(this);
        binding.layHomeBottom.setOnClickListener(this);

        // Set before the banners load, because initHomeShowPicListData posts the first
        // auto-advance message.
        isRunning = true;
        try {
            // A failure while loading banners is only logged, so the template list still works
            // without the slideshow.
            initHomeShowPicListData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Any pending advance is dropped and a fresh 4000 ms delay posted, so a manual
                // swipe restarts the countdown instead of adding a second timer.
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                isRunning = true;
                handler.sendEmptyMessageDelayed(0, 4000);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    // Maps the adapter position onto the banner images: with 4 images, position 6
                    // gives dot 2. The negative check adds the size back. If mList is empty, the
                    // modulo throws ArithmeticException, which the empty catch absorbs.
                    position = position % mList.size();
                    if (position < 0) {
                        position = position + mList.size();
                    }
                    swichHomePoint(position);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any scroll state change clears isRunning, so handleMessage stops reposting; the
                // loop continues because the page change it causes fires onPageSelected, which
                // posts again. State 1 is ViewPager.SCROLL_STATE_DRAGGING, and while dragging any
                // pending advance is removed.
                isRunning = false;
                if (1 == state) {
                    if (handler.hasMessages(0)) {
                        handler.removeMessages(0);
                    }
                }
            }
        });

        binding.linearLayoutTemplateItem3.setOnClickListener(this);
        binding.linearLayoutTemplateItem4.setOnClickListener(this);
        binding.linearLayoutNewAdd.setOnClickListener(this);
        binding.linearLayoutNewAdd.setOnClickListener(this);

        return root;
    }

    /**
     * Read by handleMessage to decide whether to post the next advance itself.
     */
    private boolean isRunning = false;
    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the fragment; each message 0 moves the pager forward one page.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            int currentItem = binding.viewpager.getCurrentItem() + 1;
            binding.viewpager.setCurrentItem(currentItem);
            if (isRunning) {
                handler.sendEmptyMessageDelayed(0, 4000);
            }
        }

        ;
    };

    private void initHomeShowPicListData() {
        // Needs an attached activity for the assets and the ImageView context.
        AssetManager am = getActivity().getAssets();
        try {

            mList.clear();
            // Loads home_pic_1.png through home_pic_4.png in that order; try-with-resources closes
            // each stream. Any exception ends the whole method, so no adapter is set and no timer
            // starts.
            for (int i = 1; i < 5; i++) {
                ImageView iv = new ImageView(getActivity());
                try (InputStream in = am.open("home_pic_" + i + ".png")) {
                    iv.setImageBitmap(BitmapFactory.decodeStream(in));
                }
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                mList.add(iv);
            }

            // The dots are built only after mList is filled, because their count comes from it.
            initHomePoint();

            imageAdapter = new ImageAdapter(mList, getActivity());

            binding.viewpager.setAdapter(imageAdapter);

            // Starts the first auto-advance; later ones come from onPageSelected or handleMessage.
            handler.sendEmptyMessageDelayed(0, 4000);
        } catch (Exception e) {
        }
    }

    private void initHomePoint() {
        try {
            LinearLayout group = binding.pointgroup;
            group.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                ImageView image = new ImageView(getActivity());
                // The selector state is inverted here: the current page's dot is set not selected
                // and all others selected, and the drawable decides how each state looks.
                image.setImageResource(R.drawable.pageview_home_selector);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        20, 20);
                if (i > 0) {
                    params.leftMargin = 20;
                }
                if (i == 0) {
                    image.setSelected(false);

                } else {
                    image.setSelected(true);
                }
                // Ids run from 100000001 upward so swichHomePoint can find dot j with the same
                // formula; the two must stay in step.
                int k = 100000001 + i;
                image.setId(k);
                image.setLayoutParams(params);
                group.addView(image);
            }
        } catch (Exception e) {
        }
    }

    private void swichHomePoint(int i) {
        try {
            LinearLayout group = binding.pointgroup;
            for (int j = 0; j < mList.size(); j++) {
                ImageView image = (ImageView) group.findViewById(100000001 + j);
                // Same inverted convention as initHomePoint: only the dot for page i is cleared.
                if (j == i) {
                    image.setSelected(false);
                } else {
                    image.setSelected(true);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After binding is nulled, removing message 0 and clearing isRunning stops the
        // auto-advance, which reads binding.
        binding = null;
        handler.removeMessages(0);
        isRunning = false;
    }

    private void initData() {

        homeTemplateItemList = new ArrayList<>();
        homeTemplateItemListAll = new ArrayList<>();
        //得到模板文件目录
        String rootPath = ConstantClass.ROOT_PATH + "/xml";
        //截至.xml文件
        File file = new File(rootPath);
        File[] glist = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if ((pathname.getName().toLowerCase(Locale.CHINA)).endsWith(".xml")) {
                    return true;
                }
                return false;
            }
        });

        // listFiles returns null when the directory is missing or unreadable; both lists then stay
        // empty and the empty-state view is shown.
        if (glist != null) {

            XmlFileHandle xmlFileHandle = new XmlFileHandle();
            for (int i = 0; i < glist.length; i++) {

                File temppFile = glist[i];

                // Files that yield null are skipped and never appear in either list.
                HomeTemplateItem homeTemplateItem = xmlFileHandle.XmlFileToHomeTemplateItem(temppFile);
                if (homeTemplateItem != null) {

                    // The same object goes into both lists, which lets deletion remove it from the
                    // full list by object rather than by index.
                    homeTemplateItemList.add(homeTemplateItem);
                    homeTemplateItemListAll.add(homeTemplateItem);
                }

            }

        }
        if(homeTemplateItemList.size()<1)
        {
            binding.linearHomeAddShow.setVisibility(View.VISIBLE);
            binding.listViewHome.setVisibility(View.GONE);
        }
        else
        {
            binding.linearHomeAddShow.setVisibility(View.GONE);
            binding.listViewHome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linearLayout_template_item3:
                OnClickPrintRecord();
                break;
            case R.id.linearLayout_template_item4:
                OnClickIntrusttion();
                break;
            case R.id.linearLayout_new_add:
                OnClickAddNew();
                break;
            case R.id.linEdit:
                OnClickBianJi();
                break;
            case R.id.linPrint:
                OnClickDaYin();
                break;
            case R.id.linShanChu:
                OnClickShanChu();
                break;
            // Tapping the panel itself dismisses it.
            case R.id.lay_home_bottom:
                binding.layHomeBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    private void OnClickPrintRecord() {
        Intent intent = new Intent(getContext(), PrintRecordActivity.class);
        startActivity(intent);
    }

    private void OnClickIntrusttion() {

        Intent intent = new Intent(getContext(), Instructions.class);
        startActivity(intent);
    }

    private void OnClickAddNew() {
        Intent intent = new Intent(getContext(), NewTemplateActivity.class);
        startActivity(intent);

    }

    private void OnClickBianJi() {
        // The full template properties are read from the selected file and passed to
        // PaintTemplateActivity under the "TemplatePropertyItem" extra.
        binding.layHomeBottom.setVisibility(View.GONE);
        String path = homeTemplateItemList.get(selectPostion).getFilePath();
        TemplatePropertyItem templatePropertyItem = new TemplatePropertyItem();
        FileHandle.getTemplateTemplatePropertyItemByPath(path, templatePropertyItem);
        Intent intent = new Intent(getActivity(), PaintTemplateActivity.class);
        intent.putExtra("TemplatePropertyItem", templatePropertyItem);
        startActivity(intent);
    }

    private void OnClickShanChu() {

        // Deletion happens only after the positive button is pressed; the negative button does
        // nothing but close the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("确定框")
                .setMessage("确定要删除该模板吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The file is deleted first; the item is then removed from the filtered
                        // list by index and from the full list by object, keeping the two
                        // consistent.
                        FileHandle.deleteTemplate(homeTemplateItemList.get(selectPostion).getFilePath());
                        binding.layHomeBottom.setVisibility(View.GONE);
                        // selectPostion is not reset, but the panel is already hidden, so it is
                        // not used again until the next selection.
                        HomeTemplateItem removed = homeTemplateItemList.remove(selectPostion);
                        homeTemplateItemListAll.remove(removed);
                        homeTemplateAdapter.notifyDataSetChanged();

                        if(homeTemplateItemList.size()<1)
                        {
                            binding.linearHomeAddShow.setVisibility(View.VISIBLE);
                            binding.listViewHome.setVisibility(View.GONE);
                        }
                        else
                        {
                            binding.linearHomeAddShow.setVisibility(View.GONE);
                            binding.listViewHome.setVisibility(View.VISIBLE);
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    private void OnClickDaYin() {

        // Print settings are loaded from the selected template's file and handed to PrintHandlle,
        // which performs the print.
        String path = homeTemplateItemList.get(selectPostion).getFilePath();
        TemplatePrintPropertyItem templatePrintPropertyItem = new TemplatePrintPropertyItem();
        FileHandle.getTemplatePrintPropertyItemByPath(path,templatePrintPropertyItem,getActivity());

        PrintHandlle handlle = new PrintHandlle(templatePrintPropertyItem, getActivity(), new PrintHandlle.PrintSucessInterface() {
            @Override
            public void isSucess(boolean ret) {
            }
            @Override
            public void setSvePath(String svePath) {
                // Stores the returned image path on the item at selectPostion as it stands when
                // the callback runs.
                HomeTemplateItem item=homeTemplateItemList.get(selectPostion);
                item.setImageScr(svePath);
            }
        });

        handlle.print();
    }

}
