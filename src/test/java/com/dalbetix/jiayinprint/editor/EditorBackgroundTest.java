/*
 * Robolectric tests for the scan icon in an element's settings panel. The scan helper taps the
 * icon and checks that the scanner was started for a result. It then replies with a fixed code and
 * returns the request code the editor used. Its callback runs between the start and the reply, so
 * one test can stop the editor and parcel its state while the scanner is in front.
 */
package com.dalbetix.jiayinprint.editor;

import static com.dalbetix.jiayinprint.editor.EditorStart.insert;
import static com.dalbetix.jiayinprint.editor.EditorStart.pad;
import static com.dalbetix.jiayinprint.editor.EditorStart.panel;
import static com.dalbetix.jiayinprint.editor.EditorStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.fragment.TextSettingFragment;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The editor behind the scanner: results reach the panel that asked, and the panels' listeners outlive a saved state. */
@RunWith(RobolectricTestRunner.class)
public class EditorBackgroundTest {

    /** Taps the panel's scan icon and answers the scanner with code; returns the request code it was started with. */
    private static int scan(PaintTemplateActivity editor, String code, Runnable whileAway) {
        tap(editor, R.id.text_context_imageview);
        // The shadow records each activity started for a result; this takes the one the tap just
        // started, with its intent and request code.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Runs after the scanner starts and before it answers, the window in which a real editor
        // is stopped and its state saved.
        whileAway.run();
        // Replying with the recorded intent lets Robolectric route the result to the same request
        // code, so the editor's handler knows which panel asked.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("result_string", code));
        AppRun.idle();
        return asked.requestCode;
    }

    @Test
    public void scanFillsTheTextAfterTheEditorsStateWasParcelled() {
        ActivityController<PaintTemplateActivity> controller = EditorStart.openNewController("Scan", 50, 25);
        PaintTemplateActivity editor = controller.get();
        insert(editor, R.id.btText);
        int requestCode = scan(editor, "6901234567892", () -> {
            // Going behind the scanner, Android parcels the saved state with the panels' arguments.
            controller.pause().stop();
            Bundle state = new Bundle();
            controller.saveInstanceState(state);
            Parcel parcel = Parcel.obtain();
            // Writing the bundle into a Parcel makes the state really go through parcelling, and
            // it throws if any saved value, such as a panel's arguments, can't be written.
            state.writeToParcel(parcel, 0);
            parcel.recycle();
        });
        // The same activity instance comes back, so the result delivered while it was stopped must
        // still reach the text panel.
        controller.restart().resume();
        AppRun.idle();
        assertEquals(5, requestCode);
        assertTrue(panel(editor) instanceof TextSettingFragment);
        assertEquals("6901234567892", ((TextParamSetting) pad(editor).getBaseParaSetting()).textContent);
    }

    @Test
    public void scansFillBarcodeAndQrCodeTheirOwnRequestCodes() {
        PaintTemplateActivity editor = EditorStart.openNew("Scan", 50, 25);
        insert(editor, R.id.btBarCode);
        // Each scan taps the icon in whatever panel is current, so the barcode's panel asks here
        // and the QR panel after the next insert.
        assertEquals(3, scan(editor, "6901234567892", () -> { }));
        assertEquals("6901234567892", ((BarCodeParamSetting) pad(editor).getBaseParaSetting()).textContent);
        insert(editor, R.id.btQRCode);
        assertEquals(4, scan(editor, "https://shop.example/7", () -> { }));
        assertEquals("https://shop.example/7", ((QRCodeParamSetting) pad(editor).getBaseParaSetting()).textContent);
    }
}
