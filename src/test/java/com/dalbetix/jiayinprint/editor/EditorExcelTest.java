/*
 * Robolectric tests that import an Excel sheet into the editor and bind text elements to its
 * columns. A sheet is written under the app's excel folder and imported through the file manager's
 * first row. The file manager's result is then relayed to the editor by hand. Texts are bound
 * through the data-source picker, whose rows follow the sheet's header columns, and the page
 * buttons step through the data rows. The tests also check that the sheet path and page survive
 * saving and reopening, and what happens when a row is short or the sheet has been deleted.
 */
package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorOperationsTest.openEditor;
import static com.dalbetix.jiayinprint.editor.EditorStart.openFirstTile;
import static com.dalbetix.jiayinprint.editor.EditorStart.pad;
import static com.dalbetix.jiayinprint.editor.EditorStart.tap;
import static com.dalbetix.jiayinprint.editor.EditorStart.tapRow;
import static com.dalbetix.jiayinprint.editor.EditorStart.templates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.activity.FileManageActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** An Excel sheet bound to the open template fills its controls row by row. */
@RunWith(RobolectricTestRunner.class)
public class EditorExcelTest {

    /**
     * Writes a header row and three data rows, so pages 1 to 3 show the three goods, and returns
     * the absolute path to compare with the saved template.
     */
    private static String writeSheet() throws Exception {
        return TestFiles.writeSheet(new File(ConstantClass.ROOT_PATH + "/excel/goods.xlsx"),
                new String[]{"名称", "价格"}, new String[]{"苹果", "5"}, new String[]{"香蕉", "3"}, new String[]{"梨", "8"}).getAbsolutePath();
    }

