/*
 * Plays the video named by the filePath extra in a VideoView, with a back text that closes the
 * screen. onCreate binds the views, reads the extra and passes it to playVide, which sets the
 * source, starts playback and attaches standard media controls.
 */
package com.dalbetix.jiayinprint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.R;

public class InstructionsDetail extends AppCompatActivity {
    private TextView textViewBtBack;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_detail);

        textViewBtBack=(TextView)findViewById(R.id.textview_btBack);
        textViewBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoView=findViewById(R.id.videoView);

        Intent intent=getIntent();
        // If the extra is absent, filePath is null and is passed on as is.
        String filePath=intent.getStringExtra("filePath");

        playVide(videoView, filePath);
    }

    /**
     * Sets the path, starts playback and then attaches a fresh MediaController bound to this
     * activity.
     */
    private void playVide(VideoView videoView,String videpath) {
        videoView.setVideoPath(videpath);
        videoView.start();
        videoView.setMediaController(new MediaController(this));
    }

    /**
     * FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window extend past
     * the screen's inset edges.
     */
    private void setFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
