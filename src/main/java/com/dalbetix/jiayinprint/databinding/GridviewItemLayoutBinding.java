/*
 * Binds the gridview_item_layout layout, whose root is itself the TextView, so no child lookup is
 * needed. inflate builds the view and hands it to bind, which checks for null and casts the root.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class GridviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextView;

  private GridviewItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because, with no findViewById call, there is no missing-id path;
    // a null root gets an exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up: a root of any other class throws ClassCastException, and
    // itemTextView ends up as the same object that getRoot() returns.
    TextView itemTextView = (TextView) rootView;

    return new GridviewItemLayoutBinding((TextView) rootView, itemTextView);
  }
}
