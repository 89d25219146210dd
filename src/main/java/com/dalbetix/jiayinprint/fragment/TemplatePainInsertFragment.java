/*
 * Shows the palette of element types that can be inserted into a template. It wires a single
 * TemplatePaintOnClick, taken from the fragment arguments, to ten icon views and to the ten text
 * labels that go with them. The fragment keeps no state of its own; the shared listener does all
 * the click handling.
 */
package com.dalbetix.jiayinprint.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.databinding.FragmentTemplatePaintInsertBinding;

public class TemplatePainInsertFragment extends Fragment {
    private ImageView m_btn_BarCode, m_btn_text, m_btn_QRCode, m_btn_time, m_btn_pic;
    private ImageView m_btn_Rect, m_btn_straight, m_btn_table, m_btn_backgroud, m_btn_excle;

    FragmentTemplatePaintInsertBinding fragmentTemplatePaintInsertBinding;

    /**
     * The listener goes into the Bundle as Serializable, which is why TemplatePaintOnClick must
     * implement Serializable.
     */
    public static TemplatePainInsertFragment newInstance(PaintTemplateActivity.TemplatePaintOnClick templatePaintOnClick) {
        TemplatePainInsertFragment templatePainInsertFragment = new TemplatePainInsertFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("onClickListener", templatePaintOnClick);
        templatePainInsertFragment.setArguments(bundle);
        return templatePainInsertFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTemplatePaintInsertBinding = FragmentTemplatePaintInsertBinding.inflate(inflater, container, false);
        LinearLayout linearLayout= fragmentTemplatePaintInsertBinding.getRoot();
        m_btn_BarCode = fragmentTemplatePaintInsertBinding.btBarCode;
        m_btn_text = fragmentTemplatePaintInsertBinding.btText;
        m_btn_QRCode = fragmentTemplatePaintInsertBinding.btQRCode;
        m_btn_time = fragmentTemplatePaintInsertBinding.btTime;
        m_btn_pic = fragmentTemplatePaintInsertBinding.btPic;
        m_btn_Rect = fragmentTemplatePaintInsertBinding.btRectange;
        m_btn_straight = fragmentTemplatePaintInsertBinding.btStraight;
        m_btn_table = fragmentTemplatePaintInsertBinding.btTable;
        m_btn_backgroud = fragmentTemplatePaintInsertBinding.btBackGroud;
        m_btn_excle = fragmentTemplatePaintInsertBinding.btExecle;
        // Runs after every view reference is assigned, since intOnclick uses those fields.
        intOnclick();
        return linearLayout;
    }

    private void intOnclick() {
        // Each of the twenty views gets the same listener instance, so clicking an icon or its
        // label reaches one handler.
        PaintTemplateActivity.TemplatePaintOnClick templatePaintOnClick = (PaintTemplateActivity.TemplatePaintOnClick) getArguments().getSerializable("onClickListener");
        m_btn_BarCode.setOnClickListener(templatePaintOnClick);
        m_btn_text.setOnClickListener(templatePaintOnClick);
        m_btn_QRCode.setOnClickListener(templatePaintOnClick);
        m_btn_time.setOnClickListener(templatePaintOnClick);
        m_btn_pic.setOnClickListener(templatePaintOnClick);
        m_btn_Rect.setOnClickListener(templatePaintOnClick);
        m_btn_straight.setOnClickListener(templatePaintOnClick);
        m_btn_table.setOnClickListener(templatePaintOnClick);
        m_btn_backgroud.setOnClickListener(templatePaintOnClick);
        m_btn_excle.setOnClickListener(templatePaintOnClick);

        // The labels get the same listener as their icons, so a tap on either the icon or its
        // label registers.
        fragmentTemplatePaintInsertBinding.btBarCodeTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btTextTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btQRCodeTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btTimeTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btPicTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btRectangeTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btStraightTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btTableTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btBackGroudTv.setOnClickListener(templatePaintOnClick);
        fragmentTemplatePaintInsertBinding.btExecleTv.setOnClickListener(templatePaintOnClick);
    }
}
