/*
 * Covers MainActivity's launch-time privacy consent and the bottom navigation tabs. count reads a
 * launch counter from shared preferences, letting tests see whether agreeing ran setup, while
 * ConstantClass.ROOT_PATH shows whether the file root was set. AppRun.start(false) launches
 * without pre-agreeing, so the consent dialog appears; the navigation test starts already agreed
 * and checks each tab's fragment through shown.
 */
package com.dalbetix.jiayinprint.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.cloudTemplate.CloudTemplateFragment;
import com.dalbetix.jiayinprint.host.StubServer;
import com.dalbetix.jiayinprint.systemSetting.SystemSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The privacy consent on first launch, and the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The counter stays 0 when missing, which is what a declined or never-agreed start leaves.
     */
    private static int count() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zhongnengbiaoqianprinter", Context.MODE_PRIVATE)
                .getInt("zhongnengprinter_count", 0);
    }

    @Test
    public void agreeSetsUpAndShowsHomeAndTheNextLaunchAsksNoMore() {
        MainActivity main = AppRun.start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before consent the file root is unset.
        assertEquals("", ConstantClass.ROOT_PATH);
        // Back leaves the choice open: only agree or disagree closes the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // A signature permission: the user can't grant it, so the app asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_PRIVILEGED);

        dialog.findViewById(R.id.btn_agree).performClick();
        AppRun.idle();
        assertFalse(dialog.isShowing());
        // Agreeing sets the counter to 2.
        assertEquals(2, count());
        assertEquals(main.getExternalFilesDir(null).getAbsolutePath(), ConstantClass.ROOT_PATH);
        // Setup must finish without any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Only the denied permission and INTERNET are requested, in that order.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_PRIVILEGED, Manifest.permission.INTERNET},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(main.findViewById(R.id.linear_home_add_show).isShown());

        // A relaunch after agreeing opens no new dialog and goes straight to Home.
        int shown = ShadowDialog.getShownDialogs().size();
        main = AppRun.start(false);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(main.findViewById(R.id.linear_home_add_show).isShown());
    }

    @Test
    public void disagreeFinishesWithoutSetup() {
        MainActivity main = AppRun.start(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        AppRun.idle();
        // Disagreeing finishes the activity without setting the file root or counter.
        assertTrue(main.isFinishing());
        assertEquals("", ConstantClass.ROOT_PATH);
        assertEquals(0, count());
    }

    @Test
    public void bottomNavigationShowsEachTab() throws Exception {
        // The cloud tab loads from a local stub server, started before launch.
        StubServer.start(new File("stubs/host/server-data"));
        MainActivity main = AppRun.start(true);
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.navigation_cloud).performClick();
        AppRun.idle();
        assertTrue(shown(main) instanceof CloudTemplateFragment);
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.idle();
        assertTrue(shown(main) instanceof SystemSettingFragment);
        main.findViewById(R.id.navigation_home).performClick();
        AppRun.idle();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    private static Fragment shown(MainActivity main) {
        // The shown tab is the navigation host's primary fragment, and its view must be visible.
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(fragment.getView().isShown());
        return fragment;
    }
}
