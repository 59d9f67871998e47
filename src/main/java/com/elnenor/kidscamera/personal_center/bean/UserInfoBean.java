/*
 * Holds the user-info reply: a code and a DataBean with nickname, sex, icon url and a birthday
 * split into year, month and day. It has accessors only and never checks or derives any value.
 */
package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of the user info query: the profile of the logged-in user.
 */
public class UserInfoBean {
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
        private String nickname;
        /**
         * sex is a primitive int, so an unset sex reads as 0.
         */
        private int sex;
        private String userIcon;
        /**
         * The birthday parts are boxed Integers, so an unset part is null rather than 0. Assigning
         * a null getter result to an int throws NullPointerException, so check each part first.
         * For example, a profile with only a year set gives getBirthdayMonth() == null.
         */
        private Integer birthdayYear;
        private Integer birthdayMonth;
        private Integer birthdayDay;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public Integer getBirthdayYear() {
            return birthdayYear;
        }

        public void setBirthdayYear(Integer birthdayYear) {
            this.birthdayYear = birthdayYear;
        }

        public Integer getBirthdayMonth() {
            return birthdayMonth;
        }

        public void setBirthdayMonth(Integer birthdayMonth) {
            this.birthdayMonth = birthdayMonth;
        }

        public Integer getBirthdayDay() {
            return birthdayDay;
        }

        public void setBirthdayDay(Integer birthdayDay) {
            this.birthdayDay = birthdayDay;
        }
    }
}
