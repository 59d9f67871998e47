package com.elnenor.kidscamera.login.bean;

/**
 * Reply of a token refresh: code 200 and the new session tokens in data.
 */
public class RefreshTokenBean {
    /**
     * Check for 200 before reading data.
     */
    private int code;
    /**
     * Extends the log-in DataBean, so refreshed tokens can go wherever log-in tokens are handled.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The same session tokens as a log-in reply. */
    public static class DataBean extends SecreatLoginBeen.DataBean {
    }
}
