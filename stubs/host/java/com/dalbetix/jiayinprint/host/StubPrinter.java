// A stand-in for the Bluetooth label printer (a device, which can't be had on the host): under
// Robolectric it plays the peer of the app's classic RFCOMM link through the Bluetooth shadows. It is
// found and paired with a printer name and MAC, reads what the app writes, decodes each page (RLE,
// then GS v 0 raster; raw for "58b" names), keeps it and writes it as page-NNN.png, and answers one
// byte 0x01 per page (nothing for "58b"). Register ShadowPrinterDevice with the test's shadows.
package com.dalbetix.jiayinprint.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StubPrinter {

    /** One printed page: width × height dots, rows of width/8 bytes, first dot in the high bit, 1 = black. */
    public static class Page {
        public final int width;
        public final int height;
        public final byte[] raster;
        public final File png;

        Page(int width, int height, byte[] raster, File png) {
            this.width = width;
            this.height = height;
            this.raster = raster;
            this.png = png;
        }

        public boolean isBlack(int x, int y) {
            return (raster[y * (width / 8) + x / 8] & (0x80 >> (x % 8))) != 0;
        }
    }

    private static final Map<String, StubPrinter> PRINTERS = new ConcurrentHashMap<>();

    private final String name;
    private final BluetoothDevice device;
    private final File dir;
    private final boolean raw;
    private final List<Page> pages = new ArrayList<>();
    private int links;

    private StubPrinter(String name, BluetoothDevice device, File dir) {
        this.name = name;
        this.device = device;
        this.dir = dir;
        this.raw = name.toLowerCase().contains("58b");
    }

    /** Switches the default adapter on and puts a classic printer with this name and MAC in range (not yet paired). */
    public static StubPrinter attach(String name, String mac, File dir) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadow.setCreatedBond(true);
        dir.mkdirs();
        StubPrinter printer = new StubPrinter(name, device, dir);
        PRINTERS.put(mac, printer);
        return printer;
    }

    static StubPrinter of(String mac) {
        return PRINTERS.get(mac);
    }

    /** Marks the printer as already paired: bonded and among the adapter's bonded devices. */
    public StubPrinter bond() {
        ((ShadowBluetoothDevice) Shadow.extract(device)).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = new HashSet<>();
        if (adapter.getBondedDevices() != null) {
            bonded.addAll(adapter.getBondedDevices());
        }
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        return this;
    }

    /** Answers a discovery the app started: ACTION_FOUND for this printer, then ACTION_DISCOVERY_FINISHED. */
    public void discover() {
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_NAME, name)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50);
        RuntimeEnvironment.getApplication().sendBroadcast(found);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Called when the app's createBond succeeded: announces BONDING, then BONDED. */
    void paired(int previous) {
        bond();
        int[][] steps = {{previous, BluetoothDevice.BOND_BONDING}, {BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED}};
        for (int[] step : steps) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, step[0])
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, step[1]));
        }
    }

    public synchronized List<Page> getPages() {
        return new ArrayList<>(pages);
    }

    /** Waits until at least n pages have been printed; false on timeout. */
    public synchronized boolean awaitPages(int n, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (pages.size() < n) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** A new RFCOMM socket to this printer, served until the app closes it. */
    BluetoothSocket accept() {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ReflectionHelpers.setField(socket, "mDevice", device);
        ShadowBluetoothSocket link = Shadow.extract(socket);
        start(() -> serve(link));
        start(() -> watch(socket, link));
        return socket;
    }

    private static void start(Runnable task) {
        Thread thread = new Thread(task, "StubPrinter");
        thread.setDaemon(true);
        thread.start();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean closed(ShadowBluetoothSocket link) {
        return "CLOSED".equals(ReflectionHelpers.getField(link, "state").toString()) || PRINTERS.get(device.getAddress()) != this;
    }

    private synchronized void linked(int change) {
        links += change;
        ((ShadowBluetoothDevice) Shadow.extract(device)).setConnected(links > 0);
    }

    /**
     * Keeps the device's isConnected() true while the socket is connected; on close ends the reader and, as a
     * closed link does, the app's pending read. It also wakes the reader every 50 ms: a pipe's writer wakes a
     * waiting reader only when the pipe is full.
     */
    private void watch(BluetoothSocket socket, ShadowBluetoothSocket link) {
        boolean counted = false;
        while (!closed(link)) {
            if (!counted && socket.isConnected()) {
                counted = true;
                linked(1);
            }
            sleep(50);
            synchronized (link.getOutputStreamSink()) {
                link.getOutputStreamSink().notifyAll();
            }
        }
        if (counted) {
            linked(-1);
        }
        try {
            link.getInputStreamFeeder().close();
            socket.getOutputStream().close();
        } catch (IOException e) {
        }
    }

    /** Reads what the app writes (blocking reads: the pipe wakes its writer only then) and answers each page. */
    private void serve(ShadowBluetoothSocket link) {
        InputStream in = link.getOutputStreamSink();
        OutputStream answer = link.getInputStreamFeeder();
        byte[] chunk = new byte[4096];
        byte[] data = new byte[1 << 16];
        int len = 0;
        int literal = 0;
        int repeat = -1;
        while (true) {
            int n;
            try {
                n = in.read(chunk);
            } catch (IOException e) {
                // The app's writing thread ended; wait for its next one, or the close.
                if (closed(link)) {
                    return;
                }
                sleep(50);
                continue;
            }
            if (n < 0) {
                return;
            }
            if (data.length < len + n * 128) {
                data = Arrays.copyOf(data, Math.max(data.length * 2, len + n * 128));
            }
            // RLE as Print/RLE writes it: c & 0x80 repeats the next byte c & 0x7F times, else c literal bytes follow.
            for (int i = 0; i < n; i++) {
                byte b = chunk[i];
                if (raw) {
                    data[len++] = b;
                } else if (literal > 0) {
                    data[len++] = b;
                    literal--;
                } else if (repeat >= 0) {
                    Arrays.fill(data, len, len + repeat, b);
                    len += repeat;
                    repeat = -1;
                } else if ((b & 0x80) != 0) {
                    repeat = b & 0x7F;
                } else {
                    literal = b;
                }
            }
            // Pages: GS v 0 m xL xH yL yH + data; bytes between pages (the "58b" ESC @, ESC a, GS FF) are skipped.
            int p = 0;
            while (true) {
                while (p + 3 <= len && !(data[p] == 0x1D && data[p + 1] == 0x76 && data[p + 2] == 0x30)) {
                    p++;
                }
                if (p + 8 > len) {
                    break;
                }
                int widthBytes = (data[p + 4] & 0xFF) + 256 * (data[p + 5] & 0xFF);
                int height = (data[p + 6] & 0xFF) + 256 * (data[p + 7] & 0xFF);
                if (p + 8 + widthBytes * height > len) {
                    break;
                }
                printed(widthBytes * 8, height, Arrays.copyOfRange(data, p + 8, p + 8 + widthBytes * height));
                p += 8 + widthBytes * height;
                if (!raw) {
                    try {
                        answer.write(1);
                        answer.flush();
                    } catch (IOException e) {
                    }
                }
            }
            System.arraycopy(data, p, data, 0, len - p);
            len -= p;
        }
    }

    private synchronized void printed(int width, int height, byte[] raster) {
        Page page = new Page(width, height, raster, new File(dir, String.format("page-%03d.png", pages.size() + 1)));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, page.isBlack(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try {
            ImageIO.write(image, "png", page.png);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        pages.add(page);
        notifyAll();
    }
}
