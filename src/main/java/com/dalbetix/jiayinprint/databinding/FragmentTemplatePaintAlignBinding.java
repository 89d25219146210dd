/*
 * Gives typed access to the views of the fragment_template_paint_align layout, so callers need not
 * look each one up themselves. Both inflate methods build the view tree and pass it to bind, and
 * callers holding an inflated tree can call bind directly. bind resolves each child by resource ID
 * and stops at the first one it cannot find, throwing with that ID's resource name. Otherwise it
 * builds the binding through the private constructor, whose final fields keep the binding tied to
 * one tree.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class FragmentTemplatePaintAlignBinding implements ViewBinding {
  /**
   * bind stores the same LinearLayout object here and in layTemplateCenter, so the two fields name
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each alignment control is an ImageView and a TextView looked up separately in bind, so a
   * layout missing either one fails binding.
   */
  @NonNull
  public final ImageView btBottomAlign;

  @NonNull
  public final TextView btBottomAlignTv;

  @NonNull
  public final ImageView btHorizontal;

  @NonNull
  public final TextView btHorizontalTv;

  @NonNull
  public final ImageView btMiddleCenter;

  @NonNull
  public final TextView btMiddleCenterTv;

  @NonNull
  public final ImageView btMiddleLeft;

  @NonNull
  public final TextView btMiddleLeftTv;

  @NonNull
  public final ImageView btMiddleRight;

  @NonNull
  public final TextView btMiddleRightTv;

  @NonNull
  public final Button btSpan;

  @NonNull
  public final Button btStraight;

  @NonNull
  public final ImageView btTopAlign;

  @NonNull
  public final TextView btTopAlignTv;

  /**
   * Not found by ID: bind uses the root view itself for this field.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  @NonNull
  public final LinearLayout layTemplateCenterTop;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is null.
   */
  private FragmentTemplatePaintAlignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btBottomAlign, @NonNull TextView btBottomAlignTv,
      @NonNull ImageView btHorizontal, @NonNull TextView btHorizontalTv,
      @NonNull ImageView btMiddleCenter, @NonNull TextView btMiddleCenterTv,
      @NonNull ImageView btMiddleLeft, @NonNull TextView btMiddleLeftTv,
      @NonNull ImageView btMiddleRight, @NonNull TextView btMiddleRightTv, @NonNull Button btSpan,
      @NonNull Button btStraight, @NonNull ImageView btTopAlign, @NonNull TextView btTopAlignTv,
      @NonNull LinearLayout layTemplateCenter, @NonNull LinearLayout layTemplateCenterTop) {
    this.rootView = rootView;
    this.btBottomAlign = btBottomAlign;
    this.btBottomAlignTv = btBottomAlignTv;
    this.btHorizontal = btHorizontal;
    this.btHorizontalTv = btHorizontalTv;
    this.btMiddleCenter = btMiddleCenter;
    this.btMiddleCenterTv = btMiddleCenterTv;
    this.btMiddleLeft = btMiddleLeft;
    this.btMiddleLeftTv = btMiddleLeftTv;
    this.btMiddleRight = btMiddleRight;
    this.btMiddleRightTv = btMiddleRightTv;
    this.btSpan = btSpan;
    this.btStraight = btStraight;
    this.btTopAlign = btTopAlign;
    this.btTopAlignTv = btTopAlignTv;
    this.layTemplateCenter = layTemplateCenter;
    this.layTemplateCenterTop = layTemplateCenterTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatePaintAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is not attached anywhere, and the root element's layout
    // parameters have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePaintAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching happens separately below, so root is the
    // inflated layout itself rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_template_paint_align, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatePaintAlignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; only a pass
    // with no failed lookup returns from inside.
    missingId: {
      id = R.id.bt_bottom_align;
      ImageView btBottomAlign = rootView.findViewById(id);
      if (btBottomAlign == null) {
        break missingId;
      }

      id = R.id.bt_bottom_align_Tv;
      TextView btBottomAlignTv = rootView.findViewById(id);
      if (btBottomAlignTv == null) {
        break missingId;
      }

      id = R.id.bt_horizontal;
      ImageView btHorizontal = rootView.findViewById(id);
      if (btHorizontal == null) {
        break missingId;
      }

      id = R.id.bt_horizontal_Tv;
      TextView btHorizontalTv = rootView.findViewById(id);
      if (btHorizontalTv == null) {
        break missingId;
      }

      id = R.id.bt_middle_center;
      ImageView btMiddleCenter = rootView.findViewById(id);
      if (btMiddleCenter == null) {
        break missingId;
      }

      id = R.id.bt_middle_center_Tv;
      TextView btMiddleCenterTv = rootView.findViewById(id);
      if (btMiddleCenterTv == null) {
        break missingId;
      }

      id = R.id.bt_middle_left;
      ImageView btMiddleLeft = rootView.findViewById(id);
      if (btMiddleLeft == null) {
        break missingId;
      }

      id = R.id.bt_middle_left_Tv;
      TextView btMiddleLeftTv = rootView.findViewById(id);
      if (btMiddleLeftTv == null) {
        break missingId;
      }

      id = R.id.bt_middle_right;
      ImageView btMiddleRight = rootView.findViewById(id);
      if (btMiddleRight == null) {
        break missingId;
      }

      id = R.id.bt_middle_right_Tv;
      TextView btMiddleRightTv = rootView.findViewById(id);
      if (btMiddleRightTv == null) {
        break missingId;
      }

      id = R.id.btSpan;
      Button btSpan = rootView.findViewById(id);
      if (btSpan == null) {
        break missingId;
      }

      id = R.id.btStraight;
      Button btStraight = rootView.findViewById(id);
      if (btStraight == null) {
        break missingId;
      }

      id = R.id.bt_top_align;
      ImageView btTopAlign = rootView.findViewById(id);
      if (btTopAlign == null) {
        break missingId;
      }

      id = R.id.bt_top_align_Tv;
      TextView btTopAlignTv = rootView.findViewById(id);
      if (btTopAlignTv == null) {
        break missingId;
      }

      // The root serves as layTemplateCenter without a lookup or a null check; a root that is not
      // a LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      id = R.id.lay_template_center_top;
      LinearLayout layTemplateCenterTop = rootView.findViewById(id);
      if (layTemplateCenterTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new FragmentTemplatePaintAlignBinding((LinearLayout) rootView, btBottomAlign,
          btBottomAlignTv, btHorizontal, btHorizontalTv, btMiddleCenter, btMiddleCenterTv,
          btMiddleLeft, btMiddleLeftTv, btMiddleRight, btMiddleRightTv, btSpan, btStraight,
          btTopAlign, btTopAlignTv, layTemplateCenter, layTemplateCenterTop);
    }
    // id still holds the ID of the failed lookup, because each break directly follows its
    // assignment; for a missing bt_top_align, getResourceName gives a name ending in
    // id/bt_top_align.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
