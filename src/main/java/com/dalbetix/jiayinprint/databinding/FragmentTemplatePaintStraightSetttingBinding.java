/*
 * Binds the views of one settings layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through an inflate method, which hands the
 * new root to bind, or call bind directly on a view inflated elsewhere. bind looks up each child
 * by resource ID and uses the root itself as the centre layout. It constructs the holder only once
 * every lookup has succeeded, and otherwise throws naming the first ID it could not find.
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
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls, so an instance exists only for a view tree in which every required child was found.
 */
public final class FragmentTemplatePaintStraightSetttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView, so EditText-only methods need a cast by the caller.
   */
  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and rootView refer
   * to one object.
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
   * These four are the last lookups in bind; a layout missing any of them still fails the whole
   * bind even though every earlier view was found.
   */
  @NonNull
  public final Button textBottomLevel;

  @NonNull
  public final Button textNextLevel;

  @NonNull
  public final Button textPreLevel;

  @NonNull
  public final Button textTopLevel;

  private FragmentTemplatePaintStraightSetttingBinding(@NonNull LinearLayout rootView,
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
   * Returns the object stored by bind, typed as LinearLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container layout parameters are applied and the root is left detached for
   * the caller to place.
   */
  @NonNull
  public static FragmentTemplatePaintStraightSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePaintStraightSetttingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned View is the layout's
    // own root rather than the parent; a non-null parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_template_paint_straight_settting, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one made by inflate, but the root must be a LinearLayout: if
   * the first three views exist under a root of another type, the cast for layTemplateCenter
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentTemplatePaintStraightSetttingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the ID just tried;
    // the only normal exit is the return at its end, so reaching the code after the block means a
    // view was missing.
    missingId: {
      // Lookup order fixes which ID is reported: if both degree_imageview and text_top_level were
      // absent, the message names degree_imageview, because the break happens at the second
      // lookup.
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

      // Reached only when all 23 lookups returned non-null views.
      return new FragmentTemplatePaintStraightSetttingBinding((LinearLayout) rootView,
          degreeEditText, degreeImageview, degreeTextview, layTemplateCenter, positionAddButtonLeft,
          positionAddButtonRight, positionReduleButtonLeft, positionReduleButtonRigth,
          positionSizeEdittextLeft, positionSizeEdittextRight, positionSpliteTextview,
          positionTextview, sizeAddButtonLeft, sizeAddButtonRight, sizeEdittextLeft,
          sizeEdittextRight, sizeReduleButtonLeft, sizeReduleButtonRigth, sizeSpliteTextview,
          sizeTextview, textBottomLevel, textNextLevel, textPreLevel, textTopLevel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as the layout does, for example ending in id/text_pre_level when that button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
