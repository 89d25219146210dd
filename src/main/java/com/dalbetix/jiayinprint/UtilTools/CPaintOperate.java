/*
 * Keeps the ordered list of template controls and turns touch events into selecting, moving,
 * resizing, deleting and re-layering them. List order is stacking order: index 0 is the bottom,
 * the last index is the top, and hit tests therefore scan from the end. A touch-down records
 * startX/startY and paintState, each move applies the delta since the previous event, and touch-up
 * deletes the selection if the press state was DELETE and nothing moved. A separate align list
 * collects controls toggled by align-mode taps and is handed to CpaintAlignOperate.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.PictureControl;
import com.dalbetix.jiayinprint.CTemplateControl.QRCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.RectControl;
import com.dalbetix.jiayinprint.CTemplateControl.StraightControl;
import com.dalbetix.jiayinprint.CTemplateControl.TableControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.CTemplateControl.TimeControl;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.PictureParamSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.paremsetting.StraightParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TimeParamSetting;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import java.util.ArrayList;
import java.util.Collections;

public class CPaintOperate {
    private ArrayList<BaseControl> baseControlList = new ArrayList<BaseControl>();//对象列表
    /**
     * Null when nothing is selected; the layer, table and parameter operations all act on this
     * control.
     */
    private BaseControl currentSelect;
    private float startX;
    private float startY;
    /**
     * Set once a move event acts in the MOVE, WIDTHENLAGE or ENLARGED state; OnTouchEventUp uses
     * it to tell a drag from a tap.
     */
    private boolean isMove;
    private PaintState paintState;
    //表示对齐的控件的集合
    private ArrayList<BaseControl> alginBaseControlList = new ArrayList<BaseControl>();
    public CPaintOperate(){

    }
    //获取对象
    public ArrayList<BaseControl> getBaseControlList() {
        return baseControlList;
    }
    public void AddBaseControlToList(BaseControl baseControl){
        baseControlList.add(baseControl);
    }
    public enum PaintState{
        SELECT,MOVE,DELETE,ENLARGED,WIDTHENLAGE,NONE
    };
    /**
     * Clears the selection and gesture state; before the first reset or touch-down, paintState is
     * still null.
     */
    public void ResetState(){
        this.currentSelect=null;
        this.startX=0;
        this.startY=0;
        this.isMove=false;
        this.paintState = PaintState.NONE;
    }

    //黏贴无效化
    public void PasteInvalidate(ArrayList<BaseControl> baseControlList){
        //重置当前选中
        ResetState();
        // Adopts the given list by reference as the new stacking order and drops the old one.
        this.baseControlList=baseControlList;
    }
    //获得复制的列表
    public ArrayList<BaseControl> getCopyBaseControlList(){
        // Returns a new list in the same order, holding whatever CopySame returns for each
        // control.
        ArrayList<BaseControl> copyBaseControl = new ArrayList<>();
        for (int i = 0; i < baseControlList.size(); i++) {
            copyBaseControl.add(baseControlList.get(i).CopySame());
        }
        return copyBaseControl;
    }
    //获取当前选中的控件
    public BaseControl getCurrentSelect() {
        return currentSelect;
    }

    //对齐绘制
    public void DrawAlignRect(Canvas canvas) {
        for (int i = 0; i < alginBaseControlList.size(); i++) {
            alginBaseControlList.get(i).showAlignSelectRegion(canvas);
        }
    }

    //按比例进行初始化
    public void BaseControlResetByRate() {
        for (int i = 0; i < baseControlList.size(); i++) {
            baseControlList.get(i).resetControlSize();
        }
    }
    //按原来打印长度初始化
    public void BaseControlResetByOrign(){
        for (int i = 0; i < baseControlList.size(); i++) {
            baseControlList.get(i).resetControlPrint();
        }
    }
    public PaintState getPaintState() {
        return paintState;
    }
    public void setCurrentSelect(BaseControl baseControl) {
        this.currentSelect=baseControl;
    }
    //清除对齐控件
    public void clearAlginBaseControlList() {
        alginBaseControlList.clear();
    }
    /**
     * @param event
     *            按下处理函数（手指按下事件）
     */
    public void OnTouchEventDown(MotionEvent event) {
        startX = event.getX();
        startY = event.getY();
        isMove = false;
        // With no selection, a fresh hit test runs. Otherwise the selected control is asked first,
        // and a hit test runs only if it reports NONE, so a press on the selection's own region
        // wins over a control stacked above it.
        if (currentSelect == null) {
            getSelectPaintState();
        } else {
            paintState = currentSelect.getPaintState(startX, startY, false);
            if (paintState == PaintState.NONE) {
                getSelectPaintState();
            }
        }
        // For a table, the press also picks the cell under the point.
        if(currentSelect!=null&&currentSelect instanceof TableControl){
            TableControl tableControl = (TableControl)currentSelect;
            tableControl.getSelectTableCell(startX, startY);
        }
    }
    /**
     * @param event
     *            按下处理函数（手指按下事件）找到按下的控件
     */
    public void OnTouchEventAlignDown(MotionEvent event,VTemplatePaint vTemplatePaint) {
        // In align mode, a press toggles the hit control in the align list and then redraws; a
        // miss leaves the list unchanged.
        startX = event.getX();
        startY = event.getY();
        BaseControl selectControl=getAlignBaseControl(startX, startY);
        resetAlginBaseControlList(selectControl);
        vTemplatePaint.invalidate();
    }
    /**
     * @param baseControl
     *            重建集合
     */
    private void resetAlginBaseControlList(BaseControl baseControl) {
        // Toggle: tapping control A once adds it, and tapping it again removes it.
        if (baseControl != null) {
            boolean isSame=false;
            for(int i=0;i< alginBaseControlList.size();i++){
                if(alginBaseControlList.get(i)==baseControl){
                    isSame=true;
                    break;
                }
            }
            if(isSame){
                alginBaseControlList.remove(baseControl);
            }else{
                alginBaseControlList.add(baseControl);
            }
        }
    }

    /**
     * @param x
     * @param y
     *            获取对齐的控件
     */
    private BaseControl getAlignBaseControl(float x, float y) {
        // Scans from the top index down, so among overlapping controls the top-most is returned.
        // paintState is overwritten along the way.
        for (int i = baseControlList.size() - 1; i >= 0; i--) {
            paintState = baseControlList.get(i).getPaintState(x, y, true);
            if (paintState == PaintState.SELECT) {
                return baseControlList.get(i);
            }
        }
        return null;
    }

    /**
     * 按下查找控件
     */
    private void getSelectPaintState() {
        // 遍历所有控件，查到被选中的那个.并改变状态
        for (int i = baseControlList.size() - 1; i >= 0; i--) {
            // The first control from the top index down that reports SELECT becomes the selection.
            paintState = baseControlList.get(i).getPaintState(startX, startY, true);
            if (paintState == PaintState.SELECT) {
                currentSelect = baseControlList.get(i);
                break;
            }
        }
        // After a miss, paintState holds the result for index 0, and the selection is cleared only
        // when that result is NONE; an empty list leaves both unchanged.
        if (paintState == PaintState.NONE) {
            currentSelect = null;
        }
    }
    /**
     * Up事件处理
     */
    public boolean OnTouchEventUp(MotionEvent event,VTemplatePaint vTemplatePaint,PaintTemplateActivity.TemplatePaintOperate templatePaintOperate) {
        // Returns true after a drag or a delete and false for a plain tap. The redraw here runs
        // only when nothing moved, since move events already redrew, while controlUp is called in
        // every case.
        boolean bShowParam = true;
        if (!isMove) {
            if (paintState == PaintState.DELETE) {
                baseControlList.remove(currentSelect);
                currentSelect = null;
            } else {
                bShowParam = false;
            }
            vTemplatePaint.invalidate();
        }
        templatePaintOperate.controlUp();
        return bShowParam;
    }
    /**
     * 移动事件
     */
    public void OnTouchEventMove(MotionEvent event,VTemplatePaint vTemplatePaint,PaintTemplateActivity.TemplatePaintOperate templatePaintOperate) {
        float moveX = event.getX();
        float moveY = event.getY();
        // Each branch applies the delta since the last event and then moves the start point, so
        // deltas do not add up twice; a press at x=10 followed by moves to 15 and 18 gives deltas
        // 5 then 3. WIDTHENLAGE passes only the x delta, and other states ignore movement.
        if (paintState == PaintState.MOVE) {
            isMove = true;
            currentSelect.paintMove(moveX - startX, moveY - startY);
            vTemplatePaint.invalidate();
            startX = moveX;
            startY = moveY;
        }else if(paintState == PaintState.WIDTHENLAGE){
            isMove = true;
            currentSelect.paintEnlageWidht(moveX - startX);
            vTemplatePaint.invalidate();
            startX = moveX;
            startY = moveY;
        } else if (paintState == PaintState.ENLARGED) {
            isMove = true;
            currentSelect.paintEnlage(moveX-startX,moveY-startY);
            vTemplatePaint.invalidate();
            startX = moveX;
            startY = moveY;
        }
    }
    //参数设置
    public BaseParaSetting getBaseParaSetting() {
        // Builds the settings from the selection and marks which layer buttons are enabled;
        // returns null when nothing is selected.
        if (currentSelect != null) {
            BaseParaSetting baseParaSetting = currentSelect.CreateParamSetting();
            setParaLevel(baseParaSetting);
            return baseParaSetting;
        }
        return null;
    }

    //无参数设置时，通过首个选中属性
    public  BaseParaSetting getBaseParaSettingByProperty() {
        if (currentSelect != null) {
            BaseParaSetting baseParaSetting = currentSelect.CreateParamSetting();
            setParaLevel(baseParaSetting);
            return baseParaSetting;
        }
        else if(baseControlList.size()>0){
            currentSelect = baseControlList.get(0);
            BaseParaSetting baseParaSetting = currentSelect.CreateParamSetting();
            setParaLevel(baseParaSetting);
            return baseParaSetting;
        }
        return null;
    }
    //参数设置变化
    public void paramSettingChange(BaseParaSetting baseParaSetting) {
        // Casts currentSelect to the control type matching the setting type; both table setting
        // types go to TableControl overloads, and unmatched types are ignored.
        if (baseParaSetting instanceof TextParamSetting) {
            ((TextControl)currentSelect).paramSettingChange((TextParamSetting) baseParaSetting);
        } else if (baseParaSetting instanceof QRCodeParamSetting) {
            ((QRCodeControl)currentSelect).paramSettingChange((QRCodeParamSetting) baseParaSetting);
        } else if (baseParaSetting instanceof BarCodeParamSetting) {
            ((BarCodeControl)currentSelect).paramSettingChange((BarCodeParamSetting) baseParaSetting);
        } else if (baseParaSetting instanceof PictureParamSetting) {
            ((PictureControl)currentSelect).paramSettingChange((PictureParamSetting) baseParaSetting);
        } else if (baseParaSetting instanceof RectParamSetting) {
            ((RectControl)currentSelect).paramSettingChange((RectParamSetting) baseParaSetting);
        } else if (baseParaSetting instanceof StraightParamSetting) {
            ((StraightControl)currentSelect).paramSettingChange((StraightParamSetting) baseParaSetting);
        } else if (baseParaSetting instanceof TimeParamSetting) {
            ((TimeControl)currentSelect).paramSettingChange((TimeParamSetting) baseParaSetting);
        } else if(baseParaSetting instanceof TableParamSetting){
            ((TableControl)currentSelect).paramSettingChange((TableParamSetting) baseParaSetting);
        }else if(baseParaSetting instanceof TableCellParamSetting){
            ((TableControl)currentSelect).paramSettingChange((TableCellParamSetting) baseParaSetting);
        }
    }
    //表格or单元格选中 双击操作时，进行选中
    public void selectTable() {
        // Table operations apply only when the selection is a TableControl; otherwise nothing
        // happens.
        if(currentSelect instanceof TableControl){
            ((TableControl)currentSelect).selectTable();
        }
    }
    public void splitTable() {
        if(currentSelect instanceof TableControl){
            ((TableControl)currentSelect).splitTable();
        }
    }
    public void mergeTable(){
        if(currentSelect instanceof TableControl){
            ((TableControl)currentSelect).mergeTable();
        }
    }
    //层级操作
    //最底层
    public void buttomLevelClick() {
        // Rebuilds the list with the selection first and the others in their old relative order:
        // with [A,B,C] and C selected, the result is [C,A,B]. The list object is replaced, so a
        // list got earlier from getBaseControlList keeps the old order.
        ArrayList<BaseControl> baseControls = new ArrayList<>();
        baseControls.add(currentSelect);
        for (int i = 0; i < baseControlList.size(); i++) {
            BaseControl baseControl = baseControlList.get(i);
            if (baseControl!=currentSelect) {
                baseControls.add(baseControl);
            }
        }
        baseControlList = baseControls;
    }
    //下一层
    public void nextLevelClick() {
        // Finds the selection's index (0 if absent) and swaps it with the control just below:
        // [A,B,C] with C selected gives [A,C,B]. The swap needs an index of at least 1, and
        // setParaLevel marks nextLevel disabled at index 0.
        int index=0;
        for (int i = 0; i < baseControlList.size(); i++) {
            if (baseControlList.get(i)==currentSelect) {
                index =i;
            }
        }
        Collections.swap(baseControlList, index-1, index);
    }
    //最顶层
    public void topLevelClick() {
        // Same rebuild as buttomLevelClick, but the selection is appended last so it draws on top
        // and wins hit tests.
        ArrayList<BaseControl> baseControls = new ArrayList<>();
        for (int i = 0; i < baseControlList.size(); i++) {
            BaseControl baseControl = baseControlList.get(i);
            if (baseControl!=currentSelect) {
                baseControls.add(baseControl);
            }
        }
        baseControls.add(currentSelect);
        baseControlList = baseControls;
    }
    //上一层
    public void preLevelClick() {
        // Swaps the selection with the control just above, so it needs an index below the last;
        // setParaLevel marks preLevel disabled at the top.
        int index=0;
        for (int i = 0; i < baseControlList.size(); i++) {
            if (baseControlList.get(i)==currentSelect) {
                index =i;
            }
        }
        Collections.swap(baseControlList, index, index+1);
    }

    private void setParaLevel(BaseParaSetting baseParaSetting) {
        // Uses the selection's index to enable the layer buttons. A single control disables all
        // four, index 0 disables bottom and next, and the last index disables top and pre. A
        // selection missing from the list counts as index 0.
        int index=0;
        for (int i = 0; i < baseControlList.size(); i++) {
            if (baseControlList.get(i)==currentSelect) {
                index =i;
            }
        }
        //只有一个控件的情况
        if (baseControlList.size()==1) {
            baseParaSetting.bottomLevelIsEnable = false;
            baseParaSetting.topLevelIsEnable = false;
            baseParaSetting.nextLevelIsEnable = false;
            baseParaSetting.preLevelIsEnable = false;
        }
        //最底层的情况
        else if (index==0) {
            baseParaSetting.bottomLevelIsEnable = false;
            baseParaSetting.topLevelIsEnable = true;
            baseParaSetting.nextLevelIsEnable = false;
            baseParaSetting.preLevelIsEnable = true;
        }
        //最顶层的情况
        else if (index==baseControlList.size()-1) {
            baseParaSetting.bottomLevelIsEnable = true;
            baseParaSetting.topLevelIsEnable = false;
            baseParaSetting.nextLevelIsEnable = true;
            baseParaSetting.preLevelIsEnable = false;
        }
        else {
            baseParaSetting.bottomLevelIsEnable = true;
            baseParaSetting.topLevelIsEnable = true;
            baseParaSetting.nextLevelIsEnable = true;
            baseParaSetting.preLevelIsEnable = true;
        }
    }
    /**
     * A new aligner is created on each call and given the current align list and the print width
     * and height.
     */
    public void AlignOperate(CpaintAlignOperate.AlignState alignState,int printWidth,int printHeight){
        CpaintAlignOperate cpaintAlignOperate = new CpaintAlignOperate();
        cpaintAlignOperate.AlginOperate(alignState, alginBaseControlList,printWidth,printHeight);
    }
}
