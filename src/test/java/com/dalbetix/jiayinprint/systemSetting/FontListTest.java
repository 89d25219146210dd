/*
 * Tests the Fonts settings screen against a server started from a data directory. setUp starts
 * that server, launches the app, opens the screen and waits for its two rows; main, fonts and list
 * are then shared by both tests. One test downloads the first font, compares it byte for byte with
 * the server's copy, checks the progress dialog and then deletes the font. The other test
 * downloads the font, creates a template and checks that the text and table-cell font pickers
 * offer it and store its absolute path.
 */
package com.dalbetix.jiayinprint.systemSetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.activity.FontListActivity;
import com.dalbetix.jiayinprint.activity.NewTemplateActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.editor.EditorStart;
import com.dalbetix.jiayinprint.host.StubServer;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.view.PickerView;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Settings → Fonts: the server's fonts, download and delete, and the downloaded font in the editor's font pickers. */
@RunWith(RobolectricTestRunner.class)
public class FontListTest {
    /**
     * The server's copy of the first listed font; its bytes and length are what a finished
     * download must match.
     */
    private static final File SANS = new File("stubs/host/server-data/fonts/DejaVuSans.ttf");
    private MainActivity main;
    private FontListActivity fonts;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Started before the app so the font screen's list request has a server to answer it; the
        // two rows the tests expect come from its fonts.
        StubServer.start(new File("stubs/host/server-data"));
        main = AppRun.start(true);
        fonts = SettingsRun.open(main, R.id.font_setting, FontListActivity.class);
        list = fonts.findViewById(R.id.font_list);
        // The adapter is filled asynchronously, so tests only start once both server fonts are
        // listed.
        AppRun.waitFor("the font list", () -> list.getAdapter().getCount() == 2);
    }

    /**
     * Builds a new view from the adapter with no recycled view, so each call shows the adapter's
     * current state rather than a stale on-screen row.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The download and delete action share this one button, so its label is how the tests read a
     * row's state.
     */
    private String button(int position) {
        return ((Button) row(position).findViewById(R.id.font_down)).getText().toString();
    }

    /** Taps the row's button to download, waits until the row offers delete. */
    private ProgressDialog download(int position) throws InterruptedException {
        row(position).findViewById(R.id.font_down).performClick();
        // Taken straight after the click, before any waiting, so it is the dialog this download
        // opened and not a later one.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppRun.waitFor("the download", () -> button(position).equals("删除"));
        return progress;
    }

    @Test
    public void downloadStoresFontAndDeleteRemovesIt() throws Exception {
        // Rows keep the server's order: Sans first, then Serif.
        assertEquals("DejaVu Sans", ((TextView) row(0).findViewById(R.id.font_name)).getText().toString());
        assertEquals("DejaVu Serif", ((TextView) row(1).findViewById(R.id.font_name)).getText().toString());
        assertEquals("下载", button(0));
        assertEquals("下载", button(1));

        ProgressDialog progress = download(0);
        File font = new File(ConstantClass.ROOT_PATH + "/fonts/DejaVuSans.ttf");
        assertArrayEquals(Files.readAllBytes(SANS.toPath()), Files.readAllBytes(font.toPath()));
        // The dialog counts bytes: a finished download reads max == progress == SANS.length().
        assertEquals(SANS.length(), progress.getMax());
        assertEquals(SANS.length(), progress.getProgress());
        assertFalse(progress.isShowing());
        // Downloading row 0 leaves row 1 offering download.
        assertEquals("下载", button(1));

        // The same button now deletes; no confirmation is answered, so the click plus one idle
        // completes the delete.
        row(0).findViewById(R.id.font_down).performClick();
        AppRun.idle();
        assertFalse(font.exists());
        assertEquals("下载", button(0));
    }

    /** Opens the panel's font picker and turns it through all its entries; returns them and leaves `choice` selected. */
    private static List<String> pickFont(Activity editor, String choice) {
        editor.findViewById(R.id.font_editText).performClick();
        AppRun.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        PickerView picker = sheet.findViewById(R.id.font_pickerview);
        List<String> entries = new ArrayList<>();
        entries.add(picker.getSelectString());
        // Steps forward one row per tap until a tap leaves the selection unchanged. For entries A,
        // B starting at A: the first tap gives B, which is added; the next tap still gives B, so
        // the loop stops with [A, B].
        while (true) {
            EditorStart.tapRow(picker, 1);
            if (picker.getSelectString().equals(entries.get(entries.size() - 1))) {
                break;
            }
            entries.add(picker.getSelectString());
        }
        // Steps back to choice. The contains check ends the loop at once if choice is absent,
        // leaving the last entry selected.
        while (!picker.getSelectString().equals(choice) && entries.contains(choice)) {
            EditorStart.tapRow(picker, -1);
        }
        // Saving writes the selection into the panel's font field and its parameters.
        sheet.findViewById(R.id.btFontSave).performClick();
        AppRun.idle();
        return entries;
    }

    /**
     * Sorts a copy so the comparison ignores the picker's order and the caller's list is left
     * alone.
     */
    private static List<String> sorted(List<String> entries) {
        List<String> copy = new ArrayList<>(entries);
        Collections.sort(copy);
        return copy;
    }

    /**
     * Counts what is set in the new panel's font field from now on. The panel shows "默认" at once and sets the field
     * again when the server's font list has been matched with ROOT_PATH/fonts (posted to the main looper, so call this
     * before the next idle).
     */
    private static AtomicInteger watchFontField(Activity editor) {
        // A final holder that the anonymous listener can change and a waitFor lambda can read.
        // Callers only test it for > 0.
        AtomicInteger sets = new AtomicInteger();
        ((TextView) editor.findViewById(R.id.font_editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sets.incrementAndGet();
            }
        });
        return sets;
    }

    @Test
    public void downloadedFontIsOfferedInTextAndCellPickers() throws Exception {
        // Downloaded first so ROOT_PATH/fonts already holds Sans when the editor matches the
        // server list against it.
        download(0);
        String font = new File(ConstantClass.ROOT_PATH + "/fonts/DejaVuSans.ttf").getAbsolutePath();
        // Closes the font screen so main is in front again for the home tab tap.
        fonts.findViewById(R.id.btBack).performClick();

        main.findViewById(R.id.navigation_home).performClick();
        AppRun.idle();
        main.findViewById(R.id.linearLayout_new_add).performClick();
        AppRun.idle();
        NewTemplateActivity newTemplate = AppRun.next(main, NewTemplateActivity.class);
        ((EditText) newTemplate.findViewById(R.id.dialog_etx_broade)).setText("fonts");
        newTemplate.findViewById(R.id.dialog_button_save).performClick();
        PaintTemplateActivity editor = AppRun.next(newTemplate, PaintTemplateActivity.class);
        VTemplatePaint paint = editor.findViewById(R.id.paintpad);

        editor.findViewById(R.id.btText).performClick();
        // Attached right after btText and before any idle, as watchFontField requires, so the
        // later list-matched set is counted.
        AtomicInteger fontList = watchFontField(editor);
        AppRun.waitFor("the text panel's font list", () -> fontList.get() > 0);
        // The field still shows "默认" after matching: a downloaded font is offered but not chosen
        // by itself.
        assertEquals("默认", ((TextView) editor.findViewById(R.id.font_editText)).getText().toString());
        List<String> entries = pickFont(editor, "DejaVu Sans");
        // Only "默认" and the downloaded Sans are offered. Serif exists on the server but was not
        // downloaded.
        assertEquals(List.of("DejaVu Sans", "默认"), sorted(entries));
        assertEquals("DejaVu Sans", ((TextView) editor.findViewById(R.id.font_editText)).getText().toString());
        // Choosing Sans stores the font file's absolute path in the selected text's parameters.
        assertEquals(font, ((TextParamSetting) paint.getBaseParaSetting()).fontPath);

        // Insert commits the text, then btTable adds a table, which becomes the current selection
        // whose bounds are read next.
        editor.findViewById(R.id.btInsert).performClick();
        AppRun.idle();
        editor.findViewById(R.id.btTable).performClick();
        AppRun.idle();
        // A tap in the table's top-right cell (clear of the corner handles) selects that cell and shows the cell panel.
        RectF table = paint.getCurrentSelectControl().getMyRectF();
        // For a table spanning 0–200 × 0–100 this gives (170, 15): near the top-right, away from
        // the corners.
        float x = table.left + table.width() * 0.85f;
        float y = table.top + table.height() * 0.15f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one down time and event time, so the view sees a single tap at (x,
            // y).
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            paint.dispatchTouchEvent(event);
            event.recycle();
        }
        // A new watcher on the field now found as font_editText, the cell panel's one. It is
        // attached before the next idle so its list-matched set is counted.
        AtomicInteger cellFontList = watchFontField(editor);
        AppRun.waitFor("the cell panel's font list", () -> cellFontList.get() > 0);
        entries = pickFont(editor, "DejaVu Sans");
        assertEquals(List.of("DejaVu Sans", "默认"), sorted(entries));
        // The cell's parameters get the same absolute path as the text's did.
        assertEquals(font, ((TableCellParamSetting) paint.getBaseParaSetting()).fontPath);
    }
}
