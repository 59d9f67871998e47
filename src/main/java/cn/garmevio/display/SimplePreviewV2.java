/*
 * Shows one image, either a bitmap or an animated GIF, centred and fitted inside this view, with
 * drag and pinch zoom for bitmaps. SetImage loads the source and sets the view's wrap size, and
 * InitImgShowPos computes the fitted, minimum and maximum scales. Touch callbacks move the shared
 * ShapeEx directly. On lift, OddUp works out a clamped target and starts a tween, which onDraw
 * steps frame by frame while no finger is down. GIFs are drawn through Movie, with the frame
 * chosen from elapsed uptime, and redraw without end.
 */
package cn.garmevio.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.tianutils.CommonUtils;
import cn.garmevio.tianutils.ImageUtils;
import cn.garmevio.tianutils.MakeBmpV2;
import cn.garmevio.tianutils.ShareData;
import cn.garmevio.tianutils.SimpleHorizontalListView;
import cn.garmevio.transitions.TweenLite;

public class SimplePreviewV2 extends BaseViewV3
{
	public static final int MODE_CENTER = 1;
	public static final int MODE_CENTER_CROP = 2;

	protected int m_mode;//显示模式(适应view 和 view的中心点对齐图片的中心点)

	protected ShapeEx m_img;
	public Object m_orgInfo;//String = 路径(gif只支持String路径) Bitmap Integer = res resId
	/**
	 * Natural size of the loaded source; onMeasure builds its measure specs from these values.
	 */
	protected int m_wrapW, m_wrapH;

	protected Movie m_movie;
	protected long movie_start;

	protected TweenLite m_anim;
	public int def_anim_type = 18;
	public int def_anim_time = 400;
	/**
	 * Start values and deltas of the settle animation set in OddUp; onDraw adds delta times the
	 * tween position to each start value.
	 */
	protected float anim_old_scale, anim_old_x, anim_old_y, anim_dx, anim_dy, anim_ds;

	public int def_space_size = 5;

	public SimplePreviewV2(Context context)
	{
		super(context);
		Init();
	}

	public SimplePreviewV2(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}

	public SimplePreviewV2(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Init();
	}

	/**************************************布局事件****************************************/

