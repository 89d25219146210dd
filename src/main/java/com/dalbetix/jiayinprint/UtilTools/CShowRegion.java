/*
 * Keeps one element's rectangle in two forms: canvas pixels in mShowRegion and millimetres in
 * mShowRegionMM. It converts between them for rotations of 0, 90, 180 and 270 degrees, and draws
 * selection outlines, corner markers and icon handles around the pixel form. setShowRegionMM and
 * setShowRegionMMPrint rebuild the pixel form from millimetres, while setRegion goes the other way
 * and rewrites the existing millimetre rectangle in place. getShowRegion derives pixels from
 * millimetres only when no pixel rectangle exists yet, so the draw methods and
 * setMinWidth/setMinHeight rely on one of these paths having run first. copyTo and serializeLPTo
 * pass this state on.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class CShowRegion {

    /**
     * Static, so it is shared by all instances; showCornerDomain overwrites it with 1 mm in pixels
     * on every call.
     */
    private static float mDomainWidth;
    private static final String TAG = null;
    private MyRectF mShowRegion; //绘制在cancas的显示范围
    private MyRectF mShowRegionMM; //实际打印的范围
    private Context mContext;
    private Paint mCornerPaint;
    private Paint mEdgePaint;
    /**
     * The three icon bitmaps are decoded and scaled to a ConstantClass.bitmapsize square once per
     * instance, in the constructor.
     */
    private Bitmap deleteBitmap;
    private Bitmap enlargeBitmap;
    private Bitmap enlargeWidhtBitmap;

    public CShowRegion(Context context) {
        mContext = context;
        deleteBitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.delete),ConstantClass.bitmapsize,ConstantClass.bitmapsize,true);
        enlargeBitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.enlarge),ConstantClass.bitmapsize,ConstantClass.bitmapsize,true);
        enlargeWidhtBitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.enlargewidht),ConstantClass.bitmapsize,ConstantClass.bitmapsize,true);
    }
    public MyRectF getShowRegionMM() {
        // Lazily creates an empty rectangle, so refreshDataToMM, which only writes into this
        // object's fields, and getShowRegion have something to work on.
        if (mShowRegionMM == null) {
            mShowRegionMM = new MyRectF();
        }
        return mShowRegionMM;
    }

    public MyRectF getShowRegion() {
        if (mShowRegion == null) {
            // Built from millimetres only on first use; later changes to the millimetre rectangle
            // reach it only when refreshData or refreshPrintData runs.
            mShowRegion = UnitConverter.mm2px(mContext, getShowRegionMM());
        }
        return mShowRegion;
    }

    public MyRectF getRegion() {
        // Returns a copy, so callers can change it without moving this region; mShowRegion must
        // already be set.
        return mShowRegion.copyTo();
    }
    public void setRegion(MyRectF regions,int mdegree) {
        // The caller's rectangle is copied before it is stored, so later edits to it don't change
        // this region.
        setShowRegion(regions.copyTo(),mdegree);
    }
    private void setShowRegion(MyRectF showRegion,int mdegree) {
        mShowRegion = showRegion;
        refreshDataToMM(mdegree);
    }

    public void setShowRegionMM(MyRectF showRegionMM, int degree) {
        mShowRegionMM = showRegionMM;
        refreshData(degree);
    }
    public void setShowRegionMMPrint(MyRectF showRegionMM, int degree) {
        mShowRegionMM = showRegionMM;
        refreshPrintData(degree);
    }
    /**
     * 将显示范围换算为毫米范围
     * @param mdegree 旋转角度
     */
    private void refreshDataToMM(int mdegree){
        // mShowRegionMM must already exist, since only its fields are written. abs is needed
        // because refreshData leaves the pixel rectangle mirrored for 90, 180 and 270 degrees,
        // which makes widths or heights negative. Example: a region 20 mm wide and 10 mm tall at
        // 90 degrees is stored as 10 mm wide and 20 mm tall around the same centre.
        MyRectF value = UnitConverter.px2mm(mContext, mShowRegion);
        float halfWidth = Math.abs(value.width()/2);
        float halfHeight = Math.abs(value.height()/2);
        PointF rectCenter = new PointF(value.centerX(),value.centerY());
        if (mdegree == 0||mdegree ==180){
            mShowRegionMM.left = rectCenter.x - halfWidth;
            mShowRegionMM.top = rectCenter.y - halfHeight;
            mShowRegionMM.right = rectCenter.x + halfWidth;
            mShowRegionMM.bottom = rectCenter.y + halfHeight;

        }else if (mdegree == 90||mdegree == 270){
            mShowRegionMM.left = rectCenter.x - halfHeight;
            mShowRegionMM.top = rectCenter.y - halfWidth;
            mShowRegionMM.right = rectCenter.x + halfHeight;
            mShowRegionMM.bottom = rectCenter.y + halfWidth;
        }
    }
    /**
     * 刷新显示高宽
     *
     * @param mdegree 旋转角度
     */
    public void refreshData(int mdegree) {
        // Converts millimetres to pixels, then places the result by angle; the pixel rectangle
        // object is reused once it exists, so references held elsewhere see the update.
        MyRectF toRectF = UnitConverter.mm2px(mContext, mShowRegionMM);
        if (this.mShowRegion == null) {
            this.mShowRegion = new MyRectF();
        }
        // 0 degrees copies the edges as they are. The other angles keep the centre but write the
        // edges in reverse order, so left can exceed right or top exceed bottom, and 90 and 270
        // also swap width and height. Example for 90: a 100×40 px rectangle centred at (200,100)
        // becomes left 220, right 180, top 50, bottom 150. Angles outside these four keep the old
        // pixel values.
        if (mdegree == 0) {
            this.mShowRegion.left = toRectF.left;
            this.mShowRegion.top = toRectF.top;
            this.mShowRegion.right = toRectF.right;
            this.mShowRegion.bottom = toRectF.bottom;
        } else if (mdegree == 90) {
            float hafWidth = toRectF.width()/2;
            float hafHeight = toRectF.height()/2;
            PointF rectCenter = new PointF(toRectF.centerX(),toRectF.centerY());
            this.mShowRegion.left = rectCenter.x + hafHeight;
            this.mShowRegion.top = rectCenter.y - hafWidth;
            this.mShowRegion.right = rectCenter.x - hafHeight;
            this.mShowRegion.bottom = rectCenter.y + hafWidth;
        } else if (mdegree == 180) {
            float hafWidth = toRectF.width()/2;
            float hafHeight = toRectF.height()/2;
            PointF rectCenter = new PointF(toRectF.centerX(),toRectF.centerY());
            this.mShowRegion.left = rectCenter.x + hafWidth;
            this.mShowRegion.top = rectCenter.y + hafHeight;
            this.mShowRegion.right = rectCenter.x - hafWidth;
            this.mShowRegion.bottom = rectCenter.y - hafHeight;
        } else if (mdegree == 270) {
            float hafWidth = toRectF.width()/2;
            float hafHeight = toRectF.height()/2;
            PointF rectCenter = new PointF(toRectF.centerX(),toRectF.centerY());
            this.mShowRegion.left = rectCenter.x - hafHeight;
            this.mShowRegion.top = rectCenter.y + hafWidth;
            this.mShowRegion.right = rectCenter.x + hafHeight;
            this.mShowRegion.bottom = rectCenter.y - hafWidth;
        }
    }
    public void refreshPrintData(int mdegree) {
        MyRectF toRectF = new MyRectF();
        if (mShowRegion == null) {
            this.mShowRegion = new MyRectF();
        }
        // Same placement as refreshData, but each millimetre coordinate is multiplied by 8 instead
        // of going through UnitConverter; for example, a left edge of 12.5 mm becomes 100.
        toRectF.left = this.mShowRegionMM.left * 8;
        toRectF.top = this.mShowRegionMM.top * 8;
        toRectF.right = this.mShowRegionMM.right * 8;
        toRectF.bottom = this.mShowRegionMM.bottom * 8;
        if (mdegree == 0) {
            this.mShowRegion.left = toRectF.left;
            this.mShowRegion.top = toRectF.top;
            this.mShowRegion.right = toRectF.right;
            this.mShowRegion.bottom = toRectF.bottom;
        } else if (mdegree == 90) {
            float hafWidth = toRectF.width()/2;
            float hafHeight = toRectF.height()/2;
            PointF rectCenter = new PointF(toRectF.centerX(),toRectF.centerY());
            this.mShowRegion.left = rectCenter.x + hafHeight;
            this.mShowRegion.top = rectCenter.y - hafWidth;
            this.mShowRegion.right = rectCenter.x - hafHeight;
            this.mShowRegion.bottom = rectCenter.y + hafWidth;
        } else if (mdegree == 180) {
            float hafWidth = toRectF.width()/2;
            float hafHeight = toRectF.height()/2;
            PointF rectCenter = new PointF(toRectF.centerX(),toRectF.centerY());
            this.mShowRegion.left = rectCenter.x + hafWidth;
            this.mShowRegion.top = rectCenter.y + hafHeight;
            this.mShowRegion.right = rectCenter.x - hafWidth;
            this.mShowRegion.bottom = rectCenter.y - hafHeight;
        } else if (mdegree == 270) {
            float hafWidth = toRectF.width()/2;
            float hafHeight = toRectF.height()/2;
            PointF rectCenter = new PointF(toRectF.centerX(),toRectF.centerY());
            this.mShowRegion.left = rectCenter.x - hafHeight;
            this.mShowRegion.top = rectCenter.y + hafWidth;
            this.mShowRegion.right = rectCenter.x + hafHeight;
            this.mShowRegion.bottom = rectCenter.y - hafWidth;
        }


    }

    public void setMinWidth(float minWidth) {
        // Both setters act on the pixel rectangle, which must already exist.
        mShowRegion.setMinWidth(minWidth);
    }

    public void setMinHeight(float minHeight) {
        mShowRegion.setMinHeight(minHeight);
    }
    public void showFocusRegion(Canvas canvas,boolean isEnlage,boolean ispaint) {
        if (mEdgePaint == null) {
            mEdgePaint = createEdgePaint();
        }
        // Draws the outline, then the delete icon as a 70 px square (±35) centred on the top-left
        // corner, the same size as ConstantClass.bitmapsize.
        canvas.drawRect(mShowRegion, mEdgePaint);
        Rect first=new Rect(0,0,ConstantClass.bitmapsize,ConstantClass.bitmapsize);
        RectF second=new RectF(mShowRegion.left-35,mShowRegion.top-35,mShowRegion.left+35,mShowRegion.top+35);
        canvas.drawBitmap(deleteBitmap,first,second,mEdgePaint);
        // isEnlage puts the enlarge icon centred one pixel up and left of the bottom-right corner.
        // Otherwise ispaint puts the width icon at the middle of the right edge, and with both
        // false no second icon is drawn.
        if (isEnlage){
            Rect first1=new Rect(0,0,ConstantClass.bitmapsize,ConstantClass.bitmapsize);
            RectF second1=new RectF(mShowRegion.right-35-1,mShowRegion.bottom-35-1,mShowRegion.right+35-1,mShowRegion.bottom+35-1);
            canvas.drawBitmap(enlargeBitmap,first1,second1,mEdgePaint);
        }else{
            if (ispaint){
                Rect first1=new Rect(0,0,ConstantClass.bitmapsize,ConstantClass.bitmapsize);
                RectF second1=new RectF(mShowRegion.right-35,mShowRegion.bottom-mShowRegion.height()/2-35,mShowRegion.right+35,mShowRegion.bottom-mShowRegion.height()/2+35);
                canvas.drawBitmap(enlargeWidhtBitmap,first1,second1,mEdgePaint);
            }

        }


    }

    public void showFocusMaringRegion(Canvas canvas,int keyDoame,boolean isFirst) {
        if (mEdgePaint == null) {
            mEdgePaint = createEdgePaint();
        }
        canvas.drawRect(mShowRegion, mEdgePaint);
        Rect first=new Rect(0,0,ConstantClass.bitmapsize,ConstantClass.bitmapsize);
        RectF second=new RectF(mShowRegion.left-35,mShowRegion.top-35,mShowRegion.left+35,mShowRegion.top+35);
        canvas.drawBitmap(deleteBitmap,first,second,mEdgePaint);

        // The enlarge icon is placed as in showFocusRegion, and only when isFirst is true.
        if (isFirst){
            Rect first1=new Rect(0,0,ConstantClass.bitmapsize,ConstantClass.bitmapsize);
            RectF second1=new RectF(mShowRegion.right-35-1,mShowRegion.bottom-35-1,mShowRegion.right+35-1,mShowRegion.bottom+35-1);
            canvas.drawBitmap(enlargeBitmap,first1,second1,mEdgePaint);
        }


    }

    public void showAlignSelectRegion(Canvas canvas) {
        if (mEdgePaint == null) {
            mEdgePaint = createEdgePaint();
        }
        // Outline only, without icons.
        canvas.drawRect(mShowRegion, mEdgePaint);
    }

    public void showCommonRegion(Canvas canvas) {
        if (mEdgePaint == null) {
            mEdgePaint = createEdgePaint();
        }
       canvas.drawRect(mShowRegion, mEdgePaint);
        if (mCornerPaint == null) {
            mCornerPaint = createCornerPaint();
        }
        // Overrides the green from createCornerPaint on every call, so the corner circles are
        // light grey.
        mCornerPaint.setColor(Color.LTGRAY);
        //采用圆形作为控点标识
        showCornerDomain(canvas, mCornerPaint, mShowRegion.left, mShowRegion.top);
        showCornerDomain(canvas, mCornerPaint, mShowRegion.right, mShowRegion.top);
        showCornerDomain(canvas, mCornerPaint, mShowRegion.left, mShowRegion.bottom);
        showCornerDomain(canvas, mCornerPaint, mShowRegion.right, mShowRegion.bottom);
    }

    private void showCornerDomain(Canvas canvas, Paint paint, float x, float y) {
        // The radius is 1 mm converted to pixels, recomputed for each corner.
        mDomainWidth = UnitConverter.mm2px(mContext, 1.0f);
        canvas.drawCircle(x, y, mDomainWidth, paint);
    }

    private Paint createEdgePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // This paint is shared by every outline and icon draw in this class; STROKE keeps the
        // rectangle hollow.
        paint.setColor(mContext.getResources().getColor(R.color.purple_700));
        paint.setStrokeWidth(2.0f);
        return paint;
    }

    private Paint createCornerPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public boolean copyTo(Object obj) {
        // obj must be a CShowRegion, or the cast throws ClassCastException. Both rectangles must
        // be non-null and are copied, so the two objects share no rectangle; icons and paints are
        // not copied. Always returns true.
        CShowRegion dest = (CShowRegion) obj;
        dest.mShowRegion = this.mShowRegion.copyTo();
        dest.mShowRegionMM = this.mShowRegionMM.copyTo();
        return true;
    }

    public void serializeLPTo(XmlSerializer serializer, String nameSpace) throws IllegalArgumentException, IllegalStateException, IOException {
        // Only the millimetre rectangle is written, not the pixel form.
        this.mShowRegionMM.serializeLPTo(serializer, nameSpace);
    }
}
