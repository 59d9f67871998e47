/*
 * Keeps an ordered list of ItemInfo for a RecyclerView plus one selected index, m_currentSel, and
 * shifts that index whenever items are inserted, removed, reordered or selected, issuing the
 * matching notify calls. Touch input arrives through mOnClickListener. scrollListener turns
 * m_uiEnabled off while the list scrolls, so clicks are ignored then. A click reads the item's
 * position from its view tag, updates the selection, scrolls the item toward
 * m_config.def_parent_center_x and reports to the OnItemClickListener. The scroll helpers need
 * m_parent, set by onAttachedToRecyclerView or setRecyclerView, and cast its layout manager to
 * LinearLayoutManager.
 */
package cn.garmevio.recycleview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garmevio.utils.OnAnimationClickListener;

import java.util.ArrayList;

public abstract class AbsAdapter extends RecyclerView.Adapter
{
	/**
	 * Base for each row's data; m_uri is the key that every uri lookup compares, and items start
	 * with URI_NONE. Lookups return the first match, so with duplicate uris only the first item is
	 * found.
	 */
	public static abstract class ItemInfo
	{
		public static final int URI_NONE = -16;
		public int m_uri = URI_NONE;
	}
	
	/////////////////////////////////////////////////////////////////////////////
	
	//点击事件
	public static interface OnItemClickListener
	{
		/**
		 * Called after the selection has moved, from onClick or from SetSelectByIndex when notify
		 * is true.
		 */
		public void OnItemClick(ItemInfo info, int position);
		
		/**
		 * Down and up are forwarded on every touch, even while the list scrolls, unlike clicks.
		 */
		public void OnItemDown(ItemInfo info, int position);
		public void OnItemUp(ItemInfo info, int position);
	}
	
	/////////////////////////////////////////////////////////////////////////////
	
	protected ArrayList m_infoList = new ArrayList(); //is [ArrayList<ItemInfo>]
	/**
	 * Index into m_infoList of the selected item, or -1 for none; inserts, deletes, moves and
	 * reorders shift it so it keeps naming the same item.
	 */
	protected int m_currentSel = -1;
	protected OnItemClickListener m_onItemClickListener;
	public AbsConfig m_config;
	protected RecyclerView m_parent;
	
	/**
	 * Set by scrollListener: true only when the list is idle, and onClick is skipped while it is
	 * false.
	 */
	protected boolean m_uiEnabled = true;
	/**
	 * When true, a click selects in place and smooth-scrolls; when false it goes through
	 * SetSelectByIndex, which jumps with scrollToPositionWithOffset.
	 */
	protected boolean m_isSmoothScroll = true;
	
	/////////////////////////////////////////////////////////////////////////////
	
	public AbsAdapter(AbsConfig config)
	{
		m_config = config;
		// Config data is initialised here, before any layout or offset code reads its fields.
		m_config.InitData();
	}
	
	/**
	 * Linear search returning the first index whose m_uri matches, or -1 when none does or the
	 * list is null.
	 */
	public static int GetIndex(ArrayList list, int uri)
	{
		if(list != null)
		{
			for(int i = 0, num = list.size(); i < num; i++)
			{
				if(((ItemInfo)list.get(i)).m_uri == uri)
				{
					return i;
				}
			}
		}
		return -1;
	}
	
	public static ItemInfo GetItemInfoByUri(ArrayList list, int uri)
	{
		int i = GetIndex(list, uri);
		if(i >= 0)
		{
			return (ItemInfo)list.get(i);
		}
		return null;
	}
	
