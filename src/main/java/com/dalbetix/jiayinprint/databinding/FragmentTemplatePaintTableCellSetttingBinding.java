/*
 * Wraps one inflated table-cell settings layout and hands out typed references to its views, so
 * callers can reach each control without searching the view tree themselves. Callers start from
 * either inflate overload, which builds the view tree and passes its root to bind, or call bind
 * directly on a view tree they already have. bind looks up each required id under the root in a
 * fixed order, stops at the first one that is absent, and reports that id in a
 * NullPointerException. If every lookup succeeds it passes all the views to the private
 * constructor. The resulting object holds only final references, and getRoot returns the
 * LinearLayout at the top of the tree.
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
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * exactly once, so a binding keeps pointing at the same view objects for as long as it lives.
 * Inflating the layout again yields a new binding rather than changing this one.
 */
public final class FragmentTemplatePaintTableCellSetttingBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot. It is the same object as
     * layTemplateCenter, because bind casts the root itself into that field instead of looking it
     * up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is declared as TextView even though its name ends in EditText. bind assigns the
     * generic result of findViewById to this type, so the view with id degree_editText must be a
     * TextView or a subclass of it, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView degreeEditText;

    @NonNull
    public final ImageView degreeImageview;

    @NonNull
    public final TextView degreeTextview;

    /**
     * This field follows the same rule as degreeEditText. The view with id font_editText only has
     * to be a TextView, because that is the type the field and bind's local variable use.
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
     * This field is also typed TextView, so a plain TextView or any subclass of it at
     * fontfilltype_editText passes the cast in bind.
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
     * bind never resolves this field through an id. It is the root view cast to LinearLayout, so
     * it and getRoot() always return the same object.
     */
    @NonNull
    public final LinearLayout layTemplateCenter;

    /**
     * Unlike layTemplateCenter, this layout is found by the id lay_template_center_top, so it is a
     * view inside the root. Changing it does not change the root reference.
     */
    @NonNull
    public final LinearLayout layTemplateCenterTop;

    @NonNull
    public final ImageView leftalignImageview;

    @NonNull
    public final ImageView middlealignImageview;

    /**
     * The position controls form a left/right pair. Each side has one add button, one redule
     * button and one EditText. positionSpliteTextview and positionTextview are plain TextViews
     * placed next to them, and every one of these controls is required by bind.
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

    /**
     * The size controls use the same left/right layout as the position controls: an add button, a
     * redule button and an EditText on each side, plus a splite TextView and a label TextView.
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
     * Of the table controls, five are Buttons and three are TextViews (tableSelectstyle,
     * tableSplitmerge, tableTextSelecttable). The types matter, because bind casts each lookup to
     * the type declared here.
     */
    @NonNull
    public final Button tableMerge;

    @NonNull
    public final Button tableMutle;

    @NonNull
    public final Button tableRadio;

    @NonNull
    public final TextView tableSelectstyle;

    @NonNull
    public final Button tableSelecttable;

    @NonNull
    public final Button tableSplit;

    @NonNull
    public final TextView tableSplitmerge;

    @NonNull
    public final TextView tableTextSelecttable;

    @NonNull
    public final Button textBottomLevel;

    @NonNull
    public final EditText textContentEditText;

    @NonNull
    public final ImageView textContextImageview;

    @NonNull
    public final TextView textContextTextView;

    /**
     * The textIncrease controls have only a left side: one add button, one redule button, one
     * EditText and one label. There are no right-hand counterparts.
     */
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

    /**
     * The textSize controls come in three sets: Left, Right and Right1, each with an add button, a
     * redule button and an EditText. There are two splite TextViews, one without the suffix and
     * one with it. Names ending in 1 map to ids ending in 1, such as text_size_add_button_right1.
     */
    @NonNull
    public final Button textSizeAddButtonLeft;

    @NonNull
    public final Button textSizeAddButtonRight;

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
     * The constructor only stores its arguments and does no null checks of its own. It relies on
     * bind having confirmed that every view exists first. Many neighbouring parameters share a
     * type, such as the runs of Buttons, so swapping two arguments here or at the call in bind
     * still compiles but binds a field to the wrong view. The parameter order must match the
     * argument list in bind exactly.
     */
    private FragmentTemplatePaintTableCellSetttingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView degreeEditText, @NonNull ImageView degreeImageview,
            @NonNull TextView degreeTextview, @NonNull TextView fontEditText,
            @NonNull ImageView fontImageview, @NonNull TextView fontStyleTextview,
            @NonNull TextView fontTextview, @NonNull TextView fontTypeTextview,
            @NonNull TextView fontalighTextview, @NonNull ImageView fontboldImageview,
            @NonNull TextView fontfilltypeEditText, @NonNull ImageView fontfilltypeImageview,
            @NonNull ImageView fontqingxieImageview, @NonNull ImageView fontunderlineImageview,
            @NonNull LinearLayout layTemplateCenter, @NonNull LinearLayout layTemplateCenterTop,
            @NonNull ImageView leftalignImageview, @NonNull ImageView middlealignImageview,
            @NonNull Button positionAddButtonLeft, @NonNull Button positionAddButtonRight,
            @NonNull Button positionReduleButtonLeft, @NonNull Button positionReduleButtonRigth,
            @NonNull EditText positionSizeEdittextLeft, @NonNull EditText positionSizeEdittextRight,
            @NonNull TextView positionSpliteTextview, @NonNull TextView positionTextview,
            @NonNull ImageView rightalignImageview, @NonNull Button sizeAddButtonLeft,
            @NonNull Button sizeAddButtonRight, @NonNull EditText sizeEdittextLeft,
            @NonNull EditText sizeEdittextRight, @NonNull Button sizeReduleButtonLeft,
            @NonNull Button sizeReduleButtonRigth, @NonNull TextView sizeSpliteTextview,
            @NonNull TextView sizeTextview, @NonNull Button tableMerge, @NonNull Button tableMutle,
            @NonNull Button tableRadio, @NonNull TextView tableSelectstyle,
            @NonNull Button tableSelecttable, @NonNull Button tableSplit,
            @NonNull TextView tableSplitmerge, @NonNull TextView tableTextSelecttable,
            @NonNull Button textBottomLevel, @NonNull EditText textContentEditText,
            @NonNull ImageView textContextImageview, @NonNull TextView textContextTextView,
            @NonNull Button textIncreaseAddButtonLeft, @NonNull EditText textIncreaseEdittextLeft,
            @NonNull Button textIncreaseReduleButtonLeft, @NonNull TextView textIncreaseTextview,
            @NonNull Button textNextLevel, @NonNull Button textPreLevel,
            @NonNull Button textSizeAddButtonLeft, @NonNull Button textSizeAddButtonRight,
            @NonNull Button textSizeAddButtonRight1, @NonNull EditText textSizeEdittextLeft,
            @NonNull EditText textSizeEdittextRight, @NonNull EditText textSizeEdittextRight1,
            @NonNull Button textSizeReduleButtonLeft, @NonNull Button textSizeReduleButtonRigth,
            @NonNull Button textSizeReduleButtonRigth1, @NonNull TextView textSizeSpliteTextview,
            @NonNull TextView textSizeSpliteTextview1, @NonNull TextView textSizeTextview,
            @NonNull Button textTopLevel) {
        // Each assignment stores a reference to a view that is live in the inflated tree. Changes
        // made through these fields therefore show up on screen directly.
        this.rootView = rootView;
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
        this.positionAddButtonLeft = positionAddButtonLeft;
        this.positionAddButtonRight = positionAddButtonRight;
        this.positionReduleButtonLeft = positionReduleButtonLeft;
        this.positionReduleButtonRigth = positionReduleButtonRigth;
        this.positionSizeEdittextLeft = positionSizeEdittextLeft;
        this.positionSizeEdittextRight = positionSizeEdittextRight;
        this.positionSpliteTextview = positionSpliteTextview;
        this.positionTextview = positionTextview;
        this.rightalignImageview = rightalignImageview;
        this.sizeAddButtonLeft = sizeAddButtonLeft;
        this.sizeAddButtonRight = sizeAddButtonRight;
        this.sizeEdittextLeft = sizeEdittextLeft;
        this.sizeEdittextRight = sizeEdittextRight;
        this.sizeReduleButtonLeft = sizeReduleButtonLeft;
        this.sizeReduleButtonRigth = sizeReduleButtonRigth;
        this.sizeSpliteTextview = sizeSpliteTextview;
        this.sizeTextview = sizeTextview;
        this.tableMerge = tableMerge;
        this.tableMutle = tableMutle;
        this.tableRadio = tableRadio;
        this.tableSelectstyle = tableSelectstyle;
        this.tableSelecttable = tableSelecttable;
        this.tableSplit = tableSplit;
        this.tableSplitmerge = tableSplitmerge;
        this.tableTextSelecttable = tableTextSelecttable;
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
     * The return type is narrowed from View, as declared by ViewBinding, to LinearLayout. Callers
     * get the concrete root type without casting, and the result is the same object that was
     * passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates without a parent and never attaches. Because LayoutInflater is given
     * a null root, the layout_ attributes on the layout's root element get no parent LayoutParams.
     * The caller must attach getRoot() somewhere before it is shown.
     */
    @NonNull
    public static FragmentTemplatePaintTableCellSetttingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This call is equivalent to inflate(inflater, null, false). attachToParent is false here,
        // so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used in two ways. It shapes the LayoutParams of the inflated root, and it
     * optionally receives the root as a child. If attachToParent is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static FragmentTemplatePaintTableCellSetttingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when the caller asked to attach. With attachToRoot
        // true, LayoutInflater returns the parent rather than the inflated root, and bind would
        // then search from the parent and try to cast it to LinearLayout. Inflating detached and
        // adding the view by hand keeps root pointing at the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_template_paint_table_cell_settting, parent, false);
        if (attachToParent) {
            // The root is added at the end of the parent's children, with the LayoutParams that
            // inflate built from the parent.
            parent.addView(root);
        }
        // A layout that lacks one of the required ids fails inside bind. In that case the root may
        // already have been added to parent before the exception is thrown.
        return bind(root);
    }

    /**
     * bind works on any existing view tree whose top view is the layout's root, not only on one
     * produced by inflate. It performs every lookup on each call, so callers should keep the
     * returned binding rather than calling bind again.
     */
    @NonNull
    public static FragmentTemplatePaintTableCellSetttingBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its value survives a break. After a
        // break it holds the id of the lookup that just failed, and the code after the block
        // reports that id.
        int id;
        // Breaking out of the missingId block skips the constructor call and jumps straight to the
        // error report. Only the first missing id in this sequence is reported, even if later ones
        // are also absent.
        missingId: {
            // Each step sets id before calling findViewById. The error path depends on this order,
            // because it reads id after a failed lookup. findViewById searches the root and all
            // its descendants, and its generic result is cast to the declared local type.
            id = R.id.degree_editText;
            // If degree_editText is absent, findViewById returns null and the block exits here.
            // Then id equals R.id.degree_editText, and the message names that id.
            TextView degreeEditText = rootView.findViewById(id);
            if (degreeEditText == null) {
                break missingId;
            }

            // Worked case: if degree_imageview is missing, id becomes R.id.degree_imageview, the
            // lookup returns null, and the break takes control to the end of bind. There the
            // exception message ends in id/degree_imageview.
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

            // The local variable is a TextView, matching the field. A view of any TextView
            // subclass with this id is accepted.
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

            // The root is cast instead of looked up, so there is no null check and id stays at the
            // previous value. If the root is not a LinearLayout, ClassCastException is thrown
            // here. That only happens after the fourteen earlier lookups succeed, so a missing
            // earlier view is reported first.
            LinearLayout layTemplateCenter = (LinearLayout) rootView;

            // This layout is searched for below the root. If it is missing, the error names
            // lay_template_center_top, not the root.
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

            // The position lookups run in the order add-left, add-right, redule-left,
            // redule-right, then the two EditTexts. The first one that is absent decides which id
            // the error names.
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

            // The size lookups follow the same order as the position group. A layout missing both
            // sizeEdittextLeft and sizeEdittextRight reports only size_edittext_left.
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

            // The table controls are looked up in alphabetical field order. Their types must match
            // the fields: a TextView at table_merge would fail the Button cast even though the id
            // exists.
            id = R.id.table_merge;
            Button tableMerge = rootView.findViewById(id);
            if (tableMerge == null) {
                break missingId;
            }

            id = R.id.table_mutle;
            Button tableMutle = rootView.findViewById(id);
            if (tableMutle == null) {
                break missingId;
            }

            id = R.id.table_radio;
            Button tableRadio = rootView.findViewById(id);
            if (tableRadio == null) {
                break missingId;
            }

            id = R.id.table_selectstyle;
            TextView tableSelectstyle = rootView.findViewById(id);
            if (tableSelectstyle == null) {
                break missingId;
            }

            id = R.id.table_selecttable;
            Button tableSelecttable = rootView.findViewById(id);
            if (tableSelecttable == null) {
                break missingId;
            }

            id = R.id.table_split;
            Button tableSplit = rootView.findViewById(id);
            if (tableSplit == null) {
                break missingId;
            }

            id = R.id.table_splitmerge;
            TextView tableSplitmerge = rootView.findViewById(id);
            if (tableSplitmerge == null) {
                break missingId;
            }

            id = R.id.table_text_selecttable;
            TextView tableTextSelecttable = rootView.findViewById(id);
            if (tableTextSelecttable == null) {
                break missingId;
            }

            id = R.id.text_bottom_level;
            Button textBottomLevel = rootView.findViewById(id);
            if (textBottomLevel == null) {
                break missingId;
            }

            // The text content field is the only one in the text group that combines EditText and
            // content. It must be an EditText, not just a TextView.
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

            // The textIncrease lookups cover only the left side, matching the four textIncrease
            // fields. The layout needs no right-hand ids for this group.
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

            // The Right1 lookups are separate ids ending in 1. A layout that provides only the
            // left and right sets still fails here, with text_size_add_button_right1 in the
            // message.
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

            // This is the last lookup. Getting past this check means every required view exists
            // and has the expected type.
            id = R.id.text_top_level;
            Button textTopLevel = rootView.findViewById(id);
            if (textTopLevel == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout again for the private root field. The earlier cast
            // into layTemplateCenter has already proved this cast succeeds. The argument order
            // must match the constructor's parameter list.
            return new FragmentTemplatePaintTableCellSetttingBinding((LinearLayout) rootView,
                    degreeEditText, degreeImageview, degreeTextview, fontEditText, fontImageview,
                    fontStyleTextview, fontTextview, fontTypeTextview, fontalighTextview,
                    fontboldImageview, fontfilltypeEditText, fontfilltypeImageview,
                    fontqingxieImageview, fontunderlineImageview, layTemplateCenter,
                    layTemplateCenterTop, leftalignImageview, middlealignImageview,
                    positionAddButtonLeft, positionAddButtonRight, positionReduleButtonLeft,
                    positionReduleButtonRigth, positionSizeEdittextLeft, positionSizeEdittextRight,
                    positionSpliteTextview, positionTextview, rightalignImageview, sizeAddButtonLeft,
                    sizeAddButtonRight, sizeEdittextLeft, sizeEdittextRight, sizeReduleButtonLeft,
                    sizeReduleButtonRigth, sizeSpliteTextview, sizeTextview, tableMerge, tableMutle,
                    tableRadio, tableSelectstyle, tableSelecttable, tableSplit, tableSplitmerge,
                    tableTextSelecttable, textBottomLevel, textContentEditText, textContextImageview,
                    textContextTextView, textIncreaseAddButtonLeft, textIncreaseEdittextLeft,
                    textIncreaseReduleButtonLeft, textIncreaseTextview, textNextLevel, textPreLevel,
                    textSizeAddButtonLeft, textSizeAddButtonRight, textSizeAddButtonRight1,
                    textSizeEdittextLeft, textSizeEdittextRight, textSizeEdittextRight1,
                    textSizeReduleButtonLeft, textSizeReduleButtonRigth, textSizeReduleButtonRigth1,
                    textSizeSpliteTextview, textSizeSpliteTextview1, textSizeTextview, textTopLevel);
        }
        // Control reaches this line only through a break, with id still holding the failed
        // lookup's id. getResourceName turns it into the package:type/entry form, for example a
        // string ending in id/text_top_level when that button is missing. If the id is not a known
        // resource, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message names the absent id.
        // Callers that want to handle a layout mismatch must catch that exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
