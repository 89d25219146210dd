/*
 * Wraps the bottom_sheet_dialog layout, whose LinearLayout root holds three Buttons, so callers
 * reach those buttons through final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves each button once and throws if any is
 * absent. Callers can also use bind directly on a tree they inflated themselves.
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

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancleButton;

  @NonNull
  public final Button manualSettingButton;

  @NonNull
  public final Button printTimeButton;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancleButton,
      @NonNull Button manualSettingButton, @NonNull Button printTimeButton) {
    this.rootView = rootView;
    this.cancleButton = cancleButton;
    this.manualSettingButton = manualSettingButton;
    this.printTimeButton = printTimeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching happens in the next step. A true attachToParent with a null parent therefore fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancle_button;
      Button cancleButton = rootView.findViewById(id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.manual_setting_button;
      Button manualSettingButton = rootView.findViewById(id);
      if (manualSettingButton == null) {
        break missingId;
      }

      id = R.id.print_time_button;
      Button printTimeButton = rootView.findViewById(id);
      if (printTimeButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A differently rooted view that
      // contains all three buttons passes every lookup and then throws ClassCastException here.
      return new BottomSheetDialogBinding((LinearLayout) rootView, cancleButton,
          manualSettingButton, printTimeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
