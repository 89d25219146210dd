/*
 * Checks PrintUnit.getSendData end to end: a patterned ARGB bitmap is converted, the bytes go over
 * an RFCOMM socket to a StubPrinter registered under the same address, and the page the printer
 * decodes is compared pixel by pixel with the source. The printer name stored in
 * ConstantClass.DEVICEITEM is the only input that changes between the two head-width tests, and
 * they expect 384 dots for EP-Printer and 576 for EP88-Printer. The third test turns the page a
 * quarter turn.
 */
package com.dalbetix.jiayinprint.UtilTools.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.host.ShadowPrinterDevice;
import com.dalbetix.jiayinprint.host.StubPrinter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.UUID;

/** A page made by PrintUnit reaches the printer as the raster it was made from, at both head widths. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrinterDevice.class})
public class PrintUnitTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Stores name as the current device before getSendData runs, then attaches a printer with that
    // name and address for the socket to reach.
    private StubPrinter.Page printed(String name, int width, int height, int rotation) throws Exception {
        DeviceItem device = new DeviceItem();
        device.setBluetoothName(name);
        ConstantClass.DEVICEITEM = device;
        StubPrinter printer = StubPrinter.attach(name, "00:11:22:33:44:55", folder.newFolder());
        // Like the app's print canvas: transparent, with the controls drawn in black, and a band of
        // opaque white as QR codes and barcodes draw their gaps.
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Black wherever x/8 + y/4 is a multiple of 3, giving 8-wide, 4-tall blocks in
                // diagonal bands, plus the line x == y; for example (0,0) to (7,3) are black while
                // (8,0) gives 1 % 3 and is not.
                if ((x / 8 + y / 4) % 3 == 0 || x == y) {
                    page.setPixel(x, y, Color.BLACK);
                } else if (y < 8) {
                    page.setPixel(x, y, Color.WHITE);
                }
            }
        }
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        socket.connect();
        socket.getOutputStream().write(new PrintUnit().getSendData(page, rotation));
        // Waits up to 5 s for one decoded page, then expects the printer to answer with the single
        // byte 1.
        assertTrue(printer.awaitPages(1, 5000));
        assertEquals(1, socket.getInputStream().read());
        socket.close();
        StubPrinter.Page out = printer.getPages().get(0);
        // A quarter turn clockwise: the page's columns become rows, its bottom row the left edge.
        int offset = (width - (rotation == 90 ? out.height : out.width)) / 2;
        for (int y = 0; y < out.height; y++) {
            for (int x = 0; x < out.width; x++) {
                // After the turn, printed (x, y) reads source column y + offset and row out.width
                // - 1 - x; with 204 rows and a 200-dot width, printed x = 0 reads row 199, so rows
                // 200 to 203 are never printed.
                int pixel = rotation == 90 ? page.getPixel(y + offset, out.width - 1 - x) : page.getPixel(x + offset, y);
                // Only pure black must print; white and transparent pixels must both come out
                // unprinted.
                assertEquals(x + "," + y, pixel == Color.BLACK, out.isBlack(x, y));
            }
        }
        return out;
    }

    @Test
    public void pageFitsTheNarrowHead() throws Exception {
        StubPrinter.Page page = printed("EP-Printer", 400, 60, 0);
        assertEquals(384, page.width);
        assertEquals(60, page.height);
    }

    @Test
    public void pageFitsTheWideHeadOfAnEp88() throws Exception {
        StubPrinter.Page page = printed("EP88-Printer", 603, 40, 0);
        assertEquals(576, page.width);
        assertEquals(40, page.height);
    }

    @Test
    public void aQuarterTurnOfAHeightThatIsNoMultipleOfEightKeepsItsRowsStraight() throws Exception {
        StubPrinter.Page page = printed("EP-Printer", 96, 204, 90);
        // The 204 rows become 200 dots across, the largest multiple of 8 not above 204, and the 96
        // columns become the height.
        assertEquals(200, page.width);
        assertEquals(96, page.height);
    }
}
