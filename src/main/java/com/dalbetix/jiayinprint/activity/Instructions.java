/*
 * Tutorial menu screen. The back text closes it, and tapping the first layout opens
 * InstructionsDetail with a video address in the filePath extra.
 */
package com.dalbetix.jiayinprint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.R;

public class Instructions extends AppCompatActivity {
    private TextView textViewBtBack;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

        textViewBtBack=(TextView)findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearLayout=(LinearLayout)findViewById(R.id.linearLayout1);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Instructions.this, InstructionsDetail.class);
                // InstructionsDetail reads this same filePath key and hands the value to its
                // VideoView.
                intent.putExtra("filePath","https://www.labelprint.example/tutorial.mp4");
                startActivity(intent);
            }
        });
    }
}
