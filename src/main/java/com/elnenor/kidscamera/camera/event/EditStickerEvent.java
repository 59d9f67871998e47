/*
 * Event payload that carries four sticker strings: a PId, an id, a group id and the sticker
 * itself. It extends BaseEventMassage, and every field can still be changed after construction
 * through its setter.
 */
package com.elnenor.kidscamera.camera.event;

public class EditStickerEvent extends BaseEventMassage {
    private String editStickerPId;
    private String editStickerId;
    private String editStickerGroupId;
    private String editSticker;

    public String getEditStickerGroupId() {
        return editStickerGroupId;
    }

    public void setEditStickerGroupId(String editStickerGroupId) {
        this.editStickerGroupId = editStickerGroupId;
    }

    /**
     * The arguments run PId, id, group id, sticker, so the group id comes third even though its
     * getter is declared first. Callers must pass them in this order.
     */
    public EditStickerEvent(String editStickerPId, String editStickerId,String editStickerGroupId, String editSticker) {
        this.editStickerPId = editStickerPId;
        this.editStickerId = editStickerId;
        this.editStickerGroupId = editStickerGroupId;
        this.editSticker = editSticker;
    }

    public String getEditStickerPId() {
        return editStickerPId;
    }

    public void setEditStickerPId(String editStickerPId) {
        this.editStickerPId = editStickerPId;
    }

    public String getEditStickerId() {
        return editStickerId;
    }

    public void setEditStickerId(String editStickerId) {
        this.editStickerId = editStickerId;
    }

    public String getEditSticker() {
        return editSticker;
    }

    public void setEditSticker(String editSticker) {
        this.editSticker = editSticker;
    }
}
