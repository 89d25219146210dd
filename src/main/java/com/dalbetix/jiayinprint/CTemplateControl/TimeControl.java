/*
 * Draws a date/time text item on a label template and, when printing, can replace the stored text
 * with the current time. The constructor and `paramSettingChange` measure the text and build a
 * millimetre region through `setRegionMM`. `resetControlSize` rebuilds that region after a size
 * change, and `resetControlPrint` switches to print-scale pixels before `drawPrintGragh` runs.
 * `CreateParamSetting` snapshots the state into a `TimeParamSetting`, which `Copy` and `CopySame`
 * replay on a new instance, and `serializeLPTo` writes the same fields to XML. Both draw paths
 * depend on `mTextWidht`, so it is re-measured whenever the font or size changes.
 */
package com.dalbetix.jiayinprint.CTemplateControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.DrawTextUtil;
import com.dalbetix.jiayinprint.UtilTools.UnitConverter;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.TimeParamSetting;
import com.dalbetix.jiayinprint.view.MyRectF;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlSerializer;

/**
 * 功能：时间控件
 */
public class TimeControl extends BaseControl {
	/**
	 * Text shown in the designer and the string every width measurement uses; by default it is the
	 * literal pattern text, not a formatted time.
	 */
	private String mContent = "yyyy年MM月dd日 HH:mm:ss";

	/**
	 * Pixels of slack added to the measured text width before converting to mm, so the region is
	 * 20 px wider than the text and centring leaves 10 px on each side.
	 */
	private final float mRignMargin = 20;// 右边字间隔

	/**
	 * Cached pixel width from `getTextWidth(mContent)`, used to centre the text inside `mRegion`.
	 */
	private float mTextWidht;

	// 时间格式化
	private String timeMethod = "打印时间";
	/**
	 * `SimpleDateFormat` pattern applied by `drawPrintGragh` when `timeMethod` equals "打印时间".
	 */
	private String timeFormat = "yyyy年MM月dd日 HH:mm:ss";
	/**
	 * Within this class these two patterns are only copied to and from param settings and XML.
	 */
	public String dateOnlyformat = "yyyy年MM月dd日";
	public String timeOnlyformat = "HH:mm:ss";
	/**
	 * An empty path means the default typeface is used.
	 */
	private String mFontPath;

	public TimeControl(Activity activity) {
		super(activity);
		MyRectF mR = new MyRectF();
		mFontPath = "";

		// Region height is the font's full line height (`fm.bottom - fm.top`), and its top-left
		// corner starts at 2 mm, 2 mm.
		Paint.FontMetrics fm = getCurPaint().getFontMetrics();
		mTextWidht = getTextWidth(mContent);
		mR.top = 2;
		mR.left = 2;
		mR.right = mR.left
				+ UnitConverter.px2mm(mContext, mTextWidht + mRignMargin);
		mR.bottom = mR.top + UnitConverter.px2mm(mContext, fm.bottom - fm.top);
		// 设置图层的位置
		this.setRegionMM(mR, false, this.mDegrees);
	}

	@Override
	public void showOperatePoint(Canvas canvas) {
		// 画出图层
		mShowRegion.showFocusRegion(canvas, false, false);
	}

