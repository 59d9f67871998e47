package com.elnenor.kidscamera.main.bean.time;

/**
 * Records one user's like on an album by user id, album id and name.
 */
public class LikeBean {

    private long userId;
    private long albumId;
    private String userName;

}
