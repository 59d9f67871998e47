/*
 * Adds a fixed gap on the leading side of each item, top when vertical and left when horizontal,
 * and no gap for the first item.
 */
package cn.garmevio.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用于recyclerView item之间的偏移, 暂只支持单排
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
	private int offset;
	private int orientation;
	public static final int VERTICAL = 0;
	public static final int HORIZONTAL = 1;

	public ListItemDecoration(int offset, int orientation) {
		this.offset = offset;
		this.orientation = orientation;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemOffset = offset;
		int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

		// A tag, which must be an Integer, overrides the position test: tag 0 removes the gap
		// whatever the layout position.
		if (view.getTag() != null) {
			int firstPos = (int) view.getTag();
			if (firstPos == 0) {
				itemOffset = 0;
			}
		} else if (position == 0) {
			itemOffset = 0;
		}

		if (orientation == VERTICAL) {
			outRect.set(0, itemOffset, 0, 0);
		} else if (orientation == HORIZONTAL) {
			outRect.set(itemOffset, 0, 0, 0);
		}
	}

}
