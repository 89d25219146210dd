package com.dalbetix.jiayinprint.DataItem;

/**
 * Dimensions and print direction are Strings; convert them before numeric use.
 */
public class TemplateTwoLevel {
	public String id;//id
	public String name;//模板名字
	public String backgroud;//背景图
	public String contentXml;//模板xml
	public String oneLevelId;//父亲id
	public String printerDirecttion;//打印方向
	public String width;//模板宽
	public String height;//模板高
}
