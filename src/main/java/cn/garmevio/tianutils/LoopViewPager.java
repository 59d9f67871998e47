/*
 * Turns a ViewPager into an endless, optionally auto-scrolling carousel whose pages come from a
 * list of ItemCreator objects. When looping, the adapter reports the real count times 300 virtual
 * pages, maps each to a real index by modulo, and jumps back silently near either end. A proxy
 * listener converts virtual positions to real ones before notifying the single user listener. A
 * TurningTask posts itself on the pager to advance one page per interval, and touch handling
 * pauses it while a finger is down and detects taps.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LoopViewPager extends ViewPager
{
	//点击去敏感
	protected static final int CLICK_SENS = 5;

	protected float m_oldX;
	protected boolean m_click;

	public LoopViewPager(Context context)
	{
		super(context);
		Init();
	}

	public LoopViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}

	public void ClearAll()
	{
		// Blocks all touch handling and auto-turning; after this StartTurning has no task to run
		// until InitRunnable is called.
		m_uiEnabled = false;
		m_canTurn = false;
		if(m_turningTask != null)
		{
			m_turningTask.ClearAll();
			m_turningTask = null;
		}
		SetPageData(null);
	}

	public void ClearRunnable()
	{
		if(m_turningTask != null)
		{
			m_turningTask.ClearAll();
			m_turningTask = null;
		}
	}

	/**
	 * Returns the attached child whose ItemCreator tag reports the current real index, or null if
	 * no child matches.
	 */
	public View GetPrimaryView()
	{
		View ret = null;
		// With no adapter the search looks for real index 0.
		int pos = 0;
		if(m_adapter != null)
		{
			pos = m_adapter.getCurrentItemRealIndex();
		}
		int len = getChildCount();
		for(int i = 0; i < len; i++)
		{
			View view = getChildAt(i);
			Object tag = view.getTag();
			if(tag instanceof ItemCreator)
			{
				ItemCreator holder = (ItemCreator)tag;
				if(holder.GetViewPosition(view) == pos)
				{
					ret = view;
					break;
				}
			}
		}
		return ret;
	}

	protected ViewPager.OnPageChangeListener m_pageChangeListener;
	protected OnPageClickListener m_pageClickListener;
	protected boolean m_uiEnabled;
	protected boolean m_canLoop;
	protected int m_autoTurningTime;
	protected boolean m_canTurn;
	protected TurningTask m_turningTask;
	protected LoopPagerAdapter m_adapter;

	protected void Init()
	{
		m_uiEnabled = true;
		m_canLoop = true;
		// Reflection failure here is only printed, so the pager keeps ViewPager's default
		// scroller.
		InitViewPagerScroll(this);
		// Registers the proxy through super because the overridden addOnPageChangeListener only
		// stores the user listener.
		super.addOnPageChangeListener(m_proxyPageChangeListener);
		m_turningTask = new TurningTask(this);
	}

	public void InitRunnable()
	{
		m_turningTask = new TurningTask(this);
	}

	/**
	 * 用ViewPagerScroller替换ViewPager的mScroller
	 */
	protected void InitViewPagerScroll(ViewPager viewPager)
	{
		try
		{
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
			mScroller.set(viewPager, scroller);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	public boolean IsCanLoop()
	{
		return m_canLoop;
	}
	public void SetCanLoop(boolean canLoop)
	{
		m_canLoop = canLoop;
		// Turning looping off shrinks the page count to the real count, so the pager first moves
		// to the real index to stay on the same page.
		if(!m_canLoop)
		{
			int item = 0;
			if(m_adapter != null)
			{
				item = m_adapter.getCurrentItemRealIndex();
			}
			setCurrentItem(item, false);
		}
		if(m_adapter != null)
		{
			// Rebuilds every page because getItemPosition always returns POSITION_NONE.
			m_adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Creates the adapter on first use; null or an empty list clears the pages. Every element must
	 * implement ItemCreator.
	 */
	public void SetPageData(ArrayList data)
	{
		if(m_adapter == null)
		{
			m_adapter = new LoopPagerAdapter();
			setAdapter(m_adapter);
		}
		m_adapter.SetData(data);
	}

	public void SetTurningTime(int time)
	{
		m_autoTurningTime = time;
	}
	public void StartTurning(int time)
	{
		m_canTurn = true;
		m_autoTurningTime = time;
		if(m_turningTask != null)
		{
			if(m_uiEnabled)
			{
				m_turningTask.StopTurning();
				m_turningTask.StartTurning();
			}
		}
	}

	public void StopTurning()
	{
		m_canTurn = false;
		if(m_turningTask != null)
		{
			m_turningTask.StopTurning();
		}
	}

	/**
	 * Set the single listener that will be called when the scrolled state changes,
	 * replacing any listener set before.
	 * @param listener listener that will be called when the scrolled state changes.
	 */
	@Override
	public void addOnPageChangeListener(@SuppressWarnings("NullableProblems") ViewPager.OnPageChangeListener listener)
	{
		m_pageChangeListener = listener;
	}

	/**
	 * Clear the listener that is called when the scrolled state changes.
	 * The argument is ignored.
	 * @param listener ignored.
	 */
	@Override
	public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener)
	{
		m_pageChangeListener = null;
	}

	/**
	 * Set a listener that will be called when the scrolled state changes.
	 * If a listener has already been set it will be replaced.
	 *
	 * @param listener the listener that will be called when the scrolled state changes.
	 */
	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
	{
		m_pageChangeListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent event)
	{
		if(m_uiEnabled)
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
				case MotionEvent.ACTION_UP:
					// Resumes turning when the finger lifts or the gesture ends, and pauses it on
					// touch down, but only while turning has been requested.
					if(m_canTurn && m_turningTask != null)
					{
						m_turningTask.StartTurning();
					}
					break;
				case MotionEvent.ACTION_DOWN:
					if(m_canTurn && m_turningTask != null)
					{
						m_turningTask.StopTurning();
					}
					break;
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public void setOnPageClickListener(OnPageClickListener listener)
	{
		m_pageClickListener = listener;
	}

	public interface OnPageClickListener
	{
		void onPageClick(int position);
	}

	@Override
	public boolean onInterceptTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent ev)
	{
		boolean ret = false;
		// With the UI disabled, touches are neither intercepted nor consumed.
		if(m_uiEnabled)
		{
			ret = super.onInterceptTouchEvent(ev);
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent event)
	{
		boolean ret = false;
		if(m_uiEnabled)
		{
			if(m_pageClickListener != null && m_adapter != null)
			{
				// A second pointer cancels any pending click.
				switch(event.getPointerCount())
				{
					case 1:
						switch(event.getAction())
						{
							case MotionEvent.ACTION_DOWN:
								m_click = true;
								m_oldX = event.getX();
								break;
							case MotionEvent.ACTION_MOVE:
								if(m_click && Math.abs(m_oldX - event.getX()) > CLICK_SENS)
								{
									m_click = false;
								}
								break;
							case MotionEvent.ACTION_UP:
								if(m_click && Math.abs(m_oldX - event.getX()) < CLICK_SENS)
								{
									// The click reports the real index, not the virtual page
									// position.
									m_pageClickListener.onPageClick(m_adapter.getCurrentItemRealIndex());
								}
								break;
						}
						break;
					default:
						m_click = false;
						break;
				}
			}
			ret = super.onTouchEvent(event);
		}
		return ret;
	}

	public interface ItemCreator
	{
		View CreateView(Context context, View convertView, int position);
		void DestroyView(View view, int position);
		int GetViewPosition(View view);
	}

	protected static class TurningTask implements Runnable
	{

		@SuppressWarnings("ConstantConditions")
		public TurningTask(LoopViewPager viewpager)
		{
			m_viewpager = viewpager;
		}


		protected boolean m_turning;
		public LoopViewPager m_viewpager;

		@SuppressWarnings("unused")
		public void ClearAll()
		{
			StopTurning();
			m_viewpager = null;
		}

		public void StartTurning()
		{
			m_turning = true;
			Turning();
		}

		public void StopTurning()
		{
			m_turning = false;
			if(m_viewpager != null)
			{
				m_viewpager.removeCallbacks(this);
			}
		}

		protected void Turning()
		{
			if(m_viewpager != null)
			{
				// Each run reposts itself after m_autoTurningTime milliseconds, so that field is
				// read again on every step.
				m_viewpager.postDelayed(this, m_viewpager.m_autoTurningTime);
			}
		}

		@Override
		public void run()
		{
			if(m_viewpager != null)
			{
				// Advances one page; in loop mode the virtual range makes the step from the last
				// real page wrap to the first.
				m_viewpager.arrowScroll(View.FOCUS_RIGHT);
				if(m_turning)
				{
					Turning();
				}
			}
		}
	}

	protected ViewPager.OnPageChangeListener m_proxyPageChangeListener = new ViewPager.OnPageChangeListener()
	{
		private LoopViewPager pager = LoopViewPager.this;
		private int lastSelectedPosition = -1;

		@Override
		public void onPageScrollStateChanged(int state)
		{
			if(pager.m_pageChangeListener != null)
			{
				pager.m_pageChangeListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
			if(pager.m_pageChangeListener != null)
			{
				int pos = position;
				if(pager.m_adapter != null)
				{
					pos = pager.m_adapter.toRealPosition(position);
				}
				pager.m_pageChangeListener.onPageScrolled(pos, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position)
		{
			int pos = position;
			if(pager.m_adapter != null)
			{
				pos = pager.m_adapter.toRealPosition(position);
			}
			// Duplicate real positions are dropped, so the silent jump in finishUpdate (for
			// example virtual 0 to virtual 3 with 3 items, both real 0) fires no second selection.
			if(lastSelectedPosition != pos)
			{
				lastSelectedPosition = pos;
				if(pager.m_pageChangeListener != null)
				{
					pager.m_pageChangeListener.onPageSelected(pos);
				}
			}
		}
	};

	public class LoopPagerAdapter extends PagerAdapter
	{
		private LoopViewPager viewPager = LoopViewPager.this;

		/**
		 * Number of copies of the real pages exposed while looping; with 3 items getCount returns
		 * 900.
		 */
		protected static final int MULTIPLE_COUNT = 300;

		public LoopPagerAdapter()
		{
			super();
		}

		protected ArrayList m_data = new ArrayList();
		protected ArrayList m_caches = new ArrayList();

		public void SetData(ArrayList data)
		{
			if(data != null && data.size() > 0)
			{
				m_data.clear();
				m_data.addAll(data);
			}
			else
			{
				m_data.clear();
			}
			notifyDataSetChanged();
			// Every data change resets the pager to the first real page.
			viewPager.setCurrentItem(getFirstItemIndex(), false);
		}

		public int getRealCount()
		{
			return m_data == null ? 0 : m_data.size();
		}

		public int getFirstItemIndex()
		{
			// Starting at the second block leaves one full set of pages to the left; with 3 items
			// the pager starts at virtual 3.
			return viewPager.m_canLoop ? getRealCount() : 0;
		}

		public int getLastItemIndex()
		{
			return getRealCount() - 1;
		}

		@Override
		public int getCount()
		{
			return viewPager.m_canLoop ? getRealCount() * MULTIPLE_COUNT : getRealCount();
		}

		public int getCurrentItemRealIndex()
		{
			return toRealPosition(viewPager.getCurrentItem());
		}

		@Override
		public boolean isViewFromObject(View view, @SuppressWarnings("NullableProblems") Object object)
		{
			return view == object;
		}

		/**
		 * Reuses a view from the cache filled by destroyItem, passing it to CreateView as the
		 * convertView.
		 */
		@SuppressWarnings("NullableProblems")
		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			View cacheView = null;
			if(m_caches.size() > 0)
			{
				cacheView = (View)m_caches.remove(0);
			}
			int len = toRealPosition(position);
			// Throws ClassCastException if a data element is not an ItemCreator.
			ItemCreator holder = (ItemCreator)m_data.get(len);
			View view = holder.CreateView(container.getContext(), cacheView, len);
			// The tag lets destroyItem and GetPrimaryView find the creator from the view.
			view.setTag(holder);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(@SuppressWarnings("NullableProblems") ViewGroup container, int position, @SuppressWarnings("NullableProblems") Object object)
		{
			if(object instanceof View)
			{
				container.removeView((View)object);
				Object tag = ((View)object).getTag();
				if(tag instanceof ItemCreator)
				{
					((ItemCreator)tag).DestroyView((View)object, position);
				}
				((View)object).setTag(null);
				// Destroyed views are kept for reuse by the next instantiateItem.
				m_caches.add(object);
			}
		}

		@Override
		public int getItemPosition(@SuppressWarnings("NullableProblems") Object object)
		{
			return POSITION_NONE;
		}

		//重写finishUpdate, 到达首尾时跳回
		@Override
		public void finishUpdate(@SuppressWarnings("NullableProblems") ViewGroup container)
		{
			int currentItem = viewPager.getCurrentItem();
			if(currentItem == 0)
			{
				int item = getFirstItemIndex();
				if(item < 0)
				{
					item = 0;
				}
				try
				{
					viewPager.setCurrentItem(item, false);
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}
			else if(currentItem == getCount() - 1)
			{
				int item = getLastItemIndex();
				if(item < 0)
				{
					item = 0;
				}
				try
				{
					viewPager.setCurrentItem(item, false);
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * Maps a virtual position to a data index by modulo, for example 7 with 3 items gives 1;
		 * with no data it returns 0.
		 */
		public int toRealPosition(int position)
		{
			int realCount = getRealCount();
			if(realCount > 0)
			{
				return position % realCount;
			}
			else
			{
				return 0;
			}
		}
	}
}
