/*
 * Holds one filter's settings as plain fields with getters, setters and a toString that prints
 * them all: the id of the group it belongs to, its name and two thumbnails, an opacity kept as
 * text, and flags for camera, watermark, vignette and skipping beautification. Nothing here
 * validates values; a new instance has null strings, id 0 and all flags false.
 */
package com.elnenor.kidscamera.material.filter.bean;

public class FilterRender {

    private int id;
    private String filterId;       //该滤镜所属分类
    private String name;         //该滤镜名称
    private String listThumb;           //该滤镜的分组图片
    /**
     * Held as a String, so any numeric use needs parsing by the caller; this class never checks
     * its format.
     */
    private String alpha;           //透明度
    private String thumb;            //该滤镜的小图片
    private boolean isCamera;
    private boolean isWaterMark;         //是否带水印
    /**
     * Set independently of isWaterMark; nothing in this class keeps the two consistent.
     */
    private String waterMarkPic;           //水印
    private boolean isVignette;            //暗角
    private boolean isSkipFace;        //不使用美颜

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getListThumb() {
        return listThumb;
    }

    public void setListThumb(String listThumb) {
        this.listThumb = listThumb;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isCamera() {
        return isCamera;
    }

    public void setCamera(boolean camera) {
        isCamera = camera;
    }

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }

    public String getWaterMarkPic() {
        return waterMarkPic;
    }

    public void setWaterMarkPic(String waterMarkPic) {
        this.waterMarkPic = waterMarkPic;
    }

    public boolean isVignette() {
        return isVignette;
    }

    public void setVignette(boolean vignette) {
        isVignette = vignette;
    }

    public boolean isSkipFace() {
        return isSkipFace;
    }

    public void setSkipFace(boolean skipFace) {
        isSkipFace = skipFace;
    }

    @Override
    public String toString() {
        // Strings print inside single quotes and booleans bare, so a filter with only name set to
        // x prints name='x' and filterId='null'.
        return "FilterRender{" +
                "id=" + id +
                ", filterId='" + filterId + '\'' +
                ", name='" + name + '\'' +
                ", listThumb='" + listThumb + '\'' +
                ", alpha='" + alpha + '\'' +
                ", thumb='" + thumb + '\'' +
                ", isCamera=" + isCamera +
                ", isWaterMark=" + isWaterMark +
                ", waterMarkPic='" + waterMarkPic + '\'' +
                ", isVignette=" + isVignette +
                ", isSkipFace=" + isSkipFace +
                '}';
    }
}
