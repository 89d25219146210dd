/*
 * Routes JSON conversion through one shared Gson instance, parsing into a class or a generic Type
 * and serializing with an explicit Type.
 */
package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonConvert {
    private static Gson instance = new Gson();

    public static <T> T fromJson(String json, Class<T> classType) throws JsonIOException, JsonSyntaxException{
        return instance.fromJson(json,classType);
    }
    /**
     * This Type overload serves generic targets such as lists, which a Class cannot describe.
     */
    public static <T> T fromJson(String json, Type token){
        return instance.fromJson(json,token);
    }
    public static String toJson(Object src, Type typeOfSrc) {
        return instance.toJson(src,typeOfSrc);
    }

}
