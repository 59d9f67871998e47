/*
 * Covers an area and consumes every touch on it. It reports a click to the listener only for a
 * press that ends near where it began and whose finger did not travel far. Travel is summed per
 * axis as absolute distance, so wiggling back and forth also cancels a click.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 搜索模式 挡住其他区域
 */
public class SearchBlockView extends View {

    /**
     * Cleared once the summed travel on either axis reaches moveLimit.
     */
    private boolean couldClick;
    private float downX, downY, lastX, lastY;
    private float moveCountX, moveCountY;
    /**
     * Both limits are in the touch coordinates' pixel units. moveLimit caps the total path per
     * axis, and clickLimit caps how far the release may land from the press.
     */
    private float moveLimit = 100;
    private float clickLimit = 100;

    private View.OnClickListener clickListener;

    public SearchBlockView(Context context) {
        super(context);
    }

    public SearchBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are still consumed, so nothing beneath receives them.
        if (clickListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    couldClick = true;
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    moveCountX = 0;
                    moveCountY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - lastX;
                    float moveY = event.getY() - lastY;
                    moveCountX += Math.abs(moveX);
                    moveCountY += Math.abs(moveY);
                    // Example: x moves of 60 then -50 sum to 110 ≥ 100, so the click is cancelled
                    // even though the finger ends 10 px from the start.
                    if (moveCountX >= moveLimit || moveCountY >= moveLimit) {
                        couldClick = false;
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();

                    // The bounds are strict, so a release exactly 100 px from the press is not a
                    // click.
                    if (couldClick && (upX > downX - clickLimit && upX < downX + clickLimit)
                            && (upY > downY - clickLimit && upY < downY + clickLimit)) {
                        if (clickListener != null) {
                            clickListener.onClick(this);
                        }
                    }
                    break;
            }
        }
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        clickListener = l;
    }
}
