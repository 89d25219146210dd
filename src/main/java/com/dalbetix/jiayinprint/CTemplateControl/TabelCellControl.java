/*
 * Models one table cell on a label template: it holds a string, its font and alignment flags and a
 * selection state, and draws that string inside its rectangle. paramSettingChange copies a
 * TableCellParamSetting into the fields and the paint, measures the text, sets the region in
 * millimetres and narrows the text scale until the text fits. The draw methods then read the
 * cached width and the region. Screen drawing sizes text through the unit converter, while
 * resetControlPrint and drawPrintGragh use 8 pixels per millimetre. Clicks toggle selection and
 * copy it into the setting object, and serializeLPTo writes the cell as a Text XML element.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.DrawTextUtil;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class TabelCellControl extends BaseControl {

    private String mContent="请输入文本内容";
    private TableCellParamSetting tableCellParamSetting;//参数设定类

    /**
     * Extra pixels added to the text width when the constructor sizes the first region.
     */
    private float mRignMargin=10;
    /**
     * Step added to numeric content by refashTextContentByTextIncrease; zero or below turns
     * incrementing off.
     */
    private int mIncrease =0;//文本内容递增
    private String mFontPath="";
    /**
     * Cached text width in pixels for the current paint. It is recomputed whenever size, scale,
     * font or content change, and the draw methods read it rather than measuring again.
     */
    private float mTextWidht;

    private String contentType;
    private String fontAlignType;
    private String fontBold;
    private String fontUnderline;
    private String fontQingxie;
    private boolean isSelect;

    public String getMContent() {
        return mContent;
    }

    public void setmContent(String string){
        mContent=string;
    }


    public String getmFontPath() {
        return mFontPath;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Places a default cell at 2 mm from the left and top, as wide as the default text plus the
     * right margin and as tall as one line of the current paint.
     */
    public TabelCellControl(Activity context){
        super(context);
        MyRectF myRectF=new MyRectF();
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        mTextWidht=getTextWidth(mContent);
        contentType="Name";
        fontAlignType="left";
        fontBold="0";
        fontUnderline="0";
        fontQingxie="0";
        tableCellParamSetting = new TableCellParamSetting();
        isSelect=false;
        myRectF.top=2;
        myRectF.left=2;
        myRectF.right=myRectF.left+ UnitConverter.px2mm(mContext, mTextWidht+ mRignMargin);
        myRectF.bottom=myRectF.top+ UnitConverter.px2mm(mContext, fontMetrics.bottom- fontMetrics.top);
        this.setRegionMM(myRectF, false, this.mDegrees);
    }

    @Override
    public void showOperatePoint(Canvas canvas) {
        mShowRegion.showFocusRegion(canvas, false, true);
    }

    @Override
    public void drawGragh(Canvas canvas) {

        //设置选中表格单元格背景色
        if(isSelect){
            Paint p = new Paint();
            //设置画笔颜色
            p.setColor(mContext.getResources().getColor(R.color.purple_700));
            //设置抗锯齿
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);

            MyRectF rect1=new MyRectF(mRegion.left,mRegion.top,mRegion.right,mRegion.bottom);
            canvas.drawRect(rect1,p);
        }
        if(mContent.equals("")){
            return;
        }
        // The baseline is region top minus fontMetrics.top, which is negative, so the whole line
        // sits inside the cell. f2 then centres it vertically: with a 40 px region and a 30 px
        // line, f2 is 5.
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        float f1=this.mShowRegion.getShowRegion().height();
        float f2=0;
        if(f1>(fontMetrics.bottom- fontMetrics.top)){
            f2=(f1-(fontMetrics.bottom- fontMetrics.top))/2;
        }

        //判读表格文本对齐方式
        if(fontAlignType.equals("left")){
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.left, mRegion.top-fontMetrics.top+f2);
        }else if(fontAlignType.equals("right")){
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.right-mTextWidht, mRegion.top-fontMetrics.top+f2);
        }else {
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.left + (mRegion.width()-mTextWidht)/2, mRegion.top-fontMetrics.top+f2);
        }

    }
    /**
     * Same layout as drawGragh without the selection fill, shifted by centX and centY so the text
     * lands in a picture whose origin is that point.
     */
    public void drawGraghPicture(Canvas canvas,float centX,float centY) {
        if(mContent.equals("")){
            return;
        }
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        float f1=this.mShowRegion.getShowRegion().height();
        float f2=0;
        if(f1>(fontMetrics.bottom- fontMetrics.top)){
            f2=(f1-(fontMetrics.bottom- fontMetrics.top))/2;
        }

        //判读表格文本对齐方式
        if(fontAlignType.equals("left")){
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.left-centX, mRegion.top-fontMetrics.top+f2-centY);
        }else if(fontAlignType.equals("right")){
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.right-mTextWidht-centX, mRegion.top-fontMetrics.top+f2-centY);
        }else {
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.left + (mRegion.width()-mTextWidht)/2-centX, mRegion.top-fontMetrics.top+f2-centY);
        }
    }

    @Override
    public void drawPrintGragh(Canvas canvas) {
        if(mContent.equals("")){
            return;
        }
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        // The height in millimetres times 8 matches the print text size that resetControlPrint
        // sets, so the centring uses the same pixel scale as the paint.
        float f1=this.mShowRegion.getShowRegionMM().height()*8;
        float f2=0;
        if(f1>(fontMetrics.bottom- fontMetrics.top)){
            f2=(f1-(fontMetrics.bottom- fontMetrics.top))/2;
        }

        //判读表格文本对齐方式
        if(fontAlignType.equals("left")){
            // The global print offsets move the text right by offsetright minus offsetleft and
            // down by offsetdown minus offsetup.
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.left - ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,
                    mRegion.top - fontMetrics.top +f2- ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
        }else if(fontAlignType.equals("right")){
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.right-mTextWidht - ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,
                    mRegion.top - fontMetrics.top+f2- ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
        }else {
            DrawTextUtil.drawTextF(canvas,mCurPaint, mContent,mRegion.left + (mRegion.width()-mTextWidht)/2 - ConstantClass.offsetParam.offsetleft+ConstantClass.offsetParam.offsetright,
                    mRegion.top - fontMetrics.top+f2- ConstantClass.offsetParam.offsetup+ConstantClass.offsetParam.offsetdown);
        }

    }

    /**
     * Narrows glyphs horizontally in steps of 0.05 until the measured width fits the region width.
     * For example, 120 px of text in a 100 px cell shrinks through scale 0.95 and 0.90 and stops
     * near 0.80. This only runs for unrotated cells.
     */
    private void resetFontSize()
    {
        float size = 1;
        if(this.mDegrees==0){
            while(mTextWidht>Math.abs(mRegion.right-mRegion.left)){
                size -= 0.05f;
                mCurPaint.setTextScaleX(size);
                mTextWidht=getTextWidth(mContent);
            }
        }
    }
    @Override
    public BaseParaSetting CreateParamSetting() {
        return tableCellParamSetting;
    }

    @Override
    public void serializeLPTo(XmlSerializer _xmlSerializer, String _ns, String tab) throws IllegalArgumentException, IllegalStateException, IOException {
        _xmlSerializer.text(tab);
        _xmlSerializer.startTag(_ns, "Text");
        _xmlSerializer.attribute(_ns, "contentType",  this.contentType);
        _xmlSerializer.attribute(_ns, "fontAlignType", this.fontAlignType);
        _xmlSerializer.attribute(_ns, "fontBold",this.fontBold);
        _xmlSerializer.attribute(_ns, "fontUnderline",this.fontUnderline);
        _xmlSerializer.attribute(_ns, "fontQingxie",this.fontQingxie);
        _xmlSerializer.attribute(_ns, "mTextIncrease",String.valueOf(this.mIncrease));
        _xmlSerializer.attribute(_ns, "mFontPath",this.mFontPath);

        super.serializePositionLPTo(_xmlSerializer, _ns);
        _xmlSerializer.text(this.mContent);
        _xmlSerializer.endTag(_ns, "Text");
    }

    @Override
    public void resetControlSize() {
        mCurPaint.setTextScaleX(1f);
        mCurPaint.setTextSize(UnitConverter.mm2px(mContext, mTextSize));
        mTextWidht=getTextWidth( mContent);
        MyRectF myRectF=new MyRectF();
        myRectF.top=   mShowRegion.getShowRegionMM().top;
        myRectF.left= mShowRegion.getShowRegionMM().left;
        myRectF.right=mShowRegion.getShowRegionMM().right;
        myRectF.bottom=mShowRegion.getShowRegionMM().bottom;
        this.setRegionMM(myRectF, false, 0);
        resetFontSize();
    }

    @Override
    public void resetControlPrint() {
        mCurPaint.setTextScaleX(1f);
        mCurPaint.setTextSize(mTextSize*8);
        Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
        mTextWidht=getTextWidth( mContent);
        MyRectF myRectF=new MyRectF();
        myRectF.top=   mShowRegion.getShowRegionMM().top;
        myRectF.left= mShowRegion.getShowRegionMM().left;
        myRectF.right=mShowRegion.getShowRegionMM().right;
        myRectF.bottom=mShowRegion.getShowRegionMM().bottom;
        this.setRegionMMPrint(myRectF, false, 0);
        resetFontSize();
    }

    private Float getKerningPix()
    {
        return Float.valueOf(UnitConverter.df2.format(UnitConverter.mm2px(this.mContext, mKerning)));
    }



    /**
     * Sums the advance widths of every character except the last, then adds the last one's visible
     * glyph width, so trailing side bearing does not count. A trailing space has empty bounds, so
     * its advance is used instead; "AB " thus counts the advances of A, B and the space.
     */
    private float getTextWidth(String text) {
        float textWidth=0;
        if (text!=null&&text.length()>0)
        {
            if(text.length()>1){
                float[] widths = new float[text.length()-1];
                mCurPaint.getTextWidths(text.substring(0,text.length()-1), widths);
                for (int i = 0; i < widths.length; i++)
                {
                    textWidth += widths[i];
                }
            }

            float lastCharWidth=0;
            char lastChar=text.charAt(text.length()-1);
            if(lastChar==' '){
                float[] widths = new float[1];
                mCurPaint.getTextWidths(""+lastChar, widths);
                lastCharWidth = widths[0];
            }
            else {
                Rect bound = new Rect();
                mCurPaint.getTextBounds(""+lastChar, 0, 1, bound);
                lastCharWidth=bound.width();
            }

            textWidth+=lastCharWidth;
        }
        return textWidth;
    }

   /**
    * Applies a whole settings object, then remeasures and repositions. Paint changes come before
    * getTextWidth so the cached width reflects the new font, size and style.
    */
   public void paramSettingChange(TableCellParamSetting tps) {
       this.tableCellParamSetting=tps;
       mContent=tps.textContent;
       this.isSelect=tps.isSelect;
       this.mIncrease=tps.textIncrease;
       this.mDegrees=tps.degree;
       this.contentType=tps.fontContentType;
       this.fontBold=tps.fontBold;
       this.fontQingxie=tps.fontQingxie;
       this.fontUnderline=tps.fontUnderline;
       this.fontAlignType=tps.fontAlignType;
       mCurPaint.setTextScaleX(1f);
       float p = UnitConverter.mm2px(mContext, tps.fontSize);
       // Caps the paint at 900 px. When the request reaches that, mTextSize is set back to the
       // millimetre equivalent of 900 px so the stored size and the paint agree.
       if(p<900) {
           this.mTextSize=tps.fontSize;
           mCurPaint.setTextSize(p);
       }else{
           this.mTextSize=UnitConverter.px2mm(mContext,900);
           mCurPaint.setTextSize(900);
       }
       this.mFontPath=tps.fontPath;
       // An empty path selects the bundled asset font. A path to a file that does not exist leaves
       // the current typeface in place.
       if(tps.fontPath.equals("")){
           Typeface font = Typeface.createFromAsset(mContext.getAssets(), "HarmonyOS_Sans_Bold.ttf");
           mCurPaint.setTypeface(font);
       }else{
           File f = new File(tps.fontPath);
           if(f.exists()){
               Typeface font= Typeface.createFromFile(f);
               mCurPaint.setTypeface(font);
           }
       }

       if(fontBold.equals("1")){
           mCurPaint.setFakeBoldText(true);//设置是否为粗体文字
       }else {
           mCurPaint.setFakeBoldText(false);//设置是否为粗体文字
       }
       if(fontUnderline.equals("1")){
           mCurPaint.setUnderlineText(true);//设置下划线
       }else {
           mCurPaint.setUnderlineText(false);//设置下划线
       }
       // A negative skew slants the glyphs to the right, which gives the slanted style; "1" is the
       // only value that turns each flag on.
       if(fontQingxie.equals("1")){
           mCurPaint.setTextSkewX(-0.2f);
       }else {
           mCurPaint.setTextSkewX(0f);
       }
       Paint.FontMetrics fontMetrics = getCurPaint().getFontMetrics();
       mTextWidht=getTextWidth( mContent);
       MyRectF myRectF=new MyRectF();
       myRectF.top=   tps.positontY;
       myRectF.left= tps.positionX;
       myRectF.bottom=myRectF.top+tps.height;
       // A width of 0.2 mm or less is raised to 0.2 mm.
       if(tps.width>0.2) {
           myRectF.right = tps.positionX + tps.width;
       }else{
           myRectF.right =tps.positionX + 0.2f;
       }
       this.setRegionMM(myRectF, false, mDegrees);

       if(mContent.equals("")) {return;}
        // Runs last, so the shrinking works from the final paint settings and the newly set
        // region.
        resetFontSize();
    }

    @Override
    public BaseControl CopySame() {
        return null;
    }

    @Override
    public BaseControl Copy() {
        return null;
    }

    /**
     * Parses the content as an int and adds the step. Non-numeric text throws, which is caught, so
     * the content stays as it was and false is returned. Leading zeros are lost ("0007" with step
     * 1 becomes "8"), and int addition wraps, so "2147483647" plus 1 gives "-2147483648".
     */
    public boolean refashTextContentByTextIncrease()
    {
        boolean textContentChanged = false;
        try
        {
            if(mIncrease >0)
            {
                int textContent= Integer.parseInt(mContent);
                textContent+=mIncrease;
                mContent=String.valueOf(textContent);
                textContentChanged = true;
            }
        }catch(Exception value){
            value.printStackTrace();
        }
        return textContentChanged;
    }

    /**
     * Performs the same parse test as refashTextContentByTextIncrease without changing the
     * content, so it reports whether that call would change it.
     */
    public boolean isTextContentChangeByTextIncrease()
    {
        boolean textContentChanged = false;
        try
        {
            if(mIncrease>0)
            {
                Integer.parseInt(mContent);
                textContentChanged = true;
            }
        }catch(Exception value){
            value.printStackTrace();
        }
        return textContentChanged;
    }
    /**
     * A click inside the cell toggles selection. A click outside clears it unless isTowArrow is
     * true. The result is then copied into the setting object so later settings reads see it.
     */
    public void setSelectByClick(float posix,float posiy,boolean isTowArrow) {
        if (isContains(mRegion, posix, posiy)) {
            isSelect = !isSelect;
        }else
        {
            if(!isTowArrow) {
                isSelect = false;
            }
        }

        tableCellParamSetting.isSelect=isSelect;
    }
    public void resetSelect(){
        isSelect=false;
        tableCellParamSetting.isSelect=false;
    }
    public boolean getSelect() {
        return isSelect;
    }

    /**
     * Also accepts rectangles whose edges are reversed. The comparisons are strict, so a point
     * exactly on an edge counts as outside.
     */
    private boolean isContains(MyRectF myRectF, float posix,float posiy) {
        if (((myRectF.left < posix && myRectF.right > posix)||(myRectF.left > posix && myRectF.right < posix)) &&
                ((myRectF.top < posiy && myRectF.bottom > posiy)||(myRectF.top > posiy && myRectF.bottom < posiy))) {
            return true;
        }
        return false;
    }
}
