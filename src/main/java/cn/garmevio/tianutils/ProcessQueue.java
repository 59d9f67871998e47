/*
 * Bounded FIFO buffer whose methods all lock the instance. Adding an item beyond MAX_SIZE drops
 * the oldest one, so the queue keeps only the newest items.
 */
package cn.garmevio.tianutils;

import java.util.ArrayList;

public class ProcessQueue
{
	public int MAX_SIZE = 1;
	private ArrayList items = new ArrayList();

    /*
     * 清除队列中的所有元素
     * */
	public synchronized void ClearAll()
	{
		items.clear();
	}

    /*
     * 向队列中增加一个元素
     * */
	public synchronized void AddItem(Object item)
	{
		items.add(item);
		// With MAX_SIZE 1, each add replaces the single held item.
		if(items.size() > MAX_SIZE)
		{
			items.remove(0);
		}
	}

    /*
     * 获取队列中的一个元素
     * */
	public synchronized Object GetItem()
	{
		// Returns null when the queue is empty.
		Object value = null;
		if(items.size() > 0)
		{
			value = items.get(0);
			items.remove(0);
		}
		return value;
	}

    /*
     * 获取队列中元素的个数
     * */
	public synchronized int GetSize()
	{
		return items.size();
	}

    /*
     * 设置缓冲队列的长度
     * */
	public synchronized void SetQueueSize(int queueSize)
	{
		// A size of zero or less becomes 1. Shrinking from 5 items to a size of 2 removes the 3
		// oldest items.
		MAX_SIZE = queueSize > 0 ? queueSize : 1;
		int subSize = items.size() - MAX_SIZE;
		if(subSize > 0)
		{
			for(int i = 0; i < subSize; i++)
			{
				items.remove(0);
			}
		}
	}
}
