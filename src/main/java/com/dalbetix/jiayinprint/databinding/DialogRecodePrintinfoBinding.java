/*
 * Wraps the dialog_recode_printinfo layout, a LinearLayout root with one EditText and one
 * TextView. inflate creates the tree, and bind finds both children, throwing with the resource
 * name of the first missing id. The ids match two of those read by DialogPrintinfoBinding, but
 * each binding searches only its own root.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class DialogRecodePrintinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText printNumberEditText;

  @NonNull
  public final TextView printNumberText;

  private DialogRecodePrintinfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText printNumberEditText, @NonNull TextView printNumberText) {
    this.rootView = rootView;
    this.printNumberEditText = printNumberEditText;
    this.printNumberText = printNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecodePrintinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, so the caller must
    // place getRoot() into a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecodePrintinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recode_printinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecodePrintinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If printNumberEditText is absent, id stays R.id.printNumberEditText and printNumberText is
      // never searched. id moves to R.id.printNumberText only after the first child is found.
      id = R.id.printNumberEditText;
      EditText printNumberEditText = rootView.findViewById(id);
      if (printNumberEditText == null) {
        break missingId;
      }

      id = R.id.printNumberText;
      TextView printNumberText = rootView.findViewById(id);
      if (printNumberText == null) {
        break missingId;
      }

      return new DialogRecodePrintinfoBinding((LinearLayout) rootView, printNumberEditText,
          printNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
