/*
 * Holds an upload reply as a code and a DataBean with one field, the picture url. getData returns
 * null if no data was set, so check it before reading the url.
 */
package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of a picture upload: the url of the stored picture.
 */
public class UpLoadBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
