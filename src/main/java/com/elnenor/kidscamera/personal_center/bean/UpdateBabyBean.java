/*
 * Holds a baby-update reply: a code and a DataBean with the baby's nickname, sex as a number and a
 * display name, icon url, birthday split into year, month and day, and an age string. Every
 * DataBean field has a getter and setter, and none is checked. The birthday parts are primitive
 * ints, so an unset part reads as 0, unlike UserInfoBean where they are boxed and read as null.
 */
package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of a baby update: the baby as the server now holds it.
 */
public class UpdateBabyBean {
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
        private int sex;
        /**
         * sex and sexName are stored apart, so setting one does not update the other.
         */
        private String sexName;
        private String userIcon;
        /**
         * An unset year, month or day reads as 0, not as missing.
         */
        private int birthdayYear;
        private int birthdayMonth;
        private int birthdayDay;
        /**
         * The age is kept as text and is not computed from the birthday fields here.
         */
        private String age;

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

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getBirthdayYear() {
            return birthdayYear;
        }

        public void setBirthdayYear(int birthdayYear) {
            this.birthdayYear = birthdayYear;
        }

        public int getBirthdayMonth() {
            return birthdayMonth;
        }

        public void setBirthdayMonth(int birthdayMonth) {
            this.birthdayMonth = birthdayMonth;
        }

        public int getBirthdayDay() {
            return birthdayDay;
        }

        public void setBirthdayDay(int birthdayDay) {
            this.birthdayDay = birthdayDay;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
