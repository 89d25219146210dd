/*
 * Position, a single size value, data source and text for a QR code element.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class QRCodeParamSetting extends BaseParaSetting {

    //位置X
    public float positionX;
    //位置Y
    public float positontY;
    //大小
    public float size;
    public String dataSouce;//数据源
    //文字内容
    public String textContent;
}
