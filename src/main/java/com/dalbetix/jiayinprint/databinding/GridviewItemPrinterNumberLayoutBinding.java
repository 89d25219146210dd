/*
 * Binds the gridview_item_printer_number_layout layout, a RelativeLayout root with one EditText
 * stored as itemEditText. Callers either go through inflate, which calls bind, or pass an existing
 * tree to bind. A missing EditText produces a NullPointerException carrying its resource name.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class GridviewItemPrinterNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText itemEditText;

  private GridviewItemPrinterNumberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText itemEditText) {
    this.rootView = rootView;
    this.itemEditText = itemEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemPrinterNumberLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemPrinterNumberLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent only
    // supplies layout params unless attachToParent asks for addView, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.gridview_item_printer_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemPrinterNumberLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the view that could not be found.
    int id;
    missingId: {
      id = R.id.itemEditText;
      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // instead of reaching the missing-id message.
      EditText itemEditText = rootView.findViewById(id);
      if (itemEditText == null) {
        break missingId;
      }

      return new GridviewItemPrinterNumberLayoutBinding((RelativeLayout) rootView, itemEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
