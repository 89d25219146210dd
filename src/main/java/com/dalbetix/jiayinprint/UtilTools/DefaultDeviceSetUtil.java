/*
 * Finds a nearby classic Bluetooth printer by name, bonds with it if needed, and reports the
 * chosen device through a callback. The constructor shows a non-cancelable progress dialog and, if
 * Bluetooth is off, asks the user to enable it. startScan registers the receiver and starts
 * discovery, and resetDefaultDevice then waits on a worker thread, stops discovery and picks a
 * device. The receiver fills the shared list and clears isNotBinding, and the worker reads both.
 * Call startScan first, because resetDefaultDevice unregisters the receiver that startScan
 * registered.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class DefaultDeviceSetUtil {
    /**
     * Called on the UI thread: isSucess is true with the chosen device, or false with a null
     * device.
     */
    public interface DefaultDeviceSetInterface{
        void isSetSucess(boolean isSucess,BluetoothDevice device);
    }

    /**
     * Runs on the main thread for each broadcast. It collects discovered printers and tells the
     * worker thread when a bond completes.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)){
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Below API 18 getType is not called, so the type stays 0 (DEVICE_TYPE_UNKNOWN)
                // and no device passes the check below.
                int bluetoothClass = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    bluetoothClass = device.getType();
                }
                if(bluetoothClass == BluetoothDevice.DEVICE_TYPE_CLASSIC|| bluetoothClass == BluetoothDevice.DEVICE_TYPE_DUAL){
                    // Keeps only named devices whose lower-cased name contains one of three fixed
                    // substrings.
                    if(device.getName() != null &&
                            (device.getName().toLowerCase().contains("ep")||device.getName().toLowerCase().contains("znp")||device.getName().toLowerCase().contains("58b"))){
                        // Locked because the worker thread copies the list. isNotContai becomes
                        // true when a device of the same name, ignoring case, is already listed,
                        // and in that case the new device is skipped.
                        synchronized (list) {
                        boolean isNotContai = false;
                        for(int i=0 ;i<list.size();i++){
                            if(list.get(i).getName().equalsIgnoreCase(device.getName())){
                                isNotContai  = true;
                                break;
                            }
                        }
                        if(!isNotContai){
                            list.add(device);
                        }
                        }
                    }
                }
            } else if(action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)){
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                // Any device reaching BOND_BONDED ends the worker's bond wait, because the
                // broadcast's device is not compared with the one being bonded.
                if (state == BluetoothDevice.BOND_BONDED) {
                    isNotBinding = false;
                }
            }
        }
    };
    private Activity context;
    private DefaultDeviceSetInterface defaultDeviceSetInterface;
    private BluetoothAdapter mBtAdapter;
    private ArrayList<BluetoothDevice> list;
    /**
     * Volatile because the receiver writes it on the main thread while the worker thread polls it.
     */
    private volatile boolean isNotBinding;
    private boolean boolResult;
    private ProgressDialog saveProgressDialog = null;
    public DefaultDeviceSetUtil(Activity context,DefaultDeviceSetInterface defaultDeviceSetInterface) {
        saveProgressDialog = ProgressDialog.show(context,"打印机扫描",  "正在扫描打印机，请打开打印机...", true);
        saveProgressDialog.setCancelable(false);
        saveProgressDialog.setCanceledOnTouchOutside(false);
        saveProgressDialog.setProgressStyle(0);
        isNotBinding = true;
        boolResult = false;

        this.context = context;
        this.list = new ArrayList<>();
        this.defaultDeviceSetInterface = defaultDeviceSetInterface;
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // startActivity returns without waiting for the user's answer, so scanning can begin
        // before Bluetooth is on.
        if (!mBtAdapter.isEnabled()) {
            Intent enableIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(enableIntent);
        }
    }
    public void startScan(){
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(mReceiver, filter);
        // Register for broadcasts when the bond state changes
        IntentFilter intent = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(mReceiver, intent);
        // Cancels a running discovery first so that startDiscovery begins a fresh scan.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        mBtAdapter.startDiscovery();
        saveProgressDialog.show();
    }
    /**
     * Returns at once, and the result arrives later through the callback.
     */
    public void resetDefaultDevice(){
        // 计时线程，扫描结束后与打印机绑定
        new Thread(){
            @Override
            public void run() {
                boolResult = false;
                int i=0;
                BluetoothDevice bluetoothDevices = null;
                try {
                    // Five one-second ticks give discovery about five seconds to fill the list.
                    while (true){
                        Thread.sleep(1000);
                        i++;
                        if(i>=5)break;
                    }
                    context.runOnUiThread(new Runnable() {
                        public void run(){
                            mBtAdapter.cancelDiscovery();
                        }
                    });
                    ArrayList<BluetoothDevice> found;
                    // The copy is made under the lock so that devices the receiver adds afterwards
                    // do not change the checks below.
                    synchronized (list) {
                        found = new ArrayList<>(list);
                    }
                    // A device is chosen only when exactly one printer was found. With none or
                    // several, the result stays false and the device stays null.
                    if(found.size() ==1 ){
                        BluetoothDevice device = found.get(0);
                        if(device.getBondState() != BluetoothDevice.BOND_BONDED){
                            isNotBinding = true;
                            // createBond is looked up and invoked by reflection, and the
                            // receiver's BOND_BONDED broadcast then clears isNotBinding.
                            Method createBondMethod = device.getClass().getMethod("createBond");
                            createBondMethod.invoke(device);
                            i = 0;

                            // Polls every 100 ms for at most 100 ticks, about ten seconds. If
                            // bonding has not finished by then, the result stays false.
                            while (isNotBinding){
                                try {
                                    Thread.sleep(100);
                                    i++;
                                    if(i>=100){
                                        break;
                                    }
                                } catch (Exception e) {
                                    break;
                                }
                            }
                            if(!isNotBinding){
                                bluetoothDevices = device;
                                boolResult = true;
                            }
                        }else{
                            bluetoothDevices = device;
                            boolResult = true;
                        }
                    }
                } catch (Exception e) {
                }
                final BluetoothDevice finalbluetoothDevices = bluetoothDevices;
                // The unregister call removes both filters that startScan registered for
                // mReceiver, after which the dialog closes and the outcome is delivered.
                context.runOnUiThread(new Runnable() {
                    public void run(){
                        context.unregisterReceiver(mReceiver);
                        saveProgressDialog.dismiss();
                        defaultDeviceSetInterface.isSetSucess(boolResult, finalbluetoothDevices);
                    }
                });
            }
        }.start();
    }
}
