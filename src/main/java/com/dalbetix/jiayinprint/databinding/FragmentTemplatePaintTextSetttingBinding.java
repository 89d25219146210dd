/*
 * Holds typed references to the views of the fragment_template_paint_text_settting layout, so
 * callers can reach each control without repeated lookups. A caller gets an instance in one of two
 * ways: from inflate, which builds the view tree from the layout resource and hands its root to
 * bind, or directly from bind when a view tree already exists. bind looks up every required id
 * under the root in a fixed order. It stops at the first id it cannot find and throws with that
 * id's resource name; otherwise it passes every view to the private constructor. Once built, the
 * object only stores those references, and getRoot returns the root LinearLayout, which is also
 * exposed as layTemplateCenter.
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
 * Implements ViewBinding so that generic code can fetch the root through getRoot. Every public
 * field is final and non-null once bind returns, because bind refuses to build an instance while
 * any required view is missing.
 */
public final class FragmentTemplatePaintTextSetttingBinding implements ViewBinding {
  /**
   * Private because getRoot is its access path; it holds the same object as layTemplateCenter,
   * since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView although its id ends in editText, so only TextView methods are available
   * without a cast. bind also accepts a plain TextView with this id.
   */
  @NonNull
  public final TextView dataSourceEditText;

  @NonNull
  public final ImageView dataSourceImageview;

  @NonNull
  public final TextView dataSourceTextview;

  /**
   * Typed as TextView like dataSourceEditText, so EditText-specific methods need a cast.
   */
  @NonNull
  public final TextView degreeEditText;

  @NonNull
  public final ImageView degreeImageview;

  @NonNull
  public final TextView degreeTextview;

  /**
   * Typed as TextView like dataSourceEditText, so EditText-specific methods need a cast.
   */
  @NonNull
  public final TextView fontEditText;

  @NonNull
  public final ImageView fontImageview;

  @NonNull
  public final TextView fontStyleTextview;

  @NonNull
  public final TextView fontTextview;

  @NonNull
  public final TextView fontTypeTextview;

  @NonNull
  public final TextView fontalighTextview;

  @NonNull
  public final ImageView fontboldImageview;

  /**
   * Typed as TextView like dataSourceEditText, so EditText-specific methods need a cast.
   */
  @NonNull
  public final TextView fontfilltypeEditText;

  @NonNull
  public final ImageView fontfilltypeImageview;

  @NonNull
  public final ImageView fontqingxieImageview;

  @NonNull
  public final ImageView fontunderlineImageview;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same LinearLayout, and changes made through one show in the other.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  /**
   * Found by the id lay_template_center_top, unlike layTemplateCenter, which is the root itself.
   */
  @NonNull
  public final LinearLayout layTemplateCenterTop;

  @NonNull
  public final ImageView leftalignImageview;

  @NonNull
  public final ImageView middlealignImageview;

  @NonNull
  public final TextView multiLineTextview;

  @NonNull
  public final TextView mutiTextview;

