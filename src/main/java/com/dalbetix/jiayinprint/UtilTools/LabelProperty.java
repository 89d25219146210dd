/*
 * Holds the page settings of one label document: paper size, gap style, print direction, darkness,
 * speed, offsets, background image, lock state and file path. Most setters take a needSave flag,
 * and when it is true they set a dirty flag that isDirty reports. Changing the path through
 * setFilePath can ask a registered listener to save the file under the new name. The fields can be
 * sent through an Android Parcel with writeToParcel and readFromParcel, which must keep the same
 * field order. They can also be copied wholesale with setLabelProperty or copyTo.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.dalbetix.jiayinprint.R;

import java.io.File;
import java.util.UUID;

/**
 * "Label Property data"
 * 标签属性数据（总纲属性）
 */
public class LabelProperty {
    public static final String TAG = "LabelProperty";

    public static final String TAG_LABEL_WIDTH = "LABEL_WIDTH";
    public static final String TAG_LABEL_HEIGHT = "LABEL_HEIGHT";
    public static final String TAG_LABEL_BG = "LABEL_BG";
    public static final String TAG_GAP_TYPE = "GAP_TYPE";
    public static final String TAG_GAP_LENGTH = "GAP_LENGTH";
    public static final String TAG_PRINT_QUALITY = "PRINT_QUALITY";
    public static final String TAG_PRINT_DIRECTION = "PRINT_DIRECTION";
    public static final String TAG_SPEED_ADJUST = "SPEED_ADJUST";
    public static final String TAG_DARKNESS_ADJUST = "DARKNESS_ADJUST";
    public static final String TAG_LEFT_ADJUST = "LEFT_ADJUST";
    public static final String TAG_TOP_ADJUST = "TOP_ADJUST";
    public static final String TAG_ISLOCKED = "TAG_ISLOCKED";

    /**
     * As an int this literal is Integer.MIN_VALUE, so it is negative; the static description
     * methods check for it before falling back to the plain number.
     */
    public static final int PARMAR_WITH_PRINTER = 0x80000000;    //从打印机中读取打印参数

    /**
     * Set through setOnLabelPropertyChangedListener; setFilePath calls it only when this is
     * non-null and the caller asks for a save.
     */
    private ILabelPropertyChangedListener mPropertyChangedListener;
    /**
     * Left empty by the path constructor, while the no-argument constructor fills it with a random
     * UUID string.
     */
    private String labelId = "";    //如果 id 为空，则应该重新分配
    private String filePath;        //文件路径
    private boolean isLocked = false;        //文件是否被锁定
    private String printerName;        //指定打印机
    private int copys;                //打印份数
    private float labelWidth;                //标签纸宽度
    private float labelHeight;
    private String backgroundPath;        //文件的背景图片
    private EPrintQuality printQuality;    //打印质量
    private EPaperGapType gapType;            //纸张缝隙式样
    private float gapLength;            //纸张缝隙的长度
    private EPrintDirection printDirection;    // 打印方向
    private boolean printLandscape;        //打印是否是横向标签
    private int darknessAdjust;        //打印明度
    private int speedAdjust;            //打印速度
    private float leftAdjust;            //左偏移量
    private float topAdjust;            // 上偏移量
    /**
     * Set by setters when their needSave argument is true, read by isDirty and reset only through
     * setDirty; not written to or read from a Parcel.
     */
    private boolean hasChanged;            //从打开文件之后是否有过改动（有隐藏状态的存在

    /**
     * Defaults shared with the no-argument constructor: Horizontal direction, darkness 6, speed 3,
     * Hole gap of length 4, Middle quality, empty background. Width, height, offsets and copies
     * stay at zero.
     */
    private LabelProperty(String filePath) {
        labelId = "";
        isLocked = false;
        printDirection = EPrintDirection.Horizontal;
        darknessAdjust = 6;
        speedAdjust = 3;
        this.gapType = EPaperGapType.Hole;
        this.gapLength = 4;
        this.backgroundPath = "";
        printQuality = EPrintQuality.Middle;
        hasChanged = false;

        this.filePath = filePath;
    }

