/*
 * Public-field record holding a template entry's id and name as Strings.
 */
package com.dalbetix.jiayinprint.DataItem;

public class TemplateOneLevel {
	public String id;//id
	public String name;//模板名字
}
