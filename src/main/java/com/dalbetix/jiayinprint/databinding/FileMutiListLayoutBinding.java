/*
 * Wraps the root of file_muti_list_layout, a LinearLayout with no child views looked up. Both
 * inflate overloads end in bind, which only checks and casts the root.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class FileMutiListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  private FileMutiListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileMutiListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileMutiListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_muti_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileMutiListLayoutBinding bind(@NonNull View rootView) {
    // Throws early with the parameter name, since this binding makes no findViewById call that
    // would hit the null first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearLayout and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new FileMutiListLayoutBinding((LinearLayout) rootView, linearLayout);
  }
}
