/*
 * Reads the spreadsheet at the path given in the filePath extra on a worker thread via
 * ExecleHandle.readExcel and shows its cells in a GridView through FileDetailAdapter. The first
 * row's cell count sets the column count. The grid width is computed so that narrow sheets fill
 * the screen while wide ones extend past it. A non-cancelable spinner covers the load and is
 * dismissed on the UI thread whether reading succeeds, returns no rows or throws.
 */
package com.dalbetix.jiayinprint.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ExecleHandle;
import com.dalbetix.jiayinprint.adapter.FileDetailAdapter;

import java.util.ArrayList;

public class FileDetailActivity extends AppCompatActivity {
    private TextView textViewBtBack;
    private ProgressDialog progressDialog;
    private FileDetailAdapter fileDetailAdapter;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_detail);

        textViewBtBack=findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDetailActivity.this.finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取数据...");
        progressDialog.setTitle("文件详情");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        //设置进度条的形式为圆形转动的进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        gridView = (GridView) findViewById(R.id.gridView);

        Intent intent = getIntent();
        // May be null if the caller omitted the extra; it is passed unchanged to readExcel.
        String injectedStr=intent.getStringExtra("filePath");
        initData(injectedStr);
    }

    /**
     * 初始化数据
     */
    public void initData(final String path) {

        // The read runs off the main thread; every UI change inside is posted with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
                try
                {
                    final ArrayList<ArrayList<String>> res = ExecleHandle.readExcel(path);
                    FileDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (res.size() > 0) {
                                if (res.size() > 0) {
                                    // The column count comes only from the first row, so later
                                    // rows must have the same number of cells for the grid to line
                                    // up.
                                    int cols = res.get(0).size();
                                    DisplayMetrics dm = new DisplayMetrics();
                                    FileDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                                    float density = dm.density;//屏幕密度

                                    ViewGroup.LayoutParams params = gridView.getLayoutParams();

                                    // 90 dp per column and 1 dp spacing converted to pixels; at
                                    // density 2.0 that is 180 px and 2 px.
                                    int columnWidth = (int) (90 * density); //item宽度
                                    int padding = (int) (1 * density); //item间隔
                                    int gridviewWidth = dm.widthPixels;//获取总宽度
                                    //固定列宽，有多少列
                                    int totalWidth = (columnWidth * cols + (cols - 1) * padding);
                                    // Example at density 2.0 on a 1080 px screen: 8 columns need
                                    // 8*180+7*2 = 1454 px, more than the screen, so the columns
                                    // keep 180 px and the grid is set 1454 px wide.
                                    if (totalWidth > gridviewWidth) {
                                        params.width = totalWidth;
                                    } else {
                                        // Otherwise the spare width is shared out: with 5 columns,
                                        // (1080-4*2)/5 = 214, plus 1 gives 215 px, and the grid
                                        // becomes 5*215+4*2 = 1083 px; the +1 offsets integer
                                        // truncation so the grid is never narrower than the
                                        // screen.
                                        int adjust_width = (gridviewWidth - (cols - 1) * padding) / cols;    //计算每列的宽度
                                        columnWidth = adjust_width + 1;
                                        int totalWidth_a = columnWidth * cols + (cols - 1) * padding;
                                        params.width = totalWidth_a;
                                    }

                                    gridView.setHorizontalSpacing(padding);
                                    gridView.setColumnWidth(columnWidth);
                                    // NO_STRETCH keeps the exact column width computed above
                                    // instead of letting GridView resize columns to fit its own
                                    // width.
                                    gridView.setStretchMode(GridView.NO_STRETCH);
                                    gridView.setNumColumns(cols);
                                    gridView.setLayoutParams(params);

                                    // The adapter gets the whole row list, including the first row
                                    // that set the column count.
                                    fileDetailAdapter = new FileDetailAdapter(FileDetailActivity.this, res);
                                    gridView.setAdapter(fileDetailAdapter);
                                }

                            } else {
                                // readExcel returns no rows when the file cannot be read.
                                Toast.makeText(FileDetailActivity.this, "文件读取失败", Toast.LENGTH_LONG).show();
                            }

                            progressDialog.dismiss();
                        }
                    });

                }
                catch (Exception ex)
                {
                    // On exception only the spinner is dismissed, with no message, unlike the
                    // empty-result branch, which shows a toast.
                    FileDetailActivity.this.runOnUiThread(new Runnable() {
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
