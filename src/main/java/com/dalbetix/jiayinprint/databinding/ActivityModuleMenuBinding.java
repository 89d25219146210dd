/*
 * Holds typed references to the five child views of the activity_module_menu layout and to its
 * ConstraintLayout root. The inflate overloads build the view tree and pass it to bind, which can
 * also wrap a tree that already exists. bind resolves fbadd, lay_template_head, listView_home1,
 * listView_info and textview_btBack in that order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. The private constructor runs only after all
 * five are found, so every field of a returned binding is non-null.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalbetix.jiayinprint.R;

public final class ActivityModuleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the Material FloatingActionButton type, so the layout's fbadd view must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fbadd;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final LinearLayout listViewHome1;

  @NonNull
  public final ListView listViewInfo;

  @NonNull
  public final TextView textviewBtBack;

  private ActivityModuleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbadd, @NonNull FrameLayout layTemplateHead,
      @NonNull LinearLayout listViewHome1, @NonNull ListView listViewInfo,
      @NonNull TextView textviewBtBack) {
    this.rootView = rootView;
    this.fbadd = fbadd;
    this.layTemplateHead = layTemplateHead;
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
  public static ActivityModuleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so attaching is decided only by attachToParent; a true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_module_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup; if fbadd is missing, nothing else is searched and the
    // error names fbadd.
    missingId: {
      id = R.id.fbadd;
      FloatingActionButton fbadd = rootView.findViewById(R.id.fbadd);
      if (fbadd == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(R.id.lay_template_head);
      if (layTemplateHead == null) {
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

      // Reached only when every lookup above has found its view; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityModuleMenuBinding((ConstraintLayout) rootView, fbadd, layTemplateHead,
          listViewHome1, listViewInfo, textviewBtBack);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
