/*
 * Places and draws a square QR code on a label canvas, keeping its text, a data-source string, its
 * rotation, and a millimetre region held by the base class. Settings come in through
 * paramSettingChange, which rebuilds the region from a position and one side length. They go out
 * through CreateParamSetting, which reads that region rounded to 0.1 mm, and Copy and CopySame
 * chain these two. Both draw methods regenerate the bitmap from mContent at the current pixel
 * width of mRegion, rotate it about its centre and place it by angle. The print path also adds
 * global offsets, and resetControlSize or resetControlPrint refresh mRegion from the show region.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.QRCodeHelper;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * 二维码
 */

public class QRCodeControl extends BaseControl {
    /**
     * Encoded text until setmContent or paramSettingChange replaces it; it is also written as the
     * element text when serialized.
     */
    private String mContent = "123456789";        //二维码显示的内容
    /**
     * Empty after construction and changed only by paramSettingChange; it is written as an XML
     * attribute.
     */
    private String dataSouce="";           //数据源


    //构造函数
    public QRCodeControl(Activity context) {
        super(context);
        dataSouce = "";
        //设置二维码的初始大小和位置
        MyRectF myRectF = new MyRectF();
        myRectF.top = 2;
        myRectF.left = 2;
        myRectF.right = myRectF.left + 10;
        myRectF.bottom = myRectF.top + 10;
        setRegionMM(myRectF, false, mDegrees);
    }

    public void showOperatePoint(Canvas canvas) {
        mShowRegion.showFocusRegion(canvas, true, true);
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;

    }

    public String getDataSouce(){ return dataSouce;}

    public void drawGragh(Canvas canvas) {  //绘制二维码
        // Math.abs keeps the size positive when the region's right edge lies left of its left
        // edge; the QR code is square, so only the width is used.
        float size = Math.abs(mRegion.width());
        // The bitmap is rebuilt on every draw, and a null result draws nothing.
        Bitmap bitmap = QRCodeHelper.createQRCodeBitmap(mContent, (int) size, (int) size);
        if (bitmap != null) {
            Matrix m = new Matrix();
            int ccx = bitmap.getWidth() / 2;
            int ccy = bitmap.getHeight() / 2;
            // Moving the bitmap centre to the origin first makes the rotation turn it about its
            // own centre. For example, with size 100, ccx and ccy are 50; at 0° with left 20 and
            // top 30, the centre goes to (70, 80), so the top-left lands on (20, 30).
            m.postTranslate(-ccx, -ccy);
            m.postRotate(mDegrees);
            // The anchoring corner depends on the angle: left/top at 0, right/top at 90,
            // right/bottom at 180, left/bottom at 270. Any other angle skips the final translate
            // and leaves the bitmap centred on the canvas origin.
            if (mDegrees == 0) {
                m.postTranslate(mRegion.left + ccx, mRegion.top + ccy);
            } else if (mDegrees == 90) {
                m.postTranslate(mRegion.right + ccx, mRegion.top + ccy);
            } else if (mDegrees == 180) {
                m.postTranslate(mRegion.right + ccx, mRegion.bottom + ccy);
            } else if (mDegrees == 270) {
                m.postTranslate(mRegion.left + ccx, mRegion.bottom + ccy);
            }
            canvas.drawBitmap(bitmap, m, getCurPaint());
        }
    }

