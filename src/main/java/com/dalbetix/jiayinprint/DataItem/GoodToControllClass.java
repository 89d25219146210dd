/*
 * Serializable set of product values in which code defaults to "1234567890" and every other field
 * defaults to the same fixed non-empty text, so each getter returns a non-empty value before any
 * setter runs. Accessors are plain get/set pairs with no validation, so a null passed to a setter
 * comes back as null.
 */
package com.dalbetix.jiayinprint.DataItem;

import java.io.Serializable;

/**
 * Like GoodClass, it declares no serialVersionUID, so field changes alter the derived one and
 * older serialized instances can no longer be read.
 */
public class GoodToControllClass implements Serializable {

	/**
	 * A ten-digit numeric default, unlike the text defaults below.
	 */
	private String code = "1234567890"; //条形码
	private String price = "请输入数据"; //价格
	private String name = "请输入数据"; //商品名字
	private String address ="请输入数据";
	private String specification = "请输入数据";
	private String unit= "请输入数据";
	private String type= "请输入数据";
	private String jiaoyou= "请输入数据";
	private String tiaoprice= "请输入数据";
	private String shengchanshang= "请输入数据";
	private String biaojiaqian= "请输入数据";
	private String payCode= "请输入数据";
	private String qita= "请输入数据";
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}

	public void setAddress(String madeaddress) {
		this.address = madeaddress;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * The accessors for jiaoyou and tiaoprice use lowercase names after get/set, unlike the
	 * others.
	 */
	public String getjiaoyou() {
		return jiaoyou;
	}

	public void setjiaoyou(String jiaoyou) {
		this.jiaoyou =jiaoyou;
	}
	public String gettiaoprice() {
		return tiaoprice;
	}

	public void settiaoprice(String tiaoprice) {
		this.tiaoprice =tiaoprice;
	}
	
	public void setShengchanshang(String str){
		this.shengchanshang = str;
	}
	public String getShengchanshang(){
		return this.shengchanshang;
	}

	public void setBiaojiaqian(String str){this.biaojiaqian = str;}

	public String getBiaojiaqian(){
		return this.biaojiaqian;
	}

	public void setPayCode(String str){
		this.payCode = str;
	}

	public String getPayCode(){
		return this.payCode;
	}

	public void setQita(String str){
		this.qita = str;
	}

	public String getQita(){
		return this.qita;
	}
}
