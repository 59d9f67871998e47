package com.elnenor.kidscamera.shop.bean;

/**
 * One piece of music bundled with the app, as listed in the camera's music pop.
 */
public class InnerMusicModel {

    /**
     * Plain holder with no checks; both fields stay null until set.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
