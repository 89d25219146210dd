package com.dalbetix.jiayinprint.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbetix.jiayinprint.databinding.ProtocalDetailBinding;

/**
 * Shows the user agreement and privacy page from the settings screen; the same page MainActivity
 * shows before first use.
 */
public class ProtocalDetailActivity extends AppCompatActivity {
    private ProtocalDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProtocalDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Links open in this WebView rather than in a browser.
        binding.webViewProtocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webViewProtocol.loadUrl("https://www.printer-vendor.example/protocol.html");

        binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
