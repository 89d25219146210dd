/*
 * Gives typed access to the views of the feed_back layout under a ConstraintLayout root: two
 * buttons, a progress bar, two text inputs, a floating action button, a frame and a text view.
 * Inflation goes through the three-argument inflate, which hands the root to bind. bind looks up
 * all eight views by id in a fixed order and builds the binding only when every one is present.
 * Callers then use the public fields, and getRoot supplies the view to place on screen.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalbetix.jiayinprint.R;

public final class FeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final EditText editFeedBack;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final FloatingActionButton fbAdminOper;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final TextView zoomsize;

  private FeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBack,
      @NonNull Button btnSubmit, @NonNull ProgressBar downProgress,
      @NonNull EditText editFeedBack, @NonNull EditText editPhone,
      @NonNull FloatingActionButton fbAdminOper, @NonNull FrameLayout layTemplateHead,
      @NonNull TextView zoomsize) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btnSubmit = btnSubmit;
    this.downProgress = downProgress;
    this.editFeedBack = editFeedBack;
    this.editPhone = editPhone;
    this.fbAdminOper = fbAdminOper;
    this.layTemplateHead = layTemplateHead;
    this.zoomsize = zoomsize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the parent's LayoutParams applied and lets
    // bind run on the root in both cases; a true flag needs a non-null parent, otherwise addView
    // throws.
    View root = inflater.inflate(R.layout.feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both btnSubmit and zoomsize reports only
      // btnSubmit.
      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.down_progress;
      ProgressBar downProgress = rootView.findViewById(id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.edit_feed_back;
      EditText editFeedBack = rootView.findViewById(id);
      if (editFeedBack == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.fb_admin_oper;
      FloatingActionButton fbAdminOper = rootView.findViewById(id);
      if (fbAdminOper == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(id);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.zoomsize;
      TextView zoomsize = rootView.findViewById(id);
      if (zoomsize == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind accepts only a root of that type; any other root
      // throws ClassCastException even when all eight views are found.
      return new FeedBackBinding((ConstraintLayout) rootView, btBack, btnSubmit, downProgress,
          editFeedBack, editPhone, fbAdminOper, layTemplateHead, zoomsize);
    }
    // Only a break reaches here, so id names a missing view rather than the last one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
