/*
 * Shared base for the controls placed on a print template. It owns a lazily built text paint, a
 * rotation angle and a drawing region, and leaves drawing, copying, parameter export and XML
 * output to subclasses. A region is first given in millimetres through setRegionMM or
 * setRegionMMPrint, which pass it to a CShowRegion and take back mRegion. Every later gesture or
 * alignment method edits mRegion directly and then pushes it back with setRegion, so one of those
 * two setters must run before any of them. Touch handling calls getPaintState to pick an action,
 * then paintMove, paintEnlage or paintEnlageWidht with the drag deltas.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dalbetix.jiayinprint.UtilTools.CFontSizeManager;
import com.dalbetix.jiayinprint.UtilTools.CFontStyle;
import com.dalbetix.jiayinprint.UtilTools.CPaintOperate.PaintState;
import com.dalbetix.jiayinprint.UtilTools.CShowRegion;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public abstract class BaseControl {
    protected Activity mContext = null;
    protected Paint mCurPaint = null;            //表示控件当前的画笔
    protected int mPaintColor = Color.BLACK;    //表示控件当前采用的画笔的颜色
    protected String mFontType = null;          //表示控件当前画笔的字体
    protected CFontStyle mFontStyle = new CFontStyle(); //表示控件当前文字的风格
    protected float mKerning = 0;
    /**
     * Built on the first setRegionMM or setRegionMMPrint call and null until then; it holds the
     * millimetre region and is kept in step with mRegion through setRegion.
     */
    protected CShowRegion mShowRegion;
    protected int mDegrees = 0;
    /**
     * Region that the gesture and alignment methods edit; left may exceed right and top may exceed
     * bottom, as the sign checks in paintEnlage allow.
     */
    protected MyRectF mRegion;

    /**
     * Font size in millimetres; getCurPaint converts it with UnitConverter.mm2px, while
     * serializePositionLPTo writes it unconverted.
     */
    protected float mTextSize;

    //初始化控件 画笔
    public BaseControl(Activity context) {
        mContext = context;
        // mTextSize must be set before getCurPaint runs, because the paint reads its text size
        // only when it is first created.
        mTextSize = CFontSizeManager.getDefaultTextSize();
        getCurPaint();
    }


    //当前页面画图
    public void draw(Canvas canvas) {
        drawGragh(canvas);
    }

    //打印页面画图
    public void drawPrint(Canvas canvas) {
        drawPrintGragh(canvas);
    }

    /**
     * 初始化 画笔（仅首次创建）
     *
     * @return 当前画笔
     */
    protected Paint getCurPaint() {
        // Only this first call reads mPaintColor and mTextSize, so later changes to those fields
        // do not reach an existing paint.
        if (mCurPaint == null) {
            Paint fontPaint = new Paint();
            mCurPaint = fontPaint;
            fontPaint.setColor(mPaintColor);
            fontPaint.setAntiAlias(true);
            fontPaint.setStyle(Paint.Style.FILL);

            float fontSize = mTextSize;
            fontSize = UnitConverter.mm2px(mContext, fontSize);
            fontPaint.setTextSize(fontSize);

            // The typeface is loaded from the app's assets whenever a paint is built, which is
            // once per control.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "HarmonyOS_Sans_Bold.ttf");
            fontPaint.setTypeface(typeface);
        }
        return mCurPaint;
    }

    // 改变字体风格
    public void setFontStyle(CFontStyle fontStyle, boolean backup) {
        // When the style differs, bold, skew and underline are set from it on the shared paint,
        // and it is kept as the current style.
        if (!mFontStyle.equals(fontStyle)) {
            getCurPaint().setFakeBoldText(fontStyle.isBold());
            // Italic is imitated with a horizontal skew of -0.2 rather than an italic typeface.
            getCurPaint().setTextSkewX(fontStyle.isItalic() ? -0.2f : 0);
            getCurPaint().setUnderlineText(fontStyle.isUnderline());
            mFontStyle.setValue(fontStyle);
        }
    }


    //设置 控件区域
    public void setRegionMM(MyRectF region, boolean isRight, int deg) {
        // The CShowRegion is built once and reused; each call replaces its region and rotation.
        if (mShowRegion == null) {
            mShowRegion = new CShowRegion(mContext);
        }

        mShowRegion.setShowRegionMM(region, deg);
        mRegion = mShowRegion.getRegion();
    }

    //设置 控件区域
    public void setRegionMMPrint(MyRectF region, boolean isRight, int deg) {
        if (mShowRegion == null) {
            mShowRegion = new CShowRegion(mContext);
        }

        mShowRegion.setShowRegionMMPrint(region, deg);
        mRegion = mShowRegion.getRegion();
    }

    //突出显示 多个控件
    public void showAlignSelectRegion(Canvas canvas) {
        mShowRegion.showAlignSelectRegion(canvas);
    }

    //控件操作状态
    public PaintState getPaintState(float x, float y, boolean isMulti) {

        // The result stays NONE unless one of the tests below hits.
        PaintState state = PaintState.NONE;
        if (isMulti) {
            // In multi-select mode only a hit inside the region counts, and it is reported as
            // SELECT.
            if (isContains(mRegion, x, y)) {
                state = PaintState.SELECT;
            }
        } else {
            // Three 70-unit handle squares are built: one centred on the top-left corner, one on
            // the bottom-right corner shifted by one, and one on the middle of the right edge.
            // Example: a region with left 100 and top 50 gives a corner square spanning 65..135 by
            // 15..85.
            RectF rectFMove = new RectF(mRegion.left - 35, mRegion.top - 35, mRegion.left + 35, mRegion.top + 35);
            RectF rectFEnlarge = new RectF(mRegion.right - 35 - 1, mRegion.bottom - 35 - 1, mRegion.right + 35 - 1, mRegion.bottom + 35 - 1);
            RectF rectFWidth = new RectF(mRegion.right - 35, mRegion.bottom - mRegion.height() / 2 - 35, mRegion.right + 35, mRegion.bottom - mRegion.height() / 2 + 35);

            // Tests run in this order, so where squares overlap the top-left square wins (reported
            // as DELETE). Next come the right-edge width handle (text and time controls only),
            // then the bottom-right enlarge handle (all other controls), then the body as MOVE.
            if (rectFMove.contains(x, y)) {
                state = PaintState.DELETE;
            } else if ((this instanceof TextControl || this instanceof TimeControl) && rectFWidth.contains(x, y)) {
                state = PaintState.WIDTHENLAGE;
            } else if (!(this instanceof TimeControl) && !(this instanceof TextControl) && rectFEnlarge.contains(x, y)) {
                state = PaintState.ENLARGED;
            } else if (isContains(mRegion, x, y)) {
                state = PaintState.MOVE;
            }
        }

        return state;

    }

    //判断控件 位置跟多选时 被框选的控件
    private boolean isContains(MyRectF region, float x, float y) {
        // Both orderings of each edge pair are tested, so inverted regions still match.
        // Comparisons are strict, so a point exactly on an edge is not inside. Example: left 100
        // and right 40 contains x 70 through the second clause.
        return ((region.left < x && region.right > x) || (region.left > x && region.right < x)) &&
                ((region.top < y && region.bottom > y) || (region.top > y && region.bottom < y));
    }

    //移动控件
    public void paintMove(float x, float y) {
        // Adding the same delta to both edges of each axis moves the region without changing its
        // size.
        mRegion.setTop(mRegion.top + y, false);
        mRegion.setBottom(mRegion.bottom + y, false);
        mRegion.setLeft(mRegion.left + x, false);
        mRegion.setRight(mRegion.right + x, false);
        // Tables are pushed back with angle 0 whatever mDegrees is, then rebuild their cell rows
        // from the moved region.
        if (this instanceof TableControl) {
            mShowRegion.setRegion(mRegion, 0);
            ((TableControl) this).resetCellRow();
        } else {
            mShowRegion.setRegion(mRegion, mDegrees);
        }

    }

    //文字控件的 宽度拉伸
    public void paintEnlageWidht(float width) {
        // Only text controls respond. Only the right edge moves, after which the text control
        // recomputes its size from the wider region.
        if (this instanceof TextControl) {
            MyRectF rectF = this.mRegion;
            rectF.setRight(rectF.right + width, true);
            this.mShowRegion.setRegion(this.mRegion, this.mDegrees);
            ((TextControl) this).enlageResetControlSize();
        }
    }

    //拉伸控件区域，二维码保持等比例
    public void paintEnlage(float width, float height) {
        // QR codes stay square: after the drag, the shorter side is set to the longer side's
        // length, keeping its own sign. Example: width 30 and height -20 become height -30; equal
        // sides are left alone.
        if (this instanceof QRCodeControl) {
            mRegion.setRight(mRegion.right + width, false);
            mRegion.setBottom(mRegion.bottom + height, false);
            float newWidth = mRegion.width();
            float newHeitht = mRegion.height();
            if (Math.abs(newWidth) > Math.abs(newHeitht)) {
                if (newHeitht > 0)
                    mRegion.setHeight(Math.abs(newWidth));
                else
                    mRegion.setHeight(-Math.abs(newWidth));
            } else if (Math.abs(newWidth) < Math.abs(newHeitht)) {
                if (newWidth > 0)
                    mRegion.setWidth(Math.abs(newHeitht));
                else
                    mRegion.setWidth(-Math.abs(newHeitht));
            }
            mShowRegion.setRegion(mRegion, mDegrees);
        } else if (this instanceof BarCodeControl) {
            // fontHeight is the full line height of the shared paint, and the barcode's thin side
            // is held at least 20 above it. Example: top -18 and bottom 6 give 24, so the minimum
            // is 44.
            Paint.FontMetrics fm = getCurPaint().getFontMetrics();
            float fontHeight = fm.bottom - fm.top;
            mRegion.setRight(mRegion.right + width, true);
            mRegion.setBottom(mRegion.bottom + height, true);
            float newWidth = mRegion.width();
            float newHeitht = mRegion.height();
            // At 90 or 270 degrees the width is held at that minimum, otherwise the height, and
            // the side keeps its sign.
            if (mDegrees == 90 || mDegrees == 270) {
                if (Math.abs(newWidth) < fontHeight + 20) {
                    if (newWidth > 0)
                        mRegion.setWidth(fontHeight + 20);
                    else
                        mRegion.setWidth(-fontHeight - 20);
                }
            } else {
                if (Math.abs(newHeitht) < fontHeight + 20) {
                    if (newHeitht > 0)
                        mRegion.setHeight(fontHeight + 20);
                    else
                        mRegion.setHeight(-fontHeight - 20);
                }
            }
            mShowRegion.setRegion(mRegion, mDegrees);
        } else if (this instanceof TableControl) {
            // Tables resize with angle 0 and then rebuild their cell rows, as in paintMove.
            mRegion.setRight(mRegion.right + width, true);
            mRegion.setBottom(mRegion.bottom + height, true);
            mShowRegion.setRegion(mRegion, 0);
            ((TableControl) this).resetCellRow();
        } else {
            mRegion.setRight(mRegion.right + width, true);
            mRegion.setBottom(mRegion.bottom + height, true);
            mShowRegion.setRegion(mRegion, mDegrees);
        }
    }

    //设置 控件水平方向居中显示
    public void setRegionHorizontalCenter(float x) {
        // Each alignment setter keeps the current width or height and places the region against
        // the given coordinate. Example: width 40 centred at x 100 gives left 80 and right 120.
        float width = mRegion.right - mRegion.left;
        mRegion.setLeft(x - width / 2, false);
        mRegion.setRight(x + width / 2, false);
        mShowRegion.setRegion(mRegion, mDegrees);
    }

    //竖直方向居中
    public void setRegionVertialCenter(float y) {
        float height = mRegion.bottom - mRegion.top;
        mRegion.setTop(y - height / 2, false);
        mRegion.setBottom(y + height / 2, false);
        mShowRegion.setRegion(mRegion, mDegrees);
    }

    //水平方向   左对齐
    public void setRegionHorizontalLeft(float x) {
        float width = mRegion.right - mRegion.left;
        mRegion.setLeft(x, false);
        mRegion.setRight(x + width, false);
        mShowRegion.setRegion(mRegion, mDegrees);
    }

    //竖直方向 上对齐
    public void setRegionVertialTop(float y) {
        float height = mRegion.bottom - mRegion.top;
        mRegion.setTop(y, false);
        mRegion.setBottom(y + height, false);
        mShowRegion.setRegion(mRegion, mDegrees);
    }

    //水平方向  右对齐
    public void setRegionHorizontalRight(float x) {
        // Right alignment puts the right edge at x; with width 40 and x 100 the left edge becomes
        // 60.
        float width = mRegion.right - mRegion.left;
        mRegion.setLeft(x - width, false);
        mRegion.setRight(x, false);
        mShowRegion.setRegion(mRegion, mDegrees);
    }

    //竖直方向  下对齐
    public void setRegionVertialBottom(float y) {
        // Bottom alignment puts the bottom at y, and the top becomes y minus the kept height.
        float height = mRegion.bottom - mRegion.top;
        mRegion.setTop(y - height, false);
        mRegion.setBottom(y, false);
        mShowRegion.setRegion(mRegion, mDegrees);
    }

    //获取 位置
    public MyRectF getMyRectF() {
        // Returns the control's own region object, so edits by the caller change this control
        // directly.
        return mRegion;
    }

    public abstract void resetControlSize();

    public abstract BaseControl Copy();

    public abstract BaseControl CopySame();

    //显示拖动器
    public abstract void showOperatePoint(Canvas canvas);

    //预览界面的绘制
    public abstract void drawGragh(Canvas canvas);

    //打印界面的绘制
    protected abstract void drawPrintGragh(Canvas canvas);

    //按打印数据重置控件区域
    public abstract void resetControlPrint();

    public abstract BaseParaSetting CreateParamSetting();

    //序列化
    protected void serializePositionLPTo(XmlSerializer xmlSerializer, String nameSpace) throws IllegalArgumentException,
            IllegalStateException, IOException {
        // Writes the region attributes first, then text size and angle. Since it only adds
        // attributes, it must be called right after the caller's startTag and before any text or
        // child tag.
        mShowRegion.serializeLPTo(xmlSerializer, nameSpace);
        xmlSerializer.attribute(nameSpace, "mTextSize", String.valueOf(mTextSize));
        xmlSerializer.attribute(nameSpace, "mDegrees", String.valueOf(mDegrees));
    }

    //序列化
    public abstract void serializeLPTo(XmlSerializer xmlSerializer, String nameSpace, String indent) throws IllegalArgumentException,
            IllegalStateException, IOException;

}
