/*
 * Runs a Bluetooth label print job for one template: it obtains the runtime permissions the
 * Android version needs, makes sure a default printer is bound and connected, shows a dialog for
 * copies and Excel rows, then sends each rendered label from a worker thread. print() leads to
 * printhand, which binds, connects or goes straight to printInfoClassic; that dialog hands off to
 * printerNoExcle, printerSelectExcle or printerNoSelectExcle. The loops share the isCanclePrint
 * and NotifyReturn fields and the device, Bluetooth operator and page selection held in
 * ConstantClass. Runs that advanced incrementing text or changed page settings save the redrawn
 * template and report its image path.
 */
package com.dalbetix.jiayinprint.UtilTools.Print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melritor.app.okpermission.PermissionLauncher;
import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.DataItem.PrintRecodeItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.DefaultDeviceSetUtil;
import com.dalbetix.jiayinprint.UtilTools.ExecleHandle;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.GoodInfoToControlHandle;
import com.dalbetix.jiayinprint.UtilTools.HomePrintOpearate;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.activity.DeviceListClassicActivity;
import com.dalbetix.jiayinprint.activity.FileMutiSelectActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 打印代码
 */

public class PrintHandlle {

    /**
     * Template being printed. The print dialog writes the multipage mode, start row, row count and
     * page selection straight into this object, and the worker threads read it while rendering, so
     * it also carries what gets saved after a run.
     */
    private TemplatePrintPropertyItem templatePrintPropertyItem;

    /**
     * Host screen used for every dialog, toast, permission check and activity start, and for
     * runOnUiThread when the worker threads need to report back.
     */
    private FragmentActivity activity;
    /**
     * Cancel flag set by the "取消打印" button of whichever progress dialog is showing. Each worker
     * loop checks it before every copy and every label and inside both kinds of wait. Only the
     * constructor sets it to false.
     */
    private boolean isCanclePrint;
    /**
     * Last print state read from the Bluetooth operator during the handshake wait. Each label
     * resets it to 0 before sending, and the wait for that label ends when it reads 1 or when the
     * run is cancelled.
     */
    private int NotifyReturn;

    /**
     * Receives the saved image path after a run that saved the template; only setSvePath is called
     * here, and every call is guarded against null.
     */
    private PrintSucessInterface printSucessInterface;

    /**
     * Only stores its arguments and starts with no cancel and a state of 0; no Bluetooth or UI
     * work happens until print() is called.
     */
    public PrintHandlle(TemplatePrintPropertyItem templatePrintPropertyItem, FragmentActivity activity, PrintSucessInterface printSucessInterface) {
        this.activity = activity;
        this.isCanclePrint = false;
        this.NotifyReturn = 0;
        this.printSucessInterface = printSucessInterface;
        this.templatePrintPropertyItem = templatePrintPropertyItem;
    }


