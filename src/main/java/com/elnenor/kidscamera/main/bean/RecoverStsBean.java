package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;

/**
 * Reply of recoverPublish: fresh OSS credentials for a failed upload.
 */
public class RecoverStsBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    /**
     * Reuses PublishStsBean's credential type, so code written for its stsVO reads this data as
     * is. There is no callbackVO here, so the album id must come from the earlier publish reply.
     */
    private PublishStsBean.DataBean.StsVOBean data;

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

    public PublishStsBean.DataBean.StsVOBean getData() {
        return data;
    }

    public void setData(PublishStsBean.DataBean.StsVOBean data) {
        this.data = data;
    }

}
