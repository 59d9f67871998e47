/*
 * Holds one label of a picture as plain serializable fields with getter and setter pairs, and
 * nothing here validates values or ties fields to each other. firstLevelId names the kind of
 * label, while the name, item, brand and location fields are stored side by side whatever that
 * kind is. positionX and positionY place the label relative to the picture size.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;

/**
 * A label on a picture (person, place or goods) with where it sits.
 */
public class LabelBean implements Serializable {

    /**
     * Unset int ids read 0 under Java defaults, so an id of 0 here can't be told apart from one
     * never filled in.
     */
    private int touchLabelId;
    private int taglibId;
    /**
     * 1 person, 2 place, 3 goods.
     */
    private int firstLevelId;
    /**
     * categoryId and categoryName are separate fields, and setting one does not update the other.
     */
    private int categoryId;
    private String categoryName;
    private String name;
    private String itemName;
    private String brandName;
    /**
     * The location fields are plain strings that stay null when not set. No formatting or joining
     * of country, province, city and district is done in this class.
     */
    private String locationName;
    private String locationAlias;
    private String locationDetail;
    private String country;
    private String province;
    private String city;
    private String district;
    /**
     * lat and lng default to 0.0 when not set, which is also a valid coordinate, so whether a
     * location is present can't be judged from the value alone.
     */
    private double lat;
    private double lng;
    private int direction;
    /**
     * Position as a fraction of the picture width.
     */
    private float positionX;
    /**
     * Position as a fraction of the picture height.
     */
    private float positionY;

    public int getTouchLabelId() {
        return touchLabelId;
    }

    public void setTouchLabelId(int touchLabelId) {
        this.touchLabelId = touchLabelId;
    }

    public int getTaglibId() {
        return taglibId;
    }

    public void setTaglibId(int taglibId) {
        this.taglibId = taglibId;
    }

    public int getFirstLevelId() {
        return firstLevelId;
    }

    public void setFirstLevelId(int firstLevelId) {
        this.firstLevelId = firstLevelId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAlias() {
        return locationAlias;
    }

    public void setLocationAlias(String locationAlias) {
        this.locationAlias = locationAlias;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Multiply by the shown picture width to get pixels: 0.25 on a picture 800 px wide puts the
     * label at x = 200.
     */
    public float getPositionX() {
        return positionX;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    /**
     * The same holds for height: 0.5 on a picture 600 px high gives y = 300.
     */
    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

}
