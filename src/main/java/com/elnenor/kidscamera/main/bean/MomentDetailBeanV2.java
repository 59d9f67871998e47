/*
 * Mirrors the moment detail reply in nested serializable classes. The reply holds a DataBeanX,
 * which holds a total and a list of DataBean. Each DataBean is one publish time with its text, a
 * location object and its media list. Every class only stores and returns fields and nothing
 * computes, copies or validates, so any list or object may be null when the reply leaves it out.
 */
package com.elnenor.kidscamera.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the moment detail list.
 */
public class MomentDetailBeanV2 implements Serializable {

    /**
     * 200 when the request succeeded; other codes are mapped to messages by NetWorkBaseCode.
     */
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * total and data are set independently, so total may differ from data.size(), for example a
     * total of 25 beside a list of 10.
     */
    public static class DataBeanX implements Serializable {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * The works of a moment published at one time.
         */
        public static class DataBean implements Serializable {

            private int id;
            /**
             * pubTime is kept as the raw string from the reply, and no date parsing happens here.
             */
            private String pubTime;
            private String content;
            /**
             * Null when the reply has no location object. The nested alias, province, city and
             * district strings are likewise null when missing.
             */
            private AlbumLocationDOBean albumLocationDO;
            /**
             * Each entry is one picture or video of this publish, kept in the reply's list order.
             */
            private List<AlbumUploadMesVOSBeanX> albumUploadMesVOS;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public AlbumLocationDOBean getAlbumLocationDO() {
                return albumLocationDO;
            }

            public void setAlbumLocationDO(AlbumLocationDOBean albumLocationDO) {
                this.albumLocationDO = albumLocationDO;
            }

            public List<AlbumUploadMesVOSBeanX> getAlbumUploadMesVOS() {
                return albumUploadMesVOS;
            }

            public void setAlbumUploadMesVOS(List<AlbumUploadMesVOSBeanX> albumUploadMesVOS) {
                this.albumUploadMesVOS = albumUploadMesVOS;
            }

            /**
             * Location of a publish: an alias plus province, city and district, stored as separate
             * strings and not combined here.
             */
            public static class AlbumLocationDOBean implements Serializable {

                private String alias;
                private String province;
                private String city;
                private String district;

                public String getAlias() {
                    return alias;
                }

                public void setAlias(String alias) {
                    this.alias = alias;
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

            }

            /**
             * One media item of a publish. contentType, url and firstFrame are stored for every
             * item, and nothing here makes firstFrame depend on contentType.
             */
            public static class AlbumUploadMesVOSBeanX implements Serializable {

                private int id;
                /**
                 * 1 picture, 2 video.
                 */
                private int contentType;
                private String url;
                private String firstFrame;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Read it against the field comment: 2 marks a video and 1 a picture, and any
                 * other value passes through unchanged.
                 */
                public int getContentType() {
                    return contentType;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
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

            }

        }

    }

}
