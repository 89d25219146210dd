/*
 * Serializable base of the per-element settings classes; subclasses inherit its rotation value and
 * layer-move flags, and become serializable too.
 */
package com.dalbetix.jiayinprint.paremsetting;

import java.io.Serializable;

public class BaseParaSetting implements Serializable {
    //旋转方向
    public int degree;
    //是否可以上移
    public boolean topLevelIsEnable;
    //是否可以下移
    public boolean bottomLevelIsEnable;
    //是否可以前移
    public boolean preLevelIsEnable;
    //是否可以后移
    public boolean nextLevelIsEnable;
}
