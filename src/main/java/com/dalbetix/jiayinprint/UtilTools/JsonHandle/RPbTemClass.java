/*
 * Response wrapper: numeric code, description text, and a list of classifications.
 */
package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

import java.util.ArrayList;

public class RPbTemClass {
    public int code;
    public String desc;

    public ArrayList<PbTemClass> data;
}
