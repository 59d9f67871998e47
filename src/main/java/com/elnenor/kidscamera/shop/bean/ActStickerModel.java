/*
 * Nested data tree for a sticker catalogue. The outer model holds a list of StrickerList groups,
 * and each group carries a name, an id, a new flag and its own list of Sticker entries. Each
 * Sticker describes one group with cover and download URLs, a music flag, a deadline flag, title,
 * price, goods and description text, and two parallel sets of image, text, title and URL fields
 * for unlocking and for sharing. Every member is a plain accessor that stores and returns
 * references as given, so a caller walking from model to group to sticker must handle any list or
 * field left null.
 */
package com.elnenor.kidscamera.shop.bean;

import java.util.List;

public class ActStickerModel {
    /**
     * Null until setStickerList is called, since no default list is created.
     */
    private List<StrickerList> stickerList;

    /**
     * Returns the very list object that was set, so changes a caller makes to it are seen through
     * this model as well.
     */
    public List<StrickerList> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<StrickerList> stickerList) {
        this.stickerList = stickerList;
    }

    /**
     * Static nested class, so a group can be built on its own without an enclosing ActStickerModel
     * instance.
     */
    public static class StrickerList {
        private boolean isNew;
        private String listName;
        private String listId;
        /**
         * Stickers belonging to this group; also null until set.
         */
        private List<Sticker> stickers;

        public boolean isNew() {
            return isNew;
        }

        /**
         * The parameter is named aNew because new is a reserved word; it writes the isNew field
         * read by isNew().
         */
        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        public String getListId() {
            return listId;
        }

        public void setListId(String listId) {
            this.listId = listId;
        }

        public List<Sticker> getStickers() {
            return stickers;
        }

        public void setStickers(List<Sticker> stickers) {
            this.stickers = stickers;
        }

        /**
         * Static nested class for one sticker group; every field is independent, none is derived
         * from another, and no field is given a default beyond Java's null and false.
         */
        public static class Sticker {

            private String cover;
            private boolean music;
            private String groupId;
            private boolean isDeadLine;
            private String downloadUrl;
            /**
             * Kept as free text; this class neither checks nor interprets its value.
             */
            private String unLockType;
            private String name;
            private String groupTitle;
            /**
             * Stored as text, so no number parsing or currency handling happens here; a value such
             * as "0.99" comes back exactly as it was set.
             */
            private String groupPrice;
            private String goodsid;
            private String description;
            private String unLockImg;
            /**
             * The unLock fields and the share fields form two parallel sets of image, string,
             * title and URL, each with its own getter and setter.
             */
            private String unLockStr;
            private String unLockTitle;
            private String unLockUrl;
            private String shareImg;
            private String shareStr;
            private String shareTitle;
            private String shareUrl;

            /**
             * getGroupPrice and getgroupPrice read the same field, and setGroupPrice and
             * setgroupPrice write it, so either spelling sees the latest value written through the
             * other.
             */
            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getShareStr() {
                return shareStr;
            }

            public void setShareStr(String shareStr) {
                this.shareStr = shareStr;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getGroupTitle() {
                return groupTitle;
            }

            public void setGroupTitle(String groupTitle) {
                this.groupTitle = groupTitle;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Lower-case variant backed by groupPrice; after setGroupPrice("2") this also returns
             * "2".
             */
            public String getgroupPrice() {
                return groupPrice;
            }

            /**
             * Writes the same field as setGroupPrice, so whichever of the two setters runs last
             * decides the stored price.
             */
            public void setgroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getUnLockImg() {
                return unLockImg;
            }

            public void setUnLockImg(String unLockImg) {
                this.unLockImg = unLockImg;
            }

            public String getUnLockStr() {
                return unLockStr;
            }

            public void setUnLockStr(String unLockStr) {
                this.unLockStr = unLockStr;
            }

            public String getUnLockTitle() {
                return unLockTitle;
            }

            public void setUnLockTitle(String unLockTitle) {
                this.unLockTitle = unLockTitle;
            }

            public String getUnLockUrl() {
                return unLockUrl;
            }

            public void setUnLockUrl(String unLockUrl) {
                this.unLockUrl = unLockUrl;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public boolean isMusic() {
                return music;
            }

            public void setMusic(boolean music) {
                this.music = music;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public boolean isDeadLine() {
                return isDeadLine;
            }

            public void setDeadLine(boolean deadLine) {
                isDeadLine = deadLine;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getUnLockType() {
                return unLockType;
            }

            public void setUnLockType(String unLockType) {
                this.unLockType = unLockType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
