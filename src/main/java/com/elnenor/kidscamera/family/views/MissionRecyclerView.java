package com.elnenor.kidscamera.family.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView of the album space tasks; it sits inside a scroll view, so it measures itself with
 * all its rows and leaves the scrolling to its parent.
 */
public class MissionRecyclerView extends RecyclerView {

    public MissionRecyclerView(Context context) {
        super(context);
    }

    public MissionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MissionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
