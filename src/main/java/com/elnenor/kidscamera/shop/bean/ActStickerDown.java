/*
 * Plain mutable record for one sticker group in a download list: an int id, a group id, cover and
 * download URL strings, and three flags for downloaded, unlocked and checked state. Each accessor
 * reads or writes its field directly with no checks, so null strings and any numbers pass through
 * unchanged.
 */
package com.elnenor.kidscamera.shop.bean;

public class ActStickerDown {
    private int id_;
    private String groupId;//下载ID
    /**
     * Boolean fields keep the is prefix while their accessors drop it; for example isDown is
     * written by setDown(boolean) and read back by isDown().
     */
    private boolean isDown;//是否下载
    private boolean isUnLock;
    private String cover;
    private String downLoad_url;
    /**
     * Starts false like the other flags, since nothing here initialises it.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public void setUnLock(boolean unLock) {
        isUnLock = unLock;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDownLoad_url() {
        return downLoad_url;
    }

    public void setDownLoad_url(String downLoad_url) {
        this.downLoad_url = downLoad_url;
    }
}
