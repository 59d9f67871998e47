/*
 * Draws a horizontally scrolling row of equal-width slots from a list of ItemInfo records,
 * painting each visible record through a reusable Item that keeps its own bitmap. SetData or a
 * size change calls UpdateShowList, which stops any tween, clamps the scroll range and stocks the
 * shown and spare Item pools; onDraw then picks the visible index range from m_showOffset, matches
 * Items to records by m_uri and blits their bitmaps. Touch handling drags the offset, reports item
 * down/up/click to subclass hooks, and on release hands a fling or edge bounce to a TweenLite that
 * onDraw polls frame by frame.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import cn.garmevio.transitions.TweenLite;

import java.util.ArrayList;

public class SimpleHorizontalListView extends View
{
	public static class ItemInfo
	{
		/**
		 * Default uri for a new record, so it never matches a drawn Item until a real uri is set.
		 */
		public static final int URI_NONE = -16;

		public int m_uri = URI_NONE;
		/**
		 * Starts true so a fresh record is drawn on first use; OnUpdate sets it back to false
		 * after drawing.
		 */
		public boolean m_needUpdate = true;
	}
	public static class Item
	{
		public Bitmap m_bmp;
		public ItemInfo m_info;
		public int m_width;
		public int m_height;

		public Item(int width, int height)
		{
			m_width = width;
			m_height = height;
		}

		/**
		 * Allocates the bitmap lazily, then redraws only when the Item holds no record yet, holds
		 * one with a different uri, or the record asks for a redraw; the canvas is cleared to
		 * transparent first so old pixels never show through.
		 */
		public void OnUpdate(ItemInfo info)
		{
			if(m_bmp == null)
			{
				m_bmp = Bitmap.createBitmap(m_width, m_height, Bitmap.Config.ARGB_8888);
			}
			if(m_info == null || m_info.m_uri != info.m_uri || info.m_needUpdate)
			{
				Canvas c = new Canvas(m_bmp);
				c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				OnDraw(c, info);
				m_info = info;
				info.m_needUpdate = false;
			}
		}
		/**
		 * Empty hook for subclasses to paint the record into the item bitmap.
		 */
		protected void OnDraw(Canvas c, ItemInfo info)
		{

		}

		public void OnDestroy()
		{
			if(m_bmp != null)
			{
				m_bmp.recycle();
				m_bmp = null;
			}
		}
	}

	public SimpleHorizontalListView(Context context)
	{
		super(context);
		Init();
	}
	public SimpleHorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}
	public SimpleHorizontalListView(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
		Init();
	}

	protected void Init()
	{
		m_tween = new TweenLite();
	}

	/**
	 * Keeps the parent's size only in EXACTLY mode; in any other mode the size becomes
	 * default_size with the mode kept, e.g. AT_MOST 500 with default 120 gives AT_MOST 120.
	 */
	public static int GetMyMeasureSpec(int default_size, int spec)
	{
		int result = default_size;

		int mode = MeasureSpec.getMode(spec);
		int size = MeasureSpec.getSize(spec);
		switch(mode)
		{
			case MeasureSpec.EXACTLY:
				result = size;
				break;
			default:
				break;
		}

		return MeasureSpec.makeMeasureSpec(result, mode);
	}

	//item 设置
	public int DEF_CACHE_SIZE = 4;
	/**
	 * Bitmap size of each item; the slot width also adds def_item_left and def_item_right.
	 */
	public int def_item_width = 0;
	public int def_item_height = 0;
	public int def_item_left = 0;
	public int def_item_right = 0;

	//clone
	protected ArrayList m_resList = new ArrayList();
	/**
	 * Items painted in the last frame; onDraw moves them to m_cacheList and takes them back by
	 * uri.
	 */
	protected ArrayList m_showList = new ArrayList();
	/**
	 * Spare items; UpdateShowList resizes this pool to DEF_CACHE_SIZE.
	 */
	protected ArrayList m_cacheList = new ArrayList();

	//offset(touch/anim/...)
	protected int m_showOffset = 0;
	/**
	 * Scroll destination, set equal to m_showOffset except while OnUp plans a fling.
	 */
	protected int m_targetOffset = 0;
	/**
	 * Largest resting offset: content width minus view width, never below zero.
	 */
	protected int max_offset = 0;
	/**
	 * Drag limits, which reach def_anim_size past each end so the row can be pulled beyond its
	 * edges.
	 */
	protected int min_animOffset = 0;
	protected int max_animOffset = 0;
	public int def_anim_size = 0;
	protected static final int min_offset = 0;
	/**
	 * Deceleration in pixels per second squared used to turn release velocity into a fling
	 * distance.
	 */
	protected static final float ANIM_A = 1200f;
	protected TweenLite m_tween;

	//touch
	protected boolean m_isTouch = false;
	protected PaintFlagsDrawFilter temp_filter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	protected Paint temp_paint = new Paint();
	protected int down_x = 0;
	protected int down_y = 0;
	protected int old_showOffset = 0;
	/**
	 * Movement in pixels a press may make before it stops counting as a click; the vertical
	 * allowance is twice this.
	 */
	public int def_move_size = 0;
	/**
	 * Record index under the press, or -1 when the press missed every slot.
	 */
	protected int down_index = -1;
	protected boolean is_click = false;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Width defaults to zero and height to the item height unless the parent gives an exact
		// size.
		super.onMeasure(GetMyMeasureSpec(0, widthMeasureSpec), GetMyMeasureSpec(def_item_height, heightMeasureSpec));
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		UpdateShowList();
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Full slot width; the item bitmap sits def_item_left in from the slot's left edge.
		int h = def_item_left + def_item_width + def_item_right;
		if(h > 0 && m_resList != null && m_resList.size() > 0)
		{
			//计算item绘制范围
			int max_i = GetShowNum(getWidth(), h);
			// Integer division rounds toward zero, so a negative offset during overscroll still
			// yields slot 0.
			int start_i = m_showOffset / h;
			if(start_i < 0)
			{
				start_i = 0;
			}
			else if(start_i >= m_resList.size())
			{
				start_i = m_resList.size() - 1;
			}
			// Example: view 320, slot 100, offset 250 gives 5 slots starting at index 2, so end_i
			// is 6 unless the list is shorter.
			int end_i = start_i + max_i - 1;
			if(end_i >= m_resList.size())
			{
				end_i = m_resList.size() - 1;
			}

			max_i = end_i - start_i + 1;
			if(max_i > 0)
			{
				//将当前显示的item放入缓存
				m_cacheList.addAll(m_showList);
				m_showList.clear();

				//准备此次显示的item（尽量从上次显示列表获取item）
				Item[] temp_items = new Item[max_i];
				// First pass reuses an Item that last drew the same uri, so its bitmap needs no
				// redraw.
				for(int i = 0; i < max_i; ++i)
				{
					ItemInfo info = (ItemInfo)m_resList.get(i + start_i);
					for(int j = 0; j < m_cacheList.size(); ++j)
					{
						ItemInfo temp = ((Item)m_cacheList.get(j)).m_info;
						if(temp == null)
						{
							//item刚创建，仅需使用空间，不需要判断值，跳过？
						}
						else
						{
							if(info.m_uri == temp.m_uri)
							{
								temp_items[i] = (Item)m_cacheList.remove(j);
								break;
							}
						}
					}
				}
				// Remaining slots take any leftover Item from the front of the cache; this relies
				// on UpdateShowList having stocked enough Items.
				for(int i = 0; i < max_i; ++i)
				{
					if(temp_items[i] == null)
					{
						temp_items[i] = (Item)m_cacheList.remove(0);
					}
				}

				//显示相应的item
				int x;
				// With a negative offset the row is shifted right by the overscroll; otherwise
				// only the part of the first slot scrolled off is subtracted, e.g. offset 250 and
				// slot 100 give x = -50 plus the left margin.
				if(m_showOffset < 0)
				{
					x = -m_showOffset + def_item_left;
				}
				else
				{
					x = -(m_showOffset % h) + def_item_left;
				}
				int y = (getHeight() - def_item_height) / 2;
				temp_paint.reset();
				for(int i = 0; i < max_i; ++i)
				{
					//缓存
					m_showList.add(temp_items[i]);
					//更新item内容
					temp_items[i].OnUpdate((ItemInfo)m_resList.get(i + start_i));
					//绘制
					canvas.drawBitmap(temp_items[i].m_bmp, x, y, temp_paint);
					x += h;
				}
			}
		}
		// While not touched and the tween is still running, the offset follows the tween and
		// another frame is requested, which keeps the animation going.
		if(!m_isTouch && !m_tween.M1IsFinish())
		{
			//动画绘制
			m_showOffset = (int)m_tween.M1GetPos();
			invalidate();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// The velocity tracker only collects moves once the press stops being a click; ACTION_UP
		// converts it to pixels per second, capped at the fling maximum.
		switch(ev.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
			{
				OnDown(ev);
				InitOrResetVelocityTracker();
				m_velocityTracker.addMovement(ev);
				active_pointer_id = ev.getPointerId(0);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				OnMove(ev);
				if(is_click == false)
				{
					InitVelocityTrackerIfNotExists();
					m_velocityTracker.addMovement(ev);
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				if(m_velocityTracker != null)
				{
					m_velocityTracker.addMovement(ev);
					m_velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
					anim_xv = m_velocityTracker.getXVelocity(active_pointer_id);
					RecycleVelocityTracker();
				}
				else
				{
					anim_xv = 0;
				}
				OnUp(ev);
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			{
				RecycleVelocityTracker();
				is_click = false;
				m_isTouch = false;
				break;
			}
		}
		return true;
	}

	/**
	 * Counts slots that can be at least partly visible: ceil((total + size) / size), so 320 and
	 * 100 give 5; a size of zero or less gives 0.
	 */
	protected int GetShowNum(int total, int def_size)
	{
		int max_i = 0;

		//计算绘制item个数
		if(def_size > 0)
		{
			float temp = total + def_size;
			max_i = (int)Math.ceil(temp / def_size);
		}

		return max_i;
	}

	public Item NewItem()
	{
		return new Item(def_item_width, def_item_height);
	}

	public void ClearAll()
	{
		RecycleVelocityTracker();
	}

	/**
	 * ArrayList.clone copies only the list, so the ItemInfo objects stay shared with the caller; a
	 * null list keeps the current data.
	 */
	public void SetData(ArrayList list)
	{
		if(list != null)
		{
			m_resList = (ArrayList)list.clone();
		}
		UpdateShowList();
	}
	//m_showList（没有：取缓存或新建，有：不变）
	protected void UpdateShowList()
	{
		// Does nothing until an item width is set, so a later size change or SetData must call it
		// again.
		if(def_item_width > 0 && m_resList != null)
		{
			//停止动画
			m_tween.M1End();
			//修改偏移范围
			UpdateOffset();
			//更新m_showList
			int item_w = def_item_left + def_item_width + def_item_right;
			int max_i = GetShowNum(getWidth(), item_w);
			// Too many shown Items: first, Items whose uri is not in the visible index range go to
			// the cache.
			if(m_showList.size() > max_i)
			{
				//调整m_showList（将不需要显示的item放入缓存）
				int start_i = m_showOffset / item_w;
				if(start_i < 0)
				{
					start_i = 0;
				}
				else if(start_i >= m_resList.size())
				{
					start_i = m_resList.size() - 1;
				}
				int end_i = start_i + max_i - 1;
				if(end_i >= m_resList.size())
				{
					end_i = m_resList.size() - 1;
				}

				int old = m_showList.size();
				for(int i = 0; i < old; ++i)
				{
					ItemInfo info = ((Item)m_showList.get(i)).m_info;
					boolean norun = true;
					for(int j = start_i; j <= end_i; ++j)
					{
						if(info != null && info.m_uri == ((ItemInfo)m_resList.get(j)).m_uri)
						{
							norun = false;
							break;
						}
					}
					// After removing at i, i is stepped back so the element that moved into slot i
					// is checked next.
					if(norun)
					{
						m_cacheList.add(m_showList.get(i));
						m_showList.remove(i);
						--old;
						--i;
					}
				}
				//调整m_showList数量（多余的放入缓存，不足的从缓存取）
				old = m_showList.size() - max_i;
				// Then the list is trimmed from the front, or refilled from the cache, until it
				// holds exactly max_i Items.
				if(old > 0)
				{
					for(int i = 0; i < old; ++i)
					{
						m_cacheList.add(m_showList.remove(0));
					}
				}
				else if(old < 0)
				{
					old = 0 - old;
					for(int i = 0; i < old; ++i)
					{
						m_showList.add(m_cacheList.remove(0));
					}
				}
			}
			else if(m_showList.size() < max_i)
			{
				//填充m_showList（新建数据）
				for(int i = m_showList.size(); i < max_i; ++i)
				{
					m_showList.add(NewItem());
				}
			}

			//更新m_cacheList（没有：取缓存或新建，有：判断缓存中是否使用）
			int cache_count = DEF_CACHE_SIZE - m_cacheList.size();
			// The cache is topped up with new Items, or trimmed from the front, to exactly
			// DEF_CACHE_SIZE.
			if(cache_count > 0)
			{
				for(int i = 0; i < cache_count; ++i)
				{
					m_cacheList.add(NewItem());
				}
			}
			else if(cache_count < 0)
			{
				cache_count = 0 - cache_count;
				for(int i = 0; i < cache_count; ++i)
				{
					m_cacheList.remove(0);
				}
			}
		}
	}
	protected void UpdateOffset()
	{
		//修改偏移范围
		if(def_item_width > 0 && m_resList != null)
		{
			// Example: 10 records, slot 100, view 320 give max_offset 680; the current offset is
			// clamped into 0..680.
			max_offset = (def_item_left + def_item_width + def_item_right) * m_resList.size() - getWidth();
			if(max_offset < 0)
			{
				max_offset = 0;
			}
			if(m_showOffset > max_offset)
			{
				m_showOffset = max_offset;
			}
			else if(m_showOffset < 0)
			{
				m_showOffset = 0;
			}
			m_targetOffset = m_showOffset;
		}
		else
		{
			m_showOffset = 0;
			m_targetOffset = m_showOffset;
			max_offset = 0;
		}
		// Overscroll room is granted only when the row is longer than the view.
		if(max_offset > 0)
		{
			min_animOffset = min_offset - def_anim_size;
			max_animOffset = max_offset + def_anim_size;
		}
		else
		{
			min_animOffset = min_offset;
			max_animOffset = max_offset;
		}
	}

	protected int active_pointer_id;
	protected float anim_xv;
	protected VelocityTracker m_velocityTracker;
	protected void InitOrResetVelocityTracker()
	{
		if (m_velocityTracker == null)
		{
			m_velocityTracker = VelocityTracker.obtain();
		}
		else
		{
			m_velocityTracker.clear();
		}
	}
	protected void InitVelocityTrackerIfNotExists()
	{
		if (m_velocityTracker == null)
		{
			m_velocityTracker = VelocityTracker.obtain();
		}
	}
	protected void RecycleVelocityTracker()
	{
		if (m_velocityTracker != null)
		{
			m_velocityTracker.recycle();
			m_velocityTracker = null;
		}
	}

	protected int GetTouchIndex(int x)
	{
		int index = -1;
		int h = def_item_left + def_item_width + def_item_right;
		if(h > 0 && m_resList != null && m_resList.size() > 0)
		{
			// Uses the press position plus the scroll offset, e.g. down_x 130 with offset 250 and
			// slot 100 hits index 3.
			index = (down_x + m_showOffset) / h;
			if(index < 0 || index >= m_resList.size())
			{
				index = -1;
			}
		}
		return index;
	}
	protected void OnDown(MotionEvent ev)
	{
		m_tween.M1End();
		m_isTouch = true;
		old_showOffset = m_showOffset;
		down_x = (int)ev.getX();
		down_y = (int)ev.getY();
		m_targetOffset = m_showOffset;
		down_index = GetTouchIndex(down_x);
		if(down_index >= 0)
		{
			OnItemDown(down_index);
			invalidate();
		}
		is_click = true;
	}
	protected void OnItemDown(int index)
	{
	}
	protected void OnMove(MotionEvent ev)
	{
		if(m_isTouch)
		{
			int offset = (int)(down_x - ev.getX());
			if(is_click)
			{
				//移动超出阈值后不再视为点击
				int y_offset = (int)(down_y - ev.getY());
				// Once the threshold is passed, the down point moves to the current position so
				// scrolling starts from here without a jump.
				if (Math.abs(offset) > def_move_size || Math.abs(y_offset) > def_move_size * 2) {
					down_x = (int) ev.getX();
					down_y = (int) ev.getY();
					is_click = false;
				}
			}
			else
			{
				// Drag offset is measured from the offset at press time and clamped to the
				// overscroll limits.
				offset = offset + old_showOffset;
				if(offset > max_animOffset)
				{
					offset = max_animOffset;
				}
				else if(offset < min_animOffset)
				{
					offset = min_animOffset;
				}
				m_showOffset = offset;
				m_targetOffset = m_showOffset;
				invalidate();
			}
		}
	}
	protected void OnUp(MotionEvent ev)
	{
		if(m_isTouch)
		{
			if(down_index >= 0)
			{
				OnItemUp(down_index);
				if(is_click)
				{
					OnItemClick(down_index);
				}
				invalidate();
			}
			is_click = false;
			down_index = -1;

			// Velocity is negated because a finger moving left scrolls toward larger offsets; the
			// deceleration is given the opposite sign.
			float xv = -anim_xv;
			float a = ANIM_A;
			if (xv > 0f)
			{
				a = -a;
			}
			// Stopping distance is v²/(2a) with its sign: xv 2400 gives t 2 s and distance 4800 -
			// 2400 = 2400 pixels.
			float time = Math.abs(xv / a);
			float target = xv * time + (a * time * time) / 2f;
			m_targetOffset = (int)target + m_showOffset;
			// Already at or past an edge and heading further out: the target is clamped to the
			// edge and the row eases back.
			if((m_showOffset >= max_offset && m_targetOffset >= max_offset) || (m_showOffset <= min_offset && m_targetOffset <= min_offset))
			{
				if (m_targetOffset > max_offset)
				{
					m_targetOffset = max_offset;
				}
				else if (m_targetOffset < min_offset)
				{
					m_targetOffset = min_offset;
				}

				if (Math.abs(m_targetOffset - m_showOffset) > 4 && def_anim_size > 0)
				{
					// Duration scales with distance: 40 pixels back with def_anim_size 80 takes
					// 175 ms.
					float dur = (float)Math.abs(m_targetOffset - m_showOffset);
					dur = dur / (float)def_anim_size;
					dur = dur * 350f;
					m_tween.Init(m_showOffset, m_targetOffset, (long)dur);
					m_tween.M1Start(18);
				}
				else
				{
					m_showOffset = m_targetOffset;
				}
			}
			else
			{
				if (m_targetOffset > max_offset)
				{
					m_targetOffset = max_offset;
				}
				else if (m_targetOffset < min_offset)
				{
					m_targetOffset = min_offset;
				}
				// Gaps of 3 pixels or less snap at once instead of starting a tween.
				if (Math.abs(m_targetOffset - m_showOffset) <= 3)
				{
					m_showOffset = m_targetOffset;
				}
				else
				{
					m_tween.M1Start(m_showOffset, m_targetOffset, 0, xv, a);
				}
			}
		}
		invalidate();
		m_isTouch = false;
	}

	protected void OnItemUp(int index)
	{
	}
	protected void OnItemClick(int index)
	{
	}
}
