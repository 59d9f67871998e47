package com.elnenor.kidscamera.login.bean;

/**
 * Reply of getRegisterProtocol: the user agreement's text in data.
 */
public class UserAgreement {
    /**
     * The agreement text itself. It is null until the reply sets it.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
