/*
 * Holds the default text size (2) and barcode size (1.6) as private statics with getters only, so
 * callers cannot change them.
 */
package com.dalbetix.jiayinprint.UtilTools;

/*
* 用于设置模板的默认字体大小
* */
public class CFontSizeManager {

    public static float getDefaultTextSize() {
        return mDefaultTextSize;
    }

    public static float getmDefaultBarcodeSize() {
        return mDefaultBarcodeSize;
    }

    // 默认字体大小
    private static  float mDefaultTextSize = 2f;
    // 默认条形码大小
    private static  float mDefaultBarcodeSize = 1.6f;
}
