/*
 * Holds the goods record of one paid AR sticker as a mutable bean with no logic of its own. Every
 * field is written and read only through its own setter and getter, and nothing is checked, parsed
 * or derived, so a field stays null (or 0 for id) until it is set. The record points at the
 * sticker it sells only through the stickerId string.
 */
package com.elnenor.kidscamera.material.arc_sticker.bean;

/**
 * Goods (price) information of one paid AR sticker; ArcGoodsInfoHelper keys it by goodsId.
 */
public class ArcGoodsInfo {

    private int id;
    private String goodsId;        //商品id
    private String stickerId;        //所属道具id
    private String userId;
    private String projectName;
    /**
     * status is a free string; no set of allowed values is enforced here, so callers must compare
     * it themselves.
     */
    private String status;
    private String goodsType;        //商品类型
    /**
     * addTime and updateTime are kept as raw strings; no date parsing or ordering happens in this
     * class.
     */
    private String addTime;
    private String updateTime;
    /**
     * price is a String rather than a number, so any parsing, formatting or arithmetic on it is
     * left to the caller.
     */
    private String price;        //价格
    private String title;
    private String coverImgUrl;
    private String description;
    /**
     * customData is stored as an opaque string and never read or split by this class.
     */
    private String customData;

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }
}
