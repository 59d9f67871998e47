package com.elnenor.kidscamera.family.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener whether the content has moved past a small threshold (used to
 * show the title bar) and whose touch scrolling can be switched off.
 */
public class MyScrollView extends ScrollView {

    /**
     * Scroll distance, in dp, from which the content counts as moved.
     */
    private static final int MOVE_THRESHOLD_DP = 50;

    private ScrollListener mScrollListener;
    private boolean mTouchEnable = true;
    private boolean mLastMove;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollListener {
        void onScroll(boolean isMove);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    /**
     * With false the view ignores touches, so the user cannot scroll it.
     */
    public void setTouchEnable(boolean touchEnable) {
        mTouchEnable = touchEnable;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean isMove = t > MOVE_THRESHOLD_DP * getResources().getDisplayMetrics().density;
        if (mScrollListener != null && isMove != mLastMove) {
            mScrollListener.onScroll(isMove);
        }
        mLastMove = isMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mTouchEnable && super.onTouchEvent(ev);
    }
}
