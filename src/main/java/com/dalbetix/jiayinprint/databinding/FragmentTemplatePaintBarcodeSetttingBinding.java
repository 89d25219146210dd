/*
 * Maps the views of the fragment_template_paint_barcode_settting layout onto typed final fields,
 * so callers can reach them without their own lookups. A caller gets an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or from bind directly
 * on a view already inflated from that layout. bind looks up each required ID under the root in a
 * fixed order and stops at the first one that is absent, putting that resource name in a
 * NullPointerException. The private constructor only stores references, so every field, the root
 * included, is fixed once bind returns.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

/**
 * Holds one reference per required view and adds no behaviour beyond getRoot. An instance is
 * immutable, so any changing state lives in the referenced views, not here.
 */
public final class FragmentTemplatePaintBarcodeSetttingBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind sets it to the very view it was
   * given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView although it is looked up from dataSource_editText, so EditText-only
   * methods need a cast at the call site. bind only requires that the view exists and is a
   * TextView.
   */
  @NonNull
  public final TextView dataSourceEditText;

  @NonNull
  public final ImageView dataSourceImageview;

  @NonNull
  public final TextView dataSourceTextview;

  /**
   * Typed TextView like dataSourceEditText, so a view with degree_editText needs only to be some
   * TextView for bind to succeed.
   */
  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  /**
   * Also typed TextView, so EditText behaviour on font_editText is reached only through a cast by
   * the caller.
   */
  @NonNull
  public final TextView fontEditText;

  @NonNull
  public final ImageView fontImageview;

  @NonNull
  public final TextView fontTextview;

  /**
   * Not found by ID: bind stores the root itself here, so this field and getRoot() return the same
   * LinearLayout object.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  /**
   * Unlike layTemplateCenter, this is a descendant found by its own ID, lay_template_center_top,
   * and must be a LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layTemplateCenterTop;

  /**
   * Each Button, EditText and TextView field below is required. A layout without any one of them
   * makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final Button positionAddButtonLeft;

  @NonNull
  public final Button positionAddButtonRight;

  @NonNull
  public final Button positionReduleButtonLeft;

  @NonNull
  public final Button positionReduleButtonRigth;

  @NonNull
  public final EditText positionSizeEdittextLeft;

  @NonNull
  public final EditText positionSizeEdittextRight;

  @NonNull
  public final TextView positionSpliteTextview;

  @NonNull
  public final TextView positionTextview;

  @NonNull
  public final Button sizeAddButtonLeft;

  @NonNull
  public final Button sizeAddButtonRight;

  @NonNull
  public final EditText sizeEdittextLeft;

  @NonNull
  public final EditText sizeEdittextRight;

  @NonNull
  public final Button sizeReduleButtonLeft;

  @NonNull
  public final Button sizeReduleButtonRigth;

  @NonNull
  public final TextView sizeSpliteTextview;

  @NonNull
  public final TextView sizeTextview;

  @NonNull
  public final Button textBottomLevel;

  @NonNull
  public final EditText textContentEditText;

  @NonNull
  public final ImageView textContextImageview;

  @NonNull
  public final TextView textContextTextView;

  @NonNull
  public final Button textIncreaseAddButtonLeft;

  @NonNull
  public final EditText textIncreaseEdittextLeft;

  @NonNull
  public final Button textIncreaseReduleButtonLeft;

  @NonNull
  public final TextView textIncreaseTextview;

  @NonNull
  public final Button textNextLevel;

  @NonNull
  public final Button textPreLevel;

  @NonNull
  public final Button textSizeAddButtonLeft;

  @NonNull
  public final Button textSizeAddButtonRight;

  /**
   * The fields ending in 1 come from their own IDs ending in 1, and bind looks them up separately
   * from the same names without the suffix.
   */
  @NonNull
  public final Button textSizeAddButtonRight1;

  @NonNull
  public final EditText textSizeEdittextLeft;

  @NonNull
  public final EditText textSizeEdittextRight;

  @NonNull
  public final EditText textSizeEdittextRight1;

  @NonNull
  public final Button textSizeReduleButtonLeft;

  @NonNull
  public final Button textSizeReduleButtonRigth;

  @NonNull
  public final Button textSizeReduleButtonRigth1;

  @NonNull
  public final TextView textSizeSpliteTextview;

  @NonNull
  public final TextView textSizeSpliteTextview1;

  @NonNull
  public final TextView textSizeTextview;

  @NonNull
  public final Button textTopLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * All arguments are positional and many share a type, so swapping two Buttons in a call would
   * still compile but would wire the wrong views to the fields.
   */
  private FragmentTemplatePaintBarcodeSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataSourceEditText, @NonNull ImageView dataSourceImageview,
      @NonNull TextView dataSourceTextview, @NonNull TextView degreeEditText,
      @NonNull ImageView degreeImageview, @NonNull TextView degreeTextview,
      @NonNull TextView fontEditText, @NonNull ImageView fontImageview,
      @NonNull TextView fontTextview, @NonNull LinearLayout layTemplateCenter,
      @NonNull LinearLayout layTemplateCenterTop, @NonNull Button positionAddButtonLeft,
      @NonNull Button positionAddButtonRight, @NonNull Button positionReduleButtonLeft,
      @NonNull Button positionReduleButtonRigth, @NonNull EditText positionSizeEdittextLeft,
      @NonNull EditText positionSizeEdittextRight, @NonNull TextView positionSpliteTextview,
      @NonNull TextView positionTextview, @NonNull Button sizeAddButtonLeft,
      @NonNull Button sizeAddButtonRight, @NonNull EditText sizeEdittextLeft,
      @NonNull EditText sizeEdittextRight, @NonNull Button sizeReduleButtonLeft,
      @NonNull Button sizeReduleButtonRigth, @NonNull TextView sizeSpliteTextview,
      @NonNull TextView sizeTextview, @NonNull Button textBottomLevel,
      @NonNull EditText textContentEditText, @NonNull ImageView textContextImageview,
      @NonNull TextView textContextTextView, @NonNull Button textIncreaseAddButtonLeft,
      @NonNull EditText textIncreaseEdittextLeft, @NonNull Button textIncreaseReduleButtonLeft,
      @NonNull TextView textIncreaseTextview, @NonNull Button textNextLevel,
      @NonNull Button textPreLevel, @NonNull Button textSizeAddButtonLeft,
      @NonNull Button textSizeAddButtonRight, @NonNull Button textSizeAddButtonRight1,
      @NonNull EditText textSizeEdittextLeft, @NonNull EditText textSizeEdittextRight,
      @NonNull EditText textSizeEdittextRight1, @NonNull Button textSizeReduleButtonLeft,
      @NonNull Button textSizeReduleButtonRigth, @NonNull Button textSizeReduleButtonRigth1,
      @NonNull TextView textSizeSpliteTextview, @NonNull TextView textSizeSpliteTextview1,
      @NonNull TextView textSizeTextview, @NonNull Button textTopLevel) {
    this.rootView = rootView;
    this.dataSourceEditText = dataSourceEditText;
    this.dataSourceImageview = dataSourceImageview;
    this.dataSourceTextview = dataSourceTextview;
    this.degreeEditText = degreeEditText;
    this.degreeImageview = degreeImageview;
    this.degreeTextview = degreeTextview;
    this.fontEditText = fontEditText;
    this.fontImageview = fontImageview;
    this.fontTextview = fontTextview;
    this.layTemplateCenter = layTemplateCenter;
    this.layTemplateCenterTop = layTemplateCenterTop;
    this.positionAddButtonLeft = positionAddButtonLeft;
    this.positionAddButtonRight = positionAddButtonRight;
    this.positionReduleButtonLeft = positionReduleButtonLeft;
    this.positionReduleButtonRigth = positionReduleButtonRigth;
    this.positionSizeEdittextLeft = positionSizeEdittextLeft;
    this.positionSizeEdittextRight = positionSizeEdittextRight;
    this.positionSpliteTextview = positionSpliteTextview;
    this.positionTextview = positionTextview;
    this.sizeAddButtonLeft = sizeAddButtonLeft;
    this.sizeAddButtonRight = sizeAddButtonRight;
    this.sizeEdittextLeft = sizeEdittextLeft;
    this.sizeEdittextRight = sizeEdittextRight;
    this.sizeReduleButtonLeft = sizeReduleButtonLeft;
    this.sizeReduleButtonRigth = sizeReduleButtonRigth;
    this.sizeSpliteTextview = sizeSpliteTextview;
    this.sizeTextview = sizeTextview;
    this.textBottomLevel = textBottomLevel;
    this.textContentEditText = textContentEditText;
    this.textContextImageview = textContextImageview;
    this.textContextTextView = textContextTextView;
    this.textIncreaseAddButtonLeft = textIncreaseAddButtonLeft;
    this.textIncreaseEdittextLeft = textIncreaseEdittextLeft;
    this.textIncreaseReduleButtonLeft = textIncreaseReduleButtonLeft;
    this.textIncreaseTextview = textIncreaseTextview;
    this.textNextLevel = textNextLevel;
    this.textPreLevel = textPreLevel;
    this.textSizeAddButtonLeft = textSizeAddButtonLeft;
    this.textSizeAddButtonRight = textSizeAddButtonRight;
    this.textSizeAddButtonRight1 = textSizeAddButtonRight1;
    this.textSizeEdittextLeft = textSizeEdittextLeft;
    this.textSizeEdittextRight = textSizeEdittextRight;
    this.textSizeEdittextRight1 = textSizeEdittextRight1;
    this.textSizeReduleButtonLeft = textSizeReduleButtonLeft;
    this.textSizeReduleButtonRigth = textSizeReduleButtonRigth;
    this.textSizeReduleButtonRigth1 = textSizeReduleButtonRigth1;
    this.textSizeSpliteTextview = textSizeSpliteTextview;
    this.textSizeSpliteTextview1 = textSizeSpliteTextview1;
    this.textSizeTextview = textSizeTextview;
    this.textTopLevel = textTopLevel;
  }

  /**
   * Returns the covariant LinearLayout type rather than View, so callers can use the root's
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false. The root then gets no layout
   * parameters from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentTemplatePaintBarcodeSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards. With a non-null parent,
   * the inflater still uses it to build the root's layout parameters, so the root is sized for
   * that container even when attachToParent is false.
   */
  @NonNull
  public static FragmentTemplatePaintBarcodeSetttingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template_paint_barcode_settting, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The add happens before bind, so if a required view is missing, the exception is thrown after
    // the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a view inflated elsewhere.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every required ID. Otherwise a lookup fails and
   * NullPointerException is thrown, or the cast to LinearLayout throws ClassCastException.
   */
  @NonNull
  public static FragmentTemplatePaintBarcodeSetttingBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was absent.
    // It is declared outside the labeled block so the code after the block can read it.
    int id;
    // Labeled block: each failed lookup breaks out of it, and the only normal exit is the return
    // at its end. Reaching the code after the block therefore always means a required view was
    // missing.
    missingId: {
      id = R.id.dataSource_editText;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID. The generic result is cast by the assignment, so a view of the wrong type throws
      // ClassCastException instead of taking the missing-ID path.
      TextView dataSourceEditText = rootView.findViewById(id);
      if (dataSourceEditText == null) {
        break missingId;
      }

      id = R.id.dataSource_imageview;
      ImageView dataSourceImageview = rootView.findViewById(id);
      if (dataSourceImageview == null) {
        break missingId;
      }

      id = R.id.dataSource_textview;
      TextView dataSourceTextview = rootView.findViewById(id);
      if (dataSourceTextview == null) {
        break missingId;
      }

      id = R.id.degree_editText;
      TextView degreeEditText = rootView.findViewById(id);
      if (degreeEditText == null) {
        break missingId;
      }

      id = R.id.degree_imageview;
      ImageView degreeImageview = rootView.findViewById(id);
      if (degreeImageview == null) {
        break missingId;
      }

      id = R.id.degree_textview;
      TextView degreeTextview = rootView.findViewById(id);
      if (degreeTextview == null) {
        break missingId;
      }

      id = R.id.font_editText;
      TextView fontEditText = rootView.findViewById(id);
      if (fontEditText == null) {
        break missingId;
      }

      id = R.id.font_imageview;
      ImageView fontImageview = rootView.findViewById(id);
      if (fontImageview == null) {
        break missingId;
      }

      id = R.id.font_textview;
      TextView fontTextview = rootView.findViewById(id);
      if (fontTextview == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this field needs no ID. A root that is not a
      // LinearLayout throws ClassCastException here, after the first nine lookups (three each for
      // dataSource, degree and font) have succeeded.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      // From here on, lookups resume, and each failure again leaves its own ID in id for the
      // message after the block.
      id = R.id.lay_template_center_top;
      LinearLayout layTemplateCenterTop = rootView.findViewById(id);
      if (layTemplateCenterTop == null) {
        break missingId;
      }

      id = R.id.position_add_button_left;
      Button positionAddButtonLeft = rootView.findViewById(id);
      if (positionAddButtonLeft == null) {
        break missingId;
      }

      id = R.id.position_add_button_right;
      Button positionAddButtonRight = rootView.findViewById(id);
      if (positionAddButtonRight == null) {
        break missingId;
      }

      id = R.id.position_redule_button_left;
      Button positionReduleButtonLeft = rootView.findViewById(id);
      if (positionReduleButtonLeft == null) {
        break missingId;
      }

      id = R.id.position_redule_button_rigth;
      Button positionReduleButtonRigth = rootView.findViewById(id);
      if (positionReduleButtonRigth == null) {
        break missingId;
      }

      // Typed EditText, so the view with position_size_edittext_left must be an EditText or a
      // subclass of one, not just any TextView.
      id = R.id.position_size_edittext_left;
      EditText positionSizeEdittextLeft = rootView.findViewById(id);
      if (positionSizeEdittextLeft == null) {
        break missingId;
      }

      id = R.id.position_size_edittext_right;
      EditText positionSizeEdittextRight = rootView.findViewById(id);
      if (positionSizeEdittextRight == null) {
        break missingId;
      }

      id = R.id.position_splite_textview;
      TextView positionSpliteTextview = rootView.findViewById(id);
      if (positionSpliteTextview == null) {
        break missingId;
      }

      id = R.id.position_textview;
      TextView positionTextview = rootView.findViewById(id);
      if (positionTextview == null) {
        break missingId;
      }

      id = R.id.size_add_button_left;
      Button sizeAddButtonLeft = rootView.findViewById(id);
      if (sizeAddButtonLeft == null) {
        break missingId;
      }

      id = R.id.size_add_button_right;
      Button sizeAddButtonRight = rootView.findViewById(id);
      if (sizeAddButtonRight == null) {
        break missingId;
      }

      id = R.id.size_edittext_left;
      EditText sizeEdittextLeft = rootView.findViewById(id);
      if (sizeEdittextLeft == null) {
        break missingId;
      }

      id = R.id.size_edittext_right;
      EditText sizeEdittextRight = rootView.findViewById(id);
      if (sizeEdittextRight == null) {
        break missingId;
      }

      id = R.id.size_redule_button_left;
      Button sizeReduleButtonLeft = rootView.findViewById(id);
      if (sizeReduleButtonLeft == null) {
        break missingId;
      }

      id = R.id.size_redule_button_rigth;
      Button sizeReduleButtonRigth = rootView.findViewById(id);
      if (sizeReduleButtonRigth == null) {
        break missingId;
      }

      id = R.id.size_splite_textview;
      TextView sizeSpliteTextview = rootView.findViewById(id);
      if (sizeSpliteTextview == null) {
        break missingId;
      }

      id = R.id.size_textview;
      TextView sizeTextview = rootView.findViewById(id);
      if (sizeTextview == null) {
        break missingId;
      }

      id = R.id.text_bottom_level;
      Button textBottomLevel = rootView.findViewById(id);
      if (textBottomLevel == null) {
        break missingId;
      }

      // Unlike dataSourceEditText, this field is typed EditText, so the view with
      // text_content_editText must be an EditText or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.text_content_editText;
      EditText textContentEditText = rootView.findViewById(id);
      if (textContentEditText == null) {
        break missingId;
      }

      id = R.id.text_context_imageview;
      ImageView textContextImageview = rootView.findViewById(id);
      if (textContextImageview == null) {
        break missingId;
      }

      id = R.id.text_context_textView;
      TextView textContextTextView = rootView.findViewById(id);
      if (textContextTextView == null) {
        break missingId;
      }

      id = R.id.text_increase_add_button_left;
      Button textIncreaseAddButtonLeft = rootView.findViewById(id);
      if (textIncreaseAddButtonLeft == null) {
        break missingId;
      }

      id = R.id.text_increase_edittext_left;
      EditText textIncreaseEdittextLeft = rootView.findViewById(id);
      if (textIncreaseEdittextLeft == null) {
        break missingId;
      }

      id = R.id.text_increase_redule_button_left;
      Button textIncreaseReduleButtonLeft = rootView.findViewById(id);
      if (textIncreaseReduleButtonLeft == null) {
        break missingId;
      }

      id = R.id.text_increase_textview;
      TextView textIncreaseTextview = rootView.findViewById(id);
      if (textIncreaseTextview == null) {
        break missingId;
      }

      id = R.id.text_next_level;
      Button textNextLevel = rootView.findViewById(id);
      if (textNextLevel == null) {
        break missingId;
      }

      id = R.id.text_pre_level;
      Button textPreLevel = rootView.findViewById(id);
      if (textPreLevel == null) {
        break missingId;
      }

      id = R.id.text_size_add_button_left;
      Button textSizeAddButtonLeft = rootView.findViewById(id);
      if (textSizeAddButtonLeft == null) {
        break missingId;
      }

      id = R.id.text_size_add_button_right;
      Button textSizeAddButtonRight = rootView.findViewById(id);
      if (textSizeAddButtonRight == null) {
        break missingId;
      }

      // Uses a separate ID from text_size_add_button_right, so both Buttons must be present for
      // bind to succeed.
      id = R.id.text_size_add_button_right1;
      Button textSizeAddButtonRight1 = rootView.findViewById(id);
      if (textSizeAddButtonRight1 == null) {
        break missingId;
      }

      id = R.id.text_size_edittext_left;
      EditText textSizeEdittextLeft = rootView.findViewById(id);
      if (textSizeEdittextLeft == null) {
        break missingId;
      }

      id = R.id.text_size_edittext_right;
      EditText textSizeEdittextRight = rootView.findViewById(id);
      if (textSizeEdittextRight == null) {
        break missingId;
      }

      id = R.id.text_size_edittext_right1;
      EditText textSizeEdittextRight1 = rootView.findViewById(id);
      if (textSizeEdittextRight1 == null) {
        break missingId;
      }

      id = R.id.text_size_redule_button_left;
      Button textSizeReduleButtonLeft = rootView.findViewById(id);
      if (textSizeReduleButtonLeft == null) {
        break missingId;
      }

      id = R.id.text_size_redule_button_rigth;
      Button textSizeReduleButtonRigth = rootView.findViewById(id);
      if (textSizeReduleButtonRigth == null) {
        break missingId;
      }

      id = R.id.text_size_redule_button_rigth1;
      Button textSizeReduleButtonRigth1 = rootView.findViewById(id);
      if (textSizeReduleButtonRigth1 == null) {
        break missingId;
      }

      id = R.id.text_size_splite_textview;
      TextView textSizeSpliteTextview = rootView.findViewById(id);
      if (textSizeSpliteTextview == null) {
        break missingId;
      }

      id = R.id.text_size_splite_textview1;
      TextView textSizeSpliteTextview1 = rootView.findViewById(id);
      if (textSizeSpliteTextview1 == null) {
        break missingId;
      }

      id = R.id.text_size_textview;
      TextView textSizeTextview = rootView.findViewById(id);
      if (textSizeTextview == null) {
        break missingId;
      }

      // Last lookup: once it passes, id is not read again, because the block returns next.
      id = R.id.text_top_level;
      Button textTopLevel = rootView.findViewById(id);
      if (textTopLevel == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null. rootView is cast again here, and
      // this cannot fail because the same cast already succeeded for layTemplateCenter.
      return new FragmentTemplatePaintBarcodeSetttingBinding((LinearLayout) rootView,
          dataSourceEditText, dataSourceImageview, dataSourceTextview, degreeEditText,
          degreeImageview, degreeTextview, fontEditText, fontImageview, fontTextview,
          layTemplateCenter, layTemplateCenterTop, positionAddButtonLeft, positionAddButtonRight,
          positionReduleButtonLeft, positionReduleButtonRigth, positionSizeEdittextLeft,
          positionSizeEdittextRight, positionSpliteTextview, positionTextview, sizeAddButtonLeft,
          sizeAddButtonRight, sizeEdittextLeft, sizeEdittextRight, sizeReduleButtonLeft,
          sizeReduleButtonRigth, sizeSpliteTextview, sizeTextview, textBottomLevel,
          textContentEditText, textContextImageview, textContextTextView, textIncreaseAddButtonLeft,
          textIncreaseEdittextLeft, textIncreaseReduleButtonLeft, textIncreaseTextview,
          textNextLevel, textPreLevel, textSizeAddButtonLeft, textSizeAddButtonRight,
          textSizeAddButtonRight1, textSizeEdittextLeft, textSizeEdittextRight,
          textSizeEdittextRight1, textSizeReduleButtonLeft, textSizeReduleButtonRigth,
          textSizeReduleButtonRigth1, textSizeSpliteTextview, textSizeSpliteTextview1,
          textSizeTextview, textTopLevel);
    }
    // Turns the numeric ID left by the failing lookup into its full resource name, such as
    // com.dalbetix.jiayinprint:id/degree_textview when that view is absent, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance, and a
    // caught exception leaves no binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
