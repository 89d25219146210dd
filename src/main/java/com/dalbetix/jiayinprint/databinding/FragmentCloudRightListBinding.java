/*
 * Binds the fragment_cloud_right_list layout, whose only required child is a ListView under a
 * ConstraintLayout root. The inflate overloads pass the inflated root to bind, which looks up that
 * one view and either builds the binding or throws with the view's resource name.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class FragmentCloudRightListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listViewCloudRight;

  private FragmentCloudRightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listViewCloudRight) {
    this.rootView = rootView;
    this.listViewCloudRight = listViewCloudRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudRightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets LayoutParams during inflation; attaching follows
    // separately and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cloud_right_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudRightListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView_cloud_right;
      ListView listViewCloudRight = rootView.findViewById(id);
      if (listViewCloudRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though the list
      // was found.
      return new FragmentCloudRightListBinding((ConstraintLayout) rootView, listViewCloudRight);
    }
    // With a single lookup, id here is always listView_cloud_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
