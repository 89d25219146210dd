/*
 * Represents one text element of a label template: it keeps the content and style flags, draws the
 * text on a canvas for editing or for printing, sizes its region to fit, copies itself and writes
 * itself to XML. paramSettingChange applies a TextParamSetting to the shared paint and region, and
 * CreateParamSetting builds such a setting back from the control, so Copy and CopySame work by
 * round-tripping through these two. Every drawing and sizing step reads the cached width
 * mTextWidht, which is valid only for the current paint, so it is measured again whenever the
 * size, font or content is applied. The print path uses a fixed scale of 8 px per mm in
 * resetControlPrint and shifts every drawing point by the global offsets in
 * ConstantClass.offsetParam.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.DrawTextUtil;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class TextControl extends BaseControl {
    /**
     * Placeholder content for a new control; the constructor measures it to give the initial
     * region its width.
     */
    private String mContent ="请输入文本内容";//文本内容
    /**
     * Padding in pixels added to the measured text width when the constructor sizes the first
     * region; it is converted to mm together with the width.
     */
    private float mRignMargin = 10.0F;//边际偏移
    /**
     * Pixel width of mContent under the current paint, from getTextWidth; right, centred and
     * rotated drawing read it, and resetFontSize compares it with the region width.
     */
    private float mTextWidht;//文本宽度
    private String contentType;
    /**
     * Step added to integer content by refashTextContentByTextIncrease; zero or a negative value
     * turns the step off.
     */
    private int mIncrease = 0;
    /**
     * "left" and "right" are matched exactly; any other value centres the text in the unrotated
     * single-line case.
     */
    private String fontAlignType;
    /**
     * These three flags are switched on in paramSettingChange only by the exact string "1"; any
     * other value turns the style off.
     */
    private String fontBold;
    private String fontUnderline;
    private String fontQingxie;
    /**
     * "1" means a single line; any other value makes unrotated text wrap character by character
     * within the region width.
     */
    private String rowNumber;
    /**
     * An empty path selects the font bundled in the assets; otherwise it names a font file on
     * storage.
     */
    private String mFontPath="";
    private String dataSouce;
    public String getMContent() {
        return mContent;
    }
    public void setmContent(String mText) {
        this.mContent = mText;
    }
    public String getmFontPath() {
        return mFontPath;
    }
    public String getContentType(){
        return contentType;
    }
    public String getDataSouce(){return dataSouce;}
    /**
     * Measures the placeholder with the base paint, sets the default style strings, and places the
     * region at 2 mm from the top and left, one line high and as wide as the text plus the margin.
     */
    public TextControl(Activity context){
        super(context);
        MyRectF myRectF=new MyRectF();
        // Android gives ascent as a negative value, so descent - ascent is the full line height
        // used for the region's bottom.
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        mTextWidht=getTextWidth(mContent);
        contentType="Name";
        fontAlignType="left";
        fontBold="0";
        fontUnderline="0";
        fontQingxie="0";
        rowNumber="1";
        dataSouce="";
        myRectF.top=2;
        myRectF.left=2;
        myRectF.right=myRectF.left+ UnitConverter.px2mm(mContext,(mTextWidht+mRignMargin));
        myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(fontMetrics.descent - fontMetrics.ascent));
        setRegionMM(myRectF,false,mDegrees);
    }
    @Override
    public void showOperatePoint(Canvas canvas) {
        mShowRegion.showFocusRegion(canvas,false,true);
    }
    @Override
    public void drawGragh(Canvas canvas){
        // Only 0, 90, 180 and 270 degrees are handled; any other angle draws nothing.
        if(mDegrees == 0){
            if (rowNumber.equals("1")) {
                Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
                if (fontAlignType.equals("left")) {
                    // The baseline y is top - ascent, so the tops of the glyphs touch the region's
                    // top; with top 100 and ascent -30 the baseline lands at 130.
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent,mRegion.left, mRegion.top -  fontMetrics.ascent);
                } else if (fontAlignType.equals("right")) {
                    // Right alignment starts the text at right - mTextWidht, so the cached width
                    // must match the current paint or the text drifts off the right edge.
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent, mRegion.right -mTextWidht, mRegion.top -  fontMetrics.ascent);
                } else {
                    // Centring splits the spare width evenly: with left 10, region width 200 and
                    // text width 120 the text starts at 10 + 40 = 50.
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent,(mRegion.left + (mRegion.width() - mTextWidht) / 2), mRegion.top -  fontMetrics.ascent);
                }
            } else {
                // Content that is only whitespace skips wrapping and is drawn once at the region's
                // top-left.
                if (mContent.trim().length() > 0) {
                    int len = mContent.length();
                    float[] arras = new float[len];
                    // getTextWidths fills one advance per char, and the loop below adds them up to
                    // decide where each line ends.
                    mCurPaint.getTextWidths(mContent, arras);
                    Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
                    float maxWidth = Math.abs(mRegion.right - mRegion.left);
                    float lineHeight = fontMetrics.descent - fontMetrics.ascent;
                    float sumWidth = 0;
                    int currentHeight = 0;
                    String mTemp = "";
                    for (int i = 0; i < len; i++) {
                        if (sumWidth + arras[i] > maxWidth) {
                            // Each wrapped line's baseline moves down by currentHeight whole line
                            // heights from the first baseline.
                            DrawTextUtil.drawTextF(canvas, this.mCurPaint, mTemp, mRegion.left,mRegion.top + (currentHeight * lineHeight) - fontMetrics.ascent);
                            currentHeight++;
                            mTemp = "";
                            sumWidth = 0;
                        }
                        mTemp += mContent.charAt(i) + "";
                        sumWidth += arras[i];
                    }
                    // Draws the last, possibly partial line, which the loop never flushes.
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mTemp, mRegion.left,mRegion.top + (currentHeight * lineHeight) - fontMetrics.ascent);
                } else {
                    Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent,mRegion.left,  mRegion.top - fontMetrics.ascent);
                }
            }
        }
        else if(mDegrees == 180){
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            // At 180 degrees both points passed to DrawTextUtil.drawText share y = top + ascent;
            // the spare width |width| - mTextWidht is halved, subtracted from left and added to
            // right, and Math.abs takes the width's size whatever the sign of right - left.
            DrawTextUtil.drawText(canvas,mCurPaint,mContent,mRegion.left-(Math.abs(mRegion.width())-mTextWidht)/2,mRegion.top+fontMetrics.ascent,
                    mRegion.right+(Math.abs(mRegion.width())-mTextWidht)/2,mRegion.top+fontMetrics.ascent);
        }
        else if(mDegrees == 90){
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            // At 90 degrees both points share x = left + ascent, and the y span is trimmed at top
            // and bottom by half of height - mTextWidht so the text is centred along the vertical
            // side.
            DrawTextUtil.drawText(canvas,mCurPaint,mContent,mRegion.left+fontMetrics.ascent,mRegion.top+(mRegion.height()-mTextWidht)/2,
                    mRegion.left+fontMetrics.ascent,mRegion.bottom-(mRegion.height()-mTextWidht)/2);
        }
        else if(mDegrees == 270){
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            // At 270 degrees x is left - ascent and, by the absolute height, half the spare length
            // is subtracted from top and added to bottom.
            DrawTextUtil.drawText(canvas,mCurPaint,mContent,mRegion.left-fontMetrics.ascent,mRegion.top-(Math.abs(mRegion.height())-mTextWidht)/2,
                    mRegion.left-fontMetrics.ascent,mRegion.bottom+(Math.abs(mRegion.height())-mTextWidht)/2);
        }
    }
    /*用于打印时*/
    @Override
    public void drawPrintGragh(Canvas canvas){
        // Follows drawGragh case by case, but shifts every point x by offsetright - offsetleft and
        // y by offsetdown - offsetup; with offsetleft 2 and offsetright 5 the text moves 3 px
        // right.
        if(mDegrees == 0){
            if (rowNumber.equals("1")) {
                Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
                if (fontAlignType.equals("left")) {
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent,(mRegion.left - ConstantClass.offsetParam.offsetleft)+ConstantClass.offsetParam.offsetright, mRegion.top -  fontMetrics.ascent -ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
                } else if (fontAlignType.equals("right")) {
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent, (mRegion.right -mTextWidht -ConstantClass.offsetParam.offsetleft)+ConstantClass.offsetParam.offsetright, mRegion.top -  fontMetrics.ascent-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
                } else {
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent,(mRegion.left + (mRegion.width() - mTextWidht) / 2)-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright, mRegion.top -  fontMetrics.ascent-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
                }
            } else {
                if (mContent.trim().length() > 0) {
                    int len = mContent.length();
                    float[] arras = new float[len];
                    mCurPaint.getTextWidths(mContent, arras);
                    Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
                    float maxWidth = Math.abs(mRegion.right - mRegion.left);
                    float lineHeight = fontMetrics.descent - fontMetrics.ascent;
                    float sumWidth = 0;
                    int currentHeight = 0;
                    String mTemp = "";
                    for (int i = 0; i < len; i++) {
                        if (sumWidth + arras[i] > maxWidth) {
                            // Each wrapped line gets the same print offsets as the single-line
                            // cases, on top of its own line step.
                            DrawTextUtil.drawTextF(canvas, this.mCurPaint, mTemp, mRegion.left-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.top + (currentHeight * lineHeight) - fontMetrics.ascent-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
                            currentHeight++;
                            mTemp = "";
                            sumWidth = 0;
                        }
                        mTemp += mContent.charAt(i) + "";
                        sumWidth += arras[i];
                    }
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mTemp, mRegion.left-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.top + (currentHeight * lineHeight) - fontMetrics.ascent-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
                } else {
                    Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
                    DrawTextUtil.drawTextF(canvas, this.mCurPaint, mContent,mRegion.left,  mRegion.top - fontMetrics.ascent);
                }
            }
        }
        else if(mDegrees == 180){
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            DrawTextUtil.drawText(canvas,mCurPaint,mContent,mRegion.left-(Math.abs(mRegion.width())-mTextWidht)/2-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.top+fontMetrics.ascent-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown,
                    mRegion.right+(Math.abs(mRegion.width())-mTextWidht)/2-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.top+fontMetrics.ascent-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
        }
        else if(mDegrees == 90){
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            DrawTextUtil.drawText(canvas,mCurPaint,mContent,mRegion.left+fontMetrics.ascent-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.top+(mRegion.height()-mTextWidht)/2-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown,
                    mRegion.left+fontMetrics.ascent-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.bottom-(mRegion.height()-mTextWidht)/2-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
        }
        else if(mDegrees == 270){
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            DrawTextUtil.drawText(canvas,mCurPaint,mContent,mRegion.left-fontMetrics.ascent-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.top-(Math.abs(mRegion.height())-mTextWidht)/2-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown,
                    mRegion.left-fontMetrics.ascent-ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,mRegion.bottom+(Math.abs(mRegion.height())-mTextWidht)/2-ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
        }
    }
    /**
     * 文字缩放到控件边界范围
     */
    private void resetFontSize(){
        // Only unrotated text is squeezed: the horizontal scale drops by 0.05 per pass until the
        // width fits. A 120 px text in a 100 px region is measured again at 0.95, 0.90 and so on
        // until it fits.
        if(mDegrees == 0){
            float textScale=1.0f;
            while (mTextWidht > Math.abs(mRegion.right-mRegion.left)) {
                textScale-=0.05f;
                mCurPaint.setTextScaleX(textScale);
                // getTextWidth measures with the paint, so each pass sees the new scale; without
                // measuring again the loop condition would never change.
                mTextWidht=getTextWidth(mContent);
            }
        }
    }
    @Override
    public BaseParaSetting CreateParamSetting() {
        // Builds a snapshot of the control; size and geometry are rounded to one decimal by
        // Math.round(x * 10) / 10, so 12.346 becomes 123.46, then 123, then 12.3.
        TextParamSetting textParamSetting = new TextParamSetting();
        textParamSetting.textContent = mContent;
        textParamSetting.dataSouce = dataSouce;
        textParamSetting.textIncrease = mIncrease;
        textParamSetting.fontQingxie = fontQingxie;
        textParamSetting.fontUnderline = fontUnderline;
        textParamSetting.fontBold = fontBold;
        textParamSetting.rowNumber = rowNumber;
        textParamSetting.fontAlignType = fontAlignType;
        textParamSetting.fontContentType = contentType;
        textParamSetting.fontPath=mFontPath;
        textParamSetting.fontSize=  Math.round(mTextSize*10f)/10f;
        textParamSetting.degree=mDegrees;
        // Position and size come from mShowRegion in mm, not from the pixel mRegion used for
        // drawing.
        textParamSetting.positionX=Math.round(mShowRegion.getShowRegionMM().left*10f)/10f;
        textParamSetting.positontY=Math.round(mShowRegion.getShowRegionMM().top*10f)/10f;
        textParamSetting.width=Math.round((mShowRegion.getShowRegionMM().right-mShowRegion.getShowRegionMM().left)*10f)/10f;
        textParamSetting.height=Math.round((mShowRegion.getShowRegionMM().bottom-mShowRegion.getShowRegionMM().top)*10f)/10f;
        return textParamSetting;
    }

    /**
     * 复制控件
     */
    @Override
    public BaseControl Copy() {
        // A fresh control starts with the defaults, then the snapshot overwrites all of them,
        // shifted 1 mm right and 1 mm down so the copy sits beside the original.
        TextControl copyTextControl = new TextControl(mContext);
        TextParamSetting tParamSetting = (TextParamSetting) this.CreateParamSetting();
        tParamSetting.positontY += 1f;
        tParamSetting.positionX += 1f;
        copyTextControl.paramSettingChange(tParamSetting);
        return copyTextControl;
    }
    /**
     * 复制控件
     */
    @Override
    public BaseControl CopySame() {
        // Same round trip as Copy but without the shift, so the duplicate takes the original's
        // exact position.
        TextControl copyTextControl = new TextControl(mContext);
        TextParamSetting tParamSetting = (TextParamSetting) this.CreateParamSetting();
        copyTextControl.paramSettingChange(tParamSetting);
        return copyTextControl;
    }
    @Override
    public void serializeLPTo(XmlSerializer serializerXml,String labelNS,String tabStr) throws IllegalArgumentException, IllegalStateException, IOException {
        // tabStr is written as text before the tag so the element lines up with the caller's
        // indentation.
        serializerXml.text(tabStr);
        // XmlSerializer accepts attributes only before any content of the tag, so all style
        // attributes and the base position attributes must be written before text(mContent).
        serializerXml.startTag(labelNS, "Text");
        serializerXml.attribute(labelNS,"contentType",contentType);
        serializerXml.attribute(labelNS,"fontAlignType",fontAlignType);
        serializerXml.attribute(labelNS,"fontBold",fontBold);
        serializerXml.attribute(labelNS,"fontUnderline",fontUnderline);
        serializerXml.attribute(labelNS,"fontQingxie",fontQingxie);
        serializerXml.attribute(labelNS,"mTextIncrease",String.valueOf(mIncrease));
        serializerXml.attribute(labelNS,"mFontPath",mFontPath);
        serializerXml.attribute(labelNS,"dataSouce",dataSouce);
        serializerXml.attribute(labelNS,"rowNumber",rowNumber);
        // Position attributes are added by the base class on the same open tag, which is why this
        // call comes before the content text.
        super.serializePositionLPTo(serializerXml, labelNS);
        serializerXml.text(mContent);
        serializerXml.endTag(labelNS, "Text");
    }
    @Override
    public void resetControlSize(){
        // The scale is reset to 1 before the size is applied, so width is measured unsqueezed and
        // resetFontSize can squeeze again from full width.
        mCurPaint.setTextScaleX(1.0f);
        // mTextSize is kept in mm and turned into pixels for the paint.
        mCurPaint.setTextSize(UnitConverter.mm2px(mContext,mTextSize));
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        // Single-line or rotated text keeps its left, top and right edges, and its height becomes
        // one line.
        if (rowNumber.equals("1") || mDegrees != 0) {
            mTextWidht=getTextWidth(mContent);
            MyRectF myRectF=new MyRectF();
            myRectF.top=mShowRegion.getShowRegionMM().top;
            myRectF.left=mShowRegion.getShowRegionMM().left;
            myRectF.right=mShowRegion.getShowRegionMM().right;
            myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(fontMetrics.descent - fontMetrics.ascent));
            setRegionMM(myRectF,false,mDegrees);
            // Runs after setRegionMM so the fit test compares against the updated mRegion.
            resetFontSize();
        }
        else{
            // Multi-line text keeps its width and takes its height from a line count that uses the
            // same greedy rule as drawGragh.
            MyRectF myRectF=new MyRectF();
            myRectF.top=mShowRegion.getShowRegionMM().top;
            myRectF.left=mShowRegion.getShowRegionMM().left;
            myRectF.right=mShowRegion.getShowRegionMM().right;
            if (mContent.trim().length() > 0) {
                int len = mContent.length();
                float[] arras = new float[len];
                mCurPaint.getTextWidths(mContent, arras);
                // The region width is converted from mm to pixels so it can be compared with the
                // pixel advances.
                float maxWidth = Math.abs(UnitConverter.mm2px(mContext,myRectF.right-myRectF.left));
                float lineHeight = fontMetrics.descent - fontMetrics.ascent;
                float sumWidth = 0;
                int currentHeight = 0;
                for (int i = 0; i < len; i++) {
                    if (sumWidth + arras[i] > maxWidth) {
                        currentHeight++;
                        sumWidth = 0;
                    }
                    sumWidth += arras[i];
                }
                // currentHeight counts breaks, so the line count is one more; three breaks give
                // four lines of height.
                myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(lineHeight*(currentHeight+1)));
            }else{
                // Empty or whitespace-only content still keeps a region one line high.
                myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(fontMetrics.descent - fontMetrics.ascent));
            }
            setRegionMM(myRectF,false,mDegrees);
        }
    }

    /**
     * Same as resetControlSize, except the single-line or rotated case leaves the region as it is
     * and only measures again and squeezes the text to fit.
     */
    public void enlageResetControlSize(){
        mCurPaint.setTextScaleX(1.0f);
        mCurPaint.setTextSize(UnitConverter.mm2px(mContext,mTextSize));
        if (rowNumber.equals("1") || mDegrees != 0) {
            mTextWidht=getTextWidth(mContent);
            resetFontSize();
        }
        else{
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            MyRectF myRectF=new MyRectF();
            myRectF.top=mShowRegion.getShowRegionMM().top;
            myRectF.left=mShowRegion.getShowRegionMM().left;
            myRectF.right=mShowRegion.getShowRegionMM().right;
            if (mContent.trim().length() > 0) {
                int len = mContent.length();
                float[] arras = new float[len];
                mCurPaint.getTextWidths(mContent, arras);
                float maxWidth = Math.abs(UnitConverter.mm2px(mContext,myRectF.right-myRectF.left));
                float lineHeight = fontMetrics.descent - fontMetrics.ascent;
                float sumWidth = 0;
                int currentHeight = 0;
                for (int i = 0; i < len; i++) {
                    if (sumWidth + arras[i] > maxWidth) {
                        currentHeight++;
                        sumWidth = 0;
                    }
                    sumWidth += arras[i];
                }
                // The multi-line height is derived exactly as in resetControlSize, from the count
                // of greedy breaks plus one.
                myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(lineHeight*(currentHeight+1)));
            }else{
                myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(fontMetrics.descent - fontMetrics.ascent));
            }
            setRegionMM(myRectF,false,mDegrees);
        }
    }

    /**
     * 打印时矫正字符大小
     */
    @Override
    public void resetControlPrint(){
        // The scale is reset before sizing, as in resetControlSize, so the print measurements
        // start unsqueezed.
        mCurPaint.setTextScaleX(1.0f);
        // Printing uses 8 px per mm: a 3 mm font becomes 24 px, and the heights below are divided
        // by 8 to return to mm.
        mCurPaint.setTextSize(8*mTextSize);
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        if (rowNumber.equals("1") || mDegrees != 0) {
            mTextWidht=getTextWidth(mContent);
            MyRectF myRectF=new MyRectF();
            myRectF.top=mShowRegion.getShowRegionMM().top;
            myRectF.left=mShowRegion.getShowRegionMM().left;
            myRectF.right=mShowRegion.getShowRegionMM().right;
            myRectF.bottom=myRectF.top+((fontMetrics.descent - fontMetrics.ascent)/8f);
            // setRegionMMPrint is used here instead of setRegionMM, keeping the print sizing apart
            // from the on-screen sizing.
            setRegionMMPrint(myRectF,false,mDegrees);
            resetFontSize();
        }
        else{
            MyRectF myRectF=new MyRectF();
            myRectF.top=mShowRegion.getShowRegionMM().top;
            myRectF.left=mShowRegion.getShowRegionMM().left;
            myRectF.right=mShowRegion.getShowRegionMM().right;
            if (mContent.trim().length() > 0) {
                int len = mContent.length();
                float[] arras = new float[len];
                mCurPaint.getTextWidths(mContent, arras);
                // The mm width is multiplied by 8 to match the print paint's pixel advances.
                float maxWidth=Math.abs(myRectF.right-myRectF.left)*8f;
                float lineHeight = fontMetrics.descent - fontMetrics.ascent;
                float sumWidth = 0;
                int currentHeight = 0;
                for (int i = 0; i < len; i++) {
                    if (sumWidth + arras[i] > maxWidth) {
                        currentHeight++;
                        sumWidth = 0;
                    }
                    sumWidth += arras[i];
                }
                // Line count times line height in print pixels, divided by 8, gives the region
                // height in mm.
                myRectF.bottom=myRectF.top+(lineHeight*(currentHeight+1)/8f);
            }else{
                myRectF.bottom=myRectF.top+((fontMetrics.descent - fontMetrics.ascent)/8f);
            }
            setRegionMMPrint(myRectF,false,mDegrees);
        }
    }

    private Float getKerningPix() {
        float kerningPX=0;
        // Converts mKerning from mm to pixels, then formats the value with UnitConverter.df2 and
        // parses it back, which limits it to that format's precision.
        kerningPX=Float.valueOf(UnitConverter.df2.format(UnitConverter.mm2px(mContext,mKerning)));
        return kerningPX;
    }
    /**
     * 获取文本的精确宽度
     * @param strTemp  需要获取宽度的字符（串）
     * @return  主要是通过Paint类的api去获取一串字符的宽度，已达到精确的目的
     */
    private float getTextWidth(String strTemp){
        // Adds the advances of every char but the last, then adds the last char's ink width from
        // getTextBounds, so no trailing side-bearing is counted; null or empty input gives 0.
        float result=0;
        if(strTemp!=null&&strTemp.length()>0){
            if(strTemp.length()>1){
                float[] strArrayTemp=new float[strTemp.length()-1];
                String subStrTemp=strTemp.substring(0,strTemp.length()-1);
                mCurPaint.getTextWidths(subStrTemp, strArrayTemp);
                for(int t=0;t<strArrayTemp.length;t++){
                    result+=strArrayTemp[t];
                }
            }
            char lastWord=strTemp.charAt(strTemp.length()-1);
            // A space has no ink, so its bounds would add nothing; its advance is used instead,
            // keeping trailing spaces in the width.
            if(lastWord==' '){
                float[] f=new float[1];
                mCurPaint.getTextWidths(""+lastWord,f);
                result+=f[0];
            }else{
                Rect rect = new Rect();
                // For "ab" the result is advance("a") + bounds width of "b".
                mCurPaint.getTextBounds("" + lastWord, 0, 1, rect);
                result += rect.width();
            }
        }
        return result;
    }

    /**
     * 将参数设置的改动应用到控件上
     */
    public void paramSettingChange(TextParamSetting textParamSetting) {
        // Copies the content and the style strings first, because the paint setup and sizing below
        // read them.
        mContent = textParamSetting.textContent;
        mIncrease = textParamSetting.textIncrease;
        mDegrees = textParamSetting.degree;
        contentType=textParamSetting.fontContentType;
        fontBold=textParamSetting.fontBold;
        fontQingxie=textParamSetting.fontQingxie;
        fontUnderline= textParamSetting.fontUnderline;
        fontAlignType=textParamSetting.fontAlignType;
        dataSouce=textParamSetting.dataSouce;
        rowNumber=textParamSetting.rowNumber;
        /*设置字体大小*/
        mCurPaint.setTextScaleX(1.0f);
        // The size in mm becomes pixels; the scale was reset to 1 just above, so earlier squeezing
        // does not carry over.
        float ftsize=UnitConverter.mm2px(mContext,textParamSetting.fontSize);
        // The paint size is capped at 900 px; above that, mTextSize is set back from 900 px so the
        // stored mm size matches what the paint draws.
        if(ftsize<900.0f){
            mTextSize= textParamSetting.fontSize;
            mCurPaint.setTextSize(ftsize);
        }
        else{
            mTextSize=UnitConverter.px2mm(mContext,900.0f);
            mCurPaint.setTextSize(900.0f);
        }
        /*设置字体*/
        mFontPath=textParamSetting.fontPath;
        // An empty path loads the asset font; for a path whose file does not exist, the paint
        // keeps whatever typeface it had before.
        if(textParamSetting.fontPath.equals("")){
            Typeface mType=Typeface.createFromAsset (mContext.getAssets() , "HarmonyOS_Sans_Bold.ttf");
            mCurPaint.setTypeface(mType);
        }
        else{
            File file=new File(textParamSetting.fontPath);
            if(file.exists()){
                Typeface mType=Typeface.createFromFile(file);
                mCurPaint.setTypeface(mType);
            }
        }
        /*设置加粗*/
        if(fontBold.equals("1")){
            // Only the exact string "1" turns fake bold on; any other value turns it off, so a
            // reused paint keeps no earlier state.
            mCurPaint.setFakeBoldText(true);
        }
        else{
            mCurPaint.setFakeBoldText(false);
        }
        /*设置下划线*/
        if(fontUnderline.equals("1")){
            mCurPaint.setUnderlineText(true);
        }
        else{
            mCurPaint.setUnderlineText(false);
        }
        /*设置偏斜*/
        if(fontQingxie.equals("1")){
            // A negative skewX slants the glyphs to the right, like italic; 0 restores upright
            // text.
            mCurPaint.setTextSkewX(-0.2f);
        }
        else{
            mCurPaint.setTextSkewX(0.0f);
        }
        // Single-line or rotated text is measured here, after the font and style are set, because
        // bold and skew change the width.
        if(rowNumber.equals("1") || mDegrees != 0){
            mTextWidht=getTextWidth(mContent);
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            MyRectF myRectF=new MyRectF();
            myRectF.top= textParamSetting.positontY;
            myRectF.left=textParamSetting.positionX;
            // A width of 0.2 mm or less is raised to 0.2 mm so the region never collapses to zero
            // or a negative width.
            if(textParamSetting.width>0.2){
                myRectF.right=textParamSetting.positionX+textParamSetting.width;
            }
            else{
                myRectF.right=textParamSetting.positionX+0.2f;
            }
            myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(fontMetrics.descent - fontMetrics.ascent));
            setRegionMM(myRectF,false,mDegrees);
            // Squeezes the text to the region width just set; only unrotated text is affected.
            resetFontSize();
        }else{
            Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
            MyRectF myRectF=new MyRectF();
            myRectF.top= textParamSetting.positontY;
            myRectF.left=textParamSetting.positionX;
            if(textParamSetting.width>0.2){
                myRectF.right=textParamSetting.positionX+textParamSetting.width;
            }
            else{
                myRectF.right=textParamSetting.positionX+0.2f;
            }
            // Multi-line text counts greedy breaks against the region width in pixels, and the
            // height becomes that many lines plus one.
            if(mContent.trim().length()>0){
                int len=mContent.length();
                float[] arras = new float[len];
                mCurPaint.getTextWidths(mContent, arras);
                float maxWidth=Math.abs(UnitConverter.mm2px(mContext,myRectF.right-myRectF.left));
                float lineHeight=fontMetrics.descent-fontMetrics.ascent;
                float sumWidth=0;
                int currentHeight=0;
                for(int i=0;i<len;i++){
                    if(sumWidth+arras[i]>maxWidth){
                        currentHeight++;
                        sumWidth=0;
                    }
                    sumWidth+=arras[i];
                }
                myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(lineHeight*(currentHeight+1)));
            }else{
                myRectF.bottom=myRectF.top+UnitConverter.px2mm(mContext,(fontMetrics.descent - fontMetrics.ascent));
            }
            // Multi-line text skips resetFontSize; it wraps instead of squeezing.
            setRegionMM(myRectF,false,mDegrees);
        }
    }


    /**
     * 根据mIncrease的值来改变控件中的文本数字
     * @return 文本是否已按递增值更新
     */
    public boolean refashTextContentByTextIncrease() {
        // Adds mIncrease only when it is positive and the whole content parses as an int. "41"
        // with step 1 becomes "42", and "007" becomes "8", so leading zeros are lost. Text such as
        // "A12" throws, is caught, returns false and leaves the content as it was.
        boolean mResult = false;
        try {
            if (mIncrease > 0)
            {
                int parseInt = Integer.parseInt(mContent) + mIncrease;
                mContent = String.valueOf(parseInt);
                mResult = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
    public boolean isTextContentChangeByTextIncrease() {
        // Runs the same test as refashTextContentByTextIncrease without changing the content: true
        // only when mIncrease is positive and the content parses as an int.
        boolean mResult = false;
        try {
            if (mIncrease > 0)
            {
                // 仅校验文本能否解析为整数
                int parseInt = Integer.parseInt(mContent);
                mResult = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
