/*
 * Holds the publish-bar reply as a code and a list of DataBean items. Each item has a url, an int
 * content type and a first-frame url. The setters let callers rewrite an item in place, and no
 * field is checked.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.util.List;

/**
 * Reply of the publish bar: the latest works of a user, shown as thumbnails.
 */
public class PublishBarBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;
        /**
         * The content type here is an int, while PublishListBean keeps its content type as a
         * String, so compare the two accordingly.
         */
        private int contentType;
        private String firstFrame;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public void setFirstFrame(String firstFrame) {
            this.firstFrame = firstFrame;
        }
    }
}
