/*
 * Queues resource downloads on a DownloadTaskThread, tracks each queued item in a pending buffer,
 * and turns the thread's results into per-task and per-group callbacks. DownloadRes builds a
 * DownloadItem, hands it to the thread and records it in m_buffer. The handler from
 * MakeDownloadTaskThreadCB removes the item from the buffer on success or failure, then calls
 * OnSuccess or OnFail, which forward to the caller's Callback. Group downloads wrap many single
 * downloads with one GroupInfo that counts results and notifies registered DownloadListeners.
 * SyncItem blocks the calling thread until those callbacks arrive.
 */
package cn.garmevio.resource;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;

import cn.garmevio.tianutils.CommonUtils;
import cn.garmevio.tianutils.NetCore2;

import java.util.ArrayList;

public abstract class AbsDownloadMgr
{
	/**
	 * Appended by GetImgFileName to every saved image name; public and not final, so it can be
	 * reassigned.
	 */
	public static String DOWNLOAD_FILE_SUFFIX = ".img";

	protected DownloadTaskThread m_taskThread;
	/**
	 * Raw list of DownloadItem objects that have been queued and not yet completed or failed;
	 * ordered with high-priority items first.
	 */
	protected ArrayList m_buffer = new ArrayList<>();
	protected ArrayList<DownloadListener> m_lst = new ArrayList<>();

	public void AddDownloadListener(DownloadListener lst)
	{
		if(lst != null)
		{
			m_lst.add(lst);
		}
	}

	public void RemoveDownloadListener(DownloadListener lst)
	{
		// The index and size are decremented after each removal so the shifted next element is
		// still checked, which removes every occurrence of the listener.
		if(lst != null)
		{
			int size = m_lst.size();
			for(int i = 0; i < size; i++)
			{
				if(m_lst.get(i) == lst)
				{
					m_lst.remove(i);
					i--;
					size--;
				}
			}
		}
	}

	public void RemoveAllDownloadListener()
	{
		m_lst.clear();
	}

	public AbsDownloadMgr(Context context, String save_path)
	{
		// InitData runs before m_taskThread is assigned, so a subclass's InitData must not use the
		// task thread.
		CommonUtils.MakeFolder(save_path);
		InitData(context);
		// Passes 3 as max_num; subclasses can override either factory to change the thread or its
		// callbacks.
		m_taskThread = MakeDownloadTaskThread(context, save_path, 3, MakeDownloadTaskThreadCB());
	}

	protected abstract void InitData(Context context);

	protected DownloadTaskThread MakeDownloadTaskThread(Context context, String save_path, int max_num, DownloadTaskThread.CallbackHandler cb)
	{
		return new DownloadTaskThread(context, save_path, max_num, cb);
	}

	protected DownloadTaskThread.CallbackHandler MakeDownloadTaskThreadCB()
	{
		// The handler is built on the main looper; each result first drops the item from m_buffer,
		// so GetStateById no longer reports it once callbacks run.
		return new DownloadTaskThread.CallbackHandler(Looper.getMainLooper()){
			private AbsDownloadMgr downloadMgr = AbsDownloadMgr.this;

			@Override
			public void OnComplete(DownloadTaskThread.DownloadItem task, boolean is_cache)
			{
				if(task != null)
				{
					downloadMgr.DeleteBuffer(task.m_uri);
					downloadMgr.OnSuccess(task, is_cache);
				}
			}

			@Override
			public void OnFail(DownloadTaskThread.DownloadItem task)
			{
				if(task != null)
				{
					downloadMgr.DeleteBuffer(task.m_uri);
					downloadMgr.OnFail(task);
				}
			}

			@Override
			public void OnProgress(DownloadTaskThread.DownloadItem task, int value)
			{
				// Progress skips the buffer and OnSuccess, going straight to the caller's
				// callback.
				if(task != null && task.m_cb != null)
				{
					task.m_cb.OnProgress(task.m_uri, task.m_ex, value);
				}
			}
		};
	}

	/**
	 * After this m_taskThread is null, so later DownloadRes calls return 0 and cancels do nothing.
	 */
	public synchronized void ClearAll()
	{
		m_buffer.clear();

		if(m_taskThread != null)
		{
			m_taskThread.ClearAll();
			m_taskThread = null;
		}

		if(m_lst != null)
		{
			m_lst.clear();
		}
	}

