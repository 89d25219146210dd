/*
 * Holds ScanGoodInfo results with an int code and desc; data starts as an empty list.
 */
package com.dalbetix.jiayinprint.UtilTools;

import java.util.ArrayList;

/*扫码返回来的数据--（可能对应到多个货品）*/
public class RPbScanGoodInfoClass {

    public ArrayList<ScanGoodInfo> data;
    public int code;
    public String desc;

    public RPbScanGoodInfoClass() {
        data = new ArrayList<ScanGoodInfo>();
    }
}
