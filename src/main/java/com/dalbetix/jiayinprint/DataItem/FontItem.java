package com.dalbetix.jiayinprint.DataItem;

/**
 * Public fields with no defaults, so each stays null until assigned.
 */
public class FontItem {
	public String path;//本地位置路径
	public String fileName;//字库名称
	public String name;//字体名字
	public String localPath;//字体本地路径
	public String fontDownName;//字库文件下载后的名字
}
