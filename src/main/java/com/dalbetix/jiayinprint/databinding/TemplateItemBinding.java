/*
 * Binds the template_item layout: either inflate overload inflates it and passes the root to bind,
 * which finds the four child views by id and builds a holder that does not change afterwards. bind
 * throws at once if any of the four views is missing or if the root is not a LinearLayout.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final LinearLayout linearLayoutTemplateItem;

  private TemplateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelDesc,
      @NonNull ImageView labelImage, @NonNull TextView labelName,
      @NonNull LinearLayout linearLayoutTemplateItem) {
    this.rootView = rootView;
    this.labelDesc = labelDesc;
    this.labelImage = labelImage;
    this.labelName = labelName;
    this.linearLayoutTemplateItem = linearLayoutTemplateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks label_desc, label_image, label_name and linearLayout_template_item in that order; the
   * first one that is absent is the one named in the exception.
   */
  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.label_desc;
      TextView labelDesc = rootView.findViewById(id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.id.label_image;
      ImageView labelImage = rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.linearLayout_template_item;
      LinearLayout linearLayoutTemplateItem = rootView.findViewById(id);
      if (linearLayoutTemplateItem == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      return new TemplateItemBinding((LinearLayout) rootView, labelDesc, labelImage, labelName,
          linearLayoutTemplateItem);
    }
    // Resolves the numeric id to its resource name, so the message names the missing element
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
