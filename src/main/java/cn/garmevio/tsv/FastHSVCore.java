/*
 * Shows a row of equal-width item slots side by side and turns touches into per-slot down, up and
 * click hooks. onMeasure sizes the view to one slot width times the item count. onDraw draws only
 * the slots inside the window set by UpdateUI, shifting the canvas to each slot before calling
 * DrawItem. A touch records the slot under the finger on down, cancels the click if the finger
 * moves too far, and on up reports the slot, plus a click if it ends on the same slot. Subclasses
 * override DrawItem and the OnItem* hooks and set the def_* sizes before layout.
 */
package cn.garmevio.tsv;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FastHSVCore extends View {

	//---------------------------------------------------------数据定义---------------------------------------------------------

	//***********************************************************自定义数据***********************************************************

	//默认item信息
	public int def_item_width = 0;                              //宽度
	public int def_item_height = 0;                             //高度
	public int def_item_left = 0;                               //左偏移
	public int def_item_right = 0;                              //右偏移
	/**
	 * Click tolerance in pixels: horizontal movement beyond this, or vertical movement beyond
	 * twice this, turns a press into a drag.
	 */
	public int def_move_size = 0;                               //移动时计算点击所移动的误差

	//***********************************************************变量数据***********************************************************

	//控制数据
	protected ArrayList m_infoList = new ArrayList();
	/**
	 * Visible window width and scroll offset, both in pixels, set only through UpdateUI and read
	 * only by onDraw.
	 */
	protected int m_showW = 0;
	protected int m_showOffsetX = 0;
	/**
	 * True while a press is still a candidate click: set only for single-pointer downs, and
	 * cleared by movement, cancel or up.
	 */
	protected boolean m_isTouch = false;
	protected boolean m_isClick = false;
	protected boolean m_drawable = false;
	protected float down_x = 0;
	protected float down_y = 0;
	/**
	 * Slot under the single-pointer down, or -1 when none; OnUp reports this slot and then resets
	 * it.
	 */
	protected int down_index = -1;


	//===========================================================类定义===========================================================

	//***********************************************************数据描述***********************************************************

	public static class ItemInfo
	{
		public static final int URI_NONE = 0xfffffff0;
		public int m_uri = URI_NONE;
	}


	//---------------------------------------------------------函数定义---------------------------------------------------------

	//***********************************************************构造函数***********************************************************

	public FastHSVCore(Context context)
	{
		super(context);
		Init();
	}
	public FastHSVCore(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}
	public FastHSVCore(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Init();
	}




	//***********************************************************函数定义***********************************************************

	//初始化
	protected void Init()
	{
		m_drawable = true;
	}

	//UI更新
	public void UpdateUI(int showW, int showOffsetX)
	{
		m_showW = showW;
		m_showOffsetX = showOffsetX;
		invalidate();
	}


	///////////////////////////////////////////////////////////////////数据控制///////////////////////////////////////////////////////////////////

	//清除
	public void ClearAll()
	{
		m_drawable = false;
		m_showOffsetX = 0;
		m_infoList.clear();
		requestLayout();
	}

	//设置数据
	public void SetData(ArrayList list)
	{
		m_infoList.clear();
		if(list != null)
		{
			int size = list.size();
			for(int i = 0; i < size; i++)
			{
				m_infoList.add((ItemInfo)list.get(i));
			}
		}
		requestLayout();
	}


	///////////////////////////////////////////////////////////////////函数重载///////////////////////////////////////////////////////////////////

	protected void onDraw(Canvas canvas)
	{
		if(m_drawable)
		{
			//画所有图片
			int width = def_item_left + def_item_width + def_item_right;
			int count = m_infoList.size();
			if(width > 0 && m_infoList != null && count > 0)
			{
				int totalW = m_showW;
				int showNum = GetShowNum(totalW, width);
				int startIndex = m_showOffsetX / width;
				if(startIndex < 0)
				{
					startIndex = 0;
				}
				else if(startIndex >= count)
				{
					startIndex = count - 1;
				}
				int endIndex = startIndex + showNum - 1;
				if(endIndex >= count)
				{
					endIndex = count - 1;
				}
				int showCount = endIndex - startIndex + 1;
				if(showCount > 0)
				{
					int startPos = startIndex * width;
					for(int i = startIndex; i <= endIndex; i++)
					{
						canvas.save();
						// Each item draws in coordinates relative to its slot's left edge after
						// def_item_left. Save and restore keep the shift from adding up over the
						// loop.
						canvas.translate(startPos + def_item_left, 0);
						DrawItem(canvas, i, (ItemInfo)m_infoList.get(i));
						canvas.restore();
						startPos += width;
					}
				}
			}
		}
	}
	//画一项
	protected void DrawItem(Canvas canvas, int drawPos, ItemInfo itemInfo)
	{

	}
	//计算显示数目
	protected int GetShowNum(int totalW, int width)
	{
		int ret = 0;
		if(width > 0)
		{
			ret = (int)Math.ceil((float)(totalW + width) / (float)width);
		}
		return ret;
	}

	/**
	 * Ignores the parent's measure specs. With slots of 10+80+10 and 12 items, the view measures
	 * 1200 wide by def_item_height.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension((def_item_left + def_item_width + def_item_right) * m_infoList.size(), def_item_height);
	}

	///////////////////////////////////////////////////////////////////触摸控制///////////////////////////////////////////////////////////////////

	//触摸响应
	public boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
			{
				OnDown(event);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				OnMove(event);
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				OnUp(event);
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			{
				// A cancel goes through OnUp so the held slot still gets OnItemUp. Clearing
				// m_isClick first stops a click from firing.
				m_isClick = false;
				OnUp(event);
				m_isTouch = false;
				break;
			}
		}
		return true;
	}
	//响应down
	protected void OnDown(MotionEvent event)
	{
		m_isTouch = true;
		// A down that already has more than one pointer is never treated as a click, and it leaves
		// down_index unchanged.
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
			down_x = event.getX();
			down_y = event.getY();
			down_index = GetTouchIndex((int)down_x);
			if(down_index >= 0)
			{
				OnItemDown(down_index);
			}
		}
	}
	//响应move
	protected void OnMove(MotionEvent event)
	{
		if(m_isClick)
		{
			//判断当前的移动
			float currentX = event.getX();
			float currentY = event.getY();
			float distanceX = down_x - currentX;
			float distanceY = down_y - currentY;
			// Vertical movement is allowed twice the horizontal tolerance before the press stops
			// counting as a click.
			if(Math.abs(distanceX) > def_move_size || Math.abs(distanceY) > def_move_size * 2)
			{
				m_isClick = false;
			}
		}
	}
	//响应up
	protected void OnUp(MotionEvent event)
	{
		if(event.getPointerCount() == 1)
		{
			m_isTouch = false;
		}
		if(down_index >= 0)
		{
			//回调抬起事件
			OnItemUp(down_index);

			//查看是否为点击或者移动
			if(m_isClick)
			{
				int index = GetTouchIndex((int)event.getX());
				if(down_index == index)
				{
					//如果两者判断为相同则调用事件
					OnItemClick(down_index);
				}
				m_isClick = false;
			}
			//下一次用的赋值
			down_index = -1;
		}
	}
	//获取触摸的index
	protected int GetTouchIndex(int x)
	{
		int ret = -1;
		if(m_infoList != null)
		{
			int totalW = def_item_left + def_item_width + def_item_right;
			int count = m_infoList.size();
			if(totalW > 0 && count > 0)
			{
				ret = x / totalW;
				if(ret < 0 || ret >= count)
				{
					ret = -1;
				}
			}
		}
		return ret;
	}
	//响应down事件
	protected void OnItemDown(int index)
	{

	}
	//响应up事件
	protected void OnItemUp(int index)
	{

	}
	//响应点击事件
	protected void OnItemClick(int index)
	{

	}
}
