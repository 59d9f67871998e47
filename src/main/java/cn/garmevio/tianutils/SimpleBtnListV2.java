/*
 * The same scrolling button row, except that each item is a SubLayout frame holding a centred
 * TextView and optionally a "new" badge image at its top-left. m_views holds the frames, so the
 * overridden CancelSel, SetData and SetSelByIndex reach the text through m_text for recoloring and
 * callbacks. The badge bitmap is decoded from def_new_res on the first SetData where that resource
 * is nonzero, so it must be set before then for SetNewByIndex or SetNewByUri to show anything.
 * SetData rebuilds every frame, which drops any badges shown.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

//多支持一个元素带上new标记

@Deprecated
public class SimpleBtnListV2 extends SimpleBtnList
{
	public int def_download_more_index = 0;
	public int def_new_res = 0;//new资源
	/**
	 * Truncated to whole pixels when applied as margins.
	 */
	public float def_new_x = 0;//左和上的间距
	public float def_new_y = 0;

	/**
	 * Null until SetData decodes it.
	 */
	protected Bitmap m_newBmp;

	public SimpleBtnListV2(Context context)
	{
		super(context);
	}
	public SimpleBtnListV2(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public SimpleBtnListV2(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	//取消选中状态
	@Override
	public void CancelSel()
	{
		if(m_views != null)
		{
			if(m_selIndex >= 0 && m_selIndex < m_views.size())
			{
				// Here m_views holds SubLayout frames rather than TextViews.
				SubLayout fr = (SubLayout)m_views.get(m_selIndex);
				TextView tv = (TextView)fr.m_text;
				tv.setTextColor(text_out_color);
				m_cb.OnOut(tv, ((ItemInfo)m_datas.get(m_selIndex)).m_uri, m_selIndex);
			}

			m_selIndex = -1;
		}
	}

	@Override
	public void SetData(ArrayList datas, Callback cb)
	{
		Integer preSelID = null;
		if(m_datas != null)
		{
			if(m_selIndex >= 0 && m_selIndex < m_datas.size())
			{
				preSelID = ((ItemInfo)m_datas.get(m_selIndex)).m_uri;
			}
		}

		// Decoded only once, so later changes to def_new_res have no effect after the first
		// decode.
		if(m_newBmp == null && def_new_res != 0)
		{
			m_newBmp = BitmapFactory.decodeResource(getResources(), def_new_res);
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

				//按钮
				SubLayout fr = new SubLayout(getContext());
				m_views.add(fr);
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ll.leftMargin = def_item_left;
				ll.rightMargin = def_item_right;
				fr.setLayoutParams(ll);
				// The listener is on the frame, so OnClick receives the SubLayout while OnOver and
				// OnOut receive the TextView.
				fr.setOnClickListener(m_clickLst);
				m_fr.addView(fr);

				TextView item = new TextView(getContext());
				// Assigned before the selection callbacks below read it.
				fr.m_text = item;
				item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
				item.setTextColor(text_out_color);
				item.setText(data.m_name);
				item.setGravity(Gravity.CENTER);
				FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				fl.gravity = Gravity.CENTER;
				item.setLayoutParams(fl);
				fr.addView(item);

				//选择位置
				if(preSelID != null && preSelID == data.m_uri)
				{
					m_selIndex = i;
					TextView tv = (TextView)fr.m_text;
					// The restored selection is also shown in the selected color.
					tv.setTextColor(text_over_color);
					m_cb.OnOver(tv, data.m_uri, i);
				}
				else
				{
					m_cb.OnOut(fr.m_text, data.m_uri, i);
				}
			}
		}
	}

	//设置new标记，设置之后会自动显示
	public int SetNewByIndex(int index, boolean bShow)
	{
		int ret = -1;
		if(m_views != null)
		{
			int count = m_views.size();
			if(index >= 0 && index < count)
			{
				SubLayout fr = (SubLayout)m_views.get(index);
				if(fr != null)
				{
					//清掉之前设置的new标记
					if(fr.m_new != null)
					{
						// The old badge is removed first so repeated calls never stack images.
						fr.removeView(fr.m_new);
						fr.m_new = null;
					}

					//设置当前new标记
					if(bShow && m_newBmp != null)
					{
						ImageView img = new ImageView(getContext());
						img.setScaleType(ImageView.ScaleType.CENTER);
						img.setImageBitmap(m_newBmp);
						FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						fl.gravity = Gravity.LEFT | Gravity.TOP;
						fl.leftMargin = (int)def_new_x;
						fl.topMargin = (int)def_new_y;
						img.setLayoutParams(fl);
						fr.m_new = img;
						fr.addView(img);
					}
				}
			}
		}
		return ret;
	}

	public int SetNewByUri(int uri, boolean bShow)
	{
		if(m_datas != null)
		{
			int count = m_datas.size();
			for(int i = 0; i < count; i++)
			{
				ItemInfo data = (ItemInfo)m_datas.get(i);
				// Only the first entry with a matching m_uri is affected.
				if(data.m_uri == uri)
				{
					return SetNewByIndex(i, bShow);
				}
			}
		}

		return -1;
	}

	@Override
	public void SetSelByIndex(int index)
	{
		CancelSel();

		if(m_views != null)
		{
			if(index >= 0 && index < m_views.size())
			{
				SubLayout fr = (SubLayout)m_views.get(index);
				TextView tv = (TextView)fr.m_text;
				tv.setTextColor(text_over_color);
				m_cb.OnOver(tv, ((ItemInfo)m_datas.get(index)).m_uri, index);

				m_selIndex = index;
			}
		}
	}

	/**
	 * m_text is set by SetData, and m_new is set or cleared by SetNewByIndex.
	 */
	public static class SubLayout extends FrameLayout
	{
		public View m_text;
		public View m_new;
		public SubLayout(Context context)
		{
			super(context);
		}
		public SubLayout(Context context, AttributeSet attrs)
		{
			super(context, attrs);
		}
		public SubLayout(Context context, AttributeSet attrs, int defStyle)
		{
			super(context, attrs, defStyle);
		}
	}
}
