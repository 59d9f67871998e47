package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of options of which one is selected at a time: the child whose id is given to setSelectedId
 * is selected and every other child unselected.
 */
public class SingleSelectView extends LinearLayout {

    public SingleSelectView(Context context) {
        super(context);
    }

    public SingleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An id that no child has leaves every child unselected. CusImageView children swap their
     * picture through setSelected.
     */
    public void setSelectedId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == id);
        }
    }
}
