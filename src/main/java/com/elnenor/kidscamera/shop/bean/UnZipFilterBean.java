/*
 * Mutable description of one filter: text fields for alpha, id, name, two thumbnails and a
 * watermark picture, flags for camera, face skipping, vignette and watermark, and a list of
 * ResBean resources. Each resource pairs an image string with its own face-skip flag and a list of
 * integer parameters. The accessors only store and return values, so nothing here validates,
 * copies or combines them.
 */
package com.elnenor.kidscamera.shop.bean;

import java.util.List;

public class UnZipFilterBean {

    /**
     * Alpha is held as a string; no conversion to a number takes place in this class.
     */
    private String alpha;
    private boolean camera;
    private String id;
    private String listThumb;
    private String name;
    private boolean skipFace;
    private String thumb;
    /**
     * Like the other boolean fields, starts false when never set.
     */
    private boolean vignette;
    private boolean watermark;
    private String watermark_pic;
    /**
     * Null until setRes is called; getRes hands back the same list instance that was stored.
     */
    private List<ResBean> res;

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListThumb() {
        return listThumb;
    }

    public void setListThumb(String listThumb) {
        this.listThumb = listThumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSkipFace() {
        return skipFace;
    }

    public void setSkipFace(boolean skipFace) {
        this.skipFace = skipFace;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isVignette() {
        return vignette;
    }

    public void setVignette(boolean vignette) {
        this.vignette = vignette;
    }

    public boolean isWatermark() {
        return watermark;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public String getWatermark_pic() {
        return watermark_pic;
    }

    public void setWatermark_pic(String watermark_pic) {
        this.watermark_pic = watermark_pic;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * Static nested class, so resources can be created without a filter instance.
     */
    public static class ResBean {

        private String img;
        /**
         * Separate from the filter-level skipFace; the two flags are stored independently and
         * neither overrides the other here.
         */
        private boolean skipFace;
        /**
         * Boxed integers, so the list may contain null elements and is returned as stored.
         */
        private List<Integer> params;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isSkipFace() {
            return skipFace;
        }

        public void setSkipFace(boolean skipFace) {
            this.skipFace = skipFace;
        }

        public List<Integer> getParams() {
            return params;
        }

        public void setParams(List<Integer> params) {
            this.params = params;
        }
    }
}
