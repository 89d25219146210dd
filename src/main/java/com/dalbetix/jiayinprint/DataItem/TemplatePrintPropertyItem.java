/*
 * Carries a template's print settings: page counts, multipage data, name, size, direction, file
 * paths, and the current preview and selection pages, plus the list of BaseControl objects to
 * draw. It repeats TemplatePropertyItem's page, size and path fields but drops content and the two
 * ids, adds the control list, and is not Serializable. All members are plain accessors with no
 * checks.
 */
package com.dalbetix.jiayinprint.DataItem;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplatePrintPropertyItem {
		private int printerPage;//打印页数
		private String multipage;//多页
		/**
		 * Starts null and stays null until setMutiPageDetail runs, so callers must check for null
		 * before reading entries.
		 */
		private HashMap<Integer, Integer> mutiPageDetail = null;//多页信息
		private String name;//模板打印名字
		private int lenght;//模板宽
		private int height;//模板高
		private int printDirect;
		private String templatePath;//模板地址
		private String backgroudPath;//模板添加的背景图路径地址
		/**
		 * Read and written through getExcle and setExcle.
		 */
		private String exclePath;//Excle地址
		/**
		 * Neither current page is checked against printerPage, so any int is stored.
		 */
		private int currentPrinterPage = 0;//当前预览页
		private int currentSelectPage = 0;//当前选择页
		/**
		 * setBaseControls stores the caller's list reference and getBaseControls hands back that
		 * same list, so edits made on either side are seen by the other.
		 */
		private ArrayList<BaseControl> baseControls;//控件列表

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
	public String getExcle(){
		return this.exclePath;
	}
	public void setExcle(String exclePath){
		this.exclePath = exclePath;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTemplatePath(String path) {
	    this.templatePath = path;
	}
	public String getTemplatePath() {
	    return templatePath;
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

	public void setBackgroudPath(String path) {this.backgroudPath = path;}
	public String getBackgroudPath(){return this.backgroudPath;}

	public void setBaseControls(ArrayList<BaseControl> lst){this.baseControls = lst;}

	public ArrayList<BaseControl> getBaseControls(){
		return this.baseControls;
	}
}
