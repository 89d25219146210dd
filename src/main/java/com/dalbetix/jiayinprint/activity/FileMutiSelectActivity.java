/*
 * Loads per-row print settings from a spreadsheet via ExecleHandle.readMulSelectExcel on a worker
 * thread and shows them in a list through FileMutiListAdapter. On confirm it rebuilds the shared
 * ConstantClass.mutiPageDetail map from the loaded rows. For each row whose first cell is "1", the
 * map records the row index and the page count from the row's second cell. The activity then
 * closes. The result field is written by the loader thread and read by the confirm handler.
 */
package com.dalbetix.jiayinprint.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.ExecleHandle;
import com.dalbetix.jiayinprint.adapter.FileMutiListAdapter;

import java.util.ArrayList;

public class FileMutiSelectActivity extends AppCompatActivity {
    private ListView listdView;
    private FileMutiListAdapter fileMutiListAdapter;
    private TextView textViewBtBack;
    private TextView textViewSure;

    /**
     * Stays null until the worker thread assigns it; the confirm button does nothing before then.
     */
    ArrayList<ArrayList<String>> result;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_muti_select);

        textViewBtBack=findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileMutiSelectActivity.this.finish();
            }
        });
        textViewSure=findViewById(R.id.textview_sure);
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result == null) {
                    return;
                }
                // Cleared first, so rows no longer marked drop out of the map instead of keeping
                // counts from an earlier confirm.
                ConstantClass.mutiPageDetail.clear();

                // Starts at 1 to skip row 0, and the keys are row indices in result; for example,
                // rows 2 and 5 marked with counts "3" and "1" give {2=3, 5=1}.
                for(int i=1;i<result.size();i++)
                {
                    ArrayList<String> oneRow=result.get(i);
                    String checkBoxTargetTime=oneRow.get(0);
                    if(checkBoxTargetTime.equals("1"))
                    {
                        int page=Integer.parseInt(oneRow.get(1));
                        ConstantClass.mutiPageDetail.put(i,page);
                    }
                }

                FileMutiSelectActivity.this.finish();
            }
        });

        listdView=findViewById(R.id.listView);

        Intent intent = getIntent();
        String injectedStr=intent.getStringExtra("filePath");


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取数据...");
        progressDialog.setTitle("打印份数");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        //设置进度条的形式为圆形转动的进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        initData(injectedStr);
    }

    /**
     * 初始化数据
     */
    public void initData(final String path) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                FileMutiSelectActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
                try
                {
                    // Assigned on the worker thread before the UI runnable is posted, so the
                    // runnable sees the loaded list.
                    result=ExecleHandle.readMulSelectExcel(path);
                    FileMutiSelectActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result.size() > 0) {
                                fileMutiListAdapter = new FileMutiListAdapter(FileMutiSelectActivity.this, result);
                                listdView.setAdapter(fileMutiListAdapter);
                            } else {
                                // readMulSelectExcel returns no rows when the file cannot be read.
                                Toast.makeText(FileMutiSelectActivity.this, "读取文件失败", Toast.LENGTH_SHORT).show();
                            }

                            progressDialog.dismiss();
                        }
                    });

                }
                catch (Exception ex)
                {
                    // On exception only the spinner is closed; result may still be null, which
                    // leaves the confirm button as a no-op.
                    FileMutiSelectActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        }).start();

    }
}
