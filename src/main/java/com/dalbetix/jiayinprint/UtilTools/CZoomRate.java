/*
 * Tracks one display zoom factor in the static field viewZoomRate, shared by every instance and
 * static method. It changes that factor by fixed steps, by a multiplier, to an exact clamped
 * value, or to fit one size into another.
 */
package com.dalbetix.jiayinprint.UtilTools;

public class CZoomRate {

    public static final String TAG = "CZoomRate";
    /**
     * 当前控件显示的缩放率.
     */
    public static float viewZoomRate = 1.0f;
    /**
     * 缩放范围最大值.
     */
    public static final float MaxZoomRate = 2.6f;
    /**
     * 缩放范围最小值.
     */
    public static final float MinZoomRate = 0.10f;

    /**
     * 获取当前视口zoom显示倍率.
     *
     * @return 当前视口zoom显示倍率.
     */
    public float getViewZoomRate() {
        return viewZoomRate;
    }

    /**
     * 放大控件显示倍率.
     *
     * @return 执行是否成功.
     */
    public static boolean onViewZoomIn() {
        float tempViewZoom = 0.0f;
        // Below MaxZoomRate the step is 0.05. At or above it the step is 0.1, which goes past the
        // maximum and is refused, returning false with the rate unchanged.
        if (viewZoomRate < MaxZoomRate)
            tempViewZoom = FloatCalculateUnit.floatAdd(viewZoomRate, 0.05f);
        else if (viewZoomRate >= MaxZoomRate)
            tempViewZoom = FloatCalculateUnit.floatAdd(viewZoomRate, 0.1f);
        if (MinZoomRate == tempViewZoom || tempViewZoom == MaxZoomRate ||
                (MinZoomRate < tempViewZoom && tempViewZoom < MaxZoomRate)) {
            viewZoomRate = tempViewZoom;
        } else
            return false;
        return true;
    }

    /**
     * 缩小控件显示倍率.
     *
     * @return 执行是否成功.
     */
    public static boolean onViewZoomOut() {
        // Same steps and bounds as onViewZoomIn, downwards; a step that stays above
        // MaxZoomRate lands on MaxZoomRate.
        float tempViewZoom = 0.0f;
        // At MinZoomRate, 0.10 minus 0.05 gives 0.05, which is below the minimum, so the call
        // returns false.
        if (viewZoomRate < MaxZoomRate)
           tempViewZoom = FloatCalculateUnit.floatSubtract(viewZoomRate, 0.05f);
        else if (viewZoomRate >= MaxZoomRate)
            tempViewZoom = FloatCalculateUnit.floatSubtract(viewZoomRate, 0.1f);
        if (tempViewZoom > MaxZoomRate)
            tempViewZoom = MaxZoomRate;
        if (MinZoomRate == tempViewZoom || tempViewZoom == MaxZoomRate ||
                (MinZoomRate < tempViewZoom && tempViewZoom < MaxZoomRate)) {
            viewZoomRate = tempViewZoom;
        } else
            return false;
        return true;
    }

    /**
     * 缩放或放大视口zoom显示倍率.
     *
     * @param delta 缩放或放大
     * @return 返回执行视口zoom选择结果.
     */
    public boolean onViewZoom(float delta) {
        //在当前viewZoom基础上缩放
        if (!SetExictlyViewZoomRate(this.getViewZoomRate() * delta))
            return false;
        return true;
    }

    /**
     * 设置指定倍率为控件显示倍率.
     *
     * @param value 目标倍率.
     * @return 返回执行指定目标倍率为控件当前显示倍率结果.
     */
    public boolean SetExictlyViewZoomRate(float value) {

        // The upper clamp is 3.0, above MaxZoomRate, so this path allows rates up to 3.0. Rounding
        // example: 1.234 becomes (int)(123.4 + 0.5) = 123, then 1.23.
        if (value < MinZoomRate)
            value = MinZoomRate;
        else if (value > 3.0f)
            value = 3.0f;

        //保留两位小数，四舍五入
        float valueFormat = (int) (value * 100.0f + 0.5) / 100.0f;

        // Returns false when the rounded value equals the current rate.
        if (viewZoomRate == valueFormat)
            return false;
        else
            viewZoomRate = valueFormat;
        return true;
    }

    /**
     * 重置控件显示倍率为默认倍率1.0.
     */
    public static void clearZoom() {
        viewZoomRate = 1.0f;
    }
    public static void AdapteViewZoomRate(float width, float height,float x,float y) {
        // Each ratio is rounded up to one decimal and the smaller one wins, with no clamping to
        // MinZoomRate or MaxZoomRate. Example: x 500 with width 300 gives 1.7, and y 400 with
        // height 500 gives 0.8, so the rate becomes 0.8.
        double one = Math.ceil((x / width)*10)/10;
        double two = Math.ceil((y / height)*10)/10;
        if (one>two){
            viewZoomRate=(float)(two);
        }else{
            viewZoomRate=(float)(one);
        }
    }

}
