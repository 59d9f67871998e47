/*
 * Drives the preview's controls from the player. setPlayState sets the thumb, start button,
 * loading spinner and play button for each play state. show and hide toggle the bottom bar and
 * play button along with the base controller, and setProgress copies position and duration into
 * the seek bar and time labels. Dragging the seek bar stops the base controller's progress updates
 * and fade-out and shows the target time as the thumb moves; the seek happens only on release.
 */
package com.elnenor.kidscamera.main.view.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

/**
 * Controls of a full-screen video preview: the first frame with a start button until it plays,
 * a play/pause button, and a bottom bar with the times and a seek bar that hides after a while.
 */
public class MomentVideoController extends GestureVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ImageView thumb;
    protected ImageView startPlayButton;
    protected ImageView playButton;
    protected ProgressBar loadingProgress;
    protected LinearLayout bottomContainer;
    protected SeekBar videoProgress;
    protected TextView currTime;
    protected TextView totalTime;
    /**
     * True while the user holds the seek bar thumb; setProgress then leaves the bar alone.
     */
    private boolean isDragging;

    public MomentVideoController(@NonNull Context context) {
        this(context, null);
    }

    public MomentVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_view_moment_video;
    }

    @Override
    protected void initView() {
        super.initView();
        // Slide-to-seek from GestureVideoController is always on for this controller.
        gestureEnabled = true;
        thumb = (ImageView) controllerView.findViewById(R.id.moment_video_thumb);
        startPlayButton = (ImageView) controllerView.findViewById(R.id.moment_video_start_play);
        playButton = (ImageView) controllerView.findViewById(R.id.moment_video_play);
        loadingProgress = (ProgressBar) controllerView.findViewById(R.id.moment_video_loading);
        bottomContainer = (LinearLayout) controllerView.findViewById(R.id.moment_video_bottom_container);
        videoProgress = (SeekBar) controllerView.findViewById(R.id.moment_video_seek_bar);
        currTime = (TextView) controllerView.findViewById(R.id.moment_video_curr_time);
        totalTime = (TextView) controllerView.findViewById(R.id.moment_video_total_time);
        startPlayButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        videoProgress.setOnSeekBarChangeListener(this);
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The start button only calls start; the views themselves change in setPlayState.
        if (id == R.id.moment_video_start_play) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (id == R.id.moment_video_play) {
            doPauseResume();
            show();
        }
    }

    @Override
    public void setPlayState(int playState) {
        // Codes not listed below, such as 2, leave the views as they are.
        super.setPlayState(playState);
        switch (playState) {
            case 0: // idle
                hide();
                videoProgress.setProgress(0);
                thumb.setVisibility(VISIBLE);
                startPlayButton.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                playButton.setSelected(false);
                break;
            case 1: // preparing
                startPlayButton.setVisibility(GONE);
                loadingProgress.setVisibility(VISIBLE);
                break;
            case 3: // playing
                thumb.setVisibility(GONE);
                startPlayButton.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                playButton.setSelected(true);
                // Starts the base controller's mShowProgress runnable, which the completed state
                // below removes again.
                post(mShowProgress);
                break;
            case 4: // paused
                playButton.setSelected(false);
                break;
            case 5: // completed
                // Stops the progress runnable that the playing state posted, then returns the
                // views to the idle look.
                removeCallbacks(mShowProgress);
                hide();
                thumb.setVisibility(VISIBLE);
                startPlayButton.setVisibility(VISIBLE);
                playButton.setSelected(false);
                videoProgress.setProgress(0);
                break;
            case 6: // buffering
                loadingProgress.setVisibility(VISIBLE);
                break;
            case 7: // buffered
                loadingProgress.setVisibility(GONE);
                break;
            case -1: // error
                loadingProgress.setVisibility(GONE);
                startPlayButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // The bar and play button are shown before the base show runs; hide below undoes both.
        bottomContainer.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
        super.show();
    }

    @Override
    public void hide() {
        bottomContainer.setVisibility(GONE);
        playButton.setVisibility(GONE);
        super.hide();
    }

    @Override
    protected int setProgress() {
        // While dragging, returns 0 without touching the bar, so the thumb stays under the user's
        // finger.
        if (mediaPlayer == null || isDragging) {
            return 0;
        }
        int position = (int) mediaPlayer.getCurrentPosition();
        int duration = (int) mediaPlayer.getDuration();
        if (duration > 0) {
            videoProgress.setEnabled(true);
            // Converts the position to the bar's scale in double math: 30000 ms of 120000 ms on a
            // bar with max 1000 gives 250.
            videoProgress.setProgress((int) (position * 1.0 / duration * videoProgress.getMax()));
        } else {
            // A duration of 0 or less disables seeking, while the labels still update.
            videoProgress.setEnabled(false);
        }
        totalTime.setText(stringForTime(duration));
        currTime.setText(stringForTime(position));
        return position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mediaPlayer != null) {
            // Maps the bar back to ms for the label only: with a 120000 ms video, progress 250 of
            // 1000 shows 30000 ms. The seek waits for release.
            long newPosition = mediaPlayer.getDuration() * progress / videoProgress.getMax();
            currTime.setText(stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDragging = true;
        // Both runnables are removed so the bar is neither refreshed nor hidden while it is
        // dragged.
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null) {
            long newPosition = mediaPlayer.getDuration() * seekBar.getProgress() / videoProgress.getMax();
            // Same mapping as the label, now applied as the seek.
            mediaPlayer.seekTo((int) newPosition);
        }
        // Cleared only after the seek; progress updates then resume and the controls show again.
        isDragging = false;
        post(mShowProgress);
        show();
    }
}
