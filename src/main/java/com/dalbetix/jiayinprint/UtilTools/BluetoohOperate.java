/*
 * Manages one RFCOMM socket to a Bluetooth device. connect first tears down any earlier link and
 * waits a second, then opens a socket on a new background thread, with one retry on a fresh socket
 * after a short pause. Once connected, that thread keeps reading the input stream and stores each
 * byte in printstate until stop sets mStop or a read fails. SendData writes raw bytes to the
 * shared output stream, and SendDataN wraps a payload in fixed byte sequences. The flags are
 * volatile because the worker thread writes them while callers read them.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoohOperate {

    private InputStream inStream;
    private OutputStream outStream;
    private BluetoothSocket socket = null;
    /**
     * Set true only after socket.connect succeeds, and set false by stop, by a second failed
     * attempt or by a read error.
     */
    private volatile boolean isConnected = false;
    private static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    private volatile boolean mStop = false;

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Reports the socket's own state, apart from the isConnected flag; it is false before the
     * first connect.
     */
    public boolean socketIsCollect() {
        if (socket == null) {
            return false;
        } else {
            return socket.isConnected();
        }
    }

    public void connect(BluetoothDevice device) {
        try {
            // stop sets mStop and closes the old streams so the previous reader loop ends; the
            // one-second sleep gives that loop time to see mStop before the new thread resets it
            // to false.
            stop();
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    mStop = false;
                    isConnected = false;
                    if (socket != null) {
                        socket.close();
                    }
                    socket = device.createRfcommSocketToServiceRecord(UUID
                            .fromString(SPP_UUID));
                    inStream = socket.getInputStream();
                    outStream = socket.getOutputStream();
                    socket.connect();
                } catch (Exception e1) {
                    // Second attempt on a new socket after 100 ms; if it also fails, the socket is
                    // closed and the thread returns without starting the reader loop.
                    try {
                        // 错误处理
                        Thread.sleep(100);
                        try {
                            socket.close();
                        } catch (IOException e) {
                        }
                        socket = device.createRfcommSocketToServiceRecord(UUID
                                .fromString(SPP_UUID));
                        inStream = socket.getInputStream();
                        outStream = socket.getOutputStream();
                        socket.connect();
                    } catch (Exception e2) {
                        try {
                            // 错误处理
                            socket.close();
                        } catch (IOException e) {
                        }
                        isConnected = false;
                        return;
                    }
                }
                isConnected = true;

                while (!mStop) {
                    try {
                        Thread.sleep(100);
                        // read blocks until a byte arrives, and the cast to byte keeps values in
                        // -128..127, so an end-of-stream -1 is stored as -1; any exception ends
                        // the loop and clears isConnected.
                        printstate = (byte) inStream.read();
                    } catch (Exception ex) {
                        isConnected = false;
                        break;
                    }
                }
            }
        }).start();

    }

    /**
     * Holds the last byte read; the reader thread overwrites it on each new byte, and
     * setPrintstate lets callers overwrite it in between.
     */
    private volatile int printstate = 0;

    public int getPrintstate() {
        return printstate;
    }

    public void setPrintstate(int printstate) {
        this.printstate = printstate;
    }

    /**
     * The closes run in order and share one catch, so the first close that throws skips the ones
     * after it.
     */
    public void stop() {
        try {
            mStop = true;
            isConnected = false;
            if (inStream != null)
                inStream.close();
            if (outStream != null)
                outStream.close();
            if (socket != null)
                socket.close();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when there is no stream yet, and swallows write errors, so callers get no sign
     * of failure.
     */
    public void SendData(byte[] sendbytes) {
        try {
            if (outStream != null)
                outStream.write(sendbytes);
        } catch (Exception e) {
        }
    }

    private void chushihua() {
        byte b[] = new byte[2];
        b[0] = 0x1b;
        b[1] = 0x40;
        SendData(b);
    }

    private void kongge() {
        byte b[] = new byte[2];
        b[0] = 0x0A;
        b[1] = 0x0A;
        SendData(b);
    }

    /**
     * Sends four separate writes: 0x1b 0x40, then 0x0A 0x0A, then the payload, then 0x1b 0x40
     * again.
     */
    public void SendDataN(byte[] sendbytes) {
        chushihua();
        kongge();
        SendData(sendbytes);
        chushihua();
    }
}
