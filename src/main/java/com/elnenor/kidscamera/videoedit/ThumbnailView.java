/*
 * Draws a trim frame over the thumbnail strip and lets the user drag its two handles. A touch near
 * a handle claims the gesture, and each move shifts that edge by the finger's motion, kept within
 * the width and the minimum gap. The listener hears the new edges on every move and once on
 * release. mRightInterval stays -1 until layout, and until then getRightInterval gives the full
 * width.
 */
package com.elnenor.kidscamera.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elnenor.kidscamera.R;

/**
 * The cut frame over the video's thumbnail strip: a left and a right handle (each x32 wide) that
 * the user drags to pick the part to keep. getLeftInterval is the left edge of the left handle,
 * getRightInterval the right edge of the right handle, in pixels from this view's left; the two
 * stay at least the minimum interval apart.
 */
public class ThumbnailView extends View {
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_LEFT = 1;
    private static final int TOUCH_RIGHT = 2;

    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final float mHandleWidth;
    private float mLeftInterval;
    /**
     * -1 means the right edge was never placed; getRightInterval reads that as the view width.
     */
    private float mRightInterval = -1;
    /**
     * Smallest gap in pixels that a drag keeps between the two edges; it is 0 until setMinInterval
     * is called.
     */
    private int mMinInterval;
    private int mTouchHandle = TOUCH_NONE;
    private float mLastX;
    private OnScrollBorderListener mOnScrollBorderListener;

    public ThumbnailView(Context context) {
        this(context, null);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandleWidth = getResources().getDimension(R.dimen.x32);
        mHandlePaint.setColor(Color.parseColor("#FFFEC934"));
        mFramePaint.setColor(Color.parseColor("#FFFEC934"));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(getResources().getDimension(R.dimen.x6));
        mShadePaint.setColor(Color.parseColor("#99000000"));
    }

    public void setMinInterval(int minInterval) {
        mMinInterval = minInterval;
    }

    public float getLeftInterval() {
        return mLeftInterval;
    }

    public float getRightInterval() {
        return mRightInterval < 0 ? getWidth() : mRightInterval;
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        mOnScrollBorderListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A right edge that is unset or lies beyond the new width is pulled to the width, e.g. 600
        // after shrinking from 800.
        if (mRightInterval < 0 || mRightInterval > w) {
            mRightInterval = w;
        }
        // Laid out: the border now has its place, and is reported.
        if (mOnScrollBorderListener != null) {
            mOnScrollBorderListener.OnScrollBorder(mLeftInterval, getRightInterval());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getRightInterval();
        int h = getHeight();
        // The shade covers what lies outside the span, the frame outlines the part between the
        // handles, and the handles are drawn last, on top.
        canvas.drawRect(0, 0, mLeftInterval, h, mShadePaint);
        canvas.drawRect(right, 0, getWidth(), h, mShadePaint);
        canvas.drawRect(mLeftInterval + mHandleWidth, 0, right - mHandleWidth, h, mFramePaint);
        canvas.drawRect(mLeftInterval, 0, mLeftInterval + mHandleWidth, h, mHandlePaint);
        canvas.drawRect(right - mHandleWidth, 0, right, h, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float right = getRightInterval();
                // The left hit zone reaches one handle width outside the handle and two inside;
                // with 32 px handles and the left edge at 0 it runs from -32 to 64. The left
                // handle is tested first, so it wins where the two zones overlap.
                if (x >= mLeftInterval - mHandleWidth && x <= mLeftInterval + 2 * mHandleWidth) {
                    mTouchHandle = TOUCH_LEFT;
                } else if (x >= right - 2 * mHandleWidth && x <= right + mHandleWidth) {
                    mTouchHandle = TOUCH_RIGHT;
                } else {
                    mTouchHandle = TOUCH_NONE;
                    // Returning false on a miss means no further events of this gesture reach the
                    // view.
                    return false;
                }
                mLastX = x;
                // Keeps the parent from taking over the drag once a handle is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchHandle == TOUCH_NONE) {
                    return false;
                }
                // Moves are incremental: only the change since the last event is applied.
                float dx = x - mLastX;
                mLastX = x;
                if (mTouchHandle == TOUCH_LEFT) {
                    // The left edge stays between 0 and the right edge minus the gap; e.g. right
                    // 400, gap 100, left 250 and dx +100 give min(350, 300) = 300.
                    mLeftInterval = Math.max(0, Math.min(mLeftInterval + dx, getRightInterval() - mMinInterval));
                } else {
                    // The right edge stays between the left edge plus the gap and the view width.
                    mRightInterval = Math.min(getWidth(), Math.max(getRightInterval() + dx, mLeftInterval + mMinInterval));
                }
                invalidate();
                if (mOnScrollBorderListener != null) {
                    mOnScrollBorderListener.OnScrollBorder(mLeftInterval, getRightInterval());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release is reported only when a handle was being dragged.
                if (mTouchHandle != TOUCH_NONE && mOnScrollBorderListener != null) {
                    mOnScrollBorderListener.onScrollStateChange();
                }
                mTouchHandle = TOUCH_NONE;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a handle is held.
                return mTouchHandle != TOUCH_NONE;
        }
    }

    public interface OnScrollBorderListener {
        /**
         * While a handle moves: the left edge of the left handle and the right edge of the right
         * handle.
         */
        void OnScrollBorder(float start, float end);

        /*松手*/
        void onScrollStateChange();
    }
}
