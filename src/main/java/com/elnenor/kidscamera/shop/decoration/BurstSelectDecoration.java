package com.elnenor.kidscamera.shop.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the two-column burst photo grid: `space` between neighbouring photos (across and
 * down), `edge` between the grid and the list's left and right sides and above the first row.
 */
public class BurstSelectDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public BurstSelectDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Falls back to two columns when the layout manager is not a grid.
        int spanCount = 2;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // E.g. space 10, edge 16, two columns: position 2 gets left 16, right 5, top 0; position 1
        // gets left 5, right 16, top 16. An odd space loses 1 px to the division.
        int column = position % spanCount;
        outRect.left = column == 0 ? edge : space / 2;
        outRect.right = column == spanCount - 1 ? edge : space / 2;
        outRect.top = position < spanCount ? edge : 0;
        outRect.bottom = space;
    }
}
