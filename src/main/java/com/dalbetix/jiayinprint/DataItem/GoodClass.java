/*
 * Serializable record of one product's label data, plus a print count, a collect id and a check
 * flag. Every String field starts as an empty string and the print count starts at 0, so getters
 * return non-null values unless a setter is passed null. Several accessor names differ from their
 * fields, so search by field name when changing one.
 */
package com.dalbetix.jiayinprint.DataItem;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class GoodClass implements Serializable {
	
	private String index = "";//序号
	/**
	 * Read and written through getgoodCode and setgoodCode.
	 */
	private String barcode = ""; //条形码
	private String price = ""; //价格
	private String goodsName = ""; //商品名字
	/**
	 * Written through setbrandSpell and read through getgoodbrand.
	 */
	private String brand = ""; //品牌
	private String standard = ""; //规格
	private String supplier = ""; //供应商
	private String packages="";//商品包装
	private String address="";//地址
	private String fenlei = "";//商品分类
	private int goodprinterTotal=0;//商品打印份数
	/**
	 * Kept as a String with the default "0", not as an int.
	 */
	private String collect = "0";//收藏id
	
	private boolean isCheck = false;//选择打印用的
	public String getCollect(){
		return collect;
	}
	public void setCollect(String id){
		this.collect = id;
	}
	
	public boolean getCheck(){
		return isCheck;
	}
	public void setCheck(boolean ischeck){
		this.isCheck = ischeck;
	}
	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getgoodCode() {
		return barcode;
	}

	public void setgoodCode(String code) {
		this.barcode = code;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getgoodName() {
		return goodsName;
	}

	public void setgoodName(String gdName) {
		this.goodsName = gdName;
	}

	public String getgoodbrand() {
		return brand;
	}

	public void setbrandSpell(String gdBrand) {
		this.brand = gdBrand;
	}

	public String getgoodaddress() {
		return address;
	}

	public void setgoodaddress(String gdaddress) {
		this.address = gdaddress;
	}

	public String getgoodstandard() {
		return standard;
	}

	public void setgoodstandard(String gdstandard) {
		this.standard = gdstandard;
	}

	public String getsupplier() {
		return supplier;
	}

	public void setsupplier(String gdsupplier) {
		this.supplier = gdsupplier;
	}

	public int getgoodprinterTotal(){
		return this.goodprinterTotal;
	}
	
	public void setgoodprinterTotal(int printerTotal){
		this.goodprinterTotal = printerTotal;
	}
	public String getpackages() {
		return packages;
	}

	public void setpackages(String gdpackages) {
		this.packages = gdpackages;
	}
	
	public String getfenlei() {
		return fenlei;
	}

	public void setfenlei(String gdfenlei) {
		this.fenlei = gdfenlei;
	}
}