	@Override
	protected void Init()
	{
		SetMode(MODE_CENTER_CROP);
		m_anim = new TweenLite();
		m_uiEnabled = true;
		def_click_size = ShareData.PxToDpi_xhdpi(20);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Recomputes the fit for the new size, so a view that is laid out after SetImage still
		// gets a valid scale.
		InitImgShowPos(w, h);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**************************************触摸事件****************************************/

	protected boolean m_isTouch;

	protected int def_click_size;
	protected boolean m_isClick = false;

	@Override
	protected void EvenDown(MotionEvent ev)
	{
		m_isTouch = true;
		m_isClick = false;

		if(m_img != null)
		{
			// Ends any settle tween so the pinch starts from the image's current position and
			// scale.
			m_anim.M1End();

			Init_ZM_Data(m_img, m_downX1, m_downY1, m_downX2, m_downY2);
			invalidate();
		}
	}

	@Override
	protected void EvenMove(MotionEvent ev)
	{
		if(m_isTouch && m_img != null)
		{
			Run_NCZM(m_img, ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
			invalidate();
		}
	}

	@Override
	protected void EvenUp(MotionEvent ev)
	{
		m_isClick = false;
		if(m_isTouch && m_img != null)
		{
			if(ev.getPointerCount() == 2)
			{
				// When one of two fingers lifts, the one that stays becomes the drag anchor, so
				// the gesture carries on as a one-finger move without a jump.
				int index = 0;
                if(ev.getActionIndex() == 0)
                {
	                index = 1;
                }
                else if(ev.getActionIndex() == 1)
                {
	                index = 0;
                }

				m_downX = ev.getX(index);
				m_downY = ev.getY(index);
				Init_M_Data(m_img, m_downX, m_downY);
				invalidate();
			}
            else if(ev.getPointerCount() > 2)
            {
	            // With three or more fingers, the two lowest-indexed pointers other than the
	            // lifted one become the new pinch pair. If the lifted pointer's index is 2 or
	            // higher, pointers 0 and 1 are kept.
	            int anchor0 = 0;
	            int anchor1 = 1;
	            if(ev.getActionIndex() == 0)
	            {
		            anchor0 = 1;
		            anchor1 = 2;
	            }
	            else if(ev.getActionIndex() == 1)
	            {
		            anchor0 = 0;
		            anchor1 = 2;
	            }

                m_downX1 = ev.getX(anchor0);
                m_downY1 = ev.getY(anchor0);

                m_downX2 = ev.getX(anchor1);
                m_downY2 = ev.getY(anchor1);

				Init_ZM_Data(m_img, m_downX1, m_downY1, m_downX2, m_downY2);
				invalidate();
            }
		}
	}

	@Override
	protected void OddDown(MotionEvent ev)
	{
		m_isTouch = true;
		m_isClick = true;

		if(m_img != null)
		{
			m_anim.M1End();

			Init_M_Data(m_img, m_downX, m_downY);
			invalidate();
		}
	}

	@Override
	protected void OddMove(MotionEvent ev)
	{
		if(m_isTouch && m_img != null)
		{
			Run_M(m_img, ev.getX(), ev.getY());
			invalidate();
		}

		//查看移动距离是否超出了设置的范围
		if(m_isClick)
		{
			// The tap is cancelled once the finger strays more than def_click_size from its down
			// point.
			float move = ImageUtils.Spacing(m_downX - ev.getX(), m_downY - ev.getY());
			if(move > def_click_size)
			{
				m_isClick = false;
			}
		}
	}

	@Override
	protected void OddUp(MotionEvent ev)
	{
		if(m_isTouch && m_img != null)
		{
			float target_ds;
			// Target scale: anything above MAX_SCALE is clamped to it, a value between DEF_SCALE
			// and MAX_SCALE is kept, and anything at or below DEF_SCALE snaps to MIN_SCALE.
			if(m_img.m_scaleX > m_img.MAX_SCALE)
			{
				target_ds = m_img.MAX_SCALE;
			}
			else if(m_img.m_scaleX > m_img.DEF_SCALE)
			{
				target_ds = m_img.m_scaleX;
			}
			else
			{
				target_ds = m_img.MIN_SCALE;
			}

			float target_dx, target_dy;
			float t;
			t = m_img.m_w * target_ds;
			// If the scaled width exceeds the view minus both margins, the image centre is kept
			// between t2 and t3 so no gap opens at either edge. Example: width 1000, margin 5 and
			// scaled width 1500 give t2 = 245 and t3 = 755. A narrower image is simply centred.
			if(t > getWidth() - (def_space_size << 1))
			{
				float t2 = getWidth() - def_space_size - t / 2.0f;
				float t3 = def_space_size + t / 2.0f;
				if(m_img.m_x + m_img.m_centerX < t2)
				{
					target_dx = t2 - m_img.m_centerX;
				}
				else if(m_img.m_x + m_img.m_centerX > t3)
				{
					target_dx = t3 - m_img.m_centerX;
				}
				else
				{
					target_dx = m_img.m_x;
				}
			}
			else
			{
				target_dx = getWidth() / 2.0f - m_img.m_centerX;
			}
			t = m_img.m_h * target_ds;
			if(t > getHeight() - (def_space_size << 1))
			{
				float t2 = getHeight() - def_space_size - t / 2.0f;
				float t3 = def_space_size + t / 2.0f;
				if(m_img.m_y + m_img.m_centerY < t2)
				{
					target_dy = t2 - m_img.m_centerY;
				}
				else if(m_img.m_y + m_img.m_centerY > t3)
				{
					target_dy = t3 - m_img.m_centerY;
				}
				else
				{
					target_dy = m_img.m_y;
				}
			}
			else
			{
				target_dy = getHeight() / 2.0f - m_img.m_centerY;
			}

			// A tween runs only when the change is visible, meaning more than 0.1 in scale or 5 px
			// in either offset. Smaller differences are snapped at once.
			if(Math.abs((m_img.m_scaleX - target_ds)) > 0.1 || Math.abs((m_img.m_x - target_dx)) > 5.0 || Math.abs((m_img.m_y - target_dy)) > 5.0)
			{
				anim_old_scale = m_img.m_scaleX;
				anim_old_x = m_img.m_x;
				anim_old_y = m_img.m_y;
				anim_ds = target_ds - m_img.m_scaleX;
				anim_dx = target_dx - m_img.m_x;
				anim_dy = target_dy - m_img.m_y;
				m_anim.Init(0, 1, def_anim_time);
				m_anim.M1Start(def_anim_type);
			}
			else
			{
				m_img.m_x = target_dx;
				m_img.m_y = target_dy;
				m_img.m_scaleX = target_ds;
				m_img.m_scaleY = target_ds;
			}

			invalidate();
		}

		m_isTouch = false;

		// A tap is reported only if the finger never moved past the click threshold.
		if(m_isClick)
		{
			m_isClick = false;
			performClick();
		}
	}

	protected void Init_ZM_Data(ShapeEx img, float x1, float y1, float x2, float y2)
	{
		// The finger midpoint is the move anchor, and the finger spacing together with the current
		// scale form the baseline that Run_NCZM divides by.
		Init_M_Data(img, (x1 + x2) / 2f, (y1 + y2) / 2f);
		m_delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		m_oldScaleX = img.m_scaleX;
		m_oldScaleY = img.m_scaleY;
	}

	@Override
	protected void Run_NCZM(ShapeEx img, float x1, float y1, float x2, float y2)
	{
		float new_x = 0;
		float new_y = 0;

		float delta = ImageUtils.Spacing(x1 - x2, y1 - y2);
		// Scaling is skipped when the fingers are 10 px apart or less, which leaves only the
		// translation step.
		if(delta > 10)
		{
			float scale = delta / m_delta;

			// onDraw scales about the image centre, so the origin is shifted by (scale - 1) times
			// the centre's offset from m_gammaX/m_gammaY. This keeps the point under the fingers
			// in place.
			new_x = (scale - 1.0f) * (m_oldX + img.m_centerX - m_gammaX);
			new_y = (m_oldY + img.m_centerY - m_gammaY) * (scale - 1.0f);

			img.m_scaleX = m_oldScaleX * scale;
			img.m_scaleY = img.m_scaleX;
		}
		//移动
		new_x += ((x1 + x2) / 2f - m_gammaX + m_oldX);
		new_y += ((y1 + y2) / 2f - m_gammaY + m_oldY);

		img.m_x = new_x;
		img.m_y = new_y;
	}

	/**************************************数据管理****************************************/

	public void SetImage(Object obj)
	{
		// Releases the previous image before the new source is recorded.
		ClearAll();

		m_orgInfo = obj;
		if(obj instanceof String)
		{
			//获取大小
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Reads only the header to learn the size and MIME type. If no type is found, nothing
			// is loaded, although m_orgInfo still holds the path.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile((String)obj, opts);
			if(opts.outMimeType != null && opts.outMimeType.length() > 0)
			{
				m_wrapW = opts.outWidth;
				m_wrapH = opts.outHeight;

                if(opts.outMimeType.equals("image/gif"))
                {
	                // GIFs are played through Movie, which needs the view's GPU mode switched off;
	                // any other type switches it back on.
	                CommonUtils.CancelViewGPU(this);
	                try
	                {
		                byte[] data = CommonUtils.ReadFile((String)obj);
		                m_movie = Movie.decodeByteArray(data, 0, data.length);
	                }
	                catch(Throwable t)
	                {
		                t.printStackTrace();
	                }
                }
				else
                {
	                CommonUtils.LaunchViewGPU(this);

	                m_img = new ShapeEx();
	                // Dimensions come from the decoded bitmap, not from the header, because the
	                // decoder may return a different size.
	                m_img.m_bmp = MakeBmpV2.DecodeImage(getContext(), (String)obj, 0, -1f
		                , -1, -1, Bitmap.Config.ARGB_8888);
	                m_img.m_w = m_img.m_bmp.getWidth();
	                m_img.m_h = m_img.m_bmp.getHeight();

	                m_img.m_centerX = m_img.m_w / 2f;
	                m_img.m_centerY = m_img.m_h / 2f;

	                InitImgShowPos(getWidth(), getHeight());
                }
			}
		}
		else if(obj instanceof Bitmap)
		{
			m_wrapW = ((Bitmap)obj).getWidth();
			m_wrapH = ((Bitmap)obj).getHeight();

			CommonUtils.LaunchViewGPU(this);

			m_img = new ShapeEx();
			m_img.m_bmp = (Bitmap)obj;
			m_img.m_w = m_img.m_bmp.getWidth();
			m_img.m_h = m_img.m_bmp.getHeight();

			m_img.m_centerX = m_img.m_w / 2f;
			m_img.m_centerY = m_img.m_h / 2f;

			InitImgShowPos(getWidth(), getHeight());
		}
		else if(obj instanceof Integer)
		{
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), (Integer)obj);

			m_wrapW = bmp.getWidth();
			m_wrapH = bmp.getHeight();

			CommonUtils.LaunchViewGPU(this);

			m_img = new ShapeEx();
			m_img.m_bmp = bmp;
			m_img.m_w = m_img.m_bmp.getWidth();
			m_img.m_h = m_img.m_bmp.getHeight();

			m_img.m_centerX = m_img.m_w / 2f;
			m_img.m_centerY = m_img.m_h / 2f;

			InitImgShowPos(getWidth(), getHeight());
		}

		invalidate();
		// The wrap size has changed, so the view is measured again.
		requestLayout();
	}

