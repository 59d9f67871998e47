/*
 * Holds a status code, a message and a nested data object whose only content is a list of
 * type-and-count pairs. To read one count, take getData, then getReadDetails, then search that
 * list for the wanted msgPushType, because nothing here indexes the entries by type.
 */
package com.elnenor.kidscamera.publish.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of message/push/getUnReadCount: how many unread messages there are of each push type
 * (LIKE, COMMENT, ...).
 */
public class UnReadCountBean implements Serializable {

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
         * Null until set. Each entry pairs a push-type string with a count, and nothing here stops
         * two entries from sharing a type.
         */
        private List<ReadDetailsBean> readDetails;

        public List<ReadDetailsBean> getReadDetails() {
            return readDetails;
        }

        public void setReadDetails(List<ReadDetailsBean> readDetails) {
            this.readDetails = readDetails;
        }

        public static class ReadDetailsBean implements Serializable {
            private String msgPushType;
            /**
             * Defaults to 0 when never set.
             */
            private int unReadCount;

            public String getMsgPushType() {
                return msgPushType;
            }

            public void setMsgPushType(String msgPushType) {
                this.msgPushType = msgPushType;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }
        }
    }
}
