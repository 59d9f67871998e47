/*
 * A horizontal strip that draws many items on one canvas instead of as child views. SetData stores
 * the items, and AutoMeasureSize lays them out left to right, giving each its m_x and sizing the
 * view to the total width and the tallest height. The parent scroll view supplies the visible
 * width and offset through UpdateUI, and onDraw paints only the items that overlap that window.
 * Touches are mapped from x to an item index and reported through ControlCallback as down, up and
 * click events.
 */
package cn.garmevio.tsv100;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FastHSVCore100 extends View
{
	/**
	 * Horizontal drift in pixels that is allowed before a press stops counting as a click; the
	 * vertical allowance is twice this.
	 */
	public int def_move_size = 0;

	protected int m_frW = 0;
	protected int m_frH = 0;
	/**
	 * Items in display order; their m_x values are valid only after AutoMeasureSize has run.
	 */
	protected ArrayList m_infoList = new ArrayList();

	protected ControlCallback m_cb;
	protected ParentCallback m_parentCb;
	protected int m_showW = 0;
	protected int m_showOffsetX = 0;

	protected boolean m_isTouch = false;
	protected boolean m_isClick = false;
	/**
	 * Cleared by ClearAll, after which onDraw paints nothing.
	 */
	protected boolean m_drawable = false;
	protected float down_x = 0;
	protected float down_y = 0;
	protected int down_index = -1;

	public FastHSVCore100(Context context)
	{
		super(context);
		m_drawable = true;
	}

	public FastHSVCore100(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		m_drawable = true;
	}

	public FastHSVCore100(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		m_drawable = true;
	}

	/**
	 * Example: item widths 40, 60 and 50 give m_x values of 0, 40 and 100 and m_frW of 150.
	 * requestLayout makes onMeasure report the new size.
	 */
	public void AutoMeasureSize()
	{
		ItemInfo info;

		m_frW = 0;
		m_frH = 0;
		if(m_infoList != null)
		{
			for(int i = 0, cnt = m_infoList.size(); i < cnt; i++)
			{
				info = (ItemInfo)m_infoList.get(i);
				info.m_x = m_frW;
				m_frW += info.GetCurrentW(this);
				if(m_frH < info.GetCurrentH(this))
				{
					m_frH = info.GetCurrentH(this);
				}
			}
		}
		requestLayout();
	}

	public void ClearAll()
	{
		m_drawable = false;

		m_showOffsetX = 0;
		m_infoList.clear();
		m_parentCb = null;
		m_cb = null;
		AutoMeasureSize();
	}

	/**
	 * ArrayList.clone is shallow, so the list is new but the items are the same objects.
	 */
	public ArrayList GetResData()
	{
		ArrayList list = null;

		if(m_infoList != null)
		{
			list = (ArrayList)m_infoList.clone();
		}
		return list;
	}

	/**
	 * Searches from the nearer end. Left of the midpoint, it scans forward for the first item
	 * starting past x. Otherwise it scans backward for the last item starting at or before x.
	 * Example with m_x 0, 40, 100 and m_frW 150: x=30 gives 0 and x=120 gives 2. An x between
	 * -m_showW and 0 maps to item 0; anything outside the range gives -1.
	 */
	protected int GetShowIndex(float x)
	{
		ItemInfo info;
		int res = -1;

		if(m_infoList != null && x > -m_showW && x < m_frW)
		{
			int cnt = m_infoList.size();
			if(x < (m_frW >> 1))
			{
				res = cnt - 1;
				// The loop starts at 1 because item 0 always begins at 0.
				for(int i = 1; i < cnt; i++)
				{
					info = (ItemInfo)m_infoList.get(i);
					if(x < info.m_x)
					{
						res = i - 1;
						break;
					}
				}
			}
			else
			{
				res = 0;
				for(int i = cnt - 1; i >= 0; i--)
				{
					info = (ItemInfo)m_infoList.get(i);
					if(x >= info.m_x)
					{
						res = i;
						break;
					}
				}
			}
		}
		return res;
	}

	protected int GetTouchIndex(float x, float y)
	{
		int res = -1;

		int index = GetShowIndex(x);
		if(IsTouchItem(x, y, index))
		{
			res = index;
		}
		return res;
	}

	/**
	 * x and y are passed in the core's own coordinates, not relative to the item, so IsThouch must
	 * subtract m_x itself.
	 */
	protected boolean IsTouchItem(float x, float y, int index)
	{
		boolean res = false;
		ItemInfo info;

		if(m_infoList != null && index >= 0)
		{
			info = (ItemInfo)m_infoList.get(index);
			res = info.IsThouch(this, x, y);
		}
		return res;
	}

	protected void OnDown(MotionEvent event)
	{
		m_isTouch = true;
		// A press that starts with more than one pointer never counts as a click.
		if(event.getPointerCount() == 1)
		{
			m_isClick = true;
		}
		else
		{
			m_isClick = false;
		}
		if(m_isClick)
		{
			ItemInfo info;

			down_x = event.getX();
			down_y = event.getY();
			down_index = GetTouchIndex(down_x, down_y);
			if(down_index >= 0)
			{
				info = (ItemInfo)m_infoList.get(down_index);
				OnItemDown(down_index, down_x - info.m_x, down_y);
			}
		}
	}

	protected void OnItemClick(int index, float x, float y)
	{
		if(m_cb != null)
		{
			m_cb.OnItemClick(this, (ItemInfo)m_infoList.get(index), index);
		}
	}

	protected void OnItemDown(int index, float x, float y)
	{
		if(m_cb != null)
		{
			m_cb.OnItemDown(this, (ItemInfo)m_infoList.get(index), index);
		}
	}

	protected void OnItemUp(int index, float x, float y)
	{
		if(m_cb != null)
		{
			m_cb.OnItemUp(this, (ItemInfo)m_infoList.get(index), index);
		}
	}

	protected void OnMove(MotionEvent event)
	{
		float x, y;
		// Example with def_move_size 10: a horizontal drift of 11 cancels the click, but vertical
		// drift must exceed 20.
		if(m_isClick)
		{
			x = down_x - event.getX();
			y = down_y - event.getY();
			if(Math.abs(x) > def_move_size || Math.abs(y) > (def_move_size << 1))
			{
				m_isClick = false;
			}
		}
	}

	/**
	 * An up event is reported for the item pressed (down_index), and only if the finger lifts over
	 * some item. A click also needs the same item under the finger and m_isClick still set.
	 * Resetting down_index means a later up with no down does nothing.
	 */
	protected void OnUp(MotionEvent event)
	{
		if(event.getPointerCount() == 1)
		{
			m_isTouch = false;
		}
		if(down_index >= 0)
		{
			int index = GetTouchIndex(event.getX(), event.getY());
			ItemInfo info;
			int temp = 0;
			if(index >= 0)
			{
				info = (ItemInfo)m_infoList.get(index);
				temp = info.m_x;
				OnItemUp(down_index, down_x - temp, down_y);
			}
			if(m_isClick)
			{
				if(down_index == index && index >= 0)
				{
					OnItemClick(down_index, down_x - temp, down_y);
				}
				m_isClick = false;
			}
			down_index = -1;
		}
	}

	public void ScrollToCenter(int index, boolean smooth)
	{
		if(m_parentCb != null && m_infoList != null && index >= 0 && index < m_infoList.size())
		{
			ItemInfo info = (ItemInfo)m_infoList.get(index);
			// This target places the item's centre in the middle of the viewport. Example: m_x
			// 100, width 50 and viewport 200 give 100 + (50 - 200) / 2 = 25.
			m_parentCb.OnScrollToCenter(this, info.m_x + ((info.GetCurrentW(this) - m_showW) / 2.0f), smooth);
		}
	}

	/**
	 * Item references are copied into the core's own list, so later changes to data's list do not
	 * affect the strip.
	 */
	public void SetData(ArrayList data, ControlCallback cb)
	{
		m_infoList.clear();
		if(data != null)
		{
			for(int i = 0, cnt = data.size(); i < cnt; i++)
			{
				m_infoList.add((ItemInfo)data.get(i));
			}
		}
		m_cb = cb;
		AutoMeasureSize();
	}

	public void SetParentCallback(ParentCallback cb)
	{
		m_parentCb = cb;
	}

	public void UpdateUI(int w, int scrollX)
	{
		m_showW = w;
		m_showOffsetX = scrollX;
		// Only a redraw is requested; the size is unchanged.
		invalidate();
	}

	/**
	 * GetCurrentW and GetCurrentH drive layout, clipping and centering. m_x is written by
	 * AutoMeasureSize.
	 */
	public static abstract class ItemInfo
	{
		public int m_x;
		public int m_y;

		public abstract boolean IsThouch(FastHSVCore100 core, float x, float y);
		public abstract void OnDraw(FastHSVCore100 core, Canvas canvas, int index);
		public abstract int GetFixW(FastHSVCore100 core);
		public abstract int GetFixH(FastHSVCore100 core);
		public abstract int GetCurrentW(FastHSVCore100 core);
		public abstract int GetCurrentH(FastHSVCore100 core);
	}

	public interface ControlCallback
	{
		void OnItemClick(FastHSVCore100 core, ItemInfo info, int index);
		void OnItemDown(FastHSVCore100 core, ItemInfo info, int index);
		void OnItemUp(FastHSVCore100 core, ItemInfo info, int index);
	}

	public interface ParentCallback
	{
		/**
		 * x is the scroll offset the parent should move to.
		 */
		void OnScrollToCenter(FastHSVCore100 core, float x, boolean smooth);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(m_drawable && m_infoList != null)
		{
			ItemInfo info;
			int cnt = m_infoList.size();
			// Example: offset 120 and viewport 200 start at item 2 (m_x 100), and drawing stops
			// once the drawn right edge reaches 320.
			if(cnt > 0 && m_showOffsetX > -m_showW && m_showOffsetX < m_frW)
			{
				int i = GetShowIndex(m_showOffsetX);
				if(i >= 0)
				{
					info = (ItemInfo)m_infoList.get(i);
					int offsetX = info.m_x;
					int tempX = m_showOffsetX + m_showW;

					for(; i < cnt; i++)
					{
						info = (ItemInfo)m_infoList.get(i);
						// save and restore keep each item's translate and clip from adding up
						// across items.
						canvas.save();
						canvas.translate(offsetX, 0);
						canvas.clipRect(0, 0, info.GetCurrentW(this), info.GetCurrentH(this));
						info.OnDraw(this, canvas, i);
						canvas.restore();
						offsetX += info.GetCurrentW(this);
						if(offsetX >= tempX)
						{
							break;
						}
					}
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The measure specs are ignored; the view always takes its content size.
		setMeasuredDimension(m_frW, m_frH);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// ACTION_MASK removes the pointer index. Secondary pointer down and up events match no
		// case and are ignored.
		switch(event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				OnDown(event);
				break;
			case MotionEvent.ACTION_UP:
				OnUp(event);
				break;
			case MotionEvent.ACTION_MOVE:
				OnMove(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				// The click is cleared before OnUp, so a cancel still reports an item up but never
				// a click.
				m_isClick = false;
				OnUp(event);
				m_isTouch = false;
				break;
		}
		// Every event is consumed so this view keeps receiving the rest of the gesture.
		return true;
	}
}
