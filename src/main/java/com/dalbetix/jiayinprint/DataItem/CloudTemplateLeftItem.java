package com.dalbetix.jiayinprint.DataItem;

/**
 * One cloud category on the left-hand list; status marks the chosen one and is written by
 * setSatus.
 */
public class CloudTemplateLeftItem {
	private String name;//分类名字
	private String id;//分类id
	private boolean status;//是否选中

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean getStatus() {
		return status;
	}
	public void setSatus(boolean status) {
		this.status = status;
	}
}
