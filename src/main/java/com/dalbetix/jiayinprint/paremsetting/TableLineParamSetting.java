/*
 * Serializable pair of start and end coordinates for one table line.
 */
package com.dalbetix.jiayinprint.paremsetting;

import java.io.Serializable;

public class TableLineParamSetting implements Serializable {

    public float startX;
    public float startY;
    public float endX;
    public float endY;
}
