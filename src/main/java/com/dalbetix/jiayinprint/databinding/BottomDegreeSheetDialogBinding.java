/*
 * Binds the five buttons of the bottom_degree_sheet_dialog layout under a LinearLayout root: four
 * named for 0, 90, 180 and 270 degrees, plus cancleButton. inflate builds the tree and passes the
 * root to bind. bind checks each id and builds the binding only when all five exist; otherwise it
 * throws a NullPointerException naming the first missing one.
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

public final class BottomDegreeSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button0Degree;

  @NonNull
  public final Button button180Degree;

  @NonNull
  public final Button button270Degree;

  @NonNull
  public final Button button90Degree;

  @NonNull
  public final Button cancleButton;

  /**
   * Arguments come in the order 0, 180, 270, 90 degrees, and bind passes them in that same order;
   * swapping two Button arguments would still compile but would store each button under the wrong
   * field.
   */
  private BottomDegreeSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button button0Degree, @NonNull Button button180Degree,
      @NonNull Button button270Degree, @NonNull Button button90Degree,
      @NonNull Button cancleButton) {
    this.rootView = rootView;
    this.button0Degree = button0Degree;
    this.button180Degree = button180Degree;
    this.button270Degree = button270Degree;
    this.button90Degree = button90Degree;
    this.cancleButton = cancleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDegreeSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDegreeSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the layout's own
    // LinearLayout; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_degree_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDegreeSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is 0, 180, 270 and then 90 degrees, followed by cancle_button; if
      // button_180_degree and button_90_degree were both missing, only button_180_degree would be
      // named.
      id = R.id.button_0_degree;
      Button button0Degree = rootView.findViewById(id);
      if (button0Degree == null) {
        break missingId;
      }

      id = R.id.button_180_degree;
      Button button180Degree = rootView.findViewById(id);
      if (button180Degree == null) {
        break missingId;
      }

      id = R.id.button_270_degree;
      Button button270Degree = rootView.findViewById(id);
      if (button270Degree == null) {
        break missingId;
      }

      id = R.id.button_90_degree;
      Button button90Degree = rootView.findViewById(id);
      if (button90Degree == null) {
        break missingId;
      }

      id = R.id.cancle_button;
      Button cancleButton = rootView.findViewById(id);
      if (cancleButton == null) {
        break missingId;
      }

      return new BottomDegreeSheetDialogBinding((LinearLayout) rootView, button0Degree,
          button180Degree, button270Degree, button90Degree, cancleButton);
    }
    // Converts the failed numeric id, left in id by the break, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
