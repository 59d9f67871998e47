/*
 * Drives a horizontal RecyclerView of expandable groups, where each row is a container holding a
 * group view and its sub item views, and at most one group is open at a time. Each container
 * stores its bound position as a tag, and the touch handlers read that tag back to find their
 * group. m_hasOpen, m_currentSel and m_currentSubSel record the open group and the selected sub,
 * and binding rebuilds each row's look from them. Clicks, selection calls, inserts and deletes
 * keep these fields in step with the list, and the scroll helpers compute pixel offsets from the
 * config sizes.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseExAdapter extends AbsDragAdapter
{
	/**
	 * Holds the group's own uri at m_uris[0], copied from m_uri at construction, with sub uris at
	 * positions 1 and up. So m_uris.length - 1 is the sub count that the width and selection code
	 * use.
	 */
	public abstract static class ItemInfo extends AbsDragAdapter.ItemInfo
	{
		public int[] m_uris = new int[1];

		public ItemInfo() {
			m_uris[0] = m_uri;
		}

	}

	/**
	 * Both fields hold -1 when nothing is open or selected; m_currentSubSel only has meaning
	 * together with the inherited m_currentSel, which names its group.
	 */
	protected int m_hasOpen = -1;// 已经打开的GROUP项目
	protected int m_currentSubSel = -1;// 当前选中的CHILD项目

	/**
	 * When true, opening a group whose sub is selected keeps that sub centered during the
	 * animation; when false, the group is scrolled toward the left edge instead.
	 */
	protected boolean isScrollToSubOrGroup = true;

	public void setScrollToSubOrGroup(boolean scrollToSubOrGroup) {
		isScrollToSubOrGroup = scrollToSubOrGroup;
	}

	public static class ExViewHolder extends RecyclerView.ViewHolder
	{
		public ExViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	/**
	 * The only view type this adapter builds a holder for; rows whose data is not an ItemInfo get
	 * -1.
	 */
	protected static final int VIEW_TYPE_EX = 0x10000000;

	protected abstract BaseItemContainer initItem(Context context, AbsExConfig config);

	/**
	 * Returns {group index, sub index} for the first group whose uris contain uri. A match on the
	 * group's own uri leaves the sub index at -1. Example: group 0 has uris {5,6,7}; uri 7 gives
	 * {0,2}, uri 5 gives {0,-1}, and an unknown uri gives {-1,-1}.
	 */
	public static int[] GetSubIndexByUri(ArrayList list, int uri)
	{
		int[] out_uris = new int[]{-1, -1};

		if(list != null)
		{
			int count = list.size();
			for(int i = 0; i < count; i++)
			{
				int index = indexOfUri(((ItemInfo)list.get(i)).m_uris, uri);
				if(index >= 0)
				{
					out_uris[0] = i;
					if(index > 0)
					{
						out_uris[1] = index;
					}
					break;
				}
			}
		}

		return out_uris;
	}

	/**
	 * Linear search returning the first slot holding uri, or -1 for a null array or no match.
	 */
	private static int indexOfUri(int[] uris, int uri)
	{
		int out_index = -1;

		if(uris != null)
		{
			int count = uris.length;
			for(int i = 0; i < count; i++)
			{
				if(uris[i] == uri)
				{
					out_index = i;
					break;
				}
			}
		}

		return out_index;
	}

	public BaseExAdapter(AbsExConfig config)
	{
		super(config);
	}

	@Override
	public int getItemViewType(int position)
	{
		if(m_infoList.get(position) instanceof ItemInfo)
		{
			return VIEW_TYPE_EX;
		}
		else
		{
			return -1;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder = null;
		switch(viewType)
		{
			case VIEW_TYPE_EX:
				// The subclass supplies the container, which is sized to the config's default item
				// width and height.
				BaseItemContainer container = initItem(parent.getContext(), (AbsExConfig)m_config);
				container.setLayoutParams(new RecyclerView.LayoutParams(m_config.def_item_w, m_config.def_item_h));
				holder = new ExViewHolder(container);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);

		int type = getItemViewType(position);
		switch(type)
		{
			case VIEW_TYPE_EX:
				BaseItemContainer itemView = (BaseItemContainer)holder.itemView;
				itemView.setItemInfo((ItemInfo)m_infoList.get(position), position);
				// The tag holds the bound position, and onDown, onUp, onClick, onLongClick and
				// getVisibleItem read it back, so rows must be rebound whenever positions shift.
				itemView.setTag(position);
				itemView.mGroupItem.setVisibility(View.VISIBLE);

                // Open state and selection are restored from the adapter fields because a recycled
                // container may still show another row's state.
                if (m_hasOpen == position){
                    itemView.setState(true);
                }else{
                    itemView.setState(false);
                }

                if ( m_currentSel==position && m_currentSubSel!=-1 ){
                    itemView.setSelected(m_currentSubSel);
				}else{
                    itemView.setUnSelected();
                }
				// Listeners are set again on every bind: sub items get the click listener and the
				// group view gets the drag listener.
				for(int i = 0; i < itemView.mSubItems.size(); i++)
				{
					itemView.mSubItems.get(i).setOnTouchListener(mOnClickListener);
				}
				itemView.mGroupItem.setOnTouchListener(mOnDragClickListener);
				break;
		}
	}

	// 操作: 分组项目

	protected int getSubItemsWidth(int index)
	{
		// Total width of a group's sub items. Example: uris of length 4 give 3 subs; with
		// def_sub_l 10 and def_sub_w 60 that is 3 * 70 = 210. An out-of-range index gives 0.
		int w = 0;
		if(index >= 0 && index < m_infoList.size())
		{
			int subCount = ((ItemInfo)m_infoList.get(index)).m_uris.length - 1;
			w = ((AbsExConfig)m_config).def_sub_l + ((AbsExConfig)m_config).def_sub_w;
			w *= subCount;
		}

		return w;
	}

	@Override
	protected void onDown(View v)
	{
		int p_index, c_index;

		if(v.getParent() instanceof BaseItemContainer)
		{
			BaseItemContainer itemContainer = (BaseItemContainer)v.getParent();
			// An untagged container has not been bound yet, so the event is dropped.
			if(itemContainer.getTag() != null) p_index = (int)itemContainer.getTag();
			else return;

			if(v instanceof BaseItem)
			{
				// The container child index minus one; see OnItemClickListener for how this
				// differs from the click index.
				c_index = itemContainer.indexOfChild(v) - 1;
				if(m_onItemClickListener != null) ((OnItemClickListener)m_onItemClickListener).OnItemDown(
						(ItemInfo)m_infoList.get(p_index), p_index, c_index);
			}
		}
	}

	@Override
	protected void onUp(View v)
	{
		int p_index, c_index;

		if(v.getParent() instanceof BaseItemContainer)
		{
			BaseItemContainer itemContainer = (BaseItemContainer)v.getParent();
			if(itemContainer.getTag() != null) p_index = (int)itemContainer.getTag();
			else return;

			if(v instanceof BaseItem)
			{
				// Same index mapping as onDown, reported through OnItemUp.
				c_index = itemContainer.indexOfChild(v) - 1;
				if(m_onItemClickListener != null) ((OnItemClickListener)m_onItemClickListener).OnItemUp(
						(ItemInfo)m_infoList.get(p_index), p_index, c_index);
			}
		}
	}

	@Override
	protected void onClick(View v)
	{
		int index;
		if(v.getParent() instanceof BaseItemContainer)
		{
			BaseItemContainer itemContainer = (BaseItemContainer)v.getParent();
			// Group views toggle their open state, while sub item views change the selection.
			index = (int)itemContainer.getTag();

			if(v instanceof BaseGroup)
			{
				onGroupClick((BaseGroup)v, index);
			}
			else if(v instanceof BaseItem)
			{
				onSubClick((BaseItem)v, index);
			}
		}
	}

	@Override
	protected void onLongClick(View v)
	{
		int index;

		if(v instanceof BaseGroup && v.getParent() instanceof BaseItemContainer)
		{
			BaseItemContainer itemContainer = (BaseItemContainer)v.getParent();
			index = (int)itemContainer.getTag();

			if(m_onDragCallBack != null) m_onDragCallBack.onLongClick((ItemInfo)m_infoList.get(
					index), index);

			if(((ItemInfo)m_infoList.get(index)).m_canDrag && m_parent instanceof DragRecycleView)
			{
				// When the pressed group sits after the visible open group, collapsing that group
				// shortens the content before this row by its sub width, so the list is scrolled
				// by minus that amount.
				if(index > m_hasOpen && m_hasOpen != -1 && getVisibleItem(m_hasOpen) != null)
				{
					m_parent.smoothScrollBy(-getSubItemsWidth(m_hasOpen), 0);
				}
				// The open group is closed and forgotten, so the drag begins with no group
				// recorded as open.
				closeItem(m_hasOpen);
				m_hasOpen = -1;
				onDragStart(m_parent.getChildViewHolder(itemContainer));
			}
			else mOnDragClickListener.onReStore();
		}
		else mOnDragClickListener.onReStore();
	}

	protected void onGroupClick(BaseGroup groupItem, int index)
	{
		groupItem.onClick();

		if(m_onItemClickListener != null) m_onItemClickListener.OnItemClick(
				(AbsAdapter.ItemInfo)m_infoList.get(index), (index));

		final BaseItemContainer parent = (BaseItemContainer)groupItem.getParent();
		// Clicking an open group clears m_hasOpen, closes it and centers the group view.
		if(parent.isOpen)
		{
			m_hasOpen = -1;
			parent.onClose();
			scrollByCenter(parent.mGroupItem);
		}
		else
		{
			// Any other open group is closed before this one is recorded, which keeps only one
			// group open.
			if(m_hasOpen != -1 && m_hasOpen != index) closeItem(m_hasOpen);
			m_hasOpen = index;

			// Sub views are built on open, so their touch listeners are attached here instead of
			// waiting for a rebind.
			parent.addItemViews();
			for(int i = 0; i < parent.mSubItems.size(); i++)
			{
				parent.mSubItems.get(i).setOnTouchListener(mOnClickListener);
			}
			parent.onOpen();
            // The callback receives the open animation's progress. If this group holds the
            // selected sub, it either centers that sub or moves the group left, as
            // isScrollToSubOrGroup chooses.
            if ( m_currentSel==index && m_currentSubSel!=-1 ){
                final BaseItem item = parent.setSelected(m_currentSubSel);
                parent.setAnimationCallBack(new BaseItemContainer.AnimationCallBack()
				{
					@Override
					public void onChange(float progress)
					{
						if (isScrollToSubOrGroup){
							scrollByCenter(item);
						}else {
							scrollByLeft(parent.mGroupItem, progress);
						}

					}
				});
            }else {
                parent.setAnimationCallBack(new BaseItemContainer.AnimationCallBack()
				{
					@Override
					public void onChange(float progress)
					{
						scrollByLeft(parent.mGroupItem, progress);
					}
				});
			}

		}
	}

	protected void onSubClick(final BaseItem sub, int superGroup)
	{
		sub.onClick();

		final BaseItemContainer parent = (BaseItemContainer)sub.getParent();

		// A selection in another group is redrawn so that row drops its highlight.
		if(m_currentSel != -1 && m_currentSel != superGroup) notifyItemChanged(m_currentSel);
		m_currentSubSel = parent.indexOfChild(sub);
		m_currentSel = superGroup;
		parent.setSelected(m_currentSubSel);
		scrollByCenter(sub);

		// Picking a sub in a group not recorded as open refreshes the old open row and opens this
		// one, keeping the sub centered while it expands.
		if(m_hasOpen != superGroup)
		{
			notifyItemChanged(m_hasOpen);
			m_hasOpen = superGroup;
			parent.onOpen();
			parent.setAnimationCallBack(new BaseItemContainer.AnimationCallBack()
			{
				@Override
				public void onChange(float progress)
				{
					scrollByCenter(sub);
				}
			});
		}

		if(m_onItemClickListener != null) ((OnItemClickListener)m_onItemClickListener).OnItemClick(
				(ItemInfo)m_infoList.get(m_currentSel), m_currentSel, m_currentSubSel);
	}

	/**
	 * groupIndex is the adapter position. OnItemClick receives the raw container child index as
	 * subIndex, while OnItemDown and OnItemUp receive that index minus one.
	 */
	public interface OnItemClickListener extends AbsAdapter.OnItemClickListener
	{
		void OnItemClick(ItemInfo item, int groupIndex, int subIndex);

		void OnItemDown(ItemInfo item, int groupIndex, int subIndex);

		void OnItemUp(ItemInfo item, int groupIndex, int subIndex);
	}

	// 插入

	@Override
	public void AddItem(int index, AbsAdapter.ItemInfo item)
	{
		int count;

		if(m_infoList != null && item != null)
		{
			// index is clamped: zero or below inserts at the front, and size or above appends.
			// Example: with size 5, index 9 becomes 5 and no selection shifts.
			if(index <= 0)
			{
				index = 0;
				m_infoList.add(0, item);
				// At the front every existing row moves down, so any selection moves with it.
				if(m_currentSel >= 0) m_currentSel++;
			}
			else if(index < m_infoList.size())
			{
				m_infoList.add(index, item);
				if(m_currentSel >= index) m_currentSel++;
			}
			else
			{
				index = m_infoList.size();
				m_infoList.add(item);
			}
			// Compares against the clamped index, so an open group at or after the insert point
			// shifts.
			if(m_hasOpen >= index) m_hasOpen++;
			// Rows from index to the end are rebound so that their position tags match their new
			// positions.
			notifyItemInserted(index);
			count = m_infoList.size();
			notifyItemRangeChanged(index, count - index);
		}
	}

	// 删除

	@Override
	public int DeleteItemByIndex(int index)
	{
		int result = -1;

		int count;
		// Returns the removed index, or -1 for a null list or an out-of-range index.
		if(m_infoList != null && m_infoList.size() > index && index >= 0)
		{
			// A selection after the removed row shifts down by one, and a selection on it is
			// cleared along with its sub; m_hasOpen follows the same rule.
			if(m_currentSel > index)
			{
				m_currentSel--;
			}
			else if(m_currentSel == index)
			{
				m_currentSel = -1;
				m_currentSubSel = -1;
			}
			if(m_hasOpen > index)
			{
				m_hasOpen--;
			}
			else if(m_hasOpen == index)
			{
				m_hasOpen = -1;
			}
			m_infoList.remove(index);
			result = index;
			notifyItemRemoved(index);
			count = m_infoList.size();
			// Later rows are rebound so their position tags drop by one.
			notifyItemRangeChanged(index, count - index);
		}

		return result;
	}

	@Override
	public int DeleteItemByUri(int uri)
	{
		// A sub uri deletes its whole group; an unknown uri yields -1 and deletes nothing.
		int[] index = GetSubIndexByUri(m_infoList, uri);
		return DeleteItemByIndex(index[0]);
	}

	// 选中

	@Override
	public void CancelSelect()
	{
		m_currentSubSel = -1;
		super.CancelSelect();
	}

	@Override
	public int SetSelectByIndex(int groupIndex)
	{
		// Selects the group's first sub.
		return SetSelectByIndex(groupIndex, 1, true, true, true);
	}

	public int SetSelectByIndex(int groupIndex, int subIndex)
	{
		return SetSelectByIndex(groupIndex, subIndex, true, true, true);
	}

	public int SetSelectByIndex(int groupIndex, int subIndex, boolean openGroup, boolean scrollToCenter, boolean notify)
	{
		int result = -1;

		// With openGroup set, the group opens before subIndex is checked. An out-of-range subIndex
		// therefore still opens it, but leaves the selection unchanged and returns -1.
		if(m_infoList != null && m_infoList.size() > groupIndex && groupIndex >= 0)
		{
			if(openGroup) setOpenIndex(groupIndex);
			ItemInfo data = (ItemInfo)m_infoList.get(groupIndex);

			if(subIndex > 0 && subIndex < data.m_uris.length)
			{
				m_currentSel = groupIndex;
				m_currentSubSel = subIndex;
				if(scrollToCenter)
				{
					int parentCenter = m_config.def_parent_center_x;
					int sub_l = m_config.def_item_l + m_config.def_item_w + m_config.def_parent_left_padding;
					sub_l += (((AbsExConfig)m_config).def_sub_l + ((AbsExConfig)m_config).def_sub_w + ((AbsExConfig)m_config).def_sub_padding_l) * (subIndex - 1);
					sub_l += ((AbsExConfig)m_config).def_sub_l;
					sub_l += (((AbsExConfig)m_config).def_sub_w) / 2;
					int offset = parentCenter - sub_l;

					LinearLayoutManager manager = (LinearLayoutManager)m_parent.getLayoutManager();
					manager.scrollToPositionWithOffset(m_currentSel, offset);
				}
				if(notify && m_onItemClickListener != null) ((OnItemClickListener)m_onItemClickListener).OnItemClick((ItemInfo)m_infoList.get(
						m_currentSel), m_currentSel, m_currentSubSel);
				// Every row is rebound so both the old and the new highlights update.
				notifyDataSetChanged();
				result = groupIndex;
			}
		}

		return result;
	}

	@Override
	public int SetSelectByUri(int uri)
	{
		// A group's own uri yields sub index -1, which SetSelectByIndex rejects, so only sub uris
		// change the selection.
		int[] index = GetSubIndexByUri(m_infoList, uri);
		return SetSelectByIndex(index[0], index[1], true, true, true);
	}

	public int SetSelectByUri(int uri, int subIndex)
	{
		// Here uri must be a group uri because GetGroupIndex only matches slot 0; subIndex picks
		// the sub.
		return SetSelectByIndex(GetGroupIndex(m_infoList, uri), subIndex, true, true, true);
	}

	@Override
	public int SetSelectByUri(int uri, boolean scrollToCenter, boolean notify)
	{
		int[] index = GetSubIndexByUri(m_infoList, uri);
		return SetSelectByIndex(index[0], index[1], true, scrollToCenter, notify);
	}

	public int SetSelectByUri(int uri, int subIndex, boolean openGroup, boolean scrollToCenter, boolean notify)
	{
		return SetSelectByIndex(GetGroupIndex(m_infoList, uri), subIndex, openGroup, scrollToCenter, notify);
	}

	public int SetSelectByUri(int uri, boolean openGroup, boolean scrollToCenter, boolean notify)
	{
		int[] index = GetSubIndexByUri(m_infoList, uri);
		return SetSelectByIndex(index[0], index[1], openGroup, scrollToCenter, notify);
	}

	// 滚动

	protected void scrollByLeft(View v, float p)
	{
		if(v != null && m_parent != null)
		{
			// left is the view's screen x minus the parent's left and def_item_l. p scales it, and
			// callers pass the animation progress.
			float parentLeft = m_parent.getLeft();
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			float left = location[0];
			left = left - parentLeft - (m_config.def_item_l);
			m_parent.smoothScrollBy((int)(left * p), 0);
		}
	}

	@Override
	public void scrollToCenterByIndex(int index)
	{
		scrollToCenterByIndex(index, 1, true);
	}

	public void scrollToCenterByIndex(int groupIndex, int subIndex, boolean smooth)
	{
		// Uses the same sub-center math as SetSelectByIndex but without the parent left padding.
		// It applies a relative scroll of sub_l minus the parent center, so the amount ignores the
		// current scroll position.
		if(m_infoList != null && m_infoList.size() > groupIndex && groupIndex >= 0)
		{
			int parentCenter = m_config.def_parent_center_x;
			int sub_l = m_config.def_item_l + m_config.def_item_w;
			sub_l += (((AbsExConfig)m_config).def_sub_l + ((AbsExConfig)m_config).def_sub_w + ((AbsExConfig)m_config).def_sub_padding_l) * (subIndex - 1);
			sub_l += ((AbsExConfig)m_config).def_sub_l;
			sub_l += (((AbsExConfig)m_config).def_sub_w) / 2;
			int scrollByX = sub_l - parentCenter;

			setOpenIndex(groupIndex);
			if(smooth) m_parent.smoothScrollBy(scrollByX, 0);
			else m_parent.scrollBy(scrollByX, 0);
		}
	}

	@Override
	public void scrollToCenterByUri(int uri)
	{
		int[] index = GetSubIndexByUri(m_infoList, uri);
		// A group uri gives sub index -1, which falls back to the first sub; an unknown uri gives
		// group -1 and does nothing.
		scrollToCenterByIndex(index[0], index[1] > 0 ? index[1] : 1, true);
	}

	// 跳转列表

	public void scrollToGroupByIndex(int index, boolean scroll)
	{
		if(m_infoList != null && m_infoList.size() > index && index >= 0)
		{
			// With scroll true the group is opened; with false it is closed only if it is the open
			// one.
			if(scroll) setOpenIndex(index);
			else if(m_hasOpen == index)
			{
				notifyItemChanged(index);
				m_hasOpen = -1;
			}

			LinearLayoutManager manager = (LinearLayoutManager)m_parent.getLayoutManager();
			// Places the row's start at minus def_parent_left_padding from the list's start.
			manager.scrollToPositionWithOffset(index, -(m_config.def_parent_left_padding));
		}
	}

	public void scrollToGroupByUri(int uri)
	{
		int index = GetGroupIndex(m_infoList, uri);
		scrollToGroupByIndex(index, true);
	}

	// 操作Group状态

	protected void closeItem(int index)
	{
		// An on-screen container animates closed. An off-screen row is only marked changed, so its
		// next bind reads m_hasOpen, which callers reset themselves.
		BaseItemContainer container = getVisibleItem(index);
		if(container != null) container.onClose();
		else notifyItemChanged(index);
	}

	protected BaseItemContainer getVisibleItem(int index)
	{
		// Scans only the attached children and matches by position tag, returning null for rows
		// not currently laid out.
		LinearLayoutManager mLayoutManager = (LinearLayoutManager)m_parent.getLayoutManager();

		for(int i = 0; i < mLayoutManager.getChildCount(); i++)
		{
			if(mLayoutManager.getChildAt(i) instanceof BaseItemContainer)
			{
				BaseItemContainer container = (BaseItemContainer)mLayoutManager.getChildAt(i);
				if(container.getTag() != null && (int)container.getTag() == index) return container;
			}
		}

		return null;
	}

	public int GetGroupIndex(ArrayList list, int uri)
	{
		// Matches group uris only (slot 0), unlike GetSubIndexByUri, which also matches subs.
		int index = -1;

		if(list != null)
		{
			int count = list.size();
			int u;
			for(int i = 0; i < count; i++)
			{
				u = ((ItemInfo)list.get(i)).m_uris[0];
				if(u == uri)
				{
					index = i;
					break;
				}
			}
		}

		return index;
	}

	public int[] GetSubIndexByUri(int uri)
	{
		return GetSubIndexByUri(m_infoList, uri);
	}

	public ItemInfo GetGroupItemInfoByUri(int uri)
	{
		ItemInfo item = null;

		if(m_infoList != null)
		{
			int count = m_infoList.size();
			ItemInfo temp;
			for(int i = 0; i < count; i++)
			{
				temp = (ItemInfo)m_infoList.get(i);
				if(temp.m_uris[0] == uri)
				{
					item = temp;
					break;
				}
			}
		}

		return item;
	}

	public ItemInfo GetGroupItemInfoByIndex(int index)
	{
		ItemInfo item = null;

		if(m_infoList != null && m_infoList.size() > index)
		{
			item = (ItemInfo)m_infoList.get(index);
		}

		return item;
	}

	public int GetGroupUriByUri(int uri)
	{
		// Returns the uri of the group that owns uri, whether it is the group's own uri or a
		// sub's; -1 if none.
		int group_uri = -1;
		int len = m_infoList.size();
		for(int i = 0; i < len; i++)
		{
			ItemInfo itemInfo = ((ItemInfo)m_infoList.get(i));
			int index = indexOfUri(itemInfo.m_uris, uri);
			if(index >= 0)
			{
				group_uri = itemInfo.m_uris[0];
				break;
			}
		}
		return group_uri;
	}

	public void setOpenIndex(int openIndex)
	{
		// Both the previously open row and the new one are rebound so their open state follows
		// m_hasOpen; passing -1 just closes the current group.
		if(m_hasOpen != openIndex)
		{
			int init = m_hasOpen;
			m_hasOpen = openIndex;
			if(init != -1) notifyItemChanged(init);
			if(openIndex != -1) notifyItemChanged(m_hasOpen);
		}
	}

	// 拖动 Item 还原

	@Override
	public void onDragEnd(RecyclerView.ViewHolder holder)
	{
		if(holder.itemView instanceof BaseItemContainer)
		{
			// getAdapterPosition returns -1 for a row without a position, so the range check keeps
			// the callback from reading outside the list.
			int position = holder.getAdapterPosition();
			if(m_onDragCallBack != null && position >= 0 && position < m_infoList.size()) m_onDragCallBack.onDragEnd(
					(ItemInfo)m_infoList.get(position), position);
		}
	}
}
