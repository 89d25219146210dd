/*
 * Abstract listener for a BLE scan: its start, each found device, and completion.
 */
package com.dalbetix.jiayinprint.UtilTools.Interface;

import com.clj.fastble.data.BleDevice;

public abstract class MyBleScanCallback {
    public abstract void onScanFinished();
    public abstract void onScanning(BleDevice bleDevice);
    public abstract void onStart();
}
