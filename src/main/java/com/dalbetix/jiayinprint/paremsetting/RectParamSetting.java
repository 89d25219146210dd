/*
 * Position and size of a rectangle element, beside the inherited base flags.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class RectParamSetting extends BaseParaSetting {

    //位置X
    public float positionX;
    //位置Y
    public float positontY;
    //高度、宽度
    public float height, width;
}
