/*
 * Tests the feedback screen under Settings against a stub server started before each test. A
 * filled form is trimmed, sent, and closes the screen, while a blank one is refused and reaches no
 * server. The admin button's password dialog sets or clears an admin count in shared preferences.
 * The admin state is checked on a later fresh launch, where it decides whether the Categories row
 * in Settings shows.
 */
package com.dalbetix.jiayinprint.systemSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.activity.FeedBackActivity;
import com.dalbetix.jiayinprint.host.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** Settings → Feedback: sending feedback and the admin entry behind fb_admin_oper. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server loads its data from this directory, and server.feedback holds each submission
        // it receives.
        server = StubServer.start(new File("stubs/host/server-data"));
    }

    private static FeedBackActivity openFeedBack() {
        // Each call starts the app again and opens Feedback from Settings.
        return SettingsRun.open(AppRun.start(true), R.id.feedBack, FeedBackActivity.class);
    }

    @Test
    public void feedbackReachesServerAndCloses() throws Exception {
        FeedBackActivity feedBack = openFeedBack();
        ((EditText) feedBack.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) feedBack.findViewById(R.id.edit_feed_back)).setText(" 打印太淡 ");
        feedBack.findViewById(R.id.btnSubmit).performClick();

        // The screen closes on success, and the test polls for that instead of idling once.
        AppRun.waitFor("feedback to close", feedBack::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedback.size());
        assertEquals("13800000000", server.feedback.get(0).get("phone"));
        assertEquals("打印太淡", server.feedback.get(0).get("feedContent"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedBackActivity feedBack = openFeedBack();
        ((EditText) feedBack.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) feedBack.findViewById(R.id.edit_feed_back)).setText("   ");
        feedBack.findViewById(R.id.btnSubmit).performClick();
        AppRun.idle();
        // Idles, pauses and idles again so that anything posted in the background has landed
        // before the checks.
        Thread.sleep(200);
        AppRun.idle();

        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedBack.isFinishing());
        assertTrue(server.feedback.isEmpty());
    }

    /** Taps the admin button and answers its dialog: the password, or null for its cancel. */
    private static void admin(String password) {
        FeedBackActivity feedBack = openFeedBack();
        feedBack.findViewById(R.id.fb_admin_oper).performClick();
        AppRun.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (password == null) {
            // Null picks the neutral button, which is the dialog's cancel.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        } else {
            ((EditText) shadowOf(dialog).getView()).setText(password);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        AppRun.idle();
    }

    /** The admin count stored for the next launch. */
    private static int storedAdminCount() {
        // Read straight from the app's preferences, giving 0 when no count has been stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE)
                .getInt("zhongnengprinter_admin_count", 0);
    }

    /** Visibility of the admin-only Categories row on a fresh launch. */
    private static int categoriesRowOnNextLaunch() {
        // A new launch reads the admin state afresh, so the row shows what was stored and not only
        // what the current screen set.
        MainActivity main = AppRun.start(true);
        SettingsRun.showSettings(main);
        return main.findViewById(R.id.moduleMenu).getVisibility();
    }

    @Test
    public void adminPasswordShowsAdminRows() {
        assertEquals(View.GONE, categoriesRowOnNextLaunch());
        admin("admin123");

        // The right password stores a count of 2, and the row shows on the next launch.
        assertEquals(2, storedAdminCount());
        assertEquals(View.VISIBLE, categoriesRowOnNextLaunch());
    }

    @Test
    public void wrongPasswordAndCancelTakeAdminAway() {
        admin("admin123");
        // A wrong password after a correct one shows the error toast and drops the count to 0.
        admin("guest");
        assertEquals("管理员账号不正确!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedAdminCount());
        assertEquals(View.GONE, categoriesRowOnNextLaunch());

        admin("admin123");
        // Cancelling the dialog also clears an admin count granted just before.
        admin(null);
        assertEquals(0, storedAdminCount());
        assertEquals(View.GONE, categoriesRowOnNextLaunch());
    }
}
