/*
 * Holds a reply with a code and a DataBean carrying an article title, an icon url and a share url.
 * The title is read-only here, while the icon and share url can be replaced.
 */
package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of the share content of a parenting article.
 */
public class StrategyDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData returns null if nothing was set, so check it before reading the title or urls.
     */
    public static class DataBean {
        private String strategyTitle;
        private String icon;
        private String shareUrl;

        public String getStrategyTitle() {
            return strategyTitle;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
