/*
 * Serializable description of a saved template: page count, multipage data, name, content string,
 * parent and info ids, size, print direction, template and background paths, Excel path, and the
 * current preview and selection pages. Every member is a plain getter or setter with no
 * validation. The page indices start at 0, and every other field starts at null or 0.
 */
package com.dalbetix.jiayinprint.DataItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serialization includes mutiPageDetail because HashMap and Integer are both Serializable. No
 * serialVersionUID is declared, so adding or retyping fields changes the derived one and older
 * saved instances no longer read back.
 */
public class TemplatePropertyItem implements Serializable  {
	private int printerPage;//打印页数
	private String multipage;//多页
	/**
	 * Null by default, so getMutiPageDetail returns null until a map is set.
	 */
	private HashMap<Integer, Integer> mutiPageDetail = null;//多页信息
	private String name;//模板打印名字
	private String content;//标签结构
	private String onelevelId;//一级id
	/**
	 * Capitalised field, reached only through setInfoID and getInfoID.
	 */
	private String InfoID;//模板ID
	private int lenght;//模板宽
	private int height;//模板高
	/**
	 * Any int is accepted, and no range is enforced here.
	 */
	private int printDirect;
	private String templatePath;
	private String backgroudPath;//模板添加的背景图路径地址
	private String exclePath;//Excle地址
	private int currentPrinterPage = 0;
	private int currentSelectPage = 0;
	public int getPrinterPage() {
		return printerPage;
	}
	public void setPrinterPage(int printerPage) { this.printerPage = printerPage; }

	public String getMultipage() {
		return multipage;
	}
	public void setMultipage(String multipage) { this.multipage = multipage; }

	public HashMap<Integer, Integer> getMutiPageDetail() {
		return mutiPageDetail;
	}
	public void setMutiPageDetail(HashMap<Integer, Integer> mPageDetail ) { this.mutiPageDetail = mPageDetail; }
	public int getCurrentPrinterPage() {
		return currentPrinterPage;
	}
	public void setCurrentPrinterPage(int pPageNum) { this.currentPrinterPage = pPageNum; }
	public int getCurrentSelectPage() {
		return currentSelectPage;
	}
	public void setCurrentSelectPage(int selectPage) { this.currentSelectPage = selectPage; }

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnelevelId(String onelevelId) {
		this.onelevelId = onelevelId;
	}
	public String getOnelevelId() {
		return onelevelId;
	}
	public int getLenght() {
		return lenght;
	}
	public void setLenght(int lenght) {
		this.lenght = lenght;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getPrintDirect() {
		return printDirect;
	}
	public void setPrintDirect(int direct) { this.printDirect = direct; }

	public String getTemplatePath(){
		return this.templatePath;
	}

	public void setTemplatePath(String path){
		this.templatePath = path;
	}

	public String getBackgroudPath(){
		return this.backgroudPath;
	}
	public void setBackgroudPath(String path) {this.backgroudPath = path;}

	public void setInfoID(String infoId){this.InfoID = infoId;}
	public String getInfoID(){return this.InfoID;}

	public String getExcle(){
		return this.exclePath;
	}
	public void setExcle(String exclePath){
		this.exclePath = exclePath;
	}
}
