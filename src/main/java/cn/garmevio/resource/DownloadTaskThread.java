/*
 * Queues download items and spreads them over a fixed number of ResourceDownloader workers, with
 * all bookkeeping done on one private HandlerThread. DownloadRes, CancelDownload and ClearAll only
 * post messages to that thread. Its handler builds paths, pushes items into m_queue and calls
 * DoTask, which drops items that need no download and hands a queued item to a free worker slot.
 * Each worker reports back through a MyCallbackHandler bound to the same looper, which forwards
 * progress, completion or failure to the caller's CallbackHandler, frees the slot and calls DoTask
 * again. Every call path here that touches m_queue, m_downloadingItemList or m_taskCount runs on
 * that looper, so these fields are read and written from one thread.
 */
package cn.garmevio.resource;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;

public class DownloadTaskThread
{
	/**
	 * Single thread that owns the queue and slot state; its looper also drives every worker's
	 * callback handler.
	 */
	protected HandlerThread m_imageThread;
	protected Handler m_threadHandler;

	/**
	 * Slot i holds the item running on m_downloaderList[i], or null when that worker is free;
	 * m_taskCount counts the non-null slots.
	 */
	protected DownloadItem[] m_downloadingItemList;
	/**
	 * Pending DownloadItems in dispatch order; index 0 is served first.
	 */
	protected ArrayList m_queue = new ArrayList();
	protected ResourceDownloader[] m_downloaderList;
	protected int m_taskCount;
	protected int m_threadNum;

	protected CallbackHandler m_cb;

	public DownloadTaskThread(Context context, String tempPath, int threadNum, CallbackHandler cb)
	{
		// Zero or negative counts fall back to one worker.
		m_threadNum = threadNum>0?threadNum:1;
		m_cb = cb;
		m_taskCount = 0;

		m_imageThread = new HandlerThread("cn_garmevio_DownloadTaskThread");
		m_imageThread.start();
		m_threadHandler = new Handler(m_imageThread.getLooper()) {
			private DownloadTaskThread taskThread = DownloadTaskThread.this;

			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch(msg.what){
					case MSG_DOWNLOAD_TASK:
					{
						DownloadItem item = (DownloadItem)msg.obj;
						if(item != null){
							BuildPaths(item);
							taskThread.PushTask(item, msg.arg1 == 1);
						}
						break;
					}
					// Only drops items still waiting in m_queue; an item already handed to a
					// worker keeps running. Each item whose m_uri matches is reported as a
					// failure, and i and size step back after a removal so the next element is not
					// skipped.
					case MSG_CANCEL_TASK:
					{
						int size = taskThread.m_queue.size();
						for(int i = 0; i < size; i++){
							if(((DownloadItem)taskThread.m_queue.get(i)).m_uri == msg.arg1){
								DownloadItem item = (DownloadItem)taskThread.m_queue.remove(i);
								size--;
								i--;
								if(taskThread.m_cb != null){
									taskThread.m_cb.SendFailMsg(item);
								}
							}
						}
						break;
					}
					// Quits this thread first, which drops messages still queued behind this one,
					// then shuts every worker down and empties the queue.
					case MSG_CLEAR:
					{
						if(taskThread.m_imageThread != null){
							taskThread.m_imageThread.quit();
						}
						taskThread.m_imageThread = null;

						if(taskThread.m_downloaderList != null){
							for(int i = 0; i < taskThread.m_downloaderList.length; i++){
								taskThread.m_downloaderList[i].ClearAll();
							}
						}
						taskThread.m_downloaderList = null;

						if(taskThread.m_queue != null){
							taskThread.m_queue.clear();
						}
						break;
					}
				}
			}
		};

