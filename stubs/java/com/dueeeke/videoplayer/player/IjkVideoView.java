// Stand-in for dkplayer 2.x (com.dueeeke.videoplayer.player.IjkVideoView), not served by any registry.
// Plain stand-in: keeps a player's states and hands them to its controller, moves into and out of full screen,
// but decodes nothing (no frames, duration 0). start() goes preparing -> prepared -> playing, pause() paused,
// resume() playing again, release() idle. Over a mobile network the controller first asks (checkNetwork()).
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.controller.VideoNetworkPermission;
import com.dueeeke.videoplayer.util.WindowUtil;

/**
 * Decodes nothing. getDuration, getCurrentPosition and getBufferPercentage always give 0, and
 * seekTo does nothing. The library's view drives a real media player for all of these.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected FrameLayout playerContainer;
    protected boolean isFullScreen;
    protected BaseVideoController mVideoController;
    protected PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    protected String mCurrentUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected int mCurrentScreenScale;
    protected boolean isMute;
    protected boolean isLocked;

    public IjkVideoView(@NonNull Context context) {
        this(context, null);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    public void setPlayerConfig(PlayerConfig config) {
        mPlayerConfig = config;
    }

    public void setVideoController(@Nullable BaseVideoController controller) {
        if (mVideoController != null) {
            playerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Whether playing must first wait for the user's consent: true on a mobile (not Wi-Fi) network until the user
     * allowed it once.
     */
    protected boolean checkNetwork() {
        if (VideoNetworkPermission.isMobileNetworkAllowed()) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
    }

    /**
     * Only stores the scale, where the library also resizes its render view to match.
     */
    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    @Override
    public void start() {
        if (mCurrentUrl == null || mCurrentUrl.isEmpty()) {
            return;
        }
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PREPARING) {
            return;
        }
        if (checkNetwork()) {
            if (mVideoController != null) {
                mVideoController.showStatusView();
            }
            return;
        }
        if (mPlayerConfig.addToPlayerManager) {
            VideoViewManager manager = VideoViewManager.instance();
            if (manager.getCurrentVideoPlayer() != null && manager.getCurrentVideoPlayer() != this) {
                manager.releaseVideoPlayer();
            }
            manager.setCurrentVideoPlayer(this);
        }
        // Steps through preparing, prepared and playing at once in one call. The library reaches
        // prepared only later, once its player has finished preparing the source asynchronously.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING || mCurrentPlayState == STATE_BUFFERED) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mCurrentPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    /** Stops playing and goes back to idle, as release() does. */
    public void stopPlayback() {
        release();
    }

    @Override
    public void retry() {
        setPlayState(STATE_IDLE);
        start();
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long pos) {
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /** Moves the player into the activity's content view so that it covers the window. */
    @Override
    public void startFullScreen() {
        Activity activity = WindowUtil.scanForActivity(getContext());
        if (activity == null || isFullScreen) {
            return;
        }
        WindowUtil.hideSystemBar(getContext());
        removeView(playerContainer);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the player back into this view. */
    @Override
    public void stopFullScreen() {
        Activity activity = WindowUtil.scanForActivity(getContext());
        if (activity == null || !isFullScreen) {
            return;
        }
        if (mVideoController != null) {
            mVideoController.hide();
        }
        WindowUtil.showSystemBar(getContext());
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.removeView(playerContainer);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Only flips the flag here; the library also sets the player's volume to 0 or back.
     */
    @Override
    public void setMute() {
        isMute = !isMute;
    }

    @Override
    public boolean isMute() {
        return isMute;
    }

    @Override
    public void setLock(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
