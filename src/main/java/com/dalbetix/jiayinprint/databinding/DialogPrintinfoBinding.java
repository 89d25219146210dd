/*
 * Binds the dialog_printinfo layout, whose LinearLayout root holds fourteen named children: one
 * Button, five TextViews, three EditTexts, two nested LinearLayouts, a FrameLayout, a
 * RelativeLayout and a Switch. The inflate overloads build the tree and pass it to bind. bind
 * finds all fourteen in a fixed order and calls the private constructor once, so every public
 * field is assigned together. The container fields refer to the groups themselves, not to their
 * children. Any missing id stops bind with an exception that names it.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class DialogPrintinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSelectPage;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final EditText currentPageEditText;

  @NonNull
  public final LinearLayout currentPageLinear;

  @NonNull
  public final EditText printNumberEditText;

  @NonNull
  public final TextView printNumberText;

  @NonNull
  public final TextView printPageNumber;

  @NonNull
  public final EditText printPageNumberEditText;

  @NonNull
  public final TextView printSelectPage;

  @NonNull
  public final TextView printSwitchCheck;

  @NonNull
  public final LinearLayout printerPageLinear;

  @NonNull
  public final FrameLayout printerSwitchFrameLayout;

  @NonNull
  public final RelativeLayout selectPageRelative;

  /**
   * The field is typed as the platform android.widget.Switch, so the view with this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swStatus;

  private DialogPrintinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSelectPage,
      @NonNull TextView currentPage, @NonNull EditText currentPageEditText,
      @NonNull LinearLayout currentPageLinear, @NonNull EditText printNumberEditText,
      @NonNull TextView printNumberText, @NonNull TextView printPageNumber,
      @NonNull EditText printPageNumberEditText, @NonNull TextView printSelectPage,
      @NonNull TextView printSwitchCheck, @NonNull LinearLayout printerPageLinear,
      @NonNull FrameLayout printerSwitchFrameLayout, @NonNull RelativeLayout selectPageRelative,
      @NonNull Switch swStatus) {
    this.rootView = rootView;
    this.btSelectPage = btSelectPage;
    this.currentPage = currentPage;
    this.currentPageEditText = currentPageEditText;
    this.currentPageLinear = currentPageLinear;
    this.printNumberEditText = printNumberEditText;
    this.printNumberText = printNumberText;
    this.printPageNumber = printPageNumber;
    this.printPageNumberEditText = printPageNumberEditText;
    this.printSelectPage = printSelectPage;
    this.printSwitchCheck = printSwitchCheck;
    this.printerPageLinear = printerPageLinear;
    this.printerSwitchFrameLayout = printerSwitchFrameLayout;
    this.selectPageRelative = selectPageRelative;
    this.swStatus = swStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_printinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Fourteen lookups run in the order below, each overwriting id first. If only sw_status were
      // missing, thirteen lookups succeed, the fourteenth returns null, and id holds
      // R.id.sw_status for the message.
      id = R.id.btSelectPage;
      Button btSelectPage = rootView.findViewById(id);
      if (btSelectPage == null) {
        break missingId;
      }

      id = R.id.currentPage;
      TextView currentPage = rootView.findViewById(id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.currentPageEditText;
      EditText currentPageEditText = rootView.findViewById(id);
      if (currentPageEditText == null) {
        break missingId;
      }

      id = R.id.currentPageLinear;
      LinearLayout currentPageLinear = rootView.findViewById(id);
      if (currentPageLinear == null) {
        break missingId;
      }

      // DialogRecodePrintinfoBinding resolves these same two ids, printNumberEditText and
      // printNumberText. Each binding searches only its own root, so the two never share views.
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

      id = R.id.printPageNumber;
      TextView printPageNumber = rootView.findViewById(id);
      if (printPageNumber == null) {
        break missingId;
      }

      id = R.id.printPageNumberEditText;
      EditText printPageNumberEditText = rootView.findViewById(id);
      if (printPageNumberEditText == null) {
        break missingId;
      }

      id = R.id.printSelectPage;
      TextView printSelectPage = rootView.findViewById(id);
      if (printSelectPage == null) {
        break missingId;
      }

      id = R.id.printSwitchCheck;
      TextView printSwitchCheck = rootView.findViewById(id);
      if (printSwitchCheck == null) {
        break missingId;
      }

      id = R.id.printerPageLinear;
      LinearLayout printerPageLinear = rootView.findViewById(id);
      if (printerPageLinear == null) {
        break missingId;
      }

      id = R.id.printerSwitchFrameLayout;
      FrameLayout printerSwitchFrameLayout = rootView.findViewById(id);
      if (printerSwitchFrameLayout == null) {
        break missingId;
      }

      id = R.id.selectPageRelative;
      RelativeLayout selectPageRelative = rootView.findViewById(id);
      if (selectPageRelative == null) {
        break missingId;
      }

      id = R.id.sw_status;
      Switch swStatus = rootView.findViewById(id);
      if (swStatus == null) {
        break missingId;
      }

      // All fourteen non-null references are passed in field order. The cast requires the
      // dialog_printinfo root to be a LinearLayout, distinct from the nested currentPageLinear and
      // printerPageLinear.
      return new DialogPrintinfoBinding((LinearLayout) rootView, btSelectPage, currentPage,
          currentPageEditText, currentPageLinear, printNumberEditText, printNumberText,
          printPageNumber, printPageNumberEditText, printSelectPage, printSwitchCheck,
          printerPageLinear, printerSwitchFrameLayout, selectPageRelative, swStatus);
    }
    // Only the first missing id is reported. Any later children that are also missing stay
    // unchecked until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
