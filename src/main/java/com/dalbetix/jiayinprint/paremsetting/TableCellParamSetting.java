/*
 * Settings of one table cell: geometry, font styling kept as strings, text content, alignment,
 * selection flags and a reference to a start/end row and column index record.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class TableCellParamSetting extends BaseParaSetting {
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
    public String fontPath;
    public int index;//块在桌子中的位置
    public String fontContentType;//字体内容类型
    //文字内容
    public String textContent;
    public String fontAlignType;
    public boolean isSelect;
    /**
     * Start and end row and column indexes linked to this cell; null until assigned, since
     * reference fields default to null.
     */
    public TableMarginParamSetting tableMarginParamSetting;

    public boolean isMutileSelect;

}
