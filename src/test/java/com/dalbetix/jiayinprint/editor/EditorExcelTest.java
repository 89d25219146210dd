package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorOperationsTest.click;
import static com.dalbetix.jiayinprint.editor.EditorOperationsTest.openEditor;
import static com.dalbetix.jiayinprint.editor.EditorOperationsTest.openFirstTile;
import static com.dalbetix.jiayinprint.editor.EditorOperationsTest.paint;
import static com.dalbetix.jiayinprint.editor.EditorOperationsTest.templates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.activity.FileManageActivity;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.view.PickerView;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Job 17: an Excel sheet bound to the open template fills its controls row by row. */
@RunWith(RobolectricTestRunner.class)
public class EditorExcelTest {

    private static String writeSheet() throws Exception {
        String[][] cells = {{"名称", "价格"}, {"苹果", "5"}, {"香蕉", "3"}, {"梨", "8"}};
        File dir = new File(ConstantClass.ROOT_PATH + "/excel");
        dir.mkdirs();
        File file = new File(dir, "goods.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("goods");
            for (int r = 0; r < cells.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells[r].length; c++) {
                    row.createCell(c).setCellValue(cells[r][c]);
                }
            }
            workbook.write(out);
        }
        return file.getAbsolutePath();
    }

    /** Inserts a text and binds it through its panel's data-source picker to the picker's row `row`. */
    private static TextControl insertBoundText(PaintTemplateActivity editor, int row) {
        click(editor, R.id.btInsert);
        click(editor, R.id.btText);
        click(editor, R.id.dataSource_editText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PickerView picker = dialog.findViewById(R.id.font_pickerview);
        float rowHeight = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, editor.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, picker.getHeight() / 2f + row * rowHeight, 0));
        }
        dialog.findViewById(R.id.btFontSave).performClick();
        AppRun.idle();
        return (TextControl) paint(editor).getCurrentSelectControl();
    }

    /** Insert panel → Excel → FileManageActivity's first row imported, its result fed back to the editor. */
    private static void importFirstSheet(PaintTemplateActivity editor) {
        click(editor, R.id.btInsert);
        click(editor, R.id.btExecle);
        FileManageActivity files = AppRun.nextController(editor, FileManageActivity.class).get();
        ListView list = files.findViewById(R.id.listView_info);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, item.findViewById(R.id.btimport).getVisibility());
        item.findViewById(R.id.btimport).performClick();
        assertTrue(files.isFinishing());
        shadowOf(editor).receiveResult(files.getIntent(), shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        AppRun.idle();
    }

    private static String qrContent(PaintTemplateActivity editor) {
        return ((QRCodeParamSetting) paint(editor).GetBaseControls().get(0).CreateParamSetting()).textContent;
    }

    @Test
    public void boundSheetFillsTheControlsRowByRowAndIsSavedWithTheTemplate() throws Exception {
        PaintTemplateActivity editor = openEditor(false, R.id.btQRCode);
        String path = writeSheet();
        String qr = qrContent(editor);
        View rows = editor.findViewById(R.id.lay_template_execle);
        assertEquals(View.GONE, rows.getVisibility());

        importFirstSheet(editor);
        assertEquals(Arrays.asList("名称", "价格"), ConstantClass.excleDataSource);
        assertEquals(View.VISIBLE, rows.getVisibility());
        TextView page = editor.findViewById(R.id.text_page_edittext);
        assertEquals("1", page.getText().toString());

        TextControl name = insertBoundText(editor, 0);
        TextControl price = insertBoundText(editor, 1);
        assertEquals("名称", name.getDataSouce());
        assertEquals("价格", price.getDataSouce());

        click(editor, R.id.text_page_add_button_next);
        assertEquals(Arrays.asList("香蕉", "3", "2"), Arrays.asList(name.getMContent(), price.getMContent(), page.getText().toString()));
        click(editor, R.id.text_page_add_button_bottom);
        assertEquals(Arrays.asList("梨", "8", "3"), Arrays.asList(name.getMContent(), price.getMContent(), page.getText().toString()));
        click(editor, R.id.text_page_redule_button_top);
        assertEquals(Arrays.asList("苹果", "5", "1"), Arrays.asList(name.getMContent(), price.getMContent(), page.getText().toString()));
        click(editor, R.id.text_page_redule_button_previous);
        assertEquals("1", page.getText().toString());
        click(editor, R.id.text_page_add_button_next);
        assertEquals(qr, qrContent(editor));

        click(editor, R.id.btSave);
        File[] xml = templates();
        assertEquals(1, xml.length);
        TemplatePropertyItem saved = new TemplatePropertyItem();
        FileHandle.getTemplateTemplatePropertyItemByPath(xml[0].getPath(), saved);
        assertEquals(path, saved.getExcle());
        assertEquals(2, saved.getCurrentSelectPage());

        editor = openFirstTile(AppRun.start(true));
        assertEquals(Arrays.asList("名称", "价格"), ConstantClass.excleDataSource);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lay_template_execle).getVisibility());
        assertEquals("2", ((TextView) editor.findViewById(R.id.text_page_edittext)).getText().toString());
        List<BaseControl> controls = paint(editor).GetBaseControls();
        assertEquals("香蕉", ((TextControl) controls.get(1)).getMContent());
        assertEquals("3", ((TextControl) controls.get(2)).getMContent());
    }

    @Test
    public void aSheetGoneSinceSavingIsReportedAndItsColumnsAreNoLongerOffered() throws Exception {
        PaintTemplateActivity editor = openEditor(false);
        File sheet = new File(writeSheet());
        importFirstSheet(editor);
        insertBoundText(editor, 0);
        click(editor, R.id.text_page_add_button_next);
        click(editor, R.id.btSave);
        MainActivity main = AppRun.start(true);
        openFirstTile(main).findViewById(R.id.btBack).performClick();
        assertEquals(Arrays.asList("名称", "价格"), ConstantClass.excleDataSource);

        // Same run of the app: Home is shown again and the template reopened without its sheet.
        assertTrue(sheet.delete());
        click(main, R.id.navigation_settings);
        click(main, R.id.navigation_home);
        editor = openFirstTile(main);
        assertEquals("数据源文件已失效!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.findViewById(R.id.lay_template_execle).getVisibility());
        assertEquals("香蕉", ((TextControl) paint(editor).GetBaseControls().get(0)).getMContent());
        click(editor, R.id.btText);
        click(editor, R.id.dataSource_editText);
        assertEquals("请选择数据源!", ShadowToast.getTextOfLatestToast());
    }
}
