/*
 * Turns an Android Bitmap into printer raster data in passes run by getSendData. ImgToByte crops
 * the image to a byte-aligned width and packs it 1 bit per dot. byteToBitmap redraws those bits as
 * a black-on-transparent Bitmap, and ImgToByte_new reads it back as one 0/1 byte per dot. That
 * array is optionally rotated, wrapped in a raster command by eachLinePixToCmd, and RLE-compressed
 * unless the Bluetooth name in the shared ConstantClass.DEVICEITEM contains "58b". Each step reads
 * that device entry again, so it must not change during one call.
 */
package com.dalbetix.jiayinprint.UtilTools.Print;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalbetix.jiayinprint.UtilTools.ConstantClass;

public class PrintUnit {
    /**
     * Bit weights for dots 0 to 6 of a byte, high bit first, indexed by a dot value of 0 or 1; dot
     * 7 adds its value directly, so dot bytes must be 0 or 1 or the lookup goes out of range.
     */
    private int pixelWeight0[] = {0, 128};
    private int pixelWeight1[] = {0, 64};
    private int pixelWeight2[] = {0, 32};
    private int pixelWeight3[] = {0, 16};
    private int pixelWeight4[] = {0, 8};
    private int pixelWeight5[] = {0, 4};
    private int pixelWeight6[] = {0, 2};

    private static final String TAG = "ImageHelper";

