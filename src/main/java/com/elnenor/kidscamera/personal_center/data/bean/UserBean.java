/*
 * Holds one logged-in user as plain fields, with a getter and setter each and no logic. Besides
 * the profile (name, icon, sex, phone, birthday), it carries session values: an access token, a
 * refresh token, an app id and an expiry time. It also records which family is current. Nothing
 * here checks or refreshes the tokens, or keeps the birthday parts and times consistent.
 */
package com.elnenor.kidscamera.personal_center.data.bean;

/**
 * A logged-in user as stored in the UserBean table (see UserHelper for the column order).
 */
public class UserBean {
    /**
     * id is an int distinct from userId, a long, and the two are set separately.
     */
    private int id;
    private long userId;
    /**
     * The access and refresh tokens are plain Strings that are replaced only through their
     * setters.
     */
    private String accessToken;
    private long addTime;
    private long appId;
    /**
     * expireTime is a raw long. This class never compares it with the clock, so the caller decides
     * when the access token is stale.
     */
    private long expireTime;
    private String refreshToken;
    private long updateTime;
    private String phoneNumber;
    private String userName;
    private String userIcon;
    /**
     * userSex is a String here, whereas UserInfoBean and BabyBean keep sex as an int, so convert
     * when copying between them.
     */
    private String userSex;
    private long regTime;
    /**
     * The birthday parts are primitive ints, so an unset part reads as 0.
     */
    private int birthdayDay;
    private int birthdayMonth;
    private int birthdayYear;
    private long lastLoginTime;
    /**
     * currentFamilyId is an int, matching MemberBean.familyId, while BabyBean.familyId is a long.
     */
    private int currentFamilyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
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

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getCurrentFamilyId() {
        return currentFamilyId;
    }

    public void setCurrentFamilyId(int currentFamilyId) {
        this.currentFamilyId = currentFamilyId;
    }
}
