/*
 * Same shape as PublishMomentBean: an integer status code, a message and a list of
 * CreateMomentBean.DataBean entries, each behind a plain getter and setter.
 */
package com.elnenor.kidscamera.publish.bean;

import com.elnenor.kidscamera.main.bean.CreateMomentBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of moments/historicalAddition and moments/momentsRecommend: the moments used before, or the recommended ones.
 */
public class RecMomentBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null until set, so it must be checked before it is iterated.
     */
    private List<CreateMomentBean.DataBean> data;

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

    public List<CreateMomentBean.DataBean> getData() {
        return data;
    }

    public void setData(List<CreateMomentBean.DataBean> data) {
        this.data = data;
    }
}
