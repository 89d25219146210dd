/*
 * Data holder for one template classification entry, with every value kept as a string. Read with
 * Gson's default naming, the public field names are the JSON keys. A key that is absent leaves its
 * field null.
 */
package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

import java.util.ArrayList;

public class PbTemClass {
    public String classification_id;
    public String classification_name;
    public String width;
    public String height;
    public String offset_x;
    public String offset_y;
    public String gap_length;
    public String print_direction;
    public String print_concentration;
    public String background_image;
    public String proportion;
    public String print_speed;
    public String paper_type;
    public String client_type;
    public String arrayModel;
    public String adaptationModel;
    public String tempBitmap;
    public String tExcelName;
    public String tExcelContent;
    public String tExcelState;
    public String tSpecificationType;
    public String wdfcab;
    public String tailLength;
    public String cableLabel;
    public String tTemplateIdentification;

    public String parent_id;
    public String template_name;
    public String template_id;
    public String content;
    public String sort;
    public String preview_image;
    public String templateContent;//模板内容

    /**
     * Nested entries that carry only an id, a name, a parent id and a sort value. The list stays
     * null when the key is absent.
     */
    public ArrayList<PbTemClassClilden> children;
}
