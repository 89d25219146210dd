/*
 * Plain holder of eight public String fields for one scanned good, with no logic; price is a
 * String.
 */
package com.dalbetix.jiayinprint.UtilTools;

public class ScanGoodInfo {
    public String barcode;
    public String brand;
    public String supplier;
    public String goodsName;
    public String packageInfo;
    public String address;
    public String standard;
    public String price;
}
