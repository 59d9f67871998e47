/*
 * A horizontal scroll container that hosts a single FastHSVCore100 child and keeps it told what is
 * visible. Each scroll or resize passes the viewport width and scroll offset to the child's
 * UpdateUI, so the child can draw only the items in view. Centering works the other way: the child
 * works out a target x and calls the ParentCallback set up in SetShowCore, which scrolls this
 * view. An optional touch listener sees each dispatched event before normal handling.
 */
package cn.garmevio.tsv100;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class FastHSV100 extends HorizontalScrollView
{
	public FastHSVCore100 m_view;
	protected OnTouchListener m_lst;

	public FastHSV100(Context context)
	{
		super(context);
		Init();
	}

	public FastHSV100(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}

	public FastHSV100(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Init();
	}

	public void AddDispatchTouchListener(OnTouchListener lst)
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
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * The call is posted to the UI thread instead of run at once. The null check inside covers a
	 * core that ClearAll removed before the runnable ran.
	 */
	public void ScrollToCenter(final int index, final boolean smooth)
	{
		postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if(m_view != null)
				{
					m_view.ScrollToCenter(index, smooth);
				}
			}
		}, 1);
	}

	public void SetShowCore(FastHSVCore100 core)
	{
		// ClearAll detaches and clears any earlier core first, because a HorizontalScrollView
		// accepts only one direct child.
		ClearAll();

		m_view = core;
		m_view.SetParentCallback(new FastHSVCore100.ParentCallback()
		{
			@Override
			public void OnScrollToCenter(FastHSVCore100 core, float x, boolean smooth)
			{
				if(smooth)
				{
					// The core's float target is cut to whole pixels here.
					smoothScrollTo((int)x, 0);
				}
				else
				{
					scrollTo((int)x, 0);
				}
			}
		});
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		m_view.setLayoutParams(params);
		addView(m_view);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// The listener's return value is ignored, so every event still reaches normal dispatch.
		if(m_lst != null)
		{
			m_lst.onTouch(this, ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		if(m_view != null)
		{
			// l is the new horizontal scroll offset, which the core uses as the left edge of its
			// visible window.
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
