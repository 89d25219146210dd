package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

/**
 * Gson model for a nested classification. Field names are the JSON keys.
 */
public class PbTemClassClilden {
    public String classification_id;
    public String classification_name;
    public String parent_id;
    public String sort;
}
