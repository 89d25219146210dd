/*
 * Holds a text line spacing: either a preset multiple from Leading, or OTHER_SPACE with a custom
 * amount in otherLeading that is shown in mm. Leading turns each constant into a name string and
 * back, and also accepts a numeric ordinal. Instances can be copied, written into an open XML tag,
 * and passed through a Parcel as the constant name followed by otherLeading.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalbetix.jiayinprint.R;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class TextLeading implements Parcelable{

	private static final String TAG = "TextLeading";
	
	public 
	enum Leading{
		SINGLE_SPACE(1f),// 单倍行距
		OPT_SPACE(1.2f),// 1.2倍行距
		OPF_SAPCE(1.5f),// 1.5倍行距
		DOUBLE_SPACE(2f),//双倍行距
		OTHER_SPACE(0f)//其他行距
		;
		public float value;
		Leading(float value){
			this.value = value;
		}
		public String getName() {
			// Names follow declaration order through ordinal() + 1, so reordering the constants
			// changes each one's name.
			switch (ordinal()+1) {
			case 1:
				return "Line1_0";
			case 2:
				return "Line1_2";
			case 3:
				return "Line1_5";
			case 4:
				return "Line2_0";
			case 5:
				return "Custom";
			}
			return "Custom";
		}
		
	    public static Leading getValue(String name) {
	    	return getValue(name, SINGLE_SPACE);
	    }
	    /**
	     * name must not be null. Names match case-insensitively, and any other string is parsed by
	     * Integer.decode as an ordinal. "3" gives DOUBLE_SPACE and "0x1" gives OPT_SPACE, while
	     * "7", "-1" or unparsable text give defVal.
	     */
	    public static Leading getValue(String name,Leading defVal){
	    	if (name.equalsIgnoreCase("Line1_0")) {
				return SINGLE_SPACE;
			}else if (name.equalsIgnoreCase("Line1_2")) {
				return OPT_SPACE;
			}else if (name.equalsIgnoreCase("Line1_5")) {
				return OPF_SAPCE;
			}else if (name.equalsIgnoreCase("Line2_0")) {
				return DOUBLE_SPACE;
			}else if (name.equalsIgnoreCase("Custom")) {
				return OTHER_SPACE;
			}
	    	int index = Integer.MAX_VALUE;
			try {
				index = Integer.decode(name);
			} catch (Exception e) {
				return defVal;
			}
			if (index>=Leading.values().length || index<0) {
				return defVal;
			}
			return  Leading.values()[index];
	    }
	}

	/**
	 * Stays null after the no-argument constructor until setLeading runs; writeToParcel needs it
	 * set.
	 */
	private Leading leading;
	private float otherLeading;
	
	public TextLeading(Leading leading){
		this.leading = leading;
	}
	public TextLeading(float otherLeading){
		this.otherLeading = otherLeading;
		leading = Leading.OTHER_SPACE;
	}
	public TextLeading() {
	}
	
	/**
	 * otherLeading changes only with OTHER_SPACE; choosing a preset keeps the last custom amount.
	 */
	public void setLeading(Leading leading,float otherLeading){
		if (leading == Leading.OTHER_SPACE) {
			this.leading = leading;
			this.otherLeading = otherLeading;
		}else {
			this.leading = leading;
		}
	}
	
	/**
	 * texts[0..3] must follow the order of the four presets. A custom amount shows with two
	 * decimals, so 1.5 gives "1.50(mm)". An unset leading gives null.
	 */
	public String getDisPlayName(Context context){
		String[] texts = context.getResources().getStringArray(R.array.text_leading);
		if (leading == Leading.SINGLE_SPACE) {
			return texts[0];
		}else if (leading == Leading.OPT_SPACE) {
			return texts[1];
		}else if (leading == Leading.OPF_SAPCE) {
			return texts[2];
		}else if (leading == Leading.DOUBLE_SPACE) {
			return texts[3];
		}else if (leading == Leading.OTHER_SPACE) {
			return UnitConverter.df2.format(otherLeading)+"(mm)";
		}
		return null;
	}@Override
	public String toString() {
		return "TextLeading [leading=" + leading + ", otherLeading="
				+ otherLeading + "]";
	}
	
	/**
	 * The float constructor copies otherLeading, and setLeading then restores the source's
	 * constant, so both fields match.
	 */
	public TextLeading copyTo() {
		TextLeading textLeading = new TextLeading(this.otherLeading);
		textLeading.setLeading(leading, otherLeading);
		return textLeading;
	}
	
	public boolean copyTo(Object item) {
		return false;
	}
	
	public boolean serializeTo(XmlSerializer serializer,String ns,String grouppointName) {
		try {
			// Attributes must come before text, and the caller must already have opened a
			// TextLeading tag because this closes it; an unset leading is written as "null".
			serializer.attribute (ns, "leading",String.valueOf(leading));
			serializer.attribute (ns, "otherLeading",String.valueOf(otherLeading));
			serializer.text (grouppointName);
			serializer.endTag(ns, "TextLeading");
			return true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as the constant name, then the float; createFromParcel reads them back in that
		// order.
		dest.writeString(leading.name());
		dest.writeFloat(otherLeading);
	}
	
	public static final Creator<TextLeading> CREATOR = new Creator<TextLeading>() {  
		@Override  
		public TextLeading[] newArray(int size) {  
			return new TextLeading[size];  
		}  
		
		@Override  
		public TextLeading createFromParcel(Parcel source){
			TextLeading leading = new TextLeading();
			// Arguments are evaluated left to right, so readString runs before readFloat, matching
			// the write order; an unknown name makes valueOf throw.
			leading.setLeading(Leading.valueOf(source.readString()),source.readFloat());
			return leading;
		}  
	};  
}
