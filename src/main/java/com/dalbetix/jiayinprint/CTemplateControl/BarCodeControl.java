/*
 * Represents a barcode element on a label canvas, with its caption text printed underneath. The
 * barcode bitmap is rebuilt from the content at screen size whenever the content changes, and each
 * draw scales it into the region above a caption strip of height textSizeHeight. A matrix then
 * rotates it by 0, 90, 180 or 270 degrees. Settings move both ways through BarCodeParamSetting
 * objects, and position, size and font are kept in millimetres. Integer content can be advanced by
 * a fixed step, and the element is written out as a BarCode XML tag.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.dalbetix.jiayinprint.UtilTools.CFontSizeManager;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.DrawTextUtil;
import com.dalbetix.jiayinprint.UtilTools.QRCodeHelper;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class BarCodeControl extends BaseControl {
    /**
     * Default content shown by a new element until parameter settings replace it.
     */
    private String mContent = "123456789";//内容
    private String mFontPath;
    /**
     * Step added to integer content by refashTextContentByTextIncrease; zero or less turns
     * auto-increment off.
     */
    private int mIncrease;
    //默认 Code
    private String contentType;
    //数据来源
    private String dataSouce ;

    /**
     * Pixel height of one caption line (fm.bottom - fm.top), kept below the bars; it must be
     * recomputed whenever the paint's size or typeface changes.
     */
    private float textSizeHeight;
    /**
     * Caption width in pixels from getTextWidth, used to centre the text under the bars.
     */
    private float mTextWidht;

    /**
     * Screen size, cached once in the constructor and passed to every barcode bitmap rebuild.
     */
    private  int screenWidth ;
    private  int screenHeight;

    /**
     * Unscaled barcode bitmap for the current content; each draw makes a scaled copy of it rather
     * than changing it.
     */
    Bitmap  bitmapT ;

    public BarCodeControl(Activity context) {
        super(context);
        // Default region runs from (2,2) to (12,12) in millimetres and is set through setRegionMM.
        MyRectF no = new MyRectF();
        no.top = 2;
        no.left = 2;
        no.right = no.left + 10;
        no.bottom = no.top + 10 ;

        this.setRegionMM(no,false,mDegrees);
        mFontPath = "";
        mIncrease = 0;
        contentType ="Code";
        dataSouce = "";
        //条形码文字的默认大小
        mTextSize = CFontSizeManager.getmDefaultBarcodeSize();

        Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
        textSizeHeight = fm.bottom  - fm.top;
        mTextWidht = getTextWidth(mContent);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // The source bitmap must exist before the first draw, because both draw methods scale it
        // without a null check.
        bitmapT =QRCodeHelper.createBarCodeBitmap(mContent, screenWidth, screenHeight);
    }

    /**
     * Rebuilds the bitmap and re-measures the caption, so the bars and text never fall out of step
     * with the content.
     */
    public void setmContent(String strContent) {
        this.mContent = strContent;
        bitmapT =QRCodeHelper.createBarCodeBitmap(mContent, screenWidth, screenHeight);
        this.mTextWidht = getTextWidth(mContent);
    }

    public String getContentType() {
        return contentType;
    }

    public String getDataSouce() {
        return dataSouce;
    }

    @Override
    public void showOperatePoint(Canvas canvas) {
         mShowRegion.showFocusRegion(canvas, true, true);
    }

    @Override
    public void drawGragh(Canvas canvas) {
        Bitmap bitmap =null;
        if (mDegrees ==0){
            // Bars take the region height minus the caption strip. The caption is centred: with a
            // width of 200 px and text of 80 px it starts at left + 60. Its baseline is placed at
            // bottom - textSizeHeight - fm.top, and since fm.top is negative, the top of the text
            // lines up where the bars end.
            bitmap =resizeImage(bitmapT,(int)mRegion.width(),(int)(mRegion.height() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性

            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.left + (mRegion.width() -mTextWidht)/2,mRegion.bottom -  textSizeHeight - fm.top,mRegion.right - (mRegion.width() -mTextWidht)/2,mRegion.bottom - textSizeHeight -fm.top);
        }else if (mDegrees ==180){
            // At 180 degrees the width and height are negated so the scaled size comes out
            // positive; the region's width() and height() are therefore expected to be negative at
            // this angle.
            bitmap =resizeImage(bitmapT,(int)-mRegion.width(),(int)(-mRegion.height() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性

            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.left - (Math.abs(mRegion.width()) -mTextWidht)/2,mRegion.bottom +  textSizeHeight + fm.top,mRegion.right + (Math.abs(mRegion.width())  -mTextWidht)/2,mRegion.bottom+ textSizeHeight +fm.top);
        }else if (mDegrees ==90)  {
            // At 90 degrees the bitmap's width comes from the region height and its height from
            // the negated region width, because the rotated bars lie across the region.
            bitmap =resizeImage(bitmapT,(int)mRegion.height(),(int)(-mRegion.width() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.right + textSizeHeight + fm.top,mRegion.top + (mRegion.height() -mTextWidht)/2,mRegion.right + textSizeHeight + fm.top,mRegion.bottom - (mRegion.height() -mTextWidht)/2);
        }else if (mDegrees == 270) {
            // At 270 degrees the region height is negated, mirroring the 90 degree case.
            bitmap =resizeImage(bitmapT,(int)-mRegion.height(),(int)(mRegion.width() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性

            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.right  - textSizeHeight - fm.top,mRegion.top  - (Math.abs(mRegion.height()) -mTextWidht)/2,mRegion.right  -  textSizeHeight -fm.top,mRegion.bottom + (Math.abs(mRegion.height()) -mTextWidht)/2);

        }

        if (bitmap !=null) {
            // The bitmap is first moved so its centre sits on the origin, then rotated about that
            // centre, then moved to its place for the given angle. At 0 degrees the final shift of
            // (left+px, top+py) puts its top-left corner on the region's top-left.
            Matrix matrix = new Matrix();
            int px = bitmap.getWidth()/2;
            int py = bitmap.getHeight()/2;
            matrix.postTranslate(-px,-py);//移动坐标
            matrix.postRotate(mDegrees);//旋转角度

          //  移动至目标位置
            if (mDegrees ==0) {
                matrix.postTranslate(mRegion.left+px, mRegion.top+py);
            }else if(mDegrees ==90){
               // The centre is taken with the caption strip's height included, so after rotation
               // the bars sit beside the text rather than over it.
               float centerX =(mRegion.left + mRegion.right + textSizeHeight)/2;
               float centerY = (mRegion.top + mRegion.bottom )/2;
               matrix.postTranslate(centerX - (mRegion.bottom -mRegion.top)/2  +px, centerY  - (mRegion.left - mRegion.right  - textSizeHeight)/2 +py);
            }else if(mDegrees ==180){
                matrix.postTranslate(mRegion.right+px, mRegion.bottom +textSizeHeight +py);
            }else if(mDegrees ==270){
                matrix.postTranslate(((mRegion.left + mRegion.right - textSizeHeight)/2) -((mRegion.top -mRegion.bottom) /2) +px, ((mRegion.top + mRegion.bottom )/2)  - (mRegion.right - textSizeHeight -mRegion.left)/2 +py);
            }
            canvas.drawBitmap(bitmap, matrix, getCurPaint());
        }

    }

    @Override
    public BaseParaSetting CreateParamSetting() {
        // Captures the current state so it can be edited or copied and then fed back through
        // paramSettingChange.
        BarCodeParamSetting paramSetting = new BarCodeParamSetting();

        paramSetting.textContent = this.mContent;
        paramSetting.dataSouce = this.dataSouce ;
        paramSetting.degree = this.mDegrees;
        paramSetting.contentType =this.contentType;
        paramSetting.textIncrease = this.mIncrease;
        paramSetting.fontPath = this.mFontPath;
        paramSetting.fonSize = this.mTextSize;
        // Rounds to one decimal of a millimetre: 12.34 becomes 123.4, Math.round gives 123, and
        // dividing by 10 gives 12.3.
        paramSetting.width = Math.round((this.mShowRegion.getShowRegionMM().right - this.mShowRegion.getShowRegionMM().left) * 10f) / 10f;//四舍五入
        paramSetting.height = Math.round((this.mShowRegion.getShowRegionMM().bottom - this.mShowRegion.getShowRegionMM().top) * 10f) / 10f;//四舍五入
        paramSetting.positionX = Math.round(this.mShowRegion.getShowRegionMM().left * 10f) / 10f;//四舍五入
        paramSetting.positontY = Math.round(this.mShowRegion.getShowRegionMM().top * 10f) / 10f;//四舍五入

        return paramSetting;
    }

    @Override
    public BaseControl Copy() {
        // The copy is built by running this element's settings through a new instance, so the
        // bitmap, font and region are all rebuilt the normal way.
        BarCodeControl control = new BarCodeControl(this.mContext);
        BarCodeParamSetting paramSetting = (BarCodeParamSetting)this.CreateParamSetting();
        // Shifts the copy by one unit in each direction so it does not lie exactly over the
        // original.
        paramSetting.positontY++;//修改复制后插入节点的位置
        paramSetting.positionX++;//修改复制后插入节点的位置
        control.paramSettingChange(paramSetting);
        return control;
    }
    @Override
    public BaseControl CopySame() {
        // Same as Copy but keeps the original position.
        BarCodeControl control = new BarCodeControl(this.mContext);
        BarCodeParamSetting paramSetting = (BarCodeParamSetting)this.CreateParamSetting();
        control.paramSettingChange(paramSetting);
        return control;
    }

    @Override
    protected void drawPrintGragh(Canvas canvas) {
        // Same layout as drawGragh, except that every x is shifted by offsetright - offsetleft and
        // every y by offsetdown - offsetup, taken from ConstantClass.offsetParam.
        Bitmap bitmap =null;
        if (mDegrees ==0){
            bitmap =resizeImage(bitmapT,(int)mRegion.width(),(int)(mRegion.height() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性

            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.left + (mRegion.width() -mTextWidht)/2- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.bottom - textSizeHeight - fm.top - ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown,mRegion.right - (mRegion.width() -mTextWidht)/2- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.bottom - textSizeHeight -fm.top- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
        }else if (mDegrees ==180){
            bitmap =resizeImage(bitmapT,(int)-mRegion.width(),(int)(-mRegion.height() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性

            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.left - (Math.abs(mRegion.width()) -mTextWidht)/2- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.bottom +  textSizeHeight + fm.top- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown,mRegion.right + (Math.abs(mRegion.width())  -mTextWidht)/2- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.bottom+ textSizeHeight +fm.top- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
        }else if (mDegrees ==90){
            bitmap =resizeImage(bitmapT,(int)mRegion.height(),(int)(-mRegion.width() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.right + textSizeHeight + fm.top- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.top + (mRegion.height() -mTextWidht)/2- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown,mRegion.right + textSizeHeight + fm.top- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.bottom - (mRegion.height() -mTextWidht)/2- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
        }else if (mDegrees == 270) {
            bitmap =resizeImage(bitmapT,(int)-mRegion.height(),(int)(mRegion.width() -textSizeHeight));

            Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
            DrawTextUtil.drawText(canvas, this.mCurPaint, mContent ,mRegion.right  - textSizeHeight - fm.top- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.top  - (Math.abs(mRegion.height()) -mTextWidht)/2- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown,mRegion.right  -  textSizeHeight -fm.top- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.bottom + (Math.abs(mRegion.height()) -mTextWidht)/2- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
        }

        if (bitmap !=null) {
            Matrix matrix = new Matrix();
            int px = bitmap.getWidth()/2;
            int py = bitmap.getHeight()/2;
            matrix.postTranslate(-px,-py);//移动坐标
            matrix.postRotate(mDegrees);//旋转角度

            //  移动至目标位置
            if (mDegrees ==0) {
                matrix.postTranslate(mRegion.left + px - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,mRegion.top + py - ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
            }else if(mDegrees ==90){
                float centerX =(mRegion.left + mRegion.right + textSizeHeight)/2;
                float centerY = (mRegion.top + mRegion.bottom )/2;
                matrix.postTranslate(centerX - (mRegion.bottom -mRegion.top)/2  +px- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, centerY  - (mRegion.left - mRegion.right  - textSizeHeight)/2 +py- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
            }else if(mDegrees ==180){
                matrix.postTranslate(mRegion.right+px- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom +textSizeHeight +py- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
            }else if(mDegrees ==270){
                matrix.postTranslate(((mRegion.left + mRegion.right - textSizeHeight)/2) -((mRegion.top -mRegion.bottom) /2) +px- ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, ((mRegion.top + mRegion.bottom )/2)  - (mRegion.right - textSizeHeight -mRegion.left)/2 +py- ConstantClass.offsetParam.offsetup +ConstantClass.offsetParam.offsetdown);
            }
            canvas.drawBitmap(bitmap, matrix, getCurPaint());
        }
    }

    //打印等比例变化时刷新画笔+mRegion大小
    @Override
    public void resetControlSize(){
        // Rebuilds the pixel region from the stored millimetre region at the current angle, then
        // re-measures the caption, because the paint size changes here.
        this.mShowRegion.refreshData(this.mDegrees);
        this.mRegion = this.mShowRegion.getShowRegion().copyTo();
        this.mCurPaint.setTextSize(UnitConverter.mm2px(this.mContext, this.mTextSize));
        Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
        textSizeHeight = fm.bottom  - fm.top;
        this.mTextWidht=  getTextWidth(mContent) ;
    }
    //打印大小变化时刷新画笔+mRegion大小
    @Override
    public void resetControlPrint(){
        //等比例不一样用 refreshData ；
        this.mShowRegion.refreshPrintData(this.mDegrees);
        this.mRegion = this.mShowRegion.getShowRegion().copyTo();
        // For print the text size is the millimetre size times a fixed factor of 8, not the
        // device's mm2px conversion.
        this.mCurPaint.setTextSize(this.mTextSize * 8.0F);
        Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
        textSizeHeight = fm.bottom  - fm.top;
        this.mTextWidht=  getTextWidth(mContent) ;
    }

    /**
     * Applies every setting and rebuilds the bitmap, paint, font and region. Font size is read
     * before the height check, because the caption's height decides how tall the region must be.
     */
    public void paramSettingChange(BarCodeParamSetting paramSetting){

        //条码 && 文本样式修改
        mContent = paramSetting.textContent;
        bitmapT =QRCodeHelper.createBarCodeBitmap(mContent,screenWidth, screenHeight);

        mIncrease = paramSetting.textIncrease;
        contentType = paramSetting.contentType ;
        dataSouce = paramSetting.dataSouce ;
        mDegrees = paramSetting.degree;

        //条码的文字大小，最大 160 像素
        float newTextSize = UnitConverter.mm2px(mContext, paramSetting.fonSize);
        // Caps the caption at 160 px. If the setting converts to 200 px, the paint gets 160 and
        // mTextSize stores px2mm(160), so a later CreateParamSetting reports the capped size.
        if(newTextSize < 160){
            mTextSize = paramSetting.fonSize;
            mCurPaint.setTextSize(newTextSize);
        }else{
            mTextSize = UnitConverter.px2mm(mContext, 160);
            mCurPaint.setTextSize(160);
        }

        mFontPath = paramSetting.fontPath;
        // fontPath must not be null here. If the file at the path is missing, the earlier typeface
        // stays in place.
        if (paramSetting.fontPath.equals("")) {
            mCurPaint.setTypeface(Typeface.DEFAULT);
        }else{
            File fontFile = new File(paramSetting.fontPath);
            if (fontFile.exists()) {
                Typeface font = Typeface.createFromFile(fontFile);
                mCurPaint.setTypeface(font);
            }
        }

        //控件大小修改
        MyRectF no = new MyRectF();
        no.top = paramSetting.positontY;
        no.left = paramSetting.positionX;

        //由于 文本依赖height ；
        float mBarcodeHeight = UnitConverter.mm2px(mContext, paramSetting.height);
        // Measured here from the new size and typeface, before the height check, so the next draw
        // also splits the region using the new font.
        Paint.FontMetrics fm = getCurPaint().getFontMetrics();//得到画笔字体属性
        textSizeHeight = fm.bottom  - fm.top;
        // Keeps at least 20 px for the bars. If the requested height leaves 20 px or less above
        // the caption, the bottom is set to top plus px2mm(textSizeHeight + 20).
        if(mBarcodeHeight - textSizeHeight > 20 ) {
            no.bottom = paramSetting.positontY + paramSetting.height;
        }else{
            no.bottom = paramSetting.positontY + UnitConverter.px2mm(mContext, textSizeHeight + 20) ;
        }

        // Widths of 1 mm or less are raised to 1 mm.
        if(paramSetting.width > 1 ){
            no.right =paramSetting.positionX + paramSetting.width ;
        }else {
            no.right =paramSetting.positionX + 1;
        }
        this.setRegionMM(no,false,mDegrees);

        // Measured after the new size and typeface are set, so centring uses the final font.
        this.mTextWidht=  getTextWidth(mContent) ;
    }

    /**
     *  按递增值刷新内容，内容为整数且递增值大于 0 时返回 true
     */
    public boolean refashTextContentByTextIncrease(){
        // Parses the content as an int and adds mIncrease. For example, "123456789" with a step of
        // 1 becomes "123456790" through setmContent, which also rebuilds the bitmap. Content that
        // is not an int, or is out of int range, makes parseInt throw; the exception is caught and
        // the method returns false with the content unchanged.
        boolean result = false;
        try {
            int nBarCode=0;
            if (mIncrease > 0 ){
                    nBarCode = Integer.parseInt(mContent);

                setmContent(String.valueOf(nBarCode+mIncrease));
                result =true;
            }else {
                result = false;
            }
        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        return result;
    }
    /**
     *  验证内容是否为整数，且是否随递增值变化
     */
    public boolean isTextContentChangeByTextIncrease(){
        // Uses the same test as refashTextContentByTextIncrease but changes nothing; the parsed
        // value is thrown away.
        boolean result = false;
        try {
            if (mIncrease > 0 ){
                Integer.parseInt(mContent);
                result =true;
            }else {
                result = false;
            }
        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * 获取字符串宽度，可处理空格
     *
     * @param value
     *            待处理字符串
     */
    private  float getTextWidth(String value) {
        // Every character but the last counts its advance width plus the kerning. The last counts
        // only its ink bounds, or its advance if it is a space, whose bounds are empty. So "12"
        // measures advance('1') + kerning + bounds('2').width(), and an empty or null value gives
        // 0.
        float totalWidth = 0;
        Float kerning = getKerningPix();

        if (null != value && value.length() > 0) {

           // the paint.getTextWidths can not handle ending bank
           if(value.length() > 1){
               int len = value.length() - 1;
               float[] widths = new float[len];
               mCurPaint.getTextWidths(value.substring(0,value.length() -1), widths);
               for (float d : widths) {
                   totalWidth += d + kerning;
               }
           }

            char lastChar = value.charAt(value.length() -1);
            float tempWidth = 0f;
            if (lastChar == ' ')  {
                float[] lastWidth = new float[1];
                mCurPaint.getTextWidths(lastChar + "", lastWidth);
                tempWidth =  lastWidth[0];
            }else {
                Rect bounds = new Rect();
                mCurPaint.getTextBounds(lastChar  + "", 0, 1, bounds);
                tempWidth = bounds.width();
            }
            totalWidth += tempWidth;
        }
        return totalWidth;
    }

    private Float getKerningPix() {
        float currentKerning=UnitConverter.mm2px(mContext, mKerning);
        // The pixel kerning is formatted with UnitConverter.df2 and parsed back, so its precision
        // follows that format.
        Float value = Float.valueOf(UnitConverter.df2.format(currentKerning));
        return value;
    }

    @Override
    public void serializeLPTo(XmlSerializer xmlSerializer, String n, String empty) throws IllegalArgumentException, IllegalStateException, IOException {
        // Writes the given text before the start tag.
        xmlSerializer.text(empty);
        xmlSerializer.startTag(n, "BarCode");

        // Attributes have to be written before the content text, because XmlSerializer accepts
        // attributes only right after startTag.
        xmlSerializer.attribute(n, "mTextIncrease", String.valueOf(this.mIncrease));
        xmlSerializer.attribute(n, "mFontPath", this.mFontPath);
        xmlSerializer.attribute(n, "contentType", contentType);
        xmlSerializer.attribute(n, "dataSouce", dataSouce);

        super.serializePositionLPTo(xmlSerializer, n);

        // The content is stored as the element's text, not as an attribute.
        xmlSerializer.text(mContent);
        xmlSerializer.endTag(n, "BarCode");
    }

    private Bitmap resizeImage(Bitmap bitmap,int GoalWidth, int GoalHeight)
    {
        // Filtering is off, so bars keep their hard edges when scaled. The target width and height
        // must both be positive.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap,(int)GoalWidth, (int)GoalHeight, false);
        return  resizedBitmap ;
    }

}
