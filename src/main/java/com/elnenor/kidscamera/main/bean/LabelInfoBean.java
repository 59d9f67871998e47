/*
 * Carries a reply whose data is a list of pictures. Each picture has an id, its path, a sort
 * value, a showLabel flag, a label string and a list of LabelBean. All members are plain getters
 * and setters with no checks.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pictures of a work with the labels put on them.
 */
public class LabelInfoBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    /**
     * Stays null until set, so a reply without data hands callers a null list rather than an empty
     * one.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One picture to publish, with its labels.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * Local path of the picture.
         */
        private String url;
        private int sort;
        /**
         * showLabel defaults to false, and sort defaults to 0, when the reply omits them.
         */
        private boolean showLabel;
        /**
         * touchLabelInfo and baseTouchLabelInfoVOS are stored independently. Nothing here parses
         * the string into the list or keeps the two in step.
         */
        private String touchLabelInfo;
        /**
         * The labels placed on the picture.
         */
        private List<LabelBean> baseTouchLabelInfoVOS;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isShowLabel() {
            return showLabel;
        }

        public void setShowLabel(boolean showLabel) {
            this.showLabel = showLabel;
        }

        public String getTouchLabelInfo() {
            return touchLabelInfo;
        }

        public void setTouchLabelInfo(String touchLabelInfo) {
            this.touchLabelInfo = touchLabelInfo;
        }

        public List<LabelBean> getBaseTouchLabelInfoVOS() {
            return baseTouchLabelInfoVOS;
        }

        public void setBaseTouchLabelInfoVOS(List<LabelBean> baseTouchLabelInfoVOS) {
            this.baseTouchLabelInfoVOS = baseTouchLabelInfoVOS;
        }

    }

}
