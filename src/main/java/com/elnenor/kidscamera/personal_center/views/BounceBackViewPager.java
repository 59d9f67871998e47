package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the pictures of a work; the pictures zoom, so touches that the zoom view cannot take
 * are dropped instead of crashing (see PhotoViewPager).
 */
public class BounceBackViewPager extends PhotoViewPager {

    /**
     * Only passes the constructors through; it adds no behaviour of its own.
     */
    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
