package com.elnenor.kidscamera.shop.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the store's vertical group lists: space above the first item and below every item.
 */
public class FilterDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int space;

    public FilterDecoration(Context context, int space) {
        this.context = context;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the first item gets top space; the others rely on the previous item's bottom, so
        // every gap equals space once.
        outRect.top = position == 0 ? space : 0;
        outRect.bottom = space;
    }
}
