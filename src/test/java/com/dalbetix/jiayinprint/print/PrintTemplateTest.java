/*
 * Prints a saved template from Home to a stub printer and checks what arrives. The tests cover
 * copy counts and the refusal of an empty count, the stored print record, a barcode number that
 * rises with each copy, cancelling part way, printer offsets saved in Settings, and printing under
 * a second device name. Most tests share a setup that binds the stub under a given name, starts
 * the app and saves a 40 by 30 template holding a rectangle and a wrapped text label. After each
 * test the Bluetooth link is stopped and replaced, so the next test starts fresh.
 */
package com.dalbetix.jiayinprint.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.PrintRecodeItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.Print.PrintRecodDataHandle;
import com.dalbetix.jiayinprint.host.ShadowPrinterDevice;
import com.dalbetix.jiayinprint.host.StubPrinter;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Printing a template from Home to the bound printer, cancelling, offsets. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrinterDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTemplateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubPrinter printer;
    private MainActivity main;

    // The name is a parameter so that a test can bind the stub under another device name.
    // Attaching and binding come before AppRun.start, which reads the binding.
    private void startWithBoundPrinter(String name) throws Exception {
        printer = StubPrinter.attach(name, PrintSteps.MAC, folder.newFolder());
        PrintSteps.boundEarlier(name);
        main = AppRun.start(true);
        // A label in the multi-line layout, which wraps its text by the element's width.
        TextControl label = new TextControl(main);
        TextParamSetting setting = (TextParamSetting) label.CreateParamSetting();
        setting.textContent = "Box of twelve";
        setting.rowNumber = "2";
        setting.positionX = 5;
        setting.positontY = 17;
        setting.width = 20;
        setting.fontSize = 3;
        label.paramSettingChange(setting);
        TestFiles.saveTemplate("box", 40, 30, 0, "", "", PrintSteps.rect(main, 5, 5, 20, 10), label);
    }

    @After
    public void endProcess() {
        PrintSteps.endProcess();
    }

    @Test
    public void printsTheCopiesAskedAndRecordsThePrint() throws Exception {
        startWithBoundPrinter(PrintSteps.NAME);
        PrintSteps.printFirstTemplate(main);
        // An empty copy count is refused with a toast and nothing prints, so the print button has
        // to be tapped again below.
        PrintSteps.confirmCopies("");
        assertEquals("份数不能为空", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.linPrint).performClick();
        PrintSteps.confirmCopies("3");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress maximum equals the copies asked for.
        assertEquals(3, progress.getMax());
        assertTrue(printer.awaitPages(3, 10000));
        PrintSteps.awaitPrintEnd();
        // Progress has reached its maximum by the time the dialog closes.
        assertEquals(3, progress.getProgress());

        List<StubPrinter.Page> pages = printer.getPages();
        assertEquals(3, pages.size());
        for (StubPrinter.Page page : pages) {
            // 320 by 240 dots is the 40 by 30 mm label at 8 dots per mm.
            assertEquals(320, page.width);
            assertEquals(240, page.height);
            assertNotNull(PrintSteps.ink(page));
        }
        // The print left one record in the database. Its width and height are stored as strings,
        // and its image path is relative to ROOT_PATH.
        ArrayList<PrintRecodeItem> records = new PrintRecodDataHandle(main).readToDatabase();
        assertEquals(1, records.size());
        assertEquals("box", records.get(0).name);
        assertEquals("40", records.get(0).width);
        assertEquals("30", records.get(0).height);
        assertTrue(new File(ConstantClass.ROOT_PATH + records.get(0).imageSrc).isFile());
    }

    @Test
    public void aSeriesNumberAdvancesInTheBarsOfEachCopy() throws Exception {
        printer = StubPrinter.attach(PrintSteps.NAME, PrintSteps.MAC, folder.newFolder());
        PrintSteps.boundEarlier(PrintSteps.NAME);
        main = AppRun.start(true);
        BarCodeControl barcode = new BarCodeControl(main);
        BarCodeParamSetting setting = (BarCodeParamSetting) barcode.CreateParamSetting();
        setting.textContent = "1001";
        // Start 1001 with step 1, so copy one carries 1001 and copy two carries 1002.
        setting.textIncrease = 1;
        setting.positionX = 2;
        setting.positontY = 2;
        setting.width = 36;
        setting.height = 20;
        barcode.paramSettingChange(setting);
        TestFiles.saveTemplate("serial", 40, 30, 0, "", "", barcode);
        PrintSteps.printFirstTemplate(main);
        PrintSteps.confirmCopies("2");
        assertTrue(printer.awaitPages(2, 10000));
        PrintSteps.awaitPrintEnd();
        // decode reads the bars back from the page raster.
        assertEquals("1001", PrintSteps.decode(printer.getPages().get(0)));
        assertEquals("1002", PrintSteps.decode(printer.getPages().get(1)));
    }

    @Test
    public void cancelStopsFurtherPages() throws Exception {
        startWithBoundPrinter(PrintSteps.NAME);
        PrintSteps.printFirstTemplate(main);
        // Twenty copies leave time to cancel after the first page arrives.
        PrintSteps.confirmCopies("20");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(printer.awaitPages(1, 10000));
        // The progress dialog's negative button cancels the print.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PrintSteps.awaitPrintEnd();
        int printed = printer.getPages().size();
        // Waits 1.5 s after the dialog closes; an unchanged count shows that no page was sent
        // after the cancel.
        Thread.sleep(1500);
        assertEquals(printed, printer.getPages().size());
        // At most two pages, which allows for one page already under way when the cancel lands.
        assertTrue(printed <= 2);
    }

    @Test
    public void offsetsAreKeptAndShiftTheNextPrint() throws Exception {
        startWithBoundPrinter(PrintSteps.NAME);
        PrintSteps.printFirstTemplate(main);
        PrintSteps.confirmCopies("1");
        PrintSteps.awaitPrintEnd();

        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.idle();
        // Offsets are entered in mm: 2.5 to the right and 3 down.
        main.findViewById(R.id.offsetSetting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_right)).setText("2.5");
        ((EditText) dialog.findViewById(R.id.edit_down)).setText("3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // Reopening the dialog shows the saved values, with the up field at 0, and the test then
        // leaves through the negative button.
        main.findViewById(R.id.offsetSetting).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.5", ((EditText) dialog.findViewById(R.id.edit_right)).getText().toString());
        assertEquals("3", ((EditText) dialog.findViewById(R.id.edit_down)).getText().toString());
        assertEquals("0", ((EditText) dialog.findViewById(R.id.edit_up)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        PrintSteps.printFirstTemplate(main);
        PrintSteps.confirmCopies("1");
        PrintSteps.awaitPrintEnd();
        List<StubPrinter.Page> pages = printer.getPages();
        assertEquals(2, pages.size());
        int[] before = PrintSteps.ink(pages.get(0));
        int[] after = PrintSteps.ink(pages.get(1));
        // The ink box keeps its size and moves 2.5 × 8 = 20 dots right and 3 × 8 = 24 dots down,
        // at 8 dots per mm.
        assertArrayEquals(new int[]{before[0] + 20, before[1] + 24, before[2] + 20, before[3] + 24}, after);
    }

    @Test
    public void a58bPrinterGetsRawPagesWithoutWaitingForReplies() throws Exception {
        // Same template bound under a second device name; both copies must still arrive as
        // identical, non-blank pages.
        startWithBoundPrinter("58B-01");
        PrintSteps.printFirstTemplate(main);
        PrintSteps.confirmCopies("2");
        assertTrue(printer.awaitPages(2, 10000));
        PrintSteps.awaitPrintEnd();
        assertEquals(2, printer.getPages().size());
        assertArrayEquals(printer.getPages().get(0).raster, printer.getPages().get(1).raster);
        assertNotNull(PrintSteps.ink(printer.getPages().get(0)));
    }
}
