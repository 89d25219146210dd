/*
 * Wraps the FastBle BleManager singleton for scanning, connecting, notifications, writes, reads
 * and teardown on a BLE device. Callers run initBle first, usually setRulesBle next, then ScanBle
 * and ConnectBle. A successful connect stores the chosen service and characteristic UUIDs in
 * ConstantClass.DEVICEITEM, which callers then pass to NotifyBle and WriteBle. Library callbacks
 * go to the caller's interfaces through runOnMainThread, which runs them inline on the main thread
 * or posts them to a main-looper Handler; read results are the only ones forwarded directly. One
 * shared instance is kept in a static field.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.dalbetix.jiayinprint.UtilTools.Interface.ConnectCallback;
import com.dalbetix.jiayinprint.UtilTools.Interface.MyBleScanCallback;
import com.dalbetix.jiayinprint.UtilTools.Interface.NotifyCallback;
import com.dalbetix.jiayinprint.UtilTools.Interface.ReadCallback;
import com.dalbetix.jiayinprint.UtilTools.Interface.WriteCallback;

import java.util.List;

/**
 * 提供便捷的蓝牙操作服务，已处理跨线程
 */
public class FastBleHandle {

    /**
     * Bound to the main looper in the constructor; runOnMainThread posts through it when a library
     * callback arrives on another thread.
     */
    private Handler mHandler;
    public static FastBleHandle bleClient;//蓝牙客户端实例，单例

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * constructor is public, so separate instances can still be made.
     */
    public static FastBleHandle getInstence() {
        if (bleClient == null) {
            bleClient = new FastBleHandle();
        }
        return bleClient;
    }

    /**
     * Uses the main looper whatever thread builds the object, so every post through mHandler runs
     * on the main thread.
     */
    public FastBleHandle() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Gives the library the application context, not the activity, and sets global options that
     * every later call uses: 0 automatic reconnects with a 10000 ms interval, writes split into
     * 15-byte packets, and 10000 ms timeouts for connecting and for each operation. Call it before
     * the other methods, since they all go through BleManager.
     */
    public void initBle(Activity activity) {

        BleManager.getInstance().init(activity.getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(0, 10000)
                .setSplitWriteNum(15)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);

    }

    //形参未使用，扫描规则固定
    public void setRulesBle(String str_uuid) {

        BleScanRuleConfig scanRuleConfig;
        scanRuleConfig = new BleScanRuleConfig.Builder()
                    .setAutoConnect(false)      // 连接时的autoConnect参数
                    .setScanTimeOut(5000)      // 扫描超时时间
                    .build();

        // The rule is stored globally in BleManager, so it holds for every later scan and connect
        // until it is replaced.
        BleManager.getInstance().initScanRule(scanRuleConfig);

    }

    /**
     * Delegates to scanBle; the start, each matching device and the end of the scan reach
     * scanCallback on the main thread.
     */
    public void ScanBle(final MyBleScanCallback scanCallback) {

        scanBle(scanCallback);

    }

