/*
 * Manages first-level template menus stored on a remote service: it lists them, adds one, renames
 * one and deletes one. Each operation posts a method name plus parameters through
 * OkHttp3Handle.nonSyncPost to the same endpoint. Replies arrive on OkHttp threads, so list and
 * adapter changes are posted to the UI thread. initData replaces moduleMenuList wholesale, rename
 * and delete patch one item locally after the server answers, and an add reloads the whole list.
 */
package com.dalbetix.jiayinprint.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalbetix.jiayinprint.DataItem.TemplateOneLevel;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.RPbTemplateOneLevelClass;
import com.dalbetix.jiayinprint.adapter.ModuleMenuListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ModuleMenuActivity extends AppCompatActivity {
    private TextView textViewBtBack;
    private FloatingActionButton fadd;

    private ListView listView_info;
    /**
     * Backing list handed to moduleMenuListAdapter. Every change to it happens on the UI thread
     * and is followed by notifyDataSetChanged.
     */
    private ArrayList<TemplateOneLevel> moduleMenuList;
    private ModuleMenuListAdapter moduleMenuListAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_menu);

        textViewBtBack=(TextView)findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The floating button opens the add dialog.
        fadd=(FloatingActionButton)findViewById(R.id.fbadd);
        fadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new EditText is built on each tap and is the dialog's whole body. Its text is
                // read only when the confirm button is pressed.
                final EditText inputServer = new EditText(ModuleMenuActivity.this);
                inputServer.setHint("请输入名称");

                new AlertDialog.Builder(ModuleMenuActivity.this)
                        .setTitle("新增菜单")
                        .setView(inputServer)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty name is rejected with a toast. Names made only of
                                // spaces pass, since only exact equality with the empty string is
                                // checked.
                                if(inputServer.getText().toString().equals("")){
                                    Toast.makeText(ModuleMenuActivity.this,"名称不能为空!",Toast.LENGTH_LONG).show();
                                }else{
                                    try{
                                        String moduleMenuName=inputServer.getText().toString();
                                        OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
                                        HashMap<String,String> param=new HashMap<>();
                                        // The add request carries only the name, and its reply
                                        // body is not read.
                                        param.put("method","template.add.one.level");
                                        param.put("name",moduleMenuName);
                                        okHttp3Handle.nonSyncPost(param, new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(ModuleMenuActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                // The reply is closed unread, and the list is
                                                // reloaded so the new menu appears with whatever id
                                                // the server returns. Any HTTP status leads to the
                                                // reload.
                                                response.close();
                                                initData(moduleMenuList);
                                            }
                                        },"https://www.labelprint.example:8088/WxHander.ashx");
                                    }catch (Exception ex){
                                        Toast.makeText(ModuleMenuActivity.this,"添加失败，请稍后再试!",Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }).show();
            }
        });

        listView_info=(ListView)findViewById(R.id.listView_info);
        moduleMenuList=new ArrayList<>();
        // The adapter reports row positions back through buttonDelete and buttonEdit. Both look
        // the item up in moduleMenuList before any network call.
        moduleMenuListAdapter=new ModuleMenuListAdapter(ModuleMenuActivity.this, moduleMenuList, new ModuleMenuListAdapter.ModuleMenuListClick() {
            @Override
            public void buttonDelete(int position) {
                // Nothing is sent until the user confirms.
                new AlertDialog.Builder(ModuleMenuActivity.this)
                        .setTitle("是否删除！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try{
                                    OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
                                    HashMap<String,String> param=new HashMap<>();
                                    param.put("method","template.delete.one.level");
                                    // The item object is captured now and later removed with
                                    // remove(Object), so a change of positions before the reply
                                    // does not remove a neighbouring row.
                                    final TemplateOneLevel deleteItem=moduleMenuList.get(position);
                                    param.put("id",deleteItem.id);
                                    okHttp3Handle.nonSyncPost(param, new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(ModuleMenuActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // Any reply, including an error status, removes the
                                            // item locally, and no reload follows.
                                            response.close();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    moduleMenuList.remove(deleteItem);
                                                    moduleMenuListAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    },"https://www.labelprint.example:8088/WxHander.ashx");
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }

            @Override
            public void buttonEdit(int position) {
                // Captured by reference, so the rename below updates this object even if its row
                // position changes meanwhile.
                TemplateOneLevel templateOneLevel=moduleMenuList.get(position);

                final EditText inputServer = new EditText(ModuleMenuActivity.this);
                // The field is prefilled with the current name, so confirming unchanged still
                // sends an update.
                inputServer.setText(templateOneLevel.name);
                new AlertDialog.Builder(ModuleMenuActivity.this)
                        .setTitle("编辑菜单")
                        .setView(inputServer)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same exact empty-string check as in the add dialog.
                                if(inputServer.getText().toString().equals("")){
                                    Toast.makeText(ModuleMenuActivity.this,"名称不能为空!",Toast.LENGTH_LONG).show();
                                }else{
                                    try{
                                        String moduleMenuName=inputServer.getText().toString();
                                        OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
                                        HashMap<String,String> param=new HashMap<>();
                                        // Sends the new name together with the item's id, so the
                                        // server can tell which menu to rename.
                                        param.put("method","template.update.one.level");
                                        param.put("name",moduleMenuName);
                                        param.put("id",templateOneLevel.id);
                                        okHttp3Handle.nonSyncPost(param, new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(ModuleMenuActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                // The reply is closed unread, and any status is
                                                // treated as success.
                                                response.close();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The local name changes only after the server
                                                        // replies. The change runs on the UI thread because
                                                        // the adapter reads it while drawing.
                                                        templateOneLevel.name=moduleMenuName;
                                                        moduleMenuListAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            }
                                        },"https://www.labelprint.example:8088/WxHander.ashx");
                                    }catch (Exception ex){
                                        Toast.makeText(ModuleMenuActivity.this,"编辑失败，请稍后再试!",Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }).show();
            }
        });
        listView_info.setAdapter(moduleMenuListAdapter);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setTitle("模板菜单");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // First load, run once the adapter is attached so the arriving items are drawn.
        initData(moduleMenuList);
    }

    /**
     * Fetches all first-level menus with template.get.one.level and swaps them into the list.
     * Parsing runs on the OkHttp thread, and the items are copied into a new list so the UI thread
     * only clears, adds and redraws. A network failure and a parse error both show the busy toast
     * and leave the current list untouched.
     */
    private void initData(ArrayList<TemplateOneLevel> moduleMenuList){
        OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
        HashMap<String,String> param=new HashMap<>();
        param.put("method","template.get.one.level");
        okHttp3Handle.nonSyncPost(param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ModuleMenuActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    RPbTemplateOneLevelClass rPbTemplateOneLevelClass= JsonConvert.fromJson(response.body().string(),RPbTemplateOneLevelClass.class);
                    response.body().close();
                    // If the parsed data field is null, this copy throws, and the catch below
                    // reports it.
                    final ArrayList<TemplateOneLevel> data=new ArrayList<>(rPbTemplateOneLevelClass.data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clear then addAll keeps the list object the adapter holds, so the
                            // adapter shows the new contents.
                            moduleMenuList.clear();
                            moduleMenuList.addAll(data);
                            moduleMenuListAdapter.notifyDataSetChanged();
                        }
                    });
                }catch (Exception e){
                    // Parse errors and a missing data list end here, on the worker, so the toast
                    // is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ModuleMenuActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        },"https://www.labelprint.example:8088/WxHander.ashx");
    }
}
