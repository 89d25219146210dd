/*
 * Holds typed references to the four child views of the activity_instructions layout and to its
 * ConstraintLayout root. inflate creates the view tree from the layout and passes it to bind, and
 * bind can also be given a tree created elsewhere. bind finds lay_template_head, linearLayout1,
 * textview_btBack and videoview2 in that order and throws a NullPointerException naming the first
 * one that is missing, so a binding always holds all four.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textviewBtBack;

  /**
   * Typed as ImageView, so if the view with this id has another type, the assignment in bind fails
   * with ClassCastException instead of returning null.
   */
  @NonNull
  public final ImageView videoview2;

  private ActivityInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layTemplateHead, @NonNull LinearLayout linearLayout1,
      @NonNull TextView textviewBtBack, @NonNull ImageView videoview2) {
    this.rootView = rootView;
    this.layTemplateHead = layTemplateHead;
    this.linearLayout1 = linearLayout1;
    this.textviewBtBack = textviewBtBack;
    this.videoview2 = videoview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and attachToParent false, leaving the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Storing each id before its search means the error path always names the first lookup that
    // returned null.
    missingId: {
      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(R.id.lay_template_head);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(R.id.linearLayout1);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textview_btBack;
      TextView textviewBtBack = rootView.findViewById(R.id.textview_btBack);
      if (textviewBtBack == null) {
        break missingId;
      }

      id = R.id.videoview2;
      ImageView videoview2 = rootView.findViewById(R.id.videoview2);
      if (videoview2 == null) {
        break missingId;
      }

      return new ActivityInstructionsBinding((ConstraintLayout) rootView, layTemplateHead,
          linearLayout1, textviewBtBack, videoview2);
    }
    // getResourceName gives the id's readable name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
