package com.elnenor.kidscamera.photoedit.touch.bean;

import com.elnenor.kidscamera.main.bean.LabelBean;

import java.io.Serializable;

/**
 * Reply of taglib/create: the label the server made (or already held) for a person, place,
 * brand or goods.
 */
public class CreateLabelBean implements Serializable {

    /**
     * Serializable so the reply can travel in a Bundle or Intent. LabelBean must stay Serializable
     * too, or writing it fails.
     */
    private int code;
    private String message;
    private LabelBean data;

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

    public LabelBean getData() {
        return data;
    }

    public void setData(LabelBean data) {
        this.data = data;
    }
}
