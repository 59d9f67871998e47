/*
 * VideoView that takes on the size its parent offers instead of the video's proportions, and tells
 * an optional listener about each touch before the view's normal touch handling runs.
 */
package com.elnenor.kidscamera.splash.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

@Keep
public class ClickableVideoView extends VideoView {


    public ClickableVideoView(Context context) {
        this(context, null);
    }

    public ClickableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 填满父布局给出的尺寸，不按视频比例缩放
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // Because 0 is passed as the suggested size, a dimension whose spec is UNSPECIFIED
        // measures as 0, while AT_MOST and EXACTLY both yield the spec size.
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The listener fires on the initial down event, before the finger lifts or moves, so a
            // press counts as a click even if it later turns into a drag.
            case MotionEvent.ACTION_DOWN:
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
            default:
                break;
        }
        // The event still goes to VideoView's own handling, so the listener adds to the default
        // touch behaviour rather than replacing it.
        return super.onTouchEvent(event);
    }

    public interface ClickListener{
        void onClick(View view);
    }
}
