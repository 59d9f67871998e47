/*
 * Callback run after the sticker cache has been reloaded.
 */
package com.elnenor.kidscamera.material.arc_sticker.listener;

public interface OnArcStickerListener {
    void onComplete();
}
