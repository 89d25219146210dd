package com.dalbetix.jiayinprint.DataItem;

import android.graphics.Bitmap;

/**
 * One cloud template on the right-hand list: its preview drawn from the template, the downloaded
 * background, the server id and the path of its XML on the server.
 */
public class CloudTemplateRightItem {
	private String describe;//描述
	private String name;//模板名字
	private String infoID;//模板id
	private String content;//模板xml路径
	private Bitmap bitmap;//预览图
	private Bitmap backgroundBitmap;//背景图

	public String getDescribe() {
		return describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getInfoID() {
		return infoID;
	}
	public void setInfoID(String infoID) {
		this.infoID = infoID;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}
	public void setBackgroundBitmap(Bitmap backgroundBitmap) {
		this.backgroundBitmap = backgroundBitmap;
	}
}
