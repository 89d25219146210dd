/*
 * Lists the .xls and .xlsx files in the excel folder under ConstantClass.ROOT_PATH and opens
 * FileDetailActivity for a tapped entry. When started with ACTION_VIEW, it first copies the
 * incoming document into that folder on a worker thread, with a progress dialog sized by the
 * stream length. The copy is named after the source's display name or file name, or after a
 * timestamp when no name is found. The list is built only after the copy ends, so the newly
 * received file appears in it. The ExcleImportRequest extra is handed unchanged to
 * ExcelListAdapter.
 */
package com.dalbetix.jiayinprint.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.DataItem.ExcelItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.adapter.ExcelListAdapter;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FileManageActivity extends AppCompatActivity {
    private TextView textViewBtBack;
    private ArrayList<ExcelItem> excelItemList;
    private ListView listView_info;
    private ExcelListAdapter excelListAdapter;
    /**
     * Raw value of the ExcleImportRequest extra, cast to String; it is null when the extra is
     * absent and is only passed to the adapter.
     */
    private String excleImportRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manage);

        Intent intent = getIntent();
        String action=intent.getAction();
        excleImportRequest= (String) intent.getSerializableExtra("ExcleImportRequest");

        // The adapter holds this same list, so initFileList fills it in place and then calls
        // notifyDataSetChanged.
        excelItemList = new ArrayList<ExcelItem>();
        excelListAdapter=new ExcelListAdapter(this,excelItemList,excleImportRequest);
        listView_info=findViewById(R.id.listView_info);

        textViewBtBack=findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileManageActivity.this.finish();
            }
        });

        listView_info.setAdapter(excelListAdapter);

        listView_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes straight into excelItemList because the list view shows
                    // that list in order.
                    ExcelItem excelItem=excelItemList.get(position);

                    Intent detailIntent=new Intent(FileManageActivity.this, FileDetailActivity.class);
                    detailIntent.putExtra("filePath",excelItem.path);
                    startActivity(detailIntent);
            }
        });

        if(Intent.ACTION_VIEW.equals(action))
        {
            Uri uri=intent.getData();

            try {
                File file=null;
                try {
                    // A failed name lookup is not fatal: file stays null and the copy falls back
                    // to a timestamp name.
                    file=uriToFile(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final ProgressDialog dialog=new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // getUriLength returns AssetFileDescriptor.UNKNOWN_LENGTH (-1) when the size can't
                // be found; that value, a size of 0, or a size too large for the int progress
                // maximum makes the bar indeterminate.
                final long totalSize = getUriLength(uri);
                if (totalSize <= 0 || totalSize > Integer.MAX_VALUE) {
                    dialog.setIndeterminate(true);
                }
                dialog.show();

                // Copied into a final local so the anonymous Runnable can capture it.
                final File finalFile = file;
                //后台复制文件到excel目录
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream=null;//文件输出流
                        File desFile=null;
                        try {

                            //创建目标目录
                            String fileName;
                            if(finalFile==null)
                            {
                                // Timestamp name built from the year down to the seconds; the
                                // .xlsx extension is used whatever the source format is.
                                fileName=new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date())+".xlsx";
                            }
                            else {
                                // Only the last path segment is used, so the name from either URI
                                // scheme lands directly in the excel folder; an existing file with
                                // that name is overwritten because FileOutputStream truncates it.
                                fileName=finalFile.getName();
                            }
                            String desFolder= ConstantClass.ROOT_PATH+"/excel";
                            File desFolderFile=new File(desFolder);
                            if(!desFolderFile.exists())
                            {
                                desFolderFile.mkdirs();
                            }

                            // The bytes are read from the URI itself, not from the File returned
                            // by uriToFile, which supplies only the name.
                            inputStream = getContentResolver().openInputStream(uri);

                            desFile=new File(desFolder,fileName);
                            fileOutputStream=new FileOutputStream(desFile);
                            //读取数据源
                            if (totalSize > 0 && totalSize <= Integer.MAX_VALUE) {
                                // Uses the same range check as before the thread started, so
                                // setMax applies only when the dialog was left determinate.
                                dialog.setMax((int) totalSize);
                            }

                            byte[] buffer = new byte[1024];
                            int len;

                            // Copies 1024 bytes at a time; read returns -1 at the end of the
                            // stream, and each chunk advances the bar by its byte count.
                            while ((len = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);

                                dialog.incrementProgressBy(len);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A partly written copy is deleted so it is not listed afterwards as
                            // if it were complete.
                            if (desFile != null) {
                                desFile.delete();
                            }
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Runs from the finally block, so after either success or failure the
                            // dialog is dismissed and the list is built from whatever the folder
                            // now holds.
                            FileManageActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    initFileList();
                                }
                            });

                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
                initFileList();
            }

        }
        else{
            initFileList();
        }
    }

    /**
     * 转绝对路径
     */
    private File uriToFile(Uri uri) {
        String type = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(type)) {//file:///开头的uri
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=?")
                    .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                // Each row overwrites index and path, so the last row wins; with no rows, index
                // stays 0 and path keeps the decoded value.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }

                cur.close();
                if (index != 0) {
                    // The content URI built from the row id is only printed.
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(type)) {
            String path = null;
            // Only DISPLAY_NAME is requested, so the returned File wraps a bare name such as
            // report.xlsx with no directory.
            Cursor returnCursor = this.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (returnCursor.moveToFirst()) {
                int idx = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                path = returnCursor.getString(idx);
            }
            returnCursor.close();
            if (path != null) {
                return new File(path);
            }
        }
        return null;
    }

    /**
     * Opens the URI read-only just to ask for its length and closes the descriptor in finally; any
     * exception, or a null descriptor, gives UNKNOWN_LENGTH.
     */
    private long getUriLength(Uri uri) {
        AssetFileDescriptor afd = null;
        try {
            afd = getContentResolver().openAssetFileDescriptor(uri, "r");
            return afd == null ? AssetFileDescriptor.UNKNOWN_LENGTH : afd.getLength();
        } catch (Exception e) {
            return AssetFileDescriptor.UNKNOWN_LENGTH;
        } finally {
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the excel folder, creating it if needed, and appends one ExcelItem per matching file
     * to excelItemList; the list is not cleared first, so each call adds to what is already there.
     */
    private void initFileList()
    {
        String desFolder= ConstantClass.ROOT_PATH+"/excel";
        File desFolderFile=new File(desFolder);
        if(!desFolderFile.exists())
        {
            desFolderFile.mkdirs();
        }

        // listFiles returns null if the folder can't be listed; the null check below then leaves
        // the list unchanged.
        File[] excelFiles=desFolderFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Lower-casing makes the match case-insensitive, so Data.XLSX and a.xls both pass;
                // the fixed locale keeps the conversion independent of the device language.
                if(pathname.getName().toLowerCase(Locale.CHINA).endsWith(".xlsx") ||  pathname.getName().toLowerCase(Locale.CHINA).endsWith(".xls"))
                    return true;
                else
                    return false;
            }
        });

        if(excelFiles!=null)
        {
            for(int i=0;i<excelFiles.length;i++)
            {
                ExcelItem excelItem=new ExcelItem();
                excelItem.fileName=excelFiles[i].getName();
                // Formatter turns the byte count into a localized, human-readable size string.
                excelItem.fileSize= Formatter.formatFileSize(this,excelFiles[i].length());
                excelItem.path=excelFiles[i].getAbsolutePath();

                excelItemList.add(excelItem);
            }
        }

        excelListAdapter.notifyDataSetChanged();
    }
}
