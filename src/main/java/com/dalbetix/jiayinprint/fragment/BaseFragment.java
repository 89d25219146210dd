/*
 * Lets a fragment receive a BaseParaSetting through setParamSetting.
 */
package com.dalbetix.jiayinprint.fragment;

import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;

public interface BaseFragment {
    public void setParamSetting(BaseParaSetting paramSetting);
}
