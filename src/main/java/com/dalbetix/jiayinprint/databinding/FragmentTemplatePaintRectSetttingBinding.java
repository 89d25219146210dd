/*
 * Binds the views of the fragment_template_paint_rect_settting layout to typed public fields, with
 * the same flow as the qrcode settings binding. inflate builds the tree, bind resolves each
 * required id in a fixed order, and the private constructor only stores what bind found. It covers
 * degree, position and size controls plus four level buttons. It has no data source or text
 * content views and no lay_template_center_top lookup. A failed lookup ends binding with a
 * NullPointerException naming the missing id, so a partially bound instance is never returned.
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
 * Every field is final and non-null once built, so one instance stays bound to one inflated tree.
 */
public final class FragmentTemplatePaintRectSetttingBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as layTemplateCenter, so both fields name the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so EditText methods need a cast by the caller.
   */
  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  /**
   * Not found by id: it is the root view itself, which is why bind records no id for it.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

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
   * The size fields mirror the position fields: a left and right set of add button, redule button
   * and EditText, plus sizeSpliteTextview and sizeTextview.
   */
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

  /**
   * The four level buttons are bound only; click handling is set up by whoever holds the binding.
   */
  @NonNull
  public final Button textBottomLevel;

  @NonNull
  public final Button textNextLevel;

  @NonNull
  public final Button textPreLevel;

  @NonNull
  public final Button textTopLevel;

  private FragmentTemplatePaintRectSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView degreeEditText, @NonNull ImageView degreeImageview,
      @NonNull TextView degreeTextview, @NonNull LinearLayout layTemplateCenter,
      @NonNull Button positionAddButtonLeft, @NonNull Button positionAddButtonRight,
      @NonNull Button positionReduleButtonLeft, @NonNull Button positionReduleButtonRigth,
      @NonNull EditText positionSizeEdittextLeft, @NonNull EditText positionSizeEdittextRight,
      @NonNull TextView positionSpliteTextview, @NonNull TextView positionTextview,
      @NonNull Button sizeAddButtonLeft, @NonNull Button sizeAddButtonRight,
      @NonNull EditText sizeEdittextLeft, @NonNull EditText sizeEdittextRight,
      @NonNull Button sizeReduleButtonLeft, @NonNull Button sizeReduleButtonRigth,
      @NonNull TextView sizeSpliteTextview, @NonNull TextView sizeTextview,
      @NonNull Button textBottomLevel, @NonNull Button textNextLevel, @NonNull Button textPreLevel,
      @NonNull Button textTopLevel) {
    this.rootView = rootView;
    this.degreeEditText = degreeEditText;
    this.degreeImageview = degreeImageview;
    this.degreeTextview = degreeTextview;
    this.layTemplateCenter = layTemplateCenter;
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
    this.textNextLevel = textNextLevel;
    this.textPreLevel = textPreLevel;
    this.textTopLevel = textTopLevel;
  }

  /**
   * Covariant return of the ViewBinding root, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout_ attributes from the layout
   * file have no parent to produce LayoutParams.
   */
  @NonNull
  public static FragmentTemplatePaintRectSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, as addView is called on it;
   * the view returned by bind is the same whether or not it was attached.
   */
  @NonNull
  public static FragmentTemplatePaintRectSetttingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not parent; bind must
    // receive that root for its LinearLayout casts to hold.
    View root = inflater.inflate(R.layout.fragment_template_paint_rect_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 23 lookups in a fixed order and takes the root itself as layTemplateCenter; the first
   * lookup that returns null stops binding, so later ids are never checked.
   */
  @NonNull
  public static FragmentTemplatePaintRectSetttingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, leaving id set to the failed lookup for the
    // exception below.
    missingId: {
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

      // The root is cast rather than found, and a root that is not a LinearLayout throws
      // ClassCastException here, after only the three degree lookups have run.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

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

      id = R.id.text_top_level;
      Button textTopLevel = rootView.findViewById(id);
      if (textTopLevel == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type, so the order must track the
      // constructor exactly or a view silently lands in the wrong field.
      return new FragmentTemplatePaintRectSetttingBinding((LinearLayout) rootView, degreeEditText,
          degreeImageview, degreeTextview, layTemplateCenter, positionAddButtonLeft,
          positionAddButtonRight, positionReduleButtonLeft, positionReduleButtonRigth,
          positionSizeEdittextLeft, positionSizeEdittextRight, positionSpliteTextview,
          positionTextview, sizeAddButtonLeft, sizeAddButtonRight, sizeEdittextLeft,
          sizeEdittextRight, sizeReduleButtonLeft, sizeReduleButtonRigth, sizeSpliteTextview,
          sizeTextview, textBottomLevel, textNextLevel, textPreLevel, textTopLevel);
    }
    // Turns the numeric id into its full resource name: if size_edittext_left, the fourteenth
    // lookup, is missing, the message names id/size_edittext_left in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the same type the qrcode binding throws, so
    // one catch handles both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
