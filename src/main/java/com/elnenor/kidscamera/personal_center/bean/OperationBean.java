package com.elnenor.kidscamera.personal_center.bean;

/**
 * Plain reply with a code.
 */
public class OperationBean {
    /**
     * The only field; any reply content beyond the code has no place here.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
