package com.elnenor.kidscamera.camera.listener;

/**
 * 拍摄界面贴纸选择回调
 */
public interface OnStickerSelectListener {

    /**
     * 贴纸选择
     */
    void stickerSelect(String stositId, String stickerId, String stickerGroupId, boolean isMusic);

}