    /** Inserts a text and binds it through its panel's data-source picker to the picker's row `row`. */
    private static TextControl insertBoundText(PaintTemplateActivity editor, int row) {
        tap(editor, R.id.btInsert);
        tap(editor, R.id.btText);
        tap(editor, R.id.dataSource_editText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 0 of the picker is the first header column and row 1 the second, as the data-source
        // assertions in the tests show.
        tapRow(dialog.findViewById(R.id.font_pickerview), row);
        dialog.findViewById(R.id.btFontSave).performClick();
        AppRun.idle();
        // The text just inserted is still the pad's selected control once the picker closes.
        return (TextControl) pad(editor).getCurrentSelectControl();
    }

    /** Insert panel → Excel → FileManageActivity's first row imported, its result fed back to the editor. */
    private static void importFirstSheet(PaintTemplateActivity editor) {
        tap(editor, R.id.btInsert);
        tap(editor, R.id.btExecle);
        FileManageActivity files = AppRun.nextController(editor, FileManageActivity.class).get();
        ListView list = files.findViewById(R.id.listView_info);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, item.findViewById(R.id.btimport).getVisibility());
        item.findViewById(R.id.btimport).performClick();
        assertTrue(files.isFinishing());
        // The file manager finishes with a result; the test hands its code and intent to the
        // editor itself, as if the system had returned them.
        shadowOf(editor).receiveResult(files.getIntent(), shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        AppRun.idle();
    }

    private static String qrContent(PaintTemplateActivity editor) {
        // The first control is cast to QR code settings, so callers must open the editor with a QR
        // code first.
        return ((QRCodeParamSetting) pad(editor).GetBaseControls().get(0).CreateParamSetting()).textContent;
    }

    @Test
    public void boundSheetFillsTheControlsRowByRowAndIsSavedWithTheTemplate() throws Exception {
        PaintTemplateActivity editor = openEditor(false, R.id.btQRCode);
        String path = writeSheet();
        // The QR code isn't bound to the sheet; its content is kept to show later that page
        // changes leave it alone.
        String qr = qrContent(editor);
        View rows = editor.findViewById(R.id.lay_template_execle);
        assertEquals(View.GONE, rows.getVisibility());

        importFirstSheet(editor);
        assertEquals(Arrays.asList("名称", "价格"), ConstantClass.excleDataSource);
        assertEquals(View.VISIBLE, rows.getVisibility());
        TextView page = editor.findViewById(R.id.text_page_edittext);
        // Importing shows the row controls on page 1, the first data row under the header.
        assertEquals("1", page.getText().toString());

        TextControl name = insertBoundText(editor, 0);
        TextControl price = insertBoundText(editor, 1);
        assertEquals("名称", name.getDataSouce());
        assertEquals("价格", price.getDataSouce());

        // Next moves to page 2, bottom to the last page 3, top back to page 1, and previous on
        // page 1 leaves it at 1.
        tap(editor, R.id.text_page_add_button_next);
        assertEquals(Arrays.asList("香蕉", "3", "2"), Arrays.asList(name.getMContent(), price.getMContent(), page.getText().toString()));
        tap(editor, R.id.text_page_add_button_bottom);
        assertEquals(Arrays.asList("梨", "8", "3"), Arrays.asList(name.getMContent(), price.getMContent(), page.getText().toString()));
        tap(editor, R.id.text_page_redule_button_top);
        assertEquals(Arrays.asList("苹果", "5", "1"), Arrays.asList(name.getMContent(), price.getMContent(), page.getText().toString()));
        tap(editor, R.id.text_page_redule_button_previous);
        assertEquals("1", page.getText().toString());
        tap(editor, R.id.text_page_add_button_next);
        assertEquals(qr, qrContent(editor));

        tap(editor, R.id.btSave);
        File[] xml = templates();
        assertEquals(1, xml.length);
        TemplatePropertyItem saved = new TemplatePropertyItem();
        FileHandle.getTemplateTemplatePropertyItemByPath(xml[0].getPath(), saved);
        assertEquals(path, saved.getExcle());
        // The saved page is the one shown at saving, 2, after the last next.
        assertEquals(2, saved.getCurrentSelectPage());

        editor = openFirstTile(AppRun.start(true));
        assertEquals(Arrays.asList("名称", "价格"), ConstantClass.excleDataSource);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lay_template_execle).getVisibility());
        assertEquals("2", ((TextView) editor.findViewById(R.id.text_page_edittext)).getText().toString());
        List<BaseControl> controls = pad(editor).GetBaseControls();
        // Index 0 is the QR code, so the two texts follow at 1 and 2 and show page 2's row again.
        assertEquals("香蕉", ((TextControl) controls.get(1)).getMContent());
        assertEquals("3", ((TextControl) controls.get(2)).getMContent());
    }

    @Test
    public void aRowEndingInEmptyCellsEmptiesThoseControlsAndStillFillsTheOthers() throws Exception {
        PaintTemplateActivity editor = openEditor(false);
        TestFiles.writeSheet(new File(ConstantClass.ROOT_PATH + "/excel/goods.xlsx"),
                new String[]{"名称", "价格"}, new String[]{"苹果", "5"}, new String[]{"香蕉"});
        importFirstSheet(editor);
        // Price is bound first, so the controls' order differs from the columns' order, yet each
        // is filled from its own column.
        TextControl price = insertBoundText(editor, 1);
        TextControl name = insertBoundText(editor, 0);
        tap(editor, R.id.text_page_add_button_next);
        // The missing cell empties the price text instead of leaving page 1's value in it.
        assertEquals(Arrays.asList("香蕉", ""), Arrays.asList(name.getMContent(), price.getMContent()));
    }

    @Test
    public void aSheetGoneSinceSavingIsReportedAndItsColumnsAreNoLongerOffered() throws Exception {
        PaintTemplateActivity editor = openEditor(false);
        File sheet = new File(writeSheet());
        importFirstSheet(editor);
        insertBoundText(editor, 0);
        // Moves to page 2 before saving, so the bound text holds the second row when the template
        // is reopened.
        tap(editor, R.id.text_page_add_button_next);
        tap(editor, R.id.btSave);
        MainActivity main = AppRun.start(true);
        // Opening and backing out shows the sheet still loads before it is deleted.
        openFirstTile(main).findViewById(R.id.btBack).performClick();
        assertEquals(Arrays.asList("名称", "价格"), ConstantClass.excleDataSource);

        // Same run of the app: Home is shown again and the template reopened without its sheet.
        assertTrue(sheet.delete());
        // Switching tabs away and back shows Home again, so the tile is opened anew with the sheet
        // gone.
        tap(main, R.id.navigation_settings);
        tap(main, R.id.navigation_home);
        editor = openFirstTile(main);
        // The expected toast reports the missing data source, while the row controls stay hidden
        // and the text keeps the content saved with the template.
        assertEquals("数据源文件已失效!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.findViewById(R.id.lay_template_execle).getVisibility());
        assertEquals("香蕉", ((TextControl) pad(editor).GetBaseControls().get(0)).getMContent());
        tap(editor, R.id.btText);
        tap(editor, R.id.dataSource_editText);
        // The data-source field now gives a toast instead of a picker, as no columns are left to
        // offer.
        assertEquals("请选择数据源!", ShadowToast.getTextOfLatestToast());
    }
}
