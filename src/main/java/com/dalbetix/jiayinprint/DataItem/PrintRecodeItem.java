package com.dalbetix.jiayinprint.DataItem;

/**
 * Width, height and direction are Strings; callers parse them before use.
 */
public class PrintRecodeItem {
	public String imageSrc;//条目图片路径
	public String name;//条目名称
	public String width;//原纸宽
	public String height;//原纸高
	public String printDirect;//打印方向
}
