package com.elnenor.kidscamera.shop.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the sticker grid under a full-width header (position 0): the header keeps no
 * offsets, every cell gets space on its sides and below.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;

    public SpacesItemDecoration(int space, Context context) {
        this.space = space;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // The header keeps the zero offsets RecyclerView passes in.
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Cells start after the header, so cell (position - 1) sits in column (position - 1) % span.
        int column = (position - 1) % spanCount;
        // Space 12, three columns: left/right are 12/4, 8/8 and 4/12, so every cell loses 16 and
        // every gap is 12.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // No top offset, so the first cell row sits right under the header.
        outRect.bottom = space;
    }
}