	public void AddItem(int position, ItemInfo info)
	{
		if(m_infoList != null && info != null)
		{
			// A negative position counts as the front, and a position at or past the end appends.
			// The notify calls below use the position actually inserted at.
			if (position <= 0)
			{
				position = 0;
				m_infoList.add(0, info);
				// Every existing item moves down one, so a selection at 2 becomes 3.
				if(m_currentSel >= 0) m_currentSel ++;
			}
			else if(position < m_infoList.size())
			{
				m_infoList.add(position, info);
				// Only items at or after the insert point shift: with selection 3, an insert at 3
				// makes it 4, while an insert at 4 leaves it at 3.
				if(m_currentSel >= position) m_currentSel ++;
			}
			else
			{
				m_infoList.add(info);
				position = m_infoList.size() - 1;
			}
			
			notifyItemInserted(position);
			// Rebinds every shifted row so the position stored in each view's tag matches its new
			// index.
			notifyItemRangeChanged(position, m_infoList.size() - position);
		}
	}
	
	/**
	 * Redraws only the row that lost the selection.
	 */
	public void CancelSelect()
	{
		if(m_currentSel >= 0)
		{
			int position = m_currentSel;
			m_currentSel = -1;
			notifyItemChanged(position);
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////
	
	public void ClearAll()
	{
		// No notify call is made here, and the click listener is dropped as well.
		m_infoList.clear();
		m_onItemClickListener = null;
		if(m_config != null)
		{
			m_config.ClearAll();
		}
	}
	
	/**
	 * Returns the removed index, or -1 with no change when position is out of range; with 4
	 * selected, deleting 2 moves the selection to 3, and deleting 4 clears it.
	 */
	public int DeleteItemByIndex(int position)
	{
		if (m_infoList != null && m_infoList.size() > position && position >= 0)
		{
			if(m_currentSel > position)
			{
				-- m_currentSel;
			}
			else if(m_currentSel == position)
			{
				m_currentSel = -1;
			}
			m_infoList.remove(position);
			notifyItemRemoved(position);
			notifyItemRangeChanged(position, m_infoList.size() - position);
		}
		else
		{
			position = -1;
		}
		return position;
	}
	
	/**
	 * An unknown uri gives index -1, so nothing is removed and -1 is returned.
	 */
	public int DeleteItemByUri(int uri)
	{
		int index = GetIndex(m_infoList, uri);
		return DeleteItemByIndex(index);
	}
	
	/**
	 * Same search as the static GetIndex, over this adapter's own list.
	 */
	public int GetIndex(int uri)
	{
		if(m_infoList != null)
		{
			ItemInfo info;
			for(int i = 0, num = m_infoList.size(); i < num; i++)
			{
				info = (ItemInfo)m_infoList.get(i);
				if(info.m_uri == uri) return i;
			}
		}
		return -1;
	}
	
	public ItemInfo GetItemInfoByIndex(int position)
	{
		if(position >= 0 && position < m_infoList.size()) return (ItemInfo)m_infoList.get(position);
		return null;
	}
	
	public ItemInfo GetItemInfoByUri(int uri)
	{
		int i = GetIndex(uri);
		if(i >= 0 && i < m_infoList.size())
		{
			return (ItemInfo)m_infoList.get(i);
		}
		return null;
	}
	
	public int GetSelectIndex()
	{
		return m_currentSel;
	}
	
	/**
	 * Copies the given items into the adapter's own list; it neither notifies nor resets
	 * m_currentSel.
	 */
	public void SetData(ArrayList list)
	{
		m_infoList.clear();
		if(list != null)
		{
			m_infoList.addAll(list);
		}
	}
	
	public int SetSelectByIndex(int position)
	{
		return SetSelectByIndex(position, true, true);
	}
	/**
	 * CancelSelect runs first, so an out-of-range position leaves nothing selected and returns -1.
	 * callback controls the scroll, notify the listener call.
	 */
	public int SetSelectByIndex(int position, boolean callback, boolean notify)
	{
		CancelSelect();
		if (m_infoList != null && m_infoList.size() > position && position >= 0)
		{
			m_currentSel = position;
			
			if(callback)
			{
				// Offset that puts the item's centre on def_parent_center_x: with centre 540,
				// item_l 0, item_w 200 and left padding 20, x = 540 - (0 + 100 + 20) = 420.
				int x = m_config.def_parent_center_x - (m_config.def_item_l + m_config.def_item_w / 2 + m_config.def_parent_left_padding);
				LinearLayoutManager layoutManager = (LinearLayoutManager)m_parent.getLayoutManager();
				layoutManager.scrollToPositionWithOffset(m_currentSel, x);
			}
			
			if(notify && m_onItemClickListener != null)
			{
				ItemInfo info = (ItemInfo)m_infoList.get(m_currentSel);
				m_onItemClickListener.OnItemClick(info, m_currentSel);
			}
			// The old and new rows can be anywhere in the list, so every row is rebound.
			notifyDataSetChanged();
		}
		else
		{
			position = -1;
		}
		return position;
	}
	
	public int SetSelectByUri(int uri)
	{
		return SetSelectByUri(uri, true, true);
	}
	public int SetSelectByUri(int uri, boolean callback, boolean notify)
	{
		// An unknown uri gives -1, which clears the selection and returns -1.
		int index = GetIndex(m_infoList, uri);
		return SetSelectByIndex(index, callback, notify);
	}
	
	/**
	 * 按指定的排列顺序重新把数据集合排序
	 * @param UriOrder 排列顺序数组
	 */
	public void UpdateOrder(int[] UriOrder)
	{
		ArrayList list = m_infoList;
		if(list != null && UriOrder != null && UriOrder.length > 0)
		{
			Integer cur = null;
			if (m_currentSel >= 0)
			{
				// The selected item is remembered by uri because its index changes below.
				cur = ((ItemInfo) list.get(m_currentSel)).m_uri;
			}
			ArrayList temp = new ArrayList();
			int i;
			// Listed items move to the front in the listed order, and unlisted ones keep their
			// order behind them: uris 1,2,3,4 with order 3,1 become 3,1,2,4. Unknown uris are
			// skipped.
			for (i = 0; i < UriOrder.length; i++)
			{
				int index = GetIndex(list, UriOrder[i]);
				if (index >= 0)
				{
					ItemInfo info = (ItemInfo) list.remove(index);
					temp.add(info);
				}
			}
			list.addAll(0, temp);
			if (cur != null)
			{
				m_currentSel = GetIndex(list, cur);
			}
			notifyDataSetChanged();
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////
	
	public ArrayList getInfoList()
	{
		return m_infoList;
	}
	
	/////////////////////////////////////////////////////////////////////////////
	
	@Override
	public int getItemCount()
	{
		return m_infoList.size();
	}
	
	//只有停止滚动时才响应点击
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState)
		{
			// Clicks are accepted only in the idle state; dragging and settling both disable them.
			if(newState == RecyclerView.SCROLL_STATE_IDLE)
			{
				m_uiEnabled = true;
			}
			else
			{
				m_uiEnabled = false;
			}
			super.onScrollStateChanged(recyclerView, newState);
		}
	};
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView)
	{
		super.onAttachedToRecyclerView(recyclerView);
		// Removing first keeps the listener registered once if the adapter is attached again or
		// setRecyclerView was already called.
		recyclerView.removeOnScrollListener(scrollListener);
		recyclerView.addOnScrollListener(scrollListener);
		m_parent = recyclerView;
	}
	
	/**
	 * Click, release and touch events from item views map to onClick, onUp and onDown; only the
	 * click is gated on m_uiEnabled.
	 */
	protected OnAnimationClickListener mOnClickListener = new OnAnimationClickListener() {
		@Override
		public void onAnimationClick(View v)
		{
			if(m_uiEnabled) AbsAdapter.this.onClick(v);
		}

		@Override
		public void onRelease(View v)
		{
			AbsAdapter.this.onUp(v);
		}

		@Override
		public void onTouch(View v)
		{
			AbsAdapter.this.onDown(v);
		}
	};
	
	protected void onClick(View itemView)
	{
		Object tmp = itemView.getTag();
		if (tmp != null)
		{
			// The tag holds the adapter position stored when the row was bound.
			int position = (Integer) tmp;
			
			if(m_isSmoothScroll)
			{
				// Only the old and new rows are redrawn; clicking the item that is already
				// selected still scrolls and reports.
				if (m_currentSel != position)
				{
					int oldSel = m_currentSel;
					m_currentSel = position;
					if (oldSel != -1)
					{
						notifyItemChanged(oldSel);
					}
					notifyItemChanged(m_currentSel);
				}
				scrollByCenter(itemView);
				
				if (m_onItemClickListener != null)
				{
					m_onItemClickListener.OnItemClick((ItemInfo) m_infoList.get(position), position);
				}
			}
			else
			{
				// Jump scroll, listener report and full rebind all happen inside SetSelectByIndex.
				SetSelectByIndex(position, true, true);
			}
		}
	}
	
	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView)
	{
		super.onDetachedFromRecyclerView(recyclerView);
		recyclerView.removeOnScrollListener(scrollListener);
		m_parent = null;
	}
	
