/*
 * Draws a rectangular frame outline on a label using its own paint, a 3-pixel black anti-aliased
 * stroke. The millimetre region kept by the base class extends mmmargin (0.5 mm) past the user's
 * frame on every side. paramSettingChange adds that padding and CreateParamSetting removes it, so
 * the two round-trip a frame's position and size, while paramSettingByFile takes the values with
 * no padding or clamping. Drawing insets the edges by margin on screen and by printMargin when
 * printing, and the print path also adds global offsets.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class RectControl extends BaseControl{
    /**
     * Screen inset in pixels; the constructor replaces the initial 10 with mmmargin converted from
     * millimetres.
     */
    private float margin = 10;   //显示时各边缩进的距离(像素)
    /**
     * Print inset; the constructor sets it to mmmargin times 8, i.e. 4.
     */
    private float printMargin = 10;
    /**
     * Padding in millimetres between the stored region and the frame the user sees in the
     * settings.
     */
    private float mmmargin = 0.5f;
    /**
     * A dedicated stroke paint, so the frame is drawn as an outline rather than with
     * getCurPaint().
     */
    private Paint mRectPaint;

    public RectControl(Activity context) {
        super(context);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(mContext.getResources().getColor(R.color.black));
        mRectPaint.setStrokeWidth(3.0f);
        MyRectF myRectF = new MyRectF();
        myRectF.top = 2;
        myRectF.left = 2;
        myRectF.right = myRectF.left + 11;
        // Top and left are both 2, so this gives an 11 by 11 mm region, which is a 10 mm frame
        // after the 0.5 mm padding on each side.
        myRectF.bottom = myRectF.left + 11;
        setRegionMM(myRectF, false, mDegrees);
        margin = UnitConverter.mm2px(mContext, mmmargin);
        printMargin = mmmargin*8;
    }

    public void showOperatePoint(Canvas canvas) {
        mShowRegion.showFocusRegion(canvas, true, true);
    }

    public void drawGragh(Canvas canvas) {  //绘制矩形框
        // The sign of margin on each edge differs per angle, and an angle other than 0, 90, 180 or
        // 270 draws nothing.
        if (mDegrees == 0) {
            canvas.drawRect(new MyRectF(mRegion.left + margin, mRegion.top + margin, mRegion.right - margin, mRegion.bottom - margin), mRectPaint);
        } else if (mDegrees == 90) {
            canvas.drawRect(new MyRectF(mRegion.left - margin, mRegion.top + margin, mRegion.right + margin, mRegion.bottom - margin), mRectPaint);
        } else if (mDegrees == 180) {
            canvas.drawRect(new MyRectF(mRegion.left - margin, mRegion.top - margin, mRegion.right + margin, mRegion.bottom + margin), mRectPaint);
        } else if (mDegrees == 270) {
            canvas.drawRect(new MyRectF(mRegion.left + margin, mRegion.top - margin, mRegion.right - margin, mRegion.bottom + margin), mRectPaint);
        }
    }

    public BaseParaSetting CreateParamSetting() {
        RectParamSetting rectParamSetting = new RectParamSetting();
        rectParamSetting.degree = mDegrees;
        //存储矩形框时多保存一位小数， 去除两边重叠的部分
        rectParamSetting.width = (float) Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left - mmmargin * 2) * 10) / 10;
        rectParamSetting.height = (float) Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top - mmmargin * 2) * 10) / 10;
        rectParamSetting.positionX = (float) Math.round((mShowRegion.getShowRegionMM().left + mmmargin) * 10) / 10;
        rectParamSetting.positontY = (float) Math.round((mShowRegion.getShowRegionMM().top + mmmargin) * 10) / 10;
        return rectParamSetting;
    }

    public BaseControl Copy() {
        RectControl rectControl = new RectControl(mContext);
        RectParamSetting rectParamSetting = (RectParamSetting) CreateParamSetting();
        // Copy shifts the duplicate 1 mm right and down, whereas CopySame reuses the exact
        // settings; both go through paramSettingChange so the padding is added back.
        rectParamSetting.positontY += 1;
        rectParamSetting.positionX += 1;
        rectControl.paramSettingChange(rectParamSetting);
        return rectControl;
    }

    public BaseControl CopySame() {
        RectControl rectControl = new RectControl(mContext);
        RectParamSetting rectParamSetting = (RectParamSetting) CreateParamSetting();
        rectControl.paramSettingChange(rectParamSetting);
        return rectControl;
    }

    @Override
    protected void drawPrintGragh(Canvas canvas) {
        // Same per-angle edge pattern as drawGragh, but using printMargin plus the global offsets
        // (x by offsetright − offsetleft, y by offsetdown − offsetup).
        if (mDegrees == 0) {
            canvas.drawRect(new MyRectF(mRegion.left + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), mRectPaint);
        } else if (mDegrees == 90) {
            canvas.drawRect(new MyRectF(mRegion.left - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), mRectPaint);
        } else if (mDegrees == 180) {
            canvas.drawRect(new MyRectF(mRegion.left - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), mRectPaint);
        } else if (mDegrees == 270) {
            canvas.drawRect(new MyRectF(mRegion.left + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), mRectPaint);
        }
    }

    public void serializeLPTo(XmlSerializer serializer, String xmlsp, String tab) throws IllegalArgumentException, IllegalStateException, IOException {
        //写入矩形信息
        serializer.text(tab);
        // The Rect element carries only the base position data, with no content.
        serializer.startTag(xmlsp, "Rect");
        super.serializePositionLPTo(serializer, xmlsp);
        serializer.endTag(xmlsp, "Rect");
    }

    public void resetControlSize() {//只负责界面数值的变更
        mShowRegion.refreshData(mDegrees);
        // Refreshes the show region for the current angle before copying it into mRegion, which
        // both draw methods read.
        mRegion = mShowRegion.getShowRegion().copyTo();
    }

    public void resetControlPrint() {
        mShowRegion.refreshPrintData(mDegrees);
        mRegion = mShowRegion.getShowRegion().copyTo();
    }

    public void paramSettingChange(RectParamSetting rectParamSetting) {
        //旋转角度
        mDegrees = rectParamSetting.degree;
        MyRectF myRectF = new MyRectF();
        // Undoes CreateParamSetting: position 2.5 and width 10 give left 2 and right 13 again.
        myRectF.top = rectParamSetting.positontY - mmmargin;
        myRectF.left = rectParamSetting.positionX - mmmargin;
        // A side of 1 mm or less is clamped to 1 mm; e.g. a height of 0.3 gives bottom = positontY
        // + 0.5 + 1.
        if(rectParamSetting.height > 1)
            myRectF.bottom = rectParamSetting.positontY + rectParamSetting.height + mmmargin;
        else
            myRectF.bottom = rectParamSetting.positontY + mmmargin + 1;
        if(rectParamSetting.width > 1)
            myRectF.right = rectParamSetting.positionX + rectParamSetting.width + mmmargin;
        else
            myRectF.right = rectParamSetting.positionX + mmmargin + 1;

        setRegionMM(myRectF, false, mDegrees);
    }

    /**
     * Uses the stored values directly as the region, with no 0.5 mm padding and no minimum size,
     * unlike paramSettingChange.
     */
    public void paramSettingByFile(RectParamSetting rectParamSetting){
        //旋转角度
        mDegrees = rectParamSetting.degree;
        MyRectF myRectF = new MyRectF();
        myRectF.top = rectParamSetting.positontY ;
        myRectF.left = rectParamSetting.positionX ;
        myRectF.bottom = rectParamSetting.positontY+ rectParamSetting.height ;
        myRectF.right = rectParamSetting.positionX + rectParamSetting.width ;
        setRegionMM(myRectF, false, mDegrees);
    }
}
