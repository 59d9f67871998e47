/*
 * Callback that the sticker manager invokes after reloading its cached sticker data.
 */
package com.elnenor.kidscamera.material.static_sticker.listener;

public interface OnStaticStickerListener {
    void onComplete();
}