    /**
     * Chooses how to reach the print dialog. A null, empty or placeholder MAC address means no
     * default printer is bound, so a new one is bound by scanning; otherwise the bound device is
     * either already connected and the dialog opens at once, or connect is called first.
     */
    private void printhand() {
        //1.判断打印机是否确认默认设备
        if ((ConstantClass.DEVICEITEM.getBluetoothMacAddress() == null || ConstantClass.DEVICEITEM.getBluetoothMacAddress().equals("") || ConstantClass.DEVICEITEM.getBluetoothMacAddress().equals("空"))) {
            // Scanning for a new printer needs the GPS provider enabled. If it is off, the user is
            // sent to location settings and the method returns without scanning, so print() has to
            // be called again afterwards.
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(activity, "请打开定位服务!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                return ;
            }
            //未确定默认操作
            new AlertDialog.Builder(activity).setTitle("选择框").setMessage("请长按打印机开机键，打开打印机")
                    .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //确认绑定设备
                            DefaultDeviceSetUtil defaultDeviceSetUtil = new DefaultDeviceSetUtil(activity, new DefaultDeviceSetUtil.DefaultDeviceSetInterface() {
                                @Override
                                public void isSetSucess(boolean isSetSucess, BluetoothDevice bluetoothDeviceNew) {
                                    // A successful bind with a non-null device goes straight to
                                    // connect; any other outcome opens the classic device list
                                    // screen for choosing an unpaired printer, and this handler
                                    // does nothing further.
                                    if (isSetSucess && bluetoothDeviceNew != null) {
                                        connect(bluetoothDeviceNew); // 连接蓝牙
                                    } else {
                                        //切换为传统未配对设备连接(蓝牙打印机)
                                        Intent intent = new Intent(activity, DeviceListClassicActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                            // The outcome of the scan and reset arrives later in the isSetSucess
                            // callback above, not from these calls.
                            defaultDeviceSetUtil.startScan();
                            defaultDeviceSetUtil.resetDefaultDevice();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        } else {
            //2.判断默认设备是否已连接
            BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ConstantClass.DEVICEITEM.getBluetoothMacAddress());
            // Both checks must pass: the shared socket must report connected and the hidden
            // isConnected call on the device must return true. If either fails, connect runs
            // again, which shows a spinner before the dialog appears.
            if (ConstantClass.bluetoohOperate.socketIsCollect() && isConnectClassicBT(bluetoothDevice)) {
                //已连接,可以直接进入控制打印界面
                printInfoClassic();
            } else {
                // connect opens the print dialog itself once the link is up, so nothing more is
                // done here.
                connect(bluetoothDevice);
            }
        }
    }

    /**
     * 启动当前设备打印
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public void print() {
        // From Android 12 (S) the Bluetooth connect and scan permissions are granted at runtime.
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only when
        // both are granted; one denied gives 0 + -1 = -1 and starts the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) + activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != 0) {
                // After the request, printhand runs only if the launcher reports the permissions
                // granted; a denial only shows a toast and nothing is printed.
                new PermissionLauncher().with(activity).granted(() -> printhand())
                        .denied(strings -> Toast.makeText(activity, "附近设备权限已禁止，请打开权限!", Toast.LENGTH_LONG).show())
                        .request(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"},
                                new String[]{"扫描附近设备"},
                                new String[]{"用于搜索打印机,连接打印机场景使用"});
            } else {
                // Both permissions are already granted, so the request is skipped.
                printhand();
            }

        } else {
            // Between Android 6 (M) and 12 the location permissions cover Bluetooth scanning. The
            // same sum test is used over three permissions, so any single denial gives a negative
            // sum and starts the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) + activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) + activity.checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS) != 0) {
                    new PermissionLauncher().with(activity).granted(() -> printhand())
                            .denied(strings -> Toast.makeText(activity, "位置信息权限已禁止，请打开权限!", Toast.LENGTH_LONG).show())
                            .request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"},
                                    new String[]{"位置信息"},
                                    new String[]{"用于搜索打印机,连接打印机场景使用"});
                } else {
                    printhand();
                }
            } else {
                // Below Android 6 permissions are granted at install time, so no runtime check is
                // made.
                printhand();
            }
        }
    }


    /**
     * 判断蓝牙是否连接
     *
     * @param device
     * @return
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    private boolean isConnectClassicBT(BluetoothDevice device) {
        // Calls the hidden BluetoothDevice.isConnected() through reflection. Any exception, such
        // as the method being absent or the call failing, makes the method return false, which the
        // caller treats as not connected and so connects again.
        Method isConnectedMethod = null;
        boolean isConnected;
        try {
            isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);

            isConnected = (boolean) isConnectedMethod.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //连接
        if (isConnected) {
            return true;
        }
        return false;
    }

    /**
     * 连接设备
     *
     * @param device
     */
    private void connect(BluetoothDevice device) {
        // Shows a spinner that the user cannot dismiss, asks the shared operator to connect, then
        // waits on a background thread so the UI thread is never blocked. The spinner closes only
        // in the UI callback at the end of that thread.
        final ProgressDialog progressDialogconnect = new ProgressDialog(activity);
        progressDialogconnect.setMessage("正在连接设备，请打开打印机");
        progressDialogconnect.setTitle("连接设备");
        progressDialogconnect.setCancelable(false);
        progressDialogconnect.setCanceledOnTouchOutside(false);
        progressDialogconnect.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogconnect.show();
        //连接设备
        ConstantClass.bluetoohOperate.connect(device); // 连接设备


        // Polls the operator's connection state every 100 ms. The loop leaves early as soon as the
        // link is up, or after the retry limit below.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 等待连接完成
                int i = 0;
                while (!ConstantClass.bluetoohOperate.isConnected()) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    i++;
                    // i counts polls, so the loop gives up after 50 polls of 100 ms, about 5
                    // seconds, whether or not the link came up.
                    if (i >= 50) {
                        break;
                    }
                }
                // Dialogs, toasts and the print dialog must be touched on the UI thread, so the
                // result is handled there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialogconnect.dismiss();
                        // The state is read again here rather than taken from the loop, so a link
                        // that came up just after the last poll still counts. On success the
                        // device is saved as the bound printer and copied into
                        // ConstantClass.DEVICEITEM, so the next printhand takes the connected
                        // branch.
                        if (ConstantClass.bluetoohOperate.isConnected()) {
                            DeviceItem deviceItem = new DeviceItem();
                            deviceItem.setBluetoothName(device.getName());
                            deviceItem.setBluetoothMacAddress(device.getAddress());
                            FileHandle.saveBindDeviceNameToXml(deviceItem);

                            ConstantClass.DEVICEITEM.setBluetoothMacAddress(device.getAddress());
                            ConstantClass.DEVICEITEM.setBluetoothName(device.getName());
                            printInfoClassic();
                        } else {
                            // On failure only a toast is shown; the bound device and
                            // ConstantClass.DEVICEITEM are left unchanged.
                            Toast.makeText(activity, device.getName() + "连接失败，请确认是否蓝牙配对", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        }.start();
    }

    private void printInfoClassic() {
        // Inflated without a parent because the AlertDialog built below supplies the container
        // through setView.
        View core_PrintLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_printinfo, null);
        FrameLayout printerSwitchFrameLayout = core_PrintLayout.findViewById(R.id.printerSwitchFrameLayout);
        RelativeLayout selectPageRelative = core_PrintLayout.findViewById(R.id.selectPageRelative);
        LinearLayout currentPageLinear = core_PrintLayout.findViewById(R.id.currentPageLinear);
        LinearLayout printerPageLinear = core_PrintLayout.findViewById(R.id.printerPageLinear);
        Switch singlePageCheckBox = core_PrintLayout.findViewById(R.id.sw_status);
        Button btSelectPage = core_PrintLayout.findViewById(R.id.btSelectPage);
        EditText currentPageEditText = core_PrintLayout.findViewById(R.id.currentPageEditText);
        EditText printPageNumberEditText = core_PrintLayout.findViewById(R.id.printPageNumberEditText);
        // Switching on selects multipage mode: the page select button is shown and the start row
        // and row count fields are hidden, and the switch off does the reverse. The mode is
        // written into the template at once, so it stays changed even if the dialog is then
        // cancelled.
        singlePageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectPageRelative.setVisibility(View.VISIBLE);
                    currentPageLinear.setVisibility(View.GONE);
                    printerPageLinear.setVisibility(View.GONE);
                    templatePrintPropertyItem.setMultipage("1");
                } else {
                    selectPageRelative.setVisibility(View.GONE);
                    currentPageLinear.setVisibility(View.VISIBLE);
                    printerPageLinear.setVisibility(View.VISIBLE);
                    templatePrintPropertyItem.setMultipage("0");
                }
            }
        });
        // Opens the multi-select screen with the Excel path. The confirm handler below later reads
        // ConstantClass.mutiPageDetail for the rows picked there.
        btSelectPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FileMutiSelectActivity.class);
                intent.putExtra("filePath", templatePrintPropertyItem.getExcle());
                activity.startActivity(intent);
            }
        });
        EditText printerNumberEditText = core_PrintLayout.findViewById(R.id.printNumberEditText);

        // Multipage mode is on only when the stored value is exactly "1"; null or any other value
        // means single range mode.
        boolean isMuti = false;
        if (templatePrintPropertyItem.getMultipage() != null && templatePrintPropertyItem.getMultipage().equals("1")) {
            isMuti = true;
        }
        // The listener is attached before this call, so when setChecked changes the switch state
        // it also updates the visibility and the stored mode.
        singlePageCheckBox.setChecked(isMuti);

        // Without an Excel source the switch and every page control are hidden, leaving only the
        // copies field, and confirm will print the template as it is.
        if (templatePrintPropertyItem.getExcle() == null || templatePrintPropertyItem.getExcle().equalsIgnoreCase("")) {
            //无Excel文档
            printerSwitchFrameLayout.setVisibility(View.GONE);
            selectPageRelative.setVisibility(View.GONE);
            currentPageLinear.setVisibility(View.GONE);
            printerPageLinear.setVisibility(View.GONE);
        } else {
            // The shared selection is cleared each time the dialog opens, so rows picked for an
            // earlier dialog are not reused. If it is still empty at confirm, the selection saved
            // in the template is used instead.
            ConstantClass.mutiPageDetail.clear();
            if (templatePrintPropertyItem.getMultipage() != null && templatePrintPropertyItem.getMultipage().equals("1")) {
                currentPageLinear.setVisibility(View.GONE);
                printerPageLinear.setVisibility(View.GONE);
            } else {
                selectPageRelative.setVisibility(View.GONE);
                // Single range mode prefills the fields with the start row and row count saved in
                // the template from the last run.
                currentPageEditText.setText(String.valueOf(templatePrintPropertyItem.getCurrentPrinterPage()));
                printPageNumberEditText.setText(String.valueOf(templatePrintPropertyItem.getPrinterPage()));
            }
        }

        // Cancel only closes the dialog; confirm either prints directly or first loads the Excel
        // rows on a background thread.
        new AlertDialog.Builder(activity).setTitle("打印").setView(core_PrintLayout)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //判断是否有Excel文档
                        if (templatePrintPropertyItem.getExcle() == null || templatePrintPropertyItem.getExcle().equalsIgnoreCase("")) {
                            printerNoExcle(printerNumberEditText);
                        } else {
                            // This spinner covers only the Excel read and is closed on the UI
                            // thread before any print method runs.
                            final ProgressDialog progressDialog = new ProgressDialog(activity);
                            progressDialog.setMessage("获取文件数据");
                            progressDialog.setTitle("数据");
                            //设置是否可以关闭
                            progressDialog.setCancelable(false);
                            //设置是否点击屏幕可以关闭
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.show();

                            // The rows come back as lists of cell strings. Row 0 is later passed
                            // with every data row as its header, so data rows start at index 1.
                            new Thread(new Runnable() {
                                public void run() {
                                    //加载数据源
                                    ArrayList<ArrayList<String>> exclePage = ExecleHandle.readExcel(templatePrintPropertyItem.getExcle());
                                    // The sheet is read on a worker thread while the spinner is
                                    // shown. A null or empty result means the source file can no
                                    // longer be read, and nothing prints.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();

                                            if (exclePage == null || exclePage.size() == 0) {
                                                Toast.makeText(activity, "数据源文件已失效!", Toast.LENGTH_SHORT).show();
                                            } else {
                                                //判断是否多页打印
                                                if (templatePrintPropertyItem.getMultipage() != null && templatePrintPropertyItem.getMultipage().equals("1")) {
                                                    // In multipage mode, rows picked in this dialog
                                                    // session are copied into the template and mark it
                                                    // to be saved after the run. With no fresh picks,
                                                    // the template's stored selection is printed and
                                                    // isExcleSetting stays false.
                                                    boolean isExcleSetting = false;
                                                    HashMap<Integer, Integer> extraData = new HashMap<>();
                                                    if (!ConstantClass.mutiPageDetail.isEmpty()) {
                                                        //更新模板
                                                        for (Map.Entry<Integer, Integer> entry : ConstantClass.mutiPageDetail.entrySet()) {
                                                            // Copying into a new map means the template does not
                                                            // end up holding the shared ConstantClass map, which
                                                            // is cleared the next time the dialog opens.
                                                            extraData.put(entry.getKey(), entry.getValue());
                                                        }
                                                        //对模板参数赋值
                                                        templatePrintPropertyItem.setMutiPageDetail(extraData);
                                                        isExcleSetting = true;
                                                    }
                                                    printerSelectExcle(printerNumberEditText, templatePrintPropertyItem.getMutiPageDetail(), exclePage, isExcleSetting);

                                                } else {
                                                    // Single range mode passes the three fields so that
                                                    // the range is clamped against the row count before
                                                    // printing.
                                                    printerNoSelectExcle(printerNumberEditText, currentPageEditText, printPageNumberEditText, exclePage);

                                                }

                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                })
                .show();
    }

    /**
     * 无页码循环打印
     *
     * @param printerNumberEditText 份数
     * @param exclePage             模板数据源
     */
    private void printerNoSelectExcle(EditText printerNumberEditText, EditText currentPageEditText, EditText printPageNumberEditText, ArrayList<ArrayList<String>> exclePage) {
        // All three fields must be non-empty, or only the "份数不能为空" toast appears. Text that is not
        // a number makes parseInt throw, and the outer catch below shows that message instead.
        if (!printerNumberEditText.getText().toString().equals("") && !currentPageEditText.getText().toString().equals("") && !printPageNumberEditText.getText().toString().equals("")) {
            ProgressDialog mProgress = new ProgressDialog(activity);
            try {
                final int printerNumber = Integer.parseInt(printerNumberEditText.getText().toString());
                final int currentPage = Integer.parseInt(currentPageEditText.getText().toString());
                final int printPageNumber = Integer.parseInt(printPageNumberEditText.getText().toString());
                //更新页面
                final int excleSize = exclePage.size();
                int finalCurrentPage = currentPage;
                int finalPrintPageNumber = printPageNumber;
                if (currentPage >= excleSize) {
                    finalCurrentPage = excleSize - 1;
                }

                if (finalCurrentPage + finalPrintPageNumber > excleSize) {
                    finalPrintPageNumber = excleSize - finalCurrentPage;
                    //防止页码越界
                    if (finalPrintPageNumber < 0) {
                        finalPrintPageNumber = 0;
                    }
                }

                //判断是否需要重新保存Xml
                boolean isExcleSetting = false;
                // The template is marked for saving only when clamping or user edits produced a
                // start or count different from the stored ones.
                if (templatePrintPropertyItem.getCurrentPrinterPage() == finalCurrentPage && templatePrintPropertyItem.getPrinterPage() == finalPrintPageNumber) {

                } else {
                    //更新模板
                    isExcleSetting = true;
                    // The clamped values are written back, so they are saved after the run and
                    // prefilled the next time the dialog opens.
                    templatePrintPropertyItem.setCurrentPrinterPage(finalCurrentPage);
                    templatePrintPropertyItem.setPrinterPage(finalPrintPageNumber);
                }

                //开始打印
                final int printNumber = finalPrintPageNumber * printerNumber;
                //ProgressDialog
                mProgress.setTitle("打印进度");
                //设置ProgressDialog 的进度条是横向
                mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The bar counts labels, rows times copies: 3 rows with 2 copies gives a maximum
                // of 6.
                mProgress.setMax(printNumber);
                //设置是否可以关闭
                mProgress.setCancelable(false);
                //设置是否点击屏幕可以关闭
                mProgress.setCanceledOnTouchOutside(false);
                // The button only sets the cancel flag; the worker stops at its next check, so the
                // label already being sent is finished first.
                mProgress.setButton2("取消打印", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isCanclePrint = true;
                    }
                });
                mProgress.show();

                // Copies into effectively final locals so the anonymous Runnable below can capture
                // the clamped values.
                int finalCurrentPage1 = finalCurrentPage;
                int finalPrintPageNumber1 = finalPrintPageNumber;
                boolean finalIsExcleSetting = isExcleSetting;
                // Copies form the outer loop and rows the inner one, so output is collated: rows 3
                // and 4 with 2 copies print 3, 4, 3, 4. A cancel stops both loops at their next
                // check.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // The renderer is loaded once from the template.
                            // isContainPrintIdentify records whether it holds text that changes
                            // from label to label, which decides the refreshCanvasByNext call
                            // after each send and the save at the end.
                            HomePrintOpearate homePrintOpearate = new HomePrintOpearate();
                            homePrintOpearate.initData(templatePrintPropertyItem);
                            boolean isContainPrintIdentify = homePrintOpearate.isTextContentChangeByTextIncrease();
                            int number = 1;
                            for (int i = 0; i < printerNumber; i++) {
                                if (isCanclePrint) {
                                    break;
                                }
                                for (int j = finalCurrentPage1; j < finalCurrentPage1 + finalPrintPageNumber1; j++) {
                                    if (isCanclePrint) {
                                        break;
                                    }
                                    //开始打印
                                    GoodInfoToControlHandle goodInfoToControlHandle = new GoodInfoToControlHandle();
                                    // Fills the template's controls from row j, with row 0 passed
                                    // alongside it, then redraws the bitmap that is converted into
                                    // printer data next.
                                    goodInfoToControlHandle.resetControllerByDataSouce(templatePrintPropertyItem.getBaseControls(), exclePage.get(0), exclePage.get(j));
                                    homePrintOpearate.refreshCanvasPrint();

                                    PrintUnit printUnit = new PrintUnit();
                                    // PrintUnit turns the current bitmap into the bytes for the
                                    // printer, using the template's print direction.
                                    byte[] sendData = printUnit.getSendData(homePrintOpearate.getmBitmap(), templatePrintPropertyItem.getPrintDirect());
                                    //根据不同类别打印机,检测是否完成打印
                                    if (ConstantClass.DEVICEITEM.getBluetoothName() == null || !ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("58b")) {
                                        NotifyReturn = 0;
                                        ConstantClass.bluetoohOperate.setPrintstate(0);
                                        ConstantClass.bluetoohOperate.SendData(sendData); // 发送打印数据
                                        while (true) {

                                            if (NotifyReturn == 1) {
                                                break;
                                            } else {
                                                //轮询打印状态
                                                try {
                                                    // The state is polled every 500 ms; it is reset to 0
                                                    // before each send, so a read never discards a
                                                    // notification. Only the value 1 ends the wait.
                                                    // There is no time limit; only cancellation ends the
                                                    // wait otherwise.
                                                    NotifyReturn = ConstantClass.bluetoohOperate.getPrintstate();
                                                    Thread.sleep(500);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (isCanclePrint) {
                                                break;
                                            }
                                        }
                                    } else {
                                        // No state is read for this printer type; the next label
                                        // is sent after a short pause instead.
                                        ConstantClass.bluetoohOperate.SendData(sendData); // 发送打印数据
                                        //采用延时策略,延时约300毫秒
                                        int count = 0;
                                        while (true) {
                                            try {
                                                // count grows only after a sleep that was not
                                                // interrupted, so an interrupted sleep adds no time
                                                // to the pause.
                                                Thread.sleep(100);
                                                count++;
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            // The loop leaves after the third completed 100 ms
                                            // sleep, giving roughly 300 ms between labels unless
                                            // the run is cancelled first.
                                            if (count > 2) {
                                                break;
                                            }
                                            if (isCanclePrint) {
                                                break;
                                            }
                                        }
                                    }
                                    // Advances the incrementing text once per label sent, so the
                                    // next label carries the next value.
                                    if (isContainPrintIdentify) {
                                        homePrintOpearate.refreshCanvasByNext();
                                    }

                                    // number starts at 1, so after the k-th label the bar shows k
                                    // of the maximum set above.
                                    mProgress.setProgress(number);
                                    number++;
                                }
                            }
                            // Runs after the loops even when they were cancelled. The template is
                            // redrawn, its image saved under "save" and its controls and settings
                            // written to XML, so the advanced text and new page values are what is
                            // stored for the next run.
                            if (isContainPrintIdentify || finalIsExcleSetting) {
                                //涉及到打印识别码,更新模板
                                homePrintOpearate.refreshCanvas(true);
                                String savePath = PictureConvertBitmap.BitmapConvertPicture(homePrintOpearate.getmBitmap(), "save");
                                //配置模板属性对象
                                TemplatePropertyItem templatePropertyItem = new TemplatePropertyItem();
                                templatePropertyItem.setTemplatePath(templatePrintPropertyItem.getTemplatePath());
                                templatePropertyItem.setName(templatePrintPropertyItem.getName());
                                templatePropertyItem.setPrintDirect(templatePrintPropertyItem.getPrintDirect());
                                templatePropertyItem.setLenght(templatePrintPropertyItem.getLenght());
                                templatePropertyItem.setHeight(templatePrintPropertyItem.getHeight());
                                //模板打印设置
                                templatePropertyItem.setMultipage(templatePrintPropertyItem.getMultipage());
                                templatePropertyItem.setCurrentPrinterPage(templatePrintPropertyItem.getCurrentPrinterPage());
                                templatePropertyItem.setMutiPageDetail(templatePrintPropertyItem.getMutiPageDetail());
                                templatePropertyItem.setPrinterPage(templatePrintPropertyItem.getPrinterPage());
                                templatePropertyItem.setExcle(templatePrintPropertyItem.getExcle());

                                FileHandle.saveToXml(homePrintOpearate.getMbaseControls(), templatePropertyItem, savePath, homePrintOpearate.getBackgroudPath());

                                if (printSucessInterface != null) {
                                    // The caller learns the new image path only when a save took
                                    // place.
                                    printSucessInterface.setSvePath(savePath);
                                }
                            }
                            // Reached only when the run finished without an exception; an
                            // exception skips both this call and the save.
                            homePrintOpearate.BaseControlResetByRate();
                        } catch (final Exception e) {
                            // Any failure while rendering, sending or saving ends the run and is
                            // shown as a toast on the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Sits after the try/catch, so the non-cancellable progress dialog is
                        // closed on both the normal and the exception path.
                        mProgress.dismiss();
                    }
                }).start();
            } catch (Exception e) {
                // Catches failures before the worker starts, mainly parseInt on non-numeric text;
                // exceptions inside the worker are handled there instead.
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                mProgress.dismiss();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "份数不能为空", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 若当前模板选中特定页码
     *
     * @param printerNumberEditText 打印机打印份数
     * @param extraData             <pageIndex,printerPage> pageIndex 页码,printerPage 该页码打印份数
     * @param exclePage             模板数据源
     */
    private void printerSelectExcle(EditText printerNumberEditText, HashMap<Integer, Integer> extraData, ArrayList<ArrayList<String>> exclePage, boolean isExcleSetting) {
        // Only the copies field is required here; the rows and how many times each prints come
        // from extraData, a map from row index to repeat count.
        if (!printerNumberEditText.getText().toString().equals("")) {
            ProgressDialog mProgress = new ProgressDialog(activity);
            try {
                final int printerNumber = Integer.parseInt(printerNumberEditText.getText().toString());
                int printPageSize = 0;
                //计算总打印页码总量
                Iterator<Map.Entry<Integer, Integer>> iterator = extraData.entrySet().iterator();
                // Adds the repeat counts to get the labels per copy: {2→3, 5→1} gives 4, and with
                // 2 copies the bar's maximum is 8. A null map throws here and the outer catch
                // shows the message.
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Integer> next = iterator.next();
                    Integer value = next.getValue();
                    printPageSize = printPageSize + value;
                }
                //ProgressDialog
                mProgress.setTitle("打印进度");
                //设置ProgressDialog 的进度条是横向
                mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgress.setMax(printPageSize * printerNumber);
                //设置是否可以关闭
                mProgress.setCancelable(false);
                //设置是否点击屏幕可以关闭
                mProgress.setCanceledOnTouchOutside(false);
                mProgress.setButton2("取消打印", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isCanclePrint = true;
                    }
                });
                mProgress.show();

                // For each copy the entries are visited in the map's iteration order, which
                // HashMap does not tie to row number, and each row prints its count in a row
                // before the next. With {2→3, 5→1} and 2 copies that is four labels per copy,
                // eight in all.
                new Thread(new Runnable() {
                    public void run() {
                        try {

                            HomePrintOpearate homePrintOpearate = new HomePrintOpearate();
                            homePrintOpearate.initData(templatePrintPropertyItem);
                            boolean isContainPrintIdentify = homePrintOpearate.isTextContentChangeByTextIncrease();
                            int number = 1;
                            for (int i = 0; i < printerNumber; i++) {
                                if (isCanclePrint) {
                                    break;
                                }
                                //开始迭代
                                Iterator<Map.Entry<Integer, Integer>> iterator = extraData.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    if (isCanclePrint) {
                                        break;
                                    }
                                    Map.Entry<Integer, Integer> next = iterator.next();
                                    //获取相应页码打印份数
                                    Integer value = next.getValue();
                                    //开始循环打印
                                    for (int j = 0; j < value; j++) {
                                        if (isCanclePrint) {
                                            break;
                                        }
                                        //更新数据源
                                        GoodInfoToControlHandle goodInfoToControlHandle = new GoodInfoToControlHandle();
                                        // The map key is used directly as the row index, with row
                                        // 0 as the header. A key outside 0 to size - 1 throws,
                                        // which ends the run through the catch below with a toast.
                                        goodInfoToControlHandle.resetControllerByDataSouce(templatePrintPropertyItem.getBaseControls(), exclePage.get(0), exclePage.get(next.getKey()));
                                        homePrintOpearate.refreshCanvasPrint();

                                        //配置打印数据
                                        PrintUnit printUnit = new PrintUnit();
                                        byte[] sendData = printUnit.getSendData(homePrintOpearate.getmBitmap(), templatePrintPropertyItem.getPrintDirect());

                                        //根据不同类别打印机,检测是否完成打印
                                        if (ConstantClass.DEVICEITEM.getBluetoothName() == null || !ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("58b")) {
                                            // Same handshake as the single range loop: both the
                                            // field and the operator's state are cleared before
                                            // the send, and only a state of 1 or a cancel ends the
                                            // 500 ms polling.
                                            NotifyReturn = 0;
                                            ConstantClass.bluetoohOperate.setPrintstate(0);
                                            ConstantClass.bluetoohOperate.SendData(sendData); // 发送打印数据
                                            while (true) {

                                                if (NotifyReturn == 1) {
                                                    break;
                                                } else {
                                                    //轮询打印状态
                                                    try {
                                                        NotifyReturn = ConstantClass.bluetoohOperate.getPrintstate();
                                                        Thread.sleep(500);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (isCanclePrint) {
                                                    break;
                                                }
                                            }
                                        } else {
                                            // The "58b" printer type gets the same fixed pause of
                                            // about three 100 ms sleeps instead of a state check.
                                            ConstantClass.bluetoohOperate.SendData(sendData); // 发送打印数据
                                            //采用延时策略,延时约300毫秒
                                            int count = 0;
                                            while (true) {
                                                try {
                                                    Thread.sleep(100);
                                                    count++;
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                if (count > 2) {
                                                    break;
                                                }
                                                if (isCanclePrint) {
                                                    break;
                                                }
                                            }
                                        }
                                        if (isContainPrintIdentify) {
                                            homePrintOpearate.refreshCanvasByNext();
                                        }
                                        // number counts every label across all copies and rows,
                                        // matching the maximum computed above.
                                        mProgress.setProgress(number);
                                        number++;
                                    }

                                }
                            }

                            // Saves when the text advanced or when the rows came from this dialog
                            // session; a stored selection reused unchanged with no incrementing
                            // text causes no save.
                            if (isContainPrintIdentify || isExcleSetting) {
                                //涉及到打印识别码,更新模板
                                homePrintOpearate.refreshCanvas(true);
                                String savePath = PictureConvertBitmap.BitmapConvertPicture(homePrintOpearate.getmBitmap(), "save");
                                //配置模板属性对象
                                TemplatePropertyItem templatePropertyItem = new TemplatePropertyItem();
                                templatePropertyItem.setTemplatePath(templatePrintPropertyItem.getTemplatePath());
                                templatePropertyItem.setName(templatePrintPropertyItem.getName());
                                templatePropertyItem.setPrintDirect(templatePrintPropertyItem.getPrintDirect());
                                templatePropertyItem.setLenght(templatePrintPropertyItem.getLenght());
                                templatePropertyItem.setHeight(templatePrintPropertyItem.getHeight());
                                //模板打印设置
                                templatePropertyItem.setMultipage(templatePrintPropertyItem.getMultipage());
                                templatePropertyItem.setCurrentPrinterPage(templatePrintPropertyItem.getCurrentPrinterPage());
                                templatePropertyItem.setMutiPageDetail(templatePrintPropertyItem.getMutiPageDetail());
                                templatePropertyItem.setPrinterPage(templatePrintPropertyItem.getPrinterPage());
                                templatePropertyItem.setExcle(templatePrintPropertyItem.getExcle());

                                FileHandle.saveToXml(homePrintOpearate.getMbaseControls(), templatePropertyItem, savePath, homePrintOpearate.getBackgroudPath());

                                if (printSucessInterface != null) {
                                    printSucessInterface.setSvePath(savePath);
                                }
                            }
                            homePrintOpearate.BaseControlResetByRate();
                        } catch (final Exception e) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        mProgress.dismiss();
                    }
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                mProgress.dismiss();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "份数不能为空", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 打印无文档的模板
     *
     * @param printerNumberEditText 打印机打印份数
     */
    private void printerNoExcle(EditText printerNumberEditText) {
        // Prints the template itself with no data source, so only the copies field is read.
        if (!printerNumberEditText.getText().toString().equals("")) {
            ProgressDialog mProgress = new ProgressDialog(activity);
            try {
                final int printerNumber = Integer.parseInt(printerNumberEditText.getText().toString());
                //ProgressDialog
                mProgress.setTitle("打印进度");
                //设置ProgressDialog 的进度条是横向
                mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // One label per copy, so the maximum equals the copies entered.
                mProgress.setMax(printerNumber);
                //设置是否可以关闭
                mProgress.setCancelable(false);
                //设置是否点击屏幕可以关闭
                mProgress.setCanceledOnTouchOutside(false);
                mProgress.setButton2("取消打印", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isCanclePrint = true;
                    }
                });
                mProgress.show();

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            HomePrintOpearate homePrintOpearate = new HomePrintOpearate();
                            homePrintOpearate.initData(templatePrintPropertyItem);
                            // The canvas is drawn once before the loop. Inside the loop
                            // refreshCanvasPrint is not called again; only refreshCanvasByNext
                            // runs between copies, and only when incrementing text is present.
                            homePrintOpearate.refreshCanvasPrint();
                            boolean isContainPrintIdentify = homePrintOpearate.isTextContentChangeByTextIncrease();

                            int number = 1;
                            for (int i = 0; i < printerNumber; i++) {
                                if (isCanclePrint) {
                                    break;
                                }

                                PrintUnit printUnit = new PrintUnit();
                                byte[] sendData = printUnit.getSendData(homePrintOpearate.getmBitmap(), templatePrintPropertyItem.getPrintDirect());
                                //根据不同类别打印机,检测是否完成打印
                                if (ConstantClass.DEVICEITEM.getBluetoothName() == null || !ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("58b")) {
                                    // Same handshake as the Excel loops: the state is cleared to
                                    // 0, the data sent, then polled every 500 ms until it reads 1
                                    // or the run is cancelled.
                                    NotifyReturn = 0;
                                    ConstantClass.bluetoohOperate.setPrintstate(0);
                                    ConstantClass.bluetoohOperate.SendData(sendData); // 发送打印数据
                                    while (true) {

                                        if (NotifyReturn == 1) {
                                            break;
                                        } else {
                                            //轮询打印状态
                                            try {
                                                NotifyReturn = ConstantClass.bluetoohOperate.getPrintstate();
                                                Thread.sleep(500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (isCanclePrint) {
                                            break;
                                        }
                                    }
                                } else {
                                    // Fixed pause of about 300 ms for the "58b" printer type, also
                                    // ended early by a cancel.
                                    ConstantClass.bluetoohOperate.SendData(sendData); // 发送打印数据
                                    //采用延时策略,延时约300毫秒
                                    int count = 0;
                                    while (true) {
                                        try {
                                            Thread.sleep(100);
                                            count++;
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        if (count > 2) {
                                            break;
                                        }
                                        if (isCanclePrint) {
                                            break;
                                        }
                                    }
                                }

                                if (isContainPrintIdentify) {
                                    homePrintOpearate.refreshCanvasByNext();
                                }

                                mProgress.setProgress(number);
                                number++;
                            }

                            //记录打印包括图片至数据库
                            savePrintRecode(homePrintOpearate.getmBitmap());

                            // Only incrementing text triggers a save here, since this path changes
                            // no page settings.
                            if (isContainPrintIdentify) {
                                //涉及到打印识别码,更新模板
                                homePrintOpearate.refreshCanvas(true);
                                String savePath=PictureConvertBitmap.BitmapConvertPicture(homePrintOpearate.getmBitmap(),"save");
                                //配置模板属性对象
                                TemplatePropertyItem templatePropertyItem = new TemplatePropertyItem();
                                templatePropertyItem.setTemplatePath(templatePrintPropertyItem.getTemplatePath());
                                templatePropertyItem.setName(templatePrintPropertyItem.getName());
                                templatePropertyItem.setPrintDirect(templatePrintPropertyItem.getPrintDirect());
                                templatePropertyItem.setLenght(templatePrintPropertyItem.getLenght());
                                templatePropertyItem.setHeight(templatePrintPropertyItem.getHeight());
                                //模板打印设置
                                templatePropertyItem.setMultipage(templatePrintPropertyItem.getMultipage());
                                templatePropertyItem.setCurrentPrinterPage(templatePrintPropertyItem.getCurrentPrinterPage());
                                templatePropertyItem.setMutiPageDetail(templatePrintPropertyItem.getMutiPageDetail());
                                templatePropertyItem.setPrinterPage(templatePrintPropertyItem.getPrinterPage());
                                templatePropertyItem.setExcle(templatePrintPropertyItem.getExcle());

                                FileHandle.saveToXml(homePrintOpearate.getMbaseControls(),templatePropertyItem,savePath,homePrintOpearate.getBackgroudPath());

                                if(printSucessInterface!=null){
                                    printSucessInterface.setSvePath(savePath);
                                }
                            }

                            homePrintOpearate.BaseControlResetByRate();
                        } catch (final Exception e) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        mProgress.dismiss();
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                mProgress.dismiss();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "份数不能为空", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 存储当前打印记录
     * 若已存在相同记录则不再添加
     */
    private void savePrintRecode(Bitmap bitmap) {
        // Reads every stored record and adds one only if none matches this template. It is called
        // from the worker thread, so the database read and the image write happen off the UI
        // thread.
        PrintRecodDataHandle printRecodDataHandle = new PrintRecodDataHandle(activity);
        //读取打印记录
        ArrayList<PrintRecodeItem> printRecodeItems = printRecodDataHandle.readToDatabase();
        boolean isExcist = false;
        //筛选是否曾存在
        for (int i = 0; i < printRecodeItems.size(); i++) {
            PrintRecodeItem printRecodeItem = printRecodeItems.get(i);
            // A record matches only when height, width (taken from getLenght), print direction and
            // name are all equal as strings, ignoring case; any one difference counts as a new
            // record.
            if (printRecodeItem.height.equalsIgnoreCase(String.valueOf(templatePrintPropertyItem.getHeight())) && printRecodeItem.width.equalsIgnoreCase(String.valueOf(templatePrintPropertyItem.getLenght())) && printRecodeItem.printDirect.equalsIgnoreCase(String.valueOf(templatePrintPropertyItem.getPrintDirect())) && printRecodeItem.name.equalsIgnoreCase(templatePrintPropertyItem.getName())) {
                isExcist = true;
                break;
            }
        }
        //不存在添加新的数据记录
        if (!isExcist) {
            // The image is written under "recorde" only for a new record, so a repeat print of the
            // same template leaves the earlier image in place.
            String imagePath = PictureConvertBitmap.BitmapConvertPicture(bitmap, "recorde");
            PrintRecodeItem printRecodeItem = new PrintRecodeItem();
            printRecodeItem.height = String.valueOf(templatePrintPropertyItem.getHeight());
            printRecodeItem.width = String.valueOf(templatePrintPropertyItem.getLenght());
            printRecodeItem.printDirect = String.valueOf(templatePrintPropertyItem.getPrintDirect());
            printRecodeItem.name = templatePrintPropertyItem.getName();
            printRecodeItem.imageSrc = imagePath;
            printRecodDataHandle.addNewData(printRecodeItem);
        }
    }

    //打印成功接口
    public interface PrintSucessInterface {
        /**
         * 是否打印成功
         */
        void isSucess(boolean isSucess);

        /**
         * 设置保存路径
         *
         * @param savePath
         */
        void setSvePath(String savePath);

    }
}
