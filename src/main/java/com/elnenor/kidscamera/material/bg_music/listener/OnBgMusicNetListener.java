/*
 * Callback run after fresh background music has been saved and reloaded.
 */
package com.elnenor.kidscamera.material.bg_music.listener;

public interface OnBgMusicNetListener {
    void onComplete();
}
