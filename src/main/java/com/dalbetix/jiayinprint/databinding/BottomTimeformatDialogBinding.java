/*
 * Holds the bottom_timeformat_dialog layout's LinearLayout root together with a cancel Button, a
 * save Button and two PickerView widgets. inflate creates the tree, and bind finds the four
 * children under the root and stores them as final fields for the life of the binding. A missing
 * child stops construction with the resource name of the first id not found, so callers never
 * receive a binding with a null field.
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

public final class BottomTimeformatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTimeFormatCancle;

  @NonNull
  public final Button btTimeFormatSave;

  @NonNull
  public final PickerView dataFromPickerview;

  @NonNull
  public final PickerView timeFromPickerview;

  private BottomTimeformatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btTimeFormatCancle, @NonNull Button btTimeFormatSave,
      @NonNull PickerView dataFromPickerview, @NonNull PickerView timeFromPickerview) {
    this.rootView = rootView;
    this.btTimeFormatCancle = btTimeFormatCancle;
    this.btTimeFormatSave = btTimeFormatSave;
    this.dataFromPickerview = dataFromPickerview;
    this.timeFromPickerview = timeFromPickerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTimeformatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTimeformatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_timeformat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTimeformatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order shown and stop at the first miss. If both pickers were absent, id
      // would hold R.id.data_from_pickerview when the break happens, so only that one is named in
      // the exception.
      id = R.id.btTimeFormatCancle;
      Button btTimeFormatCancle = rootView.findViewById(id);
      if (btTimeFormatCancle == null) {
        break missingId;
      }

      id = R.id.btTimeFormatSave;
      Button btTimeFormatSave = rootView.findViewById(id);
      if (btTimeFormatSave == null) {
        break missingId;
      }

      id = R.id.data_from_pickerview;
      PickerView dataFromPickerview = rootView.findViewById(id);
      if (dataFromPickerview == null) {
        break missingId;
      }

      id = R.id.time_from_pickerview;
      PickerView timeFromPickerview = rootView.findViewById(id);
      if (timeFromPickerview == null) {
        break missingId;
      }

      return new BottomTimeformatDialogBinding((LinearLayout) rootView, btTimeFormatCancle,
          btTimeFormatSave, dataFromPickerview, timeFromPickerview);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/time_from_pickerview rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
