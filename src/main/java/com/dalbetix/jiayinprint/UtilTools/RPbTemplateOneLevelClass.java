/*
 * Holds TemplateOneLevel entries with an int code and desc; the constructor starts data as an
 * empty list rather than null.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.DataItem.TemplateOneLevel;

import java.util.ArrayList;

public class RPbTemplateOneLevelClass {
    public ArrayList<com.dalbetix.jiayinprint.DataItem.TemplateOneLevel> data;
    public int code;
    public String desc;

    public RPbTemplateOneLevelClass() {
        data = new ArrayList<TemplateOneLevel>();
    }
}
