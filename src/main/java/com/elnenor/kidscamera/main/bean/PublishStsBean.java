/*
 * Mirrors the publish reply. data holds a StsVOBean with temporary OSS credentials and the upload
 * target, and a CallbackVOBean with the id of the album created for the upload. StsVOBean is also
 * the data type of RecoverStsBean, so a retried upload reads its fresh credentials through the
 * same fields. All classes only store and return values.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;

/**
 * Reply of publish: OSS credentials and the new album.
 */
public class PublishStsBean implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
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

    public static class DataBean implements Serializable {

        /**
         * Either part may be null when the reply omits it, so callers of getStsVO() or
         * getCallbackVO() get null rather than an empty object.
         */
        private StsVOBean stsVO;
        private CallbackVOBean callbackVO;

        public StsVOBean getStsVO() {
            return stsVO;
        }

        public void setStsVO(StsVOBean stsVO) {
            this.stsVO = stsVO;
        }

        public CallbackVOBean getCallbackVO() {
            return callbackVO;
        }

        public void setCallbackVO(CallbackVOBean callbackVO) {
            this.callbackVO = callbackVO;
        }

        /**
         * Temporary OSS credentials and where the files go.
         */
        public static class StsVOBean implements Serializable {

            /**
             * accessKeyId, accessKeySecret and securityToken are held as plain strings and are
             * carried with the object when it is serialized.
             */
            private String accessKeyId;
            private String accessKeySecret;
            private String securityToken;
            /**
             * expiration is kept as the reply's string, and no time parsing or expiry check
             * happens in this class.
             */
            private String expiration;
            /**
             * endPoint, bucketName and communityPath are stored as given and are not joined here
             * into a full object path.
             */
            private String endPoint;
            private String bucketName;
            private String communityPath;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public void setAccessKeyId(String accessKeyId) {
                this.accessKeyId = accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public void setAccessKeySecret(String accessKeySecret) {
                this.accessKeySecret = accessKeySecret;
            }

            public String getSecurityToken() {
                return securityToken;
            }

            public void setSecurityToken(String securityToken) {
                this.securityToken = securityToken;
            }

            public String getExpiration() {
                return expiration;
            }

            public void setExpiration(String expiration) {
                this.expiration = expiration;
            }

            public String getEndPoint() {
                return endPoint;
            }

            public void setEndPoint(String endPoint) {
                this.endPoint = endPoint;
            }

            public String getBucketName() {
                return bucketName;
            }

            public void setBucketName(String bucketName) {
                this.bucketName = bucketName;
            }

            public String getCommunityPath() {
                return communityPath;
            }

            public void setCommunityPath(String communityPath) {
                this.communityPath = communityPath;
            }

        }

        /**
         * The album the server created for the upload.
         */
        public static class CallbackVOBean implements Serializable {

            /**
             * albumId reads 0 when the reply omits it.
             */
            private int albumId;

            public int getAlbumId() {
                return albumId;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
            }

        }

    }

}
