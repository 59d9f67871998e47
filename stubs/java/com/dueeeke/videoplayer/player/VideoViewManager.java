// Stand-in for dkplayer 2.x (com.dueeeke.videoplayer.player.VideoViewManager), not served by any registry.
package com.dueeeke.videoplayer.player;

/** Remembers the player started last with addToPlayerManager, so that it can be released from anywhere. */
public class VideoViewManager {
    private static final VideoViewManager sInstance = new VideoViewManager();
    private IjkVideoView mPlayer;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return sInstance;
    }

    public void setCurrentVideoPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    public IjkVideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
