// A stand-in's hook (host side, tests only): Robolectric's stock BluetoothDevice shadow hands every
// caller one shared RFCOMM socket that can't reconnect and sends no broadcast on pairing. This shadow
// gives each createRfcommSocketToServiceRecord a new socket served by the StubPrinter of that MAC,
// and lets that printer announce the bond when the app pairs (createBond by reflection).
package com.dalbetix.jiayinprint.host;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

@Implements(BluetoothDevice.class)
public class ShadowPrinterDevice extends ShadowBluetoothDevice {

    @RealObject
    private BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        StubPrinter printer = StubPrinter.of(device.getAddress());
        return printer == null ? super.createRfcommSocketToServiceRecord(uuid) : printer.accept();
    }

    @Implementation
    protected boolean createBond() {
        int previous = getBondState();
        boolean bonded = super.createBond();
        StubPrinter printer = StubPrinter.of(device.getAddress());
        if (bonded && printer != null) {
            printer.paired(previous);
        }
        return bonded;
    }
}
