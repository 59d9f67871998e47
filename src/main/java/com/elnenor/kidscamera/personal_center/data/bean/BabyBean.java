/*
 * Holds one baby of a family as plain fields, with a getter and setter for each and no logic of
 * its own. It carries both an int id and a long babyId. The birthday appears twice, as separate
 * year, month and day ints and as a single long. Two UI flags, check and select, sit alongside the
 * stored data.
 */
package com.elnenor.kidscamera.personal_center.data.bean;

/**
 * A baby of a family, as stored in the BabyBean table (see BabyHelper for the column order).
 */
public class BabyBean {
    /**
     * id is an int and babyId is a long. They are separate fields, and setting one does not change
     * the other.
     */
    private int id;
    private int birthdayDay;
    private int birthdayMonth;
    private int birthdayYear;
    /**
     * createTime and updateTime are only ever set through their setters, and nothing here stamps
     * them.
     */
    private long createTime;
    private long familyId;
    private long babyId;
    private String name;
    private String nickname;
    private int sex;
    /**
     * sex and sexName are independent, so keep them in step when changing either.
     */
    private String sexName;
    private int status;
    private long updateTime;
    private String userIcon;
    private long userId;
    /**
     * age is a String that does not depend on the birthday fields.
     */
    private String age;
    /**
     * birthday is a long kept apart from the three birthday parts. Nothing here keeps them in
     * step, so whoever changes one must update the others.
     */
    private long birthday;
    /**
     * check is an int and select is a boolean. Both are plain flags with no link between them in
     * this class.
     */
    private int check;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBirthdayDay() {
        return birthdayDay;
    }

    public void setBirthdayDay(int birthdayDay) {
        this.birthdayDay = birthdayDay;
    }

    public int getBirthdayMonth() {
        return birthdayMonth;
    }

    public void setBirthdayMonth(int birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
    }

    public int getBirthdayYear() {
        return birthdayYear;
    }

    public void setBirthdayYear(int birthdayYear) {
        this.birthdayYear = birthdayYear;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
