/*
 * Holds one page of the parenting-article list: the reply code, then a DataBean whose list holds
 * ListBean entries. Each entry has an id, a cover url and a title. The id and cover can be set,
 * the title can only be read, and nothing is validated.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.util.List;

/**
 * Reply of the parenting article list (one page).
 */
public class StrategyBean {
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
        /**
         * getList returns null when no list was set, so an empty page and a missing one need
         * separate checks.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private long id;
            private String cover;
            private String strategyTitle;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getStrategyTitle() {
                return strategyTitle;
            }
        }
    }
}
