package com.elnenor.kidscamera.main.bean.time;

/**
 * Describes one time-flow entry: family, author, text, creation time, upload state and content
 * type, plus a comment count and flags marking placeholder upload items and selection.
 */
public class TimeFlowBean {

    private int id;
    private int familyId;
    private long userId;
    private String albumContent;
    private long createTime;
    private int uploadState;

    private int contentType;

    /**
     * 是否是一个伪数据，用来配合上传
     * 默认为false 不是 true位上传的伪数据
     */
    private boolean isUploadItem;

    /**
     * 评论内容数量
     */
    private int msgNumber;

    private boolean isSelect;

    private int albumId;




}
