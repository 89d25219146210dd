/*
 * Checks the print records screen. After one print of a rectangle template, the screen lists a
 * single record under the template's name. Its print button then reprints the record with a new
 * copy count, and every page matches the first print.
 */
package com.dalbetix.jiayinprint.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.activity.PrintRecordActivity;
import com.dalbetix.jiayinprint.host.ShadowPrinterDevice;
import com.dalbetix.jiayinprint.host.StubPrinter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The print records list, and reprinting a record. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrinterDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintRecordTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void endProcess() {
        PrintSteps.endProcess();
    }

    @Test
    public void aStoredRecordIsListedAndReprinted() throws Exception {
        // The stub is attached and the binding stored before the app starts, because the app reads
        // the binding at launch.
        StubPrinter printer = StubPrinter.attach(PrintSteps.NAME, PrintSteps.MAC, folder.newFolder());
        PrintSteps.boundEarlier(PrintSteps.NAME);
        MainActivity main = AppRun.start(true);
        TestFiles.saveTemplate("box", 40, 30, 0, "", "", PrintSteps.rect(main, 5, 5, 20, 10));
        PrintSteps.printFirstTemplate(main);
        PrintSteps.confirmCopies("1");
        PrintSteps.awaitPrintEnd();

        // This Home item opens the records screen.
        main.findViewById(R.id.linearLayout_template_item3).performClick();
        PrintRecordActivity records = AppRun.next(main, PrintRecordActivity.class);
        // The add area stays hidden on the records screen.
        assertEquals(View.GONE, records.findViewById(R.id.linear_add_show).getVisibility());
        ListView list = records.findViewById(R.id.listView_info);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("box", ((TextView) row.findViewById(R.id.label_name)).getText().toString());

        // Reprinting asks for copies in the same print dialog, which is confirmed once it shows.
        row.findViewById(R.id.print_button).performClick();
        AppRun.idle();
        PrintSteps.confirmCopies("2");
        // Three pages in all: the first print's one page plus the two reprinted copies.
        assertTrue(printer.awaitPages(3, 10000));
        PrintSteps.awaitPrintEnd();
        List<StubPrinter.Page> pages = printer.getPages();
        assertEquals(3, pages.size());
        // All three rasters match, so the record reproduces the original label.
        assertArrayEquals(pages.get(0).raster, pages.get(1).raster);
        assertArrayEquals(pages.get(0).raster, pages.get(2).raster);
    }
}
