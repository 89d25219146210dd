/*
 * Robolectric tests that open a new editor, insert one element at a time from the insert panel and
 * drive its settings panel through the shared EditorStart helpers. After each change, a test reads
 * the selected element's settings object from the drawing pad and checks the field the panel
 * edited. Text also takes a font offered by a stub server, and time goes through its format and
 * date dialogs. Pictures and backgrounds come from an answered image pick. Tables are grown, then
 * merged and split by tapping cell positions on the pad.
 */
package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorStart.clickInLatestDialog;
import static com.dalbetix.jiayinprint.editor.EditorStart.insert;
import static com.dalbetix.jiayinprint.editor.EditorStart.pad;
import static com.dalbetix.jiayinprint.editor.EditorStart.panel;
import static com.dalbetix.jiayinprint.editor.EditorStart.pick;
import static com.dalbetix.jiayinprint.editor.EditorStart.tap;
import static com.dalbetix.jiayinprint.editor.EditorStart.tapAt;
import static com.dalbetix.jiayinprint.editor.EditorStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.PictureControl;
import com.dalbetix.jiayinprint.CTemplateControl.TableControl;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.fragment.BarCodeSettingFragment;
import com.dalbetix.jiayinprint.fragment.PictureFragment;
import com.dalbetix.jiayinprint.fragment.QRcodeSettingFragment;
import com.dalbetix.jiayinprint.fragment.RectSettingFragment;
import com.dalbetix.jiayinprint.fragment.StraightSettingFragment;
import com.dalbetix.jiayinprint.fragment.TableCellSettingFragment;
import com.dalbetix.jiayinprint.fragment.TableSettingFragment;
import com.dalbetix.jiayinprint.fragment.TextSettingFragment;
import com.dalbetix.jiayinprint.fragment.TimeSettingFragment;
import com.dalbetix.jiayinprint.host.StubServer;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.PictureParamSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.paremsetting.StraightParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TimeParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Each element inserted from the insert panel and changed in its own panel. */
@RunWith(RobolectricTestRunner.class)
public class EditorElementsTest {

    @Test
    public void textTakesContentSizePositionBoldAlignmentAndAFontFromTheSheet() throws Exception {
        // Starts the stub server on the stub data directory, which supplies the font list the font
        // sheet shows.
        StubServer.start(new File("stubs/host/server-data"));
        PaintTemplateActivity editor = EditorStart.openNew("T", 50, 25);
        // The font file is placed under the app's fonts folder ahead of time, so the sheet finds
        // it already downloaded and the saved path can be compared with this file's absolute path
        // at the end.
        File fonts = new File(ConstantClass.ROOT_PATH, "fonts");
        fonts.mkdirs();
        File font = new File(fonts, "DejaVuSans.ttf");
        Files.copy(new File("stubs/host/server-data/fonts/DejaVuSans.ttf").toPath(), font.toPath());
        insert(editor, R.id.btText);
        assertTrue(panel(editor) instanceof TextSettingFragment);
        type(editor, R.id.text_content_editText, "Hello");
        // The size field is set to 5.0 and the plus button tapped once; the expected 5.1 below
        // shows that one tap adds 0.1.
        type(editor, R.id.text_size_edittext_left, "5.0");
        tap(editor, R.id.text_size_add_button_left);
        type(editor, R.id.position_size_edittext_left, "6.0");
        // Bold sets fontBold to "1" and the middle align icon sets fontAlignType to "middle", as
        // asserted below.
        tap(editor, R.id.fontbold_imageview);
        tap(editor, R.id.middlealign_imageview);
        // The font list comes from the server; the sheet lists it with the downloaded file.
        AppRun.waitFor("DejaVu Sans in the font sheet", () -> {
            // Each attempt opens the sheet afresh; when the font isn't listed yet, cancel closes
            // that dialog so the next attempt doesn't stack a second one.
            tap(editor, R.id.font_editText);
            if (pick(R.id.font_pickerview, "DejaVu Sans")) {
                return true;
            }
            clickInLatestDialog(R.id.btFontCancle);
            return false;
        });
        // Save is clicked in the dialog left open by the attempt that found the font.
        clickInLatestDialog(R.id.btFontSave);

        TextParamSetting setting = (TextParamSetting) pad(editor).getBaseParaSetting();
        assertEquals("Hello", setting.textContent);
        assertEquals(5.1f, setting.fontSize, 0.001f);
        assertEquals(6.0f, setting.positionX, 0.001f);
        assertEquals("1", setting.fontBold);
        assertEquals("middle", setting.fontAlignType);
        assertEquals(font.getAbsolutePath(), setting.fontPath);
    }

    @Test
    public void barcodeTakesContentAndWidth() {
        PaintTemplateActivity editor = EditorStart.openNew("B", 50, 25);
        insert(editor, R.id.btBarCode);
        assertTrue(panel(editor) instanceof BarCodeSettingFragment);
        type(editor, R.id.text_content_editText, "6901234567892");
        // In the barcode panel the left size field is the width.
        type(editor, R.id.size_edittext_left, "30.0");
        BarCodeParamSetting setting = (BarCodeParamSetting) pad(editor).getBaseParaSetting();
        assertEquals("6901234567892", setting.textContent);
        assertEquals(30.0f, setting.width, 0.1f);
    }

