/*
 * Extends the item list so each item can show a state icon and a lock icon, and so the list can
 * hold one extra download item with the fixed uri DOWNLOAD_ITEM_URI plus a number badge. DrawItem
 * draws the base item first, then picks an icon from the item's Style. Icons are decoded from the
 * def_* resource ids on first use, rounded through ImageUtils.MakeRoundBmp and kept until ClearAll
 * recycles them, after which they are decoded again on the next draw. Setters change item state
 * and call invalidate so the next draw shows it; a zero resource id means no icon is drawn.
 */
package cn.garmevio.tsv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.garmevio.tianutils.ImageUtils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class FastDynamicListV2 extends FastItemList
{
	public int def_state_x = 0;
	public int def_state_y = 0;
	public int def_state_w = 0;
	public int def_state_h = 0;
	public int def_wait_res = 0;
	public int def_loading_res = 0;
	public int def_ready_res = 0;
	public int def_new_res = 0;
	public int def_lock_x = 0;
	public int def_lock_y = 0;
	public int def_lock_res = 0;
	public boolean def_loading_anim = false;//是否使用动画形式
	public int def_loading_mask_color = 0;//动画遮罩
	public int def_download_item_res = 0;
	public String def_download_item_name = "";

	public int def_num_bk_res = 0;
	public int def_num_x = 0;
	public int def_num_y = 0;
	public float def_num_text_size = 0;

	protected Bitmap m_readyBmp;
	protected Bitmap m_newBmp;
	protected Bitmap m_waitBmp;
	protected Bitmap m_loadingBmp;
	protected Bitmap m_lockBmp;
	protected String m_num = "";
	protected Bitmap m_numBkBmp;

	/**
	 * Negative uri that marks the download item so it can be found and removed by uri.
	 */
	public static final int DOWNLOAD_ITEM_URI = -15;

	protected boolean m_hasDownloadBtn;
	protected int m_downloadBtnIndex;

	public FastDynamicListV2(Context context)
	{
		super(context);
		m_hasDownloadBtn = false;
		m_downloadBtnIndex = 0;
	}

	public FastDynamicListV2(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FastDynamicListV2(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void AddDownloadBtn()
	{
		// Reuses the last index, with a negative one clamped to 0, so a re-add lands where the
		// item was before.
		if(m_downloadBtnIndex < 0)
		{
			m_downloadBtnIndex = 0;
		}
		AddDownloadBtn(m_downloadBtnIndex);
	}

	public void AddDownloadBtn(int index)
	{
		// Removing first keeps at most one download item in the list.
		RemoveDownloadBtn();
		m_downloadBtnIndex = index;
		ItemInfo dlbtn = new ItemInfo();
		dlbtn.m_uri = DOWNLOAD_ITEM_URI;
		dlbtn.m_logo = def_download_item_res;
		dlbtn.m_name = def_download_item_name;
		m_hasDownloadBtn = true;
		AddItem(m_downloadBtnIndex, dlbtn);
	}

	public void ClearAll()
	{
		super.ClearAll();

		if(m_readyBmp != null)
		{
			m_readyBmp.recycle();
			m_readyBmp = null;
		}

		if(m_newBmp != null)
		{
			m_newBmp.recycle();
			m_newBmp = null;
		}

		if(m_waitBmp != null)
		{
			m_waitBmp.recycle();
			m_waitBmp = null;
		}

		if(m_loadingBmp != null)
		{
			m_loadingBmp.recycle();
			m_loadingBmp = null;
		}

		if(m_numBkBmp != null)
		{
			m_numBkBmp.recycle();
			m_numBkBmp = null;
		}

		if(m_lockBmp != null)
		{
			m_lockBmp.recycle();
			m_lockBmp = null;
		}
	}

	@Override
	protected void DrawItem(Canvas canvas, int pos, FastHSVCore.ItemInfo item_info)
	{
		super.DrawItem(canvas, pos, item_info);
		Bitmap bmp = null;
		switch(((ItemInfo)item_info).m_style)
		{
			case NORMAL:
			{
				bmp = null;
			}
			break;
			case NEW:
			{
				if(m_newBmp == null)
				{
					if(def_new_res != 0)
					{
						Bitmap src = BitmapFactory.decodeResource(getResources(), def_new_res);
						m_newBmp = ImageUtils.MakeRoundBmp(src, def_state_w, def_state_h, def_img_round_size);
						// The source is recycled only when MakeRoundBmp returned a different
						// bitmap; if it returned the source itself, recycling would destroy the
						// cached icon.
						if(m_newBmp != src)
						{
							src.recycle();
						}
					}
				}
				bmp = m_newBmp;
			}
			break;
			case NEED_DOWNLOAD:
			{
				if(m_readyBmp == null)
				{
					if(def_ready_res != 0)
					{
						Bitmap src = BitmapFactory.decodeResource(getResources(), def_ready_res);
						m_readyBmp = ImageUtils.MakeRoundBmp(src, def_state_w, def_state_h, def_img_round_size);
						if(m_readyBmp != src)
						{
							src.recycle();
						}
					}
				}
				bmp = m_readyBmp;
			}
			break;
			case WAIT:
			{
				if(m_waitBmp == null)
				{
					if(def_wait_res != 0)
					{
						Bitmap src = BitmapFactory.decodeResource(getResources(), def_wait_res);
						m_waitBmp = ImageUtils.MakeRoundBmp(src, def_state_w, def_state_h, def_img_round_size);
						if(m_waitBmp != src)
						{
							src.recycle();
						}
					}
				}
				bmp = m_waitBmp;
			}
			break;
			case LOADING:
			{
				if(m_loadingBmp == null)
				{
					if(def_loading_res != 0)
					{
						Bitmap src = BitmapFactory.decodeResource(getResources(), def_loading_res);
						m_loadingBmp = ImageUtils.MakeRoundBmp(src, def_state_w, def_state_h, def_img_round_size);
						if(m_loadingBmp != src)
						{
							src.recycle();
						}
					}
				}
				bmp = m_loadingBmp;
				// In animated mode the icon is drawn here, rotated about its centre, and bmp is
				// set to null so the plain draw below is skipped.
				if(def_loading_anim)//说明需要做动画效果
				{
					if(bmp != null)//非空时
					{
						if(def_loading_mask_color != 0)//需要做遮罩
						{
							temp_paint.reset();
							temp_paint.setColor(def_loading_mask_color);
							canvas.drawRect(def_img_x, def_img_y, def_img_x + def_img_w, def_img_y + def_img_h, temp_paint);
						}
						// One full turn per second of wall clock: at 250 ms past the second the
						// angle is 90 degrees.
						float degrees = ((float)(System.currentTimeMillis() % 1000) / 1000) * 360;
						temp_paint.reset();
						temp_paint.setAntiAlias(true);
						temp_paint.setFilterBitmap(true);
						temp_matrix.reset();
						temp_matrix.postRotate(degrees, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);
						temp_matrix.postTranslate(def_state_x, def_state_y);
						canvas.drawBitmap(bmp, temp_matrix, temp_paint);
						// Requests another frame, so the spinner keeps redrawing for as long as a
						// LOADING item is being drawn.
						invalidate();

						bmp = null;
					}
				}
			}
			break;
			case FAIL:
			default:
				break;
		}

		if(bmp != null)//画状态icon
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			canvas.drawBitmap(bmp, def_state_x, def_state_y, temp_paint);
		}

		// The lock bitmap is decoded without rounding and drawn over the state icon.
		if(((ItemInfo)item_info).m_isLock)//画锁定图标
		{
			if(def_lock_res != 0)
			{
				if(m_lockBmp == null)
				{
					m_lockBmp = BitmapFactory.decodeResource(getResources(), def_lock_res);
				}
				if(m_lockBmp != null)
				{
					canvas.drawBitmap(m_lockBmp, def_lock_x, def_lock_y, null);
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if(m_drawable)//画通知提示
		{
			if(m_hasDownloadBtn)
			{
				if(m_numBkBmp == null)
				{
					if(def_num_bk_res != 0)
					{
						m_numBkBmp = BitmapFactory.decodeResource(getResources(), def_num_bk_res);
					}
				}
				if(m_numBkBmp != null)
				{
					// Drawn only when def_num_x minus m_showOffsetX lies between minus the
					// background width and m_showW: with offset 200, m_showW 480 and a 40-pixel
					// background, def_num_x must be 161 to 679.
					if((def_num_x - m_showOffsetX) > -m_numBkBmp.getWidth() && (def_num_x - m_showOffsetX) < m_showW)
					{
						// Empty text and "0" hide the badge; SetNum turns null into empty text.
						if(m_num != null && !m_num.equals("") && !(m_num.equals("0")))
						{
							canvas.drawBitmap(m_numBkBmp, def_num_x, def_num_y, null);
							temp_paint.reset();
							temp_paint.setAntiAlias(true);
							temp_paint.setFilterBitmap(true);
							temp_paint.setTextSize(def_num_text_size);
							temp_paint.setColor(0xffffffff);
							float tab = temp_paint.measureText(m_num);
							Paint.FontMetrics fontMetrics = temp_paint.getFontMetrics();
							// Text is centred horizontally by its measured width; the baseline is
							// placed by subtracting the ascent from the top of a text-sized box
							// centred in the background, then raised by a twentieth of the
							// background height.
							canvas.drawText(m_num, def_num_x + (m_numBkBmp.getWidth() - tab) / 2, def_num_y + (m_numBkBmp.getHeight() - def_num_text_size) / 2 - fontMetrics.ascent - (m_numBkBmp.getHeight() / 20f), temp_paint);
						}
					}
				}

			}
		}
	}

	public void Lock(int uri)
	{
		ItemInfo info = (ItemInfo)GetItemInfoByUri(uri);
		if(info != null)
		{
			info.m_isLock = true;
		}
		invalidate();
	}

	public void RemoveDownloadBtn()
	{
		DeleteItemByUri(DOWNLOAD_ITEM_URI);
		m_hasDownloadBtn = false;
	}

	public void SetData(ArrayList infoList)
	{
		super.SetData(infoList);
		// If a download item was present, AddDownloadBtn removes any copy and inserts it again at
		// the remembered index after the new data is set.
		if(m_hasDownloadBtn)
		{
			AddDownloadBtn();
		}
	}

	public int SetItemStyleByIndex(int index, ItemInfo.Style style)
	{
		// Returns the index when it is below the list size, otherwise -1 with nothing changed.
		if(m_infoList != null && m_infoList.size() > index)
		{
			ItemInfo info = (ItemInfo)m_infoList.get(index);
			info.m_style = style;
			invalidate();
			return index;
		}
		return -1;
	}

	public int SetItemStyleByUri(int uri, ItemInfo.Style style)
	{
		// Returns GetIndex's result as is, and redraws only when the uri was found.
		int index = GetIndex(m_infoList, uri);
		if(index >= 0)
		{
			ItemInfo info = (ItemInfo)m_infoList.get(index);
			info.m_style = style;
			invalidate();
		}
		return index;
	}

	public void SetNum(String num)
	{
		m_num = num;
		if(m_num == null)
		{
			m_num = "";
		}
		invalidate();
	}

	public void Unlock(int uri)
	{
		ItemInfo info = (ItemInfo)GetItemInfoByUri(uri);
		if(info != null)
		{
			info.m_isLock = false;
		}
		invalidate();
	}

	public static class ItemInfo extends FastItemList.ItemInfo
	{
		/**
		 * Drawing state of an item; GetValue gives the fixed numbers 0 to 5 in declaration order.
		 * NORMAL and FAIL draw no state icon.
		 */
		public enum Style
		{
			NORMAL(0), NEED_DOWNLOAD(1), LOADING(2), WAIT(3), FAIL(4), NEW(5);

			private final int value;

			private Style(int val)
			{
				value = val;
			}

			public final int GetValue()
			{
				return value;
			}
		}

		public Style m_style;
		public boolean m_isLock;

		public ItemInfo()
		{
			m_style = Style.NORMAL;
			m_isLock = false;
		}
	}
}
