/*
 * Holds one row of the time flow as plain serializable fields. These cover album identity and
 * owner, text and time, media, location, comments and likes. urls, uuids and dataList are filled
 * only by an upload row from local data. Nested classes carry the location, each media resource,
 * each comment and each like. No member computes, copies or validates anything, so every object
 * and list field stays null until a setter fills it.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 时光流中的一条相册（服务器数据或上传中的伪数据）。
 */
public class TimeFlowBean implements Serializable {

    /**
     * id and albumId are separate fields and nothing here keeps them equal, so read the one the
     * caller means.
     */
    private int id;
    private int albumId;
    private int familyId;
    /**
     * userId is a long while familyId is an int. Comparing userId with the CommentBean or LikeBean
     * user ids needs no cast because those are long too.
     */
    private long userId;
    private String albumContent;
    /**
     * createTime is a raw long with no unit conversion here.
     */
    private long createTime;
    /**
     * 1 pictures, 2 video; 3 is the message header row the time flow puts first.
     */
    private int contentType;
    /**
     * uploadState and msgNumber are plain ints that read 0 when unset, and this class defines no
     * named values for them.
     */
    private int uploadState;
    private int msgNumber;
    /**
     * Whether the current user likes this album.
     */
    private boolean select;
    /**
     * firstFrame is stored for any contentType, and nothing here clears it for a picture row.
     */
    private String firstFrame;
    private AlbumLocationBean albumLocationBean;
    private List<AlbumResourceBean> albumResourceList;
    /**
     * No count of comments or likes is stored beside commentList and likeList, so the sizes of
     * these lists are the only counts this class holds.
     */
    private List<CommentBean> commentList;
    private List<LikeBean> likeList;
    /**
     * Local files of an upload item (not from the server).
     */
    private List<String> urls;
    /**
     * Object names of an upload item in OSS.
     */
    private List<String> uuids;
    /**
     * Pictures with their labels of an upload item.
     */
    private List<LabelInfoBean.DataBean> dataList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAlbumContent() {
        return albumContent;
    }

    public void setAlbumContent(String albumContent) {
        this.albumContent = albumContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }

    /**
     * select is not derived from likeList. The two are set independently and can disagree if only
     * one is changed.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public AlbumLocationBean getAlbumLocationBean() {
        return albumLocationBean;
    }

    public void setAlbumLocationBean(AlbumLocationBean albumLocationBean) {
        this.albumLocationBean = albumLocationBean;
    }

    public List<AlbumResourceBean> getAlbumResourceList() {
        return albumResourceList;
    }

    public void setAlbumResourceList(List<AlbumResourceBean> albumResourceList) {
        this.albumResourceList = albumResourceList;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public List<LikeBean> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<LikeBean> likeList) {
        this.likeList = likeList;
    }

    /**
     * urls, uuids and dataList are independent lists. Nothing here keeps their sizes equal or
     * their entries aligned by index, so for example 3 urls may sit beside 2 uuids.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public List<LabelInfoBean.DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LabelInfoBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Location of the album. alias and detail are separate strings and may be null when locationId
     * is 0.
     */
    public static class AlbumLocationBean implements Serializable {

        private int albumId;
        /**
         * 0 marks no location.
         */
        private int locationId;
        private String alias;
        private String detail;

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        /**
         * Test getLocationId() != 0 to see whether a location is set, rather than checking for a
         * non-null alias, since the field comment makes 0 the no-location mark.
         */
        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

    }

    /**
     * One media file of the album. sort is stored as given, and the order of albumResourceList is
     * not rearranged by it here.
     */
    public static class AlbumResourceBean implements Serializable {

        private int id;
        private int albumId;
        private String url;
        private String firstFrame;
        /**
         * sort reads 0 when unset, so several unsorted resources share the value 0.
         */
        private int sort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public void setFirstFrame(String firstFrame) {
            this.firstFrame = firstFrame;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

    }

    /**
     * A comment on an album: the reviewer wrote it, in reply to the replier when one is set.
     */
    public static class CommentBean implements Serializable {

        private int id;
        private int albumId;
        /**
         * With no replier set, replierId reads 0 and replierName null, which marks a plain
         * comment. For example, a reply from user 7 to user 9 has reviewerId 7 and replierId 9.
         */
        private long replierId;
        private String replierName;
        private long reviewerId;
        private String reviewerName;
        private String reviewerPhoto;
        /**
         * createTime is a raw long, like the row's createTime, with no conversion here.
         */
        private long createTime;
        private String commentContent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public long getReplierId() {
            return replierId;
        }

        public void setReplierId(long replierId) {
            this.replierId = replierId;
        }

        public String getReplierName() {
            return replierName;
        }

        public void setReplierName(String replierName) {
            this.replierName = replierName;
        }

        public long getReviewerId() {
            return reviewerId;
        }

        public void setReviewerId(long reviewerId) {
            this.reviewerId = reviewerId;
        }

        public String getReviewerName() {
            return reviewerName;
        }

        public void setReviewerName(String reviewerName) {
            this.reviewerName = reviewerName;
        }

        public String getReviewerPhoto() {
            return reviewerPhoto;
        }

        public void setReviewerPhoto(String reviewerPhoto) {
            this.reviewerPhoto = reviewerPhoto;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

    }

    /**
     * One like on an album: who liked it and which album.
     */
    public static class LikeBean implements Serializable {

        private long userId;
        /**
         * albumId is a long here but an int in the row, so comparing the two widens the int; for
         * example 42 == 42L is true.
         */
        private long albumId;
        private String userName;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getAlbumId() {
            return albumId;
        }

        public void setAlbumId(long albumId) {
            this.albumId = albumId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }

}
