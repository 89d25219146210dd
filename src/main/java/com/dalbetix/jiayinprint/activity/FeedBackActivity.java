/*
 * Collects feedback text and an optional phone number, rejects blank text, and posts both through
 * OkHttp3Handle while a non-cancelable spinner blocks the screen. The network callbacks return to
 * the UI thread with runOnUiThread to dismiss the spinner and show the outcome. The activity
 * closes only when the server body is exactly "1". A floating button opens a prompt that sets the
 * shared admin counter to 2 on a matching entry and to 0 otherwise, writing it both to
 * SharedPreferences and to ConstantClass.admin_count.
 */
package com.dalbetix.jiayinprint.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btback;
    private Button submit;

    /**
     * Built once in onCreate and reused by FeedBackSumit; setCancelable(false) means only the
     * network callbacks can dismiss it, so each callback path must call dismiss.
     */
    private ProgressDialog progressDialog;
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back);
        btback=findViewById(R.id.btBack);
        btback.setOnClickListener(this);
        submit=findViewById(R.id.btnSubmit);
        submit.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交数据");
        progressDialog.setTitle("意见反馈");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        //设置进度条的形式为圆形转动的进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        //管理员入口
        fab=findViewById(R.id.fb_admin_oper);
        fab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btBack:
                finish();
                break;

            case R.id.btnSubmit:
                try {
                    EditText feedContentEdit = (EditText)findViewById(R.id.edit_feed_back);
                    EditText phoneEdit = (EditText)findViewById(R.id.edit_phone);

                    // Trimming first means input made only of spaces counts as empty and is
                    // rejected below; the phone is sent as typed, even when empty, since only the
                    // content is required.
                    String feedContent=feedContentEdit.getText().toString().trim();
                    String phone=phoneEdit.getText().toString().trim();
                    if(feedContent==null || feedContent.equals(""))
                    {
                        Toast.makeText(this, "反馈意见不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    FeedBackSumit(phone,feedContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.fb_admin_oper:
                // Built fresh on each click so every prompt starts empty; it is final so the
                // anonymous button listeners can read it.
                final EditText inputServer = new EditText(this);
                SpannableString pwdHint=new SpannableString("请输入管理员账号");
                inputServer.setHint(pwdHint);

                    AlertDialog.Builder bb=new AlertDialog.Builder(this).setTitle("仅内部人员使用")
                            .setView(inputServer)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String  inputUsername=inputServer.getText().toString();
                                    // Exact, case-sensitive comparison with a fixed literal; the
                                    // input is not trimmed, so leading or trailing spaces make it
                                    // fail.
                                    boolean isManager=inputUsername.equals("admin123");
                                    if(!isManager)
                                    {
                                        SharedPreferences sp = getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edt = sp.edit();
                                        // commit writes synchronously, so the stored value is in
                                        // place before the toast; the static
                                        // ConstantClass.admin_count is then set to the same value
                                        // so in-memory readers agree with the preferences without
                                        // reloading them.
                                        edt.putInt("zhongnengprinter_admin_count",0);
                                        edt.commit();

                                        ConstantClass.admin_count=0;

                                        Toast.makeText(FeedBackActivity.this, "管理员账号不正确!",Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        SharedPreferences sp = getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edt = sp.edit();
                                        // 2 marks admin mode; the same preference key and static
                                        // field are written as in the failure branch, keeping both
                                        // in step.
                                        edt.putInt("zhongnengprinter_admin_count",2);
                                        edt.commit();
                                        ConstantClass.admin_count=2;
                                    }
                                }
                            })
                            .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing cancel clears admin mode to 0, the same as a wrong
                                    // entry.
                                    SharedPreferences sp = getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edt = sp.edit();
                                    edt.putInt("zhongnengprinter_admin_count",0);
                                    edt.commit();
                                    ConstantClass.admin_count=0;
                                }
                            });
                    bb.show();
                break;

        }
    }

    private void FeedBackSumit(String phone,String feedContent)
    {
        // Shown before the request starts; each of the three outcomes below dismisses it.
        progressDialog.show();

        OkHttp3Handle okHttp3Handle = new OkHttp3Handle();

        // Form fields for the remote handler: method names the action and the other two carry the
        // user input.
        HashMap<String,String> params=new HashMap<>();
        params.put("method", "feedBack.set");
        params.put("phone",phone);
        params.put("feedContent",feedContent);


        // The callback's methods change the UI only inside runOnUiThread, since the dialog and
        // toasts must be touched from the main thread.
        okHttp3Handle.nonSyncPost(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // A duration of 0 equals Toast.LENGTH_SHORT.
                        Toast.makeText(FeedBackActivity.this, "服务器繁忙，请稍后再试",0).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body as text; it is compared raw, so "1" with
                    // surrounding whitespace or inside any wrapper falls into the failure branch.
                    String rlt=response.body().string();

                    if(rlt.equals("1"))//反馈成功
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(FeedBackActivity.this, "提交成功!",0).show();
                                // Closing only on success leaves the form and the user's text in
                                // place after a failure, so they can try again.
                                FeedBackActivity.this.finish();
                            }
                        });
                    }
                    else//反馈失败
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(FeedBackActivity.this, "服务器繁忙，请稍后再试",0).show();
                            }
                        });
                    }
                }
                catch (Exception ex)
                {
                    // Covers a missing body or a read error; the user sees the same busy message
                    // as for a server-side failure.
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(FeedBackActivity.this, "服务器繁忙，请稍后再试",0).show();
                        }
                    });
                }
            }
        },"https://www.service.example:8088/WxHander.ashx");
    }
}