	public void ClearAll()
	{
		// A bitmap that the caller passed in is the same reference as m_orgInfo and is not
		// recycled. Only bitmaps decoded here are freed.
		if(m_img != null && m_img.m_bmp != null && m_orgInfo != m_img.m_bmp)
		{
			m_img.m_bmp.recycle();
			m_img.m_bmp = null;
		}
		m_orgInfo = null;
		m_img = null;

		m_movie = null;
		movie_start = 0;
	}

	protected void InitImgShowPos(int w, int h)
	{
		// Does nothing until the view has a size and an image is loaded; onSizeChanged calls it
		// again later.
		if(w > 0 && h > 0)
		{
			if(m_img != null)
			{
				//居中
				m_img.m_x = w / 2f - m_img.m_centerX;
				m_img.m_y = h / 2f - m_img.m_centerY;

				//计算缩放比例
				float xs = (float)(w - (def_space_size << 1)) / m_img.m_w;
				float ys = (float)(h - (def_space_size << 1)) / m_img.m_h;
				float ss = (xs > ys) ? ys : xs;

				//保证图缩小显示 同时不能超出可视范围
				//缩放到屏幕正好铺满
				if(m_mode == MODE_CENTER && ss > 1.0f)
				{
					ss = 1.0f;
				}

				m_img.DEF_SCALE = ss;
				m_img.m_scaleX = ss;
				m_img.m_scaleY = ss;
				m_img.MIN_SCALE = ss;

				// The maximum scale is the larger ratio of twice the view size to the image size,
				// and never below 1. For the same example: max(2160/2000, 3840/1000) = 3.84.
				xs = (float)(w << 1) / m_img.m_w;
				ys = (float)(h << 1) / m_img.m_h;
				m_img.MAX_SCALE = (xs > ys) ? xs : ys;
				if(m_img.MAX_SCALE < 1.0f) m_img.MAX_SCALE = 1.0f;
			}
		}
	}

