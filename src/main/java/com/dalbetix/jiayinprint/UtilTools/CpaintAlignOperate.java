/*
 * Aligns a selection of controls horizontally or vertically. AlginOperate picks one of six
 * routines by AlignState, and each routine works out one target coordinate and passes it to every
 * control's matching setRegion method. A single control is aligned to the paper (its start, middle
 * or far edge), while several controls are aligned to the bounding box of their own rectangles.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;

import java.util.ArrayList;

public class CpaintAlignOperate {
    public static enum AlignState {
        MiddleAlignCenter, LeftAlign, RightAlign, HorizontalAlign, TopAlign, BottomAlign
    }

    /**
     * paperWidth is used only by the horizontal cases and paperHeight only by the vertical ones.
     */
    public void AlginOperate(AlignState alignState, ArrayList<BaseControl> baseControls, int paperWidth, int paperHeight) {
        switch (alignState) {
            case MiddleAlignCenter: //中间对齐
                MiddleAlignCenter(baseControls, paperWidth);
                break;
            case LeftAlign: //左对齐
                LeftAlign(baseControls, paperWidth);
                break;
            case RightAlign: //右对齐
                RightAlign(baseControls, paperWidth);
                break;
            case HorizontalAlign: //垂直居中
                HorizontalAlign(baseControls, paperHeight);
                break;
            case TopAlign: //顶对齐
                TopAlign(baseControls, paperHeight);
                break;
            case BottomAlign: //底对齐
                BottomAlign(baseControls, paperHeight);
                break;
            default:
                break;
        }
    }

    private void MiddleAlignCenter(ArrayList<BaseControl> baseControls, int paperWidth) {
        float target = 0;
        if (baseControls.size() == 1) {
            // Integer division: a paperWidth of 101 gives 50.
            target = paperWidth / 2;
        } else {
            // Despite the names, maxX ends as the smallest left and minX as the largest right;
            // because they start at paperWidth and 0, a box lying beyond those values is held at
            // them. Example: lefts 10 and 40 with rights 30 and 90 give a target of (10 + 90) / 2
            // = 50.
            float maxX = paperWidth;
            float minX = 0;
            for (int i = 0; i < baseControls.size(); i++) {
                BaseControl baseControl = baseControls.get(i);
                if (baseControl.getMyRectF().left < maxX) {
                    maxX = baseControl.getMyRectF().left;
                }
                if (baseControl.getMyRectF().right > minX) {
                    minX = baseControl.getMyRectF().right;
                }
            }
            float MiddleX = maxX + minX;
            target = MiddleX / 2;
        }
        // An empty list falls into the multi-control branch but changes nothing, because this loop
        // has no elements.
        for (int i = 0; i < baseControls.size(); i++) {
            baseControls.get(i).setRegionHorizontalCenter(target);
        }
    }
    private void LeftAlign(ArrayList<BaseControl> baseControls, int paperWidth) {
        float target = 0;
        if (baseControls.size() == 1) {
            // One control goes to the paper's left edge; several go to the smallest left among
            // them, capped at paperWidth.
            target = 0;
        } else {
            float maxLeft = paperWidth;
            for (int i = 0; i < baseControls.size(); i++) {
                BaseControl baseControl = baseControls.get(i);
                if (baseControl.getMyRectF().left < maxLeft) {
                    maxLeft = baseControl.getMyRectF().left;
                }
            }
            target = maxLeft;
        }
        for (int i = 0; i < baseControls.size(); i++) {
            baseControls.get(i).setRegionHorizontalLeft(target);
        }
    }
    private void RightAlign(ArrayList<BaseControl> baseControls, int paperWidth) {
        float target = 0;
        if (baseControls.size() == 1) {
            // One control goes to paperWidth; several go to the largest right, starting from 0.
            target = paperWidth;
        } else {
            float maxRight = 0;
            for (int i = 0; i < baseControls.size(); i++) {
                BaseControl baseControl = baseControls.get(i);
                if (baseControl.getMyRectF().right > maxRight) {
                    maxRight = baseControl.getMyRectF().right;
                }
            }
            target = maxRight;
        }
        for (int i = 0; i < baseControls.size(); i++) {
            baseControls.get(i).setRegionHorizontalRight(target);
        }
    }
    private void HorizontalAlign(ArrayList<BaseControl> baseControls, int paperHeight) {
        float target = 0;
        if (baseControls.size() == 1) {
            target = paperHeight / 2;
        } else {
            // Builds the same kind of box as MiddleAlignCenter, using top and bottom; tops 5 and
            // 20 with bottoms 15 and 60 give (5 + 60) / 2 = 32.5.
            float maxTop = paperHeight;
            float maxBottom = 0;
            for (int i = 0; i < baseControls.size(); i++) {
                BaseControl baseControl = baseControls.get(i);
                if (baseControl.getMyRectF().top < maxTop) {
                    maxTop = baseControl.getMyRectF().top;
                }
                if (baseControl.getMyRectF().bottom > maxBottom) {
                    maxBottom = baseControl.getMyRectF().bottom;
                }
            }
            float MiddleY = maxTop + maxBottom;
            target = MiddleY / 2;
        }
        for (int i = 0; i < baseControls.size(); i++) {
            baseControls.get(i).setRegionVertialCenter(target);
        }
    }
    private void TopAlign(ArrayList<BaseControl> baseControls, int paperHeight) {
        float target = 0;
        if (baseControls.size() == 1) {
            // One control goes to the top of the paper; several go to the smallest top, capped at
            // paperHeight.
            target = 0;
        } else {
            float maxTop = paperHeight;
            for (int i = 0; i < baseControls.size(); i++) {
                BaseControl baseControl = baseControls.get(i);
                if (baseControl.getMyRectF().top < maxTop) {
                    maxTop = baseControl.getMyRectF().top;
                }
            }
            target = maxTop;
        }
        for (int i = 0; i < baseControls.size(); i++) {
            baseControls.get(i).setRegionVertialTop(target);
        }
    }
    private void BottomAlign(ArrayList<BaseControl> baseControls, int paperHeight) {
        float target = 0;
        if (baseControls.size() == 1) {
            // One control goes to paperHeight; several go to the largest bottom.
            target = paperHeight;
        } else {
            float maxBottom = 0;
            for (int i = 0; i < baseControls.size(); i++) {
                BaseControl baseControl = baseControls.get(i);
                if (baseControl.getMyRectF().bottom > maxBottom) {
                    maxBottom = baseControl.getMyRectF().bottom;
                }
            }
            target = maxBottom;
        }
        for (int i = 0; i < baseControls.size(); i++) {
            baseControls.get(i).setRegionVertialBottom(target);
        }
    }
}
