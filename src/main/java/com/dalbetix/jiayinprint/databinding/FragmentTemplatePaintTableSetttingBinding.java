/*
 * Gathers the widgets of the fragment_template_paint_table_settting layout into one object of
 * typed final fields, so callers reach each control without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * existing root view straight to bind. bind looks up each required id under the root in a fixed
 * order, and the first id not found ends the search with a NullPointerException naming that
 * resource. Only when every lookup succeeds does the private constructor store the views. The root
 * must be a LinearLayout, because bind casts it both as the root and as layTemplateCenter, so
 * those two fields hold the same view.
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
 * Holds view references only: every field is final, assigned once in the constructor, and
 * non-null, because bind returns no instance until all of its lookups have succeeded.
 */
public final class FragmentTemplatePaintTableSetttingBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout. getRoot returns it, and layTemplateCenter
   * refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, the same type bind looks it up as, so callers get only TextView methods
   * without a further cast.
   */
  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  @NonNull
  public final LinearLayout layTemplateCenter;

  /**
   * Unlike layTemplateCenter, this container is a descendant found by id, so it is a different
   * view from the root.
   */
  @NonNull
  public final LinearLayout linearLayoutTable;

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
  public final Button textLinewidhtAddButtonLeft;

  @NonNull
  public final EditText textLinewidhtEdittextLeft;

  @NonNull
  public final Button textLinewidhtReduleButtonLeft;

  @NonNull
  public final Button textNextLevel;

  @NonNull
  public final Button textPreLevel;

  @NonNull
  public final Button textSizeAddButtonRight1;

  @NonNull
  public final EditText textSizeEdittextRight1;

  @NonNull
  public final Button textSizeReduleButtonRigth1;

  @NonNull
  public final TextView textSizeSpliteTextview1;

  @NonNull
  public final Button textTopLevel;

  @NonNull
  public final TextView textWidthTextview;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share a type
   * (runs of Button, EditText and TextView), so swapping two arguments in bind's call would still
   * compile but would wire the wrong widget to a field; the argument order there must follow this
   * parameter list exactly.
   */
  private FragmentTemplatePaintTableSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView degreeEditText, @NonNull ImageView degreeImageview,
      @NonNull TextView degreeTextview, @NonNull LinearLayout layTemplateCenter,
      @NonNull LinearLayout linearLayoutTable, @NonNull Button positionAddButtonLeft,
      @NonNull Button positionAddButtonRight, @NonNull Button positionReduleButtonLeft,
      @NonNull Button positionReduleButtonRigth, @NonNull EditText positionSizeEdittextLeft,
      @NonNull EditText positionSizeEdittextRight, @NonNull TextView positionSpliteTextview,
      @NonNull TextView positionTextview, @NonNull Button sizeAddButtonLeft,
      @NonNull Button sizeAddButtonRight, @NonNull EditText sizeEdittextLeft,
      @NonNull EditText sizeEdittextRight, @NonNull Button sizeReduleButtonLeft,
      @NonNull Button sizeReduleButtonRigth, @NonNull TextView sizeSpliteTextview,
      @NonNull TextView sizeTextview, @NonNull Button textBottomLevel,
      @NonNull Button textLinewidhtAddButtonLeft, @NonNull EditText textLinewidhtEdittextLeft,
      @NonNull Button textLinewidhtReduleButtonLeft, @NonNull Button textNextLevel,
      @NonNull Button textPreLevel, @NonNull Button textSizeAddButtonRight1,
      @NonNull EditText textSizeEdittextRight1, @NonNull Button textSizeReduleButtonRigth1,
      @NonNull TextView textSizeSpliteTextview1, @NonNull Button textTopLevel,
      @NonNull TextView textWidthTextview) {
    // The constructor only stores references and adds no listeners, so callers attach any
    // behaviour to these views themselves.
    this.rootView = rootView;
    this.degreeEditText = degreeEditText;
    this.degreeImageview = degreeImageview;
    this.degreeTextview = degreeTextview;
    this.layTemplateCenter = layTemplateCenter;
    this.linearLayoutTable = linearLayoutTable;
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
    this.textLinewidhtAddButtonLeft = textLinewidhtAddButtonLeft;
    this.textLinewidhtEdittextLeft = textLinewidhtEdittextLeft;
    this.textLinewidhtReduleButtonLeft = textLinewidhtReduleButtonLeft;
    this.textNextLevel = textNextLevel;
    this.textPreLevel = textPreLevel;
    this.textSizeAddButtonRight1 = textSizeAddButtonRight1;
    this.textSizeEdittextRight1 = textSizeEdittextRight1;
    this.textSizeReduleButtonRigth1 = textSizeReduleButtonRigth1;
    this.textSizeSpliteTextview1 = textSizeSpliteTextview1;
    this.textTopLevel = textTopLevel;
    this.textWidthTextview = textWidthTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatePaintTableSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePaintTableSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build the root's layout
    // params. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_template_paint_table_settting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatePaintTableSetttingBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    missingId: {
      // Lookup order decides which id gets reported: if both degree_editText and
      // text_width_textview are absent, the message names degree_editText, because the search
      // stops at the first failure.
      id = R.id.degree_editText;
      // findViewById searches the root and its descendants. A view that has this id but is not a
      // TextView fails the generic cast with a ClassCastException instead of reaching the null
      // check.
      TextView degreeEditText = rootView.findViewById(id);
      if (degreeEditText == null) {
        break missingId;
      }

      id = R.id.degree_imageview;
      // Same rule for the ImageView lookup: a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      ImageView degreeImageview = rootView.findViewById(id);
      if (degreeImageview == null) {
        break missingId;
      }

      id = R.id.degree_textview;
      TextView degreeTextview = rootView.findViewById(id);
      if (degreeTextview == null) {
        break missingId;
      }

      // The root layout itself is the template center container.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      // If this lookup fails, the root has already been cast for layTemplateCenter, so a
      // non-LinearLayout root surfaces as a ClassCastException before any missing id below it is
      // checked.
      id = R.id.linearLayout_table;
      LinearLayout linearLayoutTable = rootView.findViewById(id);
      if (linearLayoutTable == null) {
        break missingId;
      }

      // The four position buttons and the two position EditTexts are looked up one by one. Each
      // needs its own id, and a missing one stops the bind just as it does for the degree views.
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

      // The three line-width lookups follow the same pattern. Their ids are spelled with
      // linewidht, so a layout id spelled any other way would count as missing here.
      id = R.id.text_linewidht_add_button_left;
      Button textLinewidhtAddButtonLeft = rootView.findViewById(id);
      if (textLinewidhtAddButtonLeft == null) {
        break missingId;
      }

      id = R.id.text_linewidht_edittext_left;
      EditText textLinewidhtEdittextLeft = rootView.findViewById(id);
      if (textLinewidhtEdittextLeft == null) {
        break missingId;
      }

      id = R.id.text_linewidht_redule_button_left;
      Button textLinewidhtReduleButtonLeft = rootView.findViewById(id);
      if (textLinewidhtReduleButtonLeft == null) {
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

      // Only the right-hand text-size controls, with the suffix 1, are required; this layout has
      // no left-hand text-size ids to look up.
      id = R.id.text_size_add_button_right1;
      Button textSizeAddButtonRight1 = rootView.findViewById(id);
      if (textSizeAddButtonRight1 == null) {
        break missingId;
      }

      id = R.id.text_size_edittext_right1;
      EditText textSizeEdittextRight1 = rootView.findViewById(id);
      if (textSizeEdittextRight1 == null) {
        break missingId;
      }

      id = R.id.text_size_redule_button_rigth1;
      Button textSizeReduleButtonRigth1 = rootView.findViewById(id);
      if (textSizeReduleButtonRigth1 == null) {
        break missingId;
      }

      id = R.id.text_size_splite_textview1;
      TextView textSizeSpliteTextview1 = rootView.findViewById(id);
      if (textSizeSpliteTextview1 == null) {
        break missingId;
      }

      // The four level buttons (top, previous, next, bottom) are each required on their own, so
      // dropping any one of them from the layout makes bind throw.
      id = R.id.text_top_level;
      Button textTopLevel = rootView.findViewById(id);
      if (textTopLevel == null) {
        break missingId;
      }

      id = R.id.text_width_textview;
      TextView textWidthTextview = rootView.findViewById(id);
      if (textWidthTextview == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail at this point, because the identical cast for
      // layTemplateCenter already succeeded; both arguments are the same object.
      return new FragmentTemplatePaintTableSetttingBinding((LinearLayout) rootView, degreeEditText,
          degreeImageview, degreeTextview, layTemplateCenter, linearLayoutTable,
          positionAddButtonLeft, positionAddButtonRight, positionReduleButtonLeft,
          positionReduleButtonRigth, positionSizeEdittextLeft, positionSizeEdittextRight,
          positionSpliteTextview, positionTextview, sizeAddButtonLeft, sizeAddButtonRight,
          sizeEdittextLeft, sizeEdittextRight, sizeReduleButtonLeft, sizeReduleButtonRigth,
          sizeSpliteTextview, sizeTextview, textBottomLevel, textLinewidhtAddButtonLeft,
          textLinewidhtEdittextLeft, textLinewidhtReduleButtonLeft, textNextLevel, textPreLevel,
          textSizeAddButtonRight1, textSizeEdittextRight1, textSizeReduleButtonRigth1,
          textSizeSpliteTextview1, textTopLevel, textWidthTextview);
    }
    // getResourceName returns the id's full package:type/entry form. For example, if
    // text_width_textview were missing, the message would end with
    // <package>:id/text_width_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object. Any
    // missing required view fails immediately, with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
