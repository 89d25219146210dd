/*
 * Holds typed references to the five child views of the activity_file_muti_select layout and to
 * its ConstraintLayout root. Layout inflation goes through inflate, which ends in bind; bind alone
 * can wrap a tree that already exists. bind searches for frameLayout2,
 * gridView_HorizontalScrollView, listView, textview_btBack and textview_sure in that order,
 * stopping at the first one missing and throwing a NullPointerException with that id's resource
 * name. Only after all five are found does it call the private constructor, so no instance is ever
 * partly filled.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityFileMutiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final HorizontalScrollView gridViewHorizontalScrollView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textviewBtBack;

  @NonNull
  public final TextView textviewSure;

  /**
   * Private, so instances come only from bind, which passes five views it has already checked to
   * be non-null.
   */
  private ActivityFileMutiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2,
      @NonNull HorizontalScrollView gridViewHorizontalScrollView, @NonNull ListView listView,
      @NonNull TextView textviewBtBack, @NonNull TextView textviewSure) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.gridViewHorizontalScrollView = gridViewHorizontalScrollView;
    this.listView = listView;
    this.textviewBtBack = textviewBtBack;
    this.textviewSure = textviewSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileMutiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileMutiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout parameters; the view is attached by the
    // separate addView call, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_muti_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileMutiSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: any failed check breaks out past the return, so reaching the code after the
    // block means some view was missing and id says which.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(R.id.frameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.gridView_HorizontalScrollView;
      HorizontalScrollView gridViewHorizontalScrollView = rootView.findViewById(R.id.gridView_HorizontalScrollView);
      if (gridViewHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textview_btBack;
      TextView textviewBtBack = rootView.findViewById(R.id.textview_btBack);
      if (textviewBtBack == null) {
        break missingId;
      }

      id = R.id.textview_sure;
      TextView textviewSure = rootView.findViewById(R.id.textview_sure);
      if (textviewSure == null) {
        break missingId;
      }

      // Each search runs from rootView down through its children, so these views may sit at any
      // depth under the root; the root itself must be a ConstraintLayout for this cast to succeed.
      return new ActivityFileMutiSelectBinding((ConstraintLayout) rootView, frameLayout2,
          gridViewHorizontalScrollView, listView, textviewBtBack, textviewSure);
    }
    // Builds the message from the last id stored; for example, if textview_sure is the only view
    // missing, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
