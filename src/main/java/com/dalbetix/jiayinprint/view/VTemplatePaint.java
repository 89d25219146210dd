/*
 * Shows an editable label template: onDraw paints every control held by one CPaintOperate, and
 * touch events go to that object in normal or alignment mode, as chosen by operateEnum. Many edits
 * end with AddNewNode, which pushes a snapshot of the control list into a MyLinkList set from
 * outside, and then call invalidate to repaint. setTemplatePropertyItem must run first, because it
 * stores the template properties, may load controls from a file and builds the offscreen save
 * bitmap. refreshCanvas draws the controls at their original coordinates into that bitmap for
 * printing, while the screen uses the zoom rate kept by CZoomRate.
 */
package com.dalbetix.jiayinprint.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.DataItem.GoodClass;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.UtilTools.CPaintOperate;
import com.dalbetix.jiayinprint.UtilTools.CZoomRate;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.CpaintAlignOperate;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.GoodInfoToControlHandle;
import com.dalbetix.jiayinprint.UtilTools.LinkedList.MyLinkList;
import com.dalbetix.jiayinprint.UtilTools.LinkedList.MyNode;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.activity.PaintTemplateActivity;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;

import java.io.File;
import java.util.ArrayList;

public class VTemplatePaint extends View {

    /**
     * mSaveBitmap is the print target: refreshCanvas fills it and getmSaveBitmap returns it.
     * mBitmap is a second mutable copy of the same blank pixels.
     */
    private Bitmap mSaveBitmap,mBitmap;
    private Canvas mSaveCanvas,mCanvas;
    /**
     * Holds the control list, the current selection and the touch, align, table and level logic
     * that this view passes calls to.
     */
    private CPaintOperate cPaintOperate=new CPaintOperate();
    private Bitmap templateBitmap;
    /**
     * Receives a snapshot of the controls after each recorded edit. It stays null until
     * setTemplateMyLinkList is called, so AddNewNode needs that call first.
     */
    private MyLinkList myLinkList;
    /**
     * In Algin mode, onDraw shows the align rectangle and only ACTION_DOWN is handled. In UnAlgin
     * mode, the selected control's handles are shown and down, move and up are all handled.
     */
    public  enum OperateEnum{
        Algin,
        UnAlgin
    };
    private PaintTemplateActivity.TemplatePaintOperate templatePaintOperate;
    /**
     * Public and read on every draw and touch, so switching it takes effect from the next touch or
     * repaint.
     */
    public OperateEnum operateEnum=OperateEnum.UnAlgin;
    private TemplatePropertyItem mtemplatePropertyItem;
    public VTemplatePaint(Context context) {
        super(context);
    }

