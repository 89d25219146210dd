/*
 * Shows one template's name, size, rotation and preview, and offers edit, delete and scan-to-fill
 * actions. onCreate reads the TemplatePropertyItem extra and picks the preview source. When
 * content is empty it shows a local background image; otherwise a worker thread downloads the
 * template XML, renders it through HomePrintOpearate and posts the bitmap to the UI thread.
 * Scan-to-fill gets camera permission and launches the barcode scanner; onActivityResult passes
 * the scanned code to a SOAP lookup, whose comma-separated reply becomes a GoodClass sent with the
 * template to PaintTemplateActivity. Delete asks for confirmation and then posts a removal request
 * over OkHttp; these callbacks run off the main thread, so their toasts go through runOnUiThread.
 */
package com.dalbetix.jiayinprint.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melritor.app.okpermission.PermissionLauncher;
import com.dalbetix.jiayinprint.DataItem.GoodClass;
import com.dalbetix.jiayinprint.DataItem.GoodPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.HomePrintOpearate;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.UtilTools.RPbScanFillInfoClass;
import com.dalbetix.jiayinprint.databinding.TemplateDetailBinding;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class TemplateDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private TemplatePropertyItem templatePropertyItem;
    private TemplateDetailBinding templateDetailBinding;
    private ProgressDialog progressDialog;
    /**
     * Request code that marks scanner results in onActivityResult.
     */
    private final int SCANFILLREQUEST=1;
    /**
     * Filled by initGoodPropertyItems from the server reply; it keeps its previous value if that
     * call fails or its body cannot be parsed.
     */
    private ArrayList<GoodPropertyItem> mGoodPropertyItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        templateDetailBinding= TemplateDetailBinding.inflate(getLayoutInflater());
        setContentView(templateDetailBinding.getRoot());
        templatePropertyItem=(TemplatePropertyItem)getIntent().getSerializableExtra("TemplatePropertyItem");
        templateDetailBinding.templatename.setText(templatePropertyItem.getName());
        // Size is shown as length*height, e.g. 40*30.
        templateDetailBinding.templatesize.setText(templatePropertyItem.getLenght()+"*"+templatePropertyItem.getHeight());
        templateDetailBinding.teplatedirect.setText(String.valueOf(templatePropertyItem.getPrintDirect()));
        // Null or empty content means the preview is just the background image, loaded from under
        // ConstantClass.ROOT_PATH.
        if(templatePropertyItem.getContent()==null ||templatePropertyItem.getContent().equals(""))
        {
            Bitmap bitmap=PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH+this.templatePropertyItem.getBackgroudPath());
            templateDetailBinding.labelImage.setImageBitmap(bitmap);
        }else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The server path in content is appended to the host and passed to urlToxml
                    // together with InfoID; the returned local path becomes the template's path.
                    String path=PictureConvertBitmap.urlToxml("https://www.printservice.example:8088"+templatePropertyItem.getContent(),templatePropertyItem.getInfoID());
                    templatePropertyItem.setTemplatePath(path);
                    TemplatePrintPropertyItem templatePrintPropertyItem=new TemplatePrintPropertyItem();
                    // Loads the print properties from the downloaded file; the background path is
                    // copied from the template so the rendered preview includes it.
                    FileHandle.getTemplatePrintPropertyItemByPath(path,templatePrintPropertyItem,TemplateDetailActivity.this);
                    templatePrintPropertyItem.setBackgroudPath(templatePropertyItem.getBackgroudPath());
                    HomePrintOpearate homePrintOpearate=new HomePrintOpearate();
                    homePrintOpearate.initData(templatePrintPropertyItem);
                    // Rendering runs on this worker thread; only setting the bitmap on the
                    // ImageView has to happen on the UI thread.
                    homePrintOpearate.refreshCanvas(true);
                    final Bitmap savebitmap= homePrintOpearate.getmBitmap();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            templateDetailBinding.labelImage.setImageBitmap(savebitmap);
                        }
                    });
                }
            }).start();

        }
        // Spinner dialog that cannot be cancelled, shown while initGoodPropertyItems waits on the
        // server.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取数据");
        progressDialog.setTitle("模板详情");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        templateDetailBinding.btBack.setOnClickListener(this);
        templateDetailBinding.btBianJi.setOnClickListener(this);
        templateDetailBinding.btScanFill.setOnClickListener(this);
        templateDetailBinding.btDelete.setOnClickListener(this);
        templateDetailBinding.tvBianJi.setOnClickListener(this);
        templateDetailBinding.tvDelete.setOnClickListener(this);
        templateDetailBinding.tvScanFill.setOnClickListener(this);
        // The delete controls are made visible only when admin_count is positive; otherwise the
        // layout's own visibility applies.
        if(ConstantClass.admin_count>0)
        {
            templateDetailBinding.linBtDelete.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks the server, asynchronously, for scan-fill info for this template's InfoID; the progress
     * dialog is shown first and dismissed in both callbacks.
     */
    private void initGoodPropertyItems()
    {
        progressDialog.show();
        OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("method","sacnFillInfo.get");
        hashMap.put("infoId",templatePropertyItem.getInfoID());
        okHttp3Handle.nonSyncPost(hashMap, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Looper.prepare();
                Toast.makeText(TemplateDetailActivity.this,"服务器繁忙，请稍后再试",0);
                progressDialog.dismiss();
                Looper.loop();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Parse errors are swallowed so the dialog still closes.
                try {
                    RPbScanFillInfoClass rpInfo=JsonConvert.fromJson(response.body().string(),RPbScanFillInfoClass.class);
                    response.body().close();
                    mGoodPropertyItems=rpInfo.data;
                }catch (Exception exception){
                }
                progressDialog.dismiss();
            }
        },"https://www.printservice.example:8088/WxHander.ashx");
    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id)
        {
            // The button and the text label of each action share one case, so either one triggers
            // the same handler.
            case R.id.btBack:
                finish();
                break;
            case R.id.btBianJi:
            case R.id.tvBianJi:
                btBianJi();
                break;
            case R.id.btDelete:
            case R.id.tvDelete:
                btDelete();
                break;
            case R.id.btScanFill:
            case R.id.tvScanFill:
                btScanFill();
                break;

        }
    }

    /**
     * Opens the editor on this template; no result is expected back.
     */
    private void btBianJi()
    {
        Intent intent=new Intent(this,PaintTemplateActivity.class);
        intent.putExtra("TemplatePropertyItem",this.templatePropertyItem);
        startActivity(intent);
    }
    private void btDelete() {
        // Without an InfoID the delete request has no id to send, so nothing happens.
        if(templatePropertyItem.getInfoID()==null ||templatePropertyItem.getInfoID().equals(""))
        {

        }else {
            new AlertDialog.Builder(this)
                    .setTitle("是否删除数据？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
                                HashMap<String,String> hashMap=new HashMap<>();
                                hashMap.put("id",templatePropertyItem.getInfoID());
                                hashMap.put("method","template.delete.two.level");
                                okHttp3Handle.nonSyncPost(hashMap, new Callback() {
                                    @Override
                                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(TemplateDetailActivity.this,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                        // Success is read and the response closed on the callback
                                        // thread; only the toast is posted to the UI thread.
                                        final boolean ok=response.isSuccessful();
                                        response.close();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(TemplateDetailActivity.this,ok?"删除成功":"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    }
                                },"https://www.printservice.example:8088/WxHander.ashx");
                            }catch (Exception e){

                            }

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }


    }
    private void btScanFill()
    {
        // Only templates with content get scan-to-fill; for others a toast is shown and nothing
        // else happens.
        if(templatePropertyItem.getContent()==null ||templatePropertyItem.getContent().equals(""))
        {
            Toast.makeText(this,"该模板暂不支持",Toast.LENGTH_SHORT).show();
            return;
        }
        // Without camera permission, PermissionLauncher requests it with an explanation and opens
        // the scanner only if it is granted; with permission the scanner opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            new PermissionLauncher().with(this)
                    .granted(() -> {
                        startActivityForResult(new Intent(this, CaptureActivity.class), SCANFILLREQUEST); // 开始扫描条码
                    })
                    .denied(list -> {
                        Toast.makeText(this,"摄像头权限已禁止，请打开权限!",Toast.LENGTH_LONG).show();
                    })
                    .request(new String[]{Manifest.permission.CAMERA},
                            new String[]{"相机权限说明"},
                            new String[]{"用于扫商品条码、标签二维码等场景"});
            return;
        }else {
            startActivityForResult(new Intent(this, CaptureActivity.class), SCANFILLREQUEST); // 开始扫描条码
        }
    }
    //跳转其他界面后调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the scan request are handled; the scanned text comes in the
        // "result_string" extra.
        if (resultCode == RESULT_OK && requestCode == SCANFILLREQUEST) {
            String qrcodeStr = data.getStringExtra("result_string");
            getGoodInfoByCode(qrcodeStr);
        }
    }
    private void getGoodInfoByCode(final String goodInfo)
    {
        new Thread() {
            @Override
            public void run() {
                try {

                    String rest=FindGoodsByCode(goodInfo);
                    // Null means the SOAP call failed; "" or "0" are treated as no match.
                    if (rest!=null&& !rest.equals("") && !rest.equals("0"))
                    {
                        // Expects at least eight comma-separated fields in this order: name, code,
                        // price, brand spell, supplier, standard, packages, address. For example,
                        // "a,b,c,d,e,f,g,h" fills all eight; fewer fields throw an index
                        // exception, which the catch below reports as a toast.
                        String needInfo[]=rest.split(",");
                        GoodClass goodClass=new GoodClass();
                        goodClass.setgoodName(needInfo[0]);
                        goodClass.setgoodCode(needInfo[1]);
                        goodClass.setPrice(needInfo[2]);
                        goodClass.setbrandSpell(needInfo[3]);
                        goodClass.setsupplier(needInfo[4]);
                        goodClass.setgoodstandard(needInfo[5]);
                        goodClass.setpackages(needInfo[6]);
                        goodClass.setgoodaddress(needInfo[7]);
                        // A freshly scanned item starts with a printed total of 0.
                        goodClass.setgoodprinterTotal(0);
                        Intent intent=new Intent(TemplateDetailActivity.this,PaintTemplateActivity.class);
                        intent.putExtra("TemplatePropertyItem",templatePropertyItem);
                        intent.putExtra("GoodClass",goodClass);
                        // Started from this worker thread, carrying both the template and the
                        // scanned goods.
                        startActivity(intent);

                    }
                    else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TemplateDetailActivity.this,"获取条码数据失败,请扫描正确的条码",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                catch (Exception exception){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TemplateDetailActivity.this,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }
    /**
     * Calls the GetGoodsbycode SOAP 1.0 operation with the code and returns the reply's first
     * property as a string; any exception is printed and null is returned.
     */
    private String FindGoodsByCode(String code) {
        String request = null;
        try {
            String WSDL_URL = "http://www.printservice.example/WebService.asmx";
            String WSDL_NAMESPACE = "http://tempuri.org/"; // 命名空间
            String WSDL_METHOD = "GetGoodsbycode"; // 方法名
            String SOAP_ACTION = "http://tempuri.org/GetGoodsbycode";
            SoapObject request1 = new SoapObject(WSDL_NAMESPACE, WSDL_METHOD);
            request1.addProperty("code",code);
            SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER10);
            envelope1.bodyOut = request1;
            // The dotNet flag makes ksoap2 encode the request the way a .NET ASMX service expects.
            envelope1.dotNet = true;
            envelope1.setOutputSoapObject(request1);
            HttpTransportSE transport = new HttpTransportSE(WSDL_URL);
            transport.call(SOAP_ACTION, envelope1);
            SoapObject response = (SoapObject) envelope1.bodyIn;
            request = response.getProperty(0).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, CaptureActivity.class), SCANFILLREQUEST); // 开始扫描条码
        } else {
            Toast.makeText(this, "请打开相机权限", Toast.LENGTH_SHORT).show();
        }
    }
}
