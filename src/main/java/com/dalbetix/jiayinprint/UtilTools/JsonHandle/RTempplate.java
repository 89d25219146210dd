/*
 * Response wrapper: numeric code, description text, and a list of print templates.
 */
package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

import java.util.ArrayList;

public class RTempplate {

    public int code;
    public String desc;
    public ArrayList<PrintTemplate> data;
}
