/*
 * A Bluetooth printer pairing screen. It scans for nearby BLE devices, lists the named ones,
 * connects to the one the user taps, saves it, and shows it as the bound printer. On start-up the
 * screen checks that the GPS provider is on, then checks version-specific permissions, then starts
 * the scan. A scan needs Bluetooth to be on; if it is off, the screen asks the system to enable it
 * and restarts the scan from onActivityResult. A successful connection updates the static
 * ConstantClass.DEVICEITEM, which other code shares, and replaces the one entry in the binding
 * list.
 */
package com.dalbetix.jiayinprint.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.melritor.app.okpermission.PermissionLauncher;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FastBleHandle;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.Interface.ConnectCallback;
import com.dalbetix.jiayinprint.UtilTools.Interface.MyBleScanCallback;
import com.dalbetix.jiayinprint.adapter.DeviceListAdapter;
import com.dalbetix.jiayinprint.databinding.DeviceListBinding;

import java.util.ArrayList;

public class DeviceListActivity extends AppCompatActivity implements View.OnClickListener {
    private DeviceListBinding deviceListBinding;
    private DeviceListAdapter deviceScanListAdapter;//扫描设备适配器
    private DeviceListAdapter deviceBindingListAdapter;//绑定设备适配器
    /**
     * Rebuilt on every scan. List positions index this list directly in handBleClickOpe, so it
     * must stay in step with what the scan adapter shows.
     */
    private ArrayList<DeviceItem> deivceScanList;//扫描到的附近设备列表
    /**
     * Only onCreate and onSuccessConnect change this list. Each adds one item, and
     * onSuccessConnect clears the list first, so it holds exactly one entry.
     */
    private ArrayList<DeviceItem> deviceBindingList;//添加进去的绑定设备列表
    /**
     * Shown when a connection starts and dismissed on failure or success.
     */
    private ProgressDialog progressDialog;//绑定设备等待提示
    /**
     * Shown when a scan starts and dismissed when the scan finishes or the stop button is pressed.
     */
    private ProgressDialog progressDialogScan;//扫描设备等待提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceListBinding = DeviceListBinding.inflate(this.getLayoutInflater());
        setContentView(deviceListBinding.getRoot());

        deviceListBinding.buttonStartScan.setOnClickListener(this);//添加开始扫描点击事件
        deviceListBinding.buttonStopScan.setOnClickListener(this);//添加停止扫描点击事件
        deviceListBinding.btBack.setOnClickListener(this::onClick);//添加返回按钮

        deivceScanList = new ArrayList<>();//扫描到的未绑定列表
        // Taps on the scan list reach handBleClickOpe by two routes: this adapter callback and the
        // item click listener set further down.
        deviceScanListAdapter = new DeviceListAdapter(this, deivceScanList, this::handBleClickOpe);
        deviceListBinding.scanDevices.setAdapter(deviceScanListAdapter);//扫描列表适配器

        deviceBindingList = new ArrayList<>();//绑定列表
        // The binding list starts with the name currently held in the shared DEVICEITEM. Only the
        // name is copied, not the MAC or the BleDevice.
        DeviceItem deviceItem = new DeviceItem();//创建打印机对象
        deviceItem.setBluetoothName(ConstantClass.DEVICEITEM.getBluetoothName());//设置打印机名称到打印机对象
        deviceBindingList.add(deviceItem);//将设备加入列表中

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("正在连接");//显示内容
        progressDialog.setTitle("绑定设置");//显示标题
        progressDialog.setCancelable(true);// 设置是否能取消,取消关闭dialog
        progressDialog.setCanceledOnTouchOutside(true);// 设置点击屏幕其他位置是否关闭dialog
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 对话框样式：圆形样式

        progressDialogScan=new ProgressDialog(this);
        progressDialogScan.setMessage("正在扫描");//显示内容
        progressDialogScan.setTitle("扫描设备");//显示标题
        progressDialogScan.setCancelable(true);// 设置是否能取消,取消关闭dialog
        progressDialogScan.setCanceledOnTouchOutside(true);// 设置点击屏幕其他位置是否关闭dialog
        progressDialogScan.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 对话框样式：圆形样式

