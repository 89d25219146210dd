/*
 * Settings of a time element: position, how the time is produced, the combined, date-only and
 * time-only formats, its text and font.
 */
package com.dalbetix.jiayinprint.paremsetting;

public class TimeParamSetting extends BaseParaSetting {

    public float positionX;
    public String timeMethod;//时间方式
    //位置Y
    public float positontY;

    public String timeFormat;//时间格式

    public String dateOnlyformat;//日期格式

    public String timeOnlyformat;//时间格式
    //文字内容
    public String textContent;
    public float fontSize;
    public String fontPath;

}
