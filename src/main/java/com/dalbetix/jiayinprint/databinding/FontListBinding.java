/*
 * Exposes the views of the font_list layout through final fields on a LinearLayout-rooted binding:
 * a back button, a ListView, a header frame, an inner LinearLayout and a text view. Creation runs
 * from inflate to bind to the private constructor. bind fills the fields in one pass of
 * findViewById calls and refuses to build a partial binding. getRoot returns the root for the
 * caller to display.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class FontListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final ListView fontList;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final LinearLayout listViewHome1;

  @NonNull
  public final TextView zoomsize;

  private FontListBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull ListView fontList, @NonNull FrameLayout layTemplateHead,
      @NonNull LinearLayout listViewHome1, @NonNull TextView zoomsize) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.fontList = fontList;
    this.layTemplateHead = layTemplateHead;
    this.listViewHome1 = listViewHome1;
    this.zoomsize = zoomsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the three-argument one with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only lends LayoutParams; a true flag without a parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.font_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.font_list;
      ListView fontList = rootView.findViewById(id);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(id);
      if (layTemplateHead == null) {
        break missingId;
      }

      // Checked fourth, so this view is reported missing only when the back button, list and
      // header frame were all found.
      id = R.id.listView_home1;
      LinearLayout listViewHome1 = rootView.findViewById(id);
      if (listViewHome1 == null) {
        break missingId;
      }

      id = R.id.zoomsize;
      TextView zoomsize = rootView.findViewById(id);
      if (zoomsize == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; finding every child does not help if the root has
      // another type.
      return new FontListBinding((LinearLayout) rootView, btBack, fontList, layTemplateHead,
          listViewHome1, zoomsize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