  /**
   * Buttons here are only references; this class attaches no click handling to any of them.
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
  public final ImageView rightalignImageview;

  @NonNull
  public final TextView singleTextview;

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

  /**
   * Typed as EditText, unlike the four editText fields above that are declared as TextView, so
   * editing methods such as getText returning Editable are available directly.
   */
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
   * The fields ending in 1 are separate views with their own ids, not aliases of the same-named
   * fields without the suffix.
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
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first. The parameter order must match the argument order in bind's constructor call: many
   * adjacent parameters share a type, and a swap would compile without any error.
   */
  private FragmentTemplatePaintTextSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataSourceEditText, @NonNull ImageView dataSourceImageview,
      @NonNull TextView dataSourceTextview, @NonNull TextView degreeEditText,
      @NonNull ImageView degreeImageview, @NonNull TextView degreeTextview,
      @NonNull TextView fontEditText, @NonNull ImageView fontImageview,
      @NonNull TextView fontStyleTextview, @NonNull TextView fontTextview,
      @NonNull TextView fontTypeTextview, @NonNull TextView fontalighTextview,
      @NonNull ImageView fontboldImageview, @NonNull TextView fontfilltypeEditText,
      @NonNull ImageView fontfilltypeImageview, @NonNull ImageView fontqingxieImageview,
      @NonNull ImageView fontunderlineImageview, @NonNull LinearLayout layTemplateCenter,
      @NonNull LinearLayout layTemplateCenterTop, @NonNull ImageView leftalignImageview,
      @NonNull ImageView middlealignImageview, @NonNull TextView multiLineTextview,
      @NonNull TextView mutiTextview, @NonNull Button positionAddButtonLeft,
      @NonNull Button positionAddButtonRight, @NonNull Button positionReduleButtonLeft,
      @NonNull Button positionReduleButtonRigth, @NonNull EditText positionSizeEdittextLeft,
      @NonNull EditText positionSizeEdittextRight, @NonNull TextView positionSpliteTextview,
      @NonNull TextView positionTextview, @NonNull ImageView rightalignImageview,
      @NonNull TextView singleTextview, @NonNull Button sizeAddButtonLeft,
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
    // Only assignments happen here; no view is configured, so listeners and view state are left to
    // the caller.
    this.rootView = rootView;
    this.dataSourceEditText = dataSourceEditText;
    this.dataSourceImageview = dataSourceImageview;
    this.dataSourceTextview = dataSourceTextview;
    this.degreeEditText = degreeEditText;
    this.degreeImageview = degreeImageview;
    this.degreeTextview = degreeTextview;
    this.fontEditText = fontEditText;
    this.fontImageview = fontImageview;
    this.fontStyleTextview = fontStyleTextview;
    this.fontTextview = fontTextview;
    this.fontTypeTextview = fontTypeTextview;
    this.fontalighTextview = fontalighTextview;
    this.fontboldImageview = fontboldImageview;
    this.fontfilltypeEditText = fontfilltypeEditText;
    this.fontfilltypeImageview = fontfilltypeImageview;
    this.fontqingxieImageview = fontqingxieImageview;
    this.fontunderlineImageview = fontunderlineImageview;
    this.layTemplateCenter = layTemplateCenter;
    this.layTemplateCenterTop = layTemplateCenterTop;
    this.leftalignImageview = leftalignImageview;
    this.middlealignImageview = middlealignImageview;
    this.multiLineTextview = multiLineTextview;
    this.mutiTextview = mutiTextview;
    this.positionAddButtonLeft = positionAddButtonLeft;
    this.positionAddButtonRight = positionAddButtonRight;
    this.positionReduleButtonLeft = positionReduleButtonLeft;
    this.positionReduleButtonRigth = positionReduleButtonRigth;
    this.positionSizeEdittextLeft = positionSizeEdittextLeft;
    this.positionSizeEdittextRight = positionSizeEdittextRight;
    this.positionSpliteTextview = positionSpliteTextview;
    this.positionTextview = positionTextview;
    this.rightalignImageview = rightalignImageview;
    this.singleTextview = singleTextview;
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
   * Returns the narrower LinearLayout in place of ViewBinding's View, which Java allows as a
   * covariant override, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no LayoutParams built from its layout_
   * attributes. Use the three-argument form with a parent when those attributes must apply.
   */
  @NonNull
  public static FragmentTemplatePaintTextSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the addView branch below is never reached from
    // this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePaintTextSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the new root, and bind
    // needs the layout's own root. Passing parent still lets the inflater build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_template_paint_text_settting, parent, false);
    // Attaching is done by hand after inflation. Calling with attachToParent true and a null
    // parent throws NullPointerException here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the view stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which contains every required id. It
   * inflates nothing, so it can also wrap a tree that was inflated elsewhere.
   */
  @NonNull
  public static FragmentTemplatePaintTextSetttingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id before calling findViewById and breaks out on null, so the first missing
    // view in this fixed order decides the error. For example, if both fontbold_imageview and
    // text_top_level are absent, only fontbold_imageview is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.dataSource_editText;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type at this assignment. A view that has this id but is of an unrelated class
      // therefore throws ClassCastException instead of reaching the null check.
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

      id = R.id.fontStyle_textview;
      TextView fontStyleTextview = rootView.findViewById(id);
      if (fontStyleTextview == null) {
        break missingId;
      }

      id = R.id.font_textview;
      TextView fontTextview = rootView.findViewById(id);
      if (fontTextview == null) {
        break missingId;
      }

      id = R.id.fontType_textview;
      TextView fontTypeTextview = rootView.findViewById(id);
      if (fontTypeTextview == null) {
        break missingId;
      }

      id = R.id.fontaligh_textview;
      TextView fontalighTextview = rootView.findViewById(id);
      if (fontalighTextview == null) {
        break missingId;
      }

      id = R.id.fontbold_imageview;
      ImageView fontboldImageview = rootView.findViewById(id);
      if (fontboldImageview == null) {
        break missingId;
      }

      id = R.id.fontfilltype_editText;
      TextView fontfilltypeEditText = rootView.findViewById(id);
      if (fontfilltypeEditText == null) {
        break missingId;
      }

