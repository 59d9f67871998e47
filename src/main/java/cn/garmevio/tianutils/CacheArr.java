/*
 * Keeps live items in m_arr and parks released ones in m_cache for reuse. GetItem hands back the
 * oldest parked item, or a new one from MakeItem, but does not add it to m_arr. Callers do that
 * with AddItem.
 */
package cn.garmevio.tianutils;

import java.util.ArrayList;

public abstract class CacheArr
{
	protected ArrayList m_arr = new ArrayList();
	protected ArrayList m_cache = new ArrayList();

	public void AddItem(Object item)
	{
		m_arr.add(item);
	}

	public boolean DelItem(Object item)
	{
		int size = m_arr.size();
		for(int i = 0; i < size; i++)
		{
			Object obj = m_arr.get(i);
			// Matches by identity, removes only the first match, and passes it to RecycleItem
			// before parking it.
			if(obj == item)
			{
				m_arr.remove(i);
				RecycleItem(obj);
				m_cache.add(obj);
				break;
			}
		}
		return false;
	}

	public Object GetItem()
	{
		Object ret = null;
		if(m_cache.size() > 0)
		{
			ret = m_cache.remove(0);
		}
		else
		{
			ret = MakeItem();
		}
		return ret;
	}

	public abstract Object MakeItem();

	public abstract void RecycleItem(Object item);
}
