/*
 * Renders a template's controls onto an offscreen ARGB bitmap whose size comes from the template,
 * for preview and printing. initData must run first: it stores the control list and creates
 * mBitmap, mCanvas and the optional background bitmap, which every refresh method then reuses.
 * refreshCanvas resets controls to print size, clears the canvas, can draw the background
 * stretched to fit, and then draws each control. refreshCanvasPrint does the same without a
 * background, using drawPrint. refreshCanvasByNext first advances each text or barcode control's
 * increasing content and then redraws. getmBitmap returns the result.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;

import java.util.ArrayList;

public class HomePrintOpearate {


    private Bitmap mBitmap;
    private Canvas mCanvas;
    private String backgroudPath;
    private ArrayList<BaseControl> mbaseControls;
    private Bitmap templateBitmap;




    /**
     * Multiplies the template's length and height by 8 to get the bitmap size in pixels, so 40 by
     * 30 gives 320 by 240. This overload uses the given bitmap as the background.
     */
    public void initData(TemplatePrintPropertyItem templatePrintPropertyItem, Bitmap bitmap) {

        mbaseControls = templatePrintPropertyItem.getBaseControls();
        initprintAndSaveState(templatePrintPropertyItem.getLenght()*8, templatePrintPropertyItem.getHeight()*8, bitmap);

    }
    /**
     * Same as the overload above, but the background is loaded from the template's stored path.
     */
    public void initData(TemplatePrintPropertyItem templatePrintPropertyItem) {

        mbaseControls = templatePrintPropertyItem.getBaseControls();
        initprintAndSaveState(templatePrintPropertyItem.getLenght()*8, templatePrintPropertyItem.getHeight()*8, templatePrintPropertyItem.getBackgroudPath());

    }

    /**
     * True as soon as any text or barcode control reports content that changes by increase; other
     * control types are not asked.
     */
    public boolean isTextContentChangeByTextIncrease(){

        boolean ret = false;
        for (int i = 0; i < mbaseControls.size(); i++) {

            BaseControl baseControl = mbaseControls.get(i);
             if (baseControl instanceof TextControl) {

                 if(((TextControl) baseControl).isTextContentChangeByTextIncrease()){


                     ret = true;
                     break;
                 }
             }
            else if (baseControl instanceof BarCodeControl) {

                 if(((BarCodeControl) baseControl).isTextContentChangeByTextIncrease()){


                     ret = true;
                     break;
                 }
            }
        }
        return ret;
    }


    public ArrayList<BaseControl> getMbaseControls() {
        return mbaseControls;
    }

    public void refreshCanvas(boolean isSave) {//isSave是否绘制模板背景图

        if (mbaseControls == null) {
            return;
        }
        // Controls go back to print size before drawing, so sizes set for display by
        // BaseControlResetByRate are not kept.
        BaseControlResetByOrign();

        Paint p = new Paint();
        // CLEAR mode makes drawPaint set every pixel to transparent, so each refresh starts from
        // an empty canvas instead of drawing over the last frame.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawPaint(p);
        if(isSave&&templateBitmap!=null) {

            Rect src = new Rect(0, 0, templateBitmap.getWidth(), templateBitmap.getHeight());
            Rect dst = new Rect(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
            // The background is scaled from its own size onto the whole canvas, so an image of
            // another size is stretched to fit; controls are drawn after it and sit on top.
            mCanvas.drawBitmap(templateBitmap, src, dst, null);


        }
        for (BaseControl baseControl : mbaseControls) {
            baseControl.draw(mCanvas);

        }

    }


    public void refreshCanvasPrint() {

        try {

            // Exceptions, including a null control list or canvas before initData, are caught and
            // printed, and the bitmap keeps whatever was drawn so far.
            BaseControlResetByOrign();
            Paint p = new Paint();
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(p);
            for (BaseControl baseControl : mbaseControls) {

                baseControl.drawPrint(mCanvas);

            }
        }
        catch (Exception e){

            e.printStackTrace();


        }



    }

    //所有控件按打印尺寸重置
    public void BaseControlResetByOrign(){

        for (int i = 0; i < mbaseControls.size(); i++)
        {
            mbaseControls.get(i).resetControlPrint();
        }
    }

    //所有控件按比例重置尺寸
    public void BaseControlResetByRate(){

        for (int i = 0; i < mbaseControls.size(); i++)
        {
            mbaseControls.get(i).resetControlSize();
        }
    }

    /**
     * Does not call BaseControlResetByOrign first, so controls are drawn at whatever size they
     * have at that moment.
     */
    public void refreshCanvasByNext() {

        for (int i = 0; i < mbaseControls.size(); i++) {

            BaseControl baseControl = mbaseControls.get(i);
            if (baseControl instanceof TextControl) {

                ((TextControl) baseControl).refashTextContentByTextIncrease();
            }
            if (baseControl instanceof BarCodeControl) {

                ((BarCodeControl) baseControl).refashTextContentByTextIncrease();
            }

        }

        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawPaint(p);



        for (BaseControl baseControl : mbaseControls) {

            baseControl.drawPrint(mCanvas);

        }


    }


    public Bitmap getmBitmap() {
        return mBitmap;
    }
    public String getBackgroudPath() {
        return backgroudPath;
    }
    //用作打印
    private void initprintAndSaveState(int PaperWidth, int PaperHeight, String backgroudPath) {//打印纸宽度
        try {

            // Stored before loading, so getBackgroudPath returns it even when the image fails to
            // load.
            this.backgroudPath = backgroudPath;

            // An empty or null path means no background. A background that fails to load is
            // skipped, so the bitmap and canvas are still created at the new size.
            if(backgroudPath == null || backgroudPath.equals("")){

                templateBitmap = null;
            }
            else {
                try {
                    // The stored path is relative and is resolved against ConstantClass.ROOT_PATH.
                    templateBitmap = PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH + backgroudPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    templateBitmap = null;
                }
            }

            int[] mIntArray = new int[PaperWidth * PaperHeight];
            for (int i = 0; i < mIntArray.length; i++) {
                //初始化
                mIntArray[i] = 0;
            }
            //通过Bitmap的方法，行程Bitmap的图片
            mBitmap = Bitmap.createBitmap(mIntArray, PaperWidth, PaperHeight, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);

            //初始化画布
            mCanvas = new Canvas(mBitmap);
        } catch (Exception ex) {
            // The exception is swallowed, and any earlier bitmap and canvas stay in place.
            ex.getStackTrace();
        }
    }

    private void initprintAndSaveState(int PaperWidth, int PaperHeight, Bitmap bitmapT) {//打印纸宽度
        try {

            // Used as given and may be null, in which case refreshCanvas draws no background.
            templateBitmap = bitmapT;

            int[] mIntArray = new int[PaperWidth * PaperHeight];
            for (int i = 0; i < mIntArray.length; i++) {
                //初始化
                mIntArray[i] = 0;
            }
            //通过Bitmap的方法，行程Bitmap的图片
            mBitmap = Bitmap.createBitmap(mIntArray, PaperWidth, PaperHeight, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);

            //初始化画布
            mCanvas = new Canvas(mBitmap);
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }
}
