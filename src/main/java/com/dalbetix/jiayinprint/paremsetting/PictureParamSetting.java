/*
 * Position and size of a picture element, beside the inherited base flags.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class PictureParamSetting extends BaseParaSetting {

    public float positionX;
    //位置Y
    public float positontY;
    //高度、宽度
    public float height, width;
}
