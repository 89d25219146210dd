/*
 * Binds the template_print_item layout, which carries the same four views as the template_item
 * binding plus a print button. inflate passes the new root to bind. bind finds the five children
 * by id, in order, and either returns a holder that does not change afterwards or throws, naming
 * the first missing id.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class TemplatePrintItemBinding implements ViewBinding {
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

  /**
   * Looked up last in bind, so a layout missing only this button fails after the four shared views
   * have already been found.
   */
  @NonNull
  public final Button printButton;

  private TemplatePrintItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelDesc,
      @NonNull ImageView labelImage, @NonNull TextView labelName,
      @NonNull LinearLayout linearLayoutTemplateItem, @NonNull Button printButton) {
    this.rootView = rootView;
    this.labelDesc = labelDesc;
    this.labelImage = labelImage;
    this.labelName = labelName;
    this.linearLayoutTemplateItem = linearLayoutTemplateItem;
    this.printButton = printButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only. When attachToParent is true, the root is added
   * with addView, so parent must not be null in that case.
   */
  @NonNull
  public static TemplatePrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike TemplateItemBinding.bind, this also requires print_button, so a template_item view tree
   * passed here fails on that id.
   */
  @NonNull
  public static TemplatePrintItemBinding bind(@NonNull View rootView) {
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

      id = R.id.print_button;
      Button printButton = rootView.findViewById(id);
      if (printButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // child lookup has succeeded.
      return new TemplatePrintItemBinding((LinearLayout) rootView, labelDesc, labelImage, labelName,
          linearLayoutTemplateItem, printButton);
    }
    // id still holds the value whose lookup returned null, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
