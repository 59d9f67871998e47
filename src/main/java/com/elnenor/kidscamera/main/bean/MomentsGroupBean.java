/*
 * Mirrors the moments list reply. The reply wraps a DataBeanX with a total and a list of DataBean,
 * each being one moment with its id, theme and a single cover item. All classes are plain
 * serializable holders with getters and setters and no logic, so missing objects and lists stay
 * null.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the moments list of the selected babies.
 */
public class MomentsGroupBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Set independently of data, so total need not match data.size().
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One moment with its cover.
         */
        public static class DataBean implements Serializable {

            /**
             * Each entry holds one cover only, because contentType, url and firstFrame describe a
             * single item, not a list.
             */
            private int momentId;
            private String theme;
            /**
             * 1 picture, 2 video.
             */
            private int contentType;
            private String url;
            private String firstFrame;

            public int getMomentId() {
                return momentId;
            }

            public void setMomentId(int momentId) {
                this.momentId = momentId;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            /**
             * Per the field comment, 1 is a picture and 2 a video, and any other number is stored
             * as is.
             */
            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public void setFirstFrame(String firstFrame) {
                this.firstFrame = firstFrame;
            }

        }

    }

}
