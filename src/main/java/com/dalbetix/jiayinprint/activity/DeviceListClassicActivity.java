/*
 * Lets the user find a classic Bluetooth printer and connect to it. onCreate wires the list
 * adapter, builds the connect dialog and registers mReceiver, then starts a scan if location is on
 * and permissions are already held. scanBle lists bonded devices whose names match a filter and
 * starts discovery, and mReceiver appends each newly found match. Tapping an entry that is not yet
 * bonded bonds it by reflection and waits until mReceiver sees BOND_BONDED, which calls connect;
 * an entry that is already bonded goes straight to connect. connect polls
 * ConstantClass.bluetoohOperate on a worker thread and, on success, saves the device and marks it
 * in the list.
 */
package com.dalbetix.jiayinprint.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melritor.app.okpermission.PermissionLauncher;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.adapter.DeviceListAdapter;
import com.dalbetix.jiayinprint.databinding.ActivityDeviceListClassicBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

public class DeviceListClassicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set at the end of onCreate, after the adapter and receivers are set up, so it is only read
     * once onCreate has finished.
     */
    private BluetoothAdapter mBtAdapter;
    private DeviceListAdapter deviceScanListAdapter;
    /**
     * Backing list of the adapter: bonded entries added by scanBle plus entries appended by
     * mReceiver during discovery, at most one per name (ignoring case).
     */
    private ArrayList<DeviceItem> deivceScanList;
    /**
     * Holds exactly one item after onCreate, and connect replaces it with exactly one, so the
     * get(0) reads elsewhere always find an entry; its name may still be null if
     * ConstantClass.DEVICEITEM has none.
     */
    private ArrayList<DeviceItem> deviceBindingList;
    /**
     * Spinner shown while connect waits for the link; built once in onCreate and not cancelable by
     * the user.
     */
    private ProgressDialog progressDialog;
    private ActivityDeviceListClassicBinding deviceListBinding;
    /**
     * Handshake between the pairing wait thread and mReceiver: ChangeSelect resets it to 0, the
     * receiver sets it to 1 on BOND_BONDED, and the wait loop stops when it leaves 0.
     */
    private int Bondstate;
    /**
     * Separate dialog for the pairing wait, created anew on each tap of an unbonded device.
     */
    private ProgressDialog saveProgressDialog;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if(BluetoothDevice.ACTION_FOUND.equals(action))
            {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Keeps a device only if its name, lowercased, contains one of three markers; for
                // example "ZNP-01" becomes "znp-01" and matches on "znp". Devices with a null name
                // are dropped before any lowercasing.
                if (device.getName()!=null&&(device.getName().toLowerCase().contains("ep")||device.getName().toLowerCase().contains("znp")||device.getName().toLowerCase().contains("58b"))&&(device.getType()==1||device.getType()==3)) {
                    //蓝牙类型1为经典蓝牙，3为双模
                    for (int i = 0; i < deivceScanList.size(); i++) {
                        // Duplicates are found by name, not address, so two printers that report
                        // the same name (case aside) show as one entry, and a bonded entry already
                        // added by scanBle is not added a second time.
                        if (deivceScanList.get(i).getBluetoothName().equalsIgnoreCase(device.getName())) {
                            return;
                        }
                    }

                    DeviceItem deviceItem = new DeviceItem();
                    deviceItem.setBluetoothName(device.getName());
                    deviceItem.setBluetoothMacAddress(device.getAddress());
                    deviceItem.setBluetoothDevice(device);
                    deivceScanList.add(deviceItem);

                    // 检测连接的设备
                    String deviceName = deviceBindingList.get(0).getBluetoothName();
                    // Only when the shared link reports a socket does a newly found device get a
                    // chance to be shown as connected, and only if its name matches the stored one
                    // and the system also reports it connected.
                    if (ConstantClass.bluetoohOperate.socketIsCollect()) {
                        if (deviceItem.getBluetoothName().equalsIgnoreCase(deviceName)) { // 连接的设备在周围找到了项，连接的设备状态置True
                            if (isConnectClassicBT(deviceItem.getBluetoothDevice())) {
                                deviceItem.setConnect(true);
                            }
                        }
                    }
                    deviceScanListAdapter.notifyDataSetChanged();
                    // The count is the whole list size, so bonded entries from scanBle are
                    // included.
                    deviceListBinding.scanCount.setText("已发现" + deivceScanList.size() + "个打印机");
                }
            }else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())){
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Defaults to -1 when the extra is absent, which matches no bond state and is
                // ignored.
                int mode = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                // Only the transition to bonded is acted on; this is the second half of the
                // pairing started in ChangeSelect, which waits on Bondstate while this branch
                // starts the connection.
                if(mode==BluetoothDevice.BOND_BONDED){
                    Bondstate=1;
                    connect(device);
                }
            }
        }
    };

    /**
     * Asks the system whether the device has a live link, using a method that is looked up by
     * reflection. Any failure returns false: a missing method, an invocation error, or a null
     * result that throws when unboxed in the if.
     */
    private boolean isConnectClassicBT(BluetoothDevice device) {
        // 通过反射调用isConnected
        try {
            Boolean isConnected = (Boolean) BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null).invoke(device, (Object[]) null);
            if (isConnected) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the connection, then polls it off the UI thread so the screen stays responsive. It
     * checks every 100 ms for at most 50 rounds, about 5 seconds. If the link comes up in the 30th
     * round, the loop exits after roughly 3 seconds. The result is then read again on the UI
     * thread to choose between the success and failure paths.
     */
    private void connect(BluetoothDevice device) {
        progressDialog.show();
        ConstantClass.bluetoohOperate.connect(device);
        new Thread() {
            @Override
            public void run() {
                super.run();
                int waitCount = 0;
                while (!ConstantClass.bluetoohOperate.isConnected()) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    waitCount++;
                    // The cap ends the wait without cancelling the attempt; the outcome is
                    // whatever isConnected reports right after.
                    if (waitCount >= 50) {
                        break;
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (ConstantClass.bluetoohOperate.isConnected()) {
                            //保存连接设备
                            DeviceItem deviceItem = new DeviceItem();
                            deviceItem.setBluetoothName(device.getName());
                            deviceItem.setBluetoothMacAddress(device.getAddress());
                            // Persists name and address so the stored device survives restarts,
                            // and mirrors them into ConstantClass.DEVICEITEM for the rest of the
                            // app.
                            FileHandle.saveBindDeviceNameToXml(deviceItem);
                            ConstantClass.DEVICEITEM.setBluetoothMacAddress(device.getAddress());
                            ConstantClass.DEVICEITEM.setBluetoothName(device.getName());

                            //更新显示
                            deviceBindingList.clear();
                            DeviceItem item = new DeviceItem();
                            item.setBluetoothName(device.getName());
                            deviceBindingList.add(item);
                            deviceListBinding.defaultName.setText(deviceBindingList.get(0).getBluetoothName());

                            // Every scan entry whose name matches is flagged, ignoring case;
                            // ChangeSelect has already cleared all flags before a new connection.
                            for (int i = 0; i < deivceScanList.size();i++) {
                                if (deivceScanList.get(i).getBluetoothName().equalsIgnoreCase(device.getName())) {
                                    deivceScanList.get(i).setConnect(true);
                                }
                            }

                            deviceScanListAdapter.notifyDataSetChanged();
                            Toast.makeText(DeviceListClassicActivity.this, device.getName()+"连接成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeviceListClassicActivity.this, device.getName()+"连接失败，请确认是否蓝牙配对", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bondstate = 0;
        deviceListBinding = ActivityDeviceListClassicBinding.inflate(getLayoutInflater());
        setContentView(deviceListBinding.getRoot());
        deviceListBinding.buttonStartScan.setOnClickListener(this);
        deviceListBinding.btBack.setOnClickListener(this::onClick);
        deivceScanList=new ArrayList<>();
        // ChangeSelect runs when an entry is chosen. It stops discovery and the current link,
        // clears every connect flag, then either pairs or connects.
        deviceScanListAdapter = new DeviceListAdapter(this,deivceScanList, new DeviceListAdapter.DeviceConnect() {
            @Override
            public void ChangeSelect(int iPos) {
                // Discovery is stopped first because it runs alongside the pairing or connection
                // that follows.
                mBtAdapter.cancelDiscovery();
                ConstantClass.bluetoohOperate.stop();
                //修改item状态
                for (int i = 0; i < deivceScanList.size(); i++) {
                    deivceScanList.get(i).setConnect(false);
                }
                deviceScanListAdapter.notifyDataSetChanged();

                BluetoothDevice device = deivceScanList.get(iPos).getBluetoothDevice();
                // Unbonded devices are paired first; connect is then started from mReceiver once
                // the bond broadcast arrives, not from this method.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) { // 如果不是已经配对过
                    try {
                        saveProgressDialog = ProgressDialog.show(DeviceListClassicActivity.this, "打印机连接", "配对中，请稍侯...", true);
                        saveProgressDialog.show();
                        // Reset before createBond so a 1 left from an earlier pairing cannot end
                        // the new wait at once.
                        Bondstate = 0;
                        //通过反射创建配对关系
                        Method createBondMethod = device.getClass().getMethod("createBond");
                        createBondMethod.invoke(device);
                        // Waits for mReceiver to set Bondstate, polling every 100 ms for up to 100
                        // rounds, about 10 seconds. A timeout or an interrupted sleep shows the
                        // failure toast and leaves the loop.
                        Thread thread = new Thread() {
                            public void run() {
                                super.run();
                                int waitCount = 0;
                                while (Bondstate == 0) {
                                    try {
                                        Thread.sleep(100);
                                        waitCount++;
                                        if (waitCount >= 100) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    saveProgressDialog.dismiss();
                                                    Toast.makeText(DeviceListClassicActivity.this, "配对失败，请在重启手机或者手动手机设置里面配对!", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                            break;
                                        }
                                    } catch (Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                saveProgressDialog.dismiss();
                                                Toast.makeText(DeviceListClassicActivity.this, "配对失败，请在重启手机或者手动手机设置里面配对!", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                        break;
                                    }
                                }

                                // Runs after every exit from the loop, success or failure, so the
                                // pairing dialog is always closed.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveProgressDialog.dismiss();
                                    }
                                });
                            }
                        };
                        thread.start();
                    } catch (Exception e) {
                        saveProgressDialog.dismiss();
                        Toast.makeText(DeviceListClassicActivity.this, "配对失败，请在重启手机或者手动手机设置里面配对!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } else { // 手机已经配对
                    connect(device);
                }
            }
        });
        deviceListBinding.scanDevices.setAdapter(deviceScanListAdapter);

        // Seeds the one-item list with the device stored elsewhere in the app, so the header and
        // the connected-entry checks have a name to compare against.
        deviceBindingList = new ArrayList<>();
        DeviceItem item = new DeviceItem();
        item.setBluetoothName(ConstantClass.DEVICEITEM.getBluetoothName());
        deviceBindingList.add(item);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在连接"); // 设置内容
        progressDialog.setTitle("绑定设置");// 设置标题
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);// 是否允许点击对话框之外的部分取消对话框
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        deviceListBinding.defaultName.setText(deviceBindingList.get(0).getBluetoothName());

        // The same receiver is registered under three filters; onReceive tells the cases apart by
        // action.
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mReceiver,filter1);
        IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver,filter2);
        IntentFilter filter3 = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(mReceiver,filter3);

        // Taken after registration and before getPermission, which can start a scan that uses it.
        mBtAdapter=BluetoothAdapter.getDefaultAdapter();
        getPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A single unregister removes all three filter registrations of mReceiver.
        unregisterReceiver(mReceiver);
    }

    /**
     * Start-up path: it only scans when location is on and the permissions are already granted,
     * and never prompts. On SDK levels below 23 neither branch matches, so nothing starts until
     * the scan button is pressed.
     */
    private void getPermission(){
        // 判断定位是否开启
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!providerEnabled) {
            Toast.makeText(DeviceListClassicActivity.this, "请打开定位服务!", Toast.LENGTH_SHORT).show();
        }else{
            // checkSelfPermission returns 0 when granted and -1 when denied, so the sum is 0 only
            // if all are granted; with two checks, one denied gives -1.
            int result = 0;
            if (Build.VERSION.SDK_INT >= 31) {
                result += checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
                result += checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
                if (result == 0) {
                    BleOpearate();
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                result += checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                result += checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                result += checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
                if (result == 0) {
                    BleOpearate();
                }
            }
        }
    }

    /**
     * Scan-button path: unlike getPermission, it opens location settings when location is off,
     * asks for missing permissions, and scans directly on SDK levels below 23.
     */
    private void sanclick() {
        //判断定位是否开启
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!providerEnabled) {
            Toast.makeText(DeviceListClassicActivity.this, "请打开定位服务!", Toast.LENGTH_SHORT).show();
            //跳到手机设置定位服务页面进行开启
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }else{

            int result = 0;
            if (Build.VERSION.SDK_INT >= 31) {
                result += checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
                result += checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
                if(result==0){
                    BleOpearate();
                }else{
                    // A scan starts only after the grant callback; if permission is denied, a
                    // toast is shown and no scan runs.
                    new PermissionLauncher().with(this)
                            .granted(() -> BleOpearate())
                            .denied(list -> {
                                Toast.makeText(this, "附近设备权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                            })
                            .request(new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                                            Manifest.permission.BLUETOOTH_SCAN
                                    },
                                    new String[]{"附近设备"},
                                    new String[]{"用于搜索打印机,连接打印机场景使用"});
                }

            } else if (Build.VERSION.SDK_INT >= 23) {
                result += checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                result += checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                result += checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
                if (result == 0) {
                    BleOpearate();
                }else{
                    new PermissionLauncher().with(this)
                            .granted(() -> BleOpearate())
                            .denied(list -> {
                                Toast.makeText(this, "位置信息权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                            })
                            .request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                                    },
                                    new String[]{"位置信息"},
                                    new String[]{"用于搜索打印机,连接打印机场景使用"});
                }
            }else{
                BleOpearate();
            }
        }
    }

    private void BleOpearate(){
        scanBle();
    }

    /**
     * If Bluetooth is off it only asks the system to enable it with request code 1; otherwise it
     * rebuilds the list from bonded devices and then starts discovery.
     */
    private void scanBle(){
        if(!mBtAdapter.isEnabled())
        {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }else {
            if(mBtAdapter.isDiscovering()){
                // A running discovery is cancelled and given 200 ms before the list is cleared and
                // discovery restarts; this sleep blocks the calling thread.
                mBtAdapter.cancelDiscovery();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Cleared before repopulating, so results from any earlier scan disappear.
            deivceScanList.clear();
            //搜索已配对的设备
            Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                if (device.getName() != null && (device.getName().toLowerCase().contains("ep")||device.getName().toLowerCase().contains("znp")||device.getName().toLowerCase().contains("58b"))) {
                    if (Build.VERSION.SDK_INT >= 18) {
                        // Only bonded devices of type 1 are listed here, while discovery also
                        // accepts type 3.
                        if (device.getType()==1) {//老的sdk版本不用处理
                            DeviceItem item = new DeviceItem();
                            item.setBluetoothName(device.getName());
                            item.setBluetoothMacAddress(device.getAddress());
                            item.setBluetoothDevice(device);
                            deivceScanList.add(item);
                        }
                    }
                }
            }
            String deviceName = deviceBindingList.get(0).getBluetoothName();
            // Marks at most one entry, the first whose name matches the stored device, and only
            // when the system also reports it connected.
            if (ConstantClass.bluetoohOperate.socketIsCollect()) {
                for (int i = 0; i < deivceScanList.size(); i++) {
                    if (deivceScanList.get(i).getBluetoothName().equalsIgnoreCase(deviceName)) {
                        if (isConnectClassicBT(deivceScanList.get(i).getBluetoothDevice())) {
                            deivceScanList.get(i).setConnect(true);
                        }
                        break;
                    }
                }
            }
            deviceScanListAdapter.notifyDataSetChanged();
            deviceListBinding.scanCount.setText("已发现" + deivceScanList.size() + "个打印机，请选择");
            // Discovery results arrive later through mReceiver's ACTION_FOUND branch and are
            // appended to the entries added above.
            mBtAdapter.startDiscovery();
            Toast.makeText(this, "正在搜索打印机，请稍后...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, since both buttons wired in onCreate share this handler.
        int i = v.getId();
        if (i == R.id.btBack) {
            // Discovery is stopped before leaving so it does not keep running after the screen
            // closes.
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
            finish();
        } else if (i == R.id.button_start_scan) {
            sanclick();
        } else if (i == R.id.button_stop_scan) {
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
        }
    }
}
