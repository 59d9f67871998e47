/*
 * Callbacks a sticker panel sends to its host: a music check change, two clicks, and a sticker
 * pick with its ids and music flag. A page selection by position and TabLayout tab selection
 * changes are reported as well.
 */
package com.elnenor.kidscamera.camera.listener;

import android.support.design.widget.TabLayout;
import android.view.View;

/**
 * 活动贴纸界面对外回调接口
 */
public interface OnActStickerAssistListener {
    void actStickerCbMusicChanged(View view, boolean isChecked);
    void actStickerNoneClick(View view);
    void actStickerDismissClick(View view);
    void actStickerSelectSticker(String stickerPId, String stickerId,String stickerGroupId, boolean hasMusic);
    void actStickerVpPageSelected(int position);
    void actStickerTlSelected(TabLayout.Tab tab);
    void actStickerTlUnSelected(TabLayout.Tab tab);
}