        // The empty callback means a click on the bound entry, when passed through this adapter,
        // does nothing.
        deviceBindingListAdapter = new DeviceListAdapter(this, deviceBindingList, position -> { });
        deviceListBinding.bindingDevices.setAdapter(deviceBindingListAdapter);//设置适配器到绑定列表
        deviceListBinding.scanDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                handBleClickOpe(position);
            }
        });

        //判断gps是否开启
        LocationManager locationManager=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // If GPS is off, only the location settings screen opens and no scan starts. onCreate does
        // not run again on return, so the user must press start scan to reach getPermission.
        if (! locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "请打开定位服务!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);//请求启动定位服务
        }else {
            getPermission();
        }

    }

    /**
     * Connects to the scan entry at the given position. The previous connection is dropped first,
     * so at most one printer stays connected through this screen.
     */
    private void handBleClickOpe(int position){
        //选择绑定设备第一步，先切断处于链接状态下的设备
        FastBleHandle.getInstence().disconnect(ConstantClass.DEVICEITEM.getBleDevice());
        // The position must be a valid index into deivceScanList, which a new scan clears.
        DeviceItem clickedDeviceItem = deivceScanList.get(position);//点击的目标打印机对象
        String macName = clickedDeviceItem.getBluetoothMacAddress();//找到对应的mac地址
        FastBleHandle.getInstence().ConnectBle(macName, new ConnectCallback() {
            @Override
            public void onStartConnect() {
                progressDialog.show();//链接前显示等待链接提示
            }

            @Override
            public void onFailedConnect(BleException exception) {
                // On failure, the shared DEVICEITEM and the binding list keep their old values.
                progressDialog.dismiss();//链接失败隐藏等待提示
                Log.i("onFailedConnect", exception.getDescription());//输出异常信息
                Toast.makeText(DeviceListActivity.this, exception.getDescription(), Toast.LENGTH_SHORT).show();
            }

            // Left empty, so a later disconnect does not change this screen's lists or dialogs.
            @Override
            public void onDisConnect(boolean isActiveDisConnected, BleDevice device) {
            }

            @Override
            public void onSuccessConnect(BleDevice result) {
                progressDialog.dismiss();//连接成功隐藏等待提示
                // The clicked entry was taken before connecting, so later changes to the scan
                // list do not affect which device is saved.
                FileHandle.saveBindDeviceNameToXml(clickedDeviceItem);//保存成功绑定的设备记录，下次启动软件会自动连接
                // The shared item takes its MAC and name from the connected result. The binding
                // list below shows the name as it appeared in the scan entry.
                ConstantClass.DEVICEITEM.setBluetoothMacAddress(result.getMac());
                ConstantClass.DEVICEITEM.setBluetoothName(result.getName());
                // Clearing before adding keeps the bound list at one entry.
                deviceBindingList.clear();
                DeviceItem temp=new DeviceItem();
                temp.setBluetoothName(clickedDeviceItem.getBluetoothName());
                deviceBindingList.add(temp);
                deviceBindingListAdapter.notifyDataSetChanged();
                Toast.makeText(DeviceListActivity.this, result.getName() + "连接成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getPermission(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only
            // when both are granted. For example, if BLUETOOTH_SCAN alone is denied, 0 + 0 + -1 =
            // -1, and the request branch runs.
            int b = 0 + checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) + checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
            if (b == 0) {
//              权限允许，可以执行蓝牙连接，否则无法连接或遇到闪退
                BleOpearate();
            } else {
//              执行权限请求
                PermissionLauncher launcher = new PermissionLauncher();
                // On Android 12 and later, scanning and connecting need the two runtime Bluetooth
                // permissions. The launcher calls BleOpearate if they are granted and shows a
                // toast if they are denied.
                launcher.with(this)
//                      授权成功
                        .granted(() -> BleOpearate())
//                      授权失败
                        .denied(permissionResult -> {
                            Toast.makeText(this, "扫描附近设备权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                        }).request(
//                              权限列表
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.BLUETOOTH_SCAN},
//                              权限名数组
                                new String[]{"扫描附近设备"},
//                              权限申请理由
                                new String[]{"用于搜索打印机,连接打印机场景使用"});
            }
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Uses the same summing check as above, this time over three location permissions. All
            // three must return 0 for the scan to start directly.
            int b = 0 + checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) + checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)+ checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
            if (b == 0) {
//              权限允许，可以执行蓝牙连接，否则无法连接或遇到闪退
                BleOpearate();
            } else {
//              执行权限请求
                PermissionLauncher launcher = new PermissionLauncher();
                // Below Android 6 there are no runtime permissions, so the final else branch scans
                // without asking.
                launcher.with(this)
//                      授权成功
                        .granted(() -> BleOpearate())
//                      授权失败
                        .denied(permissionResult -> {
                            Toast.makeText(this, "位置信息权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                        }).request(
//                              权限列表
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS},
//                              权限名数组
                                new String[]{"位置信息"},
//                              权限申请理由
                                new String[]{"用于搜索打印机,连接打印机场景使用"});
            }
        }else{
//              权限允许，可以执行蓝牙连接，否则无法连接或遇到闪退
            BleOpearate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 1 here. Only the first result is read, and the scan proceeds when
        // it equals 0, meaning granted.
        if (requestCode == 1) {
            if (grantResults[0] == 0) {
//              权限允许，可以执行蓝牙连接，否则无法连接或遇到闪退
                BleOpearate();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the Bluetooth enable request sent in scanBle. RESULT_OK means the
        // user turned Bluetooth on, so the scan is started again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            scanBle();
        }
    }

    /**
     * Every permission path converges here, and this method simply starts the scan.
     */
    private void BleOpearate() {
        scanBle();
    }

    private void scanBle() {
        // If Bluetooth is off, enabling is requested and the scan starts once it is turned on.
        if (!BleManager.getInstance().isBlueEnable()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
            return;
        }
        // Clearing the list and resetting the count to 0 before scanning removes stale entries, so
        // list positions restart from zero for the new results.
        deivceScanList.clear();
        deviceListBinding.scanCount.setText("已发现" + deivceScanList.size() + "个打印机，请选择");
        deviceScanListAdapter.notifyDataSetChanged();
        FastBleHandle.getInstence().ScanBle(new MyBleScanCallback() {
            @Override
            public void onStart() {
                progressDialogScan.show();
            }

            @Override
            public void onScanFinished() {
                progressDialogScan.dismiss();
            }

            @Override
            public void onScanning(BleDevice result) {
                // Results without an advertised name are skipped. Each named result is appended as
                // a new entry with its name and MAC.
                if (result.getName() != null) {//筛选打印机
                    DeviceItem deviceItem = new DeviceItem();
                    deviceItem.setBluetoothName(result.getName());
                    deviceItem.setBluetoothMacAddress(result.getMac());
                    deivceScanList.add(deviceItem);
                    deviceScanListAdapter.notifyDataSetChanged();
                    // The count follows the list size. After three named results, the label reads
                    // 已发现3个打印机，请选择.
                    deviceListBinding.scanCount.setText("已发现" + deivceScanList.size() + "个打印机，请选择");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view. Ids other than the three buttons are ignored.
        switch (view.getId()) {
            case R.id.button_start_scan://点击开始扫描
            {
                getPermission();
            }
            break;
            case R.id.button_stop_scan://停止扫描
            {
                // Stopping hides the scan dialog and cancels the scan but keeps the devices
                // already found, so they can still be tapped.
                progressDialogScan.dismiss();
                FastBleHandle.getInstence().cancleBleScan();
            }
            break;
            case R.id.btBack://返回上一页
            {
                // The scan is cancelled before the screen closes, so no scan keeps running after
                // the user leaves.
                FastBleHandle.getInstence().cancleBleScan();
                finish();//退出此界面
            }
            break;
            default:
                break;
        }
    }
}