    public VTemplatePaint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VTemplatePaint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Controls are painted in list order, so a control later in the list is drawn over earlier
        // ones.
        for (BaseControl baseControl:cPaintOperate.getBaseControlList()){
           baseControl.draw(canvas);
        }
        if(operateEnum== OperateEnum.UnAlgin){
            // Handles are drawn only when a control is selected; with no selection just the
            // controls appear.
            if(cPaintOperate.getCurrentSelect()!=null){
                cPaintOperate.getCurrentSelect().showOperatePoint(canvas);
            }
        }else {
            cPaintOperate.DrawAlignRect(canvas);
        }



    }
    /**
     * Redraws the print bitmap from scratch, and needs the save canvas built by
     * setTemplatePropertyItem. With isPrint false it only clears the bitmap to transparent and
     * paints nothing.
     */
    public void  refreshCanvas(boolean isPrint){
              Paint paint=new Paint();
              // The CLEAR mode wipes every pixel to transparent, including alpha, so no earlier
              // print output is left behind.
              paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
              mSaveCanvas.drawPaint(paint);
              cPaintOperate.BaseControlResetByOrign();
              if(isPrint&&templateBitmap!=null) {
                   Rect scrollRect = new Rect(0, 0, templateBitmap.getWidth(), templateBitmap.getHeight());
                   Rect orignectRect = mSaveCanvas.getClipBounds();
                   // The background is stretched to fill the whole save canvas, whatever its own
                   // size. The clip bounds give the whole canvas in its scaled coordinates.
                   mSaveCanvas.drawBitmap(templateBitmap, scrollRect, orignectRect, null);
              }
              for (BaseControl baseControl:cPaintOperate.getBaseControlList()){
                  if(isPrint) {
                      baseControl.drawPrint(mSaveCanvas);
                  }
              }

              cPaintOperate.BaseControlResetByRate();
    }
    /**
     * Re-applies the zoom rate to every control after its data has changed, then repaints.
     */
    public void refreshCanvasByDataSouce(){
        cPaintOperate.BaseControlResetByRate();
        invalidate();
    }
    public Bitmap getmSaveBitmap(){
       return mSaveBitmap;
    }


    /**
     * Replaces the template background. The old background file, if its path is not empty, is
     * deleted. The new bitmap is saved through PictureConvertBitmap and its returned path is
     * stored in the template properties. The bitmap also becomes the view background.
     */
    public void setBackgroudBitmap(Bitmap bitmap){
        templateBitmap=bitmap;
        try {
            if (!mtemplatePropertyItem.getBackgroudPath().equals("")){
                // Stored background paths are read relative to ConstantClass.ROOT_PATH, here and
                // in initprintAndSaveState.
                File f=new File(ConstantClass.ROOT_PATH+mtemplatePropertyItem.getBackgroudPath());
                f.delete();
            }
        }catch (Exception ex){

        }
        String bitmappath=PictureConvertBitmap.BitmapConvertPicture(bitmap,"backgroud");
        mtemplatePropertyItem.setBackgroudPath(bitmappath);
        setBackground(new BitmapDrawable(bitmap));
    }


    /**
     * Builds the save bitmap and the working bitmap at width by height pixels, fewer for oversized
     * paper, and loads the background, if any. A background that fails to load leaves
     * templateBitmap null, so printing draws no background.
     */
    private void  initprintAndSaveState(int width,int height,String bitmapPath){
        try {
            Bitmap bitmap;
            if(!bitmapPath.equals("")){
                bitmap = PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH + bitmapPath);
                if (bitmap==null){
                    templateBitmap=null;
                }else {
                    BitmapDrawable bdsc = new BitmapDrawable(bitmap);
                    this.setBackground(bdsc);
                    templateBitmap = bitmap;
                }
            }else {
                templateBitmap=null;
            }
            // oversized paper is drawn to a smaller canvas of the same shape, at a smaller scale
            float scale = 1;
            // Example: 800 by 480 pixels gives 384000, above the cap. The scale is sqrt(300000 /
            // 384000) ≈ 0.8839, giving 707 by 424 pixels, or 299768 in all.
            if(width*height>300000){
                scale = (float) Math.sqrt(300000.0 / (width*height));
                width=(int)(width*scale);
                height=(int)(height*scale);
            }
               // Every pixel is 0, which is fully transparent, so both bitmaps start blank.
               int[] pixels=new int[width*height];
               for(int i=0;i<width*height;i++){
                  pixels[i]=0;
               }
               bitmap = Bitmap.createBitmap(pixels,width,height,Bitmap.Config.ARGB_8888);
          // A Bitmap built from a pixel array is immutable, and a Canvas needs a mutable one,
          // hence the copies with the mutable flag set.
          mSaveBitmap=bitmap.copy(Bitmap.Config.ARGB_8888,true);
           mSaveCanvas=new Canvas(mSaveBitmap);
           // Only the save canvas is scaled. Controls drawn in full-size coordinates then fit
           // inside the reduced bitmap.
           mSaveCanvas.scale(scale, scale);
           mBitmap=bitmap.copy(Bitmap.Config.ARGB_8888,true);
           mCanvas=new Canvas(mBitmap);
        }catch (Exception ex){
            ex.getStackTrace();
        }

    }
    /**
     * Sizes the view to the template's millimetre length and height converted to pixels. Layout
     * params change and controls are rescaled only when the current size differs; a repaint always
     * follows.
     */
    public void refreshView(){
        int width,height;
        width = (int) UnitConverter.mm2px(this.getContext(), mtemplatePropertyItem.getLenght());
        height = (int) UnitConverter.mm2px(this.getContext(), mtemplatePropertyItem.getHeight());
        if (this.getWidth() != width || this.getHeight()!=height ) {
            ViewGroup.LayoutParams layoutParams=getLayoutParams();
            layoutParams.width=width;
            layoutParams.height=height;
            setLayoutParams(layoutParams);
            cPaintOperate.BaseControlResetByRate();
        }
        invalidate();
    }
    public void selfAdaptionView(float parentWidth,float parentHeight){
        // CZoomRate holds shared zoom state. It is cleared before a new rate is fitted from the
        // template's pixel size and the parent's size, and refreshView then applies it.
        CZoomRate.clearZoom();
        CZoomRate.AdapteViewZoomRate(UnitConverter.mm2px(this.getContext(), mtemplatePropertyItem.getLenght()),UnitConverter.mm2px(this.getContext(), mtemplatePropertyItem.getHeight()), parentWidth, parentHeight);
        refreshView();
    }

    public CPaintOperate.PaintState getPaintState(){
        return cPaintOperate.getPaintState();
    }



    public void pasteInvalidate(ArrayList<BaseControl> data){
        cPaintOperate.PasteInvalidate(data);
        invalidate();
    }
    /**
     * Removes every text control whose content equals the fixed placeholder string. Matches are
     * collected first and removed in a second pass, so that removing inside the index loop does
     * not skip the element after each removal. There is no repaint and no snapshot.
     */
    public void fiterControls(){
        ArrayList<BaseControl> baseControls=cPaintOperate.getBaseControlList();
        ArrayList<BaseControl> removeControls=new ArrayList<>();
        for (int i=0;i<baseControls.size();i++){
            BaseControl bt=baseControls.get(i);
            if(bt instanceof TextControl){
                String content=((TextControl)bt).getMContent();
                if(content.equals("请输入数据")){
                    removeControls.add(bt);
                }
            }
        }
        for (int i=0;i<removeControls.size();i++){
            baseControls.remove(removeControls.get(i));
        }
    }
    /**
     * The new control is added, selected and recorded as an undo snapshot before the repaint.
     */
    public void AddControl(BaseControl baseControl){
       cPaintOperate.AddBaseControlToList(baseControl);
       cPaintOperate.setCurrentSelect(baseControl);
       AddNewNode();
       invalidate();
    }


      public ArrayList<BaseControl> GetBaseControls(){
         return  cPaintOperate.getBaseControlList();
      }
      /**
       * Builds a node from getCopyBaseControlList and appends it to the list set by
       * setTemplateMyLinkList.
       */
      public void  AddNewNode(){
           ArrayList<BaseControl> baseControls=cPaintOperate.getCopyBaseControlList();
           MyNode myNode=new MyNode(baseControls);
           myLinkList.addNewNode(myNode);
      }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method returns true for every event, so the view keeps receiving the move and up
        // events of a gesture after its down event.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (operateEnum==OperateEnum.UnAlgin) {
                    cPaintOperate.OnTouchEventDown(event);
                }
                else
                {
                    cPaintOperate.OnTouchEventAlignDown(event,VTemplatePaint.this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (operateEnum==OperateEnum.UnAlgin) {
                    cPaintOperate.OnTouchEventMove(event,VTemplatePaint.this,templatePaintOperate);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (operateEnum==OperateEnum.UnAlgin) {
                   // A snapshot is recorded only when the up handler reports true.
                   boolean res= cPaintOperate.OnTouchEventUp(event,VTemplatePaint.this,templatePaintOperate);
                   if(res){
                       AddNewNode();
                   }
                }
                break;
            default:
                break;
        }

        return true;
    }

    public void setTemplatePaintOperate(PaintTemplateActivity.TemplatePaintOperate templatePaintOperate) {
        this.templatePaintOperate = templatePaintOperate;
    }

    public void setTemplateMyLinkList(MyLinkList myLinkList){
        this.myLinkList=myLinkList;
    }

    /**
     * When the template path is not empty, loads the controls from that file. If goods data is
     * given, those controls are filled from it first, and the result then goes into CPaintOperate.
     * The save bitmaps are built last, at eight times the template length and height. For example,
     * 50 by 30 gives 400 by 240 pixels, which is under the cap, so the scale stays 1.
     */
    public  void setTemplatePropertyItem(TemplatePropertyItem item , Activity activity, GoodClass goodClass){
        mtemplatePropertyItem=item;
        if(! item.getTemplatePath().equals("")){
            ArrayList<BaseControl> baseControls=new ArrayList<>();
            FileHandle.getTemplateBaseControlsByPath(mtemplatePropertyItem.getTemplatePath(),baseControls,activity);
            if (goodClass!=null) {
                GoodInfoToControlHandle  goodInfoToControlHandle=new GoodInfoToControlHandle();
                goodInfoToControlHandle.resetControllerByGood(baseControls,
                        goodInfoToControlHandle.getGoodToControllClassByGoodData(goodClass, "标价签", "其它"));
            }
            cPaintOperate.PasteInvalidate(baseControls);
        }
        initprintAndSaveState(mtemplatePropertyItem.getLenght()*8,mtemplatePropertyItem.getHeight()*8,mtemplatePropertyItem.getBackgroudPath());
    }

    /**
     * Same bitmap setup as the overload above, but no controls are loaded.
     */
    public  void setTemplatePropertyItem(TemplatePropertyItem item){
        mtemplatePropertyItem=item;
        initprintAndSaveState(mtemplatePropertyItem.getLenght()*8,mtemplatePropertyItem.getHeight()*8,mtemplatePropertyItem.getBackgroudPath());
    }


    public void clearAlginBaseControlList(){
        cPaintOperate.clearAlginBaseControlList();
    }

    public BaseParaSetting getBaseParaSetting(){
     return cPaintOperate.getBaseParaSetting();
    }

    public void AlginOperate(CpaintAlignOperate.AlignState alignState){
        // Alignment uses the view's current pixel size, so it depends on the layout set by
        // refreshView.
        cPaintOperate.AlignOperate(alignState,getWidth(),getHeight());
        AddNewNode();
        invalidate();
    }

    public BaseControl getCurrentSelectControl(){
        return cPaintOperate.getCurrentSelect();
    }

    public BaseParaSetting getBaseParaSettingByProperty(){
        return cPaintOperate.getBaseParaSettingByProperty();
    }

    public void TemplateSettingChange(BaseParaSetting baseParaSetting){
      cPaintOperate.paramSettingChange(baseParaSetting);
      AddNewNode();
      invalidate();
    }
    /**
     * The table actions repaint but record no snapshot, unlike the level actions below.
     */
    public void TemplateSelectTable(){
        cPaintOperate.selectTable();
        invalidate();
    }
    public void TemplateSplitTable(){
        cPaintOperate.splitTable();
        invalidate();
    }
    public void TemplateMergeTable(){
        cPaintOperate.mergeTable();
        invalidate();
    }

    /**
     * Each level action updates CPaintOperate, records a snapshot and repaints. Because onDraw
     * paints in list order, the list order decides which control appears on top.
     */
    public void  TempalteButtomLevelClick(){
        cPaintOperate.buttomLevelClick();
        AddNewNode();
        invalidate();
    }
    public void  TempalteNextLevelClick(){
        cPaintOperate.nextLevelClick();
        AddNewNode();
        invalidate();
    }
    public void TemplateTopLevelClick(){
        cPaintOperate.topLevelClick();
        AddNewNode();
        invalidate();
    }
    public void TemplatePreLevelClick(){
        cPaintOperate.preLevelClick();
        AddNewNode();
        invalidate();
    }

}
