/*
 * Carries a feedback-list reply: a status code and a list of entries. Each entry holds who wrote
 * it, a time, the text, a reply text and an image url. The class has no logic. Callers read
 * entries through getData and can replace the list, or an entry's time or image url, through the
 * setters.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.util.List;

/**
 * Reply of the feedback list: the user's opinions and the replies to them.
 */
public class MyFeedBackBean {
    private int code;
    /**
     * getData returns null when no list was set, so check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String opinionOrReply;
        /**
         * The time is kept as a raw long, and nothing here fixes or converts its unit.
         */
        private long time;
        private String content;
        private String replyContent;
        private String imageUrl;

        public String getOpinionOrReply() {
            return opinionOrReply;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
