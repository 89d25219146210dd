package com.dalbetix.jiayinprint.UtilTools.Interface;

import com.clj.fastble.exception.BleException;

/**
 * Listener for a write split into packets, with success reported per packet.
 */
public abstract class WriteCallback {
    /**
     *
     * @param current 当前的数据包
     * @param total 总包
     * @param justWrite 刚完成传输的包数据
     */
    public abstract void onWriteSuccess(int current,int total,byte[] justWrite);
    /**
     * 失败回调
     * @param bleException
     */
    public abstract void onWriteFailed(BleException bleException);
}