	protected void OnSuccess(DownloadTaskThread.DownloadItem task, boolean is_cache)
	{
		// The resource's own OnDownloadComplete runs before the caller's OnComplete, so the
		// callback sees the resource already updated.
		if(task.m_ex != null)
		{
			task.m_ex.OnDownloadComplete(task, is_cache);
		}

		if(task.m_cb != null)
		{
			task.m_cb.OnComplete(task.m_uri, task.m_ex);
		}
	}

	protected void OnFail(DownloadTaskThread.DownloadItem task)
	{
		if(task.m_cb != null)
		{
			task.m_cb.OnFail(task.m_uri, task.m_ex);
		}
	}

	public int DownloadResThumb(IDownload res, Callback cb)
	{
		return DownloadRes(res, true, cb);
	}

	public int DownloadRes(IDownload res, Callback cb)
	{
		return DownloadRes(res, false, cb);
	}

	public int DownloadRes(IDownload res, boolean onlyThumb, Callback cb)
	{
		return DownloadRes(res, onlyThumb, false, false, cb);
	}

	/**
	 * Returns the new task's m_uri, or 0 when the manager has been cleared or res is null; 0
	 * therefore means nothing was queued and no callback will come.
	 */
	public synchronized int DownloadRes(final IDownload res, final boolean onlyThumb,
										final boolean singleTask, final boolean highPriority,
										final Callback cb)
	{
		int uri = 0;

		if(m_taskThread != null && res != null)
		{
			DownloadTaskThread.DownloadItem task = new DownloadTaskThread.DownloadItem();
			task.m_cb = cb;
			task.m_ex = res;
			task.m_onlyThumb = onlyThumb;
			task.m_singleThread = singleTask;
			uri = task.m_uri;

			// The task goes to the thread before the buffer add, but DeleteBuffer is synchronized
			// on this same object, so a result for this task cannot remove it before it is added.
			m_taskThread.DownloadRes(task, highPriority);
			if(highPriority)
			{
				m_buffer.add(0, task);
			}
			else
			{
				m_buffer.add(task);
			}
		}

		return uri;
	}

	/**
	 * Returns null for a null or empty array. m_id is the group's own uri; m_subIds holds each
	 * item's uri in array order, where a 0 marks an item that was not queued.
	 */
	public DownloadGroupInfo DownloadRes(IDownload[] resArr, boolean highPriority, Callback2 cb)
	{
		DownloadGroupInfo info = null;

		if(resArr != null && resArr.length > 0)
		{

			GroupInfo temp = new GroupInfo(resArr, cb);

			info = new DownloadGroupInfo();
			info.m_id = temp.m_uri;
			info.m_subIds = new int[resArr.length];

			for(int i = 0; i < resArr.length; i++)
			{
				// GroupInfo is passed as every item's callback, so all item results are funnelled
				// into one counter.
				info.m_subIds[i] = DownloadRes(resArr[i], false, false, highPriority, temp);
			}
		}

		return info;
	}

	/**
	 * Counts item results for one group. The group ends only after all items report, and it fails
	 * if any one of them failed.
	 */
	protected class GroupInfo implements Callback
	{
		private AbsDownloadMgr downloadMgr = AbsDownloadMgr.this;

		public int m_uri = ResourceDownloader.Task.GetNewUri();
		protected IDownload[] m_resArr;
		protected Callback2 m_cb;
		protected int m_count;
		protected boolean m_groupFail;

		public GroupInfo(IDownload[] resArr, Callback2 cb)
		{
			m_resArr = resArr;
			m_cb = cb;
			m_count = 0;
			m_groupFail = false;
		}

