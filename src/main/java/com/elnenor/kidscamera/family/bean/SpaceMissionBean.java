package com.elnenor.kidscamera.family.bean;

import java.util.List;

/**
 * Reply of the album space task list.
 */
public class SpaceMissionBean {
    private int code;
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
        private long taskId;
        private String title;
        private int rewardCount;
        private int state;

        public long getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRewardCount() {
            return rewardCount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