    /**
     * Packs 8 dots per byte, leftmost dot in the high bit, a set bit meaning dark. For rotation 0
     * or 180 a wider image is centre-cropped to 576 dots ("ep88" devices) or 384: 640 wide on 384
     * reads from x = 128. Otherwise the width is floored to a multiple of 8 with spare columns
     * split: 203 becomes 200 read from x = 1. Returns an empty array if reading the pixels throws.
     */
    private byte[] ImgToByte(Bitmap img,int indexRoation) {
        try {
            int width =img.getWidth();
            int height = img.getHeight();
            int pixels[];
            if (ConstantClass.DEVICEITEM!=null&&ConstantClass.DEVICEITEM.getBluetoothName()!=null&&ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("ep88")){
                if (indexRoation == 0||indexRoation == 180){
                    if (width > 576){
                        int offset = (width - 576) / 2;
                        pixels = new int[height * 576];
                        img.getPixels(pixels, 0, 576, offset, 0, 576, height);
                    }else {
                        int offset = (width-(width/8)*8) / 2;
                        pixels = new int[((width/8)*8) * height];
                        img.getPixels(pixels,0,(width/8)*8,offset,0,(width/8)*8,height);
                    }
                }else {
                    // No width cap for 90 and 270, because getSendData prints the image height as
                    // the line width for those angles.
                    int offset = (width-(width/8)*8) / 2;
                    pixels = new int[((width/8)*8) * height];
                    img.getPixels(pixels,0,(width/8)*8,offset,0,(width/8)*8,height);
                }
            }else {
                if (indexRoation == 0||indexRoation == 180){
                    if (width > 384){
                        int offset = (width - 384) / 2;
                        pixels = new int[height * 384];
                        img.getPixels(pixels, 0, 384, offset, 0, 384, height);
                    }else {
                        int offset = (width-(width/8)*8) / 2;
                        pixels = new int[((width/8)*8) * height];
                        img.getPixels(pixels,0,(width/8)*8,offset,0,(width/8)*8,height);
                    }
                }else {
                    int offset = (width-(width/8)*8) / 2;
                    pixels = new int[((width/8)*8) * height];
                    img.getPixels(pixels,0,(width/8)*8,offset,0,(width/8)*8,height);
                }

            }
            // Every branch makes the width a multiple of 8, so each row ends on a byte boundary
            // and nothing is lost dividing by 8.
            byte[] data = new byte[pixels.length/8];
            for (int i = 0; i < pixels.length; i += 8) {
                int i1 = 0;
                for (int j = 0; j < 8; j++) {
                    if (i + j < pixels.length) {
                        // Only negative ints, meaning alpha of 128 or more, can set a bit; more
                        // transparent pixels stay 0.
                        if (pixels[i + j] < 0) {
                            int r = (0x00ff0000 & pixels[i + j]) >> 16;
                            int g = (0x0000ff00 & pixels[i + j]) >> 8;
                            int b = (0x000000ff & pixels[i + j]);
                            // A pixel becomes a 1 bit when r+g+b is at most 382, because of
                            // integer division. Grey 127 gives 762/765 = 0, so black; grey 128
                            // gives 768/765 = 1, so white; pure white's 2 is capped at 1.
                            i1 += (128 >> j) * (1 - Math.min(1, (r + g + b) * 2 / (255 * 3)));
                        }
                    }
                }
                data[i/8] = (byte) i1;
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Unpacks ImgToByte's bits into an ARGB Bitmap, set bits as Color.BLACK and clear bits as
     * backcolor. It must choose the same width as ImgToByte for the same input, or rows in the bit
     * array would be misaligned; height comes from the caller, not the array length.
     */
    private Bitmap byteToBitmap(byte[] img, int width, int height, int backcolor,int indexRoation) {
        int width_new = width;
        int pixels[];
        if (ConstantClass.DEVICEITEM.getBluetoothName()!=null&&ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("ep88")){
            if (indexRoation == 0||indexRoation == 180){
                if (width > 576){
                    width_new = 576;
                    pixels = new int[height * 576];
                }else {
                    width_new = (width/8)*8;
                    pixels = new int[((width/8)*8) * height];
                }
            }else {
                width_new = (width/8)*8;
                pixels = new int[((width/8)*8) * height];
            }
        }else {
            if (indexRoation == 0||indexRoation == 180){
                if (width > 384){
                    width_new = 384;
                    pixels = new int[height * 384];
                }else {
                    width_new = (width/8)*8;
                    pixels = new int[((width/8)*8) * height];
                }
            }else {
                width_new = (width/8)*8;
                pixels = new int[((width/8)*8) * height];
            }
        }

        for (int i = 0; i < pixels.length; i += 8) {
            // A byte missing from img, as when ImgToByte returned an empty array, throws here and
            // is swallowed, leaving those 8 pixels as 0.
            try {
                pixels[i ] = ((img[i / 8] & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 1] = ((img[i / 8] << 1 & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 2] = ((img[i / 8] << 2 & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 3] = ((img[i / 8] << 3 & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 4] = ((img[i / 8] << 4 & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 5] = ((img[i / 8] << 5 & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 6] = ((img[i / 8] << 6 & 0x80) == 0x80) ? Color.BLACK : backcolor;
                pixels[i + 7] = ((img[i / 8] << 7 & 0x80) == 0x80) ? Color.BLACK : backcolor;
            }catch (Exception e){

            }

        }
        Bitmap bitmap = Bitmap.createBitmap(width_new, height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width_new; j++) {
                bitmap.setPixel(j, i, pixels[j + i * width_new]);
            }
        }
        return bitmap;
    }

    /**
     * Gives 1 per dark pixel and 0 otherwise. Alpha below 128 gives 0, and pure white makes the
     * formula -1, which matches neither branch and also stays 0. For byteToBitmap's output,
     * Color.BLACK gives 1 and the 0 background gives 0.
     */
    private byte[] ImgToByte_new(Bitmap img) {
        try {
            int width =img.getWidth();
            int height = img.getHeight();
            int pixels[] = new int[width * height];
            img.getPixels(pixels,0,width,0,0,width,height);
            byte[] data = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int a = 0;
                if (pixels[i] < 0){
                    int r = (0x00ff0000 & pixels[i]) >> 16;
                    int g = (0x0000ff00 & pixels[i]) >> 8;
                    int b = (0x000000ff & pixels[i]);
                    a = 1 - (r + g + b) * 2 / (255 * 3);
                }
                if (a==0){
                    data[i]=0x00;
                }else if (a==1){
                    data[i]=0x01;
                }
            }
            return data;
        }catch (Exception e){
            return new byte[0];
        }
    }

    /**
     * Builds a GS v 0 raster command: 1D 76 30, a mode byte, then bytes per line and line count as
     * little-endian 16-bit values, then packed rows. Each output byte takes 8 dot bytes, first dot
     * in bit 7, so src needs at least nBytesPerLine × nHeight × 8 entries. If src is shorter than
     * one row, nHeight is 0 and the result is a zero-filled header-sized array.
     */
    private byte[] eachLinePixToCmd(byte[] src, int nWidth, int nMode) throws InterruptedException {
        int nHeight;
        int nBytesPerLine;
        byte[] data;
        // Devices named with "58b" get ESC @ (initialize) and ESC a 1 (centre alignment) before
        // the command and five fixed bytes after it, hence 18 extra bytes instead of 8.
        if (ConstantClass.DEVICEITEM.getBluetoothName()!=null&&ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("58b")){
            nHeight = (src.length / nWidth);
            nBytesPerLine = (nWidth / 8);
            data = new byte[nBytesPerLine * nHeight + 18];
            if (nHeight > 0) {
                data[0] = 0x1B;
                data[1] = 0x40;
                data[2] = 0x1B;
                data[3] = 0x61;
                data[4] = 0x01;
                data[5] = 0x1d;
                data[6] = 0x76;
                data[7] = 0x30;
                // Only the low bit of nMode is kept. For nWidth 384 the next two bytes are 48, 0;
                // for 300 lines the two after are 44, 1 (1 × 256 + 44).
                data[8] = (byte) (nMode & 0x01);
                data[9] = (byte) (nBytesPerLine % 256);
                data[10] = (byte) (nBytesPerLine / 256);
                data[11] = (byte) (nHeight % 256);
                data[12] = (byte) (nHeight / 256);
                int nIndexSrc = 0, nIndexDst = 0;;
                for (nIndexDst = 0; nIndexDst < (nBytesPerLine * nHeight); ++nIndexDst) {
                    data[nIndexDst + 13] = (byte) (pixelWeight0[src[nIndexSrc]]
                            + pixelWeight1[src[nIndexSrc + 1]]
                            + pixelWeight2[src[nIndexSrc + 2]]
                            + pixelWeight3[src[nIndexSrc + 3]]
                            + pixelWeight4[src[nIndexSrc + 4]]
                            + pixelWeight5[src[nIndexSrc + 5]]
                            + pixelWeight6[src[nIndexSrc + 6]]
                            + src[nIndexSrc + 7]);
                    nIndexSrc += 8;
                }
                data[13+(nBytesPerLine*nHeight)]=0x1D;
                data[14+(nBytesPerLine*nHeight)]=0x0C;
                data[15+(nBytesPerLine*nHeight)]=0x1D;
                data[16+(nBytesPerLine*nHeight)]=0x61;
                data[17+(nBytesPerLine*nHeight)]=0x00;
            }
        }else {
            nHeight = (src.length / nWidth);
            nBytesPerLine = (nWidth / 8);
            data = new byte[nBytesPerLine * nHeight + 8];
            if (nHeight > 0) {
                data[0] = 0x1d;
                data[1] = 0x76;
                data[2] = 0x30;
                data[3] = (byte) (nMode & 0x01);
                data[4] = (byte) (nBytesPerLine % 256);
                data[5] = (byte) (nBytesPerLine / 256);
                data[6] = (byte) (nHeight % 256);
                data[7] = (byte) (nHeight / 256);
                int nIndexSrc = 0, nIndexDst;
                for (nIndexDst = 0; nIndexDst < (nBytesPerLine * nHeight); ++nIndexDst) {
                    data[nIndexDst + 8] = (byte) (pixelWeight0[src[nIndexSrc]]
                            + pixelWeight1[src[nIndexSrc + 1]]
                            + pixelWeight2[src[nIndexSrc + 2]]
                            + pixelWeight3[src[nIndexSrc + 3]]
                            + pixelWeight4[src[nIndexSrc + 4]]
                            + pixelWeight5[src[nIndexSrc + 5]]
                            + pixelWeight6[src[nIndexSrc + 6]]
                            + src[nIndexSrc + 7]);
                    nIndexSrc += 8;
                }
            }
        }
        return data;
    }

    /**
     * Rotation 0 and any value other than 90, 180 or 270 print unrotated; 180 reverses the dot
     * array; 90 and 270 turn it so the old height becomes the line width.
     */
    public byte[] getSendData(Bitmap bitmap,int indexRoation) {
        PrintUnit pixDataBase=new PrintUnit();
        byte[] pixData = pixDataBase.ImgToByte(bitmap,indexRoation);
        // A backcolor of 0 leaves unset dots fully transparent, which ImgToByte_new reads as 0.
        Bitmap  bitmap_new = pixDataBase.byteToBitmap(pixData,bitmap.getWidth(),bitmap.getHeight(),0,indexRoation);
        byte[] data_byte_3bit = pixDataBase.ImgToByte_new(bitmap_new);
        byte[] data_byte_1bit=null;
        try {
            if (indexRoation == 0){
                data_byte_1bit = pixDataBase.eachLinePixToCmd(data_byte_3bit,bitmap_new.getWidth(), 0);
            }else if (indexRoation == 180){
                byte[] trav_data_byte = rotate(data_byte_3bit, bitmap_new.getWidth(), data_byte_3bit.length / bitmap_new.getWidth(),indexRoation);
                data_byte_1bit = pixDataBase.eachLinePixToCmd(trav_data_byte,bitmap_new.getWidth(), 0);
            }else if (indexRoation == 270){
                // Rows past the last multiple of 8 are dropped, so 203 rows give height8 = 200 and
                // the rotated lines stay byte-aligned.
                int height8 = (data_byte_3bit.length / bitmap_new.getWidth()) / 8 * 8;
                byte[] trav_data_byte = rotate(data_byte_3bit, bitmap_new.getWidth(), height8,indexRoation);
                // Rotating by 90 or 270 swaps the sides, so the print width is the old height,
                // length / width, floored to a multiple of 8.
                data_byte_1bit = pixDataBase.eachLinePixToCmd(trav_data_byte, height8, 0);
            }else if (indexRoation == 90){
                int height8 = (data_byte_3bit.length / bitmap_new.getWidth()) / 8 * 8;
                byte[] trav_data_byte = rotate(data_byte_3bit, bitmap_new.getWidth(), height8,indexRoation);
                data_byte_1bit = pixDataBase.eachLinePixToCmd(trav_data_byte, height8, 0);
            }else {
                data_byte_1bit = pixDataBase.eachLinePixToCmd(data_byte_3bit,bitmap_new.getWidth(), 0);
            }
        }catch (InterruptedException e){
            e.printStackTrace();
        }

        if (ConstantClass.DEVICEITEM.getBluetoothName()!=null&&ConstantClass.DEVICEITEM.getBluetoothName().toLowerCase().contains("58b")){
            return data_byte_1bit;
        }else {
            RLE rle =new RLE();
            byte[] data = rle.Rle_Encode(data_byte_1bit);
            return data;
        }
    }

    /**
     * Rotates row-major dot bytes; for 90 and 270 the result has srcWidth rows of srcHeight dots.
     * 90 turns clockwise: source rows abc, def become da, eb, fc. 270 turns the other way, giving
     * cf, be, ad. Any other angle yields a zero-filled array; an exception yields an empty one.
     */
    private byte[] rotate(byte[] srcImageData, int srcWidth, int srcHeight,int indexRotation) {
        try {
            int imageTotalLength = srcHeight * srcWidth;
            byte[] imageData = new byte[imageTotalLength];
            if (indexRotation == 90) {
                for (int x = 1; x <= srcWidth; x++) {
                    for (int y = srcHeight; y > 0; y--) {
                        imageData[(x - 1) * srcHeight + srcHeight - y] = srcImageData[(y - 1) * srcWidth + x - 1];
                    }
                }
            } else if (indexRotation == 180) {
                // Reads from the end of srcImageData, so a half turn needs its length to equal
                // srcWidth × srcHeight.
                for (int k = 0; k < imageTotalLength; k++) {
                    imageData[k] = srcImageData[srcImageData.length - k - 1];
                }
            } else if (indexRotation == 270) {
                for (int x = srcWidth; x > 0; x--) {
                    for (int y = 1; y <= srcHeight; y++) {
                        imageData[(srcWidth - x) * srcHeight + y - 1] = srcImageData[(y - 1) * srcWidth + x - 1];
                    }
                }
            }
            return imageData;
        }catch (Exception e){
            return new byte[0];
        }
    }
}
