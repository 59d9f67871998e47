/*
 * Plain data holder for one static sticker group: its identifiers, cover image, name and
 * description, unlock and share prompt texts, a statistics key and a tag string. It also holds
 * state flags for new, downloaded, unlocked and bought, plus a download time. Getters and setters
 * pass values straight through with no checks, so strings start as null, flags as false and the
 * numbers as 0. @Keep asks the code shrinker to leave the class and its members in place under
 * their own names.
 */
package com.elnenor.kidscamera.material.static_sticker.bean;

import android.support.annotation.Keep;

@Keep
public class StaticStickerGroup {
    /**
     * Numeric id held apart from the String stickerGroupId; no code here keeps the two in step.
     */
    private int id;
    // 分组ID
    private String stickerGroupId;
    private String searchKey;
    // 封面图片
    private String coverImgUrl;
    // 分类图标名称
    private String name;
    // 分类描述
    private String desc;
    /**
     * unlockType is free text with no set of allowed values enforced here, and each unlock and
     * share field can be null on its own.
     */
    private String unlockType;
    private String unlockImg;
    private String unlockTitle;
    private String unlockStr;
    private String unlockUrl;

    private String shareImg;
    private String shareTitle;
    private String shareStr;
    private String shareUrl;
    // 事件统计
    private String statId;

    // 标签DataTag
    private String dataGroup;

    // 是否为新
    private boolean isNew;
    // 是否下载
    private boolean isDown;
    // 下载时间
    private long downTime;
    // 是否解锁
    private boolean isUnLock;
    // 是否已购买
    private boolean isShop;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStickerGroupId() {
        return stickerGroupId;
    }

    public void setStickerGroupId(String stickerGroupId) {
        this.stickerGroupId = stickerGroupId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getDataGroup() {
        return dataGroup;
    }

    public void setDataGroup(String dataGroup) {
        this.dataGroup = dataGroup;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Setter and getter drop the is prefix (setNew, isNew()), so tools that go by JavaBeans naming
     * see a property called new rather than isNew. The same holds for down, unLock and shop.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * isDown and downTime are set separately; nothing here clears downTime when isDown goes false
     * or sets it when isDown goes true.
     */
    public void setDown(boolean down) {
        isDown = down;
    }

    public long getDownTime() {
        return downTime;
    }

    /**
     * No unit or range is enforced on downTime, and it stays 0 until set.
     */
    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public boolean isUnLock() {
        return isUnLock;
    }

    /**
     * isUnLock and isShop are independent flags; setting one leaves the other unchanged.
     */
    public void setUnLock(boolean unLock) {
        isUnLock = unLock;
    }

    public boolean isShop() {
        return isShop;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    /**
     * Prints every field in declaration order. Strings are quoted, so a null one reads as 'null',
     * while flags and numbers appear bare, e.g. isNew=false, downTime=0 for a fresh object.
     */
    @Override
    public String toString() {
        return "StaticStickerGroup{" +
                "id=" + id +
                ", stickerGroupId='" + stickerGroupId + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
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
                ", dataGroup='" + dataGroup + '\'' +
                ", isNew=" + isNew +
                ", isDown=" + isDown +
                ", downTime=" + downTime +
                ", isUnLock=" + isUnLock +
                ", isShop=" + isShop +
                '}';
    }
}
