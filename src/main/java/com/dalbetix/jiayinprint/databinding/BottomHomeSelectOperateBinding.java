/*
 * Binds the bottom_home_select_operate layout. Three buttons and an inner container are found by
 * id, and the root LinearLayout is held twice, once as rootView and once as layTemplateCenter.
 * inflate creates the tree and passes its root to bind. bind fails with a NullPointerException
 * naming the first id it cannot find.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class BottomHomeSelectOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBianJi;

  @NonNull
  public final Button btDaYin;

  @NonNull
  public final Button btShanChu;

  /**
   * Refers to the same object as rootView, so any change made through either field affects one and
   * the same view.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  @NonNull
  public final LinearLayout layTemplateCenterTop;

  private BottomHomeSelectOperateBinding(@NonNull LinearLayout rootView, @NonNull Button btBianJi,
      @NonNull Button btDaYin, @NonNull Button btShanChu, @NonNull LinearLayout layTemplateCenter,
      @NonNull LinearLayout layTemplateCenterTop) {
    this.rootView = rootView;
    this.btBianJi = btBianJi;
    this.btDaYin = btDaYin;
    this.btShanChu = btShanChu;
    this.layTemplateCenter = layTemplateCenter;
    this.layTemplateCenterTop = layTemplateCenterTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomHomeSelectOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomHomeSelectOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root, which bind uses both
    // as rootView and as layTemplateCenter.
    View root = inflater.inflate(R.layout.bottom_home_select_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHomeSelectOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btBianJi;
      Button btBianJi = rootView.findViewById(id);
      if (btBianJi == null) {
        break missingId;
      }

      id = R.id.btDaYin;
      Button btDaYin = rootView.findViewById(id);
      if (btDaYin == null) {
        break missingId;
      }

      id = R.id.btShanChu;
      Button btShanChu = rootView.findViewById(id);
      if (btShanChu == null) {
        break missingId;
      }

      // The root view itself is the template center layout.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      // Only lay_template_center_top still needs finding; it is searched among the root's
      // descendants, and the root itself needed no null check.
      id = R.id.lay_template_center_top;
      LinearLayout layTemplateCenterTop = rootView.findViewById(id);
      if (layTemplateCenterTop == null) {
        break missingId;
      }

      return new BottomHomeSelectOperateBinding((LinearLayout) rootView, btBianJi, btDaYin,
          btShanChu, layTemplateCenter, layTemplateCenterTop);
    }
    // Only a failed lookup of btBianJi, btDaYin, btShanChu or lay_template_center_top reaches
    // here; a root that is not a LinearLayout throws ClassCastException earlier, at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
