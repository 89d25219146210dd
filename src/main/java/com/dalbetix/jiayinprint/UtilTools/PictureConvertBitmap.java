/*
 * Loads bitmaps from a local file path or a URL, makes new bitmaps from them, and saves results
 * under ConstantClass.ROOT_PATH. Each transform builds a fresh bitmap and only reads its input.
 * createContrast stretches each channel around mid-gray, and toGrayscale scales to 500 pixels wide
 * and desaturates. convertToBMW thresholds at a level the caller gives, and convertGreyImgByFloyd
 * dithers the red channel to black and white. The methods share no state and may be called in any
 * order.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureConvertBitmap
{
	/**
	 * 获取本地图片
	 */
	public static Bitmap GetLocalOrNetBitmap(String url)
	{
		Bitmap bitmap = null;
		InputStream in = null;
		// The argument is opened only as a local file path; decodeStream gives null for bytes it
		// cannot decode as an image.
		try
		{
			in = new FileInputStream(url);
			bitmap = BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			// A missing or unreadable file gives null rather than an exception.
			return null;
		}
		finally
		{
			// The stream is closed on every path; an error while closing is ignored because any
			// bitmap is already decoded.
			if (null != in)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return bitmap;
	}
	
	/**
	 * 对比度调整
	 */

	public static Bitmap createContrast(Bitmap bitmap, double value)
	{
		Bitmap bitmap1 = null;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		bitmap1 = Bitmap.createBitmap(width, height, bitmap.getConfig());
		int A, R, G, B;
		int pixel;
		// a is the square of (100 + value) / 100: value 50 gives 2.25, and value -100 gives 0,
		// which sends every channel to 127.
		double a = (100 + value) / 100;
		a *= a;
		for (int x = 0; x < width; ++x)
		{
			for (int y = 0; y < height; ++y)
			{
				pixel = bitmap.getPixel(x, y);
				A = Color.alpha(pixel);
				// 对比度调整
				R = Color.red(pixel);
				// Centres the channel on 0.5 in the 0..1 range, scales by a and maps back; at a =
				// 2.25, red 100 comes to about 65.6 and truncates to 65.
				R = (int) (((((R / 255.0) - 0.5) * a) + 0.5) * 255.0);
				// Needed because a above 1 pushes values out of range: red 200 at a = 2.25 comes
				// to about 290 and is clamped to 255.
				if (R < 0)
				{
					R = 0;
				}
				else if (R > 255)
				{
					R = 255;
				}
				G = Color.green(pixel);
				G = (int) (((((G / 255.0) - 0.5) * a) + 0.5) * 255.0);
				if (G < 0)
				{
					G = 0;
				}
				else if (G > 255)
				{
					G = 255;
				}
				B = Color.blue(pixel);
				B = (int) (((((B / 255.0) - 0.5) * a) + 0.5) * 255.0);
				if (B < 0)
				{
					B = 0;
				}
				else if (B > 255)
				{
					B = 255;
				}
				bitmap1.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}
		return bitmap1;
	}
	
	
    //去色 -- 黑白处理
    public static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        int targetWidth = 500;	//设置小图宽
        // Integer division keeps the aspect ratio, so 1000 x 600 becomes 500 x 300; a source wider
        // than 500 times its height gives 0, which createScaledBitmap rejects.
        int targetHeight = targetWidth*bmpOriginal.getHeight()/bmpOriginal.getWidth() ;	//设置小图的高
        Bitmap bmpScaledBitmap = Bitmap.createScaledBitmap(bmpOriginal, targetWidth, targetHeight, false);
        
        width = bmpScaledBitmap.getWidth();
        height = bmpScaledBitmap.getHeight();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 replaces each colour with its weighted gray as the paint draws onto the
        // RGB_565 canvas, which has no alpha.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpScaledBitmap, 0, 0, paint);
        return bmpGrayscale;
    }
    
    // 彩色转黑白处理
    public static  Bitmap convertToBMW(Bitmap bmp, int tmp)
    {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组
        
        // getPixels copies row by row with a stride of width, so pixel (row i, column j) sits at
        // width * i + j.
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for(int i = 0; i < height; i++)
        {
            for(int j = 0; j < width; j++)
            {
            	int index = width * i + j;
                int color = pixels[index];
                int red = (color & 0xFF0000 ) >> 16; // 取高两位
                int green = (color & 0x00FF00 ) >> 8; // 取中两位
                int blue = color & 0x0000FF ; // 取低两位
                int red1 = (red > tmp) ? 255 : 0;
                int green1 = (green > tmp) ? 255 : 0;
                int blue1 = (blue > tmp) ? 255 : 0;
                // The shift is arithmetic, so alpha 255 becomes -1 and shifting back restores
                // 0xFF000000.
                int alpha = (color & 0xFF000000 ) >> 24; // 取高两位
                pixels[index] = (alpha << 24) | (red1 << 16) | (green1 << 8) | blue1 ; // 对每个像素点赋值
                
                // -1 is 0xFFFFFFFF, reached only when alpha is 255 and all three channels exceed
                // tmp; every other pixel, including one not fully opaque, becomes opaque black.
                // With tmp 128, (200, 200, 200) goes white and (200, 100, 200) goes black.
                if (pixels[index] == -1) {
					pixels[index] = (0xFFFFFFFF);
				} else{
					pixels[index] = (0xFF000000);
				}
            }
        }
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmpGrayscale.setPixels(pixels, 0, width, 0, 0, width, height);
        // The thumbnail is asked for at the source's own size, so the image keeps its dimensions.
        return ThumbnailUtils.extractThumbnail(bmpGrayscale, width, height);
    }
    
    //图片加洛伊德算法二值化处理
    public  static Bitmap convertGreyImgByFloyd(Bitmap img)
    {
        int width = img.getWidth(); // 获取位图的宽
        int height = img.getHeight(); // 获取位图的高
       
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组
       
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        // gray holds only the red channel; green and blue are never read.
        int[] gray = new int[height*width];
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
            	int index = width * i + j;
                int grey = pixels[index];
               
                int red = ((grey & 0x00FF0000 ) >> 16);
                gray[width * i + j] = red;
            }
        }
       
        int e = 0;
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                int idx = width * i + j;
                int gray_pixel = gray[idx];

                // The error is the gray value minus the level it was rounded to, so it is negative
                // after white and positive after black.
                if (gray_pixel >= 128)
                {
                    pixels [width * i + j] = 0xffffffff;
                    e = gray_pixel - 255;
                }
                else
                {
                    {
                        pixels[width * i + j] = 0xff000000;
                        e = gray_pixel - 0;
                    }
                }

                // Example: gray 200 turns white with e = -55. Right and below each get -165 / 8 =
                // -20 (truncated toward zero), and below-right gets -13. A neighbour at 140 then
                // falls to 120 and turns black.
                if (j < width - 1 && i < height - 1) {
                    // Not bottom row or rightmost column.
                    // Diffuse the error: 3/8 to the right, 3/8 below,
                    // 1/4 below-right.
                    gray[idx + 1] += e * 3 / 8;
                    gray[idx + width] += e * 3 / 8;
                    gray[idx + width + 1] += e / 4;
                } else if (j == width - 1 && i < height - 1) {
                    // Rightmost column, not bottom row.
                    // Diffuse the error to the pixel below.
                    gray[idx + width] += 3 * e / 8;
                } else if (j < width - 1 && i == height - 1) {
                    // Bottom row, not rightmost column.
                    // Error diffuses to pixel on right.
                    gray[idx + 1] += e / 4;
                }
                // No error distribution at bottom right corner.
            }
        }
       
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmpGrayscale.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmpGrayscale;
    }
    
    /*下载文件.作用：模板另存时使用*/
    public static String urlToxml(String urlpath,String templateName){

        String paths=null;

        try
        {
            String Path=ConstantClass.ROOT_PATH + "/cloudxml";
            File file=new File(Path);
            if (!file.exists())//如果文件夹不存在
            {
                file.mkdirs();//创建文件夹
            }
            
            // The name is the template name plus .xml, so a later download with the same name
            // overwrites the file.
            paths= Path+"/"+ templateName + ".xml";
            URL url = new URL(urlpath);

            HttpURLConnection conn =  (HttpURLConnection)url.openConnection();
            InputStream is = null;
            FileOutputStream os = null;
            try {
            // Connect waits up to 5 seconds and each read up to 10; a timeout throws and the
            // method returns an empty string.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.connect();

            // Only a 200 response writes a file; any other status writes nothing, yet the path is
            // still returned.
            if(conn.getResponseCode() == 200){
                is = conn.getInputStream();
                os = new FileOutputStream(paths);
                byte[] buf = new byte[1024];
                int len = 0;

                while((len = is.read(buf)) != -1){
                    os.write(buf, 0, len);
                }
            }
            } finally {
                // Streams are closed and the connection released even when the copy throws; close
                // errors are swallowed so the copy's exception reaches the outer catch.
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                conn.disconnect();
            }

        }catch(Exception e){
            // Every failure, from a malformed URL to a write error, shows only as the empty
            // string.
            e.printStackTrace();
            paths = "";
        }

        return paths;
    }
    //转换网络图片成为bitmap
    public static Bitmap urlToBitMap(String url) {
        URL netUrl = null;
        Bitmap bitmap = null;
        try {
            netUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        InputStream is = null;
        try {
            is = netUrl.openStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            // A connection or read error is logged and the still-null bitmap is returned.
            e.printStackTrace();
        }finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
    
	/**将Bitmap转换成PNG文件保存
	 * @param bitmap 位图
	 * @param format 文件名后缀
	 * @return	文件路径
	 */
	public static String BitmapConvertPicture(Bitmap bitmap,String format)
	{
		if (null == bitmap)
		{
			return "";
		}
		//设置保存路径

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-");
		Date date = new Date();
		String strFileName = simpleDateFormat.format(date);
		// num is 0..99, so two saves with the same format in the same second can share a name, and
		// the later save overwrites the earlier.
		int num = (int) (Math.random() * 100);
		// format is only a name suffix; the encoding is always PNG.
		strFileName = strFileName + num + format + ".png";
		File tmpFile = new File(ConstantClass.ROOT_PATH + "/picture");
		if (!tmpFile.exists())
		{
			tmpFile.mkdirs();
		}
		// The file goes under ROOT_PATH, but only the part from /picture/ on is returned.
		String tmpPicPath = "/picture/" + strFileName;
		tmpPicPath = ConstantClass.ROOT_PATH + tmpPicPath;
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(tmpPicPath);
			if (null != fos)
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			}
		}
		catch (Exception e)
		{
			// A write failure is only logged; the path is still returned.
			Log.e("TAG", "", e);
		}
		finally
		{
			if (null != fos)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return "/picture/" + strFileName;
	}
}