      id = R.id.fontfilltype_imageview;
      ImageView fontfilltypeImageview = rootView.findViewById(id);
      if (fontfilltypeImageview == null) {
        break missingId;
      }

      id = R.id.fontqingxie_imageview;
      ImageView fontqingxieImageview = rootView.findViewById(id);
      if (fontqingxieImageview == null) {
        break missingId;
      }

      id = R.id.fontunderline_imageview;
      ImageView fontunderlineImageview = rootView.findViewById(id);
      if (fontunderlineImageview == null) {
        break missingId;
      }

      // The root is used directly here instead of being looked up. The cast runs only after the
      // seventeen lookups above succeed. So a tree missing dataSource_editText whose root is a
      // FrameLayout reports the missing id, while a FrameLayout-rooted tree with those seventeen
      // ids present throws ClassCastException here.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      id = R.id.lay_template_center_top;
      LinearLayout layTemplateCenterTop = rootView.findViewById(id);
      if (layTemplateCenterTop == null) {
        break missingId;
      }

      id = R.id.leftalign_imageview;
      ImageView leftalignImageview = rootView.findViewById(id);
      if (leftalignImageview == null) {
        break missingId;
      }

      id = R.id.middlealign_imageview;
      ImageView middlealignImageview = rootView.findViewById(id);
      if (middlealignImageview == null) {
        break missingId;
      }

      id = R.id.multi_line_textview;
      TextView multiLineTextview = rootView.findViewById(id);
      if (multiLineTextview == null) {
        break missingId;
      }

      id = R.id.muti_textview;
      TextView mutiTextview = rootView.findViewById(id);
      if (mutiTextview == null) {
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

      id = R.id.rightalign_imageview;
      ImageView rightalignImageview = rootView.findViewById(id);
      if (rightalignImageview == null) {
        break missingId;
      }

      id = R.id.single_textview;
      TextView singleTextview = rootView.findViewById(id);
      if (singleTextview == null) {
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

      // This id is fetched as EditText, so a plain TextView here fails with ClassCastException.
      // The editText ids fetched earlier as TextView accept either class.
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

      // Ids with the suffix 1 are looked up separately from their unsuffixed counterparts, so the
      // layout must contain both ids of each pair.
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

      // This is the last lookup; once it succeeds, the block falls through to the constructor call
      // instead of to the exception code below.
      id = R.id.text_top_level;
      Button textTopLevel = rootView.findViewById(id);
      if (textTopLevel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. rootView is cast
      // again here and is the same object passed as layTemplateCenter.
      return new FragmentTemplatePaintTextSetttingBinding((LinearLayout) rootView, dataSourceEditText,
          dataSourceImageview, dataSourceTextview, degreeEditText, degreeImageview, degreeTextview,
          fontEditText, fontImageview, fontStyleTextview, fontTextview, fontTypeTextview,
          fontalighTextview, fontboldImageview, fontfilltypeEditText, fontfilltypeImageview,
          fontqingxieImageview, fontunderlineImageview, layTemplateCenter, layTemplateCenterTop,
          leftalignImageview, middlealignImageview, multiLineTextview, mutiTextview,
          positionAddButtonLeft, positionAddButtonRight, positionReduleButtonLeft,
          positionReduleButtonRigth, positionSizeEdittextLeft, positionSizeEdittextRight,
          positionSpliteTextview, positionTextview, rightalignImageview, singleTextview,
          sizeAddButtonLeft, sizeAddButtonRight, sizeEdittextLeft, sizeEdittextRight,
          sizeReduleButtonLeft, sizeReduleButtonRigth, sizeSpliteTextview, sizeTextview,
          textBottomLevel, textContentEditText, textContextImageview, textContextTextView,
          textIncreaseAddButtonLeft, textIncreaseEdittextLeft, textIncreaseReduleButtonLeft,
          textIncreaseTextview, textNextLevel, textPreLevel, textSizeAddButtonLeft,
          textSizeAddButtonRight, textSizeAddButtonRight1, textSizeEdittextLeft,
          textSizeEdittextRight, textSizeEdittextRight1, textSizeReduleButtonLeft,
          textSizeReduleButtonRigth, textSizeReduleButtonRigth1, textSizeSpliteTextview,
          textSizeSpliteTextview1, textSizeTextview, textTopLevel);
    }
    // Runs only after a break, when id is the constant assigned just before the failed lookup.
    // getResourceName turns it into the form package:id/name, for example ending in
    // id/font_imageview when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
