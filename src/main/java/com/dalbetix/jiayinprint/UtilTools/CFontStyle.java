/*
 * Holds four font style flags (bold, italic, underline, strikeout) and moves them through Android
 * parcels, XML attributes and copies. The parcel form writes each flag as an int 1 or 0, and
 * CREATOR reads them back in the same fixed order. serializeLPTo and serializeLPFrom use one
 * fontStyle attribute that packs the flags into bits 0x01, 0x02, 0x04 and 0x08. serializeTo writes
 * three of the flags as separate attributes and then closes the element, and serializeFrom reads
 * nothing. equals and hashCode both depend on exactly these four flags.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class CFontStyle implements Parcelable {
    /**
     * 粗体
     */
    private boolean isBold;

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    /**
     * 斜体
     */
    private boolean isItalic;

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    /**
     * 下划线
     */
    private boolean isUnderline;

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    private boolean isStrikeout;

    public boolean isStrikeout() {
        return isStrikeout;
    }

    public void setStrikeout(boolean strikeout) {
        isStrikeout = strikeout;
    }


    public CFontStyle() {
        this(false, false, false);
    }
    /**
     * bold is a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public CFontStyle( Boolean bold, boolean italic, boolean underline) {
        this(bold,italic,underline,false);
    }
    public CFontStyle( Boolean bold, boolean italic, boolean underline, boolean isDeleteline) {
        this.isBold = bold;
        this.isItalic = italic;
        this.isUnderline = underline;
        this.isStrikeout = isDeleteline;
    }

    /**
     * Copies all four flags from the given instance into this one; a null argument throws.
     */
    public void setValue(CFontStyle fontStyle) {
        setBold(fontStyle.isBold);
        setItalic(fontStyle.isItalic);
        setUnderline(fontStyle.isUnderline);
        setStrikeout(fontStyle.isStrikeout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these four writes must match the order of the reads in createFromParcel, or
        // the flags are swapped on unparceling.
        dest.writeInt(isBold?1:0);
        dest.writeInt(isItalic?1:0);
        dest.writeInt(isUnderline?1:0);
        dest.writeInt(isStrikeout?1:0);
    }

    public static final Creator<CFontStyle> CREATOR = new Creator<CFontStyle>() {
        @Override
        public CFontStyle createFromParcel(Parcel in) {
            CFontStyle fontStyle = new CFontStyle();
            fontStyle.setBold(in.readInt() !=0);
            fontStyle.setItalic(in.readInt() !=0);
            fontStyle.setUnderline(in.readInt() !=0);
            fontStyle.setStrikeout(in.readInt() !=0);
            return fontStyle;
        }

        @Override
        public CFontStyle[] newArray(int size) {
            return new CFontStyle[size];
        }
    };

    /**
     * Returns a new instance with the same four flags; the copyTo(Object) overload below always
     * returns false and changes nothing.
     */
    public CFontStyle copyTo() {
        return new CFontStyle(isBold,isItalic,isUnderline,isStrikeout);
    }
    public boolean copyTo (Object obj) {
        return false;
    }

    /**
     * Adds attributes and then ends a CFontStyle element, so the caller must already have started
     * that tag; strikeout is not written, and any serializer exception makes it return false.
     */
    public boolean serializeTo(XmlSerializer serializer, String uri, String spaceString) {
        try {
            serializer.attribute(uri, "isBold", String.valueOf(isBold));
            serializer.attribute(uri, "isItalic", String.valueOf(isItalic));
            serializer.attribute(uri, "isUnderline", String.valueOf(isUnderline));
            serializer.text(spaceString);
            serializer.endTag(uri, "CFontStyle");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean serializeLPTo (XmlSerializer serializer, String uri, String spaceString) throws IllegalArgumentException, IllegalStateException, IOException{
        // Example: bold plus underline gives 0x01 | 0x04 = 5, written as "5".
        int value = 0;
        if (isBold) {
            value |= 0x01;
        }
        if (isItalic) {
            value |= 0x02;
        }
        if (isUnderline) {
            value |= 0x04;
        }
        if (isStrikeout) {
            value |= 0x08;
        }
        serializer.attribute(uri, "fontStyle", String.valueOf(value));
        return true;
    }

    public boolean serializeFrom (XmlPullParser parser) {
        return true;
    }

    public boolean serializeLPFrom (XmlPullParser parser) {
        // Returns false when there are no attributes or the fontStyle value cannot be parsed; with
        // no fontStyle attribute, the flags stay as they were and it returns true.
        int attrCount = parser.getAttributeCount();
        if (attrCount <=0) {
            return false;
        }
        int styleValue = 0;
        for (int i = 0; i < attrCount; i++) {
            if (parser.getAttributeName(i).equalsIgnoreCase("fontStyle")) {
                String value = parser.getAttributeValue(i);
                try {
                    // Integer.decode accepts decimal, 0x hex and leading-zero octal, so "5", "0x5"
                    // and "05" all give 5.
                    styleValue = Integer.decode(value);
                } catch (NumberFormatException e) {
                    if (value == null || value.isEmpty()) {
                        System.out.println("value is null or empty!");
                        Log.e(this.getClass().getSimpleName(), "value is null or empty!");
                        return false;
                    }
                    // Fallback for names split by "|" and matched case-insensitively: "Bold |
                    // Underline" gives 0x1 | 0x4 = 5. "Regular" resets the value to 0, so
                    // "Bold|Regular" gives 0 while "Regular|Bold" gives 1. An unknown name returns
                    // false before any flag is changed.
                    String[] values = value.trim().split("\\|");
                    styleValue = 0;
                    for(int j = 0; j < values.length; j++) {
                        String fonstyle = values[j].trim();
                        if(fonstyle.equalsIgnoreCase("Bold")){
                            styleValue |= 0x1;
                        } else if(fonstyle.equalsIgnoreCase("Italic")){
                            styleValue |= 0x2;
                        } else if(fonstyle.equalsIgnoreCase("BoldItalic")){
                            styleValue |= 0x3;
                        } else if(fonstyle.equalsIgnoreCase("Underline")){
                            styleValue |= 0x4;
                        } else if(fonstyle.equalsIgnoreCase("Strikeout")){
                            styleValue |= 0x8;
                        } else if(fonstyle.equalsIgnoreCase("Regular")){
                            styleValue = 0x0;
                        } else {
                            Log.e(this.getClass().getSimpleName(), value+" have Unknown String :"+values[j]);
                            return false;
                        }
                    }
                }
                // Unpacks the low four bits and ignores higher ones; for 5, strikeout and italic
                // are false while underline and bold are true.
                isStrikeout = (styleValue >> 3 & 0x01) == 1;
                isUnderline = (styleValue >> 2 & 0x01) == 1;
                isItalic = (styleValue >> 1 & 0x01) == 1;
                isBold = (styleValue & 0x01) == 1;
                // The scan goes on through the remaining attributes, so if fontStyle appears more
                // than once, the last one wins.
                continue;
            }
        }
        return true;
    }
    @Override
    public boolean equals(Object obj) {

        // 非CFontStyle类型，返回false
        if (!(obj instanceof CFontStyle)) {
            return false;
        }
        CFontStyle cFontStyle = (CFontStyle) obj;
        // Two styles are equal only when all four flags match.
        if (this.isBold == cFontStyle.isBold && this.isItalic == cFontStyle.isItalic && this.isUnderline == cFontStyle.isUnderline && this.isStrikeout == cFontStyle.isStrikeout) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Packs the same four flags into a value from 0 to 15, so equal styles always hash alike.
        return (isBold ? 0x01 : 0) | (isItalic ? 0x02 : 0) | (isUnderline ? 0x04 : 0) | (isStrikeout ? 0x08 : 0);
    }

}
