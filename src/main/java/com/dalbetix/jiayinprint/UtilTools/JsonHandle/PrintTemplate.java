/*
 * Holds one print template with every value as a string: name and ids, size, offsets, gap,
 * direction, density, speed, paper type, images, download count and content.
 */
package com.dalbetix.jiayinprint.UtilTools.JsonHandle;

public class PrintTemplate {
    public String InfoID;
    public String template_name;
    public String template_id;
    public String width;
    public String height;
    public String offset_x;
    public String offset_y;
    public String gap_length;
    public String print_direction;
    public String print_concentration;
    public String background_image;
    public String client_type;
    public String preview_image;
    public String download_num;
    public String print_speed;
    public String paper_type;
    public String content;
}
