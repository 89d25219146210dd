package com.dalbetix.jiayinprint.paremsetting;

/**
 * Text element settings. Style flags are held as strings, not booleans.
 */
public class TextParamSetting extends BaseParaSetting {
    //位置X
    public float positionX;
    //位置Y
    public float positontY;
    //高度、宽度
    public float height, width;
    public int textIncrease;//文字增补
    public String fontQingxie;//是否倾斜
    public String fontUnderline;//是否下划线
    public String fontBold;//是否加粗
    public float fontSize;//字体大小
    public String fontPath;//字体路径
    public String fontContentType;//字体内容类型
    //文字内容
    public String textContent;
    //数据源编号
    public String rowNumber;
    public String dataSouce;
    public String fontAlignType;//对齐方式
}
