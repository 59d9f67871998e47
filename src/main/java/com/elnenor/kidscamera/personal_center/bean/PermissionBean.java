/*
 * Holds a permission-query reply: a code and one DataBean. The DataBean names a record id, the
 * family member it belongs to, and three permission flags for publishing, importing and sharing.
 * It has plain fields and accessors, with no checks.
 */
package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply of the permission query of a member: 1 allowed, 2 not allowed.
 */
public class PermissionBean {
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
        private long id;
        private long familyMemberId;
        /**
         * Each flag is kept as the int that was set. The class comment gives 1 as allowed and 2 as
         * not allowed, and no other value is rejected here.
         */
        private int publishAuth;
        private int importAuth;
        private int shareAuth;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getFamilyMemberId() {
            return familyMemberId;
        }

        public int getPublishAuth() {
            return publishAuth;
        }

        public int getImportAuth() {
            return importAuth;
        }

        public int getShareAuth() {
            return shareAuth;
        }
    }
}
