package com.dalbetix.jiayinprint.systemSetting;

import android.app.Activity;

import com.dalbetix.jiayinprint.AppRun;
import com.dalbetix.jiayinprint.MainActivity;
import com.dalbetix.jiayinprint.R;

/** The Settings tab for the tests: opens a row's screen. */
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
}
