package com.dalbetix.jiayinprint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings. The selected one sits in the middle row, larger and dark; the
 * others are drawn above and below it in grey. Dragging moves the wheel and it settles on the
 * nearest item when the finger lifts; a tap on a row selects that row.
 */
public class PickerView extends View {
    private static final int SHOW_ROWS = 5;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected = 0;
    /**
     * How far the finger has moved the wheel from the selected row, kept within half a row.
     */
    private float mMoveLen = 0;
    private float mDownY, mLastDownY;
    private float mRowHeight, mTextSize;
    private int mTouchSlop;
    private Paint mPaint;
    private onSelectListener mSelectListener;

    /**
     * Told the item the wheel settled on after each touch.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        mRowHeight = mTextSize * 2;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Shows a copy of the list in its order and selects the first item.
     */
    public void setData(List<String> datas) {
        mDataList = new ArrayList<>(datas);
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public String getSelectString() {
        if (mDataList.isEmpty()) {
            return "";
        }
        return mDataList.get(mCurrentSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets room for SHOW_ROWS rows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRowHeight * SHOW_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float y = centerY + (i - mCurrentSelected) * mRowHeight + mMoveLen;
            if (y < -mRowHeight || y > getHeight() + mRowHeight) {
                continue;
            }
            if (i == mCurrentSelected) {
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(mTextSize * 1.2f);
                mPaint.setFakeBoldText(true);
            } else {
                mPaint.setColor(Color.GRAY);
                mPaint.setTextSize(mTextSize);
                mPaint.setFakeBoldText(false);
            }
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        // Lines above and below the selected row.
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - mRowHeight / 2, getWidth(), centerY - mRowHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mRowHeight / 2, getWidth(), centerY + mRowHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastDownY = event.getY();
                // Keeps a surrounding scroll view or bottom sheet from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Moving down by half a row brings the previous item to the middle, and up the next.
                while (mMoveLen > mRowHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mRowHeight;
                }
                while (mMoveLen < -mRowHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mRowHeight;
                }
                mMoveLen = Math.max(-mRowHeight / 2, Math.min(mRowHeight / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap: the row under the finger, counted from the middle one.
                    int row = Math.round((event.getY() - getHeight() / 2f) / mRowHeight);
                    mCurrentSelected = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + row));
                    performClick();
                }
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                break;
        }
        return true;
    }
}