    @Test
    public void qrCodeTakesContentAndPosition() {
        PaintTemplateActivity editor = EditorStart.openNew("Q", 50, 25);
        insert(editor, R.id.btQRCode);
        assertTrue(panel(editor) instanceof QRcodeSettingFragment);
        type(editor, R.id.text_content_editText, "https://shop.example/item/7");
        // The right position field sets the Y coordinate, kept in the field spelled positontY.
        type(editor, R.id.position_size_edittext_right, "4.0");
        QRCodeParamSetting setting = (QRCodeParamSetting) pad(editor).getBaseParaSetting();
        assertEquals("https://shop.example/item/7", setting.textContent);
        assertEquals(4.0f, setting.positontY, 0.001f);
    }

    @Test
    public void timeTakesAFormatFromThePickersThenAManualDate() {
        PaintTemplateActivity editor = EditorStart.openNew("D", 50, 25);
        insert(editor, R.id.btTime);
        assertTrue(panel(editor) instanceof TimeSettingFragment);
        // Tapping the format field opens a dialog with a date pattern picker and a time pattern
        // picker; each pick must find its entry or the assertion fails.
        tap(editor, R.id.time_format_editText);
        assertTrue(pick(R.id.data_from_pickerview, "yyyy-MM-dd"));
        assertTrue(pick(R.id.time_from_pickerview, "HH:mm"));
        // Saving joins the two picks with a space, giving "yyyy-MM-dd HH:mm", and sets the time
        // method to the value expected below.
        clickInLatestDialog(R.id.btTimeFormatSave);
        TimeParamSetting setting = (TimeParamSetting) pad(editor).getBaseParaSetting();
        assertEquals("打印时间", setting.timeMethod);
        assertEquals("yyyy-MM-dd HH:mm", setting.timeFormat);

        // The content field opens a second dialog whose manual button switches the element to a
        // set date; the date icon then opens a date picker dialog.
        tap(editor, R.id.time_content_editText);
        clickInLatestDialog(R.id.manual_setting_button);
        tap(editor, R.id.time_date_imageview);
        // The picker is found by walking the dialog's view tree, as no id is used for it.
        DatePicker datePicker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
        // DatePicker months count from zero, so month 4 is May and the date becomes 2024-05-06.
        datePicker.updateDate(2024, 4, 6);
        // android.R.id.button1 is the dialog's positive button.
        clickInLatestDialog(android.R.id.button1);
        setting = (TimeParamSetting) pad(editor).getBaseParaSetting();
        assertEquals("手动设置", setting.timeMethod);
        // Only the date is set by the test, so the time part is matched as any two-digit hours and
        // minutes.
        assertTrue(setting.textContent, setting.textContent.matches("2024-05-06 \\d\\d:\\d\\d"));
    }

    @Test
    public void pictureComesFromThePickedImageAndTakesASize() throws Exception {
        PaintTemplateActivity editor = EditorStart.openNew("P", 50, 25);
        insert(editor, R.id.btPic);
        // Answers the editor's pending image pick, after which the inserted picture must be the
        // selected control with its panel shown.
        EditorStart.answerImagePick(editor, 40, 20);
        assertTrue(pad(editor).getCurrentSelectControl() instanceof PictureControl);
        assertTrue(panel(editor) instanceof PictureFragment);
        type(editor, R.id.size_edittext_left, "12.0");
        PictureParamSetting setting = (PictureParamSetting) pad(editor).getBaseParaSetting();
        assertEquals(12.0f, setting.width, 0.1f);
    }

    @Test
    public void rectangleAndLineTakeTheirSizes() {
        PaintTemplateActivity editor = EditorStart.openNew("R", 50, 25);
        insert(editor, R.id.btRectange);
        assertTrue(panel(editor) instanceof RectSettingFragment);
        // For the rectangle the left size field is the width and the right one the height.
        type(editor, R.id.size_edittext_left, "20.0");
        type(editor, R.id.size_edittext_right, "8.0");
        RectParamSetting rect = (RectParamSetting) pad(editor).getBaseParaSetting();
        assertEquals(20.0f, rect.width, 0.1f);
        assertEquals(8.0f, rect.height, 0.1f);

        insert(editor, R.id.btStraight);
        assertTrue(panel(editor) instanceof StraightSettingFragment);
        type(editor, R.id.size_edittext_left, "25.0");
        StraightParamSetting line = (StraightParamSetting) pad(editor).getBaseParaSetting();
        assertEquals(25.0f, line.width, 0.1f);
        // Inserting the line adds a second control instead of replacing the rectangle.
        assertEquals(2, pad(editor).GetBaseControls().size());
    }

