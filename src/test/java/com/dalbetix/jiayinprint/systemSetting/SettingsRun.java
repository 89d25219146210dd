package com.dalbetix.jiayinprint.systemSetting;

import android.app.Activity;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;

import java.util.function.BooleanSupplier;

/** The Settings tab for the tests: opens a row's screen, waits for network answers. */
final class SettingsRun {
    private SettingsRun() {
    }

    /** Shows the Settings tab of main. */
    static void showSettings(MainActivity main) {
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.idle();
    }

    /** Settings tab, taps the row, follows the activity it starts. */
    static <T extends Activity> T open(MainActivity main, int rowId, Class<T> type) {
        showSettings(main);
        main.findViewById(rowId).performClick();
        AppRun.idle();
        return AppRun.next(main, type);
    }

    /** Lets the main looper run until the condition holds (network answers come back on other threads), at most 5 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            AppRun.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
