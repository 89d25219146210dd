/*
 * Keeps typed references to the three views of a font_item row, beneath a LinearLayout root: a
 * button, a text view and an inner LinearLayout. The inflate overloads route to bind, which finds
 * each view by id. It constructs the binding only after all three are found, and otherwise throws
 * with the name of the missing id.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class FontItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fontDown;

  @NonNull
  public final TextView fontName;

  @NonNull
  public final LinearLayout linearLayoutTemplateItem;

  private FontItemBinding(@NonNull LinearLayout rootView, @NonNull Button fontDown,
      @NonNull TextView fontName, @NonNull LinearLayout linearLayoutTemplateItem) {
    this.rootView = rootView;
    this.fontDown = fontDown;
    this.fontName = fontName;
    this.linearLayoutTemplateItem = linearLayoutTemplateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies LayoutParams; attaching
    // happens afterwards and only if requested, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.font_down;
      Button fontDown = rootView.findViewById(id);
      if (fontDown == null) {
        break missingId;
      }

      id = R.id.font_name;
      TextView fontName = rootView.findViewById(id);
      if (fontName == null) {
        break missingId;
      }

      // This id is looked up last, so if font_name and linearLayout_template_item are both absent,
      // the error names font_name.
      id = R.id.linearLayout_template_item;
      LinearLayout linearLayoutTemplateItem = rootView.findViewById(id);
      if (linearLayoutTemplateItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all three
      // lookups succeed.
      return new FontItemBinding((LinearLayout) rootView, fontDown, fontName,
          linearLayoutTemplateItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
