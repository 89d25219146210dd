/*
 * Draws a straight line on a label as a thin rectangle filled with the current paint. The
 * millimetre region kept by the base class extends mmmargin (0.5 mm) past the line on every side.
 * paramSettingChange adds that padding and CreateParamSetting subtracts it again, so the line's
 * width and height are what the settings show. Drawing insets the region by margin on screen or by
 * printMargin in print, and the print path adds global offsets. paramSettingByFile applies stored
 * values without padding or minimum size.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Canvas;

import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.StraightParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class StraightControl extends BaseControl {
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
     * Padding in millimetres added around the visible line in the stored region.
     */
    private float mmmargin = 0.5f;


    public StraightControl(Activity context) {
        super(context);
        MyRectF myRectF = new MyRectF();
        myRectF.top = 2;
        myRectF.left = 2;
        myRectF.right = myRectF.left + 10;
        // Top and left are both 2, so the default region is 10 mm long and 1.2 mm tall. After 0.5
        // mm padding on each side, the settings show a 9 by 0.2 mm line.
        myRectF.bottom = myRectF.left + 1.2f;
        setRegionMM(myRectF, false, mDegrees);
        margin = UnitConverter.mm2px(mContext, mmmargin);
        printMargin = mmmargin*8;
    }


    public void showOperatePoint(Canvas canvas) {
        mShowRegion.showFocusRegion(canvas, true, true);
    }

    public void drawGragh(Canvas canvas) {  //绘制直线
        if (mDegrees == 0) {
            // Unlike RectControl, the line uses getCurPaint(), so the inset rectangle itself is
            // the line. Each angle flips the sign of margin on different edges, and any other
            // angle draws nothing.
            canvas.drawRect(new MyRectF(mRegion.left + margin, mRegion.top + margin, mRegion.right - margin, mRegion.bottom - margin), getCurPaint());
        } else if (mDegrees == 90) {
            canvas.drawRect(new MyRectF(mRegion.left - margin, mRegion.top + margin, mRegion.right + margin, mRegion.bottom - margin), getCurPaint());
        } else if (mDegrees == 180) {
            canvas.drawRect(new MyRectF(mRegion.left - margin, mRegion.top - margin, mRegion.right + margin, mRegion.bottom + margin), getCurPaint());
        } else if (mDegrees == 270) {
            canvas.drawRect(new MyRectF(mRegion.left + margin, mRegion.top - margin, mRegion.right - margin, mRegion.bottom + margin), getCurPaint());
        }
    }

    public BaseParaSetting CreateParamSetting() {
        StraightParamSetting straightParamSetting = new StraightParamSetting();
        straightParamSetting.degree = mDegrees;

        // The padding is removed from both sides before rounding to 0.1 mm. For example, a region
        // from 2 to 3.2 mm tall gives height 3.2 − 2 − 1 = 0.2.
        straightParamSetting.width = (float) Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left - mmmargin * 2) * 10) / 10;
        straightParamSetting.height = (float) Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top - mmmargin * 2) * 10) / 10;
        straightParamSetting.positionX = (float) Math.round((mShowRegion.getShowRegionMM().left + mmmargin) * 10) / 10;
        straightParamSetting.positontY = (float) Math.round((mShowRegion.getShowRegionMM().top + mmmargin) * 10) / 10;

        return straightParamSetting;
    }

    public BaseControl Copy() {
        StraightControl straightControl = new StraightControl(mContext);
        StraightParamSetting lineParamSetting = (StraightParamSetting) CreateParamSetting();
        // The copy is offset 1 mm right and down, whereas CopySame keeps the position; both
        // rebuild the region through paramSettingChange.
        lineParamSetting.positontY += 1;
        lineParamSetting.positionX += 1;
        straightControl.paramSettingChange(lineParamSetting);
        return straightControl;
    }

    public BaseControl CopySame() {
        StraightControl straightControl = new StraightControl(mContext);
        StraightParamSetting lineParamSetting = (StraightParamSetting) CreateParamSetting();
        straightControl.paramSettingChange(lineParamSetting);
        return straightControl;
    }

    @Override
    protected void drawPrintGragh(Canvas canvas) {
        if (mDegrees == 0) {
            // The print variant of drawGragh uses printMargin and shifts x by offsetright −
            // offsetleft and y by offsetdown − offsetup.
            canvas.drawRect(new MyRectF(mRegion.left + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), getCurPaint());
        } else if (mDegrees == 90) {
            canvas.drawRect(new MyRectF(mRegion.left - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), getCurPaint());
        } else if (mDegrees == 180) {
            canvas.drawRect(new MyRectF(mRegion.left - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), getCurPaint());
        } else if (mDegrees == 270) {
            canvas.drawRect(new MyRectF(mRegion.left + printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top - printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown, mRegion.right - printMargin - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom + printMargin - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown), getCurPaint());
        }
    }

    public void serializeLPTo(XmlSerializer serializer, String xmlsp, String tab) throws IllegalArgumentException, IllegalStateException, IOException {
        serializer.text(tab);
        // The Straight element holds only the base position data.
        serializer.startTag(xmlsp, "Straight");
        super.serializePositionLPTo(serializer, xmlsp);
        serializer.endTag(xmlsp, "Straight");
    }

    public void resetControlSize() {//只负责界面数值的变更
        mShowRegion.refreshData(mDegrees);
        // mRegion is reassigned only after the show region is refreshed for the current angle,
        // since both draw methods read it.
        mRegion = mShowRegion.getShowRegion().copyTo();
    }

    public void resetControlPrint() {
        mShowRegion.refreshPrintData(mDegrees);
        mRegion = mShowRegion.getShowRegion().copyTo();
    }

    public void paramSettingChange(StraightParamSetting straightParamSetting) {
        //旋转角度
        mDegrees = straightParamSetting.degree;
        MyRectF myRectF = new MyRectF();
        // Adds back the 0.5 mm padding removed by CreateParamSetting, so a line at positionX 2.5
        // gets left 2.
        myRectF.top = straightParamSetting.positontY - mmmargin;
        myRectF.left = straightParamSetting.positionX - mmmargin;

        // The minimum is 0.1 mm here rather than 1 mm as in RectControl, so a line can be thin. A
        // height of 0.05 becomes bottom = positontY + 0.5 + 0.1.
        if (straightParamSetting.height > 0.1)
            myRectF.bottom = straightParamSetting.positontY + straightParamSetting.height + mmmargin;
        else
            myRectF.bottom = straightParamSetting.positontY + mmmargin + 0.1f;

        if (straightParamSetting.width > 0.1)
            myRectF.right = straightParamSetting.positionX + straightParamSetting.width + mmmargin;
        else
            myRectF.right = straightParamSetting.positionX + mmmargin + 0.1f;

        setRegionMM(myRectF, false, mDegrees);
    }

    /**
     * Uses the stored values directly, with no padding and no 0.1 mm minimum, unlike
     * paramSettingChange.
     */
    public void paramSettingByFile(StraightParamSetting straightParamSetting){
        //旋转角度
        mDegrees = straightParamSetting.degree;
        MyRectF myRectF = new MyRectF();
        myRectF.top = straightParamSetting.positontY ;
        myRectF.left = straightParamSetting.positionX ;
        myRectF.bottom = straightParamSetting.positontY+ straightParamSetting.height ;
        myRectF.right = straightParamSetting.positionX + straightParamSetting.width ;
        setRegionMM(myRectF, false, mDegrees);
    }
}
