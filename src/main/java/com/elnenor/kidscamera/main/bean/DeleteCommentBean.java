package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;

/**
 * Reply of the delete and unlike calls.
 */
public class DeleteCommentBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    private boolean success;
    /**
     * Typed Object, so its shape is whatever the parser builds; callers shown here only need code
     * and success.
     */
    private Object data;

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

    /**
     * Kept apart from code; this class does not tie the two together.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
