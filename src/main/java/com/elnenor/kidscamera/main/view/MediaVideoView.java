/*
 * A VideoView that can be pinned to a fixed size and that reports presses and play or pause to
 * optional listeners. setMeasure stores a size that onMeasure applies after VideoView has done its
 * own measuring. Touches call ClickListener before normal touch handling, and start and pause
 * notify PlayListener after the player has acted.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

@Keep
public class MediaVideoView extends VideoView {

    private int width, height;
    private ClickListener clickListener;
    public PlayListener playListener;

    public MediaVideoView(Context context) {
        this(context, null);
    }

    public MediaVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置变量大小
     *
     * @param width
     * @param height
     */
    public void setMeasure(int width, int height) {
        // Only read on the next measure pass and nothing here requests one, so if the view is
        // already shown the caller must trigger a new layout for the size to apply.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Both values must be positive to override, so setMeasure(0, 480) keeps whatever size
        // VideoView computed.
        if (width > 0 && height > 0) {
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clickListener != null) {
                    // Fires on every press, not on release, and the same event still goes on to
                    // VideoView below.
                    clickListener.onClick(this);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void start() {
        super.start();
        // Called after the player has started, so the listener sees playback already requested;
        // the field is public and is set directly by callers.
        if (playListener != null) playListener.onStart();
    }

    @Override
    public void pause() {
        super.pause();
        if (playListener != null) playListener.onPause();
    }

    public interface ClickListener {
        void onClick(View view);
    }

    public interface PlayListener {
        void onStart();

        void onPause();
    }
}
