/*
 * Binds the seven child views of the activity_print_record layout, among them a ListView, an
 * ImageView and several containers, to final fields under a ConstraintLayout root. inflate creates
 * the tree and passes its root to bind. bind then looks up each id in a fixed order. It either
 * builds the binding with all seven views or throws a NullPointerException for the first id it
 * cannot find.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityPrintRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView labelImage7;

  @NonNull
  public final TextView labelName7;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final LinearLayout linearAddShow;

  @NonNull
  public final LinearLayout listViewHome1;

  @NonNull
  public final ListView listViewInfo;

  @NonNull
  public final TextView textviewBtBack;

  private ActivityPrintRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView labelImage7, @NonNull TextView labelName7,
      @NonNull FrameLayout layTemplateHead, @NonNull LinearLayout linearAddShow,
      @NonNull LinearLayout listViewHome1, @NonNull ListView listViewInfo,
      @NonNull TextView textviewBtBack) {
    this.rootView = rootView;
    this.labelImage7 = labelImage7;
    this.labelName7 = labelName7;
    this.layTemplateHead = layTemplateHead;
    this.linearAddShow = linearAddShow;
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
  public static ActivityPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than parent; when
    // attachment is asked for, it happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_image7;
      ImageView labelImage7 = rootView.findViewById(id);
      if (labelImage7 == null) {
        break missingId;
      }

      id = R.id.label_name7;
      TextView labelName7 = rootView.findViewById(id);
      if (labelName7 == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(id);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.linear_add_show;
      LinearLayout linearAddShow = rootView.findViewById(id);
      if (linearAddShow == null) {
        break missingId;
      }

      // listView_home1 is looked up as a LinearLayout, not a ListView; the declared type must
      // match the layout element, or the assignment throws ClassCastException.
      id = R.id.listView_home1;
      LinearLayout listViewHome1 = rootView.findViewById(id);
      if (listViewHome1 == null) {
        break missingId;
      }

      id = R.id.listView_info;
      ListView listViewInfo = rootView.findViewById(id);
      if (listViewInfo == null) {
        break missingId;
      }

      id = R.id.textview_btBack;
      TextView textviewBtBack = rootView.findViewById(id);
      if (textviewBtBack == null) {
        break missingId;
      }

      // Reached only with all seven views found; rootView must be a ConstraintLayout for this cast
      // to succeed.
      return new ActivityPrintRecordBinding((ConstraintLayout) rootView, labelImage7, labelName7,
          layTemplateHead, linearAddShow, listViewHome1, listViewInfo, textviewBtBack);
    }
    // id still holds the failed lookup, so the message names the first missing view; for example,
    // label_name7 if that lookup came back null while label_image7 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
