/*
 * Abstract listener for one BLE read, receiving the read bytes on success or the library exception
 * on failure.
 */
package com.dalbetix.jiayinprint.UtilTools.Interface;

import com.clj.fastble.exception.BleException;

public abstract class ReadCallback {

    /**
     * 成功回调
     * @param data
     */
    public abstract void onReadSuccess(byte[] data);

    /**
     * 失败回调
     * @param bleException
     */
    public abstract void onReadFailure(BleException bleException);
}
