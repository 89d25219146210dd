package com.dalbetix.jiayinprint.UtilTools;

import java.math.BigDecimal;

/**
 * Float addition and subtraction done in decimal, so 1.0f + 0.05f gives exactly 1.05f. CZoomRate
 * compares the results with == against its bounds, which plain float arithmetic would miss.
 */
public class FloatCalculateUnit {

    public static float floatAdd(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }

    public static float floatSubtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }
}
