/*
 * Holds typed references to the four child views of the activity_file_detail layout and to its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind resolves frameLayout2, gridView,
 * gridView_HorizontalScrollView and textview_btBack in that order, and throws a
 * NullPointerException naming the first one absent, so an instance exists only when all four are
 * present.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityFileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final HorizontalScrollView gridViewHorizontalScrollView;

  @NonNull
  public final TextView textviewBtBack;

  private ActivityFileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull GridView gridView,
      @NonNull HorizontalScrollView gridViewHorizontalScrollView,
      @NonNull TextView textviewBtBack) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.gridView = gridView;
    this.gridViewHorizontalScrollView = gridViewHorizontalScrollView;
    this.textviewBtBack = textviewBtBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters, while the addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor call and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(R.id.frameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gridView_HorizontalScrollView;
      HorizontalScrollView gridViewHorizontalScrollView = rootView.findViewById(R.id.gridView_HorizontalScrollView);
      if (gridViewHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.textview_btBack;
      TextView textviewBtBack = rootView.findViewById(R.id.textview_btBack);
      if (textviewBtBack == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityFileDetailBinding((ConstraintLayout) rootView, frameLayout2, gridView,
          gridViewHorizontalScrollView, textviewBtBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
