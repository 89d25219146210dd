/*
 * Abstract listener for BLE connection events: start, success with the device, failure with the
 * library exception, and disconnection with an active-disconnect flag.
 */
package com.dalbetix.jiayinprint.UtilTools.Interface;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class ConnectCallback {
    public abstract void onSuccessConnect(BleDevice bleDevice);
    public abstract void onFailedConnect(BleException bleException);
    public abstract void onDisConnect(boolean isActiveDisConnected, BleDevice device);

    public abstract void onStartConnect();
}
