/*
 * Single callback that reports when adding a watermark to a GIF has finished.
 */
package com.elnenor.kidscamera.camera.listener;

public interface OnGifWaterMarkListener {
    void gifAddWaterMarkFinish();
}
