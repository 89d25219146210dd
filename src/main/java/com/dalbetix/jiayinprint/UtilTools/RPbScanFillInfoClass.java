/*
 * Holds matched GoodPropertyItem entries with an int code and desc; data starts as an empty list,
 * not null.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.DataItem.GoodPropertyItem;

import java.util.ArrayList;

/*扫描到货品详细信息（返回多个货品匹配上）*/
public class RPbScanFillInfoClass {

    public ArrayList<GoodPropertyItem> data;
    public int code;
    public String desc;

    public RPbScanFillInfoClass() {
        data = new ArrayList<GoodPropertyItem>();
    }
}
