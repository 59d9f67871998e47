package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of the album space query: used and total space of the current family's album.
 */
public class AlbumSpaceBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both are 0 when unset, and current / total then gives NaN (0f / 0f). Check total before
         * dividing.
         */
        private float current;
        private float total;

        public float getCurrent() {
            return current;
        }

        public float getTotal() {
            return total;
        }
    }
}
