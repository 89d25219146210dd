/*
 * Binds the two buttons and the PickerView of the bottom_font_dialog layout under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind finds each id in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.view.PickerView;

public final class BottomFontDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFontCancle;

  @NonNull
  public final Button btFontSave;

  /**
   * A view class from this project; the layout must declare the element with this class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final PickerView fontPickerview;

  private BottomFontDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btFontCancle,
      @NonNull Button btFontSave, @NonNull PickerView fontPickerview) {
    this.rootView = rootView;
    this.btFontCancle = btFontCancle;
    this.btFontSave = btFontSave;
    this.fontPickerview = fontPickerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFontDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFontDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind casts to
    // LinearLayout; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.bottom_font_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFontDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btFontCancle;
      Button btFontCancle = rootView.findViewById(id);
      if (btFontCancle == null) {
        break missingId;
      }

      id = R.id.btFontSave;
      Button btFontSave = rootView.findViewById(id);
      if (btFontSave == null) {
        break missingId;
      }

      // The PickerView is checked last, so an error names it only when both buttons were found.
      id = R.id.font_pickerview;
      PickerView fontPickerview = rootView.findViewById(id);
      if (fontPickerview == null) {
        break missingId;
      }

      // All three views are non-null at this point, and the root must be a LinearLayout for the
      // cast.
      return new BottomFontDialogBinding((LinearLayout) rootView, btFontCancle, btFontSave,
          fontPickerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
