package com.elnenor.kidscamera.main.bean.time;

/**
 * Holds one album comment: replier and reviewer ids and names, reviewer photo, creation time and
 * text.
 */
public class CommentBean {

    private int id;
    private int albumId;
    private long replierId;
    private String replierName;
    private long reviewerId;
    private String reviewerName;
    private String reviewerPhoto;
    private long createTime;
    private String commentContent;
}
