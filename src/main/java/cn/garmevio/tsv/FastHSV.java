/*
 * Horizontal scroll view that hosts one FastItemList and, while one is attached, passes the view
 * width and scroll x to its UpdateUI on each scroll or size change. ScrollToCenter scrolls so the
 * selected item sits in the middle; it posts the work, and if no changed layout has happened yet,
 * onLayout performs the jump once it does. m_uiOk, m_scrolling and m_toCenter carry that hand-off
 * between the posted task and layout.
 */
package cn.garmevio.tsv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class FastHSV extends HorizontalScrollView
{
	protected boolean m_uiOk;
	protected boolean m_scrolling;
	protected boolean m_toCenter;
	public FastItemList m_view;
	protected View.OnTouchListener m_lst;

	public FastHSV(Context context)
	{
		super(context);
		m_uiOk = false;
		m_scrolling = false;
		m_toCenter = false;
		Init();
	}

	public FastHSV(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		m_uiOk = false;
		m_scrolling = false;
		m_toCenter = false;
		Init();
	}

	public FastHSV(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		m_uiOk = false;
		m_scrolling = false;
		m_toCenter = false;
		Init();
	}

	// SetShowCore calls ClearAll, which drops this listener, so set it after SetShowCore.
	public void AddDispatchTouchListener(View.OnTouchListener lst)
	{
		m_lst = lst;
	}

	public void ClearAll()
	{
		if(m_view != null)
		{
			removeView(m_view);
			m_view.ClearAll();
			m_view = null;
		}
		m_lst = null;
	}

	protected void Init()
	{
		this.setHorizontalScrollBarEnabled(false);//去掉水平滚动条
	}

	protected void LaunchScrollToCenter(boolean b)
	{
		if(m_view != null)
		{
			int index = m_view.GetSelectIndex();
			if(index >= 0)
			{
				int item_w = m_view.def_item_left + m_view.def_item_width + m_view.def_item_right;

				// Scroll x that centres the item in the padded width: index 3, item width 100 and
				// inner width 300 give 300 - 100 = 200. With no selection the view scrolls to 0.
				int offset = (index * item_w) - (((getWidth() - getPaddingLeft() - getPaddingRight()) - item_w) / 2);
				if(b)
				{
					smoothScrollTo(offset, 0);
				}
				else
				{
					scrollTo(offset, 0);
				}
			}
			else
			{
				scrollTo(0, 0);
			}
		}
	}

	/**
	 * @param refresh_time 无意义，请用ScrollToCenter(boolean)
	 */
	@Deprecated
	public void ScrollToCenter(int refresh_time, final boolean b)
	{
		ScrollToCenter(b);
	}

	public void ScrollToCenter(final boolean m_center)
	{
		m_toCenter = true;
		// While the posted task is pending, onLayout leaves the centring to it, so the scroll is
		// not done twice.
		m_scrolling = true;//等待post中的任务执行
		post(new Runnable() {
			@Override
			public void run()
			{
				m_scrolling = false;
				// Before the first changed layout, m_toCenter stays set and onLayout finishes the
				// job without animation.
				if(m_uiOk)
				{
					m_toCenter = false;
					LaunchScrollToCenter(m_center);
				}
			}
		});
	}

	public void SetShowCore(FastItemList view)
	{
		ClearAll();
		m_view = view;
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		m_view.setLayoutParams(lp);
		addView(m_view);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if(m_lst != null)
		{
			// The listener sees each event first; its return value is ignored and normal dispatch
			// always follows.
			m_lst.onTouch(this, ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		if(changed)
		{
			m_uiOk = true;
			if(m_toCenter)
			{
				if(!m_scrolling)
				{
					m_toCenter = false;
					LaunchScrollToCenter(false);//布局完成后补做居中滚动
				}
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		if(m_view != null)
		{
			m_view.UpdateUI(getWidth(), l);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		if(m_view != null)
		{
			m_view.UpdateUI(w, getScrollX());
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
