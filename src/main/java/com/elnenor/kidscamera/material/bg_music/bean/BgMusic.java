/*
 * Carries one background music entry as a plain mutable bean. Its fields are only set and read
 * through their accessors, with no checks or derived values, so unset strings stay null.
 */
package com.elnenor.kidscamera.material.bg_music.bean;

/**
 * One background music entry; BgMusicHelper keys it by musicId.
 */
public class BgMusic {

    private int id;
    private String musicId;        //音乐id
    private String cover;        //封面
    private String downloadUrl;        //下载地址
    /**
     * duration is held as a string, so callers must parse it themselves; nothing here converts it
     * or fixes its unit.
     */
    private String duration;        //时长
    private String name;        //名称
    /**
     * isDown starts false on a new instance and only becomes true through setDown(true); its
     * accessors drop the "is" prefix, so they are isDown and setDown.
     */
    private boolean isDown;        //是否已下载
    private String statId;        //统计id

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
