/*
 * Tests the Excel file screen under Settings. The screen lists only the spreadsheet files in
 * ROOT_PATH/excel with their formatted sizes, opens one into a grid of its cells, and deletes one
 * after a confirmation. It also copies in a spreadsheet that another app hands over through a
 * content URI. The rows and row helpers turn the list into name-and-size strings, so expected
 * values follow the platform's own size format. A small content provider serves as the other app:
 * it answers only the display name and type, while the file's bytes come from a stream registered
 * with the resolver.
 */
package com.dalbetix.jiayinprint.systemSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.activity.FileDetailActivity;
import com.dalbetix.jiayinprint.activity.FileManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings → Excel files: the list of ROOT_PATH/excel, a sheet's grid, delete, and files opened from other apps. */
@RunWith(RobolectricTestRunner.class)
public class FileManageTest {

    /** A goods sheet: header and two rows. */
    private static final String[][] GOODS = {{"Name", "Code", "Price"}, {"Tea", "6901", "12"}, {"Milk", "6902", "5"}};

    /** Names and sizes as the rows show them. */
    private static List<String> rows(ListView list) {
        // getView with no recycled view builds each row fresh, so every row is read, not only
        // those laid out on screen.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.excel_name)).getText() + " " + ((TextView) row.findViewById(R.id.excel_size)).getText());
        }
        return rows;
    }

    private static String row(MainActivity main, File file) {
        // Uses the platform's size formatter with the activity as context, matching what the list
        // shows.
        return file.getName() + " " + Formatter.formatFileSize(main, file.length());
    }

    @Test
    public void listsOpensAndDeletesExcelFiles() throws Exception {
        MainActivity main = AppRun.start(true);
        File xlsx = TestFiles.writeSheet(new File(ConstantClass.ROOT_PATH + "/excel/goods.xlsx"), GOODS);
        File xls = TestFiles.writeSheet(new File(ConstantClass.ROOT_PATH + "/excel/old.xls"), GOODS);
        // A non-spreadsheet file in the same folder, which the list must leave out.
        new File(ConstantClass.ROOT_PATH + "/excel/notes.txt").createNewFile();
        FileManageActivity files = SettingsRun.open(main, R.id.fileManange, FileManageActivity.class);
        ListView list = files.findViewById(R.id.listView_info);
        List<String> shown = rows(list);
        assertEquals(2, shown.size());
        // The order is not fixed, so a failure message prints the whole list and positions are
        // looked up below.
        assertTrue(shown.toString(), shown.contains(row(main, xlsx)) && shown.contains(row(main, xls)));

        int at = shown.indexOf(row(main, xlsx));
        // performItemClick goes through the list's item listener, as a tap would.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        FileDetailActivity detail = AppRun.next(files, FileDetailActivity.class);
        GridView grid = detail.findViewById(R.id.gridView);
        // The grid gets its adapter only once the sheet has been loaded, so the test polls for it.
        AppRun.waitFor("the sheet's grid", () -> grid.getAdapter() != null);
        // One grid column for each sheet column.
        assertEquals(3, grid.getNumColumns());
        AppRun.idle();
        // After layout, the grid's width equals the fixed width set in its layout params.
        assertEquals(grid.getLayoutParams().width, grid.getWidth());
        List<String> cells = new ArrayList<>();
        // The children are the cells in row order: the header first, then each data row.
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(((TextView) grid.getChildAt(i).findViewById(R.id.itemTextView)).getText().toString());
        }
        assertEquals(List.of("Name", "Code", "Price", "Tea", "6901", "12", "Milk", "6902", "5"), cells);

        at = shown.indexOf(row(main, xls));
        // Delete asks for a confirmation first, and the positive button then removes the file and
        // refreshes the list.
        list.getAdapter().getView(at, null, list).findViewById(R.id.btDelete).performClick();
        AppRun.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(xls.exists());
        assertEquals(List.of(row(main, xlsx)), rows(list));
    }

    /**
     * Another app's provider handing out one file, as a file manager or mail app does: it names the file; its
     * bytes are registered with the resolver (closing a provider's ParcelFileDescriptor stream fails under Robolectric).
     */
    public static class SharedFiles extends ContentProvider {
        /**
         * Set by the test before the provider is registered; it is static because Robolectric
         * creates the provider instance itself.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns one row holding only the display name, whatever the URI or
            // projection.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same xlsx MIME type that the test sets on the view intent.
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing here: insert returns null, and delete and update report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void excelOpenedFromAnotherAppIsCopiedInAndListed() throws Exception {
        MainActivity main = AppRun.start(true);
        // The file name contains a space, which the copy must keep.
        SharedFiles.file = TestFiles.writeSheet(new File(main.getCacheDir(), "price list.xlsx"), GOODS);
        // Registers the provider under the authority used by the URI below.
        Robolectric.setupContentProvider(SharedFiles.class, "com.example.files");
        Uri uri = Uri.parse("content://com.example.files/share/7");
        // Reads of this URI return the sheet's bytes through the resolver's shadow, not through
        // the provider.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new FileInputStream(SharedFiles.file));
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

        // The manifest's intent filter is what offers the app for such a file.
        ResolveInfo handler = main.getPackageManager().resolveActivity(view, 0);
        // The view intent for this type must resolve to FileManageActivity.
        assertEquals(FileManageActivity.class.getName(), handler.activityInfo.name);

        view.setClassName(main, handler.activityInfo.name);
        // The screen is started directly with the resolved intent.
        FileManageActivity files = Robolectric.buildActivity(FileManageActivity.class, view).setup().get();
        ListView list = files.findViewById(R.id.listView_info);
        // The copy is made after the screen is up, and the list holds one entry once it is done.
        AppRun.waitFor("the copied file", () -> list.getAdapter().getCount() == 1);

        File copy = new File(ConstantClass.ROOT_PATH + "/excel/price list.xlsx");
        // The copy lands in ROOT_PATH/excel under the provider's display name and equals the
        // source byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(SharedFiles.file.toPath()), Files.readAllBytes(copy.toPath())));
        assertEquals(List.of(row(main, copy)), rows(list));
    }
}
