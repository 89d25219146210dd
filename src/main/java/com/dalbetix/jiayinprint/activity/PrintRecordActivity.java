/*
 * Lists stored print records and reprints one when its row's print button is tapped. initData runs
 * once from onCreate: it reads the records through PrintRecodDataHandle and shows either an
 * empty-state layout or the list layout, depending on whether any exist. It then binds a
 * CloudTemplateRightAdapter whose callback hands the tapped record to PrintRecodeHandlle.
 */
package com.dalbetix.jiayinprint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.DataItem.PrintRecodeItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.Print.PrintRecodDataHandle;
import com.dalbetix.jiayinprint.UtilTools.Print.PrintRecodeHandlle;
import com.dalbetix.jiayinprint.adapter.CloudTemplateRightAdapter;

import java.util.ArrayList;

public class PrintRecordActivity extends AppCompatActivity {

    private TextView textViewBtBack;
    /**
     * Kept after binding; assigned inside initData when the adapter is created.
     */
    private CloudTemplateRightAdapter cloudTemplateRightAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_record);
        textViewBtBack=findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }
    private void initData()
    {
        ArrayList<PrintRecodeItem> printRecodeItems=new PrintRecodDataHandle(this).readToDatabase();
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.linear_add_show),linearLayout1=(LinearLayout)findViewById(R.id.listView_home1);
        // With zero records the placeholder layout is shown and the list container hidden; with
        // one or more, the reverse.
        if(printRecodeItems.size()>0)
        {
            linearLayout.setVisibility(View.GONE);
            linearLayout1.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout1.setVisibility(View.GONE);
        }
        ((ListView)findViewById(R.id.listView_info)).setAdapter(cloudTemplateRightAdapter= new CloudTemplateRightAdapter(printRecodeItems, new CloudTemplateRightAdapter.PrintButtonClick() {
            @Override
            public void click(int position) {
               // The position indexes the same list given to the adapter, so the tapped row and
               // the printed record match.
               new PrintRecodeHandlle(printRecodeItems.get(position),PrintRecordActivity.this).print();
            }
        },this));
    }
}
