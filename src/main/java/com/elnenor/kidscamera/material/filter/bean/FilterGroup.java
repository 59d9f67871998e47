/*
 * Carries one filter group's display, sharing and unlock texts together with its download, unlock
 * and shop flags, as plain fields with getters and setters. FilterGroupHelper builds these objects
 * from rows of the FilterGroup table and writes them back, so each field matches a column read by
 * position there. The object does no checks of its own: a new instance starts with null strings,
 * id 0, downTime 0 and every flag false until a caller or the helper sets them.
 */
package com.elnenor.kidscamera.material.filter.bean;

public class FilterGroup {

    /**
     * Database row id; the helper never puts it in its insert values, so SQLite's autoincrement
     * assigns it and updates leave it unchanged.
     */
    private int id;
    /**
     * Match key for FilterGroupHelper's upserts, status updates and deletes, which all use groupId
     * = ? rather than id.
     */
    private String groupId;         //该分组的id
    private String searchKey;       //该分组的搜索key
    private String cover;           //该分组的封面
    private String dataGroup;       //存放滤镜文件夹的名称
    /**
     * Saved in and read from the table column named describe, not desc.
     */
    private String desc;            //该分组的描述内容
    private String icon;            //该分组的icon
    private String name;            //该分组的名称
    private String shareImg;        //分享的图片
    private String shareStr;        //分享的内容
    private String shareTitle;      //分享的title
    private String shareUrl;        //分享的url
    private String statId;          //该分组的统计id
    private String tagColor;        //该分组的标签颜色
    private String unlockImg;       //该分组未解锁时的图片
    private String unlockStr;       //该分组未解锁时的内容
    private String unlockTitle;     //该分组未解锁时的标题
    private String unlockType;      //该分组未解锁时的解锁方式
    private String unlockUrl;       //该分组未解锁时的链接
    /**
     * FilterGroupHelper.insertOrUpdate writes isDown only when it is true, so saving a group with
     * false keeps whatever the row already holds; updateGroupDown writes it either way.
     */
    private boolean isDown;         //该分组是否下载
    /**
     * Sort key of findAllDesc; insertOrUpdate skips it when it is 0, while updateGroupDown always
     * stores it.
     */
    private long downTime;          //下载的时间
    /**
     * Not among the values insertOrUpdate writes; only updateGroupUnLock stores it, in the column
     * isUnLock.
     */
    private boolean isUnlock;       //该分类是否已经解锁
    /**
     * Stored as 1 or 0 on every insertOrUpdate, so unlike isDown a false value does overwrite the
     * row.
     */
    private boolean isShop;

    public boolean isUnlock() {
        return isUnlock;
    }

    /**
     * Changes only this object; the stored state changes when the group is then passed to
     * FilterGroupHelper.updateGroupUnLock.
     */
    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDataGroup() {
        return dataGroup;
    }

    public void setDataGroup(String dataGroup) {
        this.dataGroup = dataGroup;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareStr() {
        return shareStr;
    }

    public void setShareStr(String shareStr) {
        this.shareStr = shareStr;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getUnlockImg() {
        return unlockImg;
    }

    public void setUnlockImg(String unlockImg) {
        this.unlockImg = unlockImg;
    }

    public String getUnlockStr() {
        return unlockStr;
    }

    public void setUnlockStr(String unlockStr) {
        this.unlockStr = unlockStr;
    }

    public String getUnlockTitle() {
        return unlockTitle;
    }

    public void setUnlockTitle(String unlockTitle) {
        this.unlockTitle = unlockTitle;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    public String getUnlockUrl() {
        return unlockUrl;
    }

    public void setUnlockUrl(String unlockUrl) {
        this.unlockUrl = unlockUrl;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public String getStatId() {
        return statId;
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }

    public boolean isShop() {
        return isShop;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    @Override
    public String toString() {
        // Prints every field; string fields are wrapped in single quotes, and a null one shows as
        // the text null, e.g. name='null'.
        return "FilterGroup{" +
                "id=" + id +
                ", groupId='" + groupId + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", cover='" + cover + '\'' +
                ", dataGroup='" + dataGroup + '\'' +
                ", desc='" + desc + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", shareImg='" + shareImg + '\'' +
                ", shareStr='" + shareStr + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", statId='" + statId + '\'' +
                ", tagColor='" + tagColor + '\'' +
                ", unlockImg='" + unlockImg + '\'' +
                ", unlockStr='" + unlockStr + '\'' +
                ", unlockTitle='" + unlockTitle + '\'' +
                ", unlockType='" + unlockType + '\'' +
                ", unlockUrl='" + unlockUrl + '\'' +
                ", isDown=" + isDown +
                ", downTime=" + downTime +
                ", isUnlock=" + isUnlock +
                ", isShop=" + isShop +
                '}';
    }
}
