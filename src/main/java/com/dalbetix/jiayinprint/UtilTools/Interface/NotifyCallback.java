/*
 * Abstract listener for a BLE notification subscription: setup success, setup failure with the
 * library exception, and each received payload as bytes.
 */
package com.dalbetix.jiayinprint.UtilTools.Interface;

import com.clj.fastble.exception.BleException;

public abstract class NotifyCallback {
    /**
     * 成功回调
     */
    public abstract void onNotifySuccess();

    /**
     * 失败回调
     * @param bleException
     */
    public abstract void onFailureSuccess(BleException bleException);

    /**
     * 数据接收监听
     * @param data
     */
    public abstract void onCharacteristicChanged(byte[] data);

}