    @Test
    public void tableGrowsItsGridAndItsCellsTakeTextMergeAndSplit() {
        PaintTemplateActivity editor = EditorStart.openNew("G", 50, 25);
        insert(editor, R.id.btTable);
        assertTrue(panel(editor) instanceof TableSettingFragment);
        // The first line of the grid editor: rows [-, count, +] x columns [-, count, +].
        LinearLayout counts = (LinearLayout) ((ViewGroup) editor.findViewById(R.id.linearLayout_table)).getChildAt(0);
        ((ViewGroup) counts.getChildAt(1)).getChildAt(2).performClick();
        AppRun.idle();
        // The count line is looked up again rather than reusing the old reference, so the second
        // click goes to the views shown after the first update.
        counts = (LinearLayout) ((ViewGroup) editor.findViewById(R.id.linearLayout_table)).getChildAt(0);
        ((ViewGroup) counts.getChildAt(3)).getChildAt(2).performClick();
        AppRun.idle();
        TableParamSetting table = (TableParamSetting) pad(editor).getBaseParaSetting();
        // The grid starts at three rows and three columns, as the next test shows, so one plus on
        // each gives four of each.
        assertEquals(4, table.rows.size());
        assertEquals(4, table.cells.size());

        VTemplatePaint pad = pad(editor);
        MyRectF region = pad.getCurrentSelectControl().getMyRectF();
        float perMm = region.width() / 18;  // 1 mm margin, four 4 mm columns, 1 mm margin
        // Cells of the third row: the ✕ handle's box covers the table's top-left corner.
        tapAt(pad, region.left + 3 * perMm, region.top + 11 * perMm);
        assertTrue(panel(editor) instanceof TableCellSettingFragment);
        type(editor, R.id.text_content_editText, "A1");
        assertEquals("A1", ((TableCellParamSetting) pad.getBaseParaSetting()).textContent);
        // Multi-select makes the next tap add a cell to the selection; 7 mm lies in the second
        // column (5 to 9 mm) of the same row.
        tap(editor, R.id.table_mutle);
        tapAt(pad, region.left + 7 * perMm, region.top + 11 * perMm);
        tap(editor, R.id.table_merge);
        // The table's settings are built from the control itself, because the pad's current
        // settings belong to the selected cell.
        TableParamSetting merged = (TableParamSetting) ((TableControl) pad.getCurrentSelectControl()).CreateParamSettingT();
        assertEquals(1, merged.tableMarginParamSettings.size());
        // One merge record spans the two cells; its end column index 1 is the second column,
        // counting from zero.
        assertEquals(1, merged.tableMarginParamSettings.get(0).endCellColIndex);
        // Selecting the first cell again shows that it carries the merge record.
        tapAt(pad, region.left + 3 * perMm, region.top + 11 * perMm);
        TableCellParamSetting cell = (TableCellParamSetting) pad.getBaseParaSetting();
        assertEquals(1, cell.tableMarginParamSetting.endCellColIndex);
        // Splitting with the merged cell selected removes the merge record.
        tap(editor, R.id.table_split);
        TableParamSetting split = (TableParamSetting) ((TableControl) pad.getCurrentSelectControl()).CreateParamSettingT();
        assertEquals(0, split.tableMarginParamSettings.size());
    }

    @Test
    public void tableFieldsLeftEmptyPartOrNearZeroKeepTheGridSizes() {
        PaintTemplateActivity editor = EditorStart.openNew("G", 50, 25);
        insert(editor, R.id.btTable);
        ViewGroup grid = editor.findViewById(R.id.linearLayout_table);
        // Row count [-, count, +], then the first row's height [-, height, +].
        ViewGroup count = (ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(1);
        ((EditText) count.getChildAt(1)).setText("");
        count.getChildAt(0).performClick();
        ViewGroup height = (ViewGroup) ((ViewGroup) grid.getChildAt(1)).getChildAt(1);
        ((EditText) height.getChildAt(1)).setText(".");
        height.getChildAt(2).performClick();
        // A width too small for each column to keep a size leaves the columns to scale again.
        type(editor, R.id.size_edittext_left, "0.1");
        type(editor, R.id.size_edittext_left, "24");
        TableParamSetting table = (TableParamSetting) pad(editor).getBaseParaSetting();
        // With the width set to 24 the three columns are scaled evenly: 24 / 3 = 8 mm each.
        assertEquals(Arrays.asList(8f, 8f, 8f), table.cells);
        assertEquals(3, table.rows.size());
    }

    @Test
    public void backgroundComesFromThePickedImage() throws Exception {
        PaintTemplateActivity editor = EditorStart.openNew("BG", 50, 25);
        insert(editor, R.id.btBackGroud);
        // Answers the image pick the background button started; the first number matches the
        // bitmap width checked below.
        EditorStart.answerImagePick(editor, 400, 200);
        assertTrue(pad(editor).getBackground() instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) pad(editor).getBackground()).getBitmap().getWidth());
        // The picked image is also written into the picture folder under a name ending in
        // backgroud.png, and exactly one such file must exist.
        File[] saved = new File(ConstantClass.ROOT_PATH, "picture").listFiles((dir, name) -> name.endsWith("backgroud.png"));
        assertEquals(1, saved.length);
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, the root
     * included, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
