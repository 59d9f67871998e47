/*
 * Plain data holder with no logic. The outer object wraps one DataBean, which carries two strings
 * and a list of LoginParamsBean entries; each entry is an id, a question text, an int type and a
 * list of option strings.
 */
package com.elnenor.kidscamera.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getQuestionByPhone: the two security questions set for a phone number (loginParams),
 * and who set them (the babies' names and the setter's role). Passed to SecretLoginActivity in a
 * Bundle, so it is Serializable.
 */
public class QuestionBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested classes are Serializable as well because the whole object graph is written when
     * the outer bean goes into a Bundle; the lists must also be serializable list types at
     * runtime.
     */
    public static class DataBean implements Serializable {
        private String babyNames;
        private String roleName;
        /**
         * Left null unless setLoginParams is called, so readers should check it before iterating.
         */
        private List<LoginParamsBean> loginParams;

        public String getBabyNames() {
            return babyNames;
        }

        public void setBabyNames(String babyNames) {
            this.babyNames = babyNames;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public List<LoginParamsBean> getLoginParams() {
            return loginParams;
        }

        public void setLoginParams(List<LoginParamsBean> loginParams) {
            this.loginParams = loginParams;
        }
    }

    public static class LoginParamsBean implements Serializable {
        private int id;
        private String question;
        private int type;
        private List<String> selects;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getSelects() {
            return selects;
        }

        public void setSelects(List<String> selects) {
            this.selects = selects;
        }
    }
}
