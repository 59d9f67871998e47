package com.elnenor.kidscamera.login.bean;

/**
 * Reply of adding a baby (creating the family): code 200 and success true when it was saved.
 */
public class AddBabyBean {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
