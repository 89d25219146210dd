/*
 * RectF with a minimum width and height and edge bounds, for regions that are moved and resized.
 * The checked setLeft, setTop, setRight and setBottom, and setWidth and setHeight, keep each side
 * at least the minimum away from the opposite side. offset clamps moves so the rectangle stays
 * inside the edges. extendOffset lets a blocked horizontal move resize the rectangle instead of
 * sliding it. copyTo and setRegionOnly copy coordinates with or without the limits, and
 * serializeLPTo writes position and size as XML attributes.
 */
package com.dalbetix.jiayinprint.view;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class MyRectF extends RectF {
    public static final String TAG = "MyRectF";

    /**
     * Movement bounds: left and top always apply, while right and bottom apply only when positive,
     * so 0 means no limit.
     */
    private int mEdgeLeft = 0;
    private int mEdgeTop = 0;
    private int mEdgeRight = 0;
    private int mEdgeBottom = 0;

    /**
     * Minimum side lengths used by the checked setters; they default to 1 and are replaced only by
     * positive values.
     */
    private float minHeight = 1;
    private float minWidth = 1;

    public MyRectF() {

    }

    public MyRectF(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);

    }

    /**
     * Both copy constructors take coordinates only; minimums stay 1 and edges stay 0.
     */
    public MyRectF(Rect r) {
        super(r);
    }

    public MyRectF(RectF r) {
        super(r);
    }

    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minimumWidth) {
        // Zero or negative requests are ignored but still logged, e.g. setMinWidth(-5) keeps the
        // old value and logs -5.
        if (minimumWidth > 0) {
            this.minWidth = minimumWidth;
        }
        Log.i(TAG, "setMinWidth : minWidth = " + minimumWidth);
    }

    public float getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(float minimumHeight) {
        if (minimumHeight > 0) {
            this.minHeight = minimumHeight;
        }
        Log.i(TAG, "setMinHeight : minHeight = " + minimumHeight);
    }

    /**
     * With isCheck, left is clamped into [0, right - minWidth]: with right 100 and minWidth 10, 95
     * becomes 90, -3 becomes 0 and 40 stays. The lower bound is 0 itself, not mEdgeLeft. If right
     * is below minWidth the upper bound is negative, so any non-negative val yields right -
     * minWidth.
     */
    public void setLeft(float val, boolean isCheck) {
        if (!isCheck) {
            this.left = val;
        } else {
            if (val < 0) {
                this.left = 0;
            } else if (val < this.right - minWidth) {
                this.left = val;
            } else {
                this.left = this.right - minWidth;
            }
        }
    }

    /**
     * Same rule as setLeft on the vertical axis, logging the request first; with bottom 50 and
     * minHeight 1, 60 becomes 49.
     */
    public void setTop(float val, boolean isCheck) {
        Log.i(TAG, "setTop Bottom top :" + val + ",this.bottom:" + this.bottom
                + ",minHeight:" + this.minHeight);
        if (!isCheck) {
            this.top = val;
        } else {
            if (val < 0) {
                this.top = 0;
            } else if (val < this.bottom - minHeight) {
                this.top = val;
            } else {
                this.top = this.bottom - minHeight;
            }
        }
    }

    /**
     * With isCheck, right may lie on either side of left but must be at least minWidth away, and
     * closer values snap to left ± minWidth on their side. With left 20 and minWidth 10: 50 stays,
     * 25 becomes 30, 5 stays (flipped) and 15 becomes 10. A NaN val matches no branch and leaves
     * right unchanged.
     */
    public void setRight(float val, boolean isCheck) {
        if (!isCheck) {
            this.right = val;
        } else if (val - this.left >= 0 && val - this.left >= minWidth) {
            this.right = val;
        } else if (val - this.left >= 0 && val - this.left < minWidth) {
            this.right = this.left + minWidth;
        } else if (val - this.left < 0 && -(val - this.left) >= minWidth) {
            this.right = val;
        } else if (val - this.left < 0 && -(val - this.left) < minWidth) {
            this.right = this.left - minWidth;
        }
    }

    /**
     * Vertical twin of setRight using top and minHeight; with top 0 and minHeight 1, 0.5 becomes 1
     * and -0.5 becomes -1.
     */
    public void setBottom(float val, boolean isCheck) {
        if (!isCheck) {
            this.bottom = val;
        } else if (val - this.top >= 0 && val - this.top >= minHeight) {
            this.bottom = val;
        } else if (val - this.top >= 0 && val - this.top < minHeight) {
            this.bottom = this.top + minHeight;
        } else if (val - this.top < 0 && -(val - this.top) >= minHeight) {
            this.bottom = val;
        } else if (val - this.top < 0 && -(val - this.top) < minHeight) {
            this.bottom = this.top - minHeight;
        }
    }

    /**
     * Sets right from left and keeps the sign, raising any magnitude at or below minWidth to
     * minWidth. With minWidth 1: 5 gives left + 5, 0.5 gives left + 1, and both -0.5 and 0 give
     * left - 1.
     */
    public void setWidth(float width) {
        if (Math.abs(width) > minWidth) {
            this.right = this.left + width;
        } else {
            if (width > 0) {
                this.right = this.left + minWidth;
            } else {
                this.right = this.left - minWidth;
            }
        }
    }

    /**
     * Same scheme as setWidth for bottom from top; a zero height gives bottom = top - minHeight.
     */
    public void setHeight(float height) {
        if (Math.abs(height) > minHeight) {
            this.bottom = this.top + height;
        } else {
            if (height > 0) {
                this.bottom = this.top + minHeight;
            } else {
                this.bottom = this.top - minHeight;
            }
        }
    }

    /**
     * Overrides RectF.offset so moves through this type are clamped against the edges on each axis
     * separately, with x handled before y.
     */
    @Override
    public void offset(float dx, float dy) {
        offsetX(dx);
        offsetY(dy);
    }

    /**
     * Shortens dx so the whole rectangle stops at an edge with its width kept: with left 5,
     * mEdgeLeft 0 and dx -8, dx becomes -5 and left lands on 0. The left edge is tested first, so
     * a rectangle wider than the edge span stops against the left.
     */
    private void offsetX(float dx) {
        float pos;
        if (this.left + dx < this.mEdgeLeft) {
            pos = this.mEdgeLeft;
            dx = pos - this.left;
        } else if (this.mEdgeRight > 0 && this.right + dx > this.mEdgeRight) {
            pos = this.mEdgeRight;
            dx = pos - this.right;
        }
        super.offset(dx, 0);
    }

    /**
     * Vertical counterpart of offsetX, clamping against mEdgeTop and, when positive, mEdgeBottom.
     */
    private void offsetY(float dy) {
        float pos;
        if (this.top + dy < this.mEdgeTop) {
            pos = this.mEdgeTop;
            dy = pos - this.top;
        } else if (this.mEdgeBottom > 0 && this.bottom + dy > this.mEdgeBottom) {
            pos = this.mEdgeBottom;
            dy = pos - this.bottom;
        }
        super.offset(0, dy);
    }

    /**
     * Moves vertically with clamping, then horizontally; returns true only when the horizontal
     * move fit without touching an edge.
     */
    public boolean extendOffset(float dx, float dy) {
        offsetY(dy);
        return extendOffsetX(dx);
    }

    /**
     * At an edge, pins that side and moves only the opposite side through the checked setters, so
     * the rectangle resizes instead of sliding. With left 5, right 50, mEdgeLeft 0 and dx -10,
     * left becomes 0 and right becomes 40.
     */
    private boolean extendOffsetX(float dx) {
        if (this.left + dx < this.mEdgeLeft) {
            this.left = this.mEdgeLeft;
            setRight(this.right + dx, true);
            return false;
        } else if (this.mEdgeRight > 0 && this.right + dx > this.mEdgeRight) {
            this.right = this.mEdgeRight;
            setLeft(this.left + dx, true);
            return false;
        }
        super.offset(dx, 0);
        return true;
    }

    /**
     * Copies only the four coordinates; this rectangle keeps its own minimums and edges.
     */
    public void setRegionOnly(MyRectF regionSelect) {
        this.left = regionSelect.left;
        this.right = regionSelect.right;
        this.top = regionSelect.top;
        this.bottom = regionSelect.bottom;
    }

    /**
     * Returns a new rectangle carrying coordinates, minimums and edges, unlike the copy
     * constructors, which carry coordinates only.
     */
    public MyRectF copyTo() {
        MyRectF mySurfaceRegion = new MyRectF(this.left, this.top, this.right, this.bottom);
        mySurfaceRegion.minWidth = this.minWidth;
        mySurfaceRegion.minHeight = this.minHeight;
        mySurfaceRegion.mEdgeLeft = this.mEdgeLeft;
        mySurfaceRegion.mEdgeTop = this.mEdgeTop;
        mySurfaceRegion.mEdgeRight = this.mEdgeRight;
        mySurfaceRegion.mEdgeBottom = this.mEdgeBottom;
        return mySurfaceRegion;
    }

    /**
     * Overwrites an existing MyRectF with every field and returns true when it completes. Any
     * other type makes the cast throw ClassCastException, and null throws on the first field
     * write.
     */
    public boolean copyTo(Object dec) {
        MyRectF dst = (MyRectF) dec;
        dst.left = this.left;
        dst.top = this.top;
        dst.right = this.right;
        dst.bottom = this.bottom;
        dst.minWidth = this.minWidth;
        dst.minHeight = this.minHeight;
        dst.mEdgeLeft = this.mEdgeLeft;
        dst.mEdgeTop = this.mEdgeTop;
        dst.mEdgeRight = this.mEdgeRight;
        dst.mEdgeBottom = this.mEdgeBottom;
        return true;
    }

    /**
     * Compares the four coordinates with exact float equality and ignores minimums and edges; NaN
     * coordinates never compare equal.
     */
    public boolean equalByData(MyRectF cmp) {
        return this.left == cmp.left && this.right == cmp.right && this.top == cmp.top && this.bottom == cmp.bottom;
    }

    /**
     * Adds four attributes to the currently open tag, so the caller must have called startTag
     * first. Width and height are right - left and bottom - top, which are negative for a flipped
     * rectangle.
     */
    public void serializeLPTo(XmlSerializer serializer, String ns) throws IllegalArgumentException, IllegalStateException, IOException {
        serializer.attribute(ns, "postionX", String.valueOf(left));
        serializer.attribute(ns, "postionY", String.valueOf(top));
        serializer.attribute(ns, "width", String.valueOf(right - left));
        serializer.attribute(ns, "height", String.valueOf(bottom - top));
    }

    /**
     * Rebuilds through RectF.readFromParcel, which restores only the four coordinates; minimums
     * and edges come back at their defaults of 1 and 0.
     */
    public static final Parcelable.Creator<MyRectF> CREATOR = new Parcelable.Creator<MyRectF>() {

        @Override
        public MyRectF createFromParcel(Parcel source) {
            MyRectF r = new MyRectF();
            r.readFromParcel(source);
            return r;
        }

        @Override
        public MyRectF[] newArray(int size) {
            return new MyRectF[size];
        }
    };

}
