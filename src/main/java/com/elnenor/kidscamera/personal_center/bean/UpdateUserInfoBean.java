package com.elnenor.kidscamera.personal_center.bean;

/**
 * Plain reply with a code.
 */
public class UpdateUserInfoBean {
    /**
     * Has no setter. An int starts at 0, so a reply without a code reads as 0.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
