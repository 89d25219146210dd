/*
 * Shows a list of fonts fetched from a remote service and lets the user download each font into a
 * local fonts folder or delete the downloaded copy. onCreate builds the adapter over fontItemList,
 * and then initFontItemListData fills that same list. The adapter's click handler reads the item's
 * fontDownName label to choose between downloadFont and deleting the file. Loading runs on an
 * OkHttp worker, marks items whose .ttf or .otf file already exists locally, and redraws on the UI
 * thread. Downloads run on a plain thread and update the item and adapter on the UI thread when
 * they finish.
 */
package com.dalbetix.jiayinprint.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.DataItem.FontItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.JsonHandle.JsonConvert;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.RPbFontListClass;
import com.dalbetix.jiayinprint.adapter.FontListAdapter;
import com.dalbetix.jiayinprint.databinding.FontListBinding;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FontListActivity extends AppCompatActivity implements View.OnClickListener {
    private FontListBinding fontListBinding;
    /**
     * Backing list handed to fontListAdapter. Items are appended to this same object, so the
     * adapter sees them after notifyDataSetChanged.
     */
    private ArrayList<FontItem> fontItemList;
    private FontListAdapter fontListAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontListBinding = FontListBinding.inflate(getLayoutInflater());
        setContentView(fontListBinding.getRoot());
        fontListBinding.btBack.setOnClickListener(this::onClick);

        fontItemList=new ArrayList<>();
        fontListAdapter=new FontListAdapter(this, fontItemList, new FontListAdapter.FontListClick() {
            @Override
            public void click(int position) {
                // The label doubles as state. "下载" (download) means no local copy is known; any
                // other label means localPath names a downloaded file to remove.
                if(fontItemList.get(position).fontDownName.equals("下载")){
                    downloadFont(position);
                }else{
                    // The label goes back to the download label whatever delete returns.
                    new File(fontItemList.get(position).localPath).delete();
                    fontItemList.get(position).fontDownName="下载";
                    fontListAdapter.notifyDataSetChanged();
                }
            }
        });
        fontListBinding.fontList.setAdapter(fontListAdapter);

        // Spinner for the list load only. The user cannot dismiss it, so each outcome of the list
        // request dismisses it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据");
        progressDialog.setTitle("字体设置");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        initFontItemListData(fontItemList);
    }

    /**
     * Downloads the font at position into ROOT_PATH/fonts under its fileName and shows a
     * horizontal progress bar. On HTTP 200 the item switches to the delete label with localPath
     * set. On any other status the dialog just closes. On any exception a busy-server toast is
     * shown.
     */
    public void downloadFont(int position){
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        FontItem fontItem=fontItemList.get(position);
        // The folder must exist before FileOutputStream opens the file inside it, or the open
        // throws and the busy toast appears.
        String dir= ConstantClass.ROOT_PATH+"/fonts";
        File filetmp=new File(dir);
        if(!filetmp.exists()){
            filetmp.mkdirs();
        }
        File fontfile = new File(dir,fontItem.fileName);
        //启动新线程下载
        new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    // The item's path is appended directly after the port.
                    URL url=new URL("https://www.labelprint.example:8088"+fontItem.path);
                    HttpURLConnection conn=(HttpURLConnection)url.openConnection();
                    conn.setConnectTimeout(5000);//设置超时的时间，5s
                    conn.setReadTimeout(10000);//设置连接成功后读取数据的超时间
                    conn.connect();
                    final boolean ok=conn.getResponseCode()==200;
                    if(ok){
                        // The bar's maximum is the length reported by the response, and each chunk
                        // below advances it by the bytes actually read.
                        dialog.setMax(conn.getContentLength());//文件总大小
                        InputStream is=conn.getInputStream();
                        FileOutputStream fos = new FileOutputStream(fontfile);
                        int temp = -1;
                        // Reads up to 1024 bytes at a time until read returns -1 at end of stream.
                        byte[] by = new byte[1024];
                        try {
                            while((temp=is.read(by))!=-1){
                                fos.write(by,0,temp);
                                dialog.incrementProgressBy(temp);
                            }
                        } catch (IOException ex) {
                            // A partly written file is removed so the next list load cannot match
                            // it by name as a finished download. The exception is rethrown to the
                            // outer handler, which shows the busy toast.
                            fontfile.delete();
                            throw ex;
                        } finally {
                            fos.close();
                            is.close();
                            conn.disconnect();
                        }
                    }
                    // Also reached for non-200 replies, where no stream was opened.
                    conn.disconnect();

                    // The dialog, the item and the adapter are touched only on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            if(ok){
                                fontItem.fontDownName="删除";
                                fontItem.localPath=fontfile.getAbsolutePath();
                                fontListAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(FontListActivity.this,"服务器繁忙，请稍后再试",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Posts method fontList.get and appends the returned items to the list. Each item gets
     * fileName from its path and starts with the download label. It switches to the delete label
     * when a file of that name is in the fonts folder.
     */
    public void initFontItemListData(ArrayList<FontItem> fontItemList){
        progressDialog.show();
        OkHttp3Handle okHttp3Handle=new OkHttp3Handle();
        HashMap<String,String> param=new HashMap<>();
        param.put("method","fontList.get");
        okHttp3Handle.nonSyncPost(param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This callback runs on an OkHttp worker, so the Toast and dialog are handled on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FontListActivity.this,"服务器繁忙，请稍后再试",0).show();
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    // A parse failure or a missing data list throws into the catch at the end.
                    RPbFontListClass rpbFontListClass=JsonConvert.fromJson(response.body().string(),RPbFontListClass.class);
                    response.body().close();
                    for (int i=0;i<rpbFontListClass.data.size();i++){
                        // fileName is the text after the last slash: path /fonts/a.ttf gives
                        // a.ttf. A path with no slash is kept whole, because lastIndexOf returns
                        // -1 and substring starts at 0.
                        rpbFontListClass.data.get(i).fileName=
                                rpbFontListClass.data.get(i).path.substring(rpbFontListClass.data.get(i).path.lastIndexOf("/")+1);
                        rpbFontListClass.data.get(i).fontDownName="下载";
                        fontItemList.add(rpbFontListClass.data.get(i));
                    }

                    String dir= ConstantClass.ROOT_PATH+"/fonts";
                    File filetmp=new File(dir);
                    if(!filetmp.exists()){
                        filetmp.mkdirs();
                    }
                    // Only .ttf and .otf files pass, checked in lower case, so A.TTF is accepted.
                    // The name comparison below is still case-sensitive.
                    File[] fontFiles= filetmp.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return (pathname.getName().toLowerCase(Locale.CHINA).endsWith(".ttf") ||
                                    pathname.getName().toLowerCase(Locale.CHINA).endsWith(".otf"));
                        }
                    });
                    // listFiles returns null when the folder cannot be listed, which leaves every
                    // item at the download label.
                    if(fontFiles!=null){
                        for (int i=0;i<fontItemList.size();i++){
                            for (int j=0;j<fontFiles.length;j++){
                                // A local file matches when its name equals the item's
                                // fileName, and the first match wins.
                                if(fontFiles[j].getName().equals(fontItemList.get(i).fileName)){
                                    fontItemList.get(i).localPath=fontFiles[j].getAbsolutePath();
                                    rpbFontListClass.data.get(i).fontDownName="删除";
                                    break;
                                }
                            }
                        }
                    }

                    // The adapter hears of the new items only once all labels and local paths are
                    // set.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fontListAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        }
                    });
                }catch (Exception e){
                    progressDialog.dismiss();
                }
            }
        },"https://www.labelprint.example:8088/WxHander.ashx");
    }

    /**
     * Only the back button is wired to this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btBack){
            this.finish();
        }
    }
}
