package com.elnenor.kidscamera.personal_center.bean;

/**
 * Plain reply with a code.
 */
public class UnReadNumBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
