package com.elnenor.kidscamera.login.bean;

/**
 * Reply of a registration: the new user's id and session tokens in accessInfo.
 */
public class RegistConfigBeen {
    private AccessInfoBean accessInfo;

    public AccessInfoBean getAccessInfo() {
        return accessInfo;
    }

    public void setAccessInfo(AccessInfoBean accessInfo) {
        this.accessInfo = accessInfo;
    }

    public static class AccessInfoBean {
        private long userId;
        private String accessToken;
        private String refreshToken;
        private long expireTime;
        private long appId;
        private long addTime;
        private long updateTime;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public long getAppId() {
            return appId;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