	protected void onDown(View itemView)
	{
		Object tmp = itemView.getTag();
		if (tmp != null)
		{
			int position = (Integer) tmp;
			if (m_onItemClickListener != null)
			{
				m_onItemClickListener.OnItemDown((ItemInfo) m_infoList.get(position), position);
			}
		}
	}
	
	protected void onUp(View itemView)
	{
		Object tmp = itemView.getTag();
		if (tmp != null)
		{
			int position = (Integer) tmp;
			if (m_onItemClickListener != null)
			{
				m_onItemClickListener.OnItemUp((ItemInfo) m_infoList.get(position), position);
			}
		}
	}
	
	/**
	 * Scrolls by the distance between the item's on-screen centre and def_parent_center_x: an item
	 * at screen x 700 with width 200 has centre 800, so with centre x 540 the list scrolls by 260
	 * px, bringing the item left to the centre.
	 */
	protected void scrollByCenter(View itemView)
	{
		if(itemView != null && m_parent != null)
		{
			int[] pos = new int[2];
			itemView.getLocationOnScreen(pos);
			float x = pos[0] + itemView.getWidth() / 2f - (m_config.def_parent_center_x);
			
			m_parent.smoothScrollBy((int)x, 0);
		}
	}
	
	/**
	 * Jumps without animation so the row at index lands centred, unlike scrollByCenter, which
	 * animates from the view's current place.
	 */
	public void scrollToCenterByIndex(int index)
	{
		int x = m_config.def_parent_center_x;
		// This is the same offset computed in SetSelectByIndex, so both methods centre the item.
		int offset = x - (m_config.def_item_l + m_config.def_item_w / 2 + m_config.def_parent_left_padding);
		LinearLayoutManager layoutManager = (LinearLayoutManager)m_parent.getLayoutManager();
		layoutManager.scrollToPositionWithOffset(index, offset);
	}
	
	public void scrollToCenterByUri(int uri)
	{
		int index = GetIndex(m_infoList, uri);
		scrollToCenterByIndex(index);
	}
	
	///////////////////////////////////////
	public void setAminScale(float scale)
	{
		// Tuning applies to mOnClickListener only, not to the drag listener that BaseAdapter
		// attaches.
		if (mOnClickListener != null)
		{
			mOnClickListener.setTouchScale(scale);
		}
	}

	public void setAnimDuration(int duration)
	{
		if (mOnClickListener != null)
		{
			mOnClickListener.setAnimDuration(duration);
		}
	}

	///////////////////////////////////////
	
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		m_onItemClickListener = listener;
	}
	
	public void setRecyclerView(RecyclerView recyclerView)
	{
		// Sets the parent without waiting for onAttachedToRecyclerView, with the same single
		// registration of scrollListener.
		m_parent = recyclerView;
		m_parent.removeOnScrollListener(scrollListener);
		m_parent.addOnScrollListener(scrollListener);
	}
}
