/*
 * The press that starts a touch closes any guide bubble before the list handles it; the event then
 * goes on to the normal RecyclerView handling unchanged, so scrolling and clicks still work.
 */
package com.elnenor.kidscamera.bubble;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The time flow list. A touch on it closes a guide bubble that BubbleAssist shows over it.
 */
public class BubbleRecyclerView extends RecyclerView {

    public BubbleRecyclerView(Context context) {
        super(context);
    }

    public BubbleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture closes the bubble once, at its first finger,
        // and the moves and lift that follow do nothing more.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            BubbleAssist.dismiss();
        }
        return super.dispatchTouchEvent(ev);
    }
}
