/*
 * Holds app-wide values in static fields: fixed name strings, some file and key names, and mutable
 * state shared by other classes.
 */
package com.dalbetix.jiayinprint.UtilTools;

import com.dalbetix.jiayinprint.DataItem.DeviceItem;
import com.dalbetix.jiayinprint.DataItem.OffsetParam;

import java.util.ArrayList;
import java.util.HashMap;

public class ConstantClass {
    public static String ROOT_PATH="";
    public static final String Job_PONIT_NAME = "Page";
    public static final String ROOT_POINT_NAME = "LPAPI";
    public static final String PONIT_NAME = "Job";
    public static final String PONIT_NAME_Table = "Table";
    public static final String PONIT_NAME_Table_Cell = "Table_Cell";
    public static final String PONIT_NAME_Time = "Time";
    public static final String PONIT_NAME_Straight = "Straight";
    public static final String PONIT_NAME_Rect = "Rect";
    public static final String PONIT_NAME_Picture = "Picture";
    public static final String PONIT_NAME_Text = "Text";
    public static final String PONIT_NAME_QRCode = "QRCode";
    public static final String PONIT_NAME_BarCode = "BarCode";

    public static final String DEVICE_NAME = "DEVICEITEMNAME";
    public static final String DEVICE_MAC = "DEVICEITEMMAC";
    public static final String BING_DEVICE_NAME ="bindDevice.xml";
    public static final String ROOT_DEVICE_NAME = "DEVICE";
    public static final String URL ="https://www.print-service.example:8088";
    /**
     * Created once when the class loads, so every user shares this single instance.
     */
    public static BluetoohOperate bluetoohOperate =new BluetoohOperate();
    /**
     * Icon edge size in pixels; CShowRegion scales its icons to it.
     */
    public static final int bitmapsize =70;
    /**
     * These non-final fields are global mutable state; offsetParam and DEVICEITEM start as null.
     */
    public static int admin_count=0;
    public static OffsetParam offsetParam;
    public static DeviceItem DEVICEITEM;
    public static ArrayList<String> excleDataSource=new ArrayList<>();
    public static HashMap<Integer,Integer> mutiPageDetail=new HashMap<>();
}