	// 显示的绘制
	@Override
	public void drawGragh(Canvas canvas) {
		// Only 0, 90, 180 and 270 degrees draw anything. The text is centred along its axis by
		// half the slack, e.g. width 120 and text 100 gives left+10 to right-10. The baseline is
		// `top - fm.top`; since `fm.top` is negative, this puts the ascent at the region top.
		if (this.mDegrees == 0) { // 当旋转度为0时
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mContent, mRegion.left
					+ (mRegion.width() - mTextWidht) / 2,
					mRegion.top - fm.top, mRegion.right - (mRegion.width() - mTextWidht)
							/ 2, mRegion.top - fm.top);

		} else if (this.mDegrees == 180) { // 当旋转度为180度时
			// Mirror of the 0° case: the slack is subtracted from left and added to right, and
			// `fm.top` is added. `Math.abs` keeps the slack positive whatever sign `width()` has.
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mContent,
					mRegion.left - (Math.abs(mRegion.width()) - mTextWidht) / 2,
					mRegion.top + fm.top, mRegion.right
							+ (Math.abs(mRegion.width()) - mTextWidht) / 2,
					mRegion.top + fm.top);

		} else if (this.mDegrees == 90) { // 当旋转度为90度时
			// Text runs along the vertical axis, shifted horizontally by `fm.top` and centred over
			// the height.
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mContent, mRegion.left
					+ fm.top, mRegion.top
					+ (mRegion.height() - mTextWidht) / 2, mRegion.left
					+ fm.top, mRegion.bottom - (mRegion.height() - mTextWidht)
					/ 2);


		} else if (this.mDegrees == 270) { // 当旋转度为270度时
			// Mirror of the 90° case, using the absolute height for the slack.
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mContent, mRegion.left
					- fm.top, mRegion.top
					- (Math.abs(mRegion.height()) - mTextWidht)
					/ 2, mRegion.left - fm.top, mRegion.bottom
					+ (Math.abs(mRegion.height()) - mTextWidht)
					/ 2);

		}
	}

	@Override
	public BaseParaSetting CreateParamSetting() {
		TimeParamSetting pas = new TimeParamSetting();
		pas.degree = this.mDegrees;
		pas.fontPath = mFontPath;
		pas.textContent = mContent;
		// Rounds to one decimal, e.g. 3.14159 → 31.4159 → 31 → 3.1.
		pas.fontSize = Math.round(mTextSize * 10) / 10.0f;// 保留1位小数点
		pas.positionX = Math.round(mShowRegion.getShowRegionMM().left * 10) / 10.0f;// 保留1位小数点
		pas.positontY = Math.round(mShowRegion.getShowRegionMM().top * 10) / 10.0f;// 保留1位小数点

		// 时间格式化
		pas.timeMethod = this.timeMethod;
		pas.timeFormat = this.timeFormat;
		pas.timeOnlyformat=this.timeOnlyformat;
		pas.dateOnlyformat=this.dateOnlyformat;		
		return pas;
	}

	@Override
	public BaseControl Copy() {
		BaseControl temp = new TimeControl(this.mContext);
		TimeParamSetting pas = (TimeParamSetting) this.CreateParamSetting();
		// Positions come from `getShowRegionMM`, so the copy lands 1 mm right and down; `CopySame`
		// keeps the exact position.
		pas.positontY += 1;
		pas.positionX += 1;
		((TimeControl) temp).paramSettingChange(pas);
		return temp;
	}

	@Override
	public BaseControl CopySame() {
		BaseControl temp = new TimeControl(this.mContext);
		TimeParamSetting pas = (TimeParamSetting) this.CreateParamSetting();
		((TimeControl) temp).paramSettingChange(pas);
		return temp;
	}

	@Override
	protected void drawPrintGragh(Canvas canvas) {
		// Centring still uses `mTextWidht`, which was measured from `mContent` rather than from
		// the formatted time.
		String mRealContent = mContent;
		// 根据不同显示的方式来格式化时间
		if (timeMethod.equals("打印时间")) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
			// The zone is fixed at GMT+8 regardless of the device setting.
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			String time1 = dateFormat.format(new Date());
			mRealContent = time1;
		}

		// Same geometry as `drawGragh`, with the global `offsetParam` shifts added to both
		// endpoints: right and down add, left and up subtract.
		if (mDegrees == 0) {
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mRealContent, mRegion.left
					+ (mRegion.width() - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.top
					- fm.top - ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown, mRegion.right
					- (mRegion.width() - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.top
					- fm.top - ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown);

		} else if (mDegrees == 180) { // 当旋转度为180度时
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mRealContent, mRegion.left
					- (Math.abs(mRegion.width()) - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.top
					+ fm.top - ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown, mRegion.right
					+ (Math.abs(mRegion.width()) - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.top
					+ fm.top - ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown);

		} else if (mDegrees == 90) { // 当旋转度为90度时
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mRealContent, mRegion.left
					+ fm.top - ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.top
					+ (mRegion.height() - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown, mRegion.left
					+ fm.top - ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.bottom
					- (mRegion.height() - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown);

		} else if (mDegrees == 270) { // 当旋转度为270度时
			Paint.FontMetrics fm = getCurPaint().getFontMetrics();
			DrawTextUtil.drawText(canvas, mCurPaint, mRealContent, mRegion.left
					- fm.top - ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.top
					- (Math.abs(mRegion.height()) - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown, mRegion.left
					- fm.top - ConstantClass.offsetParam.offsetleft
					+ ConstantClass.offsetParam.offsetright, mRegion.bottom
					+ (Math.abs(mRegion.height()) - mTextWidht) / 2
					- ConstantClass.offsetParam.offsetup
					+ ConstantClass.offsetParam.offsetdown);

		}
	}

	@Override
	public void serializeLPTo(XmlSerializer xmlSerializer, String namespace,
			String indent) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// Writes the indent, then a "Time" element holding the base position attributes, the
		// format and font attributes, and `mContent` as its text body.
		xmlSerializer.text(indent);
		xmlSerializer.startTag(namespace, "Time");
		super.serializePositionLPTo(xmlSerializer, namespace);
		xmlSerializer.attribute(namespace, "timeMethod", timeMethod);
		xmlSerializer.attribute(namespace, "timeFormat", timeFormat);
		xmlSerializer.attribute(namespace, "timeOnlyformat", timeOnlyformat);
		xmlSerializer.attribute(namespace, "dateOnlyformat", dateOnlyformat);
		xmlSerializer.attribute(namespace, "mFontPath", mFontPath);
		xmlSerializer.text(mContent);
		xmlSerializer.endTag(namespace, "Time");
	}

	@Override
	public void resetControlSize() {
		// Converts the stored mm size to pixels, re-measures, and keeps the current top-left
		// corner in mm while recomputing width and height.
		mCurPaint.setTextSize(UnitConverter.mm2px(mContext, mTextSize));
		Paint.FontMetrics fm = getCurPaint().getFontMetrics();
		mTextWidht = getTextWidth(mContent);
		MyRectF mR = new MyRectF();
		mR.top = this.mShowRegion.getShowRegionMM().top;
		mR.left = this.mShowRegion.getShowRegionMM().left;
		mR.right = mR.left
				+ UnitConverter.px2mm(mContext, mTextWidht + mRignMargin);
		mR.bottom = mR.top + UnitConverter.px2mm(mContext, fm.bottom - fm.top);
		this.setRegionMM(mR, false, this.mDegrees);
	}

	// 重置打印用的区域和文本大小
	@Override
	public void resetControlPrint() {
		// Print size is `mTextSize` times 8 rather than an `mm2px` conversion, e.g. 3.0 gives 24
		// px. Width is then re-measured so print centring matches the print font.
		mShowRegion.refreshPrintData(mDegrees);
		mRegion = mShowRegion.getShowRegion().copyTo();
		mCurPaint.setTextSize(mTextSize * 8);// 固定为8倍
		mTextWidht = getTextWidth(mContent);
	}

	public void paramSettingChange(TimeParamSetting pas) {
		// Order matters: size and typeface must be set before the measurement at the end, or the
		// width and height would reflect the old font.
		mContent = pas.textContent;

		// 时间格式化
		this.timeMethod = pas.timeMethod;
		this.timeFormat = pas.timeFormat;
		this.timeOnlyformat=pas.timeOnlyformat;
		this.dateOnlyformat=pas.dateOnlyformat;

		this.mDegrees = pas.degree;
		float fontSizePix = UnitConverter.mm2px(mContext, pas.fontSize);
		// 最大字体为160像素
		if (fontSizePix < 160) {
			mTextSize = pas.fontSize;
			mCurPaint.setTextSize(fontSizePix);
		} else {
			mTextSize = UnitConverter.px2mm(mContext, 160);
			mCurPaint.setTextSize(160);
		}
		mFontPath = pas.fontPath;// 字体路径
		// An empty path resets to the default typeface; a path to a missing file leaves the
		// previous typeface unchanged.
		if (pas.fontPath.equals("")) {
			mCurPaint.setTypeface(Typeface.DEFAULT);
		} else {
			File file = new File(pas.fontPath);
			if (file.exists()) {
				Typeface font = Typeface.createFromFile(file); // 非系统自带的字体
				mCurPaint.setTypeface(font);
			}
		}
		Paint.FontMetrics fm = getCurPaint().getFontMetrics();
		mTextWidht = getTextWidth(mContent);
		MyRectF mR = new MyRectF();
		mR.top = pas.positontY;
		mR.left = pas.positionX;
		mR.right = mR.left
				+ UnitConverter.px2mm(mContext, mTextWidht + mRignMargin);
		mR.bottom = mR.top + UnitConverter.px2mm(mContext, fm.bottom - fm.top);
		this.setRegionMM(mR, false, this.mDegrees);
	}

	// 得到该字符串的宽度
	private float getTextWidth(String text) {
		// Sums advance width plus kerning for every character but the last, then adds the last
		// character's tight bounds width, or its advance if it is a space, whose bounds are empty.
		// E.g. "ab" with a=10, kerning 2 and b bounds 9 gives 21. Null or empty text gives 0.
		float mWidth = 0;
		float mKerning = getKerningPix();
		if (null != text && text.length() > 0) {
			if (text.length() > 1) {
				float[] widths = new float[text.length() - 1];// 获取每个字符组成的数组
				mCurPaint.getTextWidths(text.substring(0, text.length() - 1),
						widths);// 获取每个字符的宽度
				for (int i = 0; i < widths.length; i++) {
					mWidth += (widths[i] + mKerning);
				}
			}
			char c = text.charAt(text.length() - 1);

			if (c == ' ') { // 空格不判断宽度会有误差
				float[] widths = new float[1];// 获取每个字符组成的数组
				// 获取每个字符的宽度
				mCurPaint.getTextWidths("" + c, widths);
				mWidth += widths[0];
			} else {
				Rect mRect = new Rect();
				mCurPaint.getTextBounds("" + c, 0, 1, mRect);
				mWidth += mRect.width();
			}
		}
		return mWidth;
	}

	/**
	 * Converts the base `mKerning` value from mm to pixels, rounds it through the `df2` formatter,
	 * and parses the result back to a `Float`.
	 */
	private Float getKerningPix() {
		return Float.valueOf(UnitConverter.df2.format(UnitConverter.mm2px(
				mContext, mKerning)));
	}
}
