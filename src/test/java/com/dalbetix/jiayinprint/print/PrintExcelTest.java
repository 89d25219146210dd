/*
 * Drives Robolectric runs of the app that print a one-column Excel sheet through a template whose
 * text element takes each row's Name value. The pages go to a stub printer that keeps every page's
 * raster. Setup binds the stub, starts the app and writes the sheet and the template. Each test
 * then opens the print dialog and picks rows, either by a start row and page count or through the
 * row selection screen, and checks how many pages arrive and which ones match. Each row value is
 * wider than the one before it, so the right edge of a page's ink tells rows apart.
 */
package com.dalbetix.jiayinprint.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.activity.FileMutiSelectActivity;
import com.dalbetix.jiayinprint.host.ShadowPrinterDevice;
import com.dalbetix.jiayinprint.host.StubPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Printing Excel rows, by range and by selected rows with copies each; each page shows its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrinterDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintExcelTest {
    // A header, then four data rows whose values grow wider, so a later row's text reaches further
    // right on its page.
    private static final String[][] NAMES = {{"Name"}, {"I"}, {"WW"}, {"WWWW"}, {"WWWWWW"}};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubPrinter printer;
    private MainActivity main;

    @Before
    public void startWithSheetTemplate() throws Exception {
        // The stub is attached under the same name and address that boundEarlier stores, so the
        // app's saved binding points at it.
        printer = StubPrinter.attach(PrintSteps.NAME, PrintSteps.MAC, folder.newFolder());
        // Must run before AppRun.start, which reads the saved binding at launch. It must also run
        // before the sheet path is built, since it sets ConstantClass.ROOT_PATH.
        PrintSteps.boundEarlier(PrintSteps.NAME);
        main = AppRun.start(true);
        File excel = TestFiles.writeSheet(new File(ConstantClass.ROOT_PATH + "/excel/goods.xls"), NAMES);
        // A 40 by 30 template linked to the sheet's path, with one text element filled from the
        // Name column.
        TestFiles.saveTemplate("goods", 40, 30, 0, excel.getAbsolutePath(), "", PrintSteps.text(main, "Name"));
    }

    @After
    public void endProcess() {
        PrintSteps.endProcess();
    }

    /** The sheet is read off the UI thread; printing starts once its rows are in. */
    private static void awaitPrintStart() throws InterruptedException {
        AppRun.waitFor("the print progress", () -> "打印进度".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())));
    }

    private List<StubPrinter.Page> printed(int count) throws Exception {
        awaitPrintStart();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress maximum is the page total the app planned, and it is checked before any
        // page arrives.
        assertEquals(count, progress.getMax());
        // Waits up to 15 seconds for the pages and then for the progress dialog to close; the
        // exact size check then fails on any extra page.
        assertTrue(printer.awaitPages(count, 15000));
        PrintSteps.awaitPrintEnd();
        List<StubPrinter.Page> pages = printer.getPages();
        assertEquals(count, pages.size());
        return pages;
    }

    /** The right edge of the page's ink: longer row values reach further. */
    private static int right(StubPrinter.Page page) {
        // Index 2 of the ink box is its right edge. The page must have ink, because ink returns
        // null for a blank page.
        return PrintSteps.ink(page)[2];
    }

    @Test
    public void aRowRangePrintsEachRowPerCopy() throws Exception {
        PrintSteps.printFirstTemplate(main);
        AlertDialog dialog = PrintSteps.awaitPrintDialog();
        ((EditText) dialog.findViewById(R.id.currentPageEditText)).setText("2");
        ((EditText) dialog.findViewById(R.id.printPageNumberEditText)).setText("2");
        // Start row 2, two rows and two copies, so the app plans 2 × 2 = 4 pages.
        PrintSteps.confirmCopies(dialog, "2");

        List<StubPrinter.Page> pages = printed(4);
        // Page 0 matches page 2 and page 1 matches page 3, so each copy runs through the whole
        // range in order instead of repeating one row before moving on.
        assertArrayEquals(pages.get(0).raster, pages.get(2).raster);
        assertArrayEquals(pages.get(1).raster, pages.get(3).raster);
        // The second page reaches further right, so the two pages of a copy hold different rows,
        // the later one wider.
        assertTrue(right(pages.get(0)) < right(pages.get(1)));
    }

    @Test
    public void selectedRowsPrintTheirOwnCopies() throws Exception {
        PrintSteps.printFirstTemplate(main);
        AlertDialog dialog = PrintSteps.awaitPrintDialog();
        ((Switch) dialog.findViewById(R.id.sw_status)).setChecked(true);
        // Opens the row selection screen. Its list is filled only once the sheet has been read,
        // hence the wait on the adapter.
        dialog.findViewById(R.id.btSelectPage).performClick();
        FileMutiSelectActivity select = AppRun.next(main, FileMutiSelectActivity.class);
        ListView rows = select.findViewById(R.id.listView);
        AppRun.waitFor("the sheet's rows", () -> rows.getAdapter() != null);
        // All rows start checked with one copy: uncheck rows 1 and 3, give row 2 two copies.
        for (int row : new int[]{1, 3}) {
            ((ViewGroup) rows.getAdapter().getView(row, null, rows).findViewById(R.id.linearLayout)).getChildAt(1).performClick();
        }
        // Finds the row's button labelled + and taps it, raising that row to two copies.
        plus(rows.getAdapter().getView(2, null, rows)).performClick();
        select.findViewById(R.id.textview_sure).performClick();
        // The dialog's copy count is 1; the total of three pages comes from the per-row choices
        // made above.
        PrintSteps.confirmCopies(dialog, "1");

        List<StubPrinter.Page> pages = printed(3);
        // Two identical pages and a third that reaches further right: one selected row printed
        // twice and a different row printed once.
        assertArrayEquals(pages.get(0).raster, pages.get(1).raster);
        assertTrue(right(pages.get(1)) < right(pages.get(2)));
    }

    @Test
    public void aRangePastTheLastRowIsPulledBackAndKept() throws Exception {
        PrintSteps.printFirstTemplate(main);
        AlertDialog dialog = PrintSteps.awaitPrintDialog();
        ((EditText) dialog.findViewById(R.id.currentPageEditText)).setText("9");
        ((EditText) dialog.findViewById(R.id.printPageNumberEditText)).setText("5");
        // Start row 9 and five rows, on a sheet with only four data rows.
        PrintSteps.confirmCopies(dialog, "1");
        // Only one page prints, because the range is cut back to the last row.
        printed(1);

        // The template chosen earlier is still selected, so the print button alone reopens the
        // dialog.
        main.findViewById(R.id.linPrint).performClick();
        dialog = PrintSteps.awaitPrintDialog();
        // The dialog now shows the adjusted values, 9 pulled back to 4 and 5 cut to 1, so the
        // corrected range was kept.
        assertEquals("4", ((EditText) dialog.findViewById(R.id.currentPageEditText)).getText().toString());
        assertEquals("1", ((EditText) dialog.findViewById(R.id.printPageNumberEditText)).getText().toString());
        PrintSteps.confirmCopies(dialog, "1");
        // The printed helper is not used here, since the printer already holds the first run's
        // page; the test waits for two pages in all.
        awaitPrintStart();
        assertTrue(printer.awaitPages(2, 15000));
        PrintSteps.awaitPrintEnd();
        List<StubPrinter.Page> pages = printer.getPages();
        // The reprint matches the first page, so the kept range points at the same last row.
        assertArrayEquals(pages.get(0).raster, pages.get(1).raster);
    }

    // Searches the view tree depth first for the first Button whose text is +, and returns null if
    // there is none.
    private static View plus(View view) {
        if (view instanceof Button && "+".contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = plus(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
