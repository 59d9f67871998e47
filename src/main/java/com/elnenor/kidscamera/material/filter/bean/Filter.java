/*
 * Mutable data holder for one filter with no logic of its own: each field is only set and read
 * through its accessor, and isInner decides how downloadUrl is to be read.
 */
package com.elnenor.kidscamera.material.filter.bean;

/**
 * Plain data holder for one filter; FilterHelper persists each field to a column of the Filter table, keyed by filterId.
 */
public class Filter {

    private int id;
    private String filterId;        //该滤镜的id
    private String groupId;        //所属分组的id
    private String cover;        //封面
    private String downloadUrl;        //下载地址（内置滤镜为assets里zip的文件名）
    /**
     * filePath is independent of downloadUrl; nothing in this class fills it in, so it stays null
     * until a caller sets it.
     */
    private String filePath;        //解压后的文件夹路径
    private String title;        //名称
    private String statId;        //统计id
    /**
     * A new Filter has isInner false until setInner(true) is called, so downloadUrl should be
     * treated as an assets zip name only after that; the accessors are named isInner and setInner.
     */
    private boolean isInner;        //是否内置

    public void setId(int id) {
        this.id = id;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatId() {
        return statId;
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }

    public boolean isInner() {
        return isInner;
    }

    public void setInner(boolean inner) {
        isInner = inner;
    }
}
