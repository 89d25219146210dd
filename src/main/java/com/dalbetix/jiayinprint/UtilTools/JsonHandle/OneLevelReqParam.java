/*
 * Request body that holds only a method name string.
 */
package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

public class OneLevelReqParam {
    public String method;
}
