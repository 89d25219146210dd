// Stand-in for lib_zxing's ZApplication (com.uuzuche.lib_zxing, not served here), written from the
// app's calls: the application class the app's MyApp extends; the scanner it served is a device.
package com.uuzuche.lib_zxing;

import android.app.Application;

public class ZApplication extends Application {
}