		m_downloadingItemList = new DownloadItem[m_threadNum];
		m_downloaderList = new ResourceDownloader[m_threadNum];
		for(int i = 0; i < m_threadNum; i++)
		{
			// Each worker gets its own callback handler, but on this class's looper, so worker
			// results are handled on the same thread as the queue.
			m_downloaderList[i] = MakeResourceDownloader(context, tempPath, new MyCallbackHandler(m_imageThread.getLooper()));
		}
	}


	protected static final int MSG_DOWNLOAD_TASK	= 0x01;
	protected static final int MSG_CLEAR			= 0x02;
	protected static final int MSG_CANCEL_TASK		= 0x04;
	/**
	 * Callable from any thread; BuildPaths and queuing happen later on the task thread, and front
	 * set to true puts the item at the queue head.
	 */
	public synchronized void DownloadRes(DownloadItem res, boolean front)
	{
		if(m_threadHandler != null){
			Message msg = m_threadHandler.obtainMessage();
			msg.what = MSG_DOWNLOAD_TASK;
			msg.arg1 = front?1:0;
			msg.obj = res;
			m_threadHandler.sendMessage(msg);
		}
	}
	public void CancelDownload(int uri)
	{
		if(m_threadHandler != null){
			Message msg = m_threadHandler.obtainMessage();
			msg.what = MSG_CANCEL_TASK;
			msg.arg1 = uri;
			m_threadHandler.sendMessage(msg);
		}
	}
	public void ClearAll()
	{
		if(m_threadHandler != null){
			Message msg = m_threadHandler.obtainMessage();
			msg.what = MSG_CLEAR;
			m_threadHandler.sendMessage(msg);
		}
	}


	/*
	=======================================================
		内部方法
	=======================================================
	 */
	protected static void BuildPaths(DownloadItem item)
	{
		if(item != null){
			if(item.m_ex != null){
				item.m_ex.OnBuildPath(item);
			}
		}
	}
	protected static void BuildData(DownloadItem item)
	{
		if(item != null){
			if(item.m_ex != null){
				item.m_ex.OnBuildData(item);
			}
		}
	}

	protected void DoTask()
	{
		// Dispatches at most one item per call; PushTask and each worker result call it again, so
		// slots fill as events arrive. It first purges items that CheckComplete resolves without a
		// download.
		if(m_taskCount < m_threadNum){
			DownloadItem item = null;
			int size = m_queue.size();
			for(int i = 0; i < size; i++){
				if(CheckComplete((DownloadItem)m_queue.get(i))){
					m_queue.remove(i);
					i--;
					size--;
				}
			}
			if(size > 0 && m_downloaderList != null){
				int index = -1;
				if(m_downloadingItemList != null){
					for(int i = 0; i < m_threadNum; i++){
						if(m_downloadingItemList[i] == null){
							index = i;
							break;
						}
					}
				}
				if(index >= 0){
					// Slot 0 is the only slot that takes m_singleThread items, and it prefers
					// them; other slots skip them. Example: with queue [A single, B] and slots 0
					// and 1 free, this call gives A to slot 0 and the next call gives B to slot 1.
					// If only single-thread items wait and slot 0 is busy, nothing is dispatched.
					if(index == 0){
						for(int i = 0; i < size; i++){
							if(((DownloadItem)m_queue.get(i)).m_singleThread){
								item = (DownloadItem)m_queue.remove(i);
								break;
							}
						}
						if(item == null){
							item = (DownloadItem)m_queue.remove(0);
						}
					}else{
						for(int i = 0; i < size; i++){
							if(!((DownloadItem)m_queue.get(i)).m_singleThread){
								item = (DownloadItem)m_queue.remove(i);
								break;
							}
						}
					}
					if(item != null){
						m_taskCount++;
						m_downloadingItemList[index] = item;
						m_downloaderList[index].PushTask(item);
					}
				}
			}
		}
	}
	/**
	 * Runs synchronously on the caller's thread: if every target file already exists with nonzero
	 * length, it builds the data, reports completion with newData false and returns true;
	 * otherwise it queues nothing and returns false. item.m_ex is dereferenced unchecked, so it
	 * must be set.
	 */
	public static boolean FastDownloadRes(DownloadItem item)
	{
		boolean ret = false;
		BuildPaths(item);
		clearUrlsOfExistingFiles(item.m_paths, item.m_urls);
		if(isAllNull(item.m_urls)){
			BuildData(item);
			item.m_ex.OnDownloadComplete(item, false);
			ret = true;
		}
		return ret;
	}
	/**
	 * Nulls urls[i] for each non-empty path whose file exists and is nonempty, changing the item
	 * in place; urls must be at least as long as paths, and a zero-length file counts as missing.
	 */
	private static void clearUrlsOfExistingFiles(String[] paths, String[] urls){
		for (int i = 0; i < paths.length; i++) {
			final String path = paths[i];
			if (path != null && path.length() > 0) {
				final File f = new File(path);
				if (f.exists() && f.length() > 0) {
					urls[i] = null;
				}
			}
		}
	}
	private static boolean isAllNull(String[] arr){
		boolean allNull = true;
		for(int i = 0; i < arr.length; i++){
			if(arr[i] != null){
				allNull = false;
				break;
			}
		}
		return allNull;
	}
	/**
	 * Returns true when the item should leave the queue. If all urls are null there is nothing to
	 * fetch, and the item is reported as a failure. Otherwise, if every remaining file already
	 * exists, it is reported complete with newData false. Entries nulled here are later treated by
	 * ResourceDownloader as already done.
	 */
	protected boolean CheckComplete(DownloadItem item)
	{
		if(isAllNull(item.m_urls)){
			if(m_cb != null){
				m_cb.SendFailMsg(item);
			}
			return true;
		}
		else{
			clearUrlsOfExistingFiles(item.m_paths, item.m_urls);
			if(isAllNull(item.m_urls)){
				BuildData(item);
				if(m_cb != null){
					m_cb.SendCompleteMsg(item, false);
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * A front push jumps ahead of all waiting items, including earlier front pushes.
	 */
	protected void PushTask(DownloadItem item, boolean front)
	{
		if(front){
			m_queue.add(0, item);
		}else{
			m_queue.add(item);
		}
		DoTask();
	}
	protected ResourceDownloader MakeResourceDownloader(Context context, String tempPath, ResourceDownloader.CallbackHandler cb)
	{
		return new ResourceDownloader(context, tempPath, cb);
	}
	/**
	 * Matches by reference and frees only the first slot holding the item.
	 */
	protected void ClearTask(DownloadItem item)
	{
		if(m_downloadingItemList != null){
			for(int i = 0; i < m_threadNum; i++){
				if(m_downloadingItemList[i] == item){
					m_downloadingItemList[i] = null;
					m_taskCount--;
					return;
				}
			}
		}
	}


	/*
	=======================================================
		子类
	=======================================================
	 */
	protected class MyCallbackHandler extends ResourceDownloader.CallbackHandler
	{

		private DownloadTaskThread taskThread = DownloadTaskThread.this;
		public MyCallbackHandler(Looper looper)
		{
			super(looper);
		}
		@Override
		public void OnProgress(ResourceDownloader.Task task, int progress)
		{
			if(taskThread.m_cb != null){
				taskThread.m_cb.SendProgressMsg((DownloadItem)task, progress);
			}
		}
		/**
		 * Data is built before completion is posted, so the receiver sees it filled; newData true
		 * marks a real download. The slot is freed before DoTask, so that slot can be reused at
		 * once.
		 */
		@Override
		public void OnComplete(ResourceDownloader.Task task)
		{
			if(task != null){
				BuildData((DownloadItem)task);
				if(taskThread.m_cb != null){
					taskThread.m_cb.SendCompleteMsg((DownloadItem)task, true);
				}
				taskThread.ClearTask((DownloadItem)task);
			}
			taskThread.DoTask();
		}
		@Override
		public void OnFail(ResourceDownloader.Task task)
		{
			if(taskThread.m_cb != null){
				taskThread.m_cb.SendFailMsg((DownloadItem)task);
			}
			taskThread.ClearTask((DownloadItem)task);
			taskThread.DoTask();
		}
	}
	/**
	 * Receives results on its own looper: the Send methods post messages, possibly from the task
	 * thread, and handleMessage turns them into the abstract On calls.
	 */
	public static abstract class CallbackHandler extends Handler
	{
		protected static final int MSG_PROGRESS	= 0x0001;
		protected static final int MSG_COMPLETE	= 0x0002;
		protected static final int MSG_FAIL		= 0x0004;

		public CallbackHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch(msg.what){
				case MSG_PROGRESS:
				{
					OnProgress((DownloadItem)msg.obj, msg.arg1);
					break;
				}
				case MSG_COMPLETE:
				{
					boolean newData = msg.arg1 == 1;
					OnComplete((DownloadItem)msg.obj, newData);
					break;
				}
				case MSG_FAIL:
				{
					OnFail((DownloadItem)msg.obj);
					break;
				}
			}
		}

		public void SendProgressMsg(DownloadItem item, int progress)
		{
			Message msg = obtainMessage();
			msg.what = MSG_PROGRESS;
			msg.obj = item;
			msg.arg1 = progress;
			sendMessage(msg);
		}
		public void SendCompleteMsg(DownloadItem item, boolean newData)
		{
			Message msg = obtainMessage();
			msg.what = MSG_COMPLETE;
			msg.obj = item;
			// newData is sent as 1 for true and 2 for false; the receiver treats only 1 as true.
			if(newData){
				msg.arg1 = 1;
			}else{
				msg.arg1 = 2;
			}
			sendMessage(msg);
		}
		public void SendFailMsg(DownloadItem item)
		{
			Message msg = obtainMessage();
			msg.what = MSG_FAIL;
			msg.obj = item;
			sendMessage(msg);
		}

		public abstract void OnProgress(DownloadItem item, int progress);
		public abstract void OnComplete(DownloadItem item, boolean newData);
		public abstract void OnFail(DownloadItem item);
	}
	public static class DownloadItem extends ResourceDownloader.Task
	{
		public boolean m_onlyThumb = false;
		public AbsDownloadMgr.Callback m_cb;
		/**
		 * Items with this set run only on worker slot 0, so at most one of them runs at a time.
		 */
		public boolean m_singleThread = false;
	}
}
