/*
 * Plain public-field holder for a barcode element's position, size, accompanying text, font and
 * data source, on top of the inherited base flags.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class BarCodeParamSetting extends BaseParaSetting {

    public float positionX;
    //位置Y
    public float positontY;
    //高度、宽度
    public float height, width;
    public int textIncrease;//文字增补
    public String textContent;//文字内容
    public String contentType;//内容类型
    public String fontPath;//字体路径
    public float fonSize;

    public String dataSouce;

}
