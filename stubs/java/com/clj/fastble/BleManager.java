// Stand-in for FastBle's BleManager (com.clj.fastble, not served here), written from the app's calls:
// scanning, connecting, notify, split write and read on Android's own BLE APIs. Every callback is
// delivered on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "FastBle";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    private ScanCallback scanner;
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResults;
    private final Runnable scanTimeout = this::cancelScan;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void scan(final BleScanCallback callback) {
        BluetoothLeScanner leScanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (leScanner == null || scanner != null) {
            onMain(() -> callback.onScanStarted(false));
            return;
        }
        scanCallback = callback;
        scanResults = new ArrayList<>();
        scanner = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                final BluetoothDevice device = result.getDevice();
                handler.post(() -> found(this, device));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                handler.post(BleManager.this::cancelScan);
            }
        };
        leScanner.startScan(scanner);
        onMain(() -> callback.onScanStarted(true));
        if (scanRule.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    private void found(ScanCallback from, BluetoothDevice device) {
        if (from != scanner) {
            return;
        }
        BleDevice bleDevice = new BleDevice(device);
        scanCallback.onLeScan(bleDevice);
        for (BleDevice known : scanResults) {
            if (known.getMac().equals(bleDevice.getMac())) {
                return;
            }
        }
        scanResults.add(bleDevice);
        scanCallback.onScanning(bleDevice);
    }

    public void cancelScan() {
        if (scanner == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        if (leScanner != null) {
            leScanner.stopScan(scanner);
        }
        scanner = null;
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> results = scanResults;
        scanCallback = null;
        onMain(() -> callback.onScanFinished(results));
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Link link = links.get(mac);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        Link link = links.get(bleDevice.getMac());
        if (link != null) {
            link.active = true;
            link.gatt.disconnect();
        }
    }

    public void connect(String mac, final BleGattCallback callback) {
        final BleDevice bleDevice = new BleDevice(adapter.getRemoteDevice(mac));
        final Link old = links.get(mac);
        onMain(callback::onStartConnect);
        if (old != null && old.connected) {
            onMain(() -> callback.onConnectSuccess(old.bleDevice, old.gatt, BluetoothGatt.GATT_SUCCESS));
            return;
        }
        if (old != null) {
            old.close();
        }
        Link link = new Link(bleDevice, callback);
        links.put(mac, link);
        link.open();
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = links.get(bleDevice.getMac());
        if (link == null) {
            onMain(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        link.notify(serviceUuid, notifyUuid, callback);
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        Link link = links.get(bleDevice.getMac());
        return link != null && link.stopNotify(serviceUuid, notifyUuid);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link == null) {
            onMain(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        link.write(serviceUuid, writeUuid, data, split, sendNextWhenLastSuccess, intervalBetweenTwoPackage, callback);
    }

    public void read(BleDevice bleDevice, String serviceUuid, String readUuid, BleReadCallback callback) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link == null) {
            onMain(() -> callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        link.read(serviceUuid, readUuid, callback);
    }

    public void destroy() {
        cancelScan();
        for (Link link : new ArrayList<>(links.values())) {
            link.close();
        }
        links.clear();
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }

    /** One GATT link to a device: its connection state and the operation in progress of each kind. */
    private class Link extends BluetoothGattCallback {

        final BleDevice bleDevice;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean active;
        int retries;
        final Runnable connectTimeout = () -> failConnect(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));

        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Set<UUID> notifyPending = new HashSet<>();

        BluetoothGattCharacteristic writeChar;
        BleWriteCallback writeCallback;
        final LinkedList<byte[]> toWrite = new LinkedList<>();
        final LinkedList<byte[]> written = new LinkedList<>();
        int writeTotal;
        int writeDone;
        boolean nextOnSuccess;
        long writeInterval;
        final Runnable writeNext = this::writeNext;
        final Runnable writeTimeout = () -> failWrite(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));

        BleReadCallback readCallback;
        final Runnable readTimeout = () -> readDone(null, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));

        Link(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        void open() {
            log("connect " + bleDevice.getMac());
            gatt = bleDevice.getDevice().connectGatt(context, scanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE);
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        void close() {
            handler.removeCallbacks(connectTimeout);
            gatt.close();
            if (links.get(bleDevice.getMac()) == this) {
                links.remove(bleDevice.getMac());
            }
        }

        void failConnect(BleException e) {
            log("connect failed " + e);
            handler.removeCallbacks(connectTimeout);
            gatt.disconnect();
            gatt.close();
            if (links.get(bleDevice.getMac()) != this) {
                return;
            }
            if (retries++ < reConnectCount) {
                handler.postDelayed(this::open, reConnectInterval);
                return;
            }
            links.remove(bleDevice.getMac());
            callback.onConnectFail(bleDevice, e);
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(() -> {
                if (g != gatt || links.get(bleDevice.getMac()) != this) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!g.discoverServices()) {
                        failConnect(new BleException(BleException.ERROR_CODE_GATT, "Gatt discoverServices failed"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        connected = false;
                        close();
                        callback.onDisConnected(active, bleDevice, g, status);
                    } else {
                        failConnect(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                if (g != gatt || links.get(bleDevice.getMac()) != this || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnect(new BleException(BleException.ERROR_CODE_GATT, "Gatt discoverServices status " + status));
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                connected = true;
                log("connected " + bleDevice.getMac());
                callback.onConnectSuccess(bleDevice, g, status);
            });
        }

        BluetoothGattCharacteristic find(String serviceUuid, String uuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        }

        void notify(String serviceUuid, String notifyUuid, final BleNotifyCallback cb) {
            BluetoothGattCharacteristic ch = find(serviceUuid, notifyUuid);
            int props = ch == null ? 0 : ch.getProperties();
            if ((props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                onMain(() -> cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")));
                return;
            }
            if (!gatt.setCharacteristicNotification(ch, true)) {
                onMain(() -> cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail")));
                return;
            }
            final UUID key = ch.getUuid();
            notifyCallbacks.put(key, cb);
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
            if (descriptor == null) {
                onMain(cb::onNotifySuccess);
                return;
            }
            descriptor.setValue((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            if (!gatt.writeDescriptor(descriptor)) {
                notifyCallbacks.remove(key);
                onMain(() -> cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail")));
                return;
            }
            notifyPending.add(key);
            handler.postDelayed(() -> notifyDone(key, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")), operateTimeout);
        }

        void notifyDone(UUID key, BleException e) {
            if (!notifyPending.remove(key)) {
                return;
            }
            BleNotifyCallback cb = notifyCallbacks.get(key);
            if (e == null) {
                cb.onNotifySuccess();
            } else {
                notifyCallbacks.remove(key);
                cb.onNotifyFailure(e);
            }
        }

        boolean stopNotify(String serviceUuid, String notifyUuid) {
            BluetoothGattCharacteristic ch = find(serviceUuid, notifyUuid);
            if (ch == null) {
                return false;
            }
            notifyCallbacks.remove(ch.getUuid());
            notifyPending.remove(ch.getUuid());
            boolean ok = gatt.setCharacteristicNotification(ch, false);
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                ok = gatt.writeDescriptor(descriptor) && ok;
            }
            return ok;
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, final BluetoothGattDescriptor descriptor, final int status) {
            final UUID key = descriptor.getCharacteristic().getUuid();
            handler.post(() -> notifyDone(key, status == BluetoothGatt.GATT_SUCCESS ? null
                    : new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status)));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch.getUuid(), value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(ch.getUuid(), ch.getValue().clone());
        }

        void changed(final UUID key, final byte[] value) {
            handler.post(() -> {
                BleNotifyCallback cb = notifyCallbacks.get(key);
                if (cb != null) {
                    cb.onCharacteristicChanged(value);
                }
            });
        }

        void write(String serviceUuid, String writeUuid, byte[] data, boolean split, boolean sendNextWhenLastSuccess,
                   long interval, final BleWriteCallback cb) {
            BluetoothGattCharacteristic ch = find(serviceUuid, writeUuid);
            if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
                onMain(() -> cb.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")));
                return;
            }
            if (data == null || data.length == 0) {
                onMain(() -> cb.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty")));
                return;
            }
            handler.removeCallbacks(writeNext);
            handler.removeCallbacks(writeTimeout);
            toWrite.clear();
            written.clear();
            int size = split ? splitWriteNum : data.length;
            for (int i = 0; i < data.length; i += size) {
                toWrite.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
            }
            writeChar = ch;
            writeCallback = cb;
            writeTotal = toWrite.size();
            writeDone = 0;
            nextOnSuccess = sendNextWhenLastSuccess;
            writeInterval = interval;
            onMain(writeNext);
        }

        void writeNext() {
            byte[] packet = toWrite.poll();
            if (packet == null || writeCallback == null) {
                return;
            }
            writeChar.setValue(packet);
            if (!gatt.writeCharacteristic(writeChar)) {
                failWrite(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
                return;
            }
            written.add(packet);
            handler.removeCallbacks(writeTimeout);
            handler.postDelayed(writeTimeout, operateTimeout);
            if (!nextOnSuccess && !toWrite.isEmpty()) {
                handler.postDelayed(writeNext, writeInterval);
            }
        }

        void failWrite(BleException e) {
            handler.removeCallbacks(writeNext);
            handler.removeCallbacks(writeTimeout);
            toWrite.clear();
            BleWriteCallback cb = writeCallback;
            writeCallback = null;
            if (cb != null) {
                cb.onWriteFailure(e);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            handler.post(() -> {
                byte[] packet = written.poll();
                if (writeCallback == null || packet == null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failWrite(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    return;
                }
                writeDone++;
                handler.removeCallbacks(writeTimeout);
                if (!written.isEmpty()) {
                    handler.postDelayed(writeTimeout, operateTimeout);
                }
                BleWriteCallback cb = writeCallback;
                if (writeDone == writeTotal) {
                    writeCallback = null;
                } else if (nextOnSuccess) {
                    handler.postDelayed(writeNext, writeInterval);
                }
                cb.onWriteSuccess(writeDone, writeTotal, packet);
            });
        }

        void read(String serviceUuid, String readUuid, final BleReadCallback cb) {
            BluetoothGattCharacteristic ch = find(serviceUuid, readUuid);
            if (ch == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
                onMain(() -> cb.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support read!")));
                return;
            }
            readCallback = cb;
            if (!gatt.readCharacteristic(ch)) {
                readCallback = null;
                onMain(() -> cb.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt readCharacteristic fail")));
                return;
            }
            handler.removeCallbacks(readTimeout);
            handler.postDelayed(readTimeout, operateTimeout);
        }

        void readDone(byte[] value, BleException e) {
            handler.removeCallbacks(readTimeout);
            BleReadCallback cb = readCallback;
            readCallback = null;
            if (cb == null) {
                return;
            }
            if (e == null) {
                cb.onReadSuccess(value);
            } else {
                cb.onReadFailure(e);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            readResult(value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            readResult(ch.getValue(), status);
        }

        void readResult(byte[] value, final int status) {
            final byte[] copy = value == null ? new byte[0] : value.clone();
            handler.post(() -> readDone(copy, status == BluetoothGatt.GATT_SUCCESS ? null
                    : new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status)));
        }
    }
}
