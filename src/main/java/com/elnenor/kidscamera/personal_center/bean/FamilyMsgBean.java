/*
 * Holds one page of the message reply: a code and a data part whose list carries each message with
 * its id, type, send time, a comment block and a content block. The nested types are static, so
 * each can be created and held without an outer instance.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.util.List;

/**
 * Reply of the family and system message lists (one page).
 */
public class FamilyMsgBean {
    private int code;
    /**
     * Left null unless set, so callers of getData must check before reading the list.
     */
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
        /**
         * Like data, null unless filled; a missing list and an empty page are different cases for
         * readers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Message ids and send times are longs, so values beyond the int range fit.
             */
            private long messageId;
            private String msgType;
            private long sendTime;
            /**
             * False for every new message until setSelected changes it; nothing else in this bean
             * touches it.
             */
            private boolean selected;
            /**
             * comment and content are separate objects and either may be null, so readers have to
             * check each.
             */
            private CommentBean comment;
            private ContentBean content;

            public long getMessageId() {
                return messageId;
            }

            public String getMsgType() {
                return msgType;
            }

            public long getSendTime() {
                return sendTime;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public CommentBean getComment() {
                return comment;
            }

            public ContentBean getContent() {
                return content;
            }

            public static class CommentBean {
                private String nickName;
                /**
                 * An int that is 0 when never set.
                 */
                private int commentType;
                private String comment;
                private String portrait;
                private String picUrl;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getCommentType() {
                    return commentType;
                }

                public String getComment() {
                    return comment;
                }

                public String getPortrait() {
                    return portrait;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }

            public static class ContentBean {
                private String title;
                /**
                 * title has a setter but content does not, so only the title can be changed
                 * through this class.
                 */
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