    public BaseParaSetting CreateParamSetting() {
        QRCodeParamSetting qrCodeParamSetting = new QRCodeParamSetting();
        qrCodeParamSetting.textContent = mContent;
        qrCodeParamSetting.degree = mDegrees;
        qrCodeParamSetting.dataSouce = dataSouce;
        // The side is taken from the width alone and rounded to one decimal, e.g. 12.34 mm becomes
        // round(123.4) = 123, then 12.3.
        qrCodeParamSetting.size = (float) Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left) * 10) / 10;
        qrCodeParamSetting.positionX = (float) Math.round(mShowRegion.getShowRegionMM().left * 10) / 10;
        qrCodeParamSetting.positontY = (float) Math.round(mShowRegion.getShowRegionMM().top * 10) / 10;
        return qrCodeParamSetting;
    }

    public BaseControl Copy() {
        QRCodeControl qrCodeControl = new QRCodeControl(mContext);
        QRCodeParamSetting qrCodeParamSetting = (QRCodeParamSetting) CreateParamSetting();
        // Copy places the duplicate 1 mm right and down so it does not cover the original;
        // CopySame keeps the same position.
        qrCodeParamSetting.positontY += 1;
        qrCodeParamSetting.positionX += 1;
        qrCodeControl.paramSettingChange(qrCodeParamSetting);
        return qrCodeControl;
    }

    public BaseControl CopySame() {
        QRCodeControl qrCodeControl = new QRCodeControl(mContext);
        QRCodeParamSetting qrCodeParamSetting = (QRCodeParamSetting) CreateParamSetting();
        qrCodeControl.paramSettingChange(qrCodeParamSetting);
        return qrCodeControl;
    }

    @Override
    protected void drawPrintGragh(Canvas canvas) {
        // The print variant of drawGragh shifts x by offsetright minus offsetleft and y by
        // offsetdown minus offsetup from ConstantClass.offsetParam.
        float size = Math.abs(mRegion.width());
        Bitmap bitmap = QRCodeHelper.createQRCodeBitmap(mContent, (int) size, (int) size);
        if (bitmap != null) {
            Matrix m = new Matrix();
            int ccx = bitmap.getWidth() / 2;
            int ccy = bitmap.getHeight() / 2;
            m.postTranslate(-ccx, -ccy);
            m.postRotate(mDegrees);
            if (mDegrees == 0) {
                m.postTranslate(mRegion.left + ccx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top + ccy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);
            } else if (mDegrees == 90) {
                m.postTranslate(mRegion.right + ccx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.top + ccy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);
            } else if (mDegrees == 180) {
                m.postTranslate(mRegion.right + ccx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom + ccy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);
            } else if (mDegrees == 270) {
                m.postTranslate(mRegion.left + ccx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright, mRegion.bottom + ccy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);
            }
            canvas.drawBitmap(bitmap, m, getCurPaint());
        }
    }

    /**
     * Writes a QRCode element: the tab text, the dataSouce attribute, the base position data, and
     * then mContent as content.
     */
    public void serializeLPTo(XmlSerializer serializer, String xmlsp, String tab) throws IllegalArgumentException, IllegalStateException, IOException {
        //写入二维码信息
        serializer.text(tab);
        serializer.startTag(xmlsp, "QRCode");
        // XmlSerializer accepts attributes only before any content, so this and the base position
        // call must precede serializer.text(mContent).
        serializer.attribute(xmlsp,"dataSouce",dataSouce);
        super.serializePositionLPTo(serializer, xmlsp);
        serializer.text(mContent);
        serializer.endTag(xmlsp, "QRCode");
    }

    public void resetControlSize() {  //只负责界面数值的变更
        mShowRegion.refreshData(mDegrees);
        // mRegion is what both draw methods read, so it is reassigned only after the show region
        // has been refreshed for the current angle.
        mRegion = mShowRegion.getShowRegion().copyTo();
    }


    public void resetControlPrint() {
        mShowRegion.refreshPrintData(mDegrees);
        mRegion = mShowRegion.getShowRegion().copyTo();
    }

    public void paramSettingChange(QRCodeParamSetting qrCodeParamSetting) {
        //文本内容
        mContent = qrCodeParamSetting.textContent;
        dataSouce = qrCodeParamSetting.dataSouce;
        //旋转角度
        mDegrees = qrCodeParamSetting.degree;
        MyRectF myRectF = new MyRectF();
        myRectF.top = qrCodeParamSetting.positontY;
        myRectF.left = qrCodeParamSetting.positionX;
        // Sides of 1 mm or less are raised to 1 mm, e.g. a size of 0.5 gives a 1 mm square.
        if(qrCodeParamSetting.size>1){
            myRectF.bottom = qrCodeParamSetting.positontY + qrCodeParamSetting.size;
            myRectF.right = qrCodeParamSetting.positionX + qrCodeParamSetting.size;
        }
        else{
            myRectF.bottom = qrCodeParamSetting.positontY + 1;
            myRectF.right = qrCodeParamSetting.positionX + 1;
        }
        setRegionMM(myRectF, false, mDegrees);

    }
}
