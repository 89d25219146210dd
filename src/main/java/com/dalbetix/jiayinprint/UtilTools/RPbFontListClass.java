/*
 * Holds FontItem entries with an int code and a desc string; the constructor starts data as an
 * empty list rather than null.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.DataItem.FontItem;

import java.util.ArrayList;

public class RPbFontListClass {
    public ArrayList<com.dalbetix.jiayinprint.DataItem.FontItem> data;
    public int code;
    public String desc;

    public RPbFontListClass() {
        data = new ArrayList<FontItem>();
    }
}
