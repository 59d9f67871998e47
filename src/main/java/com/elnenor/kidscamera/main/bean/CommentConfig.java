package com.elnenor.kidscamera.main.bean;

/**
 * 评论输入的配置：评论相册(PUBLIC)或回复某条评论(REPLY)，以及它在时光流中的位置。
 */
public class CommentConfig {

    public enum CommentType {
        PUBLIC, REPLY
    }

    /**
     * Index of the album in the time flow list.
     */
    public int timeLinePosition;
    /**
     * Index of the replied comment in the album's comment list.
     */
    public int commentPosition;
    /**
     * Null when a config is created without setting it, not PUBLIC.
     */
    public CommentType commentType;
    /**
     * Name and user id of the reviewer being replied to; null for a plain comment.
     */
    public String replyUser;
    /**
     * Reads 0 until set.
     */
    public long replyId;

    /**
     * Lists every field, so a field added to the class belongs here too.
     */
    @Override
    public String toString() {
        return "CommentConfig{timeLinePosition=" + timeLinePosition + ", commentPosition=" + commentPosition
                + ", commentType=" + commentType + ", replyUser=" + replyUser + ", replyId=" + replyId + "}";
    }
}
