package com.elnenor.kidscamera.login.bean;

/**
 * Reply of a registration: the new user's id and session tokens in accessInfo.
 */
public class RegistConfigBeen {
    /**
     * Typed as a log-in DataBean subclass, so registration tokens can go wherever log-in tokens
     * are expected.
     */
    private AccessInfoBean accessInfo;

    public AccessInfoBean getAccessInfo() {
        return accessInfo;
    }

    public void setAccessInfo(AccessInfoBean accessInfo) {
        this.accessInfo = accessInfo;
    }

    /** The same session tokens as a log-in reply. */
    public static class AccessInfoBean extends SecreatLoginBeen.DataBean {
    }
}
