/*
 * Holds typed references to the views of the template_detail layout so callers skip repeated
 * lookups. Either inflate overload reads the layout and hands the new root to bind, which looks up
 * the fourteen child views by id and builds the instance through the private constructor. bind can
 * also be called directly on a view tree inflated elsewhere. An instance does not change once
 * built, and getRoot returns the LinearLayout passed to bind. A layout that lacks an expected id,
 * or whose root is not a LinearLayout, fails inside bind rather than when a field is first used.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class TemplateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btBianJi;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btScanFill;

  @NonNull
  public final FrameLayout eidtTop;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final LinearLayout layTemplateCenterTop;

  @NonNull
  public final LinearLayout linBtDelete;

  @NonNull
  public final TextView templatename;

  @NonNull
  public final TextView templatesize;

  @NonNull
  public final TextView teplatedirect;

  @NonNull
  public final TextView tvBianJi;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvScanFill;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private TemplateDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull Button btBianJi, @NonNull Button btDelete, @NonNull Button btScanFill,
      @NonNull FrameLayout eidtTop, @NonNull ImageView labelImage,
      @NonNull LinearLayout layTemplateCenterTop, @NonNull LinearLayout linBtDelete,
      @NonNull TextView templatename, @NonNull TextView templatesize,
      @NonNull TextView teplatedirect, @NonNull TextView tvBianJi, @NonNull TextView tvDelete,
      @NonNull TextView tvScanFill) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btBianJi = btBianJi;
    this.btDelete = btDelete;
    this.btScanFill = btScanFill;
    this.eidtTop = eidtTop;
    this.labelImage = labelImage;
    this.layTemplateCenterTop = layTemplateCenterTop;
    this.linBtDelete = linBtDelete;
    this.templatename = templatename;
    this.templatesize = templatesize;
    this.teplatedirect = teplatedirect;
    this.tvBianJi = tvBianJi;
    this.tvDelete = tvDelete;
    this.tvScanFill = tvScanFill;
  }

  /**
   * Returns the same view bind received, so calling findViewById on it reaches the same children
   * held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent, while the attach step stays with the explicit addView below.
    View root = inflater.inflate(R.layout.template_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first id that is not found, so only
   * one missing view is reported even if several are absent.
   */
  @NonNull
  public static TemplateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btBianJi;
      Button btBianJi = rootView.findViewById(id);
      if (btBianJi == null) {
        break missingId;
      }

      id = R.id.btDelete;
      Button btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btScanFill;
      Button btScanFill = rootView.findViewById(id);
      if (btScanFill == null) {
        break missingId;
      }

      id = R.id.eidtTop;
      FrameLayout eidtTop = rootView.findViewById(id);
      if (eidtTop == null) {
        break missingId;
      }

      id = R.id.label_image;
      ImageView labelImage = rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.lay_template_center_top;
      LinearLayout layTemplateCenterTop = rootView.findViewById(id);
      if (layTemplateCenterTop == null) {
        break missingId;
      }

      id = R.id.linBtDelete;
      LinearLayout linBtDelete = rootView.findViewById(id);
      if (linBtDelete == null) {
        break missingId;
      }

      id = R.id.templatename;
      TextView templatename = rootView.findViewById(id);
      if (templatename == null) {
        break missingId;
      }

      id = R.id.templatesize;
      TextView templatesize = rootView.findViewById(id);
      if (templatesize == null) {
        break missingId;
      }

      id = R.id.teplatedirect;
      TextView teplatedirect = rootView.findViewById(id);
      if (teplatedirect == null) {
        break missingId;
      }

      id = R.id.tvBianJi;
      TextView tvBianJi = rootView.findViewById(id);
      if (tvBianJi == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvScanFill;
      TextView tvScanFill = rootView.findViewById(id);
      if (tvScanFill == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new TemplateDetailBinding((LinearLayout) rootView, btBack, btBianJi, btDelete,
          btScanFill, eidtTop, labelImage, layTemplateCenterTop, linBtDelete, templatename,
          templatesize, teplatedirect, tvBianJi, tvDelete, tvScanFill);
    }
    // getResourceName turns the numeric id into its full name. For example, a missing btDelete is
    // reported as the package-qualified name ending in id/btDelete, which points to the XML
    // element to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
