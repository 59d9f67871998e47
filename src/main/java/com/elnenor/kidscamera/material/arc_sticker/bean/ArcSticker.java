/*
 * A plain data holder for one downloadable arc sticker. It carries the sticker's identity and
 * group link, cover and zip download locations, unzip path, unlock and share prompt texts, and a
 * stats name. It also holds flags for hot, downloaded, unlocked, background-music, time-limited
 * and selected state. Every getter returns its field as is and every setter assigns without
 * checks, so nulls and any int values pass straight through.
 */
package com.elnenor.kidscamera.material.arc_sticker.bean;

import android.support.annotation.Keep;

@Keep
public class ArcSticker {
    /**
     * A new instance starts with id 0, hotPosition 0, every string null and every flag false.
     * Until fields are set, it reads as not hot, not downloaded, locked, without music, not
     * time-limited and not selected.
     */
    private int id;//索引
    private String stickerId;//贴纸id
    private String stickerGroupId;//贴纸组id
    private String searchKey;//搜索key
    private String coverImgUrl;//封面
    private String downloadUrl;//下载zip地址
    private String filePath;//解压所在路径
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
    private boolean isHot;//是否热门贴纸
    private int hotPosition;//热门推荐位次
    private boolean isDown;//加载状态
    private boolean isUnLock;//是否已解锁
    private boolean haveMusic;//是否有背景音乐
    private boolean isDeadLine;//是否限时
    private boolean isCheck;//选中状态

    /**
     * isCheck is the only field left out of toString, so logged output never shows selection
     * state.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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
     * Boolean setters drop the is prefix: setHot writes isHot, setDown writes isDown, setUnLock
     * writes isUnLock and setDeadLine writes isDeadLine.
     */
    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public int getHotPosition() {
        return hotPosition;
    }

    /**
     * Stored without a range check, and nothing here ties it to isHot, so a position can sit on a
     * sticker that is not marked hot.
     */
    public void setHotPosition(int hotPosition) {
        this.hotPosition = hotPosition;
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
     * Only the stored flag changes; no rule from unlockType or unlockUrl is applied here.
     */
    public void setUnLock(boolean unLock) {
        isUnLock = unLock;
    }

    public boolean isHaveMusic() {
        return haveMusic;
    }

    public void setHaveMusic(boolean haveMusic) {
        this.haveMusic = haveMusic;
    }

    public boolean isDeadLine() {
        return isDeadLine;
    }

    public void setDeadLine(boolean deadLine) {
        isDeadLine = deadLine;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers and flags are not. A fresh instance
        // prints id=0, stickerId='null' and isHot=false, since string concatenation writes a null
        // reference as the text null.
        return "ArcSticker{" +
                "id=" + id +
                ", stickerId='" + stickerId + '\'' +
                ", stickerGroupId='" + stickerGroupId + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", filePath='" + filePath + '\'' +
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
                ", isHot=" + isHot +
                ", hotPosition=" + hotPosition +
                ", isDown=" + isDown +
                ", isUnLock=" + isUnLock +
                ", haveMusic=" + haveMusic +
                ", isDeadLine=" + isDeadLine +
                '}';
    }
}
