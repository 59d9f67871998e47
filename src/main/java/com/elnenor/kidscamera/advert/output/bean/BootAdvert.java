/*
 * Holds one boot advert as Gson reads it from the advert service's "data" array, and as
 * AdvertManager stores it, filters it by time and turns it into the JSON the splash screen gets.
 * It is a plain bean with one field per value and no logic of its own.
 */
package com.elnenor.kidscamera.advert.output.bean;

/**
 * A boot (splash) advert as stored in the BootAdvert table; advertId is kept in the name column.
 */
public class BootAdvert {
    private int id;
    private String advertId;
    private String advertPos;
    /**
     * beginTime and endTime are milliseconds since the epoch, as text. AdvertManager.isInTime
     * trims and parses them with Long.parseLong, and an empty or unparseable value leaves that end
     * of the window open. For example, begin "1000" with end "" shows the advert from 1000 ms
     * onward, with no end.
     */
    private String beginTime;
    private String endTime;
    private String probability;
    /**
     * Compared against AdvertManager.ADVERT_TYPE_PICTURE (1), ADVERT_TYPE_DYNAMIC (2) and
     * ADVERT_TYPE_VIDEO (3). Any other number reaches the splash screen as ad_type "other".
     */
    private int advertType;
    private String[] resourcePaths;
    private String clickUrl;
    private String playTimes;
    private String playType;
    private String showTime;
    private String replayBtnIcon;
    private String cover;
    private String showMonitor;
    private String clickMonitor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getAdvertPos() {
        return advertPos;
    }

    public void setAdvertPos(String advertPos) {
        this.advertPos = advertPos;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    /**
     * Returns the array itself, not a copy. AdvertManager.initAdvert overwrites each element in
     * place with the local path that save returns before it stores the advert, so the stored
     * advert holds downloaded file paths in place of the remote urls.
     */
    public String[] getResourcePaths() {
        return resourcePaths;
    }

    public void setResourcePaths(String[] resourcePaths) {
        this.resourcePaths = resourcePaths;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getReplayBtnIcon() {
        return replayBtnIcon;
    }

    public void setReplayBtnIcon(String replayBtnIcon) {
        this.replayBtnIcon = replayBtnIcon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getShowMonitor() {
        return showMonitor;
    }

    public void setShowMonitor(String showMonitor) {
        this.showMonitor = showMonitor;
    }

    public String getClickMonitor() {
        return clickMonitor;
    }

    public void setClickMonitor(String clickMonitor) {
        this.clickMonitor = clickMonitor;
    }
}
