/*
 * Image control for a print template. It scales a stored Bitmap into its region and draws it
 * rotated by 0, 90, 180 or 270 degrees, on the preview canvas and, with printer offsets added, on
 * the print canvas. Size and position travel as a PictureParamSetting in millimetres:
 * CreateParamSetting exports them rounded to one decimal, and paramSettingChange turns one back
 * into a region through setRegionMM. Copy and CopySame build a new control from that export and
 * give it the same Bitmap object. serializeLPTo saves the image and writes its path with the
 * position as a Picture element.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.PictureParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class PictureControl extends BaseControl {
    /**
     * Path produced by the last serializeLPTo call; null before the first call.
     */
    private String savePath;
    /**
     * Source image. Both draw methods do nothing while it is null.
     */
    Bitmap mBitmap;

    public PictureControl(Activity activity) {
        super(activity);
        // The default region is 12 by 12 mm with its top-left at (2, 2); bottom is built from
        // left, which equals top here.
        MyRectF region1 = new MyRectF();
        region1.top = 2;
        region1.left = 2;
        region1.right = region1.left + 12;
        region1.bottom = region1.left + 12;
        setRegionMM(region1, false, mDegrees);
    }

    @Override
    public void showOperatePoint(Canvas canvas) {
        mShowRegion.showFocusRegion(canvas, true, true);
    }

    @Override
    public void drawGragh(Canvas canvas) {
        if (mBitmap != null) {
            Bitmap bitmap = null;
            // The scaled size comes from the region with signs flipped per angle: at 90 the width
            // is negated, at 180 both sides, and at 270 the height. The int casts drop fractions.
            // The angle must be one of these four values for a bitmap to be made.
            if (mDegrees == 0) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) mRegion.width(), (int) mRegion.height(), true);
            } else if (mDegrees == 90) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) mRegion.height(), (int) -mRegion.width(), true);
            } else if (mDegrees == 180) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) -mRegion.width(), (int) -mRegion.height(), true);
            } else if (mDegrees == 270) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) -mRegion.height(), (int) mRegion.width(), true);
            }

            // The matrix moves the bitmap's centre to the origin, rotates it about that centre,
            // then shifts it into place.
            Matrix matrix = new Matrix();
            int cx = bitmap.getWidth() / 2;
            int cy = bitmap.getHeight() / 2;
            matrix.postTranslate(-cx, -cy);
            matrix.postRotate(mDegrees);
            if (mDegrees == 0) {
                // At 0 degrees this puts the bitmap's top-left at the region's top-left.
                matrix.postTranslate(mRegion.left + cx, mRegion.top + cy);
            } else if (mDegrees == 90) {
                // For 90 and 270 degrees the final shift is built from the region's centre and
                // half its swapped sides, plus the bitmap's half sizes.
                float centerx = (mRegion.left + mRegion.right) / 2.0f;
                float centery = (mRegion.top + mRegion.bottom) / 2.0f;
                matrix.postTranslate(centerx - (mRegion.bottom - mRegion.top) / 2 + cx, centery - (mRegion.left - mRegion.right) / 2 + cy);

            } else if (mDegrees == 180) {
                // At 180 degrees both sides are inverted, so the region's right and bottom serve
                // as its visual top-left.
                matrix.postTranslate(mRegion.right + cx, mRegion.bottom + cy);
            } else if (mDegrees == 270) {
                float centerx = (mRegion.left + mRegion.right) / 2.0f;
                float centery = (mRegion.top + mRegion.bottom) / 2.0f;
                matrix.postTranslate(centerx - (mRegion.top - mRegion.bottom) / 2 + cx, centery - (mRegion.right - mRegion.left) / 2 + cy);

            }
            canvas.drawBitmap(bitmap, matrix, getCurPaint());
        }

    }

    @Override
    public BaseParaSetting CreateParamSetting() {
        PictureParamSetting pictureParamSetting = new PictureParamSetting();
        pictureParamSetting.degree = mDegrees;
        // Values come from the millimetre region and are rounded to one decimal place; for
        // example, 12.36 becomes 12.4.
        pictureParamSetting.width = Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left) * 10.0f) / 10.0f;
        pictureParamSetting.height = Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top) * 10.0f) / 10.0f;
        pictureParamSetting.positionX = Math.round(mShowRegion.getShowRegionMM().left * 10.0F) / 10.0f;
        pictureParamSetting.positontY = Math.round(mShowRegion.getShowRegionMM().top * 10.0F) / 10.0f;
        return pictureParamSetting;
    }

    @Override
    public BaseControl Copy() {
        PictureControl pictureControl = new PictureControl(mContext);
        PictureParamSetting pictureParamSetting = (PictureParamSetting) CreateParamSetting();
        // The copy is placed 1 mm right and 1 mm down, so it does not exactly cover the original.
        pictureParamSetting.positontY += 1;
        pictureParamSetting.positionX += 1;

        pictureControl.paramSettingChange(pictureParamSetting);
        // Both controls hold the same Bitmap object, so the pixels are not duplicated.
        pictureControl.setmBitmap(this.mBitmap);
        return pictureControl;
    }

    @Override
    public BaseControl CopySame() {
        PictureControl pictureControl = new PictureControl(mContext);
        // Same as Copy, but placed at the original's exact position.
        pictureControl.paramSettingChange((PictureParamSetting) CreateParamSetting());
        pictureControl.setmBitmap(this.mBitmap);
        return pictureControl;
    }

    @Override
    protected void drawPrintGragh(Canvas canvas) {
        if (mBitmap != null) {
            Bitmap bitmap = null;
            if (mDegrees == 0) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) mRegion.width(), (int) mRegion.height(), true);
            } else if (mDegrees == 90) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) mRegion.height(), (int) -mRegion.width(), true);
            } else if (mDegrees == 180) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) -mRegion.width(), (int) -mRegion.height(), true);
            } else if (mDegrees == 270) {
                bitmap = Bitmap.createScaledBitmap(mBitmap, (int) -mRegion.height(), (int) mRegion.width(), true);
            }

            Matrix matrix = new Matrix();
            int cx = bitmap.getWidth() / 2;
            int cy = bitmap.getHeight() / 2;
            matrix.postTranslate(-cx, -cy);
            matrix.postRotate(mDegrees);
            if (mDegrees == 0) {
                // Print drawing matches the preview plus a global printer offset: x shifts by
                // offsetright minus offsetleft, and y by offsetdown minus offsetup.
                matrix.postTranslate(mRegion.left + cx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,
                        mRegion.top + cy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);
            } else if (mDegrees == 90) {
                float centerx = (mRegion.left + mRegion.right) / 2.0f;
                float centery = (mRegion.top + mRegion.bottom) / 2.0f;
                matrix.postTranslate(centerx - (mRegion.bottom - mRegion.top) / 2 + cx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,
                        centery - (mRegion.left - mRegion.right) / 2 + cy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);


            } else if (mDegrees == 180) {
                matrix.postTranslate(mRegion.right + cx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,
                        mRegion.bottom + cy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);
            } else if (mDegrees == 270) {
                float centerx = (mRegion.left + mRegion.right) / 2.0f;
                float centery = (mRegion.top + mRegion.bottom) / 2.0f;
                matrix.postTranslate(centerx - (mRegion.top - mRegion.bottom) / 2 + cx - ConstantClass.offsetParam.offsetleft + ConstantClass.offsetParam.offsetright,
                        centery - (mRegion.right - mRegion.left) / 2 + cy - ConstantClass.offsetParam.offsetup + ConstantClass.offsetParam.offsetdown);


            }
            canvas.drawBitmap(bitmap, matrix, getCurPaint());


        }
    }

    @Override
    public void serializeLPTo(XmlSerializer xmlSerializer, String nameSpace, String indent) throws IllegalArgumentException, IllegalStateException, IOException {
        // The indent is written as text before the tag to lay out the XML.
        xmlSerializer.text(indent);
        xmlSerializer.startTag(nameSpace, "Picture");
        // Position attributes must follow startTag directly, before the picture path and the end
        // tag.
        super.serializePositionLPTo(xmlSerializer, nameSpace);
        // The bitmap is written out on every serialization; the returned path is kept in savePath
        // and stored as the picturePath attribute.
        savePath = PictureConvertBitmap.BitmapConvertPicture(mBitmap, "print");
        xmlSerializer.attribute(nameSpace, "picturePath", savePath);
        xmlSerializer.endTag(nameSpace, "Picture");
    }

    public String getSavePath() {
        return savePath;
    }

    @Override
    public void resetControlSize() {
        // Recomputes the show region for the current angle, then sets mRegion to the result of
        // copyTo on the refreshed show region.
        this.mShowRegion.refreshData(this.mDegrees);
        this.mRegion = this.mShowRegion.getShowRegion().copyTo();
    }

    @Override
    public void resetControlPrint() {
        // Same as resetControlSize, but from the print data.
        this.mShowRegion.refreshPrintData(this.mDegrees);
        this.mRegion = this.mShowRegion.getShowRegion().copyTo();
    }

    public void paramSettingChange(PictureParamSetting pictureParamSetting) {
        MyRectF region = new MyRectF();
        region.top = pictureParamSetting.positontY;
        region.left = pictureParamSetting.positionX;
        // The angle is set before setRegionMM, so the region is registered with the new rotation.
        mDegrees = pictureParamSetting.degree;
        // Heights and widths of 1 mm or less become 1 mm; for example, height 0.4 with top 5 gives
        // bottom 6.
        if (pictureParamSetting.height > 1)
            region.bottom = pictureParamSetting.positontY + pictureParamSetting.height;
        else
            region.bottom = pictureParamSetting.positontY + 1;
        if (pictureParamSetting.width > 1)
            region.right = pictureParamSetting.positionX + pictureParamSetting.width;
        else
            region.right = pictureParamSetting.positionX + 1;
        setRegionMM(region, false, mDegrees);
    }

    /**
     * Stores only the reference; each draw call scales the image afresh.
     */
    public void setmBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

}
