/*
 * Single callback reporting the picked sticker's three strings and whether it has music.
 */
package com.elnenor.kidscamera.camera.listener;

/**
 * 编辑界面贴纸选择回调
 */
public interface OnEditStickerSelectListener {
    void stickerSelect(String stickerGroupPId, String stickerGroupId,String stickerGroupName, boolean isMusic);

}
