/*
 * Binds the views of the fragment_template_paint_time_settting layout to typed fields, so callers
 * can reach each control without doing their own lookups. A caller gets an instance from an
 * inflate method, which builds the view tree and hands it to bind, or calls bind directly on a
 * tree it already has. bind looks up each required child by id in a fixed order. If one is absent
 * it throws a NullPointerException naming the first missing id, so an instance only exists when
 * every field has been filled. The root LinearLayout is held both as the private root and as the
 * public layTemplateCenter field.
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
 * Implements ViewBinding so generic code can get the inflated tree through getRoot(). Every field
 * is final and assigned once by the private constructor, so a binding never switches to a
 * different view after creation.
 */
public final class FragmentTemplatePaintTimeSetttingBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed only through getRoot(); bind stores this same object
   * in layTemplateCenter too.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under degree_editText but declared as TextView, so only the TextView API is
   * available on it without a cast; font_editText and the four time_*_editText fields are typed
   * the same way.
   */
  @NonNull
  public final TextView degreeEditText;

  /**
   * With degreeTextview and degreeEditText this forms one text, image, text group under a shared
   * prefix; the font group and the four time groups follow the same pattern.
   */
  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  @NonNull
  public final TextView fontEditText;

  @NonNull
  public final ImageView fontImageview;

  @NonNull
  public final TextView fontTextview;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  @NonNull
  public final LinearLayout layTemplateCenterTime;

  @NonNull
  public final LinearLayout layTemplateCenterTimeDate;

  @NonNull
  public final LinearLayout layTemplateCenterTimecontent;

  @NonNull
  public final LinearLayout layTemplateCenterTop;

  /**
   * The position group is made of add and redule buttons for the left and right sides, an EditText
   * for each side, a split TextView and a label TextView; the text size group further down has the
   * same set of views.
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
   * Four buttons under the text_*_level ids (top, bottom, next and pre); no listeners are set
   * here, so any click handling has to be attached by the caller.
   */
  @NonNull
  public final Button textBottomLevel;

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

  @NonNull
  public final TextView timeContentEditText;

  @NonNull
  public final ImageView timeContentImageview;

  @NonNull
  public final TextView timeContentTextview;

  @NonNull
  public final TextView timeDateEditText;

  @NonNull
  public final ImageView timeDateImageview;

  @NonNull
  public final TextView timeDateTextview;

  @NonNull
  public final TextView timeFormatEditText;

  @NonNull
  public final ImageView timeFormatImageview;

  @NonNull
  public final TextView timeFormatTextview;

  @NonNull
  public final TextView timeTimeEditText;

  @NonNull
  public final ImageView timeTimeImageview;

  @NonNull
  public final TextView timeTimeTextview;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without
   * checking them and relies on bind having rejected every null first.
   */
  private FragmentTemplatePaintTimeSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView degreeEditText, @NonNull ImageView degreeImageview,
      @NonNull TextView degreeTextview, @NonNull TextView fontEditText,
      @NonNull ImageView fontImageview, @NonNull TextView fontTextview,
      @NonNull LinearLayout layTemplateCenter, @NonNull LinearLayout layTemplateCenterTime,
      @NonNull LinearLayout layTemplateCenterTimeDate,
      @NonNull LinearLayout layTemplateCenterTimecontent,
      @NonNull LinearLayout layTemplateCenterTop, @NonNull Button positionAddButtonLeft,
      @NonNull Button positionAddButtonRight, @NonNull Button positionReduleButtonLeft,
      @NonNull Button positionReduleButtonRigth, @NonNull EditText positionSizeEdittextLeft,
      @NonNull EditText positionSizeEdittextRight, @NonNull TextView positionSpliteTextview,
      @NonNull TextView positionTextview, @NonNull Button textBottomLevel,
      @NonNull Button textNextLevel, @NonNull Button textPreLevel,
      @NonNull Button textSizeAddButtonLeft, @NonNull Button textSizeAddButtonRight,
      @NonNull EditText textSizeEdittextLeft, @NonNull EditText textSizeEdittextRight,
      @NonNull Button textSizeReduleButtonLeft, @NonNull Button textSizeReduleButtonRigth,
      @NonNull TextView textSizeSpliteTextview, @NonNull TextView textSizeTextview,
      @NonNull Button textTopLevel, @NonNull TextView timeContentEditText,
      @NonNull ImageView timeContentImageview, @NonNull TextView timeContentTextview,
      @NonNull TextView timeDateEditText, @NonNull ImageView timeDateImageview,
      @NonNull TextView timeDateTextview, @NonNull TextView timeFormatEditText,
      @NonNull ImageView timeFormatImageview, @NonNull TextView timeFormatTextview,
      @NonNull TextView timeTimeEditText, @NonNull ImageView timeTimeImageview,
      @NonNull TextView timeTimeTextview) {
    this.rootView = rootView;
    this.degreeEditText = degreeEditText;
    this.degreeImageview = degreeImageview;
    this.degreeTextview = degreeTextview;
    this.fontEditText = fontEditText;
    this.fontImageview = fontImageview;
    this.fontTextview = fontTextview;
    this.layTemplateCenter = layTemplateCenter;
    this.layTemplateCenterTime = layTemplateCenterTime;
    this.layTemplateCenterTimeDate = layTemplateCenterTimeDate;
    this.layTemplateCenterTimecontent = layTemplateCenterTimecontent;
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
    this.timeContentEditText = timeContentEditText;
    this.timeContentImageview = timeContentImageview;
    this.timeContentTextview = timeContentTextview;
    this.timeDateEditText = timeDateEditText;
    this.timeDateImageview = timeDateImageview;
    this.timeDateTextview = timeDateTextview;
    this.timeFormatEditText = timeFormatEditText;
    this.timeFormatImageview = timeFormatImageview;
    this.timeFormatTextview = timeFormatTextview;
    this.timeTimeEditText = timeTimeEditText;
    this.timeTimeImageview = timeTimeImageview;
    this.timeTimeTextview = timeTimeTextview;
  }

  /**
   * Returns the LinearLayout that was passed to bind, whether or not it has been attached to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root's layout attributes are
   * not turned into layout params, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTemplatePaintTimeSetttingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentTemplatePaintTimeSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent; parent is still passed so the root's layout attributes become layout params
    // that fit that container.
    View root = inflater.inflate(R.layout.fragment_template_paint_time_settting, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the new view, which bind
    // needs; addView places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure surfaces here as a NullPointerException from bind, and by then the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a view whose subtree holds every required id, and it must itself be a
   * LinearLayout; otherwise the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentTemplatePaintTimeSetttingBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // Labelled block used as a jump target: each break skips the return and falls through to the
    // error path below. For example, if both degree_editText and font_textview are absent, the
    // first check breaks, and the message names degree_editText only.
    missingId: {
      // id is assigned before each findViewById, so it always holds the view being searched for
      // when the null check breaks out.
      id = R.id.degree_editText;
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type; a view with this id but a different class throws ClassCastException instead of being
      // reported as missing.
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

      // The root is cast rather than looked up, so this step cannot break out of the block; a root
      // that is not a LinearLayout throws ClassCastException here, after the six lookups above
      // have passed.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      // The lookups resume in the same pattern; their order decides which id is reported when
      // several views are missing.
      id = R.id.lay_template_center_time;
      LinearLayout layTemplateCenterTime = rootView.findViewById(id);
      if (layTemplateCenterTime == null) {
        break missingId;
      }

      id = R.id.lay_template_center_timeDate;
      LinearLayout layTemplateCenterTimeDate = rootView.findViewById(id);
      if (layTemplateCenterTimeDate == null) {
        break missingId;
      }

      id = R.id.lay_template_center_timecontent;
      LinearLayout layTemplateCenterTimecontent = rootView.findViewById(id);
      if (layTemplateCenterTimecontent == null) {
        break missingId;
      }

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

      // The four time groups (content, date, format and time) are each checked in the order
      // editText, imageview, textview.
      id = R.id.time_content_editText;
      TextView timeContentEditText = rootView.findViewById(id);
      if (timeContentEditText == null) {
        break missingId;
      }

      id = R.id.time_content_imageview;
      ImageView timeContentImageview = rootView.findViewById(id);
      if (timeContentImageview == null) {
        break missingId;
      }

      id = R.id.time_content_textview;
      TextView timeContentTextview = rootView.findViewById(id);
      if (timeContentTextview == null) {
        break missingId;
      }

      id = R.id.time_date_editText;
      TextView timeDateEditText = rootView.findViewById(id);
      if (timeDateEditText == null) {
        break missingId;
      }

      id = R.id.time_date_imageview;
      ImageView timeDateImageview = rootView.findViewById(id);
      if (timeDateImageview == null) {
        break missingId;
      }

      id = R.id.time_date_textview;
      TextView timeDateTextview = rootView.findViewById(id);
      if (timeDateTextview == null) {
        break missingId;
      }

      id = R.id.time_format_editText;
      TextView timeFormatEditText = rootView.findViewById(id);
      if (timeFormatEditText == null) {
        break missingId;
      }

      id = R.id.time_format_imageview;
      ImageView timeFormatImageview = rootView.findViewById(id);
      if (timeFormatImageview == null) {
        break missingId;
      }

      id = R.id.time_format_textview;
      TextView timeFormatTextview = rootView.findViewById(id);
      if (timeFormatTextview == null) {
        break missingId;
      }

      id = R.id.time_time_editText;
      TextView timeTimeEditText = rootView.findViewById(id);
      if (timeTimeEditText == null) {
        break missingId;
      }

      id = R.id.time_time_imageview;
      ImageView timeTimeImageview = rootView.findViewById(id);
      if (timeTimeImageview == null) {
        break missingId;
      }

      id = R.id.time_time_textview;
      TextView timeTimeTextview = rootView.findViewById(id);
      if (timeTimeTextview == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view, so no argument here is null. The
      // argument order must match the constructor's parameter list exactly: many neighbouring
      // parameters share a type, so a swap would still compile.
      return new FragmentTemplatePaintTimeSetttingBinding((LinearLayout) rootView, degreeEditText,
          degreeImageview, degreeTextview, fontEditText, fontImageview, fontTextview,
          layTemplateCenter, layTemplateCenterTime, layTemplateCenterTimeDate,
          layTemplateCenterTimecontent, layTemplateCenterTop, positionAddButtonLeft,
          positionAddButtonRight, positionReduleButtonLeft, positionReduleButtonRigth,
          positionSizeEdittextLeft, positionSizeEdittextRight, positionSpliteTextview,
          positionTextview, textBottomLevel, textNextLevel, textPreLevel, textSizeAddButtonLeft,
          textSizeAddButtonRight, textSizeEdittextLeft, textSizeEdittextRight,
          textSizeReduleButtonLeft, textSizeReduleButtonRigth, textSizeSpliteTextview,
          textSizeTextview, textTopLevel, timeContentEditText, timeContentImageview,
          timeContentTextview, timeDateEditText, timeDateImageview, timeDateTextview,
          timeFormatEditText, timeFormatImageview, timeFormatTextview, timeTimeEditText,
          timeTimeImageview, timeTimeTextview);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, for the
    // message; if the id has no resource entry, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller that wants to survive a missing view has to
    // catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
