/*
 * Adapter hooks for drag reordering: onItemMove reports whether a move was accepted, and
 * onItemDelete removes a dropped item.
 */
package cn.garmevio.recycleview;

import android.support.v7.widget.RecyclerView;

interface IItemTouchHelperAdapter {
	/**
	 * @return  是否允许移动
	 */
	boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

	/**
	 * 目前只用来做删除操作
	 */
	void onItemDelete(RecyclerView.ViewHolder source);

	void onDragStart(RecyclerView.ViewHolder holder);

	void onDragEnd(RecyclerView.ViewHolder holder);
}
