/*
 * Wraps the content_device_list_classic layout and exposes only its ConstraintLayout root, with no
 * child views. inflate builds the tree, and bind casts the given view after a null check.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ContentDeviceListClassicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDeviceListClassicBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeviceListClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeviceListClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_device_list_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeviceListClassicBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this check is the only guard. A non-null view
    // that is not a ConstraintLayout fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDeviceListClassicBinding((ConstraintLayout) rootView);
  }
}
