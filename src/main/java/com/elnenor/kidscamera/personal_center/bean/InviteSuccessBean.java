/*
 * Holds the reply to an invitation: a code and a data part with a plain text, a WeChat content
 * text, a WeChat icon list and a WeChat url.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.util.List;

/**
 * Reply of sending or repeating an invitation: the texts to pass on by SMS or WeChat.
 */
public class InviteSuccessBean {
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

    public static class DataBean {
        private String text;
        private String content_weChat;
        /**
         * A list of strings, null unless filled; the other three values are single strings.
         */
        private List<String> iconList_weChat;
        private String url_weChat;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getContent_weChat() {
            return content_weChat;
        }

        public List<String> getIconList_weChat() {
            return iconList_weChat;
        }

        public String getUrl_weChat() {
            return url_weChat;
        }
    }
}
