/*
 * Wraps the label_main layout. inflate builds the view tree and passes it to bind, which looks up
 * thirty required child views by id. bind stores them in public final fields of one holder whose
 * fields never change after construction. Callers reach the root through getRoot and each child
 * through its field, instead of calling findViewById themselves. bind can also be used alone on a
 * tree inflated elsewhere, as long as that tree's root is a LinearLayout and contains all thirty
 * ids. The first id it cannot find makes it throw, so a binding never exists with a null field.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.view.FTemplateContainer;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

public final class LabelMainBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a non-null lookup in bind and
   * refers to a view inside the tree under rootView, so holding the binding keeps those views
   * reachable.
   */
  @NonNull
  public final Button btAlign;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final Button btInsert;

  /**
   * Declared as ImageView rather than Button, so the view under btPrint in the layout must be an
   * ImageView or a subclass; any other type fails the implicit cast on assignment in bind.
   */
  @NonNull
  public final ImageView btPrint;

  @NonNull
  public final Button btProperty;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btUploadCloud;

  /**
   * Typed as FTemplateContainer; bind assigns the found view straight into this type, so the view
   * under csrollview must be of that class or a subclass.
   */
  @NonNull
  public final FTemplateContainer csrollview;

  @NonNull
  public final FrameLayout frameTemplateCenter;

  @NonNull
  public final FrameLayout layTemplateBottom;

  @NonNull
  public final LinearLayout layTemplateExecle;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final LinearLayout linBtUploadCloud;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final HorizontalScrollView paintHorizontalScrollView;

  @NonNull
  public final ScrollView paintScrollView;

  /**
   * Same rule for the VTemplatePaint under paintpad: a view of another class with this id makes
   * bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final VTemplatePaint paintpad;

  @NonNull
  public final Button preStep;

  @NonNull
  public final Button textPageAddButtonBottom;

  @NonNull
  public final Button textPageAddButtonNext;

  @NonNull
  public final EditText textPageEdittext;

  @NonNull
  public final Button textPageReduleButtonPrevious;

  @NonNull
  public final Button textPageReduleButtonTop;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewProperty;

  @NonNull
  public final TextView textViewPropertyBack;

  @NonNull
  public final ImageButton zoomEnlage;

  @NonNull
  public final ImageButton zoomRedule;

  @NonNull
  public final TextView zoomsize;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; the arguments follow the order of the fields.
   */
  private LabelMainBinding(@NonNull LinearLayout rootView, @NonNull Button btAlign,
      @NonNull Button btBack, @NonNull Button btCopy, @NonNull Button btInsert,
      @NonNull ImageView btPrint, @NonNull Button btProperty, @NonNull Button btSave,
      @NonNull Button btUploadCloud, @NonNull FTemplateContainer csrollview,
      @NonNull FrameLayout frameTemplateCenter, @NonNull FrameLayout layTemplateBottom,
      @NonNull LinearLayout layTemplateExecle, @NonNull FrameLayout layTemplateHead,
      @NonNull LinearLayout linBtUploadCloud, @NonNull Button nextStep,
      @NonNull HorizontalScrollView paintHorizontalScrollView, @NonNull ScrollView paintScrollView,
      @NonNull VTemplatePaint paintpad, @NonNull Button preStep,
      @NonNull Button textPageAddButtonBottom, @NonNull Button textPageAddButtonNext,
      @NonNull EditText textPageEdittext, @NonNull Button textPageReduleButtonPrevious,
      @NonNull Button textPageReduleButtonTop, @NonNull TextView textViewName,
      @NonNull TextView textViewProperty, @NonNull TextView textViewPropertyBack,
      @NonNull ImageButton zoomEnlage, @NonNull ImageButton zoomRedule, @NonNull TextView zoomsize) {
    this.rootView = rootView;
    this.btAlign = btAlign;
    this.btBack = btBack;
    this.btCopy = btCopy;
    this.btInsert = btInsert;
    this.btPrint = btPrint;
    this.btProperty = btProperty;
    this.btSave = btSave;
    this.btUploadCloud = btUploadCloud;
    this.csrollview = csrollview;
    this.frameTemplateCenter = frameTemplateCenter;
    this.layTemplateBottom = layTemplateBottom;
    this.layTemplateExecle = layTemplateExecle;
    this.layTemplateHead = layTemplateHead;
    this.linBtUploadCloud = linBtUploadCloud;
    this.nextStep = nextStep;
    this.paintHorizontalScrollView = paintHorizontalScrollView;
    this.paintScrollView = paintScrollView;
    this.paintpad = paintpad;
    this.preStep = preStep;
    this.textPageAddButtonBottom = textPageAddButtonBottom;
    this.textPageAddButtonNext = textPageAddButtonNext;
    this.textPageEdittext = textPageEdittext;
    this.textPageReduleButtonPrevious = textPageReduleButtonPrevious;
    this.textPageReduleButtonTop = textPageReduleButtonTop;
    this.textViewName = textViewName;
    this.textViewProperty = textViewProperty;
    this.textViewPropertyBack = textViewPropertyBack;
    this.zoomEnlage = zoomEnlage;
    this.zoomRedule = zoomRedule;
    this.zoomsize = zoomsize;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whether or not it has since been
   * attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's parent-dependent layout attributes are not resolved and
   * the returned tree is attached nowhere; the caller must add getRoot() to a container or set it
   * as content.
   */
  @NonNull
  public static LabelMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates label_main, optionally adds it to parent, then binds it; a missing view id surfaces
   * here as the exception thrown by bind.
   */
  @NonNull
  public static LabelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies LayoutParams for the
    // root; attaching is done by hand below, so that inflate returns the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.label_main, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView does not change the result, because bind only searches from root
    // downward.
    return bind(root);
  }

  /**
   * Looks each required id up with findViewById, which searches rootView and its descendants, and
   * returns a new binding only when all thirty are found; rootView must also be a LinearLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static LabelMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one. When several views are
      // missing, the exception names the earliest in this order; for example, with both btCopy and
      // zoomsize absent it reports btCopy.
      id = R.id.btAlign;
      // findViewById is generic, so this assignment casts the result to Button; a view of another
      // type under btAlign throws ClassCastException here instead of breaking out.
      Button btAlign = rootView.findViewById(id);
      if (btAlign == null) {
        break missingId;
      }

      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btCopy;
      Button btCopy = rootView.findViewById(id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.btInsert;
      Button btInsert = rootView.findViewById(id);
      if (btInsert == null) {
        break missingId;
      }

      id = R.id.btPrint;
      ImageView btPrint = rootView.findViewById(id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.btProperty;
      Button btProperty = rootView.findViewById(id);
      if (btProperty == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btUploadCloud;
      Button btUploadCloud = rootView.findViewById(id);
      if (btUploadCloud == null) {
        break missingId;
      }

      id = R.id.csrollview;
      FTemplateContainer csrollview = rootView.findViewById(id);
      if (csrollview == null) {
        break missingId;
      }

      id = R.id.frame_template_center;
      FrameLayout frameTemplateCenter = rootView.findViewById(id);
      if (frameTemplateCenter == null) {
        break missingId;
      }

      id = R.id.lay_template_bottom;
      FrameLayout layTemplateBottom = rootView.findViewById(id);
      if (layTemplateBottom == null) {
        break missingId;
      }

      id = R.id.lay_template_execle;
      LinearLayout layTemplateExecle = rootView.findViewById(id);
      if (layTemplateExecle == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(id);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.linBtUploadCloud;
      LinearLayout linBtUploadCloud = rootView.findViewById(id);
      if (linBtUploadCloud == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.paintHorizontalScrollView;
      HorizontalScrollView paintHorizontalScrollView = rootView.findViewById(id);
      if (paintHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.paintScrollView;
      ScrollView paintScrollView = rootView.findViewById(id);
      if (paintScrollView == null) {
        break missingId;
      }

      id = R.id.paintpad;
      VTemplatePaint paintpad = rootView.findViewById(id);
      if (paintpad == null) {
        break missingId;
      }

      id = R.id.preStep;
      Button preStep = rootView.findViewById(id);
      if (preStep == null) {
        break missingId;
      }

      id = R.id.text_page_add_button_bottom;
      Button textPageAddButtonBottom = rootView.findViewById(id);
      if (textPageAddButtonBottom == null) {
        break missingId;
      }

      id = R.id.text_page_add_button_next;
      Button textPageAddButtonNext = rootView.findViewById(id);
      if (textPageAddButtonNext == null) {
        break missingId;
      }

      id = R.id.text_page_edittext;
      EditText textPageEdittext = rootView.findViewById(id);
      if (textPageEdittext == null) {
        break missingId;
      }

      id = R.id.text_page_redule_button_previous;
      Button textPageReduleButtonPrevious = rootView.findViewById(id);
      if (textPageReduleButtonPrevious == null) {
        break missingId;
      }

      id = R.id.text_page_redule_button_top;
      Button textPageReduleButtonTop = rootView.findViewById(id);
      if (textPageReduleButtonTop == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewProperty;
      TextView textViewProperty = rootView.findViewById(id);
      if (textViewProperty == null) {
        break missingId;
      }

      id = R.id.textViewPropertyBack;
      TextView textViewPropertyBack = rootView.findViewById(id);
      if (textViewPropertyBack == null) {
        break missingId;
      }

      id = R.id.zoomEnlage;
      ImageButton zoomEnlage = rootView.findViewById(id);
      if (zoomEnlage == null) {
        break missingId;
      }

      id = R.id.zoomRedule;
      ImageButton zoomRedule = rootView.findViewById(id);
      if (zoomRedule == null) {
        break missingId;
      }

      id = R.id.zoomsize;
      TextView zoomsize = rootView.findViewById(id);
      if (zoomsize == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even after all
      // thirty lookups have succeeded.
      return new LabelMainBinding((LinearLayout) rootView, btAlign, btBack, btCopy, btInsert,
          btPrint, btProperty, btSave, btUploadCloud, csrollview, frameTemplateCenter,
          layTemplateBottom, layTemplateExecle, layTemplateHead, linBtUploadCloud, nextStep,
          paintHorizontalScrollView, paintScrollView, paintpad, preStep, textPageAddButtonBottom,
          textPageAddButtonNext, textPageEdittext, textPageReduleButtonPrevious,
          textPageReduleButtonTop, textViewName, textViewProperty, textViewPropertyBack, zoomEnlage,
          zoomRedule, zoomsize);
    }
    // Reached only through a break. The message carries the full resource name of the missing id,
    // e.g. "com.dalbetix.jiayinprint:id/btAlign".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching that type also catches a missing view; this
    // path never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
