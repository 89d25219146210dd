/*
 * Serializable range given by the start and end column and row indexes of cells.
 */
package com.dalbetix.jiayinprint.paremsetting;

import java.io.Serializable;

public class TableMarginParamSetting implements Serializable {

    public int endCellColIndex;
    public int endCellRowIndex;
    public int startCellColIndex;
    public int startCellRowIndex;
}
