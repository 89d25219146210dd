/*
 * Makes a blank, fully transparent bitmap of the given size and a Canvas that draws into it.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ControlToPicture {

    private Canvas mCanvas;
    private Bitmap mBitmap;

    public void initData(int PaperWidth, int PaperHeight) {
        int w = PaperWidth;
        int h = PaperHeight;
        try {
            int[] pixels = new int[w * h];
            for (int i = 0; i < w * h; i++) {
                pixels[i] = 0;
            }
            // A bitmap built from an int array is immutable, so a mutable copy is made for the
            // Canvas. If creation fails, the exception is caught and the fields keep their earlier
            // values, which are null at first.
            mBitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            mCanvas = new Canvas(mBitmap);

        } catch (Exception e) {
            e.getStackTrace();
        }
    }
    public Canvas getCanvas() {
        return mCanvas;
    }
    public Bitmap getBitmap() {
        return mBitmap;
    }

}
