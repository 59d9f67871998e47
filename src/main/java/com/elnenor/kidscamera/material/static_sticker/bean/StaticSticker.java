/*
 * Plain data holder for one static sticker: identifiers, cover and full image addresses, the texts
 * and links for an unlock prompt and a share prompt, and a statistics key. Each field is reached
 * only through its getter and setter, which pass the reference in and out with no checks. Every
 * String therefore starts as null and id as 0 until set. The @Keep annotation asks the code
 * shrinker to leave the class and its members in place under their own names.
 */
package com.elnenor.kidscamera.material.static_sticker.bean;

import android.support.annotation.Keep;

@Keep
public class StaticSticker {
    /**
     * Numeric id, separate from the String stickerId below; nothing in this class ties the two
     * together.
     */
    private int id;
    private String stickerId;
    /**
     * Group key held as a plain string; no code here checks it against any StaticStickerGroup.
     */
    private String groupId;
    private String searchKey;
    // 封面图片地址
    private String coverImgUrl;
    // 大图图片地址
    private String picUrl;
    // 解锁类型
    private String unlockType;
    // 分享、砍价弹层图片URL
    private String unlockImg;
    /**
     * unlockTitle, unlockStr and unlockUrl go with unlockType and unlockImg above, but each is set
     * on its own, so any of them may be null while the others are filled.
     */
    private String unlockTitle;
    private String unlockStr;
    private String unlockUrl;

    /**
     * The share fields mirror the unlock fields one for one and are likewise unchecked.
     */
    private String shareImg;
    private String shareTitle;
    private String shareStr;
    private String shareUrl;
    // 事件统计
    private String statId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    public String getUnlockImg() {
        return unlockImg;
    }

    public void setUnlockImg(String unlockImg) {
        this.unlockImg = unlockImg;
    }

    public String getUnlockTitle() {
        return unlockTitle;
    }

    public void setUnlockTitle(String unlockTitle) {
        this.unlockTitle = unlockTitle;
    }

    public String getUnlockStr() {
        return unlockStr;
    }

    public void setUnlockStr(String unlockStr) {
        this.unlockStr = unlockStr;
    }

    public String getUnlockUrl() {
        return unlockUrl;
    }

    public void setUnlockUrl(String unlockUrl) {
        this.unlockUrl = unlockUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareStr() {
        return shareStr;
    }

    public void setShareStr(String shareStr) {
        this.shareStr = shareStr;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getStatId() {
        return statId;
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }

    /**
     * Lists every field in declaration order, quoting the strings. A null string prints as 'null'
     * inside the quotes, so stickerId=null and stickerId="null" give the same text.
     */
    @Override
    public String toString() {
        return "StaticSticker{" +
                "id=" + id +
                ", stickerId='" + stickerId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", unlockType='" + unlockType + '\'' +
                ", unlockImg='" + unlockImg + '\'' +
                ", unlockTitle='" + unlockTitle + '\'' +
                ", unlockStr='" + unlockStr + '\'' +
                ", unlockUrl='" + unlockUrl + '\'' +
                ", shareImg='" + shareImg + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareStr='" + shareStr + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", statId='" + statId + '\'' +
                '}';
    }
}
