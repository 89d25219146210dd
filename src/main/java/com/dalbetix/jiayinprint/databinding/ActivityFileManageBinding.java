/*
 * Holds typed references to the four child views of the activity_file_manage layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind, which is
 * also the entry point for a tree inflated elsewhere. bind checks frameLayout2, listView_home1,
 * listView_info and textview_btBack in that order and throws as soon as one is missing, so a
 * returned binding always has every field set.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityFileManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout listViewHome1;

  /**
   * Set once by the constructor, like every field here, so it refers to the same ListView for as
   * long as the binding is kept.
   */
  @NonNull
  public final ListView listViewInfo;

  @NonNull
  public final TextView textviewBtBack;

  private ActivityFileManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull LinearLayout listViewHome1,
      @NonNull ListView listViewInfo, @NonNull TextView textviewBtBack) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.listViewHome1 = listViewHome1;
    this.listViewInfo = listViewInfo;
    this.textviewBtBack = textviewBtBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; if attachToParent is true, the parent must be non-null
    // or the addView call fails.
    View root = inflater.inflate(R.layout.activity_file_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileManageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so on a break it names the view that was not found rather
    // than one found earlier.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(R.id.frameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.listView_home1;
      LinearLayout listViewHome1 = rootView.findViewById(R.id.listView_home1);
      if (listViewHome1 == null) {
        break missingId;
      }

      id = R.id.listView_info;
      ListView listViewInfo = rootView.findViewById(R.id.listView_info);
      if (listViewInfo == null) {
        break missingId;
      }

      id = R.id.textview_btBack;
      TextView textviewBtBack = rootView.findViewById(R.id.textview_btBack);
      if (textviewBtBack == null) {
        break missingId;
      }

      return new ActivityFileManageBinding((ConstraintLayout) rootView, frameLayout2, listViewHome1,
          listViewInfo, textviewBtBack);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
