/*
 * Divider decoration for RecyclerViews that draws the music_select_divider drawable between items.
 * For vertical linear lists it replaces the offsets the base class computes with a fixed one-pixel
 * gap below each item; horizontal lists keep the base offsets.
 */
package com.elnenor.kidscamera.shop.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnenor.kidscamera.R;

public class MusicItemDecoration extends DividerItemDecoration {
    public MusicItemDecoration(Context context, int orientation) {
        super(context, orientation);
        setOrientation(orientation);
        // The divider drawable is loaded once per decoration and reused for every item drawn.
        setDrawable(ContextCompat.getDrawable(context, R.drawable.music_select_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getAdapter().getItemCount();
        parent.getChildAdapterPosition(view);
        // The cast requires a LinearLayoutManager or subclass; any other layout manager raises
        // ClassCastException on the first offset pass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Overwrites what super set, so each row gets exactly 1 pixel at its bottom regardless
            // of the drawable's height.
            outRect.set(0,0,0,1);
        }
    }
}
