/*
 * Holds the reply of the app version check as plain fields with no checks of their own: a status
 * code and message, plus a nested DataBean with the version details. Both classes are
 * Serializable, so the whole reply can go through Java serialization in one piece.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;

/**
 * Reply of the app version check.
 */
public class UpdateVersionBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    /**
     * Version details of the reply; DataBean must stay Serializable, or serializing this bean
     * throws NotSerializableException when it reaches this field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unset fields keep Java defaults: the strings stay null and forcedUpdate stays 0, which is
     * neither of its two documented values.
     */
    public static class DataBean implements Serializable {

        private String version;
        private String title;
        /**
         * Update notes, one per line.
         */
        private String description;
        private String downloadUrl;
        /**
         * 1 must update, 2 may skip (UpdateVersionDialog.FORCEDUPDATE_*).
         */
        private int forcedUpdate;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getForcedUpdate() {
            return forcedUpdate;
        }

        public void setForcedUpdate(int forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

    }

}
