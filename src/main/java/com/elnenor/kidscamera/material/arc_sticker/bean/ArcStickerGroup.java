/*
 * A plain data holder for one group of arc stickers. It carries the group id, search key, cover,
 * name and description, unlock and share prompt texts, a stats name, a network data group label,
 * and flags for new, downloaded and unlocked state. Its unlock and share fields mirror those of
 * ArcSticker, and a sticker points to its group through the shared stickerGroupId string. Nothing
 * here holds the member list, and getters and setters pass values through unchanged.
 */
package com.elnenor.kidscamera.material.arc_sticker.bean;

import android.support.annotation.Keep;

@Keep
public class ArcStickerGroup {
    /**
     * A fresh group has id 0, null strings, and isNew, isDown and isUnLock all false, so it reads
     * as unmarked, not downloaded and locked.
     */
    private int id;//索引
    private String stickerGroupId;//贴纸组id
    private String searchKey;//搜索key
    private String coverImgUrl;//封面
    private String name;//名称
    private String desc;//描述信息
    private String unlockType;//解锁类型
    private String unlockImg;//锁图地址
    private String unlockTitle;//提示标题
    private String unlockStr;//提示文字
    private String unlockUrl;//解锁地址
    private String shareImg;//分享图
    private String shareTitle;//分享标题
    private String shareStr;//分享文字
    private String shareUrl;//分享请求地址
    private String statId;//用户统计名称
    /**
     * dataGroup has no counterpart field in ArcSticker, so this label exists only at group level.
     */
    private String dataGroup;//网络数据组
    private boolean isNew;//是否标记为新
    private boolean isDown;//加载状态
    private boolean isUnLock;//是否已解锁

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
     * The parameter is named aNew because new is a Java keyword; the setter writes isNew.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public boolean isUnLock() {
        return isUnLock;
    }

    /**
     * Setting a group's unlock flag touches no ArcSticker's isUnLock; each object keeps its own
     * flag.
     */
    public void setUnLock(boolean unLock) {
        isUnLock = unLock;
    }

    @Override
    public String toString() {
        // Output is labelled StickerGroupBean rather than the class name, so look for that label
        // in logs. Every field is printed, with strings in single quotes and null strings shown as
        // 'null'.
        return "StickerGroupBean{" +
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
                ", isUnLock=" + isUnLock +
                '}';
    }
}
