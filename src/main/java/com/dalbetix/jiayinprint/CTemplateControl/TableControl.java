/*
 * Keeps a printable grid of rows and columns, in which rectangular runs of cells can be merged
 * into one, and turns it into line segments plus one child cell control per visible cell. Row
 * heights, column widths, the outer margin and the stroke are held in millimetres.
 * resetTableLineParam converts them to pixel segments inside mRegion and rebuilds the cell
 * controls and their settings; merging, splitting, resizing and applying table settings each end
 * by calling it. Selection lives in the cell controls: clicks mark cells, mergeTable and
 * splitTable read the marks, and CreateParamSetting returns the first selected cell's settings
 * ahead of the table's own. Unrotated tables draw their segments directly, while other angles go
 * through an offscreen bitmap rotated about its centre; the print path repeats this with
 * millimetres scaled by 8 and the ConstantClass print offsets.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.ControlToPicture;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableLineParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableMarginParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class TableControl extends BaseControl {
	/**
	 * Row heights in millimetres, top to bottom; its size is the row count, and every row index in
	 * the merge and cell settings must stay below it.
	 */
	private ArrayList<Float> rows;
	/**
	 * Column widths in millimetres, left to right, with the same role for column indices as rows
	 * has for row indices.
	 */
	private ArrayList<Float> cells;
	/**
	 * Gap in millimetres between each edge of the control region and the grid, so the region width
	 * is the sum of the column widths plus twice this value.
	 */
	private float mRignMargin = 1;
	
	/**
	 * Grid line width in millimetres; the screen paint uses mm2px of it and the print paint uses
	 * it times 8.
	 */
	private float lineStroke = 0.3f;
	/**
	 * Horizontal and vertical segments in drawing coordinates, rebuilt from scratch by both reset
	 * methods and drawn in list order.
	 */
	private ArrayList<TableLineParamSetting> tableLineParamSettings;
	/**
	 * Merged rectangles with inclusive start and end row and column indices; the line rebuild
	 * leaves gaps wherever a grid line crosses the inside of one.
	 */
	private ArrayList<TableMarginParamSetting> tableMarginParamSettings;
	/**
	 * Settings for each visible cell, in the same order and with the same index as
	 * tabelCellControls; the next rebuild reads text and fonts from it by matching region.
	 */
	private ArrayList<TableCellParamSetting> tableCells;
	/**
	 * One control per visible cell; a merged rectangle yields a single control, placed at its
	 * top-left cell.
	 */
	private ArrayList<TabelCellControl> tabelCellControls;
	/**
	 * When false, applying cell settings leaves only the first selected cell selected; the flag is
	 * also handed to each cell on a click.
	 */
	private boolean isMutipleChoce = false;
	/**
	 * Outline paint shared by every grid line; its width is reset whenever the stroke or the
	 * output target changes.
	 */
	private Paint mRectPaint = new Paint();
	
	public TableControl(Activity context) {
		super(context);

		mRectPaint.setAntiAlias(true);
		mRectPaint.setStyle(Paint.Style.STROKE);
		mRectPaint.setColor(mContext.getResources().getColor(R.color.black));		
		// Screen width of the stroke; resetControlPrint later replaces it with the print width.
		mRectPaint.setStrokeWidth(UnitConverter.mm2px(mContext, lineStroke));		
		
		rows = new ArrayList<>();
		cells = new ArrayList<>();
		tableLineParamSettings = new ArrayList<>();
		tableMarginParamSettings = new ArrayList<>();
		tableCells = new ArrayList<>();
		tabelCellControls = new ArrayList<>();
		
		// Each of the three default rows and three default columns starts at this many
		// millimetres.
		float razerylen = 4;
		
		rows.add(razerylen);
		rows.add(razerylen);
		rows.add(razerylen);
		cells.add(razerylen);
		cells.add(razerylen);
		cells.add(razerylen);
		
		MyRectF myRectF = new MyRectF();
		myRectF.top = 2;
		myRectF.left = 2;
		// Default region: left and top at 2 mm, right at 4 * 3 + 1 * 2 + 2 = 16 mm and bottom
		// likewise 16 mm, so the grid fills it exactly inside the margin.
		myRectF.right = razerylen * cells.size() + mRignMargin * 2 + myRectF.left;
		myRectF.bottom = razerylen * rows.size() + mRignMargin * 2 + myRectF.top;
		setRegionMM(myRectF, false, 0);
		// Must follow setRegionMM, since the line and cell positions are computed from mRegion and
		// the millimetre show region that call sets.
		resetTableLineParam();
	}
	
	/**
	 * Calls resetSelect on each cell control, the same work resetSelectTableCell does.
	 */
	public void selectTable() {
		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			tabelCellControl.resetSelect();
		}
	}
	
	/**
	 * Undoes merges whose rectangle is exactly the region of a selected cell, so selecting a
	 * merged cell and splitting restores its single cells; a selected plain cell matches no merge
	 * and stays as it is.
	 */
	public void splitTable() {
		ArrayList<TableMarginParamSetting> delete_list = new ArrayList<>();
		
		for(int i = 0;i < tableMarginParamSettings.size();i++) {
			TableMarginParamSetting tableMarginParamSetting = tableMarginParamSettings.get(i);
			
			for(int k = 0 ; k < tabelCellControls.size();k++) {
				TabelCellControl tabelCellControl = tabelCellControls.get(k);
				
				if(tabelCellControl.getSelect()) {
					// The cell's region is read back through its settings, so a merged cell
					// reports the full rectangle it covers.
					TableCellParamSetting tableCellParamSetting = (TableCellParamSetting) tabelCellControl.CreateParamSetting();
					if(tableCellParamSetting.tableMarginParamSetting.startCellColIndex == tableMarginParamSetting.startCellColIndex
					  &&tableCellParamSetting.tableMarginParamSetting.startCellRowIndex == tableMarginParamSetting.startCellRowIndex
					  &&tableCellParamSetting.tableMarginParamSetting.endCellColIndex == tableMarginParamSetting.endCellColIndex
					  &&tableCellParamSetting.tableMarginParamSetting.endCellRowIndex == tableMarginParamSetting.endCellRowIndex) {
						delete_list.add(tableMarginParamSetting);
					}
				}
			}
		}
		
		// Removal runs after the scan, so the list being iterated is not changed during the loop.
		for(int i = 0;i < delete_list.size();i++) {
			tableMarginParamSettings.remove(delete_list.get(i));
		}
		
		// The rebuild gives each freed single cell default text and fonts, because old settings
		// are matched by exact region and the merged region no longer exists.
		resetTableLineParam();
	}
	
	/**
	 * Joins the selected cells into one merged rectangle, the bounding box of their regions.
	 * Example: selecting (row 0, col 0) and (row 1, col 2) gives rows 0 to 1 and columns 0 to 2,
	 * so the unselected cells inside that box are merged too.
	 */
	public void mergeTable() {
		
		TableMarginParamSetting selectmarginparam = null;
		
		for(int i = 0 ; i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
				
			if(tabelCellControl.getSelect()) {
				// The first selected cell seeds the box, and each later one can only widen it.
				if(selectmarginparam == null) {
					selectmarginparam = new TableMarginParamSetting();
					TableCellParamSetting tableCellParamSetting_i = (TableCellParamSetting) tabelCellControl.CreateParamSetting();
					TableMarginParamSetting tableMarginParamSetting_i = tableCellParamSetting_i.tableMarginParamSetting;

					selectmarginparam.startCellRowIndex = tableMarginParamSetting_i.startCellRowIndex;
					selectmarginparam.startCellColIndex = tableMarginParamSetting_i.startCellColIndex;
					selectmarginparam.endCellRowIndex = tableMarginParamSetting_i.endCellRowIndex;
					selectmarginparam.endCellColIndex = tableMarginParamSetting_i.endCellColIndex;
				}
				else {
					TableCellParamSetting tableCellParamSetting_i = (TableCellParamSetting) tabelCellControl.CreateParamSetting();
					TableMarginParamSetting tableMarginParamSetting_i = tableCellParamSetting_i.tableMarginParamSetting;					
					
					if(tableMarginParamSetting_i.startCellColIndex < selectmarginparam.startCellColIndex) {
						selectmarginparam.startCellColIndex = tableMarginParamSetting_i.startCellColIndex;
					}
					
					if(tableMarginParamSetting_i.startCellRowIndex < selectmarginparam.startCellRowIndex) {
						selectmarginparam.startCellRowIndex = tableMarginParamSetting_i.startCellRowIndex;
					}
					
					if(tableMarginParamSetting_i.endCellColIndex > selectmarginparam.endCellColIndex) {
						selectmarginparam.endCellColIndex = tableMarginParamSetting_i.endCellColIndex;
					}
					
					if(tableMarginParamSetting_i.endCellRowIndex > selectmarginparam.endCellRowIndex) {
						selectmarginparam.endCellRowIndex = tableMarginParamSetting_i.endCellRowIndex;
					}
				}
			}
		}
		
		// nothing selected, or only a single cell: nothing to merge
		if(selectmarginparam == null) {
			return;
		}
		if(selectmarginparam.startCellRowIndex == selectmarginparam.endCellRowIndex
		  &&selectmarginparam.startCellColIndex == selectmarginparam.endCellColIndex) {
			return;
		}
		// Any existing merge that overlaps the box at all, even partly, is dropped; its cells
		// outside the box come back as single cells on the rebuild.
		ArrayList<TableMarginParamSetting> delete_list = new ArrayList<>();
		
		for(int i = 0;i < tableMarginParamSettings.size();i++) {
			TableMarginParamSetting tableMarginParamSetting_i = tableMarginParamSettings.get(i);
			
			// Two inclusive rectangles overlap when, on both axes, each starts at or before the
			// other's end.
			if(tableMarginParamSetting_i.startCellColIndex <= selectmarginparam.endCellColIndex
			   &&tableMarginParamSetting_i.startCellRowIndex <= selectmarginparam.endCellRowIndex
	           &&tableMarginParamSetting_i.endCellRowIndex >= selectmarginparam.startCellRowIndex
	           &&tableMarginParamSetting_i.endCellColIndex >= selectmarginparam.startCellColIndex) {
				delete_list.add(tableMarginParamSetting_i);
			}
		}
		
		for(int i = 0;i < delete_list.size();i++) {
			tableMarginParamSettings.remove(delete_list.get(i));
		}
		// The new merge is added after the removals so the overlap test cannot drop it; the
		// rebuild copies old settings into it only if an earlier cell had exactly the same region.
		tableMarginParamSettings.add(selectmarginparam);
		resetTableLineParam();
	}
	
	/**
	 * Hands the touch point and the multiple-choice flag to every cell control; setSelectByClick
	 * decides whether that cell is hit.
	 */
	public void getSelectTableCell(float x, float y) {
		
		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			tabelCellControl.setSelectByClick(x, y, isMutipleChoce);
		}
	}
	
	/**
	 * Clears the selection by calling resetSelect on every cell control.
	 */
	public void resetSelectTableCell() {
		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			tabelCellControl.resetSelect();
		}
	}
	
	/**
	 * Rebuilds all line segments in pixels, then all cell settings and controls, from rows, cells
	 * and the merge list. Horizontal lines come first, one per row top plus the bottom border,
	 * then the vertical lines, then the cells in row-major order.
	 */
	private void resetTableLineParam() {
		
		tableLineParamSettings = new ArrayList<>();
		
		// margin is in pixels; linestroke is half the paint's stroke width and stretches each
		// segment past its ends.
		float margin = UnitConverter.mm2px(mContext, mRignMargin);
		float linestroke = UnitConverter.mm2px(mContext, lineStroke / 2);
		float lastheight = 0;
		// Row i yields the horizontal line along its top edge; lastheight is the summed pixel
		// height of the rows above it.
		for(int i = 0;i < rows.size();i++) {
			// Starting half a stroke left of the left border lets the thick line cover the corner
			// it shares with the vertical border.
			float startX = mRegion.left + margin - linestroke;
			ArrayList<TableMarginParamSetting> tableMarginParamSettings_i = new ArrayList<>();
			
			// A merge hides this line where it spans across it: its first row lies above row i and
			// its last row is i or below. A merge that starts at row i keeps its top edge drawn.
			for(int k = 0 ; k < tableMarginParamSettings.size();k++) {
				TableMarginParamSetting tableMarginParamSetting_k = tableMarginParamSettings.get(k);
				if(tableMarginParamSetting_k.startCellRowIndex < i && i <= tableMarginParamSetting_k.endCellRowIndex) {
					tableMarginParamSettings_i.add(tableMarginParamSetting_k);
				}
			}
			
			// Pairwise swaps order these merges by start column, so the gaps are cut from left to
			// right.
			for(int m = 0; m < tableMarginParamSettings_i.size() ;m++) {
				
				for(int f = m + 1; f < tableMarginParamSettings_i.size();f++) {
					
					if(tableMarginParamSettings_i.get(m).startCellColIndex > tableMarginParamSettings_i.get(f).startCellColIndex) {
						TableMarginParamSetting tableMarginParamSetting_justus = tableMarginParamSettings_i.get(m);
						
						tableMarginParamSettings_i.set(m,tableMarginParamSettings_i.get(f));
						tableMarginParamSettings_i.set(f,tableMarginParamSetting_justus);
					}
				}
			}
			
			// For each merge, a segment runs from the current start to the merge's left edge, and
			// the start then jumps past its right edge. Example with three 4 mm columns and a
			// merge over rows 0 to 1 and columns 1 to 2: at row 1 the segment runs from the left
			// border to 4 mm, and the next start moves to 12 mm, which leaves only a stub up to
			// the right border.
			for(int m = 0;m < tableMarginParamSettings_i.size();m++) {
				
				float width = 0;
				
				for(int k = 0;k < tableMarginParamSettings_i.get(m).startCellColIndex;k++) {
					width += UnitConverter.mm2px(mContext, cells.get(k));
				}
				float endX = mRegion.left + margin + width + linestroke;
				
				TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
				tableLineParamSetting.startX = startX;
				tableLineParamSetting.endX = endX;
				tableLineParamSetting.startY = mRegion.top + margin + lastheight;
				tableLineParamSetting.endY = mRegion.top + margin + lastheight;
				tableLineParamSettings.add(tableLineParamSetting);
				
				width = 0;
				
				for(int k = 0;k <= tableMarginParamSettings_i.get(m).endCellColIndex;k++) {
					width += UnitConverter.mm2px(mContext, cells.get(k));
				}				
				// The sum includes endCellColIndex, so the new start is the merge's right edge
				// less half a stroke.
				startX = mRegion.left + margin + width - linestroke;
				
			}
			
			// Final piece from the last gap to the right border, or the whole row width when no
			// merge crosses this line.
			TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
			tableLineParamSetting.startX = startX;
			tableLineParamSetting.endX = mRegion.right - margin + linestroke;
			tableLineParamSetting.startY = mRegion.top + margin + lastheight;
			tableLineParamSetting.endY = mRegion.top + margin + lastheight;
			tableLineParamSettings.add(tableLineParamSetting);
			
			float offset_float = rows.get(i);
			offset_float = UnitConverter.mm2px(mContext, offset_float);
			lastheight += offset_float;
		}
		
		// Bottom border, drawn at full width because no merge can extend below the last row.
		TableLineParamSetting tableLineParamSetting_last = new TableLineParamSetting();
		tableLineParamSetting_last.startX = mRegion.left + margin - linestroke;
		tableLineParamSetting_last.endX = mRegion.right - margin + linestroke;
		tableLineParamSetting_last.startY = mRegion.top + margin + lastheight;
		tableLineParamSetting_last.endY = mRegion.top + margin + lastheight;
		tableLineParamSettings.add(tableLineParamSetting_last);
		
		// Vertical lines mirror the horizontal pass with rows and columns swapped: column i yields
		// the line along its left edge, broken wherever a merge crosses it.
		float lastwidth = 0;
		for(int i = 0;i < cells.size();i++) {
			float startY = mRegion.top + margin - linestroke;
			ArrayList<TableMarginParamSetting> tableMarginParamSettings_i = new ArrayList<>();
				
			for(int k = 0 ; k < tableMarginParamSettings.size();k++) {
				TableMarginParamSetting tableMarginParamSetting_k = tableMarginParamSettings.get(k);
				if(tableMarginParamSetting_k.startCellColIndex < i && i <= tableMarginParamSetting_k.endCellColIndex) {
					tableMarginParamSettings_i.add(tableMarginParamSetting_k);
				}
			}
			
			for(int m = 0; m < tableMarginParamSettings_i.size() ;m++) {
				
				for(int f = m + 1; f < tableMarginParamSettings_i.size();f++) {
					
					if(tableMarginParamSettings_i.get(m).startCellRowIndex > tableMarginParamSettings_i.get(f).startCellRowIndex) {
						TableMarginParamSetting tableMarginParamSetting_justus = tableMarginParamSettings_i.get(m);
						
						tableMarginParamSettings_i.set(m,tableMarginParamSettings_i.get(f));
						tableMarginParamSettings_i.set(f,tableMarginParamSetting_justus);
					}
				}
			}
				
			for(int m = 0;m < tableMarginParamSettings_i.size();m++) {
				
				float height = 0;
				
				for(int k = 0;k < tableMarginParamSettings_i.get(m).startCellRowIndex;k++) {
					height += UnitConverter.mm2px(mContext, rows.get(k));
				}
				float endY = mRegion.top + margin + height + linestroke;
			
				TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
				tableLineParamSetting.startX = mRegion.left + margin + lastwidth;
				tableLineParamSetting.endX = mRegion.left + margin + lastwidth;
				tableLineParamSetting.startY = startY;
				tableLineParamSetting.endY = endY;
				tableLineParamSettings.add(tableLineParamSetting);
				
				height = 0;
				
				for(int k = 0;k <= tableMarginParamSettings_i.get(m).endCellRowIndex;k++) {
					height += UnitConverter.mm2px(mContext, rows.get(k));
				}				
				startY = mRegion.top + margin + height - linestroke;
				
			}
			
			// Final piece from the last gap down to the bottom border.
			TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
			tableLineParamSetting.startX = mRegion.left + margin + lastwidth;
			tableLineParamSetting.endX = mRegion.left + margin + lastwidth;
			tableLineParamSetting.startY = startY;
			tableLineParamSetting.endY = mRegion.bottom - margin + linestroke;
			tableLineParamSettings.add(tableLineParamSetting);
			
			float offset_float = cells.get(i);
			offset_float = UnitConverter.mm2px(mContext, offset_float);
			lastwidth += offset_float;
		}
		
		// Right border, drawn at full height.
		TableLineParamSetting tableLineParamSetting_lasts = new TableLineParamSetting();
		tableLineParamSetting_lasts.startX = mRegion.left + margin + lastwidth;
		tableLineParamSetting_lasts.endX = mRegion.left + margin + lastwidth;
		tableLineParamSetting_lasts.startY = mRegion.top + margin - linestroke;
		// The segment is added before its endY is set; the list holds the same object, so the
		// later assignment still takes effect.
		tableLineParamSettings.add(tableLineParamSetting_lasts);
		tableLineParamSetting_lasts.endY = mRegion.bottom - margin + linestroke;
		
		//生成每个表格
		ArrayList<TableCellParamSetting> tableCellParamSettings_all = new ArrayList<>();
		// A fresh control list is built, so cell state survives only through the settings copied
		// from tableCells below.
		tabelCellControls = new ArrayList<>();
		
		// Cell positions and sizes are kept in millimetres, measured from the show region's
		// top-left plus the margin, while the segments above are in pixels.
		float startXS = mShowRegion.getShowRegionMM().left + mRignMargin;
		float startYS = mShowRegion.getShowRegionMM().top + mRignMargin;
		
		for(int i = 0;i < rows.size();i++) {
			for(int k = 0;k < cells.size();k++) {
				
				boolean isHasSetPara = false;
				
				TableMarginParamSetting tableMarginParamSetting_justck = null;
				
				
				// The start test must come before the containment test, because a merge's own
				// top-left cell also lies inside it and would otherwise never be created.
				for(int m = 0;m < tableMarginParamSettings.size();m++) {
					TableMarginParamSetting tableMarginParamSetting_m = tableMarginParamSettings.get(m);
					if(tableMarginParamSetting_m.startCellRowIndex == i
				      &&tableMarginParamSetting_m.startCellColIndex == k) {
						tableMarginParamSetting_justck = tableMarginParamSetting_m;
						isHasSetPara = true;
						break;
					}
					if(tableMarginParamSetting_m.startCellRowIndex <= i
					      &&tableMarginParamSetting_m.endCellRowIndex >= i
					      &&tableMarginParamSetting_m.startCellColIndex <= k
					      &&tableMarginParamSetting_m.endCellColIndex >= k) {
						isHasSetPara = true;
						break;
					}
				}
				
				// a merged cell is created only at its top-left position; the cells it covers are skipped
				if(tableMarginParamSetting_justck != null) {

					TableCellParamSetting tableCellParamSetting = new TableCellParamSetting();
					// Defaults for a new merged cell, replaced below when an old cell had the same
					// region.
					tableCellParamSetting.textContent = "";
					
					tableCellParamSetting.textIncrease = 0;
					
					tableCellParamSetting.degree = 0;
					
					tableCellParamSetting.fontContentType = "Name";
					
					tableCellParamSetting.fontBold = "0";

					tableCellParamSetting.fontQingxie = "0";

					tableCellParamSetting.fontUnderline = "0";

					tableCellParamSetting.fontAlignType = "left";

					tableCellParamSetting.fontPath = "";

					tableCellParamSetting.fontSize = 3;		

					// A fresh copy of the rectangle, so the cell settings do not share the object
					// held in tableMarginParamSettings.
					TableMarginParamSetting tableMarginParamSetting = new TableMarginParamSetting();
					
					tableMarginParamSetting.startCellRowIndex = tableMarginParamSetting_justck.startCellRowIndex;
					tableMarginParamSetting.startCellColIndex = tableMarginParamSetting_justck.startCellColIndex;
					tableMarginParamSetting.endCellRowIndex = tableMarginParamSetting_justck.endCellRowIndex;
					tableMarginParamSetting.endCellColIndex = tableMarginParamSetting_justck.endCellColIndex;						

					// Looks up the previous settings by exact region and copies text, font,
					// rotation and selection; a region that just changed size finds no match and
					// keeps the defaults.
					for(int m = 0;m < tableCells.size();m++) {
						TableCellParamSetting tableCellParamSetting_justcheck = tableCells.get(m);
						
						if(tableCellParamSetting_justcheck.tableMarginParamSetting.startCellRowIndex == tableMarginParamSetting.startCellRowIndex
						  &&tableCellParamSetting_justcheck.tableMarginParamSetting.startCellColIndex == tableMarginParamSetting.startCellColIndex
						  &&tableCellParamSetting_justcheck.tableMarginParamSetting.endCellColIndex == tableMarginParamSetting.endCellColIndex
						  &&tableCellParamSetting_justcheck.tableMarginParamSetting.endCellRowIndex == tableMarginParamSetting.endCellRowIndex) {

							tableCellParamSetting.textContent = tableCellParamSetting_justcheck.textContent;
							
							tableCellParamSetting.textIncrease = tableCellParamSetting_justcheck.textIncrease;
							
							tableCellParamSetting.degree = tableCellParamSetting_justcheck.degree;
							
							tableCellParamSetting.fontContentType = tableCellParamSetting_justcheck.fontContentType;
							
							tableCellParamSetting.fontBold = tableCellParamSetting_justcheck.fontBold;

							tableCellParamSetting.fontQingxie = tableCellParamSetting_justcheck.fontQingxie;

							tableCellParamSetting.fontUnderline = tableCellParamSetting_justcheck.fontUnderline;

							tableCellParamSetting.fontAlignType = tableCellParamSetting_justcheck.fontAlignType;

							tableCellParamSetting.fontPath = tableCellParamSetting_justcheck.fontPath;

							tableCellParamSetting.fontSize = tableCellParamSetting_justcheck.fontSize;	
							
							tableCellParamSetting.isSelect = tableCellParamSetting_justcheck.isSelect;	
							
							break;
						}
					}
					
					// The left offset sums the widths of the columns before the start, and the
					// width sums the columns from start to end inclusive. Example: with 4 mm
					// columns, a merge over columns 1 to 2 sits 4 mm right of startXS and is 8 mm
					// wide.
					float offset_width = 0;
					
					for(int m = 0;m < tableMarginParamSetting_justck.startCellColIndex;m++) {
						offset_width += cells.get(m);
					}
					
					
					float offset_height = 0;
					
					for(int m = 0;m < tableMarginParamSetting_justck.startCellRowIndex;m++) {
						offset_height += rows.get(m);
					}					
					
					tableCellParamSetting.positionX = startXS + offset_width;
					tableCellParamSetting.positontY = startYS + offset_height;
					
					offset_width = 0;
					for(int m = tableMarginParamSetting_justck.startCellColIndex;m <= tableMarginParamSetting_justck.endCellColIndex;m++) {
						offset_width += cells.get(m);
					}
					
					offset_height = 0;
					for(int m = tableMarginParamSetting_justck.startCellRowIndex;m <= tableMarginParamSetting_justck.endCellRowIndex;m++) {
						offset_height += rows.get(m);
					}
					
					tableCellParamSetting.width = offset_width;
					tableCellParamSetting.height = offset_height;
					
					tableCellParamSetting.tableMarginParamSetting = tableMarginParamSetting;
					// The index is the position in both lists, because the settings and the
					// control are appended together; paramSettingChange for a single cell relies
					// on this.
					tableCellParamSetting.index = tableCellParamSettings_all.size();
					
					tableCellParamSettings_all.add(tableCellParamSetting);
					
					TabelCellControl tabelCellControl = new TabelCellControl(mContext);
					tabelCellControl.paramSettingChange(tableCellParamSetting);
					tabelCellControls.add(tabelCellControl);	
					
				}
				else if(!isHasSetPara) {
					TableCellParamSetting tableCellParamSetting = new TableCellParamSetting();
					tableCellParamSetting.textContent = "";
					
					tableCellParamSetting.textIncrease = 0;
					
					tableCellParamSetting.degree = 0;
					
					tableCellParamSetting.fontContentType = "Name";
					
					tableCellParamSetting.fontBold = "0";

					tableCellParamSetting.fontQingxie = "0";

					tableCellParamSetting.fontUnderline = "0";

					tableCellParamSetting.fontAlignType = "left";

					tableCellParamSetting.fontPath = "";

					tableCellParamSetting.fontSize = 3;					

					TableMarginParamSetting tableMarginParamSetting = new TableMarginParamSetting();
					
					tableMarginParamSetting.startCellRowIndex = 	i;
					tableMarginParamSetting.startCellColIndex = 	k;
					tableMarginParamSetting.endCellRowIndex = 		i;
					tableMarginParamSetting.endCellColIndex = 		k;					
					

					// Same carry-over as for merged cells, matched against the single-cell region.
					for(int m = 0;m < tableCells.size();m++) {
						TableCellParamSetting tableCellParamSetting_justcheck = tableCells.get(m);
						
						if(tableCellParamSetting_justcheck.tableMarginParamSetting.startCellRowIndex == tableMarginParamSetting.startCellRowIndex
						  &&tableCellParamSetting_justcheck.tableMarginParamSetting.startCellColIndex == tableMarginParamSetting.startCellColIndex
						  &&tableCellParamSetting_justcheck.tableMarginParamSetting.endCellColIndex == tableMarginParamSetting.endCellColIndex
						  &&tableCellParamSetting_justcheck.tableMarginParamSetting.endCellRowIndex == tableMarginParamSetting.endCellRowIndex) {

							tableCellParamSetting.textContent = tableCellParamSetting_justcheck.textContent;
							
							tableCellParamSetting.textIncrease = tableCellParamSetting_justcheck.textIncrease;
							
							tableCellParamSetting.degree = tableCellParamSetting_justcheck.degree;
							
							tableCellParamSetting.fontContentType = tableCellParamSetting_justcheck.fontContentType;
							
							tableCellParamSetting.fontBold = tableCellParamSetting_justcheck.fontBold;

							tableCellParamSetting.fontQingxie = tableCellParamSetting_justcheck.fontQingxie;

							tableCellParamSetting.fontUnderline = tableCellParamSetting_justcheck.fontUnderline;

							tableCellParamSetting.fontAlignType = tableCellParamSetting_justcheck.fontAlignType;

							tableCellParamSetting.fontPath = tableCellParamSetting_justcheck.fontPath;

							tableCellParamSetting.fontSize = tableCellParamSetting_justcheck.fontSize;		
							
							tableCellParamSetting.isSelect = tableCellParamSetting_justcheck.isSelect;	
							
							break;
						}
					}
					

					float offset_width = 0;
					
					for(int m = 0;m < k;m++) {
						offset_width += cells.get(m);
					}
					
					
					float offset_height = 0;
					
					for(int m = 0;m < i;m++) {
						offset_height += rows.get(m);
					}					
					
					tableCellParamSetting.positionX = startXS + offset_width;
					tableCellParamSetting.positontY = startYS + offset_height;
					
					// A single cell takes just its own column width and row height.
					offset_width = cells.get(k);
					offset_height = rows.get(i);
					
					tableCellParamSetting.width = offset_width;
					tableCellParamSetting.height = offset_height;
					
					tableCellParamSetting.tableMarginParamSetting = tableMarginParamSetting;
					tableCellParamSetting.index = tableCellParamSettings_all.size();
					
					tableCellParamSettings_all.add(tableCellParamSetting);		
					
					TabelCellControl tabelCellControl = new TabelCellControl(mContext);
					tabelCellControl.paramSettingChange(tableCellParamSetting);
					tabelCellControls.add(tabelCellControl);	
				}

			}
		}
		
		// The old list is replaced only now, so every lookup above read the settings from before
		// this rebuild.
		tableCells = tableCellParamSettings_all;
	}
	
	/**
	 * Print form of the line rebuild. The segment layout is the same, but millimetres are
	 * multiplied by 8 in place of mm2px, and the existing cell controls are kept rather than
	 * rebuilt.
	 */
	private void resetTableLineParamPrint() {
		
		tableLineParamSettings = new ArrayList<>();
		
		// Margin and half stroke in print units, on the same times-8 scale as the row and column
		// sums below.
		float margin = mRignMargin * 8;
		float linestroke = lineStroke / 2 * 8;
		float lastheight = 0;
		for(int i = 0;i < rows.size();i++) {
			float startX = mRegion.left + margin - linestroke;
			ArrayList<TableMarginParamSetting> tableMarginParamSettings_i = new ArrayList<>();
			
			for(int k = 0 ; k < tableMarginParamSettings.size();k++) {
				TableMarginParamSetting tableMarginParamSetting_k = tableMarginParamSettings.get(k);
				if(tableMarginParamSetting_k.startCellRowIndex < i && i <= tableMarginParamSetting_k.endCellRowIndex) {
					tableMarginParamSettings_i.add(tableMarginParamSetting_k);
				}
			}
			
			for(int m = 0; m < tableMarginParamSettings_i.size() ;m++) {
				
				for(int f = m + 1; f < tableMarginParamSettings_i.size();f++) {
					
					if(tableMarginParamSettings_i.get(m).startCellColIndex > tableMarginParamSettings_i.get(f).startCellColIndex) {
						TableMarginParamSetting tableMarginParamSetting_justus = tableMarginParamSettings_i.get(m);
						
						tableMarginParamSettings_i.set(m,tableMarginParamSettings_i.get(f));
						tableMarginParamSettings_i.set(f,tableMarginParamSetting_justus);
					}
				}
			}
			
			for(int m = 0;m < tableMarginParamSettings_i.size();m++) {
				
				float width = 0;
				
				for(int k = 0;k < tableMarginParamSettings_i.get(m).startCellColIndex;k++) {
					width += cells.get(k) * 8;
				}
				float endX = mRegion.left + margin + width + linestroke;
				
				TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
				tableLineParamSetting.startX = startX;
				tableLineParamSetting.endX = endX;
				tableLineParamSetting.startY = mRegion.top + margin + lastheight;
				tableLineParamSetting.endY = mRegion.top + margin + lastheight;
				tableLineParamSettings.add(tableLineParamSetting);
				
				width = 0;
				
				for(int k = 0;k <= tableMarginParamSettings_i.get(m).endCellColIndex;k++) {
					width += cells.get(k) * 8;
				}				
				startX = mRegion.left + margin + width - linestroke;
				
			}
			
			TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
			tableLineParamSetting.startX = startX;
			tableLineParamSetting.endX = mRegion.right - margin + linestroke;
			tableLineParamSetting.startY = mRegion.top + margin + lastheight;
			tableLineParamSetting.endY = mRegion.top + margin + lastheight;
			tableLineParamSettings.add(tableLineParamSetting);
			
			float offset_float = rows.get(i);
			offset_float = offset_float * 8;
			lastheight += offset_float;
		}
		
		TableLineParamSetting tableLineParamSetting_last = new TableLineParamSetting();
		tableLineParamSetting_last.startX = mRegion.left + margin - linestroke;
		tableLineParamSetting_last.endX = mRegion.right - margin + linestroke;
		tableLineParamSetting_last.startY = mRegion.top + margin + lastheight;
		tableLineParamSetting_last.endY = mRegion.top + margin + lastheight;
		tableLineParamSettings.add(tableLineParamSetting_last);
		
		float lastwidth = 0;
		for(int i = 0;i < cells.size();i++) {
			float startY = mRegion.top + margin - linestroke;
			ArrayList<TableMarginParamSetting> tableMarginParamSettings_i = new ArrayList<>();
				
			for(int k = 0 ; k < tableMarginParamSettings.size();k++) {
				TableMarginParamSetting tableMarginParamSetting_k = tableMarginParamSettings.get(k);
				if(tableMarginParamSetting_k.startCellColIndex < i && i <= tableMarginParamSetting_k.endCellColIndex) {
					tableMarginParamSettings_i.add(tableMarginParamSetting_k);
				}
			}
			
			for(int m = 0; m < tableMarginParamSettings_i.size() ;m++) {
				
				for(int f = m + 1; f < tableMarginParamSettings_i.size();f++) {
					
					if(tableMarginParamSettings_i.get(m).startCellRowIndex > tableMarginParamSettings_i.get(f).startCellRowIndex) {
						TableMarginParamSetting tableMarginParamSetting_justus = tableMarginParamSettings_i.get(m);
						
						tableMarginParamSettings_i.set(m,tableMarginParamSettings_i.get(f));
						tableMarginParamSettings_i.set(f,tableMarginParamSetting_justus);
					}
				}
			}
				
			for(int m = 0;m < tableMarginParamSettings_i.size();m++) {
				
				float height = 0;
				
				for(int k = 0;k < tableMarginParamSettings_i.get(m).startCellRowIndex;k++) {
					height += rows.get(k) * 8;
				}
				float endY = mRegion.top + margin + height + linestroke;
			
				TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
				tableLineParamSetting.startX = mRegion.left + margin + lastwidth;
				tableLineParamSetting.endX = mRegion.left + margin + lastwidth;
				tableLineParamSetting.startY = startY;
				tableLineParamSetting.endY = endY;
				tableLineParamSettings.add(tableLineParamSetting);
				
				height = 0;
				
				for(int k = 0;k <= tableMarginParamSettings_i.get(m).endCellRowIndex;k++) {
					height += rows.get(k) * 8;
				}				
				startY = mRegion.top + margin + height - linestroke;
				
			}
			
			TableLineParamSetting tableLineParamSetting = new TableLineParamSetting();
			tableLineParamSetting.startX = mRegion.left + margin + lastwidth;
			tableLineParamSetting.endX = mRegion.left + margin + lastwidth;
			tableLineParamSetting.startY = startY;
			tableLineParamSetting.endY = mRegion.bottom - margin + linestroke;
			tableLineParamSettings.add(tableLineParamSetting);
			
			float offset_float = cells.get(i);
			offset_float = offset_float * 8;
			lastwidth += offset_float;
		}
		
		TableLineParamSetting tableLineParamSetting_lasts = new TableLineParamSetting();
		tableLineParamSetting_lasts.startX = mRegion.left + margin + lastwidth;
		tableLineParamSetting_lasts.endX = mRegion.left + margin + lastwidth;
		tableLineParamSetting_lasts.startY = mRegion.top + margin - linestroke;
		tableLineParamSettings.add(tableLineParamSetting_lasts);
		tableLineParamSetting_lasts.endY = mRegion.bottom - margin + linestroke;
		
		// Each existing cell control gets resetControlPrint instead of being recreated.
		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			tabelCellControl.resetControlPrint();
		}
	}
	
	/**
	 * Shows the focus outline through the show region, passing true for both flags.
	 */
	@Override
	public void showOperatePoint(Canvas canvas) {
		
		mShowRegion.showFocusRegion(canvas,true,true);
	}

	/**
	 * At zero rotation, segments and cells are drawn straight onto the canvas; any other angle
	 * goes through an offscreen bitmap.
	 */
	@Override
	public void drawGragh(Canvas canvas) {
		
		int degree = mDegrees;
		
		if(degree == 0) {
			for(int i = 0;i < tableLineParamSettings.size();i++) {
				TableLineParamSetting tableLineParamSetting = tableLineParamSettings.get(i);
				canvas.drawLine((float)
						tableLineParamSetting.startX,
						(float)tableLineParamSetting.startY,
						(float)tableLineParamSetting.endX,
						(float)tableLineParamSetting.endY,
						mRectPaint);
			}
			
			for(int i = 0;i < tabelCellControls.size();i++) {
				TabelCellControl tabelCellControl = tabelCellControls.get(i);
				tabelCellControl.drawGragh(canvas);
			}
			
		}
		else {
			drawPictureGragh(canvas);
		}
	}

	/**
	 * Renders the table into a bitmap the size of mRegion, shifted so that mRegion's top-left is
	 * the origin, then draws it rotated about its centre.
	 */
	private void drawPictureGragh(Canvas canvas) {
		ControlToPicture controlToPicture = new ControlToPicture();
		// The bitmap size is truncated to whole pixels.
		controlToPicture.initData( (int)mRegion.width(), (int)mRegion.height());
		
		Canvas canvas2 = controlToPicture.getCanvas();
		
		for(int i = 0;i < tableLineParamSettings.size();i++) {
			TableLineParamSetting tableLineParamSetting = tableLineParamSettings.get(i);
			canvas2.drawLine((float)
					tableLineParamSetting.startX - mRegion.left,
					(float)tableLineParamSetting.startY - mRegion.top,
					(float)tableLineParamSetting.endX - mRegion.left,
					(float)tableLineParamSetting.endY - mRegion.top,
					mRectPaint);
		}
		

		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			// Cells receive the region's top-left so they can apply the same shift to their own
			// drawing.
			tabelCellControl.drawGraghPicture(canvas2, mRegion.left, mRegion.top);
		}

		Bitmap bitmap = controlToPicture.getBitmap();
		Matrix matrix = new Matrix();
		
		int x = bitmap.getWidth() / 2;
		int y = bitmap.getHeight() / 2;
		
		// Moves the centre to the origin, rotates, then moves it to the region's centre. Example:
		// a 100 by 40 bitmap for a region at (50, 20) has x = 50 and y = 20, so its centre lands
		// at (100, 40) and the table turns in place.
		matrix.postTranslate( -x,-y);
        matrix.postRotate(mDegrees);
        matrix.postTranslate(mRegion.left  + x, mRegion.top + y);		
        
        canvas.drawBitmap(bitmap,matrix,getCurPaint());
	}
	
	/**
	 * Print form of drawPictureGragh, differing only in the final translation.
	 */
	private void drawPicturePrintGragh(Canvas canvas) {
		ControlToPicture controlToPicture = new ControlToPicture();
		controlToPicture.initData( (int)mRegion.width(), (int)mRegion.height());
		
		Canvas canvas2 = controlToPicture.getCanvas();
		
		for(int i = 0;i < tableLineParamSettings.size();i++) {
			TableLineParamSetting tableLineParamSetting = tableLineParamSettings.get(i);
			canvas2.drawLine((float)
					tableLineParamSetting.startX - mRegion.left,
					(float)tableLineParamSetting.startY - mRegion.top,
					(float)tableLineParamSetting.endX - mRegion.left,
					(float)tableLineParamSetting.endY - mRegion.top,
					mRectPaint);
		}
		

		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			tabelCellControl.drawGraghPicture(canvas2, mRegion.left, mRegion.top);
		}

		Bitmap bitmap = controlToPicture.getBitmap();
		Matrix matrix = new Matrix();
		
		int x = bitmap.getWidth() / 2;
		int y = bitmap.getHeight() / 2;
		
		matrix.postTranslate( -x,-y);
        matrix.postRotate(mDegrees);
        // Shifts the result left by offsetleft, right by offsetright, up by offsetup and down by
        // offsetdown, the same offsets drawPrintGragh applies to each segment.
        matrix.postTranslate(mRegion.left  + x
        					- ConstantClass.offsetParam.offsetleft 
                            + ConstantClass.offsetParam.offsetright
        		, mRegion.top + y 
        		                  + -ConstantClass.offsetParam.offsetup
        		                  + ConstantClass.offsetParam.offsetdown);		
        
        canvas.drawBitmap(bitmap,matrix,getCurPaint());
	}
	
	/**
	 * Returns the first selected cell's settings, tagged with the multiple-choice flag; only when
	 * no cell is selected does it describe the table itself.
	 */
	@Override
	public BaseParaSetting CreateParamSetting() {
		for(int i = 0;i < tabelCellControls.size();i++) {
			TabelCellControl tabelCellControl = tabelCellControls.get(i);
			if(tabelCellControl.getSelect()) {
				TableCellParamSetting tableCellParamSetting = (TableCellParamSetting) tabelCellControl.CreateParamSetting();
				tableCellParamSetting.isMutileSelect = isMutipleChoce;
				return tableCellParamSetting;
			}
		}		
		
		float margin = mRignMargin;
		
		TableParamSetting tableParamSetting = new TableParamSetting();
		
		
		tableParamSetting.degree = mDegrees;
		// Size and position are the show region less the margin on each side, rounded to 0.1 mm.
		// Example: left 2 and right 16 give width 16 - 2 - 2 = 12 and positionX 3.
		tableParamSetting.width = (float)Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left - margin * 2) * 10) / 10;
		tableParamSetting.height = (float)Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top - margin * 2) * 10) / 10;
		
		tableParamSetting.positionX = (float)Math.round((mShowRegion.getShowRegionMM().left + margin) * 10) / 10;
		tableParamSetting.positontY = (float)Math.round((mShowRegion.getShowRegionMM().top + margin) * 10) / 10;
		
		// These assign the control's own list objects, not copies, so changes made through the
		// returned settings change this table.
		tableParamSetting.cells = cells;
		tableParamSetting.rows = rows;
		tableParamSetting.lineStroke = lineStroke;
		tableParamSetting.tableMarginParamSettings = tableMarginParamSettings;
		tableParamSetting.tableCells = tableCells;
		tableParamSetting.isMutipleChoce = isMutipleChoce;
		
		return tableParamSetting;
	}
	
