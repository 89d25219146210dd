/*
 * Opens the Privacy row from Settings and checks the protocol page address the WebView was asked
 * to load, then that back finishes the screen.
 */
package com.dalbetix.jiayinprint.systemSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.activity.ProtocalDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings → Privacy. Robolectric's WebView fetches nothing; the loaded address is what shows. */
@RunWith(RobolectricTestRunner.class)
public class ProtocalDetailTest {

    @Test
    public void privacyRowShowsProtocolPageAndBackCloses() {
        ProtocalDetailActivity detail = SettingsRun.open(AppRun.start(true), R.id.privacy, ProtocalDetailActivity.class);
        WebView webView = detail.findViewById(R.id.webViewProtocol);
        // getLastLoadedUrl reports the requested address even though nothing is fetched.
        assertEquals("https://www.printer-vendor.example/protocol.html", shadowOf(webView).getLastLoadedUrl());

        detail.findViewById(R.id.btBack).performClick();
        // isFinishing is true right after the click, with no idle needed.
        assertTrue(detail.isFinishing());
    }
}
