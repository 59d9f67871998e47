package com.elnenor.kidscamera.shop.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the horizontal thumbnail row of the burst edit screen: `space` between two
 * thumbnails, `edge` before the first and after the last one.
 */
public class BurstThumbDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public BurstThumbDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No adapter gives count 0, so no position counts as last.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? edge : space / 2;
        // A single thumbnail is both first and last and gets edge on both sides; between two, the
        // gap is space/2 + space/2.
        outRect.right = position == count - 1 ? edge : space / 2;
    }
}
