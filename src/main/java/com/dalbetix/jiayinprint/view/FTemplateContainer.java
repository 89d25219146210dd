package com.dalbetix.jiayinprint.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.CPaintOperate;

/**
 * Holds the canvas scroll views. When a finger goes down on paintpad and starts a move or resize
 * of a control, the scroll views around it are kept from taking the rest of that gesture.
 */
public class FTemplateContainer extends FrameLayout {

    public FTemplateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        VTemplatePaint paintpad = findViewById(R.id.paintpad);
        boolean onPaint = false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && paintpad != null) {
            Rect rect = new Rect(0, 0, paintpad.getWidth(), paintpad.getHeight());
            offsetDescendantRectToMyCoords(paintpad, rect);
            onPaint = rect.contains((int) ev.getX(), (int) ev.getY());
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // paintpad has judged the DOWN by now; the flag holds until the next DOWN.
        if (onPaint) {
            CPaintOperate.PaintState state = paintpad.getPaintState();
            if (state == CPaintOperate.PaintState.MOVE || state == CPaintOperate.PaintState.ENLARGED
                    || state == CPaintOperate.PaintState.WIDTHENLAGE) {
                paintpad.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return handled;
    }
}
