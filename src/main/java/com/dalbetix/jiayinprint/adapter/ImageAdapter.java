package com.dalbetix.jiayinprint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Endless carousel over a fixed list of ImageViews: page n shows image n % size, so the pager can
 * keep moving forward. HomeFragment reduces the page position the same way for its dots.
 */
public class ImageAdapter extends PagerAdapter {
    private ArrayList<ImageView> mList;

    public ImageAdapter(ArrayList<ImageView> list, Context context) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = mList.get(position % mList.size());
        // The same few views serve every page, so a view may still sit in this pager from an
        // earlier page, or in the pager of an earlier home view.
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Nothing is removed here: with few images the view of a page leaving one side may
        // already serve a page entering the other side. instantiateItem moves it when reused.
    }
}
