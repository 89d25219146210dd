/*
 * Starts the app's main screen and, on first launch, blocks it behind a consent dialog; setup
 * waits until the user agrees. A stored preference counter decides between the dialog and direct
 * setup of the root storage path, BLE and permissions. Values kept in ConstantClass statics
 * (device item, offset parameters, admin count) are loaded here before the bottom navigation is
 * bound to the navigation host.
 */
package com.dalbetix.jiayinprint;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.clj.fastble.BleManager;
import com.dalbetix.jiayinprint.DataItem.OffsetParam;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FastBleHandle;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.OffsetHandle;
import com.dalbetix.jiayinprint.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored count of 0 means consent was never given; setCount writes 2, so any later
        // launch takes the else branch.
        if (getCount() == 0){
            showPrivacy();
        }else {
            // Runs only while the shared root path is still unfilled in this process, so an
            // activity recreation does not repeat the BLE setup and permission request.
            if (ConstantClass.ROOT_PATH.equals("")){
                ConstantClass.ROOT_PATH = MainActivity.this.getExternalFilesDir(null).getAbsolutePath();
                InitBleInfo();
                getPermission();
            }
        }
        // These statics are loaded lazily and survive activity recreation, so the file reads
        // happen once per process.
        if (ConstantClass.DEVICEITEM ==null){
            ConstantClass.DEVICEITEM = FileHandle.getDeviceName();
        }
        if (ConstantClass.offsetParam ==null){
            OffsetHandle offset = new OffsetHandle(MainActivity.this);
            OffsetParam paperParam = new OffsetParam();
            // offsetGet fills the passed object in place, which is then published as the shared
            // offset parameters.
            offset.offsetGet(paperParam);//获取偏移参数文件
            ConstantClass.offsetParam = paperParam;
        }
        // Re-read on every onCreate, so the shared admin count follows the stored preference.
        ConstantClass.admin_count = getSharedPreferences("zhongnengbiaoqianprinter", MODE_PRIVATE).getInt("zhongnengprinter_admin_count",0);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come after setContentView, because the navigation host fragment is only found in
        // the inflated layout.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);//创建NavController对象

        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    private void showPrivacy() {
        View view = LayoutInflater.from(this).inflate(R.layout.protocol,null);
        WebView webViewProtocol = view.findViewById(R.id.webViewProtocol);
        webViewProtocol.loadUrl("https://www.printer-vendor.example/protocol.html");
        WebSettings webSettings = webViewProtocol.getSettings();
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Returning true after loading the URL here keeps followed links inside this WebView
        // instead of handing them to another app.
        webViewProtocol.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webViewProtocol.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setView(view);
        // Not cancelable, so the dialog only closes through the agree or disagree button.
        builder.setCancelable(false);
        dialog= builder.show();

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizing is applied after show(), once the dialog window exists; on a 1080x2400 screen
        // this gives 864 by 1200 pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); //获取dialog宽高参数
        params.width = dm.widthPixels*4/5;
        params.height = dm.heightPixels*1/2;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Persisting consent first means later launches skip this dialog even if the setup
                // below fails.
                setCount();
                ConstantClass.ROOT_PATH = MainActivity.this.getExternalFilesDir(null).getAbsolutePath();
                InitBleInfo();
                getPermission();
            }
        });
        view.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Declining stores nothing, so the dialog appears again on the next launch.
                finish();
            }
        });
    }

    private int getCount(){

        return getSharedPreferences("zhongnengbiaoqianprinter", MODE_PRIVATE).getInt("zhongnengprinter_count",0);
    }
    private void setCount(){
        SharedPreferences.Editor editor = getSharedPreferences("zhongnengbiaoqianprinter", MODE_PRIVATE).edit();
        editor.putInt("zhongnengprinter_count",2);
        editor.commit();
    }

    private void InitBleInfo(){
        FastBleHandle.getInstence().initBle(MainActivity.this);
        // Rules are only applied when the device reports BLE support; otherwise the user just sees
        // a short notice.
        if (!BleManager.getInstance().isSupportBle()) {
            Toast.makeText(MainActivity.this, "系统不支持低功耗蓝牙", Toast.LENGTH_SHORT).show();

        }else {
            FastBleHandle.getInstence().setRulesBle("");

        }
    }
    private void getPermission() {
        //获取权限-适配ANDROID
        if (Build.VERSION.SDK_INT >= 23) {//判断当前系统的SDK版本号是否不小于23
            int checkCallPhonePermission = 0;

            // PERMISSION_GRANTED is 0 and a denial is -1, so the sum stays 0 only when both
            // permissions are granted; one denial gives -1 and two give -2.
            checkCallPhonePermission += checkSelfPermission(Manifest.permission.INTERNET);
            checkCallPhonePermission += checkSelfPermission(Manifest.permission.BLUETOOTH_PRIVILEGED);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//若当前应用未被授权
                requestPermissions(new String[]{
                        Manifest.permission.BLUETOOTH_PRIVILEGED,
                        Manifest.permission.INTERNET,
                }
                        , 1);//申请权限，可同时申请多个权限
            }

        }
    }
}
