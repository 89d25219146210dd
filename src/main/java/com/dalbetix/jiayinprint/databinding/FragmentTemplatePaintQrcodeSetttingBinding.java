/*
 * Binds the views of the fragment_template_paint_qrcode_settting layout to typed public fields so
 * callers can reach them without their own lookups. Either inflate overload creates the view tree
 * and hands it to bind, or a caller passes an already inflated tree straight to bind. bind
 * resolves every required id in a fixed order. It either returns a fully populated instance or
 * throws on the first id that is absent. Once built, an instance only holds the references; it
 * adds no listeners and keeps no other state.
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
 * Immutable holder: every field is final and set once by the private constructor, so an instance
 * is tied to the one view tree it was bound from and must be rebuilt if that tree is inflated
 * again.
 */
public final class FragmentTemplatePaintQrcodeSetttingBinding implements ViewBinding {
  /**
   * The view handed to the host as this layout's content through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not EditText, so EditText-only methods need a cast at the call site;
   * degreeEditText is declared the same way.
   */
  @NonNull
  public final TextView dataSourceEditText;

  @NonNull
  public final ImageView dataSourceImageview;

  @NonNull
  public final TextView dataSourceTextview;

  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same LinearLayout object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  @NonNull
  public final LinearLayout layTemplateCenterTop;

  /**
   * The position fields form left and right sets, each with an add button, a redule button and an
   * EditText; the text size fields below follow the same pattern.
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

  /**
   * textTopLevel, textPreLevel, textNextLevel and textBottomLevel are plain Buttons; any click
   * handling is attached by the caller, not here.
   */
  @NonNull
  public final Button textBottomLevel;

  @NonNull
  public final EditText textContentEditText;

  @NonNull
  public final ImageView textContextImageview;

  @NonNull
  public final TextView textContextTextView;

  @NonNull
  public final Button textNextLevel;

  @NonNull
  public final Button textPreLevel;

  @NonNull
  public final Button textSizeAddButtonLeft;

  @NonNull
  public final Button textSizeAddButtonRight;

  @NonNull
  public final EditText textSizeEdittextLeft;

  @NonNull
  public final EditText textSizeEdittextRight;

  @NonNull
  public final Button textSizeReduleButtonLeft;

  @NonNull
  public final Button textSizeReduleButtonRigth;

  @NonNull
  public final TextView textSizeSpliteTextview;

  @NonNull
  public final TextView textSizeTextview;

