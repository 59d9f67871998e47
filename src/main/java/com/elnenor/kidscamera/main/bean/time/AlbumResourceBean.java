package com.elnenor.kidscamera.main.bean.time;

/**
 * One media item of an album: URL, first frame and sort order.
 */
public class AlbumResourceBean {

    private int id;
    private int albumId;
    private String url;
    private String firstFrame;
    private int sort;

}
