/*
 * Shows either a still image or an animated GIF on a SurfaceView, drawing on a background looper
 * thread and letting the user drag and pinch-zoom still images. SetImage probes the source: a GIF
 * becomes a Movie held by the handler, anything else becomes a ShapeEx whose position and zoom
 * limits InitImgShowPos sets once the surface has a size. Touch handlers change m_img on the UI
 * thread, then PostInvalidate queues a clone for CoreHandler, which draws under THREAD_LOCK. On
 * release, OddUp clamps zoom and position, snapping or playing a timer-driven list of frames back
 * into range. Destroying the surface disables commands so queued draws return without touching the
 * holder.
 */
package cn.garmevio.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.garmevio.graphics.BaseViewHandler;
import cn.garmevio.graphics.Shape;
import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.tianutils.ImageUtils;
import cn.garmevio.tianutils.MakeBmpV2;
import cn.garmevio.tianutils.ProcessQueue;
import cn.garmevio.tianutils.SimpleTimer;
import cn.garmevio.transitions.TweenLite;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

@Deprecated
public class SimplePreview extends SurfaceView implements SurfaceHolder.Callback
{
	protected SurfaceHolder m_holder;
	protected boolean m_isInit = false;
	/**
	 * Holds the Bitmap passed to SetImage, so ClearAll can tell a caller-owned bitmap from one
	 * decoded here.
	 */
	protected Object m_orgInfo;
	/**
	 * One of the CoreHandler mode constants; it is sent as the message code for drawing and also
	 * gates touch handling.
	 */
	protected int m_mode = 0;
	protected ShapeEx m_img;
	/**
	 * Margin in pixels kept on each side of the view when fitting and clamping the image.
	 */
	public int DEF_SPACE_SIZE = 5;
	protected CoreHandler m_handler;
	protected HandlerThread m_thread;

	//Events
	protected boolean m_isTouch;
	/**
	 * Anchor point that moves are measured from: the single finger's down point, or the midpoint
	 * of two fingers.
	 */
	protected float m_gammaX;
	protected float m_gammaY;
	protected float m_oldScaleX;//NC
	protected float m_oldScaleY;//NC
	/**
	 * Image position captured at anchor time; Run_M and Run_NCZM offset from it.
	 */
	protected float m_oldX;
	protected float m_oldY;
	protected float m_delta;//NC
	protected float m_downX;
	protected float m_downY;
	protected float m_downX1;
	protected float m_downX2;
	protected float m_downY1;
	protected float m_downY2;

	//animation
	protected SimpleTimer m_timer;
	/**
	 * Frames of a bounce-back animation, consumed from the front one per timer tick.
	 */
	protected ArrayList m_anim = new ArrayList();

	public SimplePreview(Context context)
	{
		super(context);
		Init();
	}

