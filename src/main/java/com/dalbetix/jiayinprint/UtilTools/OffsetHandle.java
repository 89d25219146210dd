/*
 * Saves and restores four print offsets (down, left, right and up) as floats in a private
 * SharedPreferences file of the given activity's app. offsetSave writes all four in one
 * synchronous commit. offsetGet fills an existing OffsetParam in place and uses 0 for any value
 * not yet saved.
 */
package com.dalbetix.jiayinprint.UtilTools;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dalbetix.jiayinprint.DataItem.OffsetParam;

/**
 * 存储坐标的偏移信息
 */
public class OffsetHandle {


    public Activity activity;

    public OffsetHandle(Activity activity) {
        this.activity = activity;
    }


    public void offsetSave(OffsetParam offsetParam) {

        try {
            SharedPreferences userSettings = this.activity.getSharedPreferences("zhongnengbiaoqianprinter", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = userSettings.edit();
            editor.putFloat("zhongnengprinter_offsetdown",offsetParam.offsetdown);
            editor.putFloat("zhongnengprinter_offsetleft",offsetParam.offsetleft);
            editor.putFloat("zhongnengprinter_offsetright",offsetParam.offsetright);
            editor.putFloat("zhongnengprinter_offsetup",offsetParam.offsetup);

            // commit writes to storage before it returns, so a following offsetGet reads the new
            // values; on an error the stored values stay as they were.
            editor.commit();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public void offsetGet(OffsetParam offsetParam) {

        try {
            SharedPreferences settings = this.activity.getSharedPreferences("zhongnengbiaoqianprinter", Activity.MODE_PRIVATE);
            offsetParam.offsetdown=settings.getFloat("zhongnengprinter_offsetdown", 0);
            offsetParam.offsetleft= settings.getFloat("zhongnengprinter_offsetleft", 0);
            offsetParam.offsetright = settings.getFloat("zhongnengprinter_offsetright", 0);
            offsetParam.offsetup= settings.getFloat("zhongnengprinter_offsetup", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
