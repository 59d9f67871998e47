/*
 * Plays a list of AnimFrameData frames as a bitmap sequence and decodes each next frame on a
 * background HandlerThread while the current one is on screen. Start decodes the first frame on
 * the calling thread. Unless that frame is a stop frame, ToNext queues the following frame in
 * ProcessThread with the current frame's duration. ProcessThread waits for both that delay and the
 * decode, then calls OnPop, which swaps the bitmap, redraws and queues the next frame. A stop
 * frame waits for a click, and running past the end reports OnAnimationEnd unless repeat wraps
 * back to frame 0.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;

public class AnimationView extends View
{
	public interface Callback
	{
		void OnAnimationEnd();
		void OnClick();
	}

	public static class AnimFrameData
	{
		protected static int SOLE_URI = 1;

		/**
		 * A String is decoded as a file path on the xhdpi route, an Integer is passed to MakeBmpV2
		 * and a Bitmap is used as is; any other type gives no bitmap.
		 */
		public Object m_res;
		/**
		 * Milliseconds this frame stays up before the next one may show, used as the postDelayed
		 * delay.
		 */
		public long m_duration;
		public boolean m_isStop = false;

		/**
		 * Each frame gets its number from a static counter, so the first frame created gets 2.
		 */
		protected int m_uri = ++SOLE_URI;

		public AnimFrameData()
		{
		}

		public AnimFrameData(Object res, long duration, boolean isStop)
		{
			m_res = res;
			m_duration = duration;
			m_isStop = isStop;
		}
	}

	//data
	protected Callback m_cb;
	protected ArrayList m_datas;
	protected int m_currentPos;
	protected boolean m_isNoDpi;

	//ui
	public int m_gravity;

	//runtime
	protected boolean m_uiEnabled;
	/**
	 * While false, OnPop drops decoded frames, so a decode that finishes after ClearAll is never
	 * shown.
	 */
	protected boolean m_cmdEnabled;
	protected ProcessThread m_thread;
	public AnimFrameData m_info;
	public Bitmap m_bmp;


	protected static Bitmap MakeBmp(Context ctx, Object res, boolean isNoDpi)
	{
		return isNoDpi ? MakeBmp_nodpi(ctx, res) : MakeBmp_xhdpi(ctx, res);
	}

	protected static Bitmap MakeBmp_nodpi(Context ctx, Object res)
	{
		Bitmap ret = null;
		if(res instanceof String || res instanceof Integer)
		{
			ret = MakeBmpV2.DecodeImage(ctx, res, 0, -1, -1, -1, Bitmap.Config.ARGB_8888);
		}
		else if(res instanceof Bitmap)
		{
			ret = (Bitmap)res;
		}
		return ret;
	}

	protected static Bitmap MakeBmp_xhdpi(Context ctx, Object res)
	{
		Bitmap ret = null;
		if(res instanceof String)
		{
			// Only the bounds are read first, then the image is scaled by m_resScale/2, with a
			// floor of 1 pixel per side. For example, a scale value of 3 and a 400x200 file give
			// 1.5, so the image becomes 600x300.
			float scale = ShareData.m_resScale / 2f;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile((String)res, options);
			if(options.outWidth > 0 && options.outHeight > 0)
			{
				float w = options.outWidth * scale;
				if(w < 1)
					w = 1;
				float h = options.outHeight * scale;
				if(h < 1)
					h = 1;
				Bitmap bmp = MakeBmpV2.DecodeImage(ctx, res, 0, -1, (int)w, (int)h, Bitmap.Config.ARGB_8888);
				if(bmp != null)
				{
					// The decode is copied into a second bitmap of w by h, and the intermediate
					// one is recycled.
					ret = MakeBmp.CreateFixBitmap(bmp, (int)w, (int)h, 2, 0, Bitmap.Config.ARGB_8888);
					bmp.recycle();
				}
			}
		}
		else if(res instanceof Integer)
		{
			ret = MakeBmpV2.DecodeImage(ctx, res, 0, -1, -1, -1, Bitmap.Config.ARGB_8888);
		}
		else if(res instanceof Bitmap)
		{
			ret = (Bitmap)res;
		}
		return ret;
	}

	public AnimationView(Context c)
	{
		super(c);
		Init();
	}

	public AnimationView(Context c, AttributeSet a)
	{
		super(c, a);
		Init();
	}

	public AnimationView(Context c, AttributeSet a, int d)
	{
		super(c, a, d);
		Init();
	}

	/**
	 * A bitmap that is the caller's own m_res is left alone; only decoded ones are recycled. Start
	 * rebuilds the worker through Init afterward.
	 */
	public void ClearAll()
	{
		m_uiEnabled = false;
		m_cmdEnabled = false;

		if(m_bmp != null)
		{
			if(m_info == null || m_info.m_res != m_bmp)
			{
				m_bmp.recycle();
			}
			m_bmp = null;
		}
		if(m_thread != null)
		{
			m_thread.ClearAll();
			m_thread = null;
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// The worker thread ends with the view; Start makes a new one if the view is used again.
		ClearAll();
		super.onDetachedFromWindow();
	}

	/**
	 * Start calls this again after ClearAll, which sets the click listener once more and makes a
	 * fresh worker.
	 */
	protected void Init()
	{
		setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				if(m_uiEnabled)
				{
					if(m_cb != null)
					{
						m_cb.OnClick();
					}

					// A click advances only from a stop frame. ToNext(1) shows the next frame
					// about 1 ms after its decode ends, and at the last frame the click reports
					// the end.
					if(m_info != null && m_info.m_isStop)
					{
						int pos = m_currentPos + 1;
						if(m_datas != null && pos < m_datas.size())
						{
							m_info = (AnimFrameData)m_datas.get(pos);
							ToNext(1);
						}
						else if(m_cb != null)
						{
							m_cb.OnAnimationEnd();
						}
					}
				}
			}
		});

		// The worker is created with the value of m_isNoDpi at creation time; the SetData
		// methods update it afterward.
		m_thread = new ProcessThread(getContext(), m_isNoDpi, new ProcessThreadCallback()
		{
			public void OnPop(AnimFrameData info, Bitmap bmp)
			{
				if(m_cmdEnabled)
				{
					if(m_bmp != null)
					{
						if(m_info == null || m_info.m_res != m_bmp)
						{
							m_bmp.recycle();
						}
						m_bmp = null;
					}

					// A null info comes from the end of the list, after the last frame's duration
					// has passed.
					if(info != null)
					{
						m_info = info;
						m_bmp = bmp;
						invalidate();

						if(!m_info.m_isStop)
						{
							ToNext(m_info.m_duration);
						}
					}
					else if(m_cb != null)
					{
						m_cb.OnAnimationEnd();
					}
				}
				else if(bmp != null && (info == null || info.m_res != bmp))
				{
					bmp.recycle();
				}
			}
		});
	}

	/**
	 * Call this before Start. The worker reads its copy of the flag at decode time, so setting it
	 * here affects every later frame.
	 */
	public void SetData_nodpi(ArrayList datas, Callback cb)
	{
		m_datas = datas;
		m_isNoDpi = true;
		m_cb = cb;

		if(m_thread != null)
		{
			m_thread.m_isNoDpi = true;
		}
	}

	public void SetData_xhdpi(ArrayList datas, Callback cb)
	{
		m_datas = datas;
		m_isNoDpi = false;
		m_cb = cb;

		if(m_thread != null)
		{
			m_thread.m_isNoDpi = false;
		}
	}

	public void SetGravity(int gravity)
	{
		m_gravity = gravity;
		invalidate();
	}


	protected boolean mIsRepeat;

	public void SetRepeat(boolean isRepeat)
	{
		mIsRepeat = isRepeat;
	}

	/**
	 * Each call restarts at frame 0. An empty or missing list reports the end at once.
	 */
	public void Start()
	{
		if(m_thread == null)
		{
			Init();
		}
		m_uiEnabled = true;
		m_cmdEnabled = true;

		m_currentPos = 0;
		if(m_datas != null && m_currentPos < m_datas.size())
		{
			m_info = (AnimFrameData)m_datas.get(m_currentPos);
			m_bmp = MakeBmp(getContext(), m_info.m_res, m_isNoDpi);
			invalidate();

			if(!m_info.m_isStop)
			{
				ToNext(m_info.m_duration);
			}
		}
		else if(m_cb != null)
		{
			m_cb.OnAnimationEnd();
		}
	}

	protected void ToNext(long duration)
	{
		m_currentPos++;
		// With repeat on, 3 frames run in the order 0, 1, 2, 0 and so on, because index 3 wraps to
		// 0.
		if(mIsRepeat && m_currentPos >= m_datas.size())
		{
			m_currentPos = 0;
		}
		if(m_datas != null && m_currentPos < m_datas.size())
		{
			m_thread.Push((AnimFrameData)m_datas.get(m_currentPos), duration);
		}
		else
		{
			// Queuing null makes OnPop report the end after the last frame's duration.
			m_thread.Push(null, duration);
		}
	}

	private Matrix matrix = new Matrix();

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(m_bmp != null && !m_bmp.isRecycled())
		{
			int x = 0;
			float sx = 1;
			// FILL scales that axis to the view's size; the other gravities only shift the bitmap,
			// and left or top keep offset 0.
			switch(m_gravity & Gravity.HORIZONTAL_GRAVITY_MASK)
			{
				case Gravity.CENTER_HORIZONTAL:
					x = (getWidth() - m_bmp.getWidth()) / 2;
					break;
				case Gravity.RIGHT:
					x = getWidth() - m_bmp.getWidth();
					break;
				case Gravity.FILL_HORIZONTAL:
				{
					int w = m_bmp.getWidth();
					if(w > 0)
					{
						sx = getWidth() / (float)w;
					}
					break;
				}
			}

			int y = 0;
			float sy = 1;
			switch(m_gravity & Gravity.VERTICAL_GRAVITY_MASK)
			{
				case Gravity.CENTER_VERTICAL:
					y = (getHeight() - m_bmp.getHeight()) / 2;
					break;
				case Gravity.BOTTOM:
					y = getHeight() - m_bmp.getHeight();
					break;
				case Gravity.FILL_VERTICAL:
				{
					int h = m_bmp.getHeight();
					if(h > 0)
					{
						sy = getHeight() / (float)h;
					}
					break;
				}
			}

			// When only one axis fills, the other axis takes the same factor so the aspect ratio
			// holds, and its offset is worked out again. For example, a 540-wide bitmap with
			// FILL_HORIZONTAL|BOTTOM in a 1080-wide view gives sx = sy = 2, and y = height - 2 ×
			// bitmap height.
			if(sx == 1f && sy != 1f)
			{
				sx = sy;

				switch(m_gravity & Gravity.HORIZONTAL_GRAVITY_MASK)
				{
					case Gravity.CENTER_HORIZONTAL:
						x = (getWidth() - (int)(m_bmp.getWidth() * sx)) / 2;
						break;
					case Gravity.RIGHT:
						x = getWidth() - (int)(m_bmp.getWidth() * sx);
						break;
				}
			}
			else if(sx != 1f && sy == 1f)
			{
				sy = sx;

				switch(m_gravity & Gravity.VERTICAL_GRAVITY_MASK)
				{
					case Gravity.CENTER_VERTICAL:
						y = (getHeight() - (int)(m_bmp.getHeight() * sy)) / 2;
						break;
					case Gravity.BOTTOM:
						y = getHeight() - (int)(m_bmp.getHeight() * sy);
						break;
				}
			}

			matrix.reset();
			matrix.postScale(sx, sy);
			// Scaling comes before the translation, so x and y stay in view pixels.
			matrix.postTranslate(x, y);

			canvas.drawBitmap(m_bmp, matrix, null);
		}
	}



	protected interface ProcessThreadCallback
	{
		void OnPop(AnimFrameData info, Bitmap bmp);
	}

	/**
	 * Holds one queued frame; m_bmp is filled in on the image thread.
	 */
	protected static class ThreadInfo
	{
		public AnimFrameData m_data;
		public long m_duration;
		public Bitmap m_bmp;

		public ThreadInfo(AnimFrameData data, long duration)
		{
			m_data = data;
			m_duration = duration;
		}
	}

	/**
	 * Shows at most one frame at a time: each frame is let through only when its delay and its
	 * decode have both finished, then the next queued frame starts.
	 */
	protected static class ProcessThread
	{
		protected Context m_context;
		protected boolean m_isNoDpi;
		protected ArrayList m_infos = new ArrayList();
		protected boolean m_isRun;
		protected ProcessThreadCallback m_threadCB;

		protected HandlerThread m_imageThread;
		protected Handler m_imageHandler;
		protected Handler m_uiHandler;


		protected int m_flag = 0;
		protected ThreadInfo m_tempInfo;


		public ProcessThread(Context ctx, boolean isNoDpi, ProcessThreadCallback cb)
		{
			m_context = ctx;
			m_isNoDpi = isNoDpi;
			m_threadCB = cb;

			m_imageThread = new HandlerThread("my_anim_thread");
			m_imageThread.start();
			// Runs on the worker thread. It decodes the frame, then passes the same ThreadInfo to
			// the UI handler.
			m_imageHandler = new Handler(m_imageThread.getLooper()) {
				public void handleMessage(Message msg)
				{
					if(msg.obj != null)
					{
						Message out = m_uiHandler.obtainMessage();
						out.obj = msg.obj;
						if(msg.obj instanceof ThreadInfo)
						{
							if(((ThreadInfo)msg.obj).m_data != null)
							{
								((ThreadInfo)msg.obj).m_bmp = MakeBmp(m_context, ((ThreadInfo)msg.obj).m_data.m_res, m_isNoDpi);
							}
						}
						m_uiHandler.sendMessage(out);
					}
				}
			};
			// A Handler with no looper argument uses the looper of the constructing thread, so
			// both gates and OnPop run on the thread that built the view.
			m_uiHandler = new Handler() {
				@Override
				public void handleMessage(Message msg)
				{
					if(msg.obj != null)
					{
						m_flag--;
						IsFinish();
					}
				}
			};
			m_isRun = true;
		}

		/**
		 * Delayed runnables already posted still fire, but the null m_tempInfo and the false
		 * m_isRun keep them from showing or starting anything.
		 */
		public void ClearAll()
		{
			if(m_imageThread != null)
			{
				m_imageThread.quit();
				m_imageThread = null;
			}
			m_tempInfo = null;
			m_isRun = false;
			m_infos.clear();
		}


		/*
		 m_flag 说明：
		 m_flag 用于标志isFinish 函数的触发次数
		 设置初始值为 2 表示另外2个线程开始运转
		 为 0 表示2个线程都已执行完毕
		 */

		protected void IsFinish()
		{
			// After the second gate, the finished frame goes to OnPop and the next queued frame
			// starts.
			if(m_flag <= 0)
			{
				ThreadInfo info = m_tempInfo;
				m_tempInfo = null;
				m_flag = 0;

				if(info != null)
				{
					m_threadCB.OnPop(info.m_data, info.m_bmp);
				}

				RunOnce();
			}
		}

		public void Push(AnimFrameData data, long duration)
		{
			m_infos.add(new ThreadInfo(data, duration));
			RunOnce();
		}

		protected void RunOnce()
		{
			// A Push made while a frame is in flight only queues; the frame waits until IsFinish
			// calls RunOnce.
			if(m_isRun && m_flag == 0 && m_infos.size() > 0)
			{
				m_flag = 2;
				m_tempInfo = (ThreadInfo)m_infos.remove(0);
				m_uiHandler.postDelayed(new Runnable() {
					public void run()
					{
						m_flag--;
						IsFinish();
					}
				}, m_tempInfo.m_duration);

				Message msg = m_imageHandler.obtainMessage();
				msg.obj = m_tempInfo;
				m_imageHandler.sendMessage(msg);
			}
		}
	}
}
