/*
 * Tests printer binding over classic Bluetooth against a StubPrinter, with ShadowPrinterDevice
 * installed and native graphics so printing can render. Binding runs either from Settings through
 * DeviceListClassicActivity's scan list or from the print flow when no printer is bound; both must
 * end in the same saved state, checked by assertSaved. PrintSteps supplies the printer name, MAC
 * and print helpers, and endProcess runs after every test.
 */
package com.dalbetix.jiayinprint.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.TestFiles;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.activity.DeviceListClassicActivity;
import com.dalbetix.jiayinprint.host.ShadowPrinterDevice;
import com.dalbetix.jiayinprint.host.StubPrinter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Binding a printer, from Settings and automatically on the first print. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrinterDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindPrinterTest {
    // Gives each StubPrinter its own fresh directory.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void endProcess() {
        // Runs after every test, whether it passed or failed.
        PrintSteps.endProcess();
    }

    // Binding must persist the printer three ways: the bindDevice.xml file, the record FileHandle
    // reads back, and the global DEVICEITEM.
    private static void assertSaved() {
        assertTrue(new File(ConstantClass.ROOT_PATH + "/xml/device/bindDevice.xml").exists());
        DeviceItem saved = FileHandle.getDeviceName();
        assertEquals(PrintSteps.NAME, saved.getBluetoothName());
        assertEquals(PrintSteps.MAC, saved.getBluetoothMacAddress());
        assertEquals(PrintSteps.MAC, ConstantClass.DEVICEITEM.getBluetoothMacAddress());
    }

    @Test
    public void settingsScanPairsConnectsAndSavesThePrinter() throws Exception {
        StubPrinter printer = StubPrinter.attach(PrintSteps.NAME, PrintSteps.MAC, folder.newFolder());
        MainActivity main = AppRun.start(true);
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.idle();
        main.findViewById(R.id.printer_binding).performClick();
        AppRun.idle();
        // A controller, not just the activity, so the test can later drive the screen through
        // pause, stop and destroy.
        ActivityController<DeviceListClassicActivity> screen = AppRun.nextController(main, DeviceListClassicActivity.class);
        DeviceListClassicActivity list = screen.get();

        list.findViewById(R.id.button_start_scan).performClick();
        // The stub reports itself only after the scan has been started.
        printer.discover();
        assertEquals("已发现1个打印机", ((TextView) list.findViewById(R.id.scanCount)).getText().toString());
        ListView devices = list.findViewById(R.id.scan_devices);
        assertEquals(PrintSteps.NAME, ((TextView) devices.getAdapter().getView(0, null, devices).findViewById(R.id.bluetoothname)).getText());

        // A fresh row view is built from the adapter to reach its bind button.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.bluetoothnameButton).performClick();
        TextView bound = list.findViewById(R.id.defaultName);
        // Waits until the screen's bound-name label shows the printer.
        AppRun.waitFor("the bound printer's name", () -> PrintSteps.NAME.equals(bound.getText().toString()));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PrintSteps.MAC);
        assertEquals(BluetoothDevice.BOND_BONDED, device.getBondState());
        // Binding leaves the socket connected as well as the device paired.
        assertTrue(ConstantClass.bluetoohOperate.socketIsCollect());
        assertEquals("已连接", ((Button) devices.getAdapter().getView(0, null, devices).findViewById(R.id.bluetoothnameButton)).getText());
        assertSaved();
        // Closed, the screen hears no more scans.
        screen.pause().stop().destroy();
        // Destroying the screen must unregister its ACTION_FOUND receiver.
        assertTrue(shadowOf(list.getApplication()).getReceiversForIntent(new Intent(BluetoothDevice.ACTION_FOUND)).isEmpty());
    }

    @Test
    public void printWithNoneBoundBindsTheOnlyPrinterFound() throws Exception {
        StubPrinter printer = StubPrinter.attach(PrintSteps.NAME, PrintSteps.MAC, folder.newFolder());
        MainActivity main = AppRun.start(true);
        // A 40×30 template holding one rectangle gives the print flow something to print.
        TestFiles.saveTemplate("box", 40, 30, 0, "", "", PrintSteps.rect(main, 5, 5, 20, 10));
        PrintSteps.printFirstTemplate(main);

        // With no printer bound, printing first asks to bind one.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // Discovery is reported after accepting, once the search has begun.
        printer.discover();
        // A single printer found is bound without a choice, and printing continues to its dialog.
        PrintSteps.awaitPrintDialog();
        assertEquals(BluetoothDevice.BOND_BONDED, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PrintSteps.MAC).getBondState());
        assertSaved();
    }
}
