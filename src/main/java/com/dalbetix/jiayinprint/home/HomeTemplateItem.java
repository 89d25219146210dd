package com.dalbetix.jiayinprint.home;

/**
 * One saved template on the home list: its XML file, "widthxheight  direction度" description,
 * name, preview image path and whether it is the selected one. The preview path is written by
 * setImageScr and read by getImageSrc.
 */
public class HomeTemplateItem {
    private String filePath;//模板文件路径
    private String describe;//描述
    private String name;//模板名字
    private String imageSrc;//预览图片路径
    private boolean status;//是否选中

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageScr(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
