/*
 * Converts lengths between dp, pixels and millimetres. Static methods take density or xdpi from a
 * Context, and the mm ones also scale by CZoomRate.viewZoomRate. Instance methods use the stored
 * Context, but while the static isPrint flag is on they convert with printDpi and no zoom.
 * setPrintDpi switches that mode on for every instance at once, and reSetPrintDpi switches it off.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.dalbetix.jiayinprint.view.MyRectF;

import java.text.DecimalFormat;

/**
 * 
 * mm为单位的换算
 * 
 */
public class UnitConverter {

    //小数显示格式（一位、两位）
    public static DecimalFormat df1 = new DecimalFormat("0.0");
    public static DecimalFormat df2 = new DecimalFormat("0.00");
	/**
	 * If the platform has no status_bar_height dimension, getIdentifier returns 0 and
	 * getDimensionPixelSize throws.
	 */
	public static int getStateBarHeight() {
		return Resources.getSystem ().
			getDimensionPixelSize (
				Resources.getSystem().getIdentifier
					("status_bar_height", "dimen", "android"));
	}

	public static int dip2px(Context context,float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive results to nearest: 10 dp at density 2.75
		// is 27.5, giving 28.
		return (int) (dpValue * scale + 0.5f);
	}
	private Context mContext;

	public UnitConverter(Context context) {
		mContext = context;
	}

	public int dip2px(float dpValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	public static int px2dip(Context context,float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding: 28 px at density 2.75 is about 10.18, giving 10.
		return (int) (pxValue / scale + 0.5f);
	}
	public int px2dip(float pxValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

    /**
     * px to mm
     */
	public static float px2mm(Context context,float pixValue) {
		return px2mm(context, pixValue, CZoomRate.viewZoomRate);
	}
    
    public static float px2mm(Context context,float pixValue,float zoom) {
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // 25.4 mm per inch, divided by zoom: at xdpi 320 and zoom 2, 640 px gives 25.4 mm.
        return (pixValue * 25.4f) / xdpi / zoom;
    }
    
    public float px2mm(float pixValue) {
    	// Print mode uses printDpi and ignores the view zoom, so at 203 dpi, 203 px is 25.4 mm.
    	if(isPrint){
    		return (pixValue * 25.4f) / printDpi;
    	}
        DisplayMetrics curMetrics = getCurMetrics();
        return (pixValue * 25.4f) / curMetrics.xdpi/ CZoomRate.viewZoomRate;
    }

    /**
     * Static, so a mode set once applies to every instance and to getScaleDeviceToPrinter.
     */
    private static boolean isPrint = false;
    private static int printDpi = -1;
    
    public static boolean isPrint() {
		return isPrint;
	}
    
    /**
     * 设备dpi 到 打印机dpi 的比例关系。
     */
    public static float getScaleDeviceToPrinter(Context context){
    	// Printer dots per device pixel, e.g. printDpi 203 over xdpi 406 gives 0.5; otherwise the
    	// scale is 1.
    	if (isPrint && printDpi >=0) {
    		float deviceDpi = context.getResources().getDisplayMetrics().xdpi;
    		return printDpi/deviceDpi;
		}
    	return 1f;
    }
    
    /**
     * 设置打印机的 dpi  用来转换打印图像为设备转换图像
     * @param isPrint 是否是打印机
     * @param printDpi 打印机dpi
     * @return isPrint
     */
    public static boolean setPrintDpi(boolean isPrint,int printDpi) {
    	// Class-qualified because the parameters shadow the static fields.
    	UnitConverter.isPrint = isPrint;
    	UnitConverter.printDpi = printDpi;
		return isPrint;
	}
    
    public static void reSetPrintDpi(){
    	isPrint = false;
    	printDpi = -1;
    }
    
    public static float mm2px(Context context,float mmValue) {
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // Inverse of px2mm with the same zoom: 25.4 mm at xdpi 320 and zoom 2 gives 640 px.
        return (mmValue * xdpi) / 25.4f * CZoomRate.viewZoomRate;
    }
    
    public static float mm2px(float DPI,float mmValue) {
        return mm2px(DPI, mmValue, 1);
    }
    
    public float mm2px(float mmValue) {
    	// Print mode uses printDpi with no zoom, and screen mode uses the device xdpi and view
    	// zoom, matching the instance px2mm.
    	if (isPrint) {
    		float result = mm2px(printDpi, mmValue);
			return result;
		}else{
			return mm2px(getCurMetrics().xdpi, mmValue,CZoomRate.viewZoomRate);
		}
    }
    
    public static float mm2px(float DPI,float mmValue,float zoom) {
    	// Example: 10 mm at 203 dpi and zoom 1 is about 79.9 px.
    	return (mmValue * DPI) / 25.4f * zoom;
    }
    
     /** 获取当前屏幕密度信息 */
    private DisplayMetrics getCurMetrics() {
        return mContext.getResources().getDisplayMetrics();
    }
    /**
     * 返回mm为单位矩形
     */
    public static MyRectF px2mm(Context context,MyRectF rectPIX) {
        // Each edge goes through the static px2mm, so this uses the screen and zoom and never
        // print mode.
        MyRectF rect = new MyRectF();
        rect.left = px2mm(context,rectPIX.left);
        rect.top = px2mm(context,rectPIX.top);
        rect.right = px2mm(context,rectPIX.right);
        rect.bottom = px2mm(context,rectPIX.bottom);
        return rect;
    }

    public MyRectF mm2px(MyRectF rectMM) {
        MyRectF rect = new MyRectF();
        rect.left = mm2px(rectMM.left);
        rect.top = mm2px(rectMM.top);
        rect.right = mm2px(rectMM.right);
        rect.bottom = mm2px(rectMM.bottom);
        return rect;
    }
    
    public static MyRectF mm2px(Context context,MyRectF rectMM) {
        MyRectF rect = new MyRectF();
        rect.left = mm2px(context,rectMM.left);
        rect.top = mm2px(context,rectMM.top);
        rect.right = mm2px(context,rectMM.right);
        rect.bottom = mm2px(context,rectMM.bottom);
        return rect;
    }
    
    /**
     * mm转换为打印pix（每毫米8点）
    * @param mmValue
    * @return
     */
   public static float mmToprintpx(float mmValue){
	   // Fixed at 8 dots per mm (203.2 dpi) whatever printDpi is set to, so 50 mm gives 400.
	   return mmValue * 8.0f;
   }
    
    
}
