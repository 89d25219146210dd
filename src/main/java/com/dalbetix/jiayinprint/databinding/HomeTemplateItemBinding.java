/*
 * Binds the home_template_item layout, a LinearLayout root holding two HomeTemplateItemView
 * children under homeTemplateItemView1 and homeTemplateItemView2. inflate builds the tree and
 * passes it to bind, which looks up both children in that order and returns a binding only if both
 * exist. A missing child ends in a NullPointerException that names its id.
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
import com.dalbetix.jiayinprint.view.HomeTemplateItemView;

/**
 * Fields are public and final, and the constructor is private, so bind is the only producer and
 * every instance holds two non-null children.
 */
public final class HomeTemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeTemplateItemView homeTemplateItemView1;

  @NonNull
  public final HomeTemplateItemView homeTemplateItemView2;

  private HomeTemplateItemBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTemplateItemView homeTemplateItemView1,
      @NonNull HomeTemplateItemView homeTemplateItemView2) {
    this.rootView = rootView;
    this.homeTemplateItemView1 = homeTemplateItemView1;
    this.homeTemplateItemView2 = homeTemplateItemView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTemplateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Looked up first, so if both children are missing, the error names homeTemplateItemView1.
      id = R.id.homeTemplateItemView1;
      HomeTemplateItemView homeTemplateItemView1 = rootView.findViewById(id);
      if (homeTemplateItemView1 == null) {
        break missingId;
      }

      id = R.id.homeTemplateItemView2;
      HomeTemplateItemView homeTemplateItemView2 = rootView.findViewById(id);
      if (homeTemplateItemView2 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another class throws
      // ClassCastException rather than the missing-view exception.
      return new HomeTemplateItemBinding((LinearLayout) rootView, homeTemplateItemView1,
          homeTemplateItemView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
