package com.dalbetix.jiayinprint.DataItem;

/**
 * One text run from start to end point; no ordering between them is enforced.
 */
public class TextDrawItem {
    public float startX;//起点X坐标
    public float startY;//起点Y坐标
    public float endX;//终点X坐标
    public float endY;//终点Y坐标
    public String contentPart;//普通的文本
}
