/*
 * Position and size of a straight-line element, beside the inherited base flags.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class StraightParamSetting extends BaseParaSetting {

    //位置X
    public float positionX;
    //位置Y
    public float positontY;
    //高度、宽度
    public float height, width;
}
