/*
 * Horizontal RecyclerView that lets a user drag items to reorder them and drop them on a delete
 * area. onDragStart records the dragged view and starts the ItemTouchHelper drag. onTouchEvent
 * then tests the raw pointer position against the callback's delete rectangle.
 * DragCallBack.clearView finishes the drag by notifying the callback and the adapter, and deletes
 * the item if the release point was inside. dragView and shouldDelete are shared between touch
 * handling and the callback, and a non-null dragView marks a drag in progress.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

public class DragRecycleView extends RecyclerView {
	protected AbsDragAdapter mAdapter;
	private ItemTouchHelper itemTouchHelper;
	private boolean shouldDelete;
	private boolean inDeleteRect;
	protected int x, y;
	private View dragView;
	private IDragCallBack dragCallBack;

	public DragRecycleView(@NonNull Context context, AbsDragAdapter adapter) {
		super(context);
		mAdapter = adapter;
		AbsConfig config = mAdapter.m_config;
		setPadding(config.def_parent_left_padding, config.def_parent_top_padding, config.def_parent_right_padding, config.def_parent_bottom_padding);
		// Children may draw outside the padding and their bounds, so a scaled-up dragged item is
		// not clipped.
		setClipChildren(false);
		setClipToPadding(false);

		ListItemDecoration decoration = new ListItemDecoration(config.def_item_l, ListItemDecoration.HORIZONTAL);
		addItemDecoration(decoration);
		LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		setLayoutManager(lm);
		setAdapter(mAdapter);
		mAdapter.setRecyclerView(this);

		itemTouchHelper = new ItemTouchHelper(initDragCallBack());
		itemTouchHelper.attachToRecyclerView(this);
	}

	protected DragCallBack initDragCallBack() {
		return new DragCallBack();
	}

	protected void onDragStart(ViewHolder holder) {
		dragView = holder.itemView;
		// For an expandable container only its group view is scaled and reported, not the whole
		// row.
		if (holder.itemView instanceof BaseItemContainer) {
			dragView = ((BaseItemContainer) holder.itemView).mGroupItem;
		}
		if (dragCallBack != null) {
			dragCallBack.onDragStart(dragView);
		}
		itemTouchHelper.startDrag(holder);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				shouldDelete = false;
				inDeleteRect = false;
				if (dragCallBack != null && dragView != null) {
					dragCallBack.isInDeleteRect(false);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Raw screen coordinates, so getDeleteRect must return a rectangle in screen
				// coordinates.
				x = (int) e.getRawX();
				y = (int) e.getRawY();

				if (dragCallBack != null) {
					if (dragView != null) {
						dragCallBack.onDragMove(dragView);
						if (dragCallBack.getDeleteRect().contains(x, y)) {
							// isInDeleteRect is reported only when the pointer crosses the
							// rectangle's edge, not on every move.
							if (! inDeleteRect) {
								inDeleteRect = true;
								dragCallBack.isInDeleteRect(true);
							}
						} else if (inDeleteRect){
							inDeleteRect = false;
							dragCallBack.isInDeleteRect(false);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// 释放时计算是否进入删除区域, 删除在拖动结束时进行
				x = (int) e.getRawX();
				y = (int) e.getRawY();

				if (dragCallBack != null) {
					if (dragView != null) {
						// Only sets the flag; the delete itself waits for clearView, which
						// ItemTouchHelper calls once the drag interaction ends.
						if (dragCallBack.getDeleteRect().contains(x, y)) {
							shouldDelete = true;
						}
					}
				}
				break;
		}
		return super.onTouchEvent(e);
	}

	public void setDragCallBack(IDragCallBack dragCallBack) {
		this.dragCallBack = dragCallBack;
	}

	public interface IDragCallBack {
		// 开始拖动item回调
		void onDragStart(View view);

		// 持续拖动回调
		void onDragMove(View view);

		// 结束拖动回调
		void onDragEnd(View view, boolean shouldDelete);

		/**
		 * 用于界面计算并在拖动控件进入该范围时进行界面变化
		 * @return  返回判定为删除操作的区域
		 */
		Rect getDeleteRect();

		/**
		 * 拖动过程中, 是否进入了删除区域
		 * @param shouldDelete 拖动点是否进入删除区域
		 */
		void isInDeleteRect(boolean shouldDelete);
	}

	class DragCallBack extends ItemTouchHelper.Callback {

		private DragRecycleView dragRecycleView;

		DragCallBack() {
			dragRecycleView = DragRecycleView.this;
		}

		/**
		 * 用于判断, 被替换的项是否可替换
		 */
		@Override
		public boolean canDropOver(RecyclerView recyclerView, ViewHolder current, ViewHolder target) {
			// A target whose info has m_canDrag false refuses drops, so fixed items cannot be
			// displaced.
			AbsDragAdapter.ItemInfo info = (AbsDragAdapter.ItemInfo) dragRecycleView.mAdapter.getInfoList().get(target.getAdapterPosition());
			return info.m_canDrag ? super.canDropOver(recyclerView, current, target) : false;
		}

		@Override
		public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
			super.clearView(recyclerView, viewHolder);
			if (dragRecycleView.dragView != null) {
				if (dragRecycleView.dragCallBack != null) {
					dragRecycleView.dragCallBack.isInDeleteRect(false);
					// The callback hears the end first, then the adapter gets onDragEnd, and only
					// then is the item deleted.
					dragRecycleView.dragCallBack.onDragEnd(dragView, shouldDelete);
				}
				dragRecycleView.mAdapter.onDragEnd(viewHolder);
				if (dragRecycleView.shouldDelete) {
					shouldDelete = false;
					dragRecycleView.mAdapter.onItemDelete(viewHolder);
				}
				dragRecycleView.dragView = null;
			}
		}

		@Override
		public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
			// Zero duration when deleting keeps the dropped view from animating back to its slot.
			return dragRecycleView.shouldDelete ? 0 : super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
		}

		@Override
		public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
			// Movement is allowed only after onDragStart has set dragView, and only for items with
			// m_canDrag; a drag begun any other way gets no flags and cannot move.
			int dragFlags = dragRecycleView.dragView != null && ((AbsDragAdapter.ItemInfo) dragRecycleView.mAdapter.getInfoList().get(viewHolder.getAdapterPosition())).m_canDrag ?
					ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT

					: 0;
			// 不可拖动的项不能移动
			return makeMovementFlags(dragFlags, 0);
		}

		@Override
		public boolean isLongPressDragEnabled() {
			return dragRecycleView.mAdapter.isLongClickable;
		}

		// 不支持侧滑
		@Override
		public void onSwiped(ViewHolder viewHolder, int direction) {

		}

		@Override
		public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
			// The adapter's answer tells the helper whether the move took place.
			return dragRecycleView.mAdapter.onItemMove(source, target);
		}
	}
}
