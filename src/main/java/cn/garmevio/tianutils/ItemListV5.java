/*
 * Extends a horizontal list view so that its entries are selectable icon items. Each entry carries
 * a logo (a resource id or a file path), an optional title and a selection flag, and the list
 * keeps the selected index pointing at the same entry as items are inserted, removed or
 * reselected. InitData must run after the def_ fields are set, because it builds the shared normal
 * and selected background bitmaps from them. Each Item draws the background for its state, then
 * its logo from a per-uri soft-reference cache that is decoded on a miss and can be rounded, then
 * a centred title. Click, down and up notifications from the base view are passed to a
 * ControlCallback together with the entry and its index.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ItemListV5 extends SimpleHorizontalListView
{
	/**
	 * Receives item events; info is the entry of the data list at index when the call is made.
	 */
	public static interface ControlCallback
	{
		public void OnItemClick(ItemListV5 item, ItemListV5.ItemInfo info, int index);
		public void OnItemDown(ItemListV5 item, ItemListV5.ItemInfo info, int index);
		public void OnItemUp(ItemListV5 item, ItemListV5.ItemInfo info, int index);
	}

	public static class ItemInfo extends SimpleHorizontalListView.ItemInfo
	{
		public Object m_logo;
		public boolean m_isSel = false;
		public String m_name;
		public Object m_ex;
	}

	/**
	 * Resource id of the background for unselected items; 0 leaves unselected items without a
	 * background.
	 */
	public int def_bk_out_res = 0;
	/**
	 * Resource id of the selected background; when 0, a nonzero def_bk_over_color is painted into
	 * a def_bk_w by def_bk_h bitmap instead.
	 */
	public int def_bk_over_res = 0;
	public int def_bk_out_color = 0;
	public int def_bk_over_color = 0;
	public int def_bk_x = 0;
	public int def_bk_y = 0;
	public int def_bk_w = 0;
	public int def_bk_h = 0;
	public int def_img_x = 0;
	public int def_img_y = 0;
	public int def_img_w = 0;
	public int def_img_h = 0;
	/**
	 * Corner radius measured in display size, used for the painted selected background and,
	 * rescaled, for rounding logos; 0 turns rounding off.
	 */
	public float def_img_round_size = 0;
	public boolean def_show_title = false;
	public int def_title_color_out = 0xff606060;
	public int def_title_color_over = 0xff606060;
	public float def_title_size = 0;
	public int def_title_bottom_margin = 0;

	/**
	 * Index of the selected entry in m_resList, or -1 when nothing is selected.
	 */
	protected int m_currentSel = -1;
	/**
	 * Maps an item uri to a SoftReference of its decoded logo, so the bitmap can be reclaimed and
	 * is decoded again on the next draw.
	 */
	protected SparseArray m_imgCache = new SparseArray();
	protected ControlCallback m_cb;
	protected Bitmap m_outBkBmp;
	protected Bitmap m_overBkBmp;
	/**
	 * Set once the view has had a nonzero size; until then ScrollToCenter does not clamp its
	 * offset.
	 */
	protected boolean m_hasLimit = false;

	public ItemListV5(Context context)
	{
		super(context);
	}

	public ItemListV5(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ItemListV5(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public static Bitmap ToRoundBmpV2(Bitmap src, float round)
	{
		return ImageUtils.MakeRoundBmp(src, round);
	}

	/**
	 * A pos of 0 or less inserts at the front and a pos past the end appends; an item whose uri is
	 * already listed is ignored. Example: with the selection at 3, inserting at 2 moves the
	 * selection to 4, while appending leaves it at 3.
	 */
	public void AddItem(int pos, ItemListV5.ItemInfo item)
	{
		if(m_resList != null && item != null)
		{
			if(GetItemByUri(item.m_uri) == null)
			{
				if(pos <= 0)
				{
					m_resList.add(0, item);
					if(m_currentSel >= 0)
					{
						m_currentSel++;
					}
				}
				else if(pos < m_resList.size())
				{
					m_resList.add(pos, item);
					if(m_currentSel >= pos)
					{
						m_currentSel++;
					}
				}
				else
				{
					m_resList.add(item);
				}

				UpdateShowList();
				invalidate();
			}
		}
	}

	/**
	 * Clears the flag on every flagged entry, not only at m_currentSel, and marks each one for
	 * redraw.
	 */
	public void CancelSelect()
	{
		if(m_resList != null && m_resList.size() > 0)
		{
			int size = m_resList.size();
			for(int i = 0; i < size; i++)
			{
				ItemListV5.ItemInfo item = (ItemListV5.ItemInfo)m_resList.get(i);
				if(item.m_isSel)
				{
					item.m_isSel = false;
					item.m_needUpdate = true;
				}
			}
		}
		m_currentSel = -1;
		invalidate();
	}

	@Override
	public void ClearAll()
	{
		if(m_resList != null)
		{
			m_resList.clear();
		}
		if(m_imgCache != null)
		{
			m_imgCache.clear();
		}
		m_currentSel = -1;
		UpdateShowList();
		invalidate();
	}

	/**
	 * Returns the removed index, or -1 when index is out of range. A selection after the removed
	 * slot shifts down by one, and removing the selected entry clears the selection.
	 */
	public int DeleteItemByIndex(int index)
	{
		int ret = -1;

		if(m_resList != null && m_resList.size() > index && index >= 0)
		{
			ret = index;

			if(m_currentSel > index)
			{
				m_currentSel--;
			}
			else if(m_currentSel == index)
			{
				m_currentSel = -1;
			}
			m_resList.remove(index);
			UpdateShowList();
			invalidate();
		}

		return ret;
	}

	public int DeleteItemByUri(int uri)
	{
		int i;

		if(m_resList != null)
		{
			int size = m_resList.size();
			for(i = 0; i < size; i++)
			{
				if(((SimpleHorizontalListView.ItemInfo)m_resList.get(i)).m_uri == uri)
				{
					return DeleteItemByIndex(i);
				}
			}
		}

		// When no uri matches, -1 takes the out-of-range path, so the call returns -1 and changes
		// nothing.
		return DeleteItemByIndex(-1);
	}

	/**
	 * Linear search that returns the first match; m_resList must not be null here.
	 */
	public ItemListV5.ItemInfo GetItemByUri(int uri)
	{
		ItemListV5.ItemInfo ret = null;

		int size = m_resList.size();
		for(int i = 0; i < size; i++)
		{
			if(((SimpleHorizontalListView.ItemInfo)m_resList.get(i)).m_uri == uri)
			{
				ret = (ItemListV5.ItemInfo)m_resList.get(i);
				break;
			}
		}

		return ret;
	}

	public ArrayList GetResData()
	{
		// ArrayList.clone is shallow, so the ItemInfo objects are shared with the view and
		// changing them changes what it shows.
		return (ArrayList)m_resList.clone();
	}

	public int GetSelectIndex()
	{
		return m_currentSel;
	}

	/**
	 * The selected background comes from a resource first and from the fill colour only when there
	 * is no resource id.
	 */
	public void InitData(ControlCallback cb)
	{
		m_cb = cb;
		if(def_bk_out_res != 0)
		{
			m_outBkBmp = BitmapFactory.decodeResource(getResources(), def_bk_out_res);
		}
		if(def_bk_over_res != 0)
		{
			m_overBkBmp = BitmapFactory.decodeResource(getResources(), def_bk_over_res);
		}
		else if(def_bk_over_color != 0)
		{
			// The painted background is created at def_bk_w by def_bk_h, so OnDraw scales it by
			// exactly 1.
			m_overBkBmp = Bitmap.createBitmap(def_bk_w, def_bk_h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(m_overBkBmp);
			canvas.setDrawFilter(temp_filter);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(def_bk_over_color);
			paint.setStyle(Paint.Style.FILL);
			if(def_img_round_size != 0)
			{
				canvas.drawRoundRect(new RectF(0, 0, def_bk_w, def_bk_h), def_img_round_size, def_img_round_size, paint);
			}
			else
			{
				canvas.drawRect(0, 0, def_bk_w, def_bk_h, paint);
			}
		}
	}

	@Override
	public SimpleHorizontalListView.Item NewItem()
	{
		return new Item(def_item_width, def_item_height);
	}

	@Override
	protected void OnItemClick(int pos)
	{
		if(m_cb != null)
		{
			m_cb.OnItemClick(this, (ItemListV5.ItemInfo)m_resList.get(pos), pos);
		}
	}

	@Override
	protected void OnItemDown(int pos)
	{
		if(m_cb != null)
		{
			m_cb.OnItemDown(this, (ItemListV5.ItemInfo)m_resList.get(pos), pos);
		}
	}

	@Override
	protected void OnItemUp(int pos)
	{
		if(m_cb != null)
		{
			m_cb.OnItemUp(this, (ItemListV5.ItemInfo)m_resList.get(pos), pos);
		}
	}

	/**
	 * Centres the selected item using unit = left margin + width + right margin. Example: unit
	 * 100, selection 5 and viewWidth 400 give 500 - 150 = 350; a selection of 0 or none gives 0.
	 */
	public void ScrollToCenter(int viewWidth)
	{
		if(m_currentSel <= 0)
		{
			m_targetOffset = 0;
		}
		else
		{
			int unit = def_item_left + def_item_width + def_item_right;
			m_targetOffset = unit * m_currentSel - (viewWidth - unit) / 2;
		}
		if(m_hasLimit)
		{
			if(m_targetOffset > max_offset)
			{
				m_targetOffset = max_offset;
			}
			else if(m_targetOffset < 0)
			{
				m_targetOffset = 0;
			}
			invalidate();
		}
		// Copies the target to the shown offset at once.
		m_showOffset = m_targetOffset;
	}

	@Override
	public void SetData(ArrayList res)
	{
		super.SetData(res);

		// The base replaces the data, so the old selection index no longer refers to a valid
		// entry.
		m_currentSel = -1;
	}

	/**
	 * Clears any selection first, so an out-of-range index leaves nothing selected and returns -1.
	 */
	public int SetSelectByIndex(int index)
	{
		int ret = -1;

		CancelSelect();
		if(m_resList != null && m_resList.size() > index && index >= 0)
		{
			ItemListV5.ItemInfo item = (ItemListV5.ItemInfo)m_resList.get(index);
			item.m_isSel = true;
			item.m_needUpdate = true;
			m_currentSel = index;
			ret = m_currentSel;
			invalidate();
		}

		return ret;
	}

	/**
	 * Selects the first entry with a matching uri; when none matches, the selection stays cleared
	 * and -1 is returned.
	 */
	public int SetSelectByUri(int uri)
	{
		CancelSelect();
		if(m_resList != null)
		{
			int size = m_resList.size();
			for(int i = 0; i < size; i++)
			{
				ItemListV5.ItemInfo item = (ItemListV5.ItemInfo)m_resList.get(i);
				if(item.m_uri == uri)
				{
					item.m_isSel = true;
					item.m_needUpdate = true;
					m_currentSel = i;
					int ret = m_currentSel;
					invalidate();
					return ret;
				}
			}
		}
		return -1;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		if(w > 0 && h > 0)
		{
			m_hasLimit = true;
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Draws a single entry; owner is the enclosing list, whose settings and cache it reads.
	 */
	public class Item extends SimpleHorizontalListView.Item
	{
		private ItemListV5 owner;
		protected Paint temp_paint = new Paint();

		public Item(int w, int h)
		{
			super(w, h);
			owner = ItemListV5.this;
		}

		@Override
		protected void OnDraw(Canvas canvas, SimpleHorizontalListView.ItemInfo info)
		{
			canvas.setDrawFilter(owner.temp_filter);

			ItemListV5.ItemInfo item = (ItemListV5.ItemInfo)info;
			Bitmap img = null;
			Matrix matrix = new Matrix();
			if(item.m_isSel)
			{
				img = owner.m_overBkBmp;
			}
			else
			{
				img = owner.m_outBkBmp;
			}
			if(img != null)
			{
				matrix.reset();
				// Stretches the background from its natural size to def_bk_w by def_bk_h, then
				// moves it to def_bk_x, def_bk_y.
				matrix.postScale((float)owner.def_bk_w / img.getWidth(), (float)owner.def_bk_h / img.getHeight());
				matrix.postTranslate(owner.def_bk_x, owner.def_bk_y);
				canvas.drawBitmap(img, matrix, null);
				img = null;
			}

			SoftReference<Bitmap> tmp = (SoftReference<Bitmap>)owner.m_imgCache.get(item.m_uri);
			if(tmp != null)
			{
				img = tmp.get();
			}
			// A missing entry, a cleared reference or a recycled bitmap all count as a miss. Only
			// an Integer or a String logo can be decoded; any other type draws no logo.
			if(img == null || img.isRecycled())
			{
				if(item.m_logo instanceof Integer)
				{
					Resources res = owner.getResources();
					img = BitmapFactory.decodeResource(res, (Integer)item.m_logo);
				}
				else if(item.m_logo instanceof String)
				{
					img = BitmapFactory.decodeFile((String)item.m_logo);
				}
				if(img != null)
				{
					if(owner.def_img_round_size != 0)
					{
						Bitmap old = img;
						// Converts the radius from display size to the decoded bitmap's size.
						// Example: radius 10, def_img_w 50 and bitmap width 200 give 40, so the
						// corners match after scaling down.
						float round = owner.def_img_round_size * old.getWidth() / owner.def_img_w;
						img = ToRoundBmpV2(old, round);
						// Only the rounded copy is kept and cached; the decoded original is
						// recycled.
						old.recycle();
					}
					owner.m_imgCache.put(item.m_uri, new SoftReference<Bitmap>(img));
				}
			}
			if(img != null)
			{
				matrix.reset();
				matrix.postScale((float)owner.def_img_w / img.getWidth(), (float)owner.def_img_h / img.getHeight());
				matrix.postTranslate(owner.def_img_x, owner.def_img_y);
				canvas.drawBitmap(img, matrix, null);
			}

			if(owner.def_show_title && item.m_name != null)
			{
				temp_paint.reset();
				temp_paint.setAntiAlias(true);
				temp_paint.setFilterBitmap(true);
				temp_paint.setTextSize(owner.def_title_size);
				if(item.m_isSel)
				{
					temp_paint.setColor(owner.def_title_color_over);
				}
				else
				{
					temp_paint.setColor(owner.def_title_color_out);
				}
				float textWidth = temp_paint.measureText(item.m_name);
				// Centres the title over the image area by its measured width, with the baseline
				// def_title_bottom_margin above the item's bottom.
				canvas.drawText(item.m_name, owner.def_img_x + (owner.def_img_w - textWidth) / 2, m_height - owner.def_title_bottom_margin, temp_paint);
			}
		}
	}
}
