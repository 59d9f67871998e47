// Stand-in for dkplayer 2.x (com.dueeeke.videoplayer.controller.MediaPlayerControl), not served by any registry.
package com.dueeeke.videoplayer.controller;

/** What a controller may ask of the player it controls. */
public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute();

    boolean isMute();

    void setLock(boolean isLocked);

    void setScreenScale(int screenScale);

    void retry();
}
