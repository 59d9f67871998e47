/*
 * Holds the reply that lists the invite questions, split into a FIRST and a SECOND list. Each
 * question carries an id, a type, its text, a select flag and its answers; each answer carries its
 * text and its own flag. The two question classes match in shape, but their answer classes name
 * the flag differently, selected with isSelected in the first and select with isSelect in the
 * second, so code handling both lists needs the matching accessor for each.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.util.List;

/**
 * Reply of the invite question list: the questions for the first and the second position.
 */
public class InviteBean {
    private int code;
    /**
     * success and code are separate values; neither is derived from the other here.
     */
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The upper-case names give the accessors getFIRST and getSECOND; either list is null
         * unless filled.
         */
        private List<FIRSTBean> FIRST;
        private List<SECONDBean> SECOND;

        public List<FIRSTBean> getFIRST() {
            return FIRST;
        }

        public List<SECONDBean> getSECOND() {
            return SECOND;
        }

        public static class FIRSTBean {
            /**
             * id and type have setters while question has none, so only these two can be changed
             * from code after creation.
             */
            private long id;
            private int type;
            private String question;
            /**
             * Question-level flag, false by default and changed only through setSelect.
             */
            private boolean select;
            /**
             * Answers of this question, null unless filled; the selection state of each answer
             * sits on its own SelectsBean.
             */
            private List<SelectsBean> selects;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getQuestion() {
                return question;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<SelectsBean> getSelects() {
                return selects;
            }

            public static class SelectsBean {
                private String answer;
                private boolean selected;

                public String getAnswer() {
                    return answer;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }

        public static class SECONDBean {
            private long id;
            private int type;
            private String question;
            private boolean select;
            private List<SelectsBean> selects;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getQuestion() {
                return question;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<SelectsBean> getSelects() {
                return selects;
            }

            public static class SelectsBean {
                private String answer;
                private boolean select;

                public String getAnswer() {
                    return answer;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
