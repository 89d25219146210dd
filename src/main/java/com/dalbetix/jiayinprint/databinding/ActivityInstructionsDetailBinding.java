/*
 * Holds typed references to the three child views of the activity_instructions_detail layout and
 * to its ConstraintLayout root. Both inflate overloads create the view tree and end in bind, which
 * can also wrap an existing tree. bind finds lay_template_head, textview_btBack and videoView in
 * that order, and returns a binding only if all three exist; otherwise it throws, naming the
 * missing id.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityInstructionsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final TextView textviewBtBack;

  /**
   * Typed as VideoView; a view with this id of another type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityInstructionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layTemplateHead, @NonNull TextView textviewBtBack,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.layTemplateHead = layTemplateHead;
    this.textviewBtBack = textviewBtBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached by the addView call that
    // follows, and only when requested.
    View root = inflater.inflate(R.layout.activity_instructions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any check jumps straight to the error path with id set to the view that was not
    // found.
    missingId: {
      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(R.id.lay_template_head);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.textview_btBack;
      TextView textviewBtBack = rootView.findViewById(R.id.textview_btBack);
      if (textviewBtBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityInstructionsDetailBinding((ConstraintLayout) rootView, layTemplateHead,
          textviewBtBack, videoView);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
