/*
 * Holds a remark-change reply as a code plus a nested DataBean whose only field is the stored
 * remark name. It has accessors only and no logic. The code field has a getter but no setter in
 * this class.
 */
package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of a remark change: the remark the server stored.
 */
public class ModifyRemarkBean {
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
        private String remarkName;

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }
    }
}
