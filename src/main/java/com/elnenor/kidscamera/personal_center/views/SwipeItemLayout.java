/*
 * Treats the row's horizontal scroll offset as its open state: 0 is closed and the menu's measured
 * width is fully open, with the menu laid out just past the right edge so scrolling brings it into
 * view. onInterceptTouchEvent watches for a horizontal drag past the touch slop and then claims
 * the gesture; onTouchEvent moves the offset within 0 to the menu width and on release snaps to
 * open or closed at the half-way point. isOpen and close let a parent list close rows.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row that can be swiped left to show a menu (the delete button). The first child is the row's
 * content and fills the width; the second child is the menu, laid out to the right of the
 * content. While swiping is disabled the row stays closed and passes every touch on.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Checked at the start of both touch methods.
     */
    private boolean mSwipeEnable = true;
    /**
     * Movement in pixels a finger must exceed before it counts as a swipe.
     */
    private final int mTouchSlop;
    /**
     * Start of the gesture, used for the slop and direction test.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Previous x, so each move scrolls by the change since the last event.
     */
    private float mLastX;
    /**
     * Set once the gesture is claimed; while true, interception returns true.
     */
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Switching swiping off also closes an open menu.
     */
    public void setmSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            close();
        }
    }

    public boolean isOpen() {
        // A partly dragged row also counts as open.
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    private int getMenuWidth() {
        // With no menu child the width is 0, so open leaves the row closed.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // With an unspecified width the spec size means nothing, so the content's own width is
            // used.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu gets its natural width and exactly the content's height.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Starts at x = width, outside the row, until scrolling shows it.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set here and in onTouchEvent, since the row gets DOWN in onTouchEvent only when
                // no child takes it.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only a mostly horizontal drag swipes: with slop 16, dx 20 and dy 5 swipes, while
                // dx 20 and dy 30 leaves the gesture to the list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Keeps the parent list from taking the gesture as a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            // The content shows from 0 to width minus scrollX: width 1080 and an open 200 px menu
            // make taps below 880 close the row, while taps on the menu reach its button.
            case MotionEvent.ACTION_UP:
                // A tap on the open row's content closes the menu instead of clicking the row.
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent and cancels it for the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Claiming DOWN keeps the following moves coming when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which raises scrollX and reveals the menu.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                // Clamped to 0..menu width: menu 200, scrollX 180 and dx 40 give 200.
                int scroll = (int) Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
                scrollTo(scroll, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Snaps at half the menu: with 200 px, releasing at 101 opens and at 100 closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
