/*
 * Holds references to the views of the fragment_template_paint_picture_settting layout, one typed
 * public field per view. Either inflate overload inflates the layout and passes the root to bind,
 * or bind can be called on a root inflated elsewhere. bind looks up each field in the root's
 * subtree in field order and throws a NullPointerException naming the first ID it cannot resolve,
 * so a returned instance has every field set. The fields form degree, position and size groups
 * plus four level Buttons. The position and size groups each hold two EditTexts, left and right,
 * with add and reduce Buttons for each side.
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
 * Holds twenty-four view references: twelve Buttons, four EditTexts, six TextViews, one ImageView
 * and the root LinearLayout.
 */
public final class FragmentTemplatePaintPictureSetttingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in layTemplateCenter.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its name, matching the type used in bind, so only TextView
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  /**
   * bind does not look this up by ID; it is the root view cast to LinearLayout, identical to
   * rootView.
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

  /**
   * Left and right entries of the position group are looked up separately, so the layout must
   * declare both IDs or bind throws.
   */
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

  /**
   * Same left and right arrangement as the position EditTexts, each with its own add and reduce
   * Button.
   */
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
  public final Button textNextLevel;

  @NonNull
  public final Button textPreLevel;

  @NonNull
  public final Button textTopLevel;

  /**
   * Private, so bind is the only way to create an instance; it stores every reference without
   * checks and relies on bind's null tests.
   */
  private FragmentTemplatePaintPictureSetttingBinding(@NonNull LinearLayout rootView,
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
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes produce no
   * LayoutParams; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentTemplatePaintPictureSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePaintPictureSetttingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams for the root, while
    // attachToRoot stays false and attaching is done explicitly. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_template_paint_picture_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a failing bind leaves the view tree inside
    // the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. A view found with the right ID but an
   * unrelated class raises ClassCastException at the assignment rather than the
   * NullPointerException below. The shared id variable always keeps the ID of the lookup that
   * failed.
   */
  @NonNull
  public static FragmentTemplatePaintPictureSetttingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.degree_editText;
      // Looked up as a TextView, so this succeeds whether the layout declares a TextView or an
      // EditText here, because EditText extends TextView.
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

      // The cast runs third, after the three degree lookups. A root that is not a LinearLayout
      // throws ClassCastException before any position, size or level lookup happens.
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

      // The arguments must follow the constructor's parameter order exactly; many share a type, so
      // a swapped pair would still compile.
      return new FragmentTemplatePaintPictureSetttingBinding((LinearLayout) rootView, degreeEditText,
          degreeImageview, degreeTextview, layTemplateCenter, positionAddButtonLeft,
          positionAddButtonRight, positionReduleButtonLeft, positionReduleButtonRigth,
          positionSizeEdittextLeft, positionSizeEdittextRight, positionSpliteTextview,
          positionTextview, sizeAddButtonLeft, sizeAddButtonRight, sizeEdittextLeft,
          sizeEdittextRight, sizeReduleButtonLeft, sizeReduleButtonRigth, sizeSpliteTextview,
          sizeTextview, textBottomLevel, textNextLevel, textPreLevel, textTopLevel);
    }
    // Example: if text_top_level is absent, all earlier lookups have passed and id holds
    // R.id.text_top_level, so the resolved name has the form package:id/text_top_level.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so inflate and bind never return a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
