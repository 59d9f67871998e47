/*
 * Downloads each Task's urls one after another on a private HandlerThread, saving each file to a
 * per-instance temp file and then renaming it to the matching path. PushTask posts a task. The
 * worker reports range, progress, completion or failure as messages to a CallbackHandler, which
 * scales NetCore2's per-file percentage into one 0–100 figure for the whole task. AutoQuit posts a
 * quit that runs after tasks already queued, while ClearAll called directly shuts the net core and
 * thread down without waiting for them.
 */
package cn.garmevio.resource;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.garmevio.tianutils.NetCore2;

import java.io.File;

public class ResourceDownloader
{
	protected HandlerThread m_imageThread;
	protected Handler m_threadHandler;
	protected NetCore2 m_net;
	protected CallbackHandler m_cb;
	protected String m_tempFileName;

	public ResourceDownloader(Context context, String tempPath, CallbackHandler cb)
	{
		m_net = MakeNetCore(context);
		m_net.CONN_TIMEOUT = 40000;
		m_net.READ_TIMEOUT = 40000;
		m_cb = cb;
		// A null or empty tempPath falls back to the external storage root, and a trailing
		// separator is added when missing.
		if(tempPath == null || tempPath.equals("")){
			tempPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		if(tempPath.endsWith(File.separator) == false){
			tempPath += File.separator;
		}
		// The static counter gives each instance its own temp file, so workers running side by
		// side do not write the same file; for example, the first instance built on thread 12
		// writes to tempPath plus 1_12.tmp.
		m_tempFileName = tempPath + (SOLE_FILE_NAME++) + "_" + Thread.currentThread().getId() + ".tmp";
		m_imageThread = new HandlerThread("cn_garmevio_ResourceDownloader" + SOLE_FILE_NAME);
		m_imageThread.start();
		m_threadHandler = new Handler(m_imageThread.getLooper()) {
			private ResourceDownloader downloader = ResourceDownloader.this;

			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what){
					case TASK:
					{
						Task task = (Task)msg.obj;
						boolean success = false;
						// A task runs only when urls and paths are both non-empty and equal in
						// length; anything else is reported as a failure.
						if(task.m_urls != null && task.m_paths != null && task.m_urls.length > 0 && task.m_urls.length == task.m_paths.length){
							NetCore2 net = downloader.GetNetCore();
							if(net != null){
								NetCore2.NetMsg netMsg = null;
								// Each url gets an equal share of 0–100: with 4 urls inc is 25,
								// giving the ranges 0–25, 25–50, 50–75 and 75–100.
								float inc = 100f / task.m_urls.length;
								for(int i = 0; i < task.m_urls.length; i++){
									if(downloader.m_cb != null){
										downloader.m_cb.SetRange(task, (int)(i * inc), (int)((i + 1) * inc));
									}
									if(task.m_urls[i] == null || task.m_urls[i].equals("")){
										if(downloader.m_cb != null){
											// empty url: report this part as fully done
											Message msg2 = downloader.m_cb.obtainMessage();
											// NetCore2's progress kind, which CallbackHandler
											// scales into the current range.
											msg2.what = NetCore2.MSG_PROGRESS;
											msg2.arg1 = 100;
											downloader.m_cb.sendMessage(msg2);
										}
										continue;
									}
									// NetCore2 progress goes straight to m_cb, which scales it
									// into the range set above; the range message was posted
									// first, so it is applied first.
									netMsg = net.HttpGet(task.m_urls[i], null, downloader.m_tempFileName, downloader.m_cb);
									if(netMsg != null && netMsg.m_stateCode == 200){
										// The lock is static, so renames from all instances happen
										// one at a time. A failed rename turns the result into a
										// failure and skips the remaining urls.
										synchronized (RENAME_FILE_LOCK) {
											File f = new File(downloader.m_tempFileName);
											if(f.renameTo(new File(task.m_paths[i]))){
												continue;
											}else {
												netMsg.m_stateCode = -1;
												break;
											}
										}
									}else {
										// Any non-200 result skips the remaining urls.
										break;
									}
								}
								// Success depends on the last netMsg; if every url was empty,
								// netMsg stays null and the task fails.
								if(task.m_urls.length <= 0 || (netMsg != null && netMsg.m_stateCode == 200)){
									success = true;
								}
							}
						}
						if(success){
							if(downloader.m_cb != null){
								downloader.m_cb.SendCompleteMsg(task);
							}
						}else{
							if(downloader.m_cb != null){
								downloader.m_cb.SendFailMsg(task);
							}
						}
						break;
					}
					case QUIT:
					{
						downloader.ClearAll();
						break;
					}
				}
			}
		};
	}

	protected NetCore2 MakeNetCore(Context context)
	{
		return new NetCore2();
	}

	/**
	 * Reads m_net under the same lock as ClearAll, so a task started after ClearAll gets null and
	 * is not downloaded.
	 */
	protected synchronized NetCore2 GetNetCore()
	{
		return m_net;
	}
	/**
	 * Quitting the looper drops tasks still queued, and nulling m_cb stops further callbacks from
	 * the worker.
	 */
	public synchronized void ClearAll()
	{
		if(m_net != null){
			m_net.ClearAll();
			m_net = null;
		}

		if(m_imageThread != null){
			m_imageThread.quit();
			m_imageThread = null;
		}

		m_threadHandler = null;
		m_cb = null;
	}
	public void PushTask(Task task)
	{
		if(m_threadHandler != null && task != null){
			Message msg = m_threadHandler.obtainMessage();
			msg.what = TASK;
			msg.obj = task;
			m_threadHandler.sendMessage(msg);
		}
	}
	public void AutoQuit()
	{
		if(m_threadHandler != null){
			Message msg = m_threadHandler.obtainMessage();
			msg.what = QUIT;
			m_threadHandler.sendMessage(msg);
		}
	}


	protected static final int TASK = 1;
	protected static final int QUIT = 2;
	protected static final Object RENAME_FILE_LOCK = new Object();
	public static int SOLE_FILE_NAME = 1;

	/**
	 * Runs on the looper it is given; the worker only posts to it, so m_min, m_max and m_task
	 * change only on that looper.
	 */
	public static abstract class CallbackHandler extends Handler
	{
		/**
		 * High bits keep these apart from NetCore2.MSG_PROGRESS.
		 */
		protected static final int MSG_COMPLETE	= 0x0001 << 14;
		protected static final int MSG_FAIL		= 0x0001 << 15;
		protected static final int MSG_RANGE	= 0x0001 << 16;

		protected int m_min;
		protected int m_max;
		protected Task m_task;

		public CallbackHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch(msg.what){
				case NetCore2.MSG_PROGRESS:
				{
					// progress message, arg1 is the percent of the current part
					if(m_task != null){
						// For example, range 25–50 with arg1 40 gives 25 + 25*40/100 = 35.
						// Progress that arrives before any range, or after completion or failure,
						// is dropped because m_task is null.
						OnProgress(m_task, m_min + (m_max - m_min) * msg.arg1 / 100);
					}
					break;
				}
				case MSG_COMPLETE:
				{
					OnComplete((Task)msg.obj);
					m_task = null;
					break;
				}
				case MSG_FAIL:
				{
					OnFail((Task)msg.obj);
					m_task = null;
					break;
				}
				case MSG_RANGE:
				{
					// Also records the task that the following progress messages belong to.
					m_min = msg.arg1;
					m_max = msg.arg2;
					m_task = (Task)msg.obj;
					break;
				}
			}
		}

		public void SetRange(Task task, int min, int max)
		{
			Message msg = obtainMessage();
			msg.what = MSG_RANGE;
			msg.arg1 = min;
			msg.arg2 = max;
			msg.obj = task;
			sendMessage(msg);
		}
		public void SendCompleteMsg(Task task)
		{
			Message msg = obtainMessage();
			msg.what = MSG_COMPLETE;
			msg.obj = task;
			sendMessage(msg);
		}
		public void SendFailMsg(Task task)
		{
			Message msg = obtainMessage();
			msg.what = MSG_FAIL;
			msg.obj = task;
			sendMessage(msg);
		}

		public abstract void OnProgress(Task task, int progress);
		public abstract void OnComplete(Task task);
		public abstract void OnFail(Task task);
	}

	public static class Task
	{
		public int m_uri;
		public String[] m_urls;
		public String[] m_paths;
		public IDownload m_ex;

		public static int SOLE_URI = 1;
		public static int GetNewUri()
		{
			// Pre-increments a static counter that starts at 1, so the first Task gets 2;
			// CancelDownload matches on this value.
			return ++SOLE_URI;
		}
		public Task()
		{
			m_uri = GetNewUri();
		}
	}
}
