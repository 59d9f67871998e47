package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pictures: a pinch that ends while the pager intercepts can make the
 * pager's touch handling throw "pointerIndex out of range"; such touches are dropped.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is swallowed. Returning false means the pager neither
        // intercepts nor handles that event.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same as above: the failing event is dropped as not handled, and other exceptions still
        // propagate.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
