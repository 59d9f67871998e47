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

    public void setCode(int code) {
        this.code = code;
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

        public void setContent_weChat(String content_weChat) {
            this.content_weChat = content_weChat;
        }

        public List<String> getIconList_weChat() {
            return iconList_weChat;
        }

        public void setIconList_weChat(List<String> iconList_weChat) {
            this.iconList_weChat = iconList_weChat;
        }

        public String getUrl_weChat() {
            return url_weChat;
        }

        public void setUrl_weChat(String url_weChat) {
            this.url_weChat = url_weChat;
        }
    }
}
