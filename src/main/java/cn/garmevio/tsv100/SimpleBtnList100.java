/*
 * A horizontal scroll list of real child views. Caller-supplied Item frames go into a horizontal
 * LinearLayout, and clicks are mapped back to their position and reported through Callback. One
 * selection is tracked by index, and SetOver and SetOut let items show their state. SetData keeps
 * the selection across data swaps by matching m_uri. ScrollToCenter centers the selected item,
 * waiting until the row has been laid out; m_uiOk, m_scrolling and m_toCenter coordinate the
 * posted runnable with the row's onLayout.
 */
package cn.garmevio.tsv100;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SimpleBtnList100 extends HorizontalScrollView
{
	protected LinearLayout m_fr;
	protected Callback m_cb;
	protected OnTouchListener m_lst;
	/**
	 * Set after the row's first changed layout; before that, item widths used for centering are
	 * not yet known.
	 */
	protected boolean m_uiOk = false;
	protected boolean m_scrolling = false;
	protected boolean m_toCenter = false;

	protected ArrayList m_datas = new ArrayList();
	protected int m_selIndex = -1;

	public SimpleBtnList100(Context context)
	{
		super(context);
		Init(context);
	}

	public SimpleBtnList100(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init(context);
	}

	public SimpleBtnList100(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Init(context);
	}

	public void AddDispatchTouchListener(OnTouchListener lst)
	{
		m_lst = lst;
	}

	/**
	 * Finds the clicked view by identity in m_datas; views not in the list are ignored.
	 */
	protected OnClickListener m_clickLst = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(m_datas != null)
			{
				Item item;
				for(int i = 0, cnt = m_datas.size(); i < cnt; i++)
				{
					item = (Item)m_datas.get(i);
					if(item == v)
					{
						if(m_cb != null)
						{
							m_cb.OnClick(item, i);
						}
						break;
					}
				}
			}
		}
	};

	public void CancelSel()
	{
		if(m_datas != null)
		{
			if(m_selIndex >= 0 && m_selIndex < m_datas.size())
			{
				((Item)m_datas.get(m_selIndex)).SetOut(m_selIndex);
			}
			m_selIndex = -1;
		}
	}

	public void ClearAll()
	{
		m_fr.removeAllViews();
		if(m_datas != null)
		{
			m_datas.clear();
		}
		m_cb = null;
		m_lst = null;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList GetDatas()
	{
		return m_datas;
	}

	protected void Init(Context context)
	{
		setHorizontalScrollBarEnabled(false);

		m_fr = new LinearLayout(getContext())
		{
			@Override
			protected void onLayout(boolean changed, int l, int t, int r, int b)
			{
				super.onLayout(changed, l, t, r, b);
				if(changed)
				{
					m_uiOk = true;
					// A centering request made before layout is done here without animation,
					// unless a posted runnable is still pending and will handle it.
					if(m_toCenter && !m_scrolling)
					{
						m_toCenter = false;
						LaunchScrollToCenter(false);
					}
				}
			}
		};
		m_fr.setOrientation(LinearLayout.HORIZONTAL);
		m_fr.setGravity(Gravity.CENTER);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		m_fr.setLayoutParams(params);
		addView(m_fr);
	}

	/**
	 * Sums the widths and margins of the items before the selection, then subtracts half the space
	 * the selected item leaves free. Example: 300 before it, a selected width of 100 and an inner
	 * width of 400 give 300 - (400 - 100) / 2 = 150. With no selection, the list scrolls to the
	 * start.
	 */
	protected void LaunchScrollToCenter(boolean smooth)
	{
		int x = 0;
		if(m_selIndex >= 0 && m_selIndex < m_datas.size())
		{
			Item item;
			LinearLayout.LayoutParams params;
			int left, right;
			for(int i = 0; i < m_selIndex; i++)
			{
				item = (Item)m_datas.get(i);
				params = (LinearLayout.LayoutParams)item.getLayoutParams();
				left = right = 0;
				if(params != null)
				{
					left = params.leftMargin;
					right = params.rightMargin;
				}
				x += left + right + item.getWidth();
			}
			item = (Item)m_datas.get(m_selIndex);
			params = (LinearLayout.LayoutParams)item.getLayoutParams();
			left = right = 0;
			if(params != null)
			{
				left = params.leftMargin;
				right = params.rightMargin;
			}
			x -= ((getWidth() - getPaddingLeft() - getPaddingRight()) - (left + right + item.getWidth())) / 2;
			if(smooth)
			{
				smoothScrollTo(x, 0);
			}
			else
			{
				scrollTo(x, 0);
			}
		}
		else
		{
			scrollTo(0, 0);
		}
	}

	public void ScrollToCenter(final boolean smooth)
	{
		// m_toCenter records the request in case layout is not ready; m_scrolling stops onLayout
		// from also acting while this runnable is pending.
		m_toCenter = true;
		m_scrolling = true;
		post(new Runnable()
		{
			@Override
			public void run()
			{
				m_scrolling = false;
				if(m_uiOk)
				{
					m_toCenter = false;
					LaunchScrollToCenter(smooth);
				}
			}
		});
	}

	public void SetData(ArrayList data, Callback cb)
	{
		// The selected uri is saved before the swap so the same item can be reselected in the new
		// list.
		Integer uri = null;
		if(m_datas != null)
		{
			if(m_selIndex >= 0 && m_selIndex < m_datas.size())
			{
				uri = ((Item)m_datas.get(m_selIndex)).m_uri;
			}
		}

		m_cb = cb;
		m_selIndex = -1;
		m_fr.removeAllViews();
		// Clearing is skipped when the same list is passed again; otherwise it would empty the new
		// data.
		if(m_datas != null && m_datas != data)
		{
			m_datas.clear();
		}
		m_datas = data;
		if(m_datas != null)
		{
			for(int i = 0, cnt = m_datas.size(); i < cnt; i++)
			{
				Item item = (Item)m_datas.get(i);
				m_fr.addView(item);
				item.setOnClickListener(m_clickLst);
				if(uri != null && uri == item.m_uri)
				{
					m_selIndex = i;
					item.SetOver(i);
				}
				else
				{
					// Every item gets either SetOver or SetOut, so any visual state left from
					// before is reset.
					item.SetOut(i);
				}
			}
		}
	}

	/**
	 * An out-of-range index leaves no selection.
	 */
	public void SetSelByIndex(int index)
	{
		CancelSel();
		if(m_datas != null)
		{
			if(index >= 0 && index < m_datas.size())
			{
				((Item)m_datas.get(index)).SetOver(index);
				m_selIndex = index;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if(m_lst != null)
		{
			m_lst.onTouch(this, ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * A list entry view. SetOver and SetOut are empty hooks that receive the item's position.
	 */
	public static class Item extends FrameLayout
	{
		public int m_uri;

		public Item(Context context)
		{
			super(context);
		}

		public Item(Context context, AttributeSet attrs)
		{
			super(context, attrs);
		}

		public Item(Context context, AttributeSet attrs, int defStyle)
		{
			super(context, attrs, defStyle);
		}

		public void SetOver(int pos)
		{
		}

		public void SetOut(int pos)
		{
		}
	}

	public interface Callback
	{
		void OnClick(Item item, int pos);
	}
}
