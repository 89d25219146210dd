/*
 * Holds references to the views of the fragment_template_paint_insert layout, one typed public
 * field per view, so callers can reach them without repeated ID lookups. Callers use either
 * inflate overload, which inflates the layout and hands the root to bind, or they call bind
 * directly on a root inflated elsewhere. bind resolves every field from the root's subtree and
 * throws a NullPointerException naming the first ID it cannot find, so a returned instance has all
 * fields set. Instances only hold references and share no state, and each inflate call builds a
 * fresh view tree.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

/**
 * Holds twenty-six view references: ten ImageView fields, each paired with a TextView whose name
 * ends in Tv, plus two Buttons and four LinearLayouts, one of which is the root.
 */
public final class FragmentTemplatePaintInsertBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in layTemplateCenter, so both fields refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBackGroud;

  @NonNull
  public final TextView btBackGroudTv;

  @NonNull
  public final ImageView btBarCode;

  @NonNull
  public final TextView btBarCodeTv;

  @NonNull
  public final ImageView btExecle;

  @NonNull
  public final TextView btExecleTv;

  @NonNull
  public final ImageView btPic;

  @NonNull
  public final TextView btPicTv;

  @NonNull
  public final ImageView btQRCode;

  @NonNull
  public final TextView btQRCodeTv;

  @NonNull
  public final ImageView btRectange;

  @NonNull
  public final TextView btRectangeTv;

  @NonNull
  public final ImageView btStraight;

  @NonNull
  public final TextView btStraightTv;

  @NonNull
  public final ImageView btTable;

  @NonNull
  public final TextView btTableTv;

  @NonNull
  public final ImageView btText;

  @NonNull
  public final TextView btTextTv;

  @NonNull
  public final ImageView btTime;

  @NonNull
  public final TextView btTimeTv;

  @NonNull
  public final Button btother1;

  @NonNull
  public final Button btother2;

  /**
   * bind does not look this up by ID; it casts the root view into this field, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final LinearLayout layTemplateCenter;

  @NonNull
  public final LinearLayout layTemplateCenterButton;

  @NonNull
  public final LinearLayout layTemplateCenterCenter;

  @NonNull
  public final LinearLayout layTemplateCenterTop;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private FragmentTemplatePaintInsertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btBackGroud, @NonNull TextView btBackGroudTv, @NonNull ImageView btBarCode,
      @NonNull TextView btBarCodeTv, @NonNull ImageView btExecle, @NonNull TextView btExecleTv,
      @NonNull ImageView btPic, @NonNull TextView btPicTv, @NonNull ImageView btQRCode,
      @NonNull TextView btQRCodeTv, @NonNull ImageView btRectange, @NonNull TextView btRectangeTv,
      @NonNull ImageView btStraight, @NonNull TextView btStraightTv, @NonNull ImageView btTable,
      @NonNull TextView btTableTv, @NonNull ImageView btText, @NonNull TextView btTextTv,
      @NonNull ImageView btTime, @NonNull TextView btTimeTv, @NonNull Button btother1,
      @NonNull Button btother2, @NonNull LinearLayout layTemplateCenter,
      @NonNull LinearLayout layTemplateCenterButton, @NonNull LinearLayout layTemplateCenterCenter,
      @NonNull LinearLayout layTemplateCenterTop) {
    this.rootView = rootView;
    this.btBackGroud = btBackGroud;
    this.btBackGroudTv = btBackGroudTv;
    this.btBarCode = btBarCode;
    this.btBarCodeTv = btBarCodeTv;
    this.btExecle = btExecle;
    this.btExecleTv = btExecleTv;
    this.btPic = btPic;
    this.btPicTv = btPicTv;
    this.btQRCode = btQRCode;
    this.btQRCodeTv = btQRCodeTv;
    this.btRectange = btRectange;
    this.btRectangeTv = btRectangeTv;
    this.btStraight = btStraight;
    this.btStraightTv = btStraightTv;
    this.btTable = btTable;
    this.btTableTv = btTableTv;
    this.btText = btText;
    this.btTextTv = btTextTv;
    this.btTime = btTime;
    this.btTimeTv = btTimeTv;
    this.btother1 = btother1;
    this.btother2 = btother2;
    this.layTemplateCenter = layTemplateCenter;
    this.layTemplateCenterButton = layTemplateCenterButton;
    this.layTemplateCenterCenter = layTemplateCenterCenter;
    this.layTemplateCenterTop = layTemplateCenterTop;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so LayoutInflater cannot build LayoutParams from
   * the root's layout_ attributes; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentTemplatePaintInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePaintInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's LayoutParams, and attachToRoot stays
    // false; the view is attached separately below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_template_paint_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws, the view tree is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the expected IDs, including one inflated by a
   * fragment's own inflater. findViewById searches rootView and its descendants. If a view has the
   * right ID but a different class, this throws ClassCastException instead. The one shared id
   * variable always holds the last ID tried.
   */
  @NonNull
  public static FragmentTemplatePaintInsertBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btBackGroud;
      ImageView btBackGroud = rootView.findViewById(id);
      if (btBackGroud == null) {
        break missingId;
      }

      id = R.id.btBackGroudTv;
      TextView btBackGroudTv = rootView.findViewById(id);
      if (btBackGroudTv == null) {
        break missingId;
      }

      id = R.id.btBarCode;
      ImageView btBarCode = rootView.findViewById(id);
      if (btBarCode == null) {
        break missingId;
      }

      id = R.id.btBarCodeTv;
      TextView btBarCodeTv = rootView.findViewById(id);
      if (btBarCodeTv == null) {
        break missingId;
      }

      id = R.id.btExecle;
      ImageView btExecle = rootView.findViewById(id);
      if (btExecle == null) {
        break missingId;
      }

      id = R.id.btExecleTv;
      TextView btExecleTv = rootView.findViewById(id);
      if (btExecleTv == null) {
        break missingId;
      }

      id = R.id.btPic;
      ImageView btPic = rootView.findViewById(id);
      if (btPic == null) {
        break missingId;
      }

      id = R.id.btPicTv;
      TextView btPicTv = rootView.findViewById(id);
      if (btPicTv == null) {
        break missingId;
      }

      id = R.id.btQRCode;
      ImageView btQRCode = rootView.findViewById(id);
      if (btQRCode == null) {
        break missingId;
      }

      id = R.id.btQRCodeTv;
      TextView btQRCodeTv = rootView.findViewById(id);
      if (btQRCodeTv == null) {
        break missingId;
      }

      id = R.id.btRectange;
      ImageView btRectange = rootView.findViewById(id);
      if (btRectange == null) {
        break missingId;
      }

      id = R.id.btRectangeTv;
      TextView btRectangeTv = rootView.findViewById(id);
      if (btRectangeTv == null) {
        break missingId;
      }

      id = R.id.btStraight;
      ImageView btStraight = rootView.findViewById(id);
      if (btStraight == null) {
        break missingId;
      }

      id = R.id.btStraightTv;
      TextView btStraightTv = rootView.findViewById(id);
      if (btStraightTv == null) {
        break missingId;
      }

      id = R.id.btTable;
      ImageView btTable = rootView.findViewById(id);
      if (btTable == null) {
        break missingId;
      }

      id = R.id.btTableTv;
      TextView btTableTv = rootView.findViewById(id);
      if (btTableTv == null) {
        break missingId;
      }

      id = R.id.btText;
      ImageView btText = rootView.findViewById(id);
      if (btText == null) {
        break missingId;
      }

      id = R.id.btTextTv;
      TextView btTextTv = rootView.findViewById(id);
      if (btTextTv == null) {
        break missingId;
      }

      id = R.id.btTime;
      ImageView btTime = rootView.findViewById(id);
      if (btTime == null) {
        break missingId;
      }

      id = R.id.btTimeTv;
      TextView btTimeTv = rootView.findViewById(id);
      if (btTimeTv == null) {
        break missingId;
      }

      id = R.id.btother1;
      Button btother1 = rootView.findViewById(id);
      if (btother1 == null) {
        break missingId;
      }

      id = R.id.btother2;
      Button btother2 = rootView.findViewById(id);
      if (btother2 == null) {
        break missingId;
      }

      // The root is this container, so it is cast rather than searched for. A root that is not a
      // LinearLayout fails here with ClassCastException, before the last three lookups run.
      LinearLayout layTemplateCenter = (LinearLayout) rootView;

      id = R.id.lay_template_center_button;
      LinearLayout layTemplateCenterButton = rootView.findViewById(id);
      if (layTemplateCenterButton == null) {
        break missingId;
      }

      id = R.id.lay_template_center_center;
      LinearLayout layTemplateCenterCenter = rootView.findViewById(id);
      if (layTemplateCenterCenter == null) {
        break missingId;
      }

      id = R.id.lay_template_center_top;
      LinearLayout layTemplateCenterTop = rootView.findViewById(id);
      if (layTemplateCenterTop == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because many
      // parameters share a type and a swap would still compile.
      return new FragmentTemplatePaintInsertBinding((LinearLayout) rootView, btBackGroud,
          btBackGroudTv, btBarCode, btBarCodeTv, btExecle, btExecleTv, btPic, btPicTv, btQRCode,
          btQRCodeTv, btRectange, btRectangeTv, btStraight, btStraightTv, btTable, btTableTv, btText,
          btTextTv, btTime, btTimeTv, btother1, btother2, layTemplateCenter,
          layTemplateCenterButton, layTemplateCenterCenter, layTemplateCenterTop);
    }
    // Example: if btPic is absent, every earlier lookup has succeeded and id still holds
    // R.id.btPic, so getResourceName yields a name of the form package:id/btPic for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of inflate or bind never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
