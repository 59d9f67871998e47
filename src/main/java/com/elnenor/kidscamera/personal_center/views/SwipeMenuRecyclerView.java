/*
 * Closes open swipe rows when a new touch lands elsewhere. On each ACTION_DOWN it looks through
 * its attached children, finds the first SwipeItemLayout in each child's view tree and closes
 * every open one whose visible area does not contain the touch. Normal interception then runs, so
 * the same touch still scrolls the list or reaches a row.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView whose rows are SwipeItemLayouts: a touch that starts outside the open row closes
 * that row's menu, so at most one menu stays open.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Runs before super so rows are closed whether or not the list then intercepts.
            closeOpenMenus((int) e.getX(), (int) e.getY());
        }
        return super.onInterceptTouchEvent(e);
    }

    private void closeOpenMenus(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            SwipeItemLayout item = findSwipeItem(getChildAt(i));
            if (item != null && item.isOpen()) {
                item.getGlobalVisibleRect(rect);
                int[] location = new int[2];
                // The touch is relative to this list, so it is shifted by the list's on-screen
                // position before the test against the row's visible rect.
                getLocationOnScreen(location);
                if (!rect.contains(x + location[0], y + location[1])) {
                    item.close();
                }
            }
        }
    }

    /**
     * Searches depth first and returns the first match, or null when the tree has none.
     */
    private SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