  @NonNull
  public final Button textTopLevel;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null contract
   * of every field: bind only reaches this call after all of its lookups succeeded.
   */
  private FragmentTemplatePaintQrcodeSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataSourceEditText, @NonNull ImageView dataSourceImageview,
      @NonNull TextView dataSourceTextview, @NonNull TextView degreeEditText,
      @NonNull ImageView degreeImageview, @NonNull TextView degreeTextview,
      @NonNull LinearLayout layTemplateCenter, @NonNull LinearLayout layTemplateCenterTop,
      @NonNull Button positionAddButtonLeft, @NonNull Button positionAddButtonRight,
      @NonNull Button positionReduleButtonLeft, @NonNull Button positionReduleButtonRigth,
      @NonNull EditText positionSizeEdittextLeft, @NonNull EditText positionSizeEdittextRight,
      @NonNull TextView positionSpliteTextview, @NonNull TextView positionTextview,
      @NonNull Button textBottomLevel, @NonNull EditText textContentEditText,
      @NonNull ImageView textContextImageview, @NonNull TextView textContextTextView,
      @NonNull Button textNextLevel, @NonNull Button textPreLevel,
      @NonNull Button textSizeAddButtonLeft, @NonNull Button textSizeAddButtonRight,
      @NonNull EditText textSizeEdittextLeft, @NonNull EditText textSizeEdittextRight,
      @NonNull Button textSizeReduleButtonLeft, @NonNull Button textSizeReduleButtonRigth,
      @NonNull TextView textSizeSpliteTextview, @NonNull TextView textSizeTextview,
      @NonNull Button textTopLevel) {
    // Assigns each argument to the field of the same name with no checks, so the argument order
    // alone decides which view lands in which field.
    this.rootView = rootView;
    this.dataSourceEditText = dataSourceEditText;
    this.dataSourceImageview = dataSourceImageview;
    this.dataSourceTextview = dataSourceTextview;
    this.degreeEditText = degreeEditText;
    this.degreeImageview = degreeImageview;
    this.degreeTextview = degreeTextview;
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
    this.textBottomLevel = textBottomLevel;
    this.textContentEditText = textContentEditText;
    this.textContextImageview = textContextImageview;
    this.textContextTextView = textContextTextView;
    this.textNextLevel = textNextLevel;
    this.textPreLevel = textPreLevel;
    this.textSizeAddButtonLeft = textSizeAddButtonLeft;
    this.textSizeAddButtonRight = textSizeAddButtonRight;
    this.textSizeEdittextLeft = textSizeEdittextLeft;
    this.textSizeEdittextRight = textSizeEdittextRight;
    this.textSizeReduleButtonLeft = textSizeReduleButtonLeft;
    this.textSizeReduleButtonRigth = textSizeReduleButtonRigth;
    this.textSizeSpliteTextview = textSizeSpliteTextview;
    this.textSizeTextview = textSizeTextview;
    this.textTopLevel = textTopLevel;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root is created detached, and with a null parent
   * LayoutInflater has nothing from which to build LayoutParams, so the root's layout_ attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentTemplatePaintQrcodeSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; with
   * false, parent may be null and is only used by the inflater to build the root's LayoutParams.
   */
  @NonNull
  public static FragmentTemplatePaintQrcodeSetttingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than parent; passing true would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_template_paint_qrcode_settting, parent, false);
    if (attachToParent) {
      // Attaching here after inflation gives the same tree as attachToRoot true while still
      // keeping root as the returned view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding every required id; findViewById
   * also checks the root itself and, if an id occurs more than once, returns the first match
   * found.
   */
  @NonNull
  public static FragmentTemplatePaintQrcodeSetttingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.dataSource_editText;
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

      // The root is reused rather than looked up, so no id is recorded and no null check is
      // needed; if the root is not a LinearLayout, this cast throws ClassCastException before any
      // later lookup runs.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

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

      id = R.id.text_bottom_level;
      Button textBottomLevel = rootView.findViewById(id);
      if (textBottomLevel == null) {
        break missingId;
      }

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

      id = R.id.text_size_splite_textview;
      TextView textSizeSpliteTextview = rootView.findViewById(id);
      if (textSizeSpliteTextview == null) {
        break missingId;
      }

      id = R.id.text_size_textview;
      TextView textSizeTextview = rootView.findViewById(id);
      if (textSizeTextview == null) {
        break missingId;
      }

      id = R.id.text_top_level;
      Button textTopLevel = rootView.findViewById(id);
      if (textTopLevel == null) {
        break missingId;
      }

      // Many parameters share a type, so swapping two Buttons or two EditTexts here would still
      // compile yet bind the wrong view; the order must follow the constructor's parameter list.
      return new FragmentTemplatePaintQrcodeSetttingBinding((LinearLayout) rootView,
          dataSourceEditText, dataSourceImageview, dataSourceTextview, degreeEditText,
          degreeImageview, degreeTextview, layTemplateCenter, layTemplateCenterTop,
          positionAddButtonLeft, positionAddButtonRight, positionReduleButtonLeft,
          positionReduleButtonRigth, positionSizeEdittextLeft, positionSizeEdittextRight,
          positionSpliteTextview, positionTextview, textBottomLevel, textContentEditText,
          textContextImageview, textContextTextView, textNextLevel, textPreLevel,
          textSizeAddButtonLeft, textSizeAddButtonRight, textSizeEdittextLeft,
          textSizeEdittextRight, textSizeReduleButtonLeft, textSizeReduleButtonRigth,
          textSizeSpliteTextview, textSizeTextview, textTopLevel);
    }
    // Reached only after a break. getResourceName yields the full name in package:type/entry form,
    // so if the ninth lookup, position_add_button_right, returned null, the message ends with
    // package:id/position_add_button_right and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a resource exception, so a caller that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
