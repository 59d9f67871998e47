// Stand-in for dkplayer 2.x (com.dueeeke.videoplayer.controller.BaseVideoController), not served by any registry.
// The controls laid over a player: inflates getLayoutId() into itself, keeps the play and player states the player
// reports, shows and hides itself (hiding again sDefaultTimeout ms after show()), and refreshes progress once a
// second through setProgress() while mShowProgress runs. mStatusView carries notices such as "mobile network".
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

public abstract class BaseVideoController extends FrameLayout {
    protected View controllerView;
    protected MediaPlayerControl mediaPlayer;
    protected boolean mShowing;
    protected boolean isLocked;
    protected int sDefaultTimeout = 4000;
    protected int currentPlayState;
    protected int currentPlayerState;
    protected TextView mStatusView;
    private final StringBuilder mFormatBuilder = new StringBuilder();
    private final Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    protected final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        controllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        mStatusView = new TextView(getContext());
        mStatusView.setTextColor(Color.WHITE);
        mStatusView.setBackgroundColor(0x99000000);
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setVisibility(GONE);
        addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /** Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered. */
    public void setPlayState(int playState) {
        currentPlayState = playState;
        if (playState == 0) {
            isLocked = false;
            mShowing = false;
            removeCallbacks(mShowProgress);
            mStatusView.setVisibility(GONE);
        }
    }

    /** Player states: 10 normal, 11 full screen. */
    public void setPlayerState(int playerState) {
        currentPlayerState = playerState;
    }

    /** Asks before playing over a mobile network; a tap on the notice plays anyway. */
    public void showStatusView() {
        mStatusView.setText("Playing will use mobile data. Tap to continue.");
        mStatusView.setVisibility(VISIBLE);
        mStatusView.setOnClickListener(v -> {
            mStatusView.setVisibility(GONE);
            VideoNetworkPermission.allowMobileNetwork();
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        });
    }

    public void show() {
        mShowing = true;
        removeCallbacks(mFadeOut);
        if (sDefaultTimeout != 0) {
            postDelayed(mFadeOut, sDefaultTimeout);
        }
    }

    public void hide() {
        mShowing = false;
    }

    /** Updates the progress display; returns the current position in ms. */
    protected int setProgress() {
        return 0;
    }

    protected void doPauseResume() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    protected void doStartStopFullScreen() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isFullScreen()) {
            mediaPlayer.stopFullScreen();
        } else {
            mediaPlayer.startFullScreen();
        }
    }

    /** ms as "mm:ss", or "h:mm:ss" from an hour on. */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /** @return true when the controller handled the back key itself */
    public boolean onBackPressed() {
        return false;
    }
}
