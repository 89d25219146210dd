/*
 * Drives a freshly opened 60×40 editor through touch gestures on the paint pad using EditorStart's
 * helpers (insert, type, tapAt, drag) and checks the selected control, its rectangle, its
 * parameter setting and which side panel is shown. The first test runs one rectangle through
 * deselect, select, move, resize and delete in that order, each step starting from the rectangle
 * the previous step left. The second checks hit-testing when two inserted rectangles overlap.
 */
package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorStart.drag;
import static com.dalbetix.jiayinprint.editor.EditorStart.insert;
import static com.dalbetix.jiayinprint.editor.EditorStart.pad;
import static com.dalbetix.jiayinprint.editor.EditorStart.panel;
import static com.dalbetix.jiayinprint.editor.EditorStart.tapAt;
import static com.dalbetix.jiayinprint.editor.EditorStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.fragment.RectSettingFragment;
import com.dalbetix.jiayinprint.fragment.TemplatePainInsertFragment;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fingers on paintpad: select, move, resize at the bottom-right handle, delete at the ✕ on the top-left corner. */
@RunWith(RobolectricTestRunner.class)
public class EditorTouchTest {

    @Test
    public void touchSelectsMovesResizesAndDeletes() {
        // Each test opens its own new template, so the pad starts with no controls.
        PaintTemplateActivity editor = EditorStart.openNew("Touch", 60, 40);
        insert(editor, R.id.btRectange);
        // Wide enough that its middle lies outside the 70 px handle boxes.
        type(editor, R.id.size_edittext_left, "30.0");
        type(editor, R.id.size_edittext_right, "20.0");
        VTemplatePaint pad = pad(editor);
        // The rectangle under test, compared by identity after each tap.
        BaseControl rect = pad.getCurrentSelectControl();
        // r is the reference rectangle for the first taps and for checking the move offset.
        MyRectF r = rect.getMyRectF().copyTo();

        // A point 80 px right of and 40 px below the bottom-right corner is off the rectangle, so
        // the tap clears the selection and the panel falls back to the insert fragment.
        tapAt(pad, r.right + 80, r.bottom + 40);
        assertNull(pad.getCurrentSelectControl());
        assertTrue(panel(editor) instanceof TemplatePainInsertFragment);

        tapAt(pad, r.centerX(), r.centerY());
        assertSame(rect, pad.getCurrentSelectControl());
        assertTrue(panel(editor) instanceof RectSettingFragment);

        // Dragging from the centre avoids both corner handles, so the gesture moves the rectangle
        // by 12×8 rather than resizing or deleting it; 0.5 px tolerance absorbs float rounding.
        drag(pad, r.centerX(), r.centerY(), 12, 8);
        assertEquals(r.left + 12, rect.getMyRectF().left, 0.5f);
        assertEquals(r.top + 8, rect.getMyRectF().top, 0.5f);
        // The position field in the settings panel must show the setting's positionX, so a move
        // keeps panel and setting in step.
        RectParamSetting moved = (RectParamSetting) pad.getBaseParaSetting();
        assertEquals(String.valueOf(moved.positionX), ((EditText) editor.findViewById(R.id.position_size_edittext_left)).getText().toString());

        // Fresh snapshot after the move, since the resize is measured from the moved rectangle.
        MyRectF m = rect.getMyRectF().copyTo();
        // One pixel inside the bottom-right corner lands on the resize handle, so the drag grows
        // width by 20 and height by 10 instead of moving.
        drag(pad, m.right - 1, m.bottom - 1, 20, 10);
        assertEquals(m.width() + 20, rect.getMyRectF().width(), 0.5f);
        assertEquals(m.height() + 10, rect.getMyRectF().height(), 0.5f);
        // The setting read after the resize must report a larger width than the one read after the
        // move.
        assertTrue(((RectParamSetting) pad.getBaseParaSetting()).width > moved.width);

        MyRectF e = rect.getMyRectF().copyTo();
        // The exact top-left corner is where the ✕ sits, so this tap deletes the rectangle,
        // leaving the pad empty and the insert panel back.
        tapAt(pad, e.left, e.top);
        assertEquals(0, pad.GetBaseControls().size());
        assertTrue(panel(editor) instanceof TemplatePainInsertFragment);
    }

    @Test
    public void aTapWhereElementsOverlapSelectsTheOneOnTop() {
        PaintTemplateActivity editor = EditorStart.openNew("Touch", 60, 40);
        insert(editor, R.id.btRectange);
        insert(editor, R.id.btRectange);
        VTemplatePaint pad = pad(editor);
        // Index 1 is the later insert, the one expected to be drawn on top.
        BaseControl top = pad.GetBaseControls().get(1);
        MyRectF r = top.getMyRectF().copyTo();
        // Precondition: the earlier rectangle also covers this point, so the tap hits both and the
        // order decides.
        assertTrue(pad.GetBaseControls().get(0).getMyRectF().contains(r.centerX(), r.centerY()));
        // Clearing the selection first makes the next tap decided by hit-testing alone, not by the
        // selection the second insert left.
        tapAt(pad, r.right + 80, r.bottom + 40);
        tapAt(pad, r.centerX(), r.centerY());
        assertSame(top, pad.getCurrentSelectControl());
    }
}