    /**
     * Used by CREATOR and copyTo; filePath stays null here until the caller assigns it.
     */
    private LabelProperty() {
        labelId = UUID.randomUUID().toString();
        isLocked = false;
        printDirection = EPrintDirection.Horizontal;
        darknessAdjust = 6;
        speedAdjust = 3;
        this.gapType = EPaperGapType.Hole;
        this.gapLength = 4;
        this.backgroundPath = "";
        printQuality = EPrintQuality.Middle;
        hasChanged = false;
    }

    /**
     * Returns a fresh instance on each call, not a shared one, with an empty labelId.
     */
    public static LabelProperty getInstance(String filePath) {
        return new LabelProperty(filePath);
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * 获取标签属性对应的文件名
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置标签属性对应的文件名
     *
     * @param filePath 新的保存地址
     *                 注意：这个路径是你将要保存文件的全路径!并非仅仅的文件名称！
     * @param needSave 是否通知监听器保存文件
     */
    public void setFilePath(String filePath, boolean needSave) {
        // A null path, or one equal to the current path, changes nothing and fires no save. The
        // listener receives the new path first and the old one second, and the old one may be
        // null. Its boolean result is not used.
        if (filePath != null && (this.filePath == null || !this.filePath.equals(filePath))) {
            final String OldPath = this.filePath;
            this.filePath = filePath;
            if (needSave && mPropertyChangedListener != null) {
                mPropertyChangedListener.saveFile(filePath, OldPath);
            }
        }
    }

    public String fileName() {
        // lastIndexOf returns -1 when there is no separator, so the start becomes 0. Example:
        // "/sdcard/labels/Box.wdfx" gives start 15 and ".wdfx" at 18, so the result is "Box". The
        // extension is matched without regard to case, and a path without it gives "".
        int nameStartIndex = filePath.lastIndexOf(File.separator) + 1;
        int nameOverIndex = filePath.toLowerCase().lastIndexOf(".wdfx");
        if (nameStartIndex > -1 && nameOverIndex > 0 && nameStartIndex < nameOverIndex) {
            try {
                return filePath.substring(nameStartIndex, nameOverIndex); //substring 末尾不包括结束序号!!!
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public void setFileName(String filePath) {
        // The argument is reduced to its last path segment, and ".wdfx" is added to it. This
        // method requires the current filePath to be non-null, and it neither marks the label
        // dirty nor calls the listener.
        int separatorIndex = filePath.lastIndexOf(File.separator);
        int startIndex = (separatorIndex < 0) ? 0 : separatorIndex + 1;

        // A blank segment, for example from an argument ending in a separator, falls back to the
        // default name.
        String newName = filePath.substring(startIndex);
        if (newName == null || newName.trim().isEmpty())
            newName = "新建文件.wdfx";
        else
            newName += ".wdfx";

        // Example: current "/a/Old.wdfx" and argument "New" give "/a/New.wdfx". A current "/a/"
        // gives "/a/New.wdfx" by appending, and a current "/a" gets a separator inserted first.
        if (this.filePath.endsWith(".wdfx")) {
            final String dir = this.filePath.substring(0, this.filePath.lastIndexOf(File.separator) + 1);
            this.filePath = dir + newName;
        } else if (this.filePath.endsWith(File.separator)) {
            this.filePath += newName;
        } else {
            this.filePath += File.separator + newName;
        }
    }

    /**
     * 文件是否被锁定
     */
    public boolean isLocked() {
        return isLocked;
    }

    /**
     * 是否锁定
     */
    public void setLocked(boolean isLocked, boolean needSave) {
        // The lock value changes only when it differs, and the dirty flag is set only for a real
        // change with needSave true.
        if (this.isLocked != isLocked) {
            if (needSave) this.hasChanged = true;
            this.isLocked = isLocked;
        }
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        // A null name is ignored, so the printer name cannot be cleared through this setter.
        if (printerName != null)
            this.printerName = printerName;
    }

    public int getCopys() {
        return copys;
    }

    public void setCopys(int copys) {
        this.copys = copys;
    }

    public float getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(float labelWidth, boolean needSave) {
        // Unlike most setters there is no equality check, so with needSave true the label is
        // marked dirty even when the width is unchanged; setLabelHeight behaves the same way.
        if (needSave) this.hasChanged = true;
        this.labelWidth = labelWidth;
    }

    public float getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(float labelHeight, boolean needSave) {
        if (needSave) this.hasChanged = true;
        this.labelHeight = labelHeight;
    }

    public EPrintDirection getPrintDirection() {
        return printDirection;
    }

    public String getPrintdirectionDesc(Context context) {
        // Array positions follow the enum order, so the resource array must hold at least four
        // entries.
        String[] strArray = context.getResources().getStringArray(R.array.strArray_direction);

        switch (printDirection) {
            case Horizontal:
                return strArray[0];
            case RotateRight90:
                return strArray[1];
            case Rotate180:
                return strArray[2];
            case RotateLeft90:
                return strArray[3];
        }
        return "";
    }

    /**
     * Takes the direction as its ordinal (0 to 3) instead of the enum; any other number gives "".
     */
    public static String getPrintdirectionDesc(Context context, int printDirection) {
        String[] strArray = context.getResources().getStringArray(R.array.strArray_direction);

        switch (printDirection) {
            case 0:
                return strArray[0];
            case 1:
                return strArray[1];
            case 2:
                return strArray[2];
            case 3:
                return strArray[3];
        }
        return "";
    }

    public void setPrintDirection(EPrintDirection printDirection, boolean needSave) {
        // A null direction or the current one is ignored without marking the label dirty.
        if (printDirection == null || this.printDirection.equals(printDirection))
            return;

        if (needSave) this.hasChanged = true;
        this.printDirection = printDirection;
    }

    public boolean isPrintLandscape() {
        return printLandscape;
    }

    public void setPrintLandscape(boolean printLandscape) {
        this.printLandscape = printLandscape;
    }

    public int getDarknessAdjust() {
        return darknessAdjust;
    }

    public String getDarknessAdjustDesc(Context context) {
        // Only the values 1, 3, 6, 12 and 20 get a label from the resource array appended to the
        // number. Example: 6 returns "6" followed by strArray[2], while 7 returns just "7".
        String index = String.valueOf(this.darknessAdjust);
        String[] strArray = context.getResources().getStringArray(R.array.strArray_print_darkness);

        if (this.darknessAdjust == 1) {
            return index + strArray[0];

        } else if (this.darknessAdjust == 3) {
            return index + strArray[1];

        } else if (this.darknessAdjust == 6) {
            return index + strArray[2];

        } else if (this.darknessAdjust == 12) {
            return index + strArray[3];

        } else if (this.darknessAdjust == 20) {
            return index + strArray[4];
        }

        return index;
    }

    public static String getDarknessAdjustDesc(Context context, int darknessAdjust) {
        String index = String.valueOf(darknessAdjust);
        String[] strArray = context.getResources().getStringArray(R.array.strArray_print_darkness);

        if (darknessAdjust == 1) {
            return index + strArray[0];

        } else if (darknessAdjust == 3) {
            return index + strArray[1];

        } else if (darknessAdjust == 6) {
            return index + strArray[2];

        } else if (darknessAdjust == 12) {
            return index + strArray[3];

        } else if (darknessAdjust == 20) {
            return index + strArray[4];

        } else if (darknessAdjust == PARMAR_WITH_PRINTER) {
            return strArray[5];
        }

        return index;
    }

    public void setDarknessAdjust(int darknessAdjust, boolean needSave) {
        // Negative values are ignored, and that includes PARMAR_WITH_PRINTER. Equal values are
        // ignored too, so neither marks the label dirty.
        if (darknessAdjust < 0 || this.darknessAdjust == darknessAdjust)
            return;

        if (needSave) this.hasChanged = true;
        this.darknessAdjust = darknessAdjust;
    }

    public int getSpeedAdjust() {
        return speedAdjust;
    }

    /**
     * Speeds 1 to 5 map to array entries 0 to 4. Any other value returns just its number.
     */
    public String getSpeedAdjustDesc(Context context) {
        String index = String.valueOf(this.speedAdjust);
        String[] strArray = context.getResources().getStringArray(R.array.strArray_print_speed);

        if (this.speedAdjust == 1) {
            return index + strArray[0];

        } else if (this.speedAdjust == 2) {
            return index + strArray[1];

        } else if (this.speedAdjust == 3) {
            return index + strArray[2];

        } else if (this.speedAdjust == 4) {
            return index + strArray[3];

        } else if (this.speedAdjust == 5) {
            return index + strArray[4];

        } else if (this.speedAdjust == PARMAR_WITH_PRINTER) {
            return index + strArray[5];
        }

        return index;
    }

    /**
     * Same mapping as the instance method, with entry 5 returned alone for PARMAR_WITH_PRINTER.
     */
    public static String getSpeedAdjustDesc(Context context, int speedAdjust) {
        String index = String.valueOf(speedAdjust);
        String[] strArray = context.getResources().getStringArray(R.array.strArray_print_speed);

        if (speedAdjust == 1) {
            return index + strArray[0];

        } else if (speedAdjust == 2) {
            return index + strArray[1];

        } else if (speedAdjust == 3) {
            return index + strArray[2];

        } else if (speedAdjust == 4) {
            return index + strArray[3];

        } else if (speedAdjust == 5) {
            return index + strArray[4];

        } else if (speedAdjust == PARMAR_WITH_PRINTER) {
            return strArray[5];
        }

        return index;
    }

    /**
     * Negative and unchanged speeds are ignored in the same way as darkness.
     */
    public void setSpeedAdjust(int speedAdjust, boolean needSave) {
        if (speedAdjust < 0 || this.speedAdjust == speedAdjust)
            return;

        if (needSave) this.hasChanged = true;
        this.speedAdjust = speedAdjust;
    }

    public EPaperGapType getGapType() {
        return gapType;
    }

    /**
     * Array positions follow the EPaperGapType order None, Hole, Gap, Black.
     */
    public String getGapTypeDesc(Context context) {
        String[] strArray = context.getResources().getStringArray(R.array.strArray_gaptype);

        switch (gapType) {
            case None:
                return strArray[0];
            case Hole:
                return strArray[1];
            case Gap:
                return strArray[2];
            case Black:
                return strArray[3];
        }
        return "";
    }

    /**
     * Takes the gap type as its ordinal; numbers outside 0 to 3 give "".
     */
    public static String getGapTypeDesc(Context context, int gapType) {
        String[] strArray = context.getResources().getStringArray(R.array.strArray_gaptype);

        switch (gapType) {
            case 0:
                return strArray[0];
            case 1:
                return strArray[1];
            case 2:
                return strArray[2];
            case 3:
                return strArray[3];
        }
        return "";
    }

    /**
     * Enum values are compared by identity, which is exact for enum constants; null or unchanged
     * input returns early.
     */
    public void setGapType(EPaperGapType gapType, boolean needSave) {
        if (gapType == null || this.gapType == gapType)
            return;

        if (needSave) this.hasChanged = true;
        this.gapType = gapType;
    }

    public EPrintQuality getPrintQuality() {
        return printQuality;
    }

    /**
     * WithPrinter has no case here and falls through to "".
     */
    public String getPrintQualityDesc(Context context) {
        String[] strArray = context.getResources().getStringArray(R.array.strArray_print_quality);

        switch (printQuality) {
            case Low:
                return strArray[0];
            case Middle:
                return strArray[1];
            case Hight:
                return strArray[2];
        }
        return "";
    }

    /**
     * Index 3 reads a fourth array entry, so this path needs the quality array to hold at least
     * four strings.
     */
    public static String getPrintQualityDesc(Context context, int type) {
        String[] strArray = context.getResources().getStringArray(R.array.strArray_print_quality);

        switch (type) {
            case 0:
                return strArray[0];
            case 1:
                return strArray[1];
            case 2:
                return strArray[2];
            case 3:
                return strArray[3];
        }
        return "";
    }

    public void setPrintQuality(EPrintQuality printQuality, boolean needSave) {
        if (printQuality == null || this.printQuality.equals(printQuality))
            return;

        if (needSave) this.hasChanged = true;
        this.printQuality = printQuality;
    }

    public float getGapLength() {
        return gapLength;
    }

    public void setGapLength(float gapLength, boolean needSave) {
        // Negative or unchanged lengths are ignored; float equality is exact, so any tiny
        // difference counts as a change.
        if (gapLength < 0 || this.gapLength == gapLength)
            return;

        if (needSave) this.hasChanged = true;
        this.gapLength = gapLength;
    }

    public float getLeftAdjust() {
        return leftAdjust;
    }

    public void setLeftAdjust(float leftAdjust, boolean needSave) {
        // Only non-negative offsets are accepted, so a negative left shift can never be stored
        // through this setter.
        if (leftAdjust < 0 || this.leftAdjust == leftAdjust)
            return;

        if (needSave) this.hasChanged = true;
        this.leftAdjust = leftAdjust;
    }

    public float getTopAdjust() {
        return topAdjust;
    }

    public void setTopAdjust(float topAdjust, boolean needSave) {
        // Same rule as setLeftAdjust: negative or unchanged values leave the field and the dirty
        // flag alone.
        if (topAdjust < 0 || this.topAdjust == topAdjust)
            return;

        if (needSave) this.hasChanged = true;
        this.topAdjust = topAdjust;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath, boolean needSave) {
        // A non-empty new path is stored only if it differs from the current one. A null or empty
        // new path clears the background only when one is currently set. Example: current "" with
        // new null returns early, while current "bg.png" with new "" stores "".
        if (backgroundPath != null && backgroundPath.length() > 0) {
            if (backgroundPath.equals(this.backgroundPath))
                return;

        } else if (this.backgroundPath == null || this.backgroundPath.length() <= 0) {
            return;
        }

        // Reached only when the value really changes, so the dirty flag marks a real edit here.
        if (needSave) this.hasChanged = true;
        this.backgroundPath = backgroundPath;
    }

    /**
     * 设置所有自定义属性，重命名文件
     *
     * @param property 自定义属性实例
     */
    public void setLabelProperty(LabelProperty property) {
        setLabelProperty(property, true);
    }

    /**
     * 设置所有自定义属性，是否重命名文件
     *
     * @param labelProp   自定义属性实例
     * @param isReNameing 是否重命名
     */
    public void setLabelProperty(LabelProperty labelProp, boolean isReNameing) {
        // With isReNameing true a different path triggers the listener's save before any other
        // field is copied.
        setFilePath(labelProp.getFilePath(), isReNameing);
        // Copies are taken without marking the label dirty, unlike the fields below.
        setCopys(labelProp.getCopys());
        // Each call below passes true, so any field that changes marks this label dirty. Width and
        // height always do, because they have no equality check. Negative source values for
        // darkness, speed, gap length and offsets are skipped by their setters. labelId,
        // printerName and printLandscape are not copied.
        setLabelWidth(labelProp.getLabelWidth(), true);        // 标签纸宽度
        setLabelHeight(labelProp.getLabelHeight(), true);    // 标签纸高度
        setPrintDirection(labelProp.getPrintDirection(), true);    // 打印方向
        setDarknessAdjust(labelProp.getDarknessAdjust(), true);    // 打印明度
        setSpeedAdjust(labelProp.getSpeedAdjust(), true);            // 打印速度
        setGapType(labelProp.getGapType(), true);        // 纸张缝隙式样
        setGapLength(labelProp.getGapLength(), true);        // 纸张缝隙长度
        setLeftAdjust(labelProp.getLeftAdjust(), true);    // 左偏移量
        setTopAdjust(labelProp.getTopAdjust(), true);        // 上偏移量
        setLocked(labelProp.isLocked(), true);
        setBackgroundPath(labelProp.getBackgroundPath(), true);    // 文件的背景图片
        setPrintQuality(labelProp.getPrintQuality(), true);    // 打印质量
    }

    /**
     * True once any setter ran with needSave true and a change went through, until setDirty(false)
     * is called.
     */
    public boolean isDirty() {
        return hasChanged;
    }

    public void setDirty(boolean hasChange) {
        this.hasChanged = hasChange;
    }

    @Override
    public String toString() {
        // labelId and copys are left out of this text.
        return "LabelProperty [filePath=" + filePath + ", isLocked=" + isLocked + ", printerName=" + printerName + ", labelWidth=" + labelWidth + ", labelHeight=" + labelHeight
                + ", printDirection=" + printDirection + ", printLandscape=" + printLandscape + ", darknessAdjust=" + darknessAdjust + ", speedAdjust=" + speedAdjust + ", gapType="
                + gapType + ", gapLength=" + gapLength + ", leftAdjust=" + leftAdjust + ", topAdjust=" + topAdjust + ", backgroundPath=" + backgroundPath + ", printQuality=" + printQuality
                + ", hasChanged=" + hasChanged + ", mPropertyChangedListener=" + mPropertyChangedListener + "]";
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null disables
     * the save on rename.
     */
    public void setOnLabelPropertyChangedListener(ILabelPropertyChangedListener listener) {
        this.mPropertyChangedListener = listener;
    }

    /**
     * 定义标签纸打印机质量
     */
    public enum EPrintQuality {
        Low,    //低质量
        Middle, //中等质量
        Hight,  //高质量
        WithPrinter;    //与打印机相同

        /**
         * Same order as the declared constants, so an index matches ordinal().
         */
        private static final EPrintQuality[] VALUES = {Low, Middle, Hight, WithPrinter};

        /**
         * 根据索引获取枚举值，未知索引返回 Middle
         */
        public static EPrintQuality getPrintQualityByIndex(int idx) {
            switch (idx) {
                case 0:
                    return Low;
                case 1:
                    return Middle;
                case 2:
                    return Hight;
                case 3:
                    return WithPrinter;
                default:
                    return Middle;
            }
        }

        /**
         * Integer.decode accepts decimal, "0x" hex and leading-zero octal, so "2" and "0x2" both
         * give Hight. A number outside 0 to 3 throws a plain IllegalArgumentException, which the
         * NumberFormatException handler does not catch.
         */
        public static EPrintQuality forValue(String enumValue) {
            try {
                int idx = Integer.decode(enumValue);
                if (idx < 0 || idx >= VALUES.length)
                    throw new IllegalArgumentException();

                return VALUES[idx];

            } catch (NumberFormatException ex) {
                // Non-numeric text is matched against constant names ignoring case, so "hight"
                // gives Hight. An unmatched name throws IllegalArgumentException.
                for (int idx = 0; idx < VALUES.length; ++idx)
                    if (VALUES[idx].name().equalsIgnoreCase(enumValue))
                        return VALUES[idx];
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * 定义打印方向（打印纸张的方向）
     */
    public enum EPrintDirection {
        Horizontal,        // 正常横向（ 默认方向）
        RotateRight90,        // 顺时针旋转90度
        Rotate180,            // 旋转180度
        RotateLeft90;        // 逆时针旋转90度（等同于顺时针-90度

        /**
         * Unknown indexes fall back to Horizontal, the same default the constructors use.
         */
        public static EPrintDirection getPrintDirectionByIndex(int idx) {
            switch (idx) {
                case 0:
                    return Horizontal;
                case 1:
                    return RotateRight90;
                case 2:
                    return Rotate180;
                case 3:
                    return RotateLeft90;
                default:
                    return Horizontal;
            }
        }


        public static EPrintDirection forValue(String enumValue) {
            try {
                // Degrees to quarter turns: "90" gives RotateRight90, "180" Rotate180, "270" RotateLeft90.
                int i = ((Integer.decode(enumValue) % 360) / 90);
                EPrintDirection[] values = values();
                // Java's % keeps the sign, so "-90" gives -1 and falls back to Horizontal. Angles
                // that are not multiples of 90 round down, for example "135" gives 1. Any parse
                // failure also returns Horizontal.
                return (i >= 0 && i < values.length) ? values[i] : Horizontal;

            } catch (Exception ex) {
            }
            return Horizontal;
        }
    }

    /**
     * 定义标签纸缝隙类型
     */
    public enum EPaperGapType {
        None,        // 无特殊标志
        Hole,        // 开口
        Gap,        // 透光
        Black;        // 实心（GAP加厚，可当作标识黑标、彩带）

        /**
         * Same order as the declared constants, so an index matches ordinal().
         */
        private static final EPaperGapType[] VALUES = {None, Hole, Gap, Black};

        /**
         * Unknown indexes fall back to Gap, which differs from the Hole default the constructors
         * set.
         */
        public static EPaperGapType getPrintGapTypeByIndex(int idx) {
            switch (idx) {
                case 0:
                    return None;
                case 1:
                    return Hole;
                case 2:
                    return Gap;
                case 3:
                    return Black;
                default:
                    return Gap;
            }
        }

        /**
         * Same parsing rules as EPrintQuality.forValue. A number out of range, or a name that
         * matches no constant, throws IllegalArgumentException.
         */
        public static EPaperGapType forValue(String enumValue) {
            try {
                int idx = Integer.decode(enumValue);
                if (idx < 0 || idx >= VALUES.length)
                    throw new IllegalArgumentException();

                return VALUES[idx];

            } catch (NumberFormatException ex) {
                for (int idx = 0; idx < VALUES.length; ++idx)
                    if (VALUES[idx].name().equalsIgnoreCase(enumValue))
                        return VALUES[idx];
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * 标签属性改变后的监听器
     */
    public interface ILabelPropertyChangedListener {
        /**
         * 文件路径改变时保存文件
         *
         * @param newFilePath 新的文件路径
         * @param oldFilePath 原来的文件路径
         */
        boolean saveFile(String newFilePath, String oldFilePath);
    }

    /**
     * Each created object gets a new random labelId, because the id is not part of the parcel
     * data.
     */
    public static final Parcelable.Creator<LabelProperty> CREATOR = new Parcelable.Creator<LabelProperty>() {

        @Override
        public LabelProperty[] newArray(int size) {
            return new LabelProperty[size];
        }

        @Override
        public LabelProperty createFromParcel(Parcel source) {
            // The no-argument constructor supplies defaults for everything the parcel does not
            // carry, including a false dirty flag.
            LabelProperty labelProp = new LabelProperty();
            labelProp.readFromParcel(source);
            return labelProp;
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Null paths are written as "", so after a round trip filePath and backgroundPath come
        // back as empty strings, not null. The write order here must match readFromParcel field
        // for field.
        dest.writeString(filePath == null ? "" : filePath);
        dest.writeInt(copys);
        dest.writeFloat(labelWidth);
        dest.writeFloat(labelHeight);
        dest.writeString(backgroundPath == null ? "" : backgroundPath);
        // Enums travel as ordinals, and readFromParcel turns them back with the index lookup
        // methods.
        dest.writeInt(printQuality.ordinal());
        dest.writeInt(gapType.ordinal());
        dest.writeFloat(gapLength);
        dest.writeInt(printDirection.ordinal());
        dest.writeInt(darknessAdjust);
        dest.writeInt(speedAdjust);
        dest.writeFloat(leftAdjust);
        dest.writeFloat(topAdjust);
        dest.writeInt(isLocked ? 1 : 0);
        // Logs every written field at info level on each call.
        Log_data("writeToParcel", this);
    }

    public void readFromParcel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. labelId, printerName, printLandscape and
        // hasChanged keep whatever values this object already had.
        filePath = in.readString();
        copys = in.readInt();
        labelWidth = in.readFloat();
        labelHeight = in.readFloat();
        backgroundPath = in.readString();
        printQuality = EPrintQuality.getPrintQualityByIndex(in.readInt());
        gapType = EPaperGapType.getPrintGapTypeByIndex(in.readInt());
        gapLength = in.readFloat();
        // Indexes the values array directly, so an int outside 0 to 3 throws, while quality and
        // gap type fall back to defaults.
        printDirection = EPrintDirection.values()[in.readInt()];
        darknessAdjust = in.readInt();
        speedAdjust = in.readInt();
        leftAdjust = in.readFloat();
        topAdjust = in.readFloat();
        // Any non-zero int counts as locked.
        isLocked = (in.readInt() == 0) ? false : true;
        Log_data("readFromParcel", this);
    }

    /**
     * Prints the given object's fields rather than this one's. It needs printQuality and
     * printDirection to be non-null, because it calls name() on them.
     */
    public void Log_data(String name, LabelProperty labelProp) {
        Log.i(TAG, name);
        Log.i(TAG, "start ------------------------------------");
        Log.i(TAG, "filePath\t\t= " + labelProp.filePath);
        Log.i(TAG, "labelWidth \t\t= " + labelProp.labelWidth);
        Log.i(TAG, "labelHeight \t= " + labelProp.labelHeight);
        Log.i(TAG, "backgroundPath \t= " + labelProp.backgroundPath);
        Log.i(TAG, "printQuality \t= " + labelProp.printQuality.name());
        Log.i(TAG, "printDirection \t= " + labelProp.printDirection.name());
        Log.i(TAG, "darknessAdjust \t= " + labelProp.darknessAdjust);
        Log.i(TAG, "speedAdjust \t= " + labelProp.speedAdjust);
        Log.i(TAG, "leftAdjust \t\t= " + labelProp.leftAdjust);
        Log.i(TAG, "topAdjust \t\t= " + labelProp.topAdjust);
        Log.i(TAG, "isLocked \t\t= " + labelProp.isLocked);
        Log.i(TAG, "end   ------------------------------------");
    }

    /**
     * 浅复制：
     * 拷贝一个新的 LabelProperty 实例，只拷贝数据成员，不拷贝其他的成员
     *
     * @return 复制之后返回的新的自定义属性实例
     */
    public LabelProperty copyTo() {
        // The new object gets its own random labelId and a false dirty flag, and it has no
        // listener.
        LabelProperty labelProp = new LabelProperty();

        labelProp.filePath = this.filePath;
        labelProp.copys = this.copys;
        labelProp.labelWidth = this.labelWidth;
        labelProp.labelHeight = this.labelHeight;
        labelProp.backgroundPath = this.backgroundPath;
        labelProp.gapType = this.gapType;
        labelProp.gapLength = this.gapLength;
        labelProp.printDirection = this.printDirection;
        labelProp.darknessAdjust = this.darknessAdjust;
        labelProp.speedAdjust = this.speedAdjust;
        labelProp.leftAdjust = this.leftAdjust;
        // This reads the same field as this.topAdjust would.
        labelProp.topAdjust = topAdjust;
        labelProp.printQuality = this.printQuality;
        labelProp.isLocked = this.isLocked;
        // Unlike setLabelProperty, this also copies printerName and printLandscape. Strings and
        // enum constants are immutable, so sharing them between the two objects is harmless.
        labelProp.printerName = this.printerName;
        labelProp.printLandscape = this.printLandscape;
        return labelProp;
    }

    /**
     * 复制到指定对象：不支持，始终返回 false
     *
     * @param dest 复制的目标实例
     * @return 是否复制成功
     */
    public boolean copyTo(Object dest) {
        return false;
    }
}