	public void SetMode(int mode)
	{
		// Unknown modes are ignored and the current mode is kept.
		switch(mode)
		{
			case MODE_CENTER:
			case MODE_CENTER_CROP:
				m_mode = mode;
				break;
		}
	}

	/**************************************绘制事件****************************************/

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(SimpleHorizontalListView.GetMyMeasureSpec(m_wrapW, widthMeasureSpec), SimpleHorizontalListView.GetMyMeasureSpec(m_wrapH, heightMeasureSpec));
	}

	/**
	 * Drawing objects are reused on every frame rather than created inside onDraw.
	 */
	protected PaintFlagsDrawFilter temp_filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	protected Paint temp_paint = new Paint();
	protected Matrix temp_matrix = new Matrix();

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(m_img != null)
		{
			canvas.save();
			canvas.setDrawFilter(temp_filter);
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);

			temp_matrix.reset();
			// Order matters: translate to the position, then scale and rotate about the image
			// centre in view coordinates.
			temp_matrix.postTranslate(m_img.m_x, m_img.m_y);
			temp_matrix.postScale(m_img.m_scaleX, m_img.m_scaleY, m_img.m_x + m_img.m_centerX, m_img.m_y + m_img.m_centerY);
			temp_matrix.postRotate(m_img.m_degree, m_img.m_x + m_img.m_centerX, m_img.m_y + m_img.m_centerY);
			canvas.drawBitmap(m_img.m_bmp, temp_matrix, temp_paint);

			canvas.restore();

			// The tween advances only between touches, and each step is applied on the next frame.
			// invalidate repeats this until the tween finishes.
			if(!m_isTouch && !m_anim.M1IsFinish())
			{
				float s = m_anim.M1GetPos();
				m_img.m_scaleX = anim_old_scale + anim_ds * s;
				m_img.m_scaleY = m_img.m_scaleX;
				m_img.m_x = anim_old_x + anim_dx * s;
				m_img.m_y = anim_old_y + anim_dy * s;
				invalidate();
			}
		}
		else if(m_movie != null)
		{
			float show_w = getWidth();
			float show_h = getHeight();
			float home_h = ShareData.PxToDpi_xhdpi(540);
			if(show_w > 0 && show_h > 0)
			{
				canvas.save();
				canvas.setDrawFilter(temp_filter);
				long now = SystemClock.uptimeMillis();
				// The first drawn frame fixes the start time, and ClearAll resets it to zero.
				if(movie_start == 0)
				{
					movie_start = now;
				}

				int duration = m_movie.duration();
				if(duration == 0)
				{
					// A zero duration is replaced with 1000 ms so the modulo below never divides
					// by zero.
					duration = 1000;
				}
				int relTime = (int)((now - movie_start) % duration);
				m_movie.setTime(relTime);

				// In crop mode, or when the movie is larger than home_h on either axis, it is
				// scaled to fit a home_h square around the view centre.
				if(m_mode == MODE_CENTER_CROP || (home_h < m_movie.width() || home_h < m_movie.height()))
				{
					float xs = home_h / m_movie.width();
					float ys = home_h / m_movie.height();
					float ss = (xs < ys) ? xs : ys;
					canvas.scale(ss, ss, show_w / 2f, show_h / 2f);
				}
				// Draws at the centred offset. Because the scale pivot is the view centre, the
				// movie stays centred.
				m_movie.draw(canvas, (show_w - (float)m_movie.width()) / 2f, (show_h - (float)m_movie.height()) / 2);
				canvas.restore();

				// Keeps requesting frames so the GIF plays continuously.
				invalidate();
			}
		}
	}
}