		protected void AddCount()
		{
			m_count++;
			if(m_cb != null)
			{
				if(m_resArr.length > 0)
				{
					// Integer percentage of finished items; for example, with 3 items, after the
					// second result the value is 2 * 100 / 3 = 66.
					int val = m_count * 100 / m_resArr.length;
					if(val > 100) val = 100;
					if(val < 0) val = 0;
					m_cb.OnGroupProgress(m_uri, m_resArr, val);
				}
			}
			if(m_count >= m_resArr.length)
			{
				if(!m_groupFail)
				{
					if(m_cb != null)
					{
						m_cb.OnGroupComplete(m_uri, m_resArr);
					}

					// SparseIntArray keys act as a set, so each distinct m_resType among the
					// BaseRes items yields one OnDataChange per listener; for example, two items
					// of type 4 and one of type 1 give two calls per listener.
					SparseIntArray types = new SparseIntArray();
					for(int i = 0; i < m_resArr.length; i++)
					{
						if(m_resArr[i] instanceof BaseRes)
						{
							types.put(((BaseRes)m_resArr[i]).m_resType, 0);
						}
					}
					int size = types.size();
					int size2 = downloadMgr.m_lst.size();
					int key;
					for(int i = 0; i < size; i++)
					{
						key = types.keyAt(i);
						for(int j = 0; j < size2; j++)
						{
							((DownloadListener)downloadMgr.m_lst.get(j)).OnDataChange(key, m_uri, m_resArr);
						}
					}
				}
				else
				{
					if(m_cb != null)
					{
						m_cb.OnGroupFail(m_uri, m_resArr);
					}
				}

			}
		}

		@Override
		public void OnComplete(int uri, IDownload res)
		{
			if(m_cb != null)
			{
				m_cb.OnComplete(uri, res);
			}
			AddCount();
		}

		@Override
		public void OnFail(int uri, IDownload res)
		{
			if(m_cb != null)
			{
				m_cb.OnFail(uri, res);
			}

			// A failure still counts toward completion, so the group's final callback waits for
			// the remaining items.
			m_groupFail = true;
			AddCount();
		}

		@Override
		public void OnProgress(int uri, IDownload res, int rate)
		{
			if(m_cb != null)
			{
				m_cb.OnProgress(uri, res, rate);
			}
		}
	}

	/**
	 * Returns 1 when a pending full download (not thumbnail-only) exists whose resource is of
	 * class c and has m_id equal to id, otherwise 0. Each matching resource is cast to BaseRes.
	 */
	public synchronized int GetStateById(int id, Class c)
	{
		int res = 0;

		int size = m_buffer.size();
		DownloadTaskThread.DownloadItem p;
		for(int i = 0; i < size; i++)
		{
			p = (DownloadTaskThread.DownloadItem)m_buffer.get(i);
			if(p != null && !p.m_onlyThumb && p.m_ex != null && c.isAssignableFrom(p.m_ex.getClass()) && ((BaseRes)p.m_ex).m_id == id)
			{
				res = 1;
				break;
			}
		}

		return res;
	}

	/**
	 * Removes the first buffered item with this uri and returns its former index, or -1 if none.
	 */
	protected synchronized int DeleteBuffer(int uri)
	{
		int res = -1;

		int size = m_buffer.size();
		DownloadTaskThread.DownloadItem p;
		for(int i = 0; i < size; i++)
		{
			p = (DownloadTaskThread.DownloadItem)m_buffer.get(i);
			if(p != null && p.m_uri == uri)
			{
				res = i;
				m_buffer.remove(i);
				break;
			}
		}

		return res;
	}

	public void CancelDownload(int uri)
	{
		if(m_taskThread != null)
		{
			m_taskThread.CancelDownload(uri);
		}
	}

	public void CancelDownload(int[] uri)
	{
		if(uri != null)
		{
			for(int i = 0; i < uri.length; i++)
			{
				CancelDownload(uri[i]);
			}
		}
	}

	/**
	 * Turns the asynchronous callbacks into a blocking call; each Download holds this object's
	 * monitor and waits on it, and the callbacks set the flags and notifyAll under the same
	 * monitor.
	 */
	protected class SyncItem
	{
		private AbsDownloadMgr downloadMgr = AbsDownloadMgr.this;
		protected boolean thread_finish = false;
		protected boolean download_state = false;

		public synchronized boolean Download(IDownload res, boolean highPriority)
		{
			// Flags are reset so that a result left over from an earlier call on this object
			// cannot end the wait.
			download_state = false;
			thread_finish = false;
			int uri = downloadMgr.DownloadRes(res, highPriority, new Callback(){

				@Override
				public void OnProgress(int uri, IDownload res, int rate){}

				@Override
				public void OnFail(int uri, IDownload res)
				{
					synchronized(SyncItem.this)
					{
						download_state = false;
						thread_finish = true;
						SyncItem.this.notifyAll();
					}
				}

				@Override
				public void OnComplete(int uri, IDownload res)
				{
					synchronized(SyncItem.this)
					{
						download_state = true;
						thread_finish = true;
						SyncItem.this.notifyAll();
					}
				}
			});

			try
			{
				// A uri of 0 means nothing was queued, so the loop does not wait. An interrupt or
				// other Throwable ends the wait and returns the flag as it stands.
				while(uri != 0 && !thread_finish)
				{
					wait();
				}
			}
			catch(Throwable e){}

			return download_state;
		}

