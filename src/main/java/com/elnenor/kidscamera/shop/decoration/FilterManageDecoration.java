/*
 * Draws a filled line in the shop divider colour under every row of a list. getItemOffsets
 * reserves the line's height below each item, and onDraw paints into exactly that gap. The
 * constructor resolves the colour once, so neither callback touches resources.
 */
package com.elnenor.kidscamera.shop.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnenor.kidscamera.R;

/**
 * A divider line of the given height below every row of the manage list.
 */
public class FilterManageDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint paint;

    public FilterManageDecoration(Context context, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour is read from the Context once here, so onDraw allocates nothing and reads no
        // resources.
        paint.setColor(ContextCompat.getColor(context, R.color.shop_color_divider));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Makes room for the line below every item, including the last one.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width between its side paddings, not the item's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so the lines follow the rows that are currently on
        // screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts where the reserved gap begins; for example, a bottom of 200 px, a
            // margin of 0 and a height of 2 fill y 200 to 202.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
