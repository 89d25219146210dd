/*
 * Tests the editor's layer, align, copy, undo/redo, zoom and label-property operations, each
 * starting from Home through openEditor, which makes a 40 x 30 mm label named "ops" and inserts
 * the given controls. With saved set, the label is written to disk and reopened from Home's first
 * tile, so the editor starts from loaded XML. Helpers read control regions and text contents from
 * the pad's control list, whose order is the draw order. The zoom test reads and changes the
 * static CZoomRate.viewZoomRate, so its starting rate is whatever that field holds when the test
 * begins.
 */
package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorStart.insert;
import static com.dalbetix.jiayinprint.editor.EditorStart.openFirstTile;
import static com.dalbetix.jiayinprint.editor.EditorStart.openNew;
import static com.dalbetix.jiayinprint.editor.EditorStart.pad;
import static com.dalbetix.jiayinprint.editor.EditorStart.panel;
import static com.dalbetix.jiayinprint.editor.EditorStart.tap;
import static com.dalbetix.jiayinprint.editor.EditorStart.tapAt;
import static com.dalbetix.jiayinprint.editor.EditorStart.templates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.CZoomRate;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.fragment.TemplatePainInsertFragment;
import com.dalbetix.jiayinprint.fragment.TemplatePaintAlignFragment;
import com.dalbetix.jiayinprint.fragment.TextSettingFragment;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The template editor's operations, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EditorOperationsTest {

    /**
     * Home → new template "ops" of the form's first size (40 x 30) → the editor, then one control per insert-panel id.
     * With saved, the label is saved, the app started again and the saved template opened from Home's first tile.
     */
    static PaintTemplateActivity openEditor(boolean saved, int... insertIds) {
        // The last inserted control ends up selected, with its settings panel shown.
        PaintTemplateActivity editor = openNew("ops", 40, 30);
        for (int id : insertIds) {
            insert(editor, id);
        }
        if (!saved) {
            return editor;
        }
        // Saving, restarting the app and opening the first tile returns a different editor that
        // loaded the controls from the file.
        tap(editor, R.id.btSave);
        return openFirstTile(AppRun.start(true));
    }

    /**
     * Checks the four layer buttons' enabled states in the order top, bottom, pre, next.
     */
    private static void assertLevels(PaintTemplateActivity editor, boolean top, boolean bottom, boolean pre, boolean next) {
        assertEquals(top, editor.findViewById(R.id.text_top_level).isEnabled());
        assertEquals(bottom, editor.findViewById(R.id.text_bottom_level).isEnabled());
        assertEquals(pre, editor.findViewById(R.id.text_pre_level).isEnabled());
        assertEquals(next, editor.findViewById(R.id.text_next_level).isEnabled());
    }

    @Test
    public void layerButtonsChangeTheDrawOrderAndTheirEnabledStates() {
        // Three texts a, b, c; c was inserted last, so it sits at the end of the list and is
        // selected.
        PaintTemplateActivity editor = openEditor(false, R.id.btText, R.id.btText, R.id.btText);
        List<BaseControl> start = new ArrayList<>(pad(editor).GetBaseControls());
        BaseControl a = start.get(0), b = start.get(1), c = start.get(2);
        assertSame(c, pad(editor).getCurrentSelectControl());
        assertTrue(panel(editor) instanceof TextSettingFragment);
        // At the end of the list, top and pre are off and bottom and next are on; at the start it
        // is the reverse; in between all four are on.
        assertLevels(editor, false, true, false, true);

        tap(editor, R.id.text_bottom_level);
        // bottom moves c to the start: [a, b, c] becomes [c, a, b].
        assertEquals(Arrays.asList(c, a, b), pad(editor).GetBaseControls());
        assertLevels(editor, true, false, true, false);
        tap(editor, R.id.text_pre_level);
        // pre moves c one step toward the end: [c, a, b] becomes [a, c, b].
        assertEquals(Arrays.asList(a, c, b), pad(editor).GetBaseControls());
        assertLevels(editor, true, true, true, true);
        tap(editor, R.id.text_top_level);
        assertEquals(Arrays.asList(a, b, c), pad(editor).GetBaseControls());
        assertLevels(editor, false, true, false, true);
        tap(editor, R.id.text_next_level);
        // next moves c one step toward the start: [a, b, c] becomes [a, c, b].
        assertEquals(Arrays.asList(a, c, b), pad(editor).GetBaseControls());
        assertLevels(editor, true, true, true, true);
    }

    /**
     * Region of the control at this list index; index 0 is drawn first.
     */
    private static MyRectF rect(PaintTemplateActivity editor, int index) {
        return pad(editor).GetBaseControls().get(index).getMyRectF();
    }

    /** Clicks an align icon and returns the two controls' regions after it. */
    private static MyRectF[] align(PaintTemplateActivity editor, int icon) {
        // The indices stay valid after an align icon, since the test reads both controls by
        // position each time.
        tap(editor, icon);
        return new MyRectF[]{rect(editor, 0), rect(editor, 1)};
    }

    @Test
    public void alignIconsLineUpThePickedControlsOrOneControlToTheLabel() {
        // A QR code and a rectangle: their sizes don't hang on font metrics, which Robolectric's
        // legacy graphics leaves at 0 (a text's region has no height there, so no tap lands in it).
        PaintTemplateActivity editor = openEditor(false, R.id.btQRCode, R.id.btRectange);
        // The rectangle's panel moves it right of and below the QR code.
        ((EditText) editor.findViewById(R.id.position_size_edittext_left)).setText("15");
        ((EditText) editor.findViewById(R.id.position_size_edittext_right)).setText("14");
        // Idling lets the two typed positions move the rectangle before its region is read.
        AppRun.idle();
        MyRectF qr = rect(editor, 0), box = rect(editor, 1);
        // Distinct widths keep the centre, left and right results apart; the rectangle being right
        // of and below the QR code makes the four values below the bounds of both.
        assertTrue(box.left > qr.right && box.top > qr.bottom && box.width() != qr.width());
        float left = qr.left, top = qr.top, right = box.right, bottom = box.bottom;

        // The align panel must show before pad taps pick controls for it; the two taps then pick
        // both.
        tap(editor, R.id.btAlign);
        assertTrue(panel(editor) instanceof TemplatePaintAlignFragment);
        tapAt(pad(editor), qr.centerX(), qr.centerY());
        tapAt(pad(editor), box.centerX(), box.centerY());

        MyRectF[] r = align(editor, R.id.bt_middle_center);
        // Both centres go to the middle of the pair's bounds, for example left 0 and right 100 put
        // both centreX at 50.
        assertEquals((left + right) / 2, r[0].centerX(), 0.01f);
        assertEquals((left + right) / 2, r[1].centerX(), 0.01f);
        r = align(editor, R.id.bt_horizontal);
        // Likewise both centreY go to the middle of the pair's top and bottom.
        assertEquals((top + bottom) / 2, r[0].centerY(), 0.01f);
        assertEquals((top + bottom) / 2, r[1].centerY(), 0.01f);
        // Once centred, the pair spans from the smaller left across the wider width, for example
        // lefts 10 and 20 with widths 30 and 50 span 10 to 60; left and right alignment must keep
        // to that span.
        float wide = Math.max(r[0].width(), r[1].width());
        left = Math.min(r[0].left, r[1].left);
        r = align(editor, R.id.bt_middle_left);
        assertEquals(left, r[0].left, 0.01f);
        assertEquals(left, r[1].left, 0.01f);
        r = align(editor, R.id.bt_middle_right);
        assertEquals(left + wide, r[0].right, 0.01f);
        assertEquals(left + wide, r[1].right, 0.01f);
        // Bounds are taken again after the horizontal moves, from the regions that top and bottom
        // alignment start with.
        top = Math.min(r[0].top, r[1].top);
        bottom = Math.max(r[0].bottom, r[1].bottom);
        r = align(editor, R.id.bt_top_align);
        assertEquals(top, r[0].top, 0.01f);
        assertEquals(top, r[1].top, 0.01f);
        r = align(editor, R.id.bt_bottom_align);
        assertEquals(bottom, r[0].bottom, 0.01f);
        assertEquals(bottom, r[1].bottom, 0.01f);

        // A tap where they overlap drops the rectangle, drawn on top, from the pick: the QR code alone goes to the label's edges.
        tapAt(pad(editor), r[0].centerX(), r[0].centerY());
        // A copy of the rectangle's region from before the single-control alignments, to show at
        // the end that it did not move.
        MyRectF boxBefore = new MyRectF(r[1].left, r[1].top, r[1].right, r[1].bottom);
        r = align(editor, R.id.bt_middle_left);
        // With one control picked, left alignment uses the label's edge at 0 and right alignment
        // uses the pad's width.
        assertEquals(0, r[0].left, 0.01f);
        r = align(editor, R.id.bt_middle_right);
        assertEquals(pad(editor).getWidth(), r[0].right, 0.01f);
        r = align(editor, R.id.bt_top_align);
        assertEquals(0, r[0].top, 0.01f);
        assertEquals(boxBefore, r[1]);
    }

    @Test
    public void copyAddsAnOffsetDuplicateOfTheSelection() {
        // Two texts; the second is selected and its text panel shows.
        PaintTemplateActivity editor = openEditor(false, R.id.btText, R.id.btText);
        ((EditText) editor.findViewById(R.id.text_content_editText)).setText("copied");
        AppRun.idle();
        TextControl source = (TextControl) pad(editor).getCurrentSelectControl();

        // Copy appends the duplicate at the end of the list and selects it, leaving the source at
        // index 1.
        tap(editor, R.id.btCopy);
        List<BaseControl> controls = pad(editor).GetBaseControls();
        assertEquals(3, controls.size());
        assertSame(source, controls.get(1));
        BaseControl copy = pad(editor).getCurrentSelectControl();
        assertSame(copy, controls.get(2));
        assertNotSame(source, copy);
        TextParamSetting from = (TextParamSetting) source.CreateParamSetting();
        TextParamSetting to = (TextParamSetting) copy.CreateParamSetting();
        assertEquals("copied", to.textContent);
        // The copy sits 1 unit right of and below the source, read from both parameter objects.
        assertEquals(from.positionX + 1, to.positionX, 0.01f);
        assertEquals(from.positontY + 1, to.positontY, 0.01f);
        // The text panel now shows the selected copy, whose content matches.
        assertEquals("copied", ((EditText) editor.findViewById(R.id.text_content_editText)).getText().toString());
    }

    /**
     * Every control is cast to a text parameter object, so this fits editors holding only texts.
     */
    private static List<String> contents(PaintTemplateActivity editor) {
        List<String> contents = new ArrayList<>();
        for (BaseControl control : pad(editor).GetBaseControls()) {
            contents.add(((TextParamSetting) control.CreateParamSetting()).textContent);
        }
        return contents;
    }

    @Test
    public void undoAndRedoRestoreThePreviousAndNextStatesBackToTheEmptyStart() {
        // The editor is reopened from disk, so loading the two texts is its first history step.
        PaintTemplateActivity editor = openEditor(true, R.id.btText, R.id.btText);
        List<String> loaded = contents(editor);
        assertEquals(2, loaded.size());
        tap(editor, R.id.preStep);
        // Undoing the load leaves the empty start; redo brings both texts back.
        assertTrue(contents(editor).isEmpty());
        tap(editor, R.id.nextStep);
        assertEquals(loaded, contents(editor));

        tap(editor, R.id.btInsert);
        tap(editor, R.id.btText);
        // The inserted text's default content, before it is edited.
        List<String> inserted = contents(editor);
        ((EditText) editor.findViewById(R.id.text_content_editText)).setText("third");
        AppRun.idle();
        List<String> edited = contents(editor);
        assertEquals(Arrays.asList(loaded.get(0), loaded.get(1), "third"), edited);

        // The first undo reverts only the edit, the second removes the inserted text and brings
        // back the insert panel.
        tap(editor, R.id.preStep);
        assertEquals(inserted, contents(editor));
        tap(editor, R.id.preStep);
        assertEquals(loaded, contents(editor));
        assertTrue(panel(editor) instanceof TemplatePainInsertFragment);
        tap(editor, R.id.nextStep);
        tap(editor, R.id.nextStep);
        assertEquals(edited, contents(editor));
        // Redo at the end of the history leaves the controls as they are.
        tap(editor, R.id.nextStep);
        assertEquals(edited, contents(editor));
    }

    @Test
    public void zoomButtonsResizeTheCanvasWithinTheZoomRange() {
        PaintTemplateActivity editor = openEditor(false, R.id.btText, R.id.btRectange);
        VTemplatePaint paint = pad(editor);
        TextView zoom = editor.findViewById(R.id.zoomsize);
        // viewZoomRate is static, so the starting rate is read rather than assumed; the label
        // shows it rounded to a percentage.
        float rate = CZoomRate.viewZoomRate;
        assertEquals(Math.round(rate * 100) + "%", zoom.getText().toString());
        float boxWidth = rect(editor, 1).width();

        tap(editor, R.id.zoomEnlage);
        // Each enlarge adds 0.05, for example 1.00 becomes 1.05 and the label shows "105%".
        assertEquals(rate + 0.05f, CZoomRate.viewZoomRate, 0.0001f);
        assertEquals(Math.round(CZoomRate.viewZoomRate * 100) + "%", zoom.getText().toString());
        // The pad's size is compared against mm2px of the label's 40 x 30 mm as that conversion
        // stands after the zoom.
        assertEquals((int) UnitConverter.mm2px(editor, 40), paint.getLayoutParams().width);
        assertEquals((int) UnitConverter.mm2px(editor, 30), paint.getHeight());
        // Controls scale by the ratio of new to old rate, for example 100 px at 1.00 becomes 105
        // px at 1.05.
        assertEquals(boxWidth * CZoomRate.viewZoomRate / rate, rect(editor, 1).width(), 0.01f);

        // Sixty steps of 0.05 cover 3.0, more than the 10% to 260% span, so the rate must stop at
        // the maximum.
        for (int i = 0; i < 60; i++) {
            tap(editor, R.id.zoomEnlage);
        }
        assertEquals(CZoomRate.MaxZoomRate, CZoomRate.viewZoomRate, 0);
        assertEquals("260%", zoom.getText().toString());
        // Sixty steps down likewise stop at the minimum, shown as "10%".
        for (int i = 0; i < 60; i++) {
            tap(editor, R.id.zoomRedule);
        }
        assertEquals(CZoomRate.MinZoomRate, CZoomRate.viewZoomRate, 0);
        assertEquals("10%", zoom.getText().toString());
        assertEquals((int) UnitConverter.mm2px(editor, 40), paint.getWidth());
    }

    @Test
    public void labelPropertiesEditNameSizeAndDirectionAndKeepTheRest() throws Exception {
        // A saved and reopened label, so the properties form edits a template that already has a
        // file.
        PaintTemplateActivity editor = openEditor(true, R.id.btText, R.id.btQRCode);
        List<BaseControl> controls = new ArrayList<>(pad(editor).GetBaseControls());
        File[] xml = templates();
        assertEquals(1, xml.length);

        // The properties button opens the new-template form filled with the label's name and
        // width.
        tap(editor, R.id.btProperty);
        NewTemplateActivity form = AppRun.nextController(editor, NewTemplateActivity.class).get();
        assertEquals("ops", ((EditText) form.findViewById(R.id.dialog_etx_broade)).getText().toString());
        assertEquals("40", ((EditText) form.findViewById(R.id.edit_width)).getText().toString());
        ((EditText) form.findViewById(R.id.dialog_etx_broade)).setText("renamed");
        ((EditText) form.findViewById(R.id.edit_width)).setText("60");
        // Raises the height by one, from 30 to 31 mm.
        tap(form, R.id.height_add_button);
        // The print button opens a sheet where the 90-degree direction is chosen.
        tap(form, R.id.print_button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.button_90_degree).performClick();
        // Saving finishes the form with result code 1; Robolectric does not hand the result back
        // on its own, so it is passed to the editor here.
        tap(form, R.id.dialog_button_save);
        assertTrue(form.isFinishing());
        assertEquals(1, shadowOf(form).getResultCode());
        shadowOf(editor).receiveResult(form.getIntent(), 1, shadowOf(form).getResultIntent());
        AppRun.idle();

        assertEquals("renamed", ((TextView) editor.findViewById(R.id.textViewName)).getText().toString());
        assertEquals((int) UnitConverter.mm2px(editor, 60), pad(editor).getLayoutParams().width);
        // The same control objects stay on the pad after the label properties change.
        assertEquals(controls, pad(editor).GetBaseControls());
        // Saving after the rename rewrites the template's file instead of adding a second one.
        tap(editor, R.id.btSave);
        xml = templates();
        assertEquals(1, xml.length);
        TemplatePropertyItem saved = new TemplatePropertyItem();
        FileHandle.getTemplateTemplatePropertyItemByPath(xml[0].getPath(), saved);
        assertEquals("renamed", saved.getName());
        // The saved width of 60 mm is read through getLenght.
        assertEquals(60, saved.getLenght());
        assertEquals(31, saved.getHeight());
        assertEquals(90, saved.getPrintDirect());
        ArrayList<BaseControl> savedControls = new ArrayList<>();
        // Reading the controls back from the file shows that both survived the property change.
        FileHandle.getTemplateBaseControlsByPath(xml[0].getPath(), savedControls, editor);
        assertEquals(2, savedControls.size());
    }
}
