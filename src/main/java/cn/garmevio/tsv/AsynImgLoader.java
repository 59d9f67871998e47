/*
 * Loads bitmaps off the UI thread and keeps a small bitmap cache that evicts the least recently
 * used entry. PushImg stamps an Item with the next counter value, queues it and posts one message
 * to a background HandlerThread. Each message takes one item from the queue and skips it if its
 * key is already cached; otherwise it asks the callback's MakeBmp for a bitmap, caches it and
 * sends the Item to a handler on the constructing thread, which calls PopImg with the key. The
 * counter my_time orders cache entries, and ClearAll stops the whole pipeline.
 */
package cn.garmevio.tsv;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;

import cn.garmevio.tianutils.ProcessQueue;

@SuppressWarnings({"FieldCanBeLocal", "unchecked", "UnusedDeclaration"})
public class AsynImgLoader
{
	protected ControlCallback m_cb;
	boolean m_running;
	protected int cache_size;
	protected SparseArray m_imgCache;
	protected ProcessQueue m_queue;
	protected long my_time = 1;//标记进入缓存队列的顺序
	protected Handler m_UIHandler;
	protected HandlerThread m_imageThread;
	protected Handler m_threadHandler;

	public AsynImgLoader(ControlCallback cb)
	{
		m_cb = cb;
		m_running = true;
		// Cache capacity follows the heap limit in MiB: a 48 MiB limit falls in the 32 to 63 band
		// and gives 24 entries.
		long size = (Runtime.getRuntime().maxMemory()) / 1048576;//获取最大的内存限制
		if(size >= 64)
		{
			cache_size = 32;
		}
		else if(size >= 32)
		{
			cache_size = 24;
		}
		else
		{
			cache_size = 16;
		}

		m_imgCache = new SparseArray(cache_size);
		m_queue = new ProcessQueue();
		SetQueueSize(10);//默认加载队列最大值是10

		// The no-argument Handler binds to the looper of the thread running the constructor, so
		// PopImg is delivered on that thread; once m_running is false, results still pending are
		// dropped.
		m_UIHandler = new Handler() {
			@Override
			public void handleMessage(Message msg)
			{
				if(m_running)
				{
					Item item = (Item)msg.obj;
					if(item != null)
					{
						if(m_cb != null)
						{
							m_cb.PopImg(item.m_uri);
						}
					}
				}
			}
		};

		m_imageThread = new HandlerThread("cn_garmevio_AsynImgLoader");
		m_imageThread.start();
		m_threadHandler = new Handler(m_imageThread.getLooper()) {
			@Override
			public void handleMessage(Message msg)
			{
				// One item is taken per message, and PushImg sends one message per item. A key
				// already cached gives no PopImg call, and a null from MakeBmp leaves nothing
				// cached or reported.
				Item item = (Item)m_queue.GetItem();
				if(item != null)
				{
					Bitmap bmp = null;
					bmp = GetImg(item.m_uri, false);
					if(bmp == null)
					{
						if(m_cb != null)
						{
							bmp = m_cb.MakeBmp(item);
							if(bmp != null)
							{
								item.m_bmp = bmp;
								AddImgToCache(item);
								Message m = m_UIHandler.obtainMessage();
								m.obj = item;
								m_UIHandler.sendMessage(m);
							}
						}
					}
				}
			}
		};
	}

	protected synchronized void AddImgToCache(Item item)
	{
		if(m_imgCache != null && item != null)
		{
			int size = m_imgCache.size();
			// When full, the entry with the smallest m_time is evicted and its bitmap recycled:
			// with 16 entries stamped 3 to 18, the one stamped 3 goes.
			if(size >= cache_size)
			{
				long min_time = Long.MAX_VALUE;
				int min_index = -1;
				for(int i = 0; i < size; i++)
				{
					Item it = (Item)m_imgCache.valueAt(i);
					if(it != null)
					{
						if(it.m_time < min_time)
						{
							min_time = it.m_time;
							min_index = i;
						}
					}
				}
				if(min_index >= 0)
				{
					Item it = (Item)m_imgCache.valueAt(min_index);
					m_imgCache.remove(it.m_uri);
					if(it.m_bmp != null)
					{
						it.m_bmp.recycle();
						it.m_bmp = null;
					}
				}
			}

			m_imgCache.put(item.m_uri, item);
		}
	}

	public void ClearAll()
	{
		// Cleared before the thread quits, so the UI handler ignores any result still in flight.
		m_running = false;
		m_imageThread.quit();
		m_queue.ClearAll();
		m_cb = null;
		ClearCache();
	}

	protected synchronized void ClearCache()
	{
		if(m_imgCache != null)
		{
			int size = m_imgCache.size();
			for(int i = 0; i < size; i++)
			{
				Item item = (Item)m_imgCache.valueAt(i);
				if(item != null)
				{
					if(item.m_bmp != null)
					{
						item.m_bmp.recycle();
						item.m_bmp = null;
					}
				}
			}
			m_imgCache.clear();
		}
	}

	/**
	 *
	 * @param key 要获取的图片key
	 * @param syn 是否同步时间戳，使其排在最近使用队列的末尾。
	 */
	public synchronized Bitmap GetImg(int key, boolean syn)
	{
		if(m_imgCache != null)
		{
			Item item = (Item)m_imgCache.get(key);
			if(item != null)
			{
				// With syn true the entry gets a fresh stamp and becomes the last to be evicted;
				// the loader thread passes false, so its own lookup does not refresh entries.
				if(syn)
				{
					item.m_time = my_time;
					my_time++;
				}
				return item.m_bmp;
			}
		}
		return null;
	}

	public void PushImg(int uri, Object res)
	{
		if(m_running)
		{
			if(m_queue != null)
			{
				Item item = new Item(uri, res);
				item.m_time = my_time;
				my_time++;
				m_queue.AddItem(item);
				Message m = m_threadHandler.obtainMessage();
				m_threadHandler.sendMessage(m);
			}
		}
	}

	public void SetQueueSize(int size)
	{
		if(m_queue != null)
		{
			m_queue.SetQueueSize(size);
		}
	}

	public interface ControlCallback
	{
		public Bitmap MakeBmp(Item item);

		public void PopImg(int uri);
	}

	public static class Item
	{
		public int m_uri;
		//此属性用于帮助图片缓存使用时间排序，尾号最大，表示最新使用过的。首号最小，表示最久没有被使用的，当缓存缓存满时，会清理此属性最小的缓存
		public long m_time;
		public Object m_res;
		public Bitmap m_bmp;

		public Item(int uri, Object res)
		{
			m_uri = uri;
			m_res = res;
		}
	}
}
