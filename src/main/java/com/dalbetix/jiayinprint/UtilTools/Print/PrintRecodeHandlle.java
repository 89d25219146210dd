/*
 * Prints one saved print record over classic Bluetooth. print checks the runtime permissions for
 * the running Android version, then printhand reuses or reconnects the bound printer stored in
 * ConstantClass.DEVICEITEM. Without one, it asks the user to power on a printer and lets
 * DefaultDeviceSetUtil find it. After connecting, printInfoClassic asks for a copy count and
 * printerNoExcle sends the record's image that many times on a worker thread, updating a progress
 * dialog. The cancel flag and NotifyReturn are shared between the UI thread and that worker
 * thread.
 */
package com.dalbetix.jiayinprint.UtilTools.Print;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melritor.app.okpermission.PermissionLauncher;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.DataItem.PrintRecodeItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.DefaultDeviceSetUtil;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.activity.DeviceListClassicActivity;

import java.lang.reflect.Method;

public class PrintRecodeHandlle {
    private FragmentActivity activity;
    /**
     * Set by the progress dialog's cancel button and read by the worker loop; nothing resets it,
     * so once set it stops every later run of this instance.
     */
    private boolean isCanclePrint;
    /**
     * Printer acknowledgement state: the worker sets it to 0 before each send and waits until a
     * read from bluetoohOperate returns 1.
     */
    private int NotifyReturn;
    /**
     * Supplies imageSrc, which is read relative to ConstantClass.ROOT_PATH, and printDirect.
     */
    private PrintRecodeItem printRecodeItem;

    public PrintRecodeHandlle(PrintRecodeItem printRecodeItem,FragmentActivity activity) {
        this.activity=activity;
        this.isCanclePrint=false;
        this.NotifyReturn=0;
        this.printRecodeItem=printRecodeItem;
    }


