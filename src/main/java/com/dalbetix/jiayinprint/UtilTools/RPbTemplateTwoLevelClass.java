/*
 * Holds TemplateTwoLevel entries with an int code, desc and a totalPage count; data starts as an
 * empty list.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.DataItem.TemplateTwoLevel;

import java.util.ArrayList;

public class RPbTemplateTwoLevelClass {

    public ArrayList<TemplateTwoLevel> data;
    public int code;
    public String desc;
    public int totalPage;
    public RPbTemplateTwoLevelClass() {
        data = new ArrayList<TemplateTwoLevel>();
    }
}
