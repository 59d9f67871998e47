/*
 * Adds dragging, moving and deleting of rows to AbsAdapter through the IItemTouchHelperAdapter
 * callbacks. Each move keeps m_infoList, m_currentSel and the position tags on visible views in
 * step. Each drag start, drag end, move, delete and long press is reported to the OnDragCallBack.
 * Long presses arrive through mOnDragClickListener, and a drag starts only on an item whose
 * m_canDrag is true inside a DragRecycleView.
 */
package cn.garmevio.recycleview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbsDragAdapter extends AbsAdapter implements IItemTouchHelperAdapter
{
	public static abstract class ItemInfo extends AbsAdapter.ItemInfo
	{
		/**
		 * A long press starts a drag only on items with this set.
		 */
		public boolean m_canDrag = false;
	}

	/////////////////////////////////////////////////////////////////////////////
	public interface OnDragCallBack
	{
		void onDragStart(ItemInfo info, int position);

		void onDragEnd(ItemInfo info, int position);

		void onItemMove(ItemInfo info, int fromPosition, int toPosition);

		void onItemDelete(ItemInfo info, int position);

		void onLongClick(ItemInfo info, int position);
	}

	/////////////////////////////////////////////////////////////////////////////
	protected OnDragCallBack m_onDragCallBack;

	protected boolean isLongClickable = false;

	/////////////////////////////////////////////////////////////////////////////
	public AbsDragAdapter(AbsConfig config)
	{
		super(config);
	}

	public boolean isLongClickable()
	{
		return isLongClickable;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		// Each bind makes the row visible again, so a recycled view that was hidden shows up.
		viewHolder.itemView.setVisibility(View.VISIBLE);
	}

	/////////////////////////////IItemTouchHelperAdapter///////////////////////////////////
	@Override
	public void onDragEnd(RecyclerView.ViewHolder viewHolder)
	{
		// getAdapterPosition can be -1, so the callback fires only for an index inside the list.
		int pos = viewHolder.getAdapterPosition();
		if (m_onDragCallBack != null && pos >= 0 && pos < m_infoList.size())
		{
			m_onDragCallBack.onDragEnd((ItemInfo)m_infoList.get(pos), pos);
		}
	}

	@Override
	public void onDragStart(RecyclerView.ViewHolder viewHolder)
	{
		int pos = viewHolder.getAdapterPosition();
		if (m_onDragCallBack != null && pos >= 0 && pos < m_infoList.size())
		{
			m_onDragCallBack.onDragStart((ItemInfo)m_infoList.get(pos), pos);
		}
		((DragRecycleView)m_parent).onDragStart(viewHolder);
	}

	@Override
	public void onItemDelete(RecyclerView.ViewHolder viewHolder)
	{
		int pos = viewHolder.getAdapterPosition();
		if (pos >= 0 && pos < m_infoList.size())
		{
			// The callback runs before removal, so it still sees the item at pos;
			// DeleteItemByIndex then ignores an invalid pos.
			if (m_onDragCallBack != null)
			{
				m_onDragCallBack.onItemDelete((ItemInfo)m_infoList.get(pos), pos);
			}
		}
		DeleteItemByIndex(pos);
	}

	@Override
	public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
	{
		int fromPosition = viewHolder.getAdapterPosition();
		int toPosition = target.getAdapterPosition();

		// Adjacent swap: the two views just trade position tags.
		if (Math.abs(fromPosition - toPosition) <= 1)
		{
			viewHolder.itemView.setTag(toPosition);
			target.itemView.setTag(fromPosition);
		}
		else
		{
			//跨多个item移动时，修正中间可见item的位置tag
			LinearLayoutManager layoutManager = (LinearLayoutManager)m_parent.getLayoutManager();
			// Visible children are scanned for the views tagged toPosition and fromPosition; if
			// the dragged view is not among them, fromIndex falls back to the last child when
			// moving toward lower positions and to the first otherwise.
			int num = layoutManager.getChildCount();
			View itemView;
			int toIndex = -1;
			int fromIndex = -1;
			int i = 0;
			for (; i < num; i++)
			{
				itemView = layoutManager.getChildAt(i);
				int pos = (Integer)itemView.getTag();
				if (pos == toPosition)
				{
					toIndex = i;
				}
				else if (pos == fromPosition)
				{
					fromIndex = i;
				}
			}

			if (fromIndex == -1)
			{
				fromIndex = fromPosition >= toPosition ? num - 1 : 0;
			}

			// Views between the two shift one step toward the gap: moving 2 to 5, views tagged 3,
			// 4, 5 become 2, 3, 4, and the dragged view then gets 5.
			if (fromPosition < toPosition)
			{
				for (i = fromIndex + 1; i <= toIndex; i++)
				{
					itemView = layoutManager.getChildAt(i);
					int pos = (Integer)itemView.getTag();
					itemView.setTag(pos - 1);
				}
			}
			else
			{
				for (i = toIndex; i < fromIndex; i++)
				{
					itemView = layoutManager.getChildAt(i);
					int pos = (Integer)itemView.getTag();
					itemView.setTag(pos + 1);
				}
			}
			viewHolder.itemView.setTag(toPosition);
		}

		if (m_onDragCallBack != null)
		{
			// Reported before the list changes, so the item is still at fromPosition.
			m_onDragCallBack.onItemMove((ItemInfo)m_infoList.get(fromPosition), fromPosition, toPosition);
		}
		AbsAdapter.ItemInfo info = (AbsAdapter.ItemInfo)m_infoList.remove(fromPosition);
		// Remove then insert: items 1,2,3,4 with index 0 moved to 2 become 2,3,1,4.
		m_infoList.add(toPosition, info);

		// Selection follows the move: with 3 selected, moving 1 to 4 makes it 2; with 2 selected,
		// moving 4 to 1 makes it 3.
		if (m_currentSel == fromPosition)
		{
			m_currentSel = toPosition;
		}
		else if (m_currentSel > fromPosition && m_currentSel <= toPosition)
		{
			-- m_currentSel;
		}
		else if (m_currentSel < fromPosition && m_currentSel >= toPosition)
		{
			++ m_currentSel;
		}

		notifyItemMoved(fromPosition, toPosition);
		return true;
	}
	//////////////////////////////////////////////////////////////

	protected OnDragClickListener mOnDragClickListener = new OnDragClickListener() {
		@Override
		public void onAnimationClick(View v)
		{
			if(m_uiEnabled) AbsDragAdapter.this.onClick(v);
		}

		@Override
		protected void onLongClick(View v)
		{
			AbsDragAdapter.this.onLongClick(v);
		}

		@Override
		public void onRelease(View v)
		{
			AbsDragAdapter.this.onUp(v);
		}

		@Override
		public void onTouch(View v)
		{
			AbsDragAdapter.this.onDown(v);
		}
	};

	/**
	 * Every tagged long press is reported; when no drag starts, including for an untagged view,
	 * onReStore is called on the listener instead.
	 */
	protected void onLongClick(View view)
	{
		Object tag = view.getTag();
		if(tag != null)
		{
			int position = (Integer)tag;
			if (m_onDragCallBack != null)
			{
				m_onDragCallBack.onLongClick((ItemInfo)m_infoList.get(position), position);
			}
			if(((ItemInfo)m_infoList.get(position)).m_canDrag && (m_parent instanceof DragRecycleView))
			{
				onDragStart(m_parent.getChildViewHolder(view));
			}
			else
			{
				mOnDragClickListener.onReStore();
			}
		}
		else
		{
			mOnDragClickListener.onReStore();
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	public void setLongClickable(boolean longClickable)
	{
		// The flag is kept here and also passed on to mOnDragClickListener.
		isLongClickable = longClickable;
		mOnDragClickListener.setLongClickable(isLongClickable);
	}

	public void setOnDragCallBack(OnDragCallBack callBack)
	{
		m_onDragCallBack = callBack;
	}
}
