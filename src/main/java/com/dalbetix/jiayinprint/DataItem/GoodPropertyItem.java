package com.dalbetix.jiayinprint.DataItem;

import java.io.Serializable;

/**
 * Size, dimensions and coordinates are Strings; callers must parse them before numeric use.
 */
public class GoodPropertyItem implements Serializable{

	public String mTextSize;//文本框字体大小
	public String context;//文本框内容
	public String type;//类型
	public String good_type;//商品类型

	public String width;//原图宽
	public String height;//原图高
	public String postionX;//X坐标
	public String postionY;//Y坐标
}
