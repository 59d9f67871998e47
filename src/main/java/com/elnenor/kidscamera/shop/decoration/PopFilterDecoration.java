package com.elnenor.kidscamera.shop.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnenor.kidscamera.R;

/**
 * Spacing of the horizontal filter list in the filter pops: a gap after every item and the same
 * gap before the first one.
 */
public class PopFilterDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public PopFilterDecoration(Context context) {
        // getDimension gives pixels as a float; the cast truncates, e.g. 16.5 to 16.
        space = (int) context.getResources().getDimension(R.dimen.x16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Left only on the first item, so each gap is space once, not twice.
        outRect.left = position == 0 ? space : 0;
        outRect.right = space;
    }
}
