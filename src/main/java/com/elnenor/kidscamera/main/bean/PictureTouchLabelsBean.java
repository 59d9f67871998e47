package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the labels of one picture.
 */
public class PictureTouchLabelsBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    /**
     * Null until set. Items have the same LabelBean type that LabelInfoBean.DataBean keeps per
     * picture.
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
