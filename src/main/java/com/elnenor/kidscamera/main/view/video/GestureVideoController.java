package com.elnenor.kidscamera.main.view.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * A video controller that takes gestures: a tap shows or hides the controls, a double tap pauses
 * or resumes, and, while gestures are enabled (full screen), a horizontal slide seeks.
 */
public abstract class GestureVideoController extends BaseVideoController {

    protected GestureDetector mGestureDetector;
    /**
     * Whether slides seek; subclasses turn it on in full screen only.
     */
    protected boolean gestureEnabled;
    /**
     * Position in ms the current slide will seek to, or -1 when no slide is going on.
     */
    protected int mPosition = -1;

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created here, not in the constructor; onTouchEvent tolerates it still being null.
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean detected = mGestureDetector != null && mGestureDetector.onTouchEvent(event);
        // A slide is applied when the finger lifts. mPosition is reset so that a later lift does
        // not seek again.
        if (!detected && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // A slide ends: seek to where it got.
            if (mPosition >= 0 && mediaPlayer != null) {
                mediaPlayer.seekTo(mPosition);
                mPosition = -1;
                // slideToChangePosition stopped the progress updates; they restart once the seek
                // is made.
                post(mShowProgress);
                show();
            }
        }
        return super.onTouchEvent(event) || detected;
    }

    /**
     * Moves the seek position by the slide's share of the controller width: a slide across the
     * whole width moves by up to two minutes, within the video's length.
     *
     * @param deltaX the slide distance in px, positive to the right
     */
    protected void slideToChangePosition(float deltaX) {
        if (mediaPlayer == null) {
            return;
        }
        // A zero width (not yet measured) or an unknown duration means no seek.
        int width = getMeasuredWidth();
        int duration = (int) mediaPlayer.getDuration();
        if (width <= 0 || duration <= 0) {
            return;
        }
        int currentPosition = (int) mediaPlayer.getCurrentPosition();
        // Example: a 540 px slide, with deltaX of -540 on a 1080 px width at position 10,000 ms,
        // gives 10,000 + 60,000 = 70,000 ms. The result is then clamped to 0..duration.
        int position = (int) (-deltaX / width * 120000 + currentPosition);
        if (position > duration) {
            position = duration;
        }
        if (position < 0) {
            position = 0;
        }
        mPosition = position;
        // Progress updates stop while a slide is pending, so they do not overwrite the preview.
        // They resume on release.
        removeCallbacks(mShowProgress);
    }

    protected class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean mFirstTouch;

        @Override
        public boolean onDown(MotionEvent e) {
            // Marks the next scroll as the first of this gesture; only that one checks the
            // direction.
            mFirstTouch = true;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mShowing) {
                hide();
            } else {
                show();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A locked controller ignores double taps.
            if (!isLocked) {
                doPauseResume();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!gestureEnabled || isLocked || e1 == null || e2 == null) {
                return false;
            }
            // e1 is the down event, so these are the total distances of the slide so far, not the
            // latest step.
            float deltaX = e1.getX() - e2.getX();
            float deltaY = e1.getY() - e2.getY();
            if (mFirstTouch) {
                mFirstTouch = false;
                // Only a mostly horizontal slide seeks.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    return false;
                }
            }
            slideToChangePosition(deltaX);
            return true;
        }
    }
}