    private void scanBle(final MyBleScanCallback scanCallback) {

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(final boolean success) {
                // onStart is reported even when success is false; a scan that failed to start
                // is then reported as finished straight away.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        scanCallback.onStart();
                        if (!success) {
                            scanCallback.onScanFinished();
                        }
                    }
                });

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                // Raw onLeScan reports are not forwarded; only the onScanning results below reach
                // the caller.
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(final BleDevice bleDevice) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps only named devices whose lower-cased name contains "ep", "znp" or
                        // "58b". For example, "ZNP-01" passes as "znp-01", while a device with a
                        // null name is dropped before toLowerCase is called.
                        if (bleDevice.getName()!=null&& (bleDevice.getName().toLowerCase().contains("ep") || bleDevice.getName().toLowerCase().contains("znp") || bleDevice.getName().toLowerCase().contains("58b"))) {
                            scanCallback.onScanning(bleDevice);
                        }
                    }
                });

            }

            @Override
            public void onScanFinished(final List<BleDevice> scanResultList) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        // The library's result list is not passed on, so callers must collect
                        // devices from onScanning themselves.
                        scanCallback.onScanFinished();
                    }
                });

            }
        });
    }

    /**
     * Cancels only when the hardware reports BLE support, so it can be called on phones without
     * BLE.
     */
    public void cancleBleScan() {
        if(BleManager.getInstance().isSupportBle()) {
            BleManager.getInstance().cancelScan();
        }
    }
    public boolean isConnected(BleDevice bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }
    public boolean isConnected(String bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }
    public void disconnect(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * Delegates to connectBle; start, failure, success and disconnect all reach the callback on
     * the main thread.
     */
    public void ConnectBle(String deviceMac, ConnectCallback callback) {

        connectBle(deviceMac, callback);
    }

    private void connectBle(String deviceMac, final ConnectCallback callback) {


        BleManager.getInstance().connect(deviceMac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStartConnect();
                    }
                });
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, final BleException e) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        callback.onFailedConnect(e);
                    }
                });
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, final BluetoothGatt gatt, int i) {

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean retFlag = false;
                        List<BluetoothGattService> gattServices = gatt.getServices();

                        // 查找同时支持通知和写入的特征值
                        for (int i = 0; i < gattServices.size(); i++) {
                            BluetoothGattService gattService = gattServices.get(i);
                            String service_uuid = gattService.getUuid().toString();
                            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                            for(int j = 0; j < gattCharacteristics.size(); j++){
                                BluetoothGattCharacteristic   gattCharacteristic = gattCharacteristics.get(j);
                                if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                    if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0||(gattCharacteristic.getProperties() &  BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)>0){
                                        String notify_uuid =  gattCharacteristic.getUuid().toString();
                                        // The same characteristic UUID is stored as both the write
                                        // and the notify UUID, together with its service and
                                        // device, in the shared ConstantClass.DEVICEITEM.
                                        ConstantClass.DEVICEITEM.setService_uuid(service_uuid );
                                        ConstantClass.DEVICEITEM.setWrite_uuid(notify_uuid );
                                        ConstantClass.DEVICEITEM.setNotify_uuid(notify_uuid );
                                         ConstantClass.DEVICEITEM.setBleDevice(bleDevice);
                                        retFlag = true;
                                        // Leaves the inner loop; the retFlag check below then
                                        // leaves the outer one. The first matching characteristic
                                        // in service order wins, so a NOTIFY|WRITE_NO_RESPONSE
                                        // characteristic in the first service beats any later
                                        // match.
                                        break;
                                    }
                                }

                            }

                            if (retFlag) {
                                break;
                            }
                        }

                        // Success is reported only after DEVICEITEM is filled, so the stored UUIDs
                        // can already be used inside onSuccessConnect.
                        if(retFlag) {
                            callback.onSuccessConnect(bleDevice);
                        }
                        else{

                            // No usable characteristic is reported as a connect failure with code
                            // 400. The GATT link itself is disconnected first.
                            BleManager.getInstance().disconnect(bleDevice);
                            callback.onFailedConnect( new BleException(400,"设备服务uuid未找到"){});


                        }
                    }
                });
            }

            @Override
            public void onDisConnected(final boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // isActiveDisConnected is passed on as the library gives it, so the caller
                        // can tell a disconnect it asked for apart from a dropped link.
                        callback.onDisConnect(isActiveDisConnected, bleDevice);
                    }
                });
            }

        });
    }

    public void NotifyBle(BleDevice device, String Service_Uuid, String Notify_Uuid, NotifyCallback callback) {
        notifyBle(device, Service_Uuid, Notify_Uuid, callback);
    }
    private void notifyBle(final BleDevice device, String Service_Uuid, String Notify_Uuid, final NotifyCallback callback) {

        // Enables notifications on the given characteristic; after success, each change of its
        // value arrives in onCharacteristicChanged.
        BleManager.getInstance().notify(
                device,
                Service_Uuid,
                Notify_Uuid,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {

                        try {
                            // Holds the success report back by 100 ms, blocking the thread that
                            // delivers this library callback. An interrupt only prints the stack
                            // trace, and the report still goes out.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onNotifySuccess();
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure goes to onFailureSuccess, the interface's method for a
                                // failed notify.
                                callback.onFailureSuccess(exception);
                            }
                        });

                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // Logs each notification as hex, then gives the caller the same byte array
                        // object, not a copy.
                        Log.d("BleActivity", "接到通知: " + HexUtil.formatHexString(data, true));

                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCharacteristicChanged(data);
                            }
                        });
                    }
                });
    }
    /**
     * Turns notifications off for the characteristic; no callback reports the outcome.
     */
    public void StopNotifyBle(BleDevice device, String Service_Uuid, String Notify_Uuid) {

        BleManager.getInstance().stopNotify(
                device,
                Service_Uuid,
                Notify_Uuid
        );



    }

    public void WriteBle(BleDevice bleDevice, String service_uuid, String write_uuid, byte[] cmd, WriteCallback callback) {

        writeBle(bleDevice, service_uuid, write_uuid, cmd, callback);

    }

    private void writeBle(BleDevice bleDevice, String service_uuid, String write_uuid, byte[] cmd, final WriteCallback callback) {

        // Splitting is on, each packet is sent only after the previous one succeeds, and 4 ms pass
        // between packets. With the 15-byte size from initBle, a 40-byte cmd goes out as 15, 15
        // and 10 bytes, and onWriteSuccess fires once per packet with current 1, 2, 3 and total 3.
        BleManager.getInstance().write(bleDevice, service_uuid, write_uuid, cmd, true, true,4, new BleWriteCallback() {

            @Override
            public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWriteSuccess(current, total, justWrite);
                    }
                });

            }

            @Override
            public void onWriteFailure(final BleException exception) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed write is forwarded on the main thread, like success.
                        callback.onWriteFailed(exception);
                    }
                });

            }
        });
    }

    public void read(BleDevice bleDevice, String service_uuid, String read_uuid, final ReadCallback callback) {
        readBle(bleDevice, service_uuid, read_uuid, callback);
    }
    private void readBle(BleDevice bleDevice, String service_uuid, String read_uuid, final ReadCallback callback) {
        BleManager.getInstance().read(
                bleDevice,
                service_uuid,
                read_uuid,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        // Read results skip runOnMainThread and reach the callback on whatever
                        // thread the library reports them.
                        callback.onReadSuccess(data);

                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        callback.onReadFailure(exception);
                    }
                });
    }
    public void destroy() {
        // Releases the library's state; the shared FastBleHandle instance itself stays in
        // bleClient.
        BleManager.getInstance().destroy();
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * On the main thread the task runs at once, before this method returns; otherwise it is queued
     * on mHandler and runs later on the main thread.
     */
    private void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
