/*
 * Shows the alignment toolbar of the template editor and passes its clicks to the hosting
 * activity. It wires the six alignment views to one TemplatePaintOnClick read from the fragment
 * arguments and keeps no state beyond the binding.
 */
package com.dalbetix.jiayinprint.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintAlignBinding;

public class TemplatePaintAlignFragment extends Fragment {
    FragmentTemplatePaintAlignBinding fragmentTemplatePaintAlignBinding;

    /**
     * Uses the same "onClickListener" argument key as the insert palette, so one listener type can
     * serve both fragments.
     */
    public static TemplatePaintAlignFragment newInstance(PaintTemplateActivity.TemplatePaintOnClick templatePaintOnClick) {
        TemplatePaintAlignFragment templatePaintAlignFragment = new TemplatePaintAlignFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("onClickListener", templatePaintOnClick);
        templatePaintAlignFragment.setArguments(bundle);
        return templatePaintAlignFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTemplatePaintAlignBinding = FragmentTemplatePaintAlignBinding.inflate(inflater,container,false);
        LinearLayout linearLayout = fragmentTemplatePaintAlignBinding.getRoot();
        intOnclick();
        return linearLayout;
    }

    /**
     * Must run after the binding is inflated, because it reads the six views from it.
     */
    private void intOnclick() {
        PaintTemplateActivity.TemplatePaintOnClick templatePaintOnClick = (PaintTemplateActivity.TemplatePaintOnClick) getArguments().getSerializable("onClickListener");
        fragmentTemplatePaintAlignBinding.btMiddleCenter.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintAlignBinding.btMiddleLeft.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintAlignBinding.btMiddleRight.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintAlignBinding.btHorizontal.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintAlignBinding.btTopAlign.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintAlignBinding.btBottomAlign.setOnClickListener(templatePaintOnClick);
    }
}
