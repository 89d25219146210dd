/*
 * Application subclass whose onCreate only calls ZApplication's onCreate.
 */
package com.dalbetix.jiayinprint.view;

import com.uuzuche.lib_zxing.ZApplication;

public class MyApp extends ZApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
