package com.dalbetix.jiayinprint.UtilTools;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes and Code 128 bars into bitmaps with zxing, black on white.
 */
public class QRCodeHelper {

    /**
     * Returns null when a size is not positive, the content is empty or zxing can't encode it;
     * callers draw nothing then.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        if (width <= 0 || height <= 0 || content == null || content.length() == 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            Bitmap bitmap = toBitmap(matrix);
            // zxing never goes below the code's own module count, so a tiny size comes back larger.
            if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Bars only: no text and no quiet zone, stretched to width x height. Never null: content Code 128
     * can't hold (empty, non-ASCII) gives a blank white bitmap of that size.
     */
    public static Bitmap createBarCodeBitmap(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            // One pixel per module and one row; the scaling below gives the requested size.
            BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, 0, 1, hints);
            return Bitmap.createScaledBitmap(toBitmap(matrix), width, height, false);
        } catch (Exception e) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