    public void print()
    {
        // Android 12 and later need the nearby-device permissions BLUETOOTH_CONNECT and
        // BLUETOOTH_SCAN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) //12.0系统
        {
            int hasBLUETOOTH_CONNECT = activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
            int hasBLUETOOTH_SCAN = activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
            int sum = 0;
            sum += hasBLUETOOTH_CONNECT;
            sum += hasBLUETOOTH_SCAN;
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // are granted; one denial gives -1 and triggers the request.
            if (sum != PackageManager.PERMISSION_GRANTED)
            {
                PermissionLauncher pl = new PermissionLauncher();
                // On grant the flow continues into printhand; on denial it only shows a toast, and
                // the user has to start printing again.
                pl.with(activity).granted(
                        () -> {
                            printhand();
                        }
                ).denied(
                        list -> {
                            Toast.makeText(activity, "附近设备权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                        }
                ).request(
                        new String[]{
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN
                        },
                        new String[]{"扫描附近设备"},
                        new String[]{"用于搜索打印机,连接打印机场景使用"}
                );
            } else {
                printhand();
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) //6.0才用动态权限
        {
            // On Android 6 to 11 the three location permissions are requested instead, and the
            // same sum check applies to all three.
            int location1 = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int location2 = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int location3 = activity.checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
            int sum = 0;
            sum += location1;
            sum += location2;
            sum += location3;
            if (sum != PackageManager.PERMISSION_GRANTED) //6.0才用动态权限
            {
                PermissionLauncher pl = new PermissionLauncher();
                pl.with(activity).granted(
                        () -> {
                            printhand();
                        }
                ).denied(
                        list -> {
                            Toast.makeText(activity, "位置信息权限已禁止，请打开权限!", Toast.LENGTH_LONG).show();
                        }
                ).request(
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                        },
                        new String[]{"位置信息"},
                        new String[]{"用于搜索打印机,连接打印机场景使用"}
                );
            } else {
                printhand();
            }
        } else {
            // Below Android 6 permissions are granted at install time, so printing starts
            // directly.
            printhand();
        }
    }

    public void printhand()
    {
        boolean flag;

        //0.判断当前是否有绑定的设备
        if(ConstantClass.DEVICEITEM.getBluetoothMacAddress()!=null&&!ConstantClass.DEVICEITEM.getBluetoothMacAddress().equals("")&&!ConstantClass.DEVICEITEM.getBluetoothMacAddress().equals("空"))
        {
            //1.如果已有默认绑定的就直接连接已绑定的蓝牙
            flag=false;
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // 得到BluetoothDevice对象，也就是说得到蓝牙设备
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(ConstantClass.DEVICEITEM.getBluetoothMacAddress());
            // The stored printer is reused only if the shared socket reports connected and the
            // device itself reports connected; otherwise it is reconnected.
            if(ConstantClass.bluetoohOperate.socketIsCollect())
            {
                if(isConnectClassicBT(device))
                {
                    flag=true;
                }
                else
                    flag=false;
            }
            else
                flag=false;
            if(flag)
            {
                printInfoClassic();
            }
            else
            {
                connect(device);
            }
        }
        else
        {
            // With no bound printer, scanning requires the GPS provider to be on; otherwise the
            // location settings screen opens and the user must start printing again.
            LocationManager manager = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
            if(!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                Toast.makeText(activity, "请打开定位服务!",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                return;
            }
            //2.如果没有已绑定的蓝牙，就自己搜索并连接
            new AlertDialog.Builder(activity).setTitle("选择框").setMessage("请长按打印机开机键，打开打印机").setPositiveButton("下一步", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    DefaultDeviceSetUtil defaultDeviceSetUtil=new DefaultDeviceSetUtil(activity, new DefaultDeviceSetUtil.DefaultDeviceSetInterface() {
                        @Override
                        public void isSetSucess(boolean flag, BluetoothDevice device) {
                            // A found device is connected right away; a failed search sends the
                            // user to the device list screen to choose a printer by hand.
                            if(flag&&device!=null)
                            {
                                connect(device);
                            }
                            else
                            {
                                //设置失败，就跳转到设备列表页面去手动设置
                                Intent intent = new Intent(activity, DeviceListClassicActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                    });
                    defaultDeviceSetUtil.startScan();
                    defaultDeviceSetUtil.resetDefaultDevice();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    /**
     * 判断蓝牙设备是否已连接
     * @param device
     * @return
     */
    private boolean isConnectClassicBT(BluetoothDevice device)
    {
        // BluetoothDevice.isConnected is called through reflection; any failure to find or invoke
        // it is treated as not connected.
        boolean temp = false;
        try {
            //判断device 是否有连接是使用的方法是isConnected
            Method method = device.getClass().getDeclaredMethod("isConnected");
            temp = (boolean) method.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }
        if(temp)
        {
            return true;
        }
        else
        {
            return  false;
        }
    }

    /**
     * 如果没有已配对的蓝牙，就开始连接
     */
    private void connect(BluetoothDevice device)
    {
        //连接中添加一个圈圈
        final ProgressDialog progressDialogconnect = new ProgressDialog(activity);// 转圈
        progressDialogconnect.setMessage("正在连接设备，请打开打印机");
        progressDialogconnect.setTitle("连接设备");
        // The spinner cannot be cancelled by the user; only the worker thread below closes it.
        progressDialogconnect.setCancelable(false);
        progressDialogconnect.setCanceledOnTouchOutside(false);
        progressDialogconnect.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogconnect.show();
        ConstantClass.bluetoohOperate.connect(device);
        // The worker polls isConnected every 100 ms and gives up after 50 polls, about 5 seconds.
        new Thread()
        {
            @Override
            public void run() {
                super.run();
                int outTime = 0;
                while (!ConstantClass.bluetoohOperate.isConnected()) {
                    try{
                        Thread.sleep(100);
                    }catch (Exception ex){}
                    outTime++;
                    if (outTime >= 50) break;
                }
                // Dialog and toast work is posted back to the UI thread because this code runs on
                // the worker thread.
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        progressDialogconnect.dismiss();
                        // The state is checked again because the poll loop also ends on timeout.
                        if(ConstantClass.bluetoohOperate.isConnected())
                        {
                            //将设备保存为默认设备
                            DeviceItem item=new DeviceItem();
                            item.setBluetoothName(device.getName());
                            item.setBluetoothMacAddress(device.getAddress());
                            // The printer is saved and copied into DEVICEITEM so the next
                            // printhand call takes the direct-connect path.
                            FileHandle.saveBindDeviceNameToXml(item);
                            ConstantClass.DEVICEITEM.setBluetoothMacAddress(device.getAddress());
                            ConstantClass.DEVICEITEM.setBluetoothName(device.getName());
                            printInfoClassic();
                        }
                        else
                        {
                            Toast.makeText(activity,device.getName()+"连接失败，请确认是否蓝牙配对",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    //打印机蓝牙经典的时候，输入打印语句
    private void printInfoClassic()
    {
        // Shows a dialog with a copy-count field; only the OK button goes on to printerNoExcle.
        LayoutInflater factory = LayoutInflater.from(activity);
        final View mView = factory.inflate(R.layout.dialog_printinfo, null);
        final EditText printNumberEditText=(EditText)mView.findViewById(R.id.printNumberEditText);
        AlertDialog.Builder dialog =new AlertDialog.Builder(activity);
        dialog.setTitle("打印");
        dialog.setView(mView);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                printerNoExcle(printNumberEditText);
            }
        });
        dialog.show();
    }

    //打印机没有条码时的打印语句
    private void printerNoExcle(EditText printNumberEditText)
    {
        // An empty count only shows a toast. A non-numeric count makes parseInt throw before the
        // dialog is shown, and the outer catch reports it.
        if(!printNumberEditText.getText().toString().equals(""))
        {
            ProgressDialog mProgress = new ProgressDialog(activity);
            try
            {
                //打印份数
                int number=Integer.parseInt(printNumberEditText.getText().toString());
                //构建一个打印进度条
                mProgress.setTitle("打印进度");
                mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // A count of 0 or below gives a loop that never runs, so the dialog is dismissed
                // at once.
                mProgress.setMax(number);
                mProgress.setCancelable(false);
                mProgress.setCanceledOnTouchOutside(false);
                // The button only sets the flag; the worker checks it before each copy and inside
                // both wait loops.
                mProgress.setButton2("取消打印", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        isCanclePrint=true;
                    }
                });
                mProgress.show();
                //提交打印
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            //0.获得图片
                            Bitmap bitmap= PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH+printRecodeItem.imageSrc);
                            // The bitmap is loaded once before the loop and reused for every copy.
                            for(int i=0;i<number;i++)
                            {
                                if(isCanclePrint)
                                {
                                    break;
                                }
                                PrintUnit printUnit=new PrintUnit();
                                int printDirection=0;
                                try
                                {
                                    // A missing or non-numeric printDirect falls back to direction
                                    // 0.
                                    printDirection=Integer.parseInt(printRecodeItem.printDirect);
                                }
                                catch (Exception ex){}
                                byte[] data=printUnit.getSendData(bitmap,printDirection);
                                // Printers whose name contains 58b in any letter case get a fixed
                                // pause after each copy; all others, including a null name, wait
                                // for the printer's acknowledgement.
                                if(ConstantClass.DEVICEITEM.getBluetoothName()==null||!ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("58b"))//只要设备名不包含58b就执行下面逻辑
                                {
                                    //收到打印成功返回
                                    NotifyReturn=0;
                                    ConstantClass.bluetoohOperate.SendData(data);
                                    // Polls every 500 ms until getPrintstate returns 1 or printing
                                    // is cancelled, and clears the shared state after each read so
                                    // one acknowledgement is not counted for the next copy.
                                    // Because NotifyReturn starts at 0, at least one read happens
                                    // per copy.
                                    while(true)
                                    {
                                        if(NotifyReturn==1)
                                        {
                                            break;
                                        }
                                        else
                                        {
                                            //获取后将状态恢复原始，防止循环使用状态错误情况
                                            try
                                            {
                                                NotifyReturn=ConstantClass.bluetoohOperate.getPrintstate();
                                                ConstantClass.bluetoohOperate.setPrintstate(0);
                                                Thread.sleep(500);
                                            }
                                            catch (InterruptedException e)
                                            {
                                                e.printStackTrace();
                                            }
                                            if(isCanclePrint)
                                            {
                                                break;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    //稍微加一下延时
                                    ConstantClass.bluetoohOperate.SendData(data);
                                    int delay=0;
                                    // Sleeps 100 ms until delay exceeds 2, which is three sleeps
                                    // or about 300 ms per copy, or until printing is cancelled.
                                    while (true)
                                    {
                                        try
                                        {
                                            Thread.sleep(100);
                                            delay++;
                                        }
                                        catch (InterruptedException e)
                                        {
                                            e.printStackTrace();
                                        }
                                        if(delay>2||isCanclePrint)
                                        {
                                            break;
                                        }
                                    }
                                }
                                //打印成功
                                mProgress.setProgress(i+1);
                            }
                        }
                        catch (Exception ex)
                        {
                            //提示出错信息
                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run() {
                                    // Errors from loading the image or sending data end the
                                    // remaining copies and are shown as a toast.
                                    Toast.makeText(activity,ex.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Reached on completion, cancellation or error, so the progress dialog
                        // always closes.
                        mProgress.dismiss();
                    }
                }).start();
            }
            catch (Exception e)
            {
                // Catches setup failures such as a non-numeric copy count; the message is shown
                // and the unshown dialog is dismissed.
                e.printStackTrace();
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        Toast.makeText(activity,e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
                mProgress.dismiss();
            }
        }
        else
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The copy count must not be empty; nothing is sent.
                    Toast.makeText(activity,"份数不能为空",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
