/*
 * Public-field record of an Excel file, with its size stored as a String.
 */
package com.dalbetix.jiayinprint.DataItem;

public class ExcelItem {
	public String fileName;//excel名称
	public String path;//excel路径
	public String fileSize;//excel大小
}