/**
 * Builds the same table description as CreateParamSetting but skips the selected-cell shortcut;
 * Copy and CopySame use it so they always get table settings.
 */
public BaseParaSetting CreateParamSettingT() {
		

		
		float margin = mRignMargin;
		
		TableParamSetting tableParamSetting = new TableParamSetting();
		
		
		tableParamSetting.degree = mDegrees;
		tableParamSetting.width = (float)Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left - margin * 2) * 10) / 10;
		tableParamSetting.height = (float)Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top - margin * 2) * 10) / 10;
		
		tableParamSetting.positionX = (float)Math.round((mShowRegion.getShowRegionMM().left + margin) * 10) / 10;
		tableParamSetting.positontY = (float)Math.round((mShowRegion.getShowRegionMM().top + margin) * 10) / 10;
		
		tableParamSetting.cells = cells;
		tableParamSetting.rows = rows;
		tableParamSetting.lineStroke = lineStroke;
		tableParamSetting.tableMarginParamSettings = tableMarginParamSettings;
		tableParamSetting.tableCells = tableCells;
		tableParamSetting.isMutipleChoce = isMutipleChoce;
		
		return tableParamSetting;
	}

	/**
	 * Also returns the table description whatever the selection, with the same shared lists.
	 */
	public BaseParaSetting CreateCopyParamSetting() {
		
		float margin = mRignMargin;
		
		TableParamSetting tableParamSetting = new TableParamSetting();
		
		
		tableParamSetting.degree = mDegrees;
		tableParamSetting.width = (float)Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left - margin * 2) * 10) / 10;
		tableParamSetting.height = (float)Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top - margin * 2) * 10) / 10;
		
		tableParamSetting.positionX = (float)Math.round((mShowRegion.getShowRegionMM().left + margin) * 10) / 10;
		tableParamSetting.positontY = (float)Math.round((mShowRegion.getShowRegionMM().top + margin) * 10) / 10;
		
		tableParamSetting.cells = cells;
		tableParamSetting.rows = rows;
		tableParamSetting.lineStroke = lineStroke;
		tableParamSetting.tableMarginParamSettings = tableMarginParamSettings;
		tableParamSetting.tableCells = tableCells;
		tableParamSetting.isMutipleChoce = isMutipleChoce;
		
		return tableParamSetting;
	}	
	@Override
	public BaseControl Copy() {
		TableControl control = new TableControl(mContext);
		
		TableParamSetting tableParamSetting = (TableParamSetting) CreateParamSettingT();
		// Shifts the copy 1 mm right and 1 mm down; CopySame keeps the same position.
		tableParamSetting.positontY += 1;
		tableParamSetting.positionX += 1;

		// tableCells must be set before paramSettingChange, whose rebuild copies each cell's text
		// and fonts from it by region; otherwise the copy would start with default cells. The
		// rebuild creates new cell settings objects, but the copy's rows, columns and merge list
		// are the same list objects as this table's.
		control.setTableCells(tableParamSetting.tableCells);
		control.paramSettingChange(tableParamSetting);
		
		return control;
	}
	/**
	 * Copies in place, with the same position and the same shared lists as Copy.
	 */
	@Override
	public BaseControl CopySame() {
		TableControl control = new TableControl(mContext);
		
		TableParamSetting tableParamSetting = (TableParamSetting) CreateParamSettingT();

		control.setTableCells(tableParamSetting.tableCells);
		control.paramSettingChange(tableParamSetting);
		
		return control;
	}
	/**
	 * Print drawing: at zero rotation the segments are shifted by the print offsets and each cell
	 * draws its own print form; other angles go through drawPicturePrintGragh.
	 */
	@Override
	protected void drawPrintGragh(Canvas canvas) {
		
		int degree = mDegrees;
		
		if(degree == 0) {
			for(int i = 0;i < tableLineParamSettings.size();i++) {
				TableLineParamSetting tableLineParamSetting = tableLineParamSettings.get(i);
					canvas.drawLine((float)
					    tableLineParamSetting.startX - ConstantClass.offsetParam.offsetleft 
	                                                   + ConstantClass.offsetParam.offsetright, 
						(float)tableLineParamSetting.startY - ConstantClass.offsetParam.offsetup 
	                                                              + ConstantClass.offsetParam.offsetdown, 
						(float)tableLineParamSetting.endX - ConstantClass.offsetParam.offsetleft 
	                                                               + ConstantClass.offsetParam.offsetright, 
						(float)tableLineParamSetting.endY - ConstantClass.offsetParam.offsetup 
	                                                              + ConstantClass.offsetParam.offsetdown,                                   
	                                                              mRectPaint);
			}
			
			for(int i = 0;i < tabelCellControls.size();i++) {
				TabelCellControl tabelCellControl = tabelCellControls.get(i);
				tabelCellControl.drawPrintGragh(canvas);
			}
			
		}
		else {
			drawPicturePrintGragh(canvas);
		}
		
	}

	/**
	 * Replaces the list the next rebuild reads cell text and fonts from; it does not rebuild by
	 * itself.
	 */
	public void setTableCells(ArrayList<TableCellParamSetting> tableCells) {
		this.tableCells = tableCells;
	}

	/**
	 * Applies table settings: adopts their row, column and merge lists, clamps merges into range,
	 * sets the region from position and size, then rebuilds lines and cells.
	 */
	public void paramSettingChange(TableParamSetting paramSetting) {
		isMutipleChoce = paramSetting.isMutipleChoce;
		lineStroke = paramSetting.lineStroke;
		mRectPaint.setStrokeWidth(UnitConverter.mm2px(mContext, lineStroke));		
		
		tableMarginParamSettings = paramSetting.tableMarginParamSettings;
		rows = paramSetting.rows;
		cells = paramSetting.cells;
		
		// Merges that reach past the new grid are pulled back in place, in the adopted list
		// itself. Example: with 3 rows, a merge starting at row 4 becomes rows 2 to 2, and one
		// from row 1 to 5 becomes rows 1 to 2. With no rows at all, the indices become -1.
		for(int i = 0;i < tableMarginParamSettings.size();i++) {
			TableMarginParamSetting tableMarginParamSetting = tableMarginParamSettings.get(i);
			
			if(tableMarginParamSetting.startCellRowIndex >= rows.size()) {
				tableMarginParamSetting.startCellRowIndex = rows.size() - 1;
				tableMarginParamSetting.endCellRowIndex   = rows.size() - 1;
			}
			if(tableMarginParamSetting.endCellRowIndex >= rows.size()) {
				tableMarginParamSetting.endCellRowIndex   = rows.size() - 1;
			}			
			
			if(tableMarginParamSetting.startCellColIndex >= cells.size()) {
				tableMarginParamSetting.startCellColIndex = cells.size() - 1;
				tableMarginParamSetting.endCellColIndex   = cells.size() - 1;
			}
			if(tableMarginParamSetting.endCellColIndex >= cells.size()) {
				tableMarginParamSetting.endCellColIndex   = cells.size() - 1;
			}	
		}
		
		mDegrees = paramSetting.degree;
		
		float margin = mRignMargin;
		
		MyRectF myRectF = new MyRectF();
		// The region is the position less the margin, extended by the size plus the margin; a
		// width or height of 1 mm or less is treated as 1 mm. Example: positionX 3 and width 12
		// give left 2 and right 16.
		myRectF.top = paramSetting.positontY - margin;
		myRectF.left = paramSetting.positionX - margin;
		
		if(paramSetting.height > 1) {
			myRectF.bottom = paramSetting.positontY + paramSetting.height + margin;
		}
		else {
			myRectF.bottom = paramSetting.positontY + margin + 1;
		}
		
		if(paramSetting.width > 1) {
			myRectF.right = paramSetting.positionX + paramSetting.width + margin;
		}
		else {
			myRectF.right = paramSetting.positionX + margin + 1;
		}
		
		setRegionMM(myRectF, false, 0);
		resetTableLineParam();
	}
	
	/**
	 * Applies one cell's settings. The index picks both the cell control and the tableCells slot,
	 * and an index at or past the end of the list is ignored.
	 */
	public void paramSettingChange(TableCellParamSetting paramSetting) {
		
		this.isMutipleChoce = paramSetting.isMutileSelect;
		
		if(tabelCellControls.size() > paramSetting.index) {
			tabelCellControls.get(paramSetting.index).paramSettingChange(paramSetting);		
			tableCells.set(paramSetting.index, paramSetting);
		}
		
		// In single-choice mode, the first selected cell in list order keeps its selection and
		// every later selected cell is reset.
		if(!isMutipleChoce) {
			boolean isFind = false;
			for(int i = 0;i < tabelCellControls.size();i++) {
				if(tabelCellControls.get(i).getSelect()) {
					if(isFind) {
						tabelCellControls.get(i).resetSelect();
					}
					else {
						isFind = true;
					}
				}			
			}			
		}

	}

	/**
	 * Stretches rows and columns proportionally to fill the current region, then resizes the
	 * region to their rounded sums and rebuilds.
	 */
	public void resetCellRow() {
		
		float margin = mRignMargin;
		
		// Inner size in millimetres, without the margins, rounded to 0.1 mm.
		float width = (float)Math.round((mShowRegion.getShowRegionMM().right - mShowRegion.getShowRegionMM().left - margin * 2) * 10) / 10;
		float height = (float)Math.round((mShowRegion.getShowRegionMM().bottom - mShowRegion.getShowRegionMM().top - margin * 2) * 10) / 10;
	
		resetCellOrRows(height,rows);
		resetCellOrRows(width,cells);
		
		float lastwidth = 0;
		
		for(int i = 0;i < cells.size();i++) {
			lastwidth += cells.get(i);
		}
		
		float lastheight = 0;
		
		for(int i = 0;i < rows.size();i++) {
			lastheight += rows.get(i);
		}		
		// Rounding can make the sums differ from the target, so the region is set from the sums.
		// Example: three 4 mm rows scaled to 10 mm become 3.3 each, 9.9 in all, so bottom = top +
		// 9.9 + 2.
		MyRectF myRectF = mShowRegion.getShowRegionMM();
		myRectF.bottom = myRectF.top + lastheight + margin * 2;
		myRectF.right  = myRectF.left + lastwidth + margin * 2;
		
		setRegionMM(myRectF, false, 0);
		
		resetTableLineParam();
	}
	
	/**
	 * Rescales each entry in place to its share of zoom, rounded to 0.1 mm. Example: widths 2, 4
	 * and 6 scaled to 18 give 3, 6 and 9. An empty list is left as it is; if all entries are zero,
	 * each 0/0 gives NaN, which Math.round turns into 0, so they stay zero.
	 */
	private void resetCellOrRows(float zoom,ArrayList<Float> x) { 
		float all = 0;
		
		for(int i = 0;i < x.size();i++) {
			all += x.get(i);
		}		
		
		for(int i = 0;i < x.size();i++) {
			
			float value = x.get(i);

			value = value / all * zoom;
			
			value = (float)Math.round(value * 10) / 10;
			
			x.set(i, value);
		}

	}	
	
	@Override
	public void serializeLPTo(XmlSerializer serializer, String ns, String tab)
			throws IllegalArgumentException, IllegalStateException, IOException {
		// Writes one Table element. All of its attributes come before the Table_Cell children,
		// because XmlSerializer accepts attributes only directly after startTag.
		serializer.text(tab);
		serializer.startTag(ns, "Table");
		
		serializer.attribute(ns, "lineStroke", String.valueOf(lineStroke));
		
		//获取rows值
		String rowsString = "";
		// Rows and columns are written as comma-separated floats, so three 4 mm rows give
		// "4.0,4.0,4.0".
		for(int i = 0;i < rows.size();i++) {
			if(i == rows.size() - 1) {
				rowsString += String.valueOf(rows.get(i));
			}
			else {
				rowsString += String.valueOf(rows.get(i)) + ",";
			}	
		}
		serializer.attribute(ns, "rows", rowsString);

		//获取cells
		String cellsString = "";
		for(int i = 0;i < cells.size();i++) {
			if(i == cells.size() - 1) {
				cellsString += String.valueOf(cells.get(i));
			}
			else {
				cellsString += String.valueOf(cells.get(i)) + ",";
			}
		}		
		
		serializer.attribute(ns, "cells", cellsString);
		
		//获取合并信息
		String tablemarginparams = "";
		
		// Each merge is written as startRow,startCol,endRow,endCol followed by a semicolon.
		// Because i never equals the size inside the loop, the last entry also ends with one, as
		// in "0,0,1,1;2,0,2,2;".
		for(int i = 0;i < tableMarginParamSettings.size();i++) {
			TableMarginParamSetting tableMarginParamSetting = tableMarginParamSettings.get(i);
			
			if(i == tableMarginParamSettings.size()) {
				tablemarginparams = tablemarginparams
						+ String.valueOf(tableMarginParamSetting.startCellRowIndex) + ","
						+ String.valueOf(tableMarginParamSetting.startCellColIndex) + ","
						+ String.valueOf(tableMarginParamSetting.endCellRowIndex) + ","
						+ String.valueOf(tableMarginParamSetting.endCellColIndex);
			}
			else {
				tablemarginparams = tablemarginparams
						+ String.valueOf(tableMarginParamSetting.startCellRowIndex) + ","
						+ String.valueOf(tableMarginParamSetting.startCellColIndex) + ","
						+ String.valueOf(tableMarginParamSetting.endCellRowIndex) + ","
						+ String.valueOf(tableMarginParamSetting.endCellColIndex)
						+ ";";				
			}
		}
		
		serializer.attribute(ns, "tableMarginParamSettings", tablemarginparams);
		
		// The base class's position attributes must also be written before the first child tag.
		super.serializePositionLPTo(serializer, ns);
		
		// Writes one Table_Cell per visible cell in index order, with its region as
		// startRow,startCol,endRow,endCol and its text as element content.
		for(int i = 0;i < tableCells.size();i++) {
			
			TableCellParamSetting tableCellParamSetting = tableCells.get(i);
			
			serializer.startTag(ns, "Table_Cell");
			
			serializer.attribute(ns, "contentType", tableCellParamSetting.fontContentType);
			serializer.attribute(ns, "fontAlignType", tableCellParamSetting.fontAlignType);
			serializer.attribute(ns, "fontBold", tableCellParamSetting.fontBold);
			serializer.attribute(ns, "fontUnderline", tableCellParamSetting.fontUnderline);
			serializer.attribute(ns, "fontQingxie", tableCellParamSetting.fontQingxie);
			serializer.attribute(ns, "mTextIncrease", String.valueOf(tableCellParamSetting.textIncrease));
			serializer.attribute(ns, "mFontPath", tableCellParamSetting.fontPath);
			serializer.attribute(ns, "mTextSize", String.valueOf(tableCellParamSetting.fontSize));
			serializer.attribute(ns, "postionX", String.valueOf(tableCellParamSetting.positionX));
			serializer.attribute(ns, "postionY", String.valueOf(tableCellParamSetting.positontY));
			serializer.attribute(ns, "width", String.valueOf(tableCellParamSetting.width));
			serializer.attribute(ns, "height", String.valueOf(tableCellParamSetting.height));
			serializer.attribute(ns, "index", String.valueOf(tableCellParamSetting.index));
			serializer.attribute(ns, "tableMarginParamSetting",
					String.valueOf(tableCellParamSetting.tableMarginParamSetting.startCellRowIndex) + ","
			 + String.valueOf(tableCellParamSetting.tableMarginParamSetting.startCellColIndex) + ","				
			 + String.valueOf(tableCellParamSetting.tableMarginParamSetting.endCellRowIndex) + ","					
			 + String.valueOf(tableCellParamSetting.tableMarginParamSetting.endCellColIndex));
			
			serializer.text(tableCellParamSetting.textContent);
			serializer.endTag(ns, "Table_Cell");			
		}
		
		serializer.endTag(ns, "Table");
	}

	@Override
	public void resetControlSize() {
		// Re-applies the current millimetre region for the screen: resets the pixel stroke, passes
		// a fresh rectangle with the show region's values to setRegionMM, and rebuilds lines and
		// cells.
		mRectPaint.setStrokeWidth(UnitConverter.mm2px(mContext, lineStroke));
		
		MyRectF myRectF = new MyRectF();
		myRectF.top = mShowRegion.getShowRegionMM().top;
		myRectF.left = mShowRegion.getShowRegionMM().left;
		myRectF.right = mShowRegion.getShowRegionMM().right;
		myRectF.bottom = mShowRegion.getShowRegionMM().bottom;

		setRegionMM(myRectF, false, 0);
		
		resetTableLineParam();		
	}	
	
	
	@Override
	public void resetControlPrint() {
		// Switches to print units: a stroke of lineStroke times 8, the region through
		// setRegionMMPrint, and the lines through resetTableLineParamPrint, which also calls
		// resetControlPrint on each cell.
		mRectPaint.setStrokeWidth(lineStroke * 8);
		
		MyRectF myRectF = new MyRectF();
		myRectF.top = mShowRegion.getShowRegionMM().top;
		myRectF.left = mShowRegion.getShowRegionMM().left;
		myRectF.right = mShowRegion.getShowRegionMM().right;
		myRectF.bottom = mShowRegion.getShowRegionMM().bottom;

		setRegionMMPrint(myRectF, false, 0);
		
		resetTableLineParamPrint();		
	}		
}
