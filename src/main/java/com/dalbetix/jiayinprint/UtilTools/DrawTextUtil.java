/*
 * Static helpers that draw a string on an Android Canvas, either along a straight line, at a
 * point, or rotated.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.dalbetix.jiayinprint.view.MyRectF;

import java.util.Objects;

public class DrawTextUtil {
    private DrawTextUtil() {
    }
    //文字沿路径变换
    public  static void drawText(Canvas canvas, Paint paint, String text, float x1, float y1, float x2, float y2) {
        // The text baseline follows the straight path from (x1,y1) to (x2,y2), so a sloped line
        // gives slanted text. A null canvas or paint throws NullPointerException with the given
        // message.
        Objects.requireNonNull(canvas, "canvas can't null");
        Objects.requireNonNull(paint, "paint can't null");
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawTextOnPath(text, path, 0, 0, paint);
    }
    public static void  drawTextF(Canvas canvas, Paint paint, String text, float x, float y){
        // Any exception while drawing is swallowed, so the caller sees nothing drawn and no error.
        try {
            canvas.drawText(text,x,y,paint);
        }catch (Exception ex){

        }
    }

    public  static void drawTextFF(Canvas canvas,String text, Paint paint,MyRectF myRectF){
        try{
            // postRotate(10) with no pivot turns 10 degrees about the origin, and setMatrix
            // replaces the canvas's current matrix until restore brings the saved one back.
            Matrix matrix = new Matrix();matrix.postRotate(10);
            canvas.save();
            canvas.setMatrix(matrix);
            canvas.drawText(text,myRectF.left,myRectF.top,paint);
            canvas.restore();
        }catch (Exception e){

        }
    }

}
