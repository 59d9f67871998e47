/*
 * Adds identity and selection to the strip. Each item carries an integer m_uri that is used for
 * lookup, rejecting duplicates and reordering. m_currentSel holds one selected index, and each
 * insert, delete and reorder adjusts it so it keeps pointing at the same item. Selection changes
 * only request a redraw.
 */
package cn.garmevio.tsv100;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class FastItemList100 extends FastHSVCore100
{
	public int m_currentSel = -1;

	public FastItemList100(Context context)
	{
		super(context);
	}

	public FastItemList100(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FastItemList100(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * A linear search that returns the first matching position, or -1 when there is no match or
	 * the list is null. Elements must be this class's ItemInfo, or the cast fails.
	 */
	public static int GetIndex(ArrayList list, int id)
	{
		int res = -1;
		ItemInfo info;
		if(list != null)
		{
			for(int i = 0, cnt = list.size(); i < cnt; i++)
			{
				info = (ItemInfo)list.get(i);
				if(info.m_uri == id)
				{
					res = i;
					break;
				}
			}
		}
		return res;
	}

	public static ItemInfo GetItemInfoByUri(ArrayList list, int id)
	{
		ItemInfo res = null;
		int index = FastItemList100.GetIndex(list, id);
		if(index >= 0)
		{
			res = (ItemInfo)list.get(index);
		}
		return res;
	}

	/**
	 * An item whose uri is already present is ignored. An index of 0 or less inserts at the front,
	 * and one at or past the end appends. Example: with selection 2, inserting at 1 moves it to 3,
	 * while inserting at 3 leaves it at 2.
	 */
	public void AddItem(int index, ItemInfo info)
	{
		if(m_infoList != null)
		{
			if(info != null)
			{
				ItemInfo temp = GetItemInfoByUri(info.m_uri);
				if(temp == null)
				{
					if(index <= 0)
					{
						m_infoList.add(0, info);
						if(m_currentSel >= 0)
						{
							m_currentSel++;
						}
					}
					else if(index < m_infoList.size())
					{
						m_infoList.add(index, info);
						if(m_currentSel >= index)
						{
							m_currentSel++;
						}
					}
					else
					{
						m_infoList.add(info);
					}
					AutoMeasureSize();
				}
			}
		}
	}

	public void CancelSelect()
	{
		m_currentSel = -1;
		invalidate();
	}

	/**
	 * Returns the removed index, or -1 when the index is out of range. Deleting the selected item
	 * clears the selection.
	 */
	public int DeleteItemByIndex(int index)
	{
		int res = -1;

		if(m_infoList != null)
		{
			if(m_infoList.size() > index && index >= 0)
			{
				res = index;
				if(m_currentSel > index)
				{
					m_currentSel--;
				}
				else if(m_currentSel == index)
				{
					m_currentSel = -1;
				}
				m_infoList.remove(index);
				AutoMeasureSize();
			}
		}
		return res;
	}

	public int DeleteItemByUri(int id)
	{
		return DeleteItemByIndex(GetIndex(m_infoList, id));
	}

	public ItemInfo GetItemInfoByUri(int id)
	{
		return GetItemInfoByUri(m_infoList, id);
	}

	public int GetSelectIndex()
	{
		return m_currentSel;
	}

	public int SetSelectByIndex(int index)
	{
		// Cancelling first means an invalid index leaves nothing selected, and the method returns
		// -1.
		CancelSelect();
		if(m_infoList != null && m_infoList.size() > index && index >= 0)
		{
			m_currentSel = index;
			invalidate();
		}
		else
		{
			index = -1;
		}
		return index;
	}

	public int SetSelectByUri(int id)
	{
		CancelSelect();
		int index = GetIndex(m_infoList, id);
		if(index >= 0)
		{
			m_currentSel = index;
			invalidate();
		}
		return index;
	}

	/**
	 * Moves the items named in uris to the front, in the given order; unlisted items keep their
	 * relative order after them, and unknown uris are skipped. Example: A(1), B(2), C(3) with uris
	 * [3, 1] becomes C, A, B. The selection is restored by uri afterwards.
	 */
	public void UpdateOrder(int[] uris)
	{
		if(m_infoList != null)
		{
			if(uris != null && uris.length > 0)
			{
				ArrayList infoList = m_infoList;
				Integer cancelUri = null;
				if(m_currentSel >= 0)
				{
					cancelUri = ((ItemInfo)infoList.get(m_currentSel)).m_uri;
				}

				ArrayList list = new ArrayList();
				ItemInfo info;
				int index;
				for(int i = 0; i < uris.length; i++)
				{
					index = GetIndex(infoList, uris[i]);
					if(index >= 0)
					{
						info = (ItemInfo)infoList.remove(index);
						list.add(info);
					}
				}
				infoList.addAll(0, list);
				if(cancelUri != null)
				{
					m_currentSel = GetIndex(infoList, cancelUri);
				}
				AutoMeasureSize();
			}
		}
	}

	/**
	 * Adds an identifying uri, which defaults to URI_NONE, and a shared config.
	 */
	public static abstract class ItemInfo extends FastHSVCore100.ItemInfo
	{
		public static final int URI_NONE = -16;

		public int m_uri = URI_NONE;
		public ItemConfig m_config;

		public ItemInfo(ItemConfig config)
		{
			m_config = config;
		}
	}
}