		public synchronized boolean Download(IDownload[] resArr, boolean highPriority)
		{
			download_state = false;
			thread_finish = false;
			DownloadGroupInfo info = downloadMgr.DownloadRes(resArr, highPriority, new Callback2(){

				@Override
				public void OnGroupProgress(int uri, IDownload[] res, int rate){}

				@Override
				public void OnGroupFail(int uri, IDownload[] res)
				{
					synchronized(SyncItem.this)
					{
						download_state = false;
						thread_finish = true;
						SyncItem.this.notifyAll();
					}
				}

				@Override
				public void OnGroupComplete(int uri, IDownload[] res)
				{
					synchronized(SyncItem.this)
					{
						download_state = true;
						thread_finish = true;
						SyncItem.this.notifyAll();
					}
				}

				@Override
				public void OnComplete(int uri, IDownload res){}

				@Override
				public void OnFail(int uri, IDownload res){}

				@Override
				public void OnProgress(int uri, IDownload res, int rate){}
			});

			// If any item got a 0 id it was never queued, so the group count could not reach the
			// array length; waiting is skipped to avoid blocking forever.
			boolean queued = info != null;
			if(queued)
			{
				for(int i = 0; i < info.m_subIds.length; i++)
				{
					if(info.m_subIds[i] == 0)
					{
						queued = false;
					}
				}
			}

			try
			{
				while(queued && !thread_finish)
				{
					wait();
				}
			}
			catch(Throwable e){}

			return download_state;
		}
	}

	public boolean SyncDownloadRes(IDownload res, boolean highPriority)
	{
		SyncItem downloader = new SyncItem();
		return downloader.Download(res, highPriority);
	}

	public boolean SyncDownloadRes(IDownload[] resArr, boolean highPriority)
	{
		SyncItem downloader = new SyncItem();
		return downloader.Download(resArr, highPriority);
	}

	/**
	 * Builds a DownloadItem without a uri-tracked buffer entry or callbacks and hands it to the
	 * thread's static FastDownloadRes.
	 */
	public static boolean FastDownloadRes(IDownload res, boolean onlyThumb)
	{
		DownloadTaskThread.DownloadItem task = new DownloadTaskThread.DownloadItem();
		task.m_ex = res;
		task.m_onlyThumb = onlyThumb;
		return DownloadTaskThread.FastDownloadRes(task);
	}

	public static String GetFileName(String url)
	{
		String name = null;

		if(url != null)
		{
			int left = url.lastIndexOf('/');
			left++;
			int right = url.length();
			if(right > left)
			{
				name = NetCore2.FileNameFilter(url.substring(left, right));
			}
		}

		return name;
	}

	public static String GetImgFileName(String url)
	{
		String name = null;

		if(url != null)
		{
			int left = url.lastIndexOf('/');
			left++;
			int right = url.lastIndexOf('.');
			if(right <= left)
			{
				right = url.length();
			}
			if(right > left)
			{
				name = NetCore2.FileNameFilter(url.substring(left, right) + DOWNLOAD_FILE_SUFFIX);
			}
		}

		return name;
	}

	public static class DownloadGroupInfo
	{
		public int m_id;
		public int[] m_subIds;
	}

	public static interface Callback
	{
		void OnProgress(int uri, IDownload res, int rate);

		void OnFail(int uri, IDownload res);

		void OnComplete(int uri, IDownload res);
	}

	public static interface Callback2 extends Callback
	{
		void OnGroupProgress(int uri, IDownload[] res, int rate);

		void OnGroupFail(int uri, IDownload[] res);

		void OnGroupComplete(int uri, IDownload[] res);
	}

	public static interface DownloadListener
	{
		void OnDataChange(int resType, int taskId, IDownload[] res);
	}
}
