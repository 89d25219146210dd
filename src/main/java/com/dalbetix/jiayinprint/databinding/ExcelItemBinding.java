/*
 * Holds typed references to the views of the excel_item layout, so callers can reach its buttons,
 * image and two text views without repeated lookups. Both inflate overloads lead to bind, which
 * resolves each view by id under the root and passes them to the private constructor. An instance
 * therefore exists only once every required view has been found. The root must be a LinearLayout,
 * and getRoot returns it for the caller to attach.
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

public final class ExcelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btimport;

  @NonNull
  public final ImageView excelImage;

  @NonNull
  public final TextView excelName;

  @NonNull
  public final TextView excelSize;

  @NonNull
  public final LinearLayout linearLayoutTemplateItem;

  private ExcelItemBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btimport, @NonNull ImageView excelImage, @NonNull TextView excelName,
      @NonNull TextView excelSize, @NonNull LinearLayout linearLayoutTemplateItem) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btimport = btimport;
    this.excelImage = excelImage;
    this.excelName = excelName;
    this.excelSize = excelSize;
    this.linearLayoutTemplateItem = linearLayoutTemplateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, if any, supply matching LayoutParams while attaching is left
    // to the next step; a true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.excel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btDelete;
      Button btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btimport;
      Button btimport = rootView.findViewById(id);
      if (btimport == null) {
        break missingId;
      }

      id = R.id.excel_image;
      ImageView excelImage = rootView.findViewById(id);
      if (excelImage == null) {
        break missingId;
      }

      id = R.id.excel_name;
      TextView excelName = rootView.findViewById(id);
      if (excelName == null) {
        break missingId;
      }

      id = R.id.excel_size;
      TextView excelSize = rootView.findViewById(id);
      if (excelSize == null) {
        break missingId;
      }

      id = R.id.linearLayout_template_item;
      LinearLayout linearLayoutTemplateItem = rootView.findViewById(id);
      if (linearLayoutTemplateItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all six children were found.
      return new ExcelItemBinding((LinearLayout) rootView, btDelete, btimport, excelImage,
          excelName, excelSize, linearLayoutTemplateItem);
    }
    // Reached only through a break, so id holds the first missing id; for example, if btDelete is
    // found but btimport is not, the message ends in the package:id/btimport form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
