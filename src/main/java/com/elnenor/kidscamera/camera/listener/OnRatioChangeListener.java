/*
 * Single callback passing the new ratio as a float.
 */
package com.elnenor.kidscamera.camera.listener;

/**
 * 拍摄比例改变回调
 */
public interface OnRatioChangeListener {
    void onRatioChange(float ratio);
}
