/*
 * Holds a status code, a message and a list of LabelBean entries, each field behind a plain getter
 * and setter.
 */
package com.elnenor.kidscamera.photoedit.touch.bean;

import com.elnenor.kidscamera.main.bean.LabelBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of taglib/search: the labels whose name matches the typed text.
 */
public class SearchLabelBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null until set. Java serialization of this object also writes each LabelBean in the list.
     */
    private List<LabelBean> data;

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

    public List<LabelBean> getData() {
        return data;
    }

    public void setData(List<LabelBean> data) {
        this.data = data;
    }
}
