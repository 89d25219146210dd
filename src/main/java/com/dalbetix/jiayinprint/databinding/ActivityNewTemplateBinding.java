/*
 * Holds direct references to every widget of the activity_new_template layout, so callers can use
 * them without repeated lookups. A caller gets an instance in one of two ways: through an inflate
 * overload, which creates the tree and hands it to bind, or by calling bind on a tree inflated
 * elsewhere. bind looks up each required id in turn and builds the object only when all thirty are
 * found. The first id it cannot find aborts the whole binding with a NullPointerException that
 * names it. Every reference is final and set once, so the binding always describes the tree it was
 * built from.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityNewTemplateBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextViewLine;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonSave;

  @NonNull
  public final EditText dialogEtxBroade;

  @NonNull
  public final TextView dialogTextBroade;

  @NonNull
  public final TextView dialogTextBroade3;

  @NonNull
  public final TextView dialogTextBroade5;

  @NonNull
  public final TextView dialogTextBroade8;

  @NonNull
  public final EditText editHeight;

  @NonNull
  public final EditText editPrint;

  @NonNull
  public final EditText editWidth;

  @NonNull
  public final FrameLayout eidtTop;

  @NonNull
  public final Button heightAddButton;

  @NonNull
  public final Button heightReduleButton;

  @NonNull
  public final LinearLayout lineBaseInfo;

  @NonNull
  public final LinearLayout linePrintDirInfo;

  @NonNull
  public final Button printButton;

  @NonNull
  public final LinearLayout relativeName;

  @NonNull
  public final LinearLayout relativeName1;

  @NonNull
  public final LinearLayout relativeName14;

  @NonNull
  public final LinearLayout relativeName15;

  @NonNull
  public final LinearLayout relativeName18;

  @NonNull
  public final LinearLayout relativeName3;

  @NonNull
  public final LinearLayout relativeName4;

  @NonNull
  public final LinearLayout relativeName5;

  @NonNull
  public final LinearLayout relativeName6;

  @NonNull
  public final LinearLayout relativeName8;

  @NonNull
  public final Button widthAddButton;

  @NonNull
  public final Button widthReduleButton;

  /**
   * Private, so instances come only from bind, which has already checked every child view for
   * null; the constructor just stores each reference and does no checks of its own.
   */
  private ActivityNewTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextViewLine, @NonNull Button btBack, @NonNull Button dialogButtonCancel,
      @NonNull Button dialogButtonSave, @NonNull EditText dialogEtxBroade,
      @NonNull TextView dialogTextBroade, @NonNull TextView dialogTextBroade3,
      @NonNull TextView dialogTextBroade5, @NonNull TextView dialogTextBroade8,
      @NonNull EditText editHeight, @NonNull EditText editPrint, @NonNull EditText editWidth,
      @NonNull FrameLayout eidtTop, @NonNull Button heightAddButton,
      @NonNull Button heightReduleButton, @NonNull LinearLayout lineBaseInfo,
      @NonNull LinearLayout linePrintDirInfo, @NonNull Button printButton,
      @NonNull LinearLayout relativeName, @NonNull LinearLayout relativeName1,
      @NonNull LinearLayout relativeName14, @NonNull LinearLayout relativeName15,
      @NonNull LinearLayout relativeName18, @NonNull LinearLayout relativeName3,
      @NonNull LinearLayout relativeName4, @NonNull LinearLayout relativeName5,
      @NonNull LinearLayout relativeName6, @NonNull LinearLayout relativeName8,
      @NonNull Button widthAddButton, @NonNull Button widthReduleButton) {
    this.rootView = rootView;
    this.TextViewLine = TextViewLine;
    this.btBack = btBack;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonSave = dialogButtonSave;
    this.dialogEtxBroade = dialogEtxBroade;
    this.dialogTextBroade = dialogTextBroade;
    this.dialogTextBroade3 = dialogTextBroade3;
    this.dialogTextBroade5 = dialogTextBroade5;
    this.dialogTextBroade8 = dialogTextBroade8;
    this.editHeight = editHeight;
    this.editPrint = editPrint;
    this.editWidth = editWidth;
    this.eidtTop = eidtTop;
    this.heightAddButton = heightAddButton;
    this.heightReduleButton = heightReduleButton;
    this.lineBaseInfo = lineBaseInfo;
    this.linePrintDirInfo = linePrintDirInfo;
    this.printButton = printButton;
    this.relativeName = relativeName;
    this.relativeName1 = relativeName1;
    this.relativeName14 = relativeName14;
    this.relativeName15 = relativeName15;
    this.relativeName18 = relativeName18;
    this.relativeName3 = relativeName3;
    this.relativeName4 = relativeName4;
    this.relativeName5 = relativeName5;
    this.relativeName6 = relativeName6;
    this.relativeName8 = relativeName8;
    this.widthAddButton = widthAddButton;
    this.widthReduleButton = widthReduleButton;
  }

  /**
   * Returns the root stored at construction, the same object on every call, typed as
   * ConstraintLayout through the covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment, so the caller must place getRoot() into the screen
   * itself.
   */
  @NonNull
  public static ActivityNewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A non-null parent supplies layout params for the
   * root even when attachToParent is false. If attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind needs that root to search for ids and to cast it;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated and whose root is the layout's top view. findViewById
   * searches rootView and all its descendants, so each id must exist somewhere in that tree; the
   * tree itself is not changed.
   */
  @NonNull
  public static ActivityNewTemplateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed,
    // which is how the error path finds the name to report.
    int id;
    // Labeled block used as a single exit for any missing view: a failed lookup breaks out to the
    // error path below, while full success returns from inside, so the code after the block runs
    // only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Example: if both
      // dialog_button_save and edit_width were absent, the break at dialog_button_save fires
      // first, id keeps that value, and the exception names only dialog_button_save.
      id = R.id.TextViewLine;
      TextView TextViewLine = rootView.findViewById(id);
      if (TextViewLine == null) {
        break missingId;
      }

      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.dialog_button_cancel;
      Button dialogButtonCancel = rootView.findViewById(id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_save;
      Button dialogButtonSave = rootView.findViewById(id);
      if (dialogButtonSave == null) {
        break missingId;
      }

      id = R.id.dialog_etx_broade;
      EditText dialogEtxBroade = rootView.findViewById(id);
      if (dialogEtxBroade == null) {
        break missingId;
      }

      id = R.id.dialog_text_broade;
      TextView dialogTextBroade = rootView.findViewById(id);
      if (dialogTextBroade == null) {
        break missingId;
      }

      id = R.id.dialog_text_broade3;
      TextView dialogTextBroade3 = rootView.findViewById(id);
      if (dialogTextBroade3 == null) {
        break missingId;
      }

      id = R.id.dialog_text_broade5;
      TextView dialogTextBroade5 = rootView.findViewById(id);
      if (dialogTextBroade5 == null) {
        break missingId;
      }

      id = R.id.dialog_text_broade8;
      TextView dialogTextBroade8 = rootView.findViewById(id);
      if (dialogTextBroade8 == null) {
        break missingId;
      }

      // A view must also match the declared widget type; findViewById returns it through a generic
      // cast, so a view of another class under this id fails with ClassCastException at the
      // assignment, not with the missing-id error.
      id = R.id.edit_height;
      EditText editHeight = rootView.findViewById(id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.edit_print;
      EditText editPrint = rootView.findViewById(id);
      if (editPrint == null) {
        break missingId;
      }

      id = R.id.edit_width;
      EditText editWidth = rootView.findViewById(id);
      if (editWidth == null) {
        break missingId;
      }

      id = R.id.eidtTop;
      FrameLayout eidtTop = rootView.findViewById(id);
      if (eidtTop == null) {
        break missingId;
      }

      id = R.id.height_add_button;
      Button heightAddButton = rootView.findViewById(id);
      if (heightAddButton == null) {
        break missingId;
      }

      id = R.id.height_redule_button;
      Button heightReduleButton = rootView.findViewById(id);
      if (heightReduleButton == null) {
        break missingId;
      }

      id = R.id.lineBaseInfo;
      LinearLayout lineBaseInfo = rootView.findViewById(id);
      if (lineBaseInfo == null) {
        break missingId;
      }

      id = R.id.linePrintDirInfo;
      LinearLayout linePrintDirInfo = rootView.findViewById(id);
      if (linePrintDirInfo == null) {
        break missingId;
      }

      id = R.id.print_button;
      Button printButton = rootView.findViewById(id);
      if (printButton == null) {
        break missingId;
      }

      // The relativeName ids are checked in the order shown, with relativeName14 through
      // relativeName18 before relativeName3; that order decides only which id is reported when
      // several are missing.
      id = R.id.relativeName;
      LinearLayout relativeName = rootView.findViewById(id);
      if (relativeName == null) {
        break missingId;
      }

      id = R.id.relativeName1;
      LinearLayout relativeName1 = rootView.findViewById(id);
      if (relativeName1 == null) {
        break missingId;
      }

      id = R.id.relativeName14;
      LinearLayout relativeName14 = rootView.findViewById(id);
      if (relativeName14 == null) {
        break missingId;
      }

      id = R.id.relativeName15;
      LinearLayout relativeName15 = rootView.findViewById(id);
      if (relativeName15 == null) {
        break missingId;
      }

      id = R.id.relativeName18;
      LinearLayout relativeName18 = rootView.findViewById(id);
      if (relativeName18 == null) {
        break missingId;
      }

      id = R.id.relativeName3;
      LinearLayout relativeName3 = rootView.findViewById(id);
      if (relativeName3 == null) {
        break missingId;
      }

      id = R.id.relativeName4;
      LinearLayout relativeName4 = rootView.findViewById(id);
      if (relativeName4 == null) {
        break missingId;
      }

      id = R.id.relativeName5;
      LinearLayout relativeName5 = rootView.findViewById(id);
      if (relativeName5 == null) {
        break missingId;
      }

      id = R.id.relativeName6;
      LinearLayout relativeName6 = rootView.findViewById(id);
      if (relativeName6 == null) {
        break missingId;
      }

      id = R.id.relativeName8;
      LinearLayout relativeName8 = rootView.findViewById(id);
      if (relativeName8 == null) {
        break missingId;
      }

      id = R.id.width_add_button;
      Button widthAddButton = rootView.findViewById(id);
      if (widthAddButton == null) {
        break missingId;
      }

      id = R.id.width_redule_button;
      Button widthReduleButton = rootView.findViewById(id);
      if (widthReduleButton == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded. The null tests never check the root's
      // class, so a root of another type fails at this cast with ClassCastException instead of the
      // missing-id message.
      return new ActivityNewTemplateBinding((ConstraintLayout) rootView, TextViewLine, btBack,
          dialogButtonCancel, dialogButtonSave, dialogEtxBroade, dialogTextBroade,
          dialogTextBroade3, dialogTextBroade5, dialogTextBroade8, editHeight, editPrint, editWidth,
          eidtTop, heightAddButton, heightReduleButton, lineBaseInfo, linePrintDirInfo, printButton,
          relativeName, relativeName1, relativeName14, relativeName15, relativeName18, relativeName3,
          relativeName4, relativeName5, relativeName6, relativeName8, widthAddButton,
          widthReduleButton);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message carries a readable name such as one ending in id/btBack rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view yields this exception; no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