	public SimplePreview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}

	public SimplePreview(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		Init();
	}




	/**************************API************************/
	public void ClearAll()
	{
		// Recycling is done under THREAD_LOCK so the bitmap cannot be freed while handleMessage is
		// drawing it.
		if(m_thread != null) m_thread.quit();

		ClearAnimation();

		// A bitmap supplied by the caller is left alone; only one decoded from a path is recycled.
		if(m_img != null && m_img.m_bmp != null && m_img.m_bmp != m_orgInfo)
		{
			if(m_handler != null)
			{
				synchronized(m_handler.THREAD_LOCK)
				{
					m_img.m_bmp.recycle();
					m_img.m_bmp = null;
				}
			}
		}
	}

	public void SetImage(Object res)
	{
		if(res instanceof Bitmap) m_orgInfo = res;
		// Clearing the flag makes the next InitImgShowPos recompute the fit and zoom limits for
		// the new image.
		m_isInit = false;
		if(res instanceof String)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// A bounds-only decode reads the MIME type without allocating pixels.
			opts.inJustDecodeBounds = true;

			BitmapFactory.decodeFile((String)res, opts);
			if(opts != null && opts.outMimeType != null && !opts.outMimeType.equals(""))
			{
				if(opts.outMimeType.equals("image/gif"))
				{
					m_mode = CoreHandler.MODE_MOVIE;
					FileInputStream fin = null;
					try
					{
						fin = new FileInputStream((String)res);
						// The whole file is read into memory because Movie.decodeByteArray needs
						// the bytes in one array.
						byte[] bytes = readBytes(fin);
						m_handler.SetMovie(Movie.decodeByteArray(bytes, 0, bytes.length));

						//初始化图片位置
						InitImgShowPos(getWidth(), getHeight());
					}
					catch(Throwable e)
					{
						e.printStackTrace();
					}
					finally
					{
						if(fin != null)
						{
							try
							{
								fin.close();
							}
							catch(Throwable e)
							{
								e.printStackTrace();
							}
						}
					}
				}
				else
				{
					m_mode = CoreHandler.MODE_IMAGE;
					m_img = new ShapeEx();
					m_img.m_bmp = MakeBmpV2.DecodeImage(getContext(), (String)res, 0, -1, -1, -1, Bitmap.Config.ARGB_8888);
					m_img.m_w = m_img.m_bmp.getWidth();
					m_img.m_h = m_img.m_bmp.getHeight();
					// Half the size is the pivot for scale and rotation in DrawImage, so m_x +
					// m_centerX is the image's visible center.
					m_img.m_centerX = m_img.m_w / 2.0f;
					m_img.m_centerY = m_img.m_h / 2.0f;

					//初始化图片位置
					InitImgShowPos(getWidth(), getHeight());
				}
			}
		}
		else if(res instanceof Bitmap)
		{
			m_mode = CoreHandler.MODE_IMAGE;
			m_img = new ShapeEx();
			m_img.m_bmp = (Bitmap)res;
			m_img.m_w = m_img.m_bmp.getWidth();
			m_img.m_h = m_img.m_bmp.getHeight();
			m_img.m_centerX = m_img.m_w / 2.0f;
			m_img.m_centerY = m_img.m_h / 2.0f;

			//初始化图片位置
			InitImgShowPos(getWidth(), getHeight());
		}
	}

	public void setBackgroundBitmap(Bitmap bmp)
	{
		if(m_handler != null)
		{
			m_handler.SetBkBmp(bmp);
		}
	}

	@Override
	public void setBackgroundColor(int color)
	{
		if(m_handler != null)
		{
			m_handler.SetBkColor(color);
		}
	}
	/**************************************************/





	/**************************Util************************/
	private static byte[] readBytes(InputStream in)
	{
		ByteArrayOutputStream bOut = new ByteArrayOutputStream(1024);
		byte[] temp = new byte[1024];
		int size = 0;
		try
		{
			// Loops until read returns -1; a read error ends the loop and returns whatever was
			// collected so far.
			while((size = in.read(temp)) >= 0)
			{
				bOut.write(temp, 0, size);
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}

		return bOut.toByteArray();
	}
	/**************************Util*****************************/





	/**************************SurfaceHolder************************/
	public synchronized SurfaceHolder GetHolder()
	{
		// Synchronized because the UI thread sets the holder in surface callbacks while the draw
		// thread reads it.
		return m_holder;
	}

	public synchronized void SetHolder(SurfaceHolder holder)
	{
		m_holder = holder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		SetHolder(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// The first non-zero size from the surface completes the initial placement.
		InitImgShowPos(width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Disabling commands before dropping the holder makes any already queued draw messages
		// return early.
		if(m_handler != null) m_handler.SetCmdEnabled(false);

		SetHolder(null);
	}
	/**************************SurfaceHolder********************/





	/**************************Init************************/
	protected void Init()
	{
		// The thread must be started before getLooper, which waits for the thread's looper to be
		// ready.
		m_thread = new HandlerThread("preview");
		m_thread.start();

		getHolder().addCallback(this);
		m_handler = new CoreHandler(m_thread.getLooper());
	}

	protected void InitImgShowPos(int width, int height)
	{
		// Fit example: view 1080x1920, image 2000x1000, margin 5. rw = 1070/2000 = 0.535, rh =
		// 1910/1000 = 1.91, the smaller 0.535 becomes DEF and MIN. Max: 2160/2000 = 1.08,
		// 3840/1000 = 3.84, the larger 3.84 becomes MAX.
		if(m_handler == null || width <= 0 || height <= 0) return;

		if(!m_isInit)
		{
			if(m_img != null)
			{
				//初始化图片位置
				m_img.m_x = width / 2.0f - m_img.m_centerX;
				// Puts the image center on the view center; since scaling pivots on that center,
				// the fitted image stays centered.
				m_img.m_y = height / 2.0f - m_img.m_centerY;

				//设置最大最小缩放参数
				float rw = (float)(width - (DEF_SPACE_SIZE << 1)) / m_img.m_w;
				float rh = (float)(height - (DEF_SPACE_SIZE << 1)) / m_img.m_h;
				rw = rw > rh ? rh : rw;
				// Small images are never enlarged past their natural size when fitted.
				if(rw > 1) rw = 1;
				m_img.DEF_SCALE = rw;
				m_img.m_scaleX = rw;
				m_img.m_scaleY = rw;

				m_img.MIN_SCALE = rw;
				rw = (float)(width << 1) / m_img.m_w;
				rh = (float)(height << 1) / m_img.m_h;
				rw = rw > rh ? rw : rh;
				m_img.MAX_SCALE = rw;
				if(m_img.MAX_SCALE < 1) m_img.MAX_SCALE = 1;
			}

			m_isInit = true;
		}

		// Size and enablement are refreshed on every call, even after the one-time fit, so a
		// resized or recreated surface starts drawing again.
		m_handler.SetSize(width, height);
		m_handler.SetCmdEnabled(true);

		//强制刷新
		PostInvalidate();
	}

	protected void ClearAnimation()
	{
		//停止上一个动画
		if(m_timer != null)
		{
			m_timer.Cancel();
			m_timer = null;
		}
	}
	/**************************Init************************/






	/**************************DrawImage************************/
	protected void PostInvalidate()
	{
		// Image mode sends a clone, so the draw thread works on a snapshot while the UI thread
		// keeps changing m_img.
		if(m_mode == CoreHandler.MODE_IMAGE) //Image
		{
			if(m_img != null && m_handler != null)
			{
				m_handler.PostInvalidate(CoreHandler.MODE_IMAGE, (ShapeEx)m_img.Clone());
			}
		}
		else
		{
			// Movie and none modes send only the code; an unmatched code such as MODE_NONE falls
			// to DrawBK in handleMessage.
			m_handler.PostInvalidate(m_mode);
		}
	}
	/**************************DrawImage************************/





	/**************************Touch Image************************/
	protected void OddDown(MotionEvent event)
	{
		m_isTouch = true;
		ClearAnimation();
		Init_M_Data(m_downX, m_downY);
		//强制刷新
		PostInvalidate();
	}

	protected void EvenDown(MotionEvent event)
	{
		m_isTouch = true;
		ClearAnimation();
		Init_ZM_Data(m_downX1, m_downY1, m_downX2, m_downY2);
		//强制刷新
		PostInvalidate();
	}

	protected void EvenUp1(MotionEvent event)
	{
		// Pointer index 0 lifted, so the remaining finger at index 1 becomes the new drag anchor
		// and the image does not jump.
		m_downX = event.getX(1);
		m_downY = event.getY(1);
		Init_M_Data(m_downX, m_downY);
	}

	protected void EvenUp2(MotionEvent event)
	{
		// Pointer index 1 lifted, so the finger at index 0 becomes the new drag anchor.
		m_downX = event.getX(0);
		m_downY = event.getY(0);
		Init_M_Data(m_downX, m_downY);
	}

	protected void OddUp(MotionEvent event)
	{
		m_isTouch = false;

		//判断缩放限制
		float scale = m_img.m_scaleX;
		if(m_img.m_scaleX > m_img.MAX_SCALE)
		{
			scale = m_img.MAX_SCALE;
		}
		else if(m_img.m_scaleX > m_img.DEF_SCALE)
		{
			scale = m_img.m_scaleX;
		}
		else
		{
			scale = m_img.MIN_SCALE;
		}

		//设置x的值
		float x = 0;
		// If the scaled width exceeds the view minus margins, the visible center is held between
		// smx and bmx so no gap opens at an edge; otherwise the image is centered. Example: view
		// 1080, scaled width 2000 gives smx = 75 and bmx = 1005.
		float rw = m_img.m_w * scale;
		if(rw > getWidth() - (DEF_SPACE_SIZE << 1))
		{
			float smx = getWidth() - DEF_SPACE_SIZE - rw / 2.0f;
			float bmx = (rw / 2.0f + DEF_SPACE_SIZE);
			if((m_img.m_x + m_img.m_centerX) < smx)
			{
				x = smx - m_img.m_centerX;
			}
			else if((m_img.m_x + m_img.m_centerX) > bmx)
			{
				x = bmx - m_img.m_centerX;
			}
			else
			{
				x = m_img.m_x;
			}
		}
		else
		{
			x = getWidth() / 2.0f - m_img.m_centerX;
		}

		//设置y的值
		float y = 0;
		float rh = m_img.m_h * scale;
		if(rh > getHeight() - (DEF_SPACE_SIZE << 1))
		{
			float smy = getHeight() - DEF_SPACE_SIZE - rh / 2.0f;
			float bmy = (rh / 2.0f + DEF_SPACE_SIZE);
			if((m_img.m_y + m_img.m_centerY) < smy)
			{
				y = smy - m_img.m_centerY;
			}
			else if((m_img.m_y + m_img.m_centerY) > bmy)
			{
				y = bmy - m_img.m_centerY;
			}
			else
			{
				y = m_img.m_y;
			}
		}
		else
		{
			y = getHeight() / 2.0f - m_img.m_centerY;
		}

		//回弹
		if(Math.abs(m_img.m_scaleX - scale) > .1 || Math.abs(m_img.m_x - x) > 5 || Math.abs(m_img.m_y - y) > 5)
		{
			TweenLite tw = new TweenLite();

			//缩放
			tw.Init(m_img.m_scaleX, scale, 500);
			// The three tweens use the same arguments; the loop is sized by the zoom array and
			// reads the x and y arrays at the same index.
			float[] temp1 = tw.M2GetPos(258, 30);
			//x
			tw.Init(m_img.m_x, x, 500);
			float[] temp2 = tw.M2GetPos(258, 30);
			//y
			tw.Init(m_img.m_y, y, 500);
			float[] temp3 = tw.M2GetPos(258, 30);

			int sc = temp1.length;
			m_anim.clear();
			for(int i = 0; i < sc; i++)
			{
				Shape node = new Shape();
				node.m_x = temp2[i];
				node.m_y = temp3[i];
				node.m_scaleX = temp1[i];
				node.m_scaleY = node.m_scaleX;
				m_anim.add(node);
			}

			//开始画动画
			StartAnimation();
		}
		else
		{
			m_img.m_x = x;
			m_img.m_y = y;
			m_img.m_scaleX = scale;
			m_img.m_scaleY = scale;
		}

		//强制刷新
		PostInvalidate();
	}

	protected void Move(MotionEvent event)
	{
		Run_M(event.getX(), event.getY());
		//强制刷新
		PostInvalidate();
	}

	protected void MoveScale(MotionEvent event)
	{
		Run_NCZM(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
		//强制刷新
		PostInvalidate();
	}

	protected void Unknown(MotionEvent event)
	{
		// Other single-pointer actions, such as cancel, are treated as a release so the image is
		// clamped back into range.
		OddUp(event);
	}

	protected void StartAnimation()
	{
		//停止上一个动画
		ClearAnimation();

		int sc = m_anim.size();

		if(sc > 0)
		{
			m_timer = new SimpleTimer(30, sc, new SimpleTimer.TimerEventListener(){

				@Override
				public void OnTimer(int dt)
				{
					// Checking m_timer makes ticks after ClearAnimation do nothing.
					if(m_img != null && m_timer != null && m_anim.size() > 0)
					{
						Shape node = (Shape)m_anim.remove(0);
						m_img.m_x = node.m_x;
						m_img.m_y = node.m_y;
						m_img.m_scaleX = node.m_scaleX;
						m_img.m_scaleY = node.m_scaleY;
						//强制刷新
						PostInvalidate();
					}
				}

			});
			m_timer.Start();
		}
	}

	protected void Init_M_Data(float x, float y)
	{
		m_gammaX = x;
		m_gammaY = y;
		m_oldX = m_img.m_x;
		m_oldY = m_img.m_y;
	}

	protected void Init_ZM_Data(float x1, float y1, float x2, float y2)
	{
		Init_M_Data((x1 + x2) / 2.0f, (y1 + y2) / 2.0f);
		// Initial finger distance; later distances are divided by it to get the zoom ratio.
		m_delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		m_oldScaleX = m_img.m_scaleX;
		m_oldScaleY = m_img.m_scaleY;
	}

	protected void Run_M(float x, float y)
	{
		// The image moves by the same amount the finger moved from the anchor.
		m_img.m_x = x - m_gammaX + m_oldX;
		m_img.m_y = y - m_gammaY + m_oldY;
	}

	protected void Run_NCZM(float x1, float y1, float x2, float y2)
	{
		float d = ImageUtils.Spacing(x1 - x2, y1 - y2);
		float dx = 0;
		float dy = 0;
		// Below a 10 px finger spread the zoom is left unchanged and only the midpoint drag
		// applies.
		if(d > 10)
		{
			float scale = d / m_delta;

			// Keeps the point under the pinch midpoint fixed: with scale 2, old center 500 and
			// anchor 400, dx = 100, so the center moves to 600, doubling its distance from the
			// anchor.
			dx = (scale - 1) * (m_oldX + m_img.m_centerX - m_gammaX);
			dy = (scale - 1) * (m_oldY + m_img.m_centerY - m_gammaY);

			m_img.m_scaleX = scale * m_oldScaleX;
			m_img.m_scaleY = m_img.m_scaleX;
		}

		m_img.m_x = (x1 + x2) / 2.0f - m_gammaX + m_oldX + dx;
		m_img.m_y = (y1 + y2) / 2.0f - m_gammaY + m_oldY + dy;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		//如果不是图片模式，直接退出
		if(m_mode != CoreHandler.MODE_IMAGE || m_img == null) return true;

		switch(event.getPointerCount())
		{
			case 1:
			{
				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						m_downX = event.getX();
						m_downY = event.getY();
						OddDown(event);
						break;
					}

					case MotionEvent.ACTION_UP:
					{
						OddUp(event);
						break;
					}

					case MotionEvent.ACTION_MOVE:
					{
						Move(event);
						break;
					}

					default:
					{
						Unknown(event);
					}
				}//end switch

				break;
			}

			case 2:
			{
				switch(event.getAction())
				{
					case MotionEvent.ACTION_POINTER_2_DOWN:
					case MotionEvent.ACTION_POINTER_1_DOWN:
					{
						// Both finger positions are recorded so EvenDown can anchor on their
						// midpoint and distance.
						m_downX1 = event.getX(0);
						m_downY1 = event.getY(0);
						m_downX2 = event.getX(1);
						m_downY2 = event.getY(1);
						EvenDown(event);
						break;
					}

					case MotionEvent.ACTION_POINTER_1_UP:
					{
						EvenUp1(event);
						break;
					}

					case MotionEvent.ACTION_POINTER_2_UP:
					{
						EvenUp2(event);
						break;
					}

					case MotionEvent.ACTION_MOVE:
					{
						MoveScale(event);
						break;
					}

				}//end switch

				break;
			}

			// Three or more pointers are ignored.
			default:
			{
				;
			}
		}//end switch
		return true;
	}
	/**************************Touch Image************************/





	/**************************CoreHandler************************/
	protected class CoreHandler extends BaseViewHandler
	{
		/**
		 * These values double as Message.what codes for handleMessage.
		 */
		public static final int MODE_NONE = 0;
		public static final int MODE_IMAGE = 16;
		public static final int MODE_MOVIE = 32;
		private SimplePreview preview;

		public CoreHandler(Looper looper)
		{
			super(looper);
			preview = SimplePreview.this;
		}

		protected Movie m_movie;
		/**
		 * Uptime of the first movie frame; 0 means playback has not started yet.
		 */
		protected long m_movieStart;
		/**
		 * Hands ShapeEx snapshots from the UI thread to the draw thread.
		 */
		protected ProcessQueue m_queue = new ProcessQueue();;


		@Override
		public void handleMessage(Message msg)
		{
			synchronized(THREAD_LOCK)
			{
				// Returns without drawing while commands are disabled, for example after the
				// surface is destroyed.
				if(!m_cmdEnabled) return;

				try
				{
					SurfaceHolder holder = preview.GetHolder();
					if(holder == null) return;
					switch(msg.what)
					{
						case MODE_IMAGE:
						{
							DrawImage(holder);
							break;
						}

						case MODE_MOVIE:
						{
							DrawMovie(holder);
							break;
						}

						default:
						{
							DrawBK(holder);
						}
					}//end switch
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}
		}

		public void PostInvalidate(int what)
		{
			// A 1 ms delay puts the draw on the handler thread instead of running it inline.
			sendEmptyMessageDelayed(what, 1);
		}

		public void PostInvalidate(int what, ShapeEx shape)
		{
			m_queue.AddItem(shape);
			sendEmptyMessageDelayed(what, 1);
		}

		public void SetMovie(Movie item)
		{
			synchronized(THREAD_LOCK)
			{
				m_movie = item;
			}
		}

		/***************************Draw******************************/
		protected PaintFlagsDrawFilter temp_filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		/**
		 * Reused for each draw and reset before use; only the handler thread touches these.
		 */
		protected Paint temp_paint = new Paint();
		protected Matrix temp_matrix = new Matrix();

		protected void DrawBK(Canvas canvas)
		{
			canvas.save();

			//清空画布
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			// The canvas is cleared to transparent first so content from the previous frame cannot
			// show through the background.
			if(m_bkBmpShader != null)
			{
				//背景图
				canvas.setDrawFilter(temp_filter);
				temp_paint.reset();
				temp_paint.setAntiAlias(true);
				temp_paint.setFilterBitmap(true);
				temp_paint.setShader(m_bkBmpShader);
				canvas.drawRect(0, 0, m_w, m_h, temp_paint);
			}
			else
			{
				//背景色
				canvas.drawColor(m_bkColor);
			}

			canvas.restore();
		}

		protected void DrawImage(SurfaceHolder holder)
		{
			//获取数据
			ShapeEx bmp = (ShapeEx)m_queue.GetItem();
			// Skips snapshots whose bitmap ClearAll has already recycled.
			if(bmp == null || bmp.m_bmp == null || bmp.m_bmp.isRecycled()) return;

			Canvas canvas = holder.lockCanvas();
			if(canvas == null) return;

			//画背景
			DrawBK(canvas);
			canvas.save();

			//设置画笔
			canvas.setDrawFilter(temp_filter);
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			temp_matrix.reset();
			// Translate first, then scale and rotate about m_x + m_centerX, so the image's center
			// stays where the touch code placed it.
			temp_matrix.postTranslate(bmp.m_x, bmp.m_y);
			temp_matrix.postScale(bmp.m_scaleX, bmp.m_scaleY, bmp.m_x + bmp.m_centerX, bmp.m_y + bmp.m_centerY);
			temp_matrix.postRotate(bmp.m_degree, bmp.m_x + bmp.m_centerX, bmp.m_y + bmp.m_centerY);
			canvas.drawBitmap(bmp.m_bmp, temp_matrix, temp_paint);
			canvas.restore();

			holder.unlockCanvasAndPost(canvas);
		}

		protected void DrawBK(SurfaceHolder holder)
		{
			Canvas canvas = holder.lockCanvas();
			if(canvas == null) return;

			DrawBK(canvas);

			holder.unlockCanvasAndPost(canvas);
		}

		protected void DrawMovie(SurfaceHolder holder)
		{
			Movie movie = m_movie;
			// Once the mode leaves MODE_MOVIE this returns without rescheduling, which ends the
			// frame loop.
			if(movie == null || preview.m_mode != MODE_MOVIE) return;
			Canvas canvas = holder.lockCanvas();
			if(canvas == null) return;

			long now = SystemClock.uptimeMillis();
			//画背景
			DrawBK(canvas);
			canvas.save();
			canvas.setDrawFilter(temp_filter);
			if(m_movieStart == 0)
			{
				m_movieStart = now;
			}

			// A duration of 0 is replaced by 1000 ms so the modulo below has a non-zero divisor.
			int relTime = movie.duration();
			if(relTime == 0)
			{
				relTime = 1000;
			}

			// Elapsed time modulo the duration makes the movie loop.
			movie.setTime((int)((now - m_movieStart) % relTime));

			// Large movies are scaled down about the view center, keeping their aspect ratio;
			// smaller ones are never enlarged. Example: view 1080x1920, movie 2160x1000 gives 0.5
			// and 1.92, so 0.5 is used.
			if(m_w < movie.width() || m_h < movie.height())
			{
				float rw = (float)m_w / movie.width();
				float rh = (float)m_h / movie.height();
				rw = rw < rh ? rw : rh;
				canvas.scale(rw, rw, m_w / 2.0f, m_h / 2.0f);
			}

			movie.draw(canvas, (m_w - movie.width()) / 2, (m_h - movie.height()) / 2);
			canvas.restore();

			// Aims at about 30 fps: a 10 ms draw gives a delay of 33 + 1 - 10 = 24 ms, and capping
			// t at 33 keeps the delay at least 1 ms.
			long t = SystemClock.uptimeMillis() - now;
			if(t > 1000 / 30)
			{
				t = 1000 / 30;
			}
			sendEmptyMessageDelayed(MODE_MOVIE, 1000 / 30 + 1 - t);

			holder.unlockCanvasAndPost(canvas);
		}

		/***************************Draw******************************/

	}//end CoreHandler
	/**************************CoreHandler************************/
}
