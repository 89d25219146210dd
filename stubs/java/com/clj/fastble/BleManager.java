// Stand-in for FastBle's BleManager (com.clj.fastble, not served here), written from the app's calls:
// scanning, connecting, notify, write and read on Android's own BLE APIs. Every callback is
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

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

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

    // Logging, reconnecting, split writes and timeouts are not stood in for: the settings are taken and unused.
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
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
                handler.post(BleManager.this::cancelScan);
            }
        };
        leScanner.startScan(scanner);
        onMain(() -> callback.onScanStarted(true));
        // Only the rule's timeout, and autoConnect in connect, are read here. Any name, MAC or
        // service-UUID filters the rule holds are not applied, so every device found is reported,
        // whereas FastBle passes on only devices that match.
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
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        if (link != null) {
            link.active = true;
            link.gatt.disconnect();
        }
    }

    public void connect(String mac, final BleGattCallback callback) {
        // Unlike FastBle, there is no check that Bluetooth is on and the MAC is valid. A missing
        // adapter or a bad address throws here instead of reaching onConnectFail. Nothing is
        // returned, where FastBle returns the BluetoothGatt.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        Link old = links.remove(mac);
        if (old != null) {
            old.gatt.close();
        }
        onMain(callback::onStartConnect);
        Link link = new Link(new BleDevice(device), callback);
        links.put(mac, link);
        link.gatt = device.connectGatt(context, scanRule.isAutoConnect(), link, BluetoothDevice.TRANSPORT_LE);
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, notifyUuid);
        if (ch == null || !link.gatt.setCharacteristicNotification(ch, true)) {
            onMain(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")));
            return;
        }
        link.notifyCallback = callback;
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            link.gatt.writeDescriptor(descriptor);
        }
        // Success is reported as soon as the descriptor write is requested, and even when there is
        // no descriptor. FastBle calls onNotifySuccess only after the descriptor write has
        // completed.
        onMain(callback::onNotifySuccess);
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, notifyUuid);
        if (ch == null) {
            return false;
        }
        link.notifyCallback = null;
        // Only the local notification flag is cleared. No disable value is written to the
        // client-config descriptor, as FastBle does.
        return link.gatt.setCharacteristicNotification(ch, false);
    }

    /** Writes data in one piece; the split and pacing arguments are not stood in for. */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, writeUuid);
        if (ch == null) {
            onMain(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")));
            return;
        }
        link.writeCallback = callback;
        link.written = data;
        ch.setValue(data);
        link.gatt.writeCharacteristic(ch);
    }

    public void read(BleDevice bleDevice, String serviceUuid, String readUuid, BleReadCallback callback) {
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, readUuid);
        if (ch == null) {
            onMain(() -> callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support read!")));
            return;
        }
        link.readCallback = callback;
        link.gatt.readCharacteristic(ch);
    }

    public void destroy() {
        cancelScan();
        for (Link link : links.values()) {
            link.gatt.close();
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

    /** One GATT link to a device: its connection state and the callback of each kind of operation. */
    private class Link extends BluetoothGattCallback {

        final BleDevice bleDevice;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean active;
        BleNotifyCallback notifyCallback;
        BleWriteCallback writeCallback;
        byte[] written;
        BleReadCallback readCallback;

        Link(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        BluetoothGattCharacteristic find(String serviceUuid, String uuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(() -> {
                if (links.get(bleDevice.getMac()) != this) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    links.remove(bleDevice.getMac());
                    g.close();
                    if (connected) {
                        callback.onDisConnected(active, bleDevice, g, status);
                    } else {
                        callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                if (links.get(bleDevice.getMac()) != this) {
                    return;
                }
                connected = true;
                callback.onConnectSuccess(bleDevice, g, status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, final byte[] value) {
            handler.post(() -> {
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Always reports packet 1 of 1 with the whole data, where FastBle calls back
                    // once per split packet with its index and the total.
                    writeCallback.onWriteSuccess(1, 1, written);
                } else {
                    writeCallback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, final byte[] value, final int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    readCallback.onReadSuccess(value);
                } else {
                    readCallback.onReadFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                }
            });
        }
    }
}
