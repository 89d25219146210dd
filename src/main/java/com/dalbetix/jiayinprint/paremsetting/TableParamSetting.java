/*
 * Whole-table settings: column and row size lists, the cell, line and margin records, stroke
 * width, position, size and a multi-select flag, plus the inherited base flags.
 */
package com.dalbetix.jiayinprint.paremsetting;

import java.util.ArrayList;

public class TableParamSetting extends BaseParaSetting{

    //列宽和标尺
    public ArrayList<Float> cells;
    /**
     * Row counterpart of cells; like the other list fields it stays null until a list is assigned.
     */
    public ArrayList<Float> rows;
    public ArrayList<TableCellParamSetting> tableCells;
    public ArrayList<TableLineParamSetting> tableLineParamSettings;
    public ArrayList<TableMarginParamSetting> tableMarginParamSettings;




    //描边宽度
    public float lineStroke;
    //位置x
    public float positionX;
    //位置y
    public float positontY;
    //高度、宽度
    public float height, width;
    public boolean isMutipleChoce;

}
