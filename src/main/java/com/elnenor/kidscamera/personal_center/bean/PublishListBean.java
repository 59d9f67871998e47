/*
 * Models one page of a user's works as three nested levels: the outer reply with its code, a
 * DataBeanX wrapper, and the list of DataBean works inside it. Each work keeps its ids, text,
 * content type, first-frame url, creation time and a list of uploaded-file entries that each hold
 * just a url. The work and file classes are Serializable, so a single work can be passed where
 * Java serialization is used. The outer two levels are not Serializable.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the publish list: one page of a user's works.
 */
public class PublishListBean {
    private int code;
    /**
     * The works sit one level down: getData().getData() gives the list, and either step returns
     * null if it was never set.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A work is Serializable, and the element type of its file list is Serializable too. Any
         * field added here must also be serializable, or serializing a work fails.
         */
        public static class DataBean implements Serializable {
            /**
             * id is an int, while userId and familyId are longs.
             */
            private int id;
            private long userId;
            private long familyId;
            private String content;
            /**
             * The content type is a String here, unlike the int content type of PublishBarBean.
             */
            private String contentType;
            private String firstFrame;
            /**
             * This is a boxed Long, so it is null when no time was set. Unboxing it into a long
             * then throws NullPointerException.
             */
            private Long gmtCreated;
            private List<AlbumUploadMesVOSBean> albumUploadMesVOS;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getFamilyId() {
                return familyId;
            }

            public void setFamilyId(long familyId) {
                this.familyId = familyId;
            }

            public String getContent() {
                return content;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public void setFirstFrame(String firstFrame) {
                this.firstFrame = firstFrame;
            }

            public Long getGmtCreated() {
                return gmtCreated;
            }

            public List<AlbumUploadMesVOSBean> getAlbumUploadMesVOS() {
                return albumUploadMesVOS;
            }

            /**
             * Each uploaded-file entry holds only a url.
             */
            public static class AlbumUploadMesVOSBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
