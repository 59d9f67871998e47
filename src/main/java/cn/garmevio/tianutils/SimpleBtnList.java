/*
 * A horizontally scrolling row of text buttons, built as one TextView per ItemInfo entry inside an
 * inner horizontal LinearLayout. SetData rebuilds the row and keeps the selection on an entry
 * whose m_uri matches the one selected before. SetSelByIndex and CancelSel recolor the selected
 * text and report through the Callback. ScrollToCenter posts a scroll that centers the selected
 * item; if layout has not finished yet, the inner layout's onLayout performs it once sizes are
 * known.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

@Deprecated
public class SimpleBtnList extends HorizontalScrollView
{
	//普通状态下默认字体颜色
	public int text_out_color = 0xff8C8C8C;
	//选中状态下默认字体颜色
	public int text_over_color = 0xff32BEA0;

	//字体大小
	public float text_size = 12;
	//按钮左右间距
	public int def_item_left = 0;
	public int def_item_right = 0;

	/**
	 * 回调
	 */
	public static interface Callback
	{
		/**
		 * itemID receives the entry's m_uri and pos its list index; OnOver and OnOut fire on
		 * select and deselect, and also once per item whenever SetData rebuilds the row.
		 */
		void OnOver(View view, int itemID, int pos);
		void OnOut(View view, int itemID, int pos);
		void OnClick(View view, int itemID, int pos);
	}

	/**
	 * 单个按钮数据
	 */
	public static class ItemInfo
	{
		/**
		 * @param uri 按钮ID
		 * @param name 按钮文本
		 */
		public ItemInfo(int uri, String name)
		{
			this.m_uri = uri;
			this.m_name = name;
		}
		public int m_uri;
		public String m_name;
	}

	/**
	 * Called without a null check everywhere except the click listener, so selection calls and
	 * SetData with items need a non-null callback.
	 */
	protected Callback m_cb;

	/**
	 * The only child added to this scroll view; it holds every item view.
	 */
	protected LinearLayout m_fr;
	//标记是否已完成布局
	protected boolean m_uiOk = false;
	/**
	 * True while a ScrollToCenter runnable is pending, so onLayout leaves the centering to that
	 * runnable.
	 */
	protected boolean m_scrolling = false;
	/**
	 * Records a centering request that has not run yet.
	 */
	protected boolean m_toCenter = false;

	/**
	 * m_datas and m_views are parallel, so index i in each refers to the same item; the selection
	 * and click code rely on this.
	 */
	public ArrayList m_datas;
	public ArrayList m_views = new ArrayList();
	/**
	 * -1 means no item is selected.
	 */
	protected int m_selIndex = -1;

	public SimpleBtnList(Context context)
	{
		super(context);
		Init(context);
	}
	public SimpleBtnList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init(context);
	}
	public SimpleBtnList(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Init(context);
	}

	//给控件增加触摸事件监听，派发触摸事件时一并通知外部
	protected OnTouchListener m_lst;
	/**
	 * Only one listener is kept, and a later call replaces it.
	 */
	public void AddDispatchTouchListener(OnTouchListener lst)
	{
		m_lst = lst;
	}

	//取消选中状态
	public void CancelSel()
	{
		if(m_views != null)
		{
			if(m_selIndex >= 0 && m_selIndex < m_views.size())
			{
				TextView tv = (TextView)m_views.get(m_selIndex);
				tv.setTextColor(text_out_color);
				m_cb.OnOut(tv, ((ItemInfo)m_datas.get(m_selIndex)).m_uri, m_selIndex);
			}

			// Reset even when the old index was out of range.
			m_selIndex = -1;
		}
	}

	//清空
	public void ClearAll()
	{
		if(m_views != null)
		{
			m_views.clear();
		}

		m_datas = null;

		m_lst = null;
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
				// Runs only when the bounds changed: it marks layout as done and, unless a posted
				// runnable is about to do it, performs a pending centering without animation.
				if(changed)
				{
					m_uiOk = true;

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
		LayoutParams ll = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ll.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		m_fr.setLayoutParams(ll);
		addView(m_fr);
	}

	protected void LaunchScrollToCenter(boolean is_anim)//跳转到选择项居中
	{
		//移动到中间
		if(m_selIndex >= 0 && m_selIndex < m_views.size())
		{
			int scrollW = 0;
			for(int i = 0; i < m_selIndex; i++)
			{
				// The widths plus margins of the preceding items give the selected item's left
				// edge within the row.
				scrollW += (def_item_left + def_item_right + ((View)m_views.get(i)).getWidth());
			}
			int out_w = getWidth() - getPaddingLeft() - getPaddingRight();
			View cell = (View)m_views.get(m_selIndex);
			int in_w = (def_item_left + def_item_right + cell.getWidth());
			// Half the free space is subtracted so the item's centre meets the viewport centre.
			// For example, 300 px of preceding items, a 200 px viewport and a 60 px item give 300
			// - 70 = 230. HorizontalScrollView clamps out-of-range values.
			scrollW = scrollW - ((out_w - in_w) / 2);

			if(is_anim)
			{
				smoothScrollTo(scrollW, 0);
			}
			else
			{
				scrollTo(scrollW, 0);
			}
		}
		else
		{
			// With no valid selection, the view returns to the start.
			scrollTo(0, 0);
		}
	}

	public void ScrollToCenter(final boolean is_anim)//跳转到选择项居中
	{
		m_toCenter = true;
		m_scrolling = true;
		//延迟执行
		post(new Runnable()
		{
			@Override
			public void run()
			{
				// If layout is not done yet, m_toCenter stays true and onLayout centers the item
				// later without animation.
				m_scrolling = false;

				if(m_uiOk)
				{
					m_toCenter = false;
					LaunchScrollToCenter(is_anim);
				}
			}
		});
	}

	public void SetData(ArrayList datas, Callback cb)
	{
		// Holds the selected m_uri so the selection survives the rebuild.
		Integer preSelID = null;
		if(m_datas != null)
		{
			if(m_selIndex >= 0 && m_selIndex < m_datas.size())
			{
				preSelID = ((ItemInfo)m_datas.get(m_selIndex)).m_uri;
			}
		}

		m_cb = cb;
		m_selIndex = -1;

		m_fr.removeAllViews();
		m_views.clear();
		m_datas = datas;

		if(m_datas != null)
		{
			int count = m_datas.size();
			for(int i = 0; i < count; i++)
			{
				ItemInfo data = (ItemInfo)m_datas.get(i);

				TextView item = new TextView(getContext());
				item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
				item.setTextColor(text_out_color);
				item.setText(data.m_name);
				item.setGravity(Gravity.CENTER);
				m_views.add(item);
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ll.leftMargin = def_item_left;
				ll.rightMargin = def_item_right;
				item.setLayoutParams(ll);
				// One shared listener finds the clicked item by searching m_views.
				item.setOnClickListener(m_clickLst);
				m_fr.addView(item);

				//选择位置
				if(preSelID != null && preSelID == data.m_uri)
				{
					m_selIndex = i;
					m_cb.OnOver(item, data.m_uri, i);
				}
				else
				{
					m_cb.OnOut(item, data.m_uri, i);
				}
			}
		}
	}

	protected OnClickListener m_clickLst = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(m_views != null)
			{
				int count = m_views.size();
				for(int i = 0; i < count; i++)
				{
					// Identity comparison against the clicked view.
					if(m_views.get(i) == v)
					{
						if(m_cb != null)
						{
							m_cb.OnClick(v, ((ItemInfo)m_datas.get(i)).m_uri, i);
						}
						break;
					}
				}
			}
		}
	};

	public void SetSelByIndex(int index)
	{
		// The previous item is deselected first, so an out-of-range index leaves nothing selected.
		CancelSel();

		if(m_views != null)
		{
			if(index >= 0 && index < m_views.size())
			{
				TextView item = (TextView)m_views.get(index);
				item.setTextColor(text_over_color);
				m_cb.OnOver(item, ((ItemInfo)m_datas.get(index)).m_uri, index);

				m_selIndex = index;
			}
		}
	}

	//每次触摸事件的派发都经过该函数，先通知外部监听
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if(m_lst != null)
		{
			// The external listener sees every event before normal dispatch, and its return value
			// is ignored.
			m_lst.onTouch(SimpleBtnList.this, ev);
		}

		return super.dispatchTouchEvent(ev);
	}
}
