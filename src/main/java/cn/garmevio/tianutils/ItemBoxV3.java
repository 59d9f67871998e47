/*
 * Shows a list of ItemInfo entries as pages of grid tiles in a ViewPager. InitData stores the
 * callback and calls Init, which sizes the grid with InitSize, builds the shared tile backgrounds
 * and attaches an ItemBoxAdapter, so the def_* fields must be set before it. The adapter reuses or
 * creates ItemPage views and gives each one the index of its first entry. Each page fills its
 * pooled Item tiles and places them. Tile clicks and touches are passed to the ControlCallback.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ItemBoxV3 extends ViewPager
{
	/**
	 * Frame size that InitSize splits into columns and rows after taking off the def_page_*
	 * margins.
	 */
	protected int m_frW;
	protected int m_frH;

	protected ControlCallback m_cb;
	protected PagerAdapter m_pagerAdapter;

	/**
	 * A private copy made by UpdateData; the adapter checks pages against this list by reference
	 * to tell whether they are out of date.
	 */
	protected ArrayList m_resArr;//ItemInfo
	protected int m_maxHCount;//一行的最大个数
	protected int m_maxVCount;//多少行
	protected int m_myHGap;//自动计算的实际水平间距
	/**
	 * Pool of SoftReferences to ItemPage views; instantiateItem reuses free pages from it and
	 * removes references that have been cleared.
	 */
	protected ArrayList m_pageArr;
	/**
	 * Set by the adapter's setPrimaryItem to the page the pager currently shows.
	 */
	protected View m_currentPageView;

	public int def_item_width = 0;
	public int def_item_height = 0;
	public int def_bk_out_res = 0;
	public int def_bk_over_res = 0;
	public int def_bk_out_color = 0;
	public int def_bk_over_color = 0;//背景是否同一个颜色
	public int def_bk_x = 0;
	public int def_bk_y = 0;
	public int def_bk_w = 0;
	public int def_bk_h = 0;
	public int def_img_x = 0;
	public int def_img_y = 0;
	public int def_img_w = 0;
	public int def_img_h = 0;
	public float def_img_round_size = 0;//0:不需要圆角，>0：圆角大小
	public int def_gap_h = 0;
	public int def_gap_v = 0;
	public boolean def_show_title = false;
	public int def_title_color_out = 0xff606060;//图片下说明文字颜色_未点击
	public int def_title_color_over = 0xff606060;//图片下说明文字颜色_点击后
	public float def_title_size = 0;//图片下说明文字大小

	public int def_title_bottom_margin = 0;
	public int def_page_left = 0;
	public int def_page_top = 0;
	public int def_page_right = 0;
	public int def_page_bottom = 0;


	/**
	 * Backgrounds shared by every Item: the out one comes only from def_bk_out_res, the over one
	 * from def_bk_over_res or else is painted from def_bk_over_color.
	 */
	protected Bitmap m_outBkBmp;
	protected Bitmap m_overBkBmp;

	public ItemBoxV3(Context context, int frW, int frH)
	{
		super(context);
		m_frW = frW;
		m_frH = frH;
	}

	/**
	 * Drops the callback so the listeners stop forwarding events, then detaches the adapter from
	 * the pager.
	 */
	public void ClearAll()
	{
		m_currentPageView = null;
		m_cb = null;
		setAdapter(null);
	}

	public View GetCurrentPageView()
	{
		return m_currentPageView;
	}

	/**
	 * InitSize must run first, because pages and the adapter read m_maxHCount and m_maxVCount.
	 */
	protected void Init(PagerAdapter pagerAdapter)
	{
		InitSize();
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
			m_overBkBmp = Bitmap.createBitmap(def_bk_w, def_bk_h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(m_overBkBmp);
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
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
		// The pool must exist before setAdapter, since the pager may call instantiateItem right
		// away.
		m_pageArr = new ArrayList();
		m_pagerAdapter = pagerAdapter;
		setAdapter(m_pagerAdapter);
	}

	public void InitData(ControlCallback cb)
	{
		// Stored before Init so the adapter's first startUpdate can already report the page count.
		m_cb = cb;
		Init(new ItemBoxAdapter());
	}

	/**
	 * Example: frW 720, page left and right 20 each, item width 150, gap_h 20 gives 680/170 = 4
	 * columns; frH 380, item height 180, gap_v 20 gives 380/200 = 1 row, and because 200 + 180 =
	 * 380 still fits, a second row is added, since the last row needs no gap after it. If not even
	 * one column fits, m_maxHCount is 0 and the gap division throws ArithmeticException.
	 */
	protected void InitSize()
	{
		m_maxHCount = (m_frW - def_page_left - def_page_right)/(def_item_width + def_gap_h);
		m_maxVCount = (m_frH - def_page_top - def_page_bottom)/(def_item_height + def_gap_v);
		if((((def_item_height + def_gap_v) * m_maxVCount) + def_item_height) <= (m_frH - def_page_top - def_page_bottom))
		{
			m_maxVCount ++;
		}

		// Width left over after the items is split evenly per column: (680 - 600)/4 = 20, and
		// ItemPage puts half of it before the first column.
		m_myHGap = (m_frW - def_page_left - def_page_right - (def_item_width * m_maxHCount))/m_maxHCount;
	}

	public Item NewItem()
	{
		return new Item(getContext());
	}

	public void SetData(ArrayList resArr, int page)
	{
		UpdateData(resArr);

		setCurrentItem(page);
	}

	/**
	 * Refreshes only the pages that are attached as children of the pager now.
	 */
	public void UpdateData()
	{
		View v = null;
		int count = getChildCount();
		for(int i = 0; i < count; i ++)
		{
			v = getChildAt(i);
			if(v instanceof ItemPage) ((ItemPage)v).UpdateData();
		}
	}

	public void UpdateData(ArrayList resArr)
	{
		// A new list object gives every existing page a different m_resArr reference, so
		// getItemPosition returns POSITION_NONE for all of them and notifyDataSetChanged rebuilds
		// each page.
		m_resArr = new ArrayList();
		m_resArr.addAll(resArr);

		UpdateUI();
	}

	public void UpdateUI()
	{
		m_pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * m_logo may be an Integer resource id or a String file path; any other value gives a tile
	 * with no image.
	 */
	public static class ItemInfo
	{
		public final static int URI_NONE = -16;//默认缺省样式

		public int m_uri;
		public String m_name;
		public Object m_logo;
		public Object m_ex;

		public ItemInfo()
		{
			m_uri = URI_NONE;
		}
	}

	public interface ControlCallback
	{
		void UpdateItem(Item item);
		/**
		 * Called from the adapter's startUpdate with the current page index and the page count.
		 */
		void UpdatePageNum(ItemBoxV3 listV4, int index, int pageCount);
		void OnItemClick(ItemBoxV3 listV4, Item item);
		void OnItemDown(ItemBoxV3 listV4, Item item);
		void OnItemUp(ItemBoxV3 listV4, Item item);
	}

	/**
	 * One tile: an ImageView placed on the background rectangle, padded so its image fills the
	 * image rectangle, plus an optional title at the bottom.
	 */
	public class Item extends FrameLayout
	{
		public ItemInfo m_info;

		protected ImageView m_img;
		protected TextView m_name;

		protected Bitmap item_temp_bmp = null;

		private ItemBoxV3 owner;
		public Item(Context context)
		{
			super(context);
			owner = ItemBoxV3.this;
			Init();
		}

		/**
		 * The Item owns item_temp_bmp, so it is recycled here and the reference is cleared.
		 */
		public void ClearAll()
		{
			m_img.setImageBitmap(null);
			m_img.setBackgroundColor(0x00000000);
			m_info = null;
			if(item_temp_bmp != null) item_temp_bmp.recycle();
			item_temp_bmp = null;
		}

		protected void Init()
		{
			m_img = new ImageView(getContext());

			// Example: background at (10,10) size 100x100 and image at (20,20) size 80x80 give
			// padding 10 on every side; negative results are clamped to 0.
			int pl = owner.def_img_x - owner.def_bk_x;
			if(pl < 0f) pl = 0;
			int pt = owner.def_img_y - owner.def_bk_y;
			if(pt < 0f) pt = 0;
			int pr = owner.def_bk_w - pl - owner.def_img_w;
			if(pr < 0f) pr = 0;
			int pb = owner.def_bk_h - pt - owner.def_img_h;
			if(pb < 0f) pb = 0;
			m_img.setPadding(pl, pt, pr, pb);

			m_img.setScaleType(ImageView.ScaleType.CENTER_CROP);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(owner.def_bk_w, owner.def_bk_h);
			params.gravity = Gravity.LEFT|Gravity.TOP;
			params.leftMargin = owner.def_bk_x;
			params.topMargin = owner.def_bk_y;
			m_img.setLayoutParams(params);
			addView(m_img);

			if(owner.def_show_title)
			{
				m_name = new TextView(getContext());
				m_name.setSingleLine(true);
				m_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, owner.def_title_size);
				m_name.setTextColor(owner.def_title_color_out);
				m_name.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

				// The title is as wide as the whole item and sits at its bottom centre, lifted by
				// def_title_bottom_margin.
				params = new FrameLayout.LayoutParams(owner.def_item_width, FrameLayout.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
				params.bottomMargin = owner.def_title_bottom_margin;
				m_name.setLayoutParams(params);
				addView(m_name);
			}
		}

		/**
		 * A null bitmap gives a transparent background.
		 */
		public void SetBk(Bitmap out)
		{
			if(out != null)
			{
				m_img.setBackgroundDrawable(new BitmapDrawable(getResources(), out));
			}
			else
			{
				m_img.setBackgroundColor(0x00000000);
			}
		}

		public void SetData(ItemInfo info)
		{
			m_info = info;
			m_img.setImageBitmap(null);

			// The previous image is recycled before a new one is decoded, because the tile keeps
			// only one bitmap.
			if(item_temp_bmp != null)  item_temp_bmp.recycle();
			item_temp_bmp = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDither = true;
			if(m_info.m_logo instanceof Integer)
			{
				item_temp_bmp = BitmapFactory.decodeResource(getResources(), ((Integer)m_info.m_logo).intValue(), opts);
			}
			else if(m_info.m_logo instanceof String)
			{
				item_temp_bmp = BitmapFactory.decodeFile(((String)m_info.m_logo), opts);
			}

			if(item_temp_bmp != null)
			{
				if(owner.def_img_round_size != 0)
				{
					// The radius is scaled from display size to bitmap pixels: radius 10, bitmap
					// width 300, def_img_w 100 gives 30.
					Bitmap temp = ItemListV5.ToRoundBmpV2(item_temp_bmp, owner.def_img_round_size * item_temp_bmp.getWidth()/owner.def_img_w);
					item_temp_bmp.recycle();
					item_temp_bmp = temp;
				}
				m_img.setImageBitmap(item_temp_bmp);
			}

			if(m_name != null) m_name.setText(m_info.m_name);

			// New data always starts in the out state.
			SetOut();
		}

		public void SetOut()
		{
			SetBk(owner.m_outBkBmp);
			if(m_name != null) m_name.setTextColor(owner.def_title_color_out);
		}

		public void SetOver()
		{
			SetBk(owner.m_overBkBmp);
			if(m_name != null) m_name.setTextColor(owner.def_title_color_over);
		}

		/**
		 * The callback runs first so it can change m_info; the image is decoded again only when
		 * the tile holds no bitmap, for example after ClearAll. The out/over state is not reset.
		 */
		public void UpdateData()
		{
			if(owner.m_cb != null) owner.m_cb.UpdateItem(this);

			if(item_temp_bmp == null)
			{
				if(m_info != null)
				{
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inDither = true;
					if(m_info.m_logo instanceof Integer)
					{
						item_temp_bmp = BitmapFactory.decodeResource(getResources(), ((Integer)m_info.m_logo).intValue(), opts);
					}
					else if(m_info.m_logo instanceof String)
					{
						item_temp_bmp = BitmapFactory.decodeFile(((String)m_info.m_logo), opts);
					}

					if(item_temp_bmp != null)
					{
						if(owner.def_img_round_size != 0)
						{
							Bitmap temp = ItemListV5.ToRoundBmpV2(item_temp_bmp, owner.def_img_round_size * item_temp_bmp.getWidth()/owner.def_img_w);
							item_temp_bmp.recycle();
							item_temp_bmp = temp;
						}
						m_img.setImageBitmap(item_temp_bmp);
					}

					if(m_name != null) m_name.setText(m_info.m_name);
				}
			}
		}
	}

	/**
	 * One page of the grid. Its pool of m_maxHCount * m_maxVCount Items is built once, and m_isUse
	 * marks whether the adapter currently uses it.
	 */
	public class ItemPage extends FrameLayout
	{
		public int m_startIndex;
		public int m_showCount;
		public boolean m_isUse;

		protected ArrayList m_itemArr;
		public ArrayList m_resArr;

		private ItemBoxV3 owner;
		public ItemPage(Context context)
		{
			super(context);
			owner = ItemBoxV3.this;
			Init();
		}

		/**
		 * Marks the page free so instantiateItem can reuse it; the Items keep their bitmaps until
		 * they get new data.
		 */
		public void ClearAll()
		{
			removeAllViews();
			m_isUse = false;
		}

		public ArrayList GetItemArr()
		{
			return m_itemArr;
		}

		protected void Init()
		{
			m_itemArr = new ArrayList();

			int minCount = owner.m_maxHCount * owner.m_maxVCount;
			Item info = null;
			for(int i = 0; i < minCount; i ++)
			{
				info = owner.NewItem();
				info.setOnClickListener(owner.m_clickListener);
				info.setOnTouchListener(owner.m_touchListener);
				m_itemArr.add(info);
			}
			m_isUse = false;
		}

		/**
		 * Example: 10 entries, 4x2 grid, startIndex 8 gives count 2, so two tiles are filled and
		 * placed in the first row. Tiles are placed row by row; each column moves x right by gap
		 * plus item width, and each row moves y down by item height plus gap_v.
		 */
		public void SetData(ArrayList resArr, int startIndex)
		{
			removeAllViews();
			m_resArr = resArr;
			m_startIndex = startIndex;
			m_isUse = true;
			m_showCount = 0;
			int count = resArr.size() - startIndex;
			if(count > 0)
			{
				if(count > owner.m_maxHCount * owner.m_maxVCount)
				{
					m_showCount = owner.m_maxHCount * owner.m_maxVCount;
				}
				else
				{
					m_showCount = count;
				}
				Item item = null;
				for(int i = 0; i < m_showCount; i ++)
				{
					((Item)m_itemArr.get(i)).SetData((ItemInfo)resArr.get(i + startIndex));
				}

				FrameLayout.LayoutParams params = null;
				int y = owner.def_page_top;
				int x = 0;
				int index = 0;
				for(int yLoop = 0; yLoop < owner.m_maxVCount && index < m_showCount; yLoop ++)
				{
					x = owner.def_page_left + owner.m_myHGap/2;
					for(int xLoop = 0; xLoop < owner.m_maxHCount && index < m_showCount; xLoop ++, index ++, x += (owner.m_myHGap + owner.def_item_width))
					{
						params = new FrameLayout.LayoutParams(owner.def_item_width, owner.def_item_height);
						params.gravity = Gravity.LEFT|Gravity.TOP;
						params.leftMargin = x;
						params.topMargin = y;

						item = (Item)m_itemArr.get(index);
						item.setLayoutParams(params);
						addView(item);
					}
					y += (owner.def_item_height + owner.def_gap_v);
				}
			}
		}

		public void UpdateData()
		{
			if(m_itemArr != null)
			{
				int count = m_itemArr.size();
				for(int i = 0; i < count; i ++)
				{
					((Item)m_itemArr.get(i)).UpdateData();
				}
			}
		}
	}

	/**
	 * Tiles are the only views given this listener, so v is always an Item.
	 */
	protected OnClickListener m_clickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(m_cb != null) m_cb.OnItemClick(ItemBoxV3.this, (Item)v);
		}
	};

	/**
	 * Only single-pointer events are passed on: DOWN goes to OnItemDown, MOVE is ignored, and
	 * every other action, such as UP or CANCEL, goes to OnItemUp. Returns false so the click still
	 * fires.
	 */
	protected OnTouchListener m_touchListener = new OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if(m_cb != null && event.getPointerCount() == 1)
			{
				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						m_cb.OnItemDown(ItemBoxV3.this, (Item)v);
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					default:
						m_cb.OnItemUp(ItemBoxV3.this, (Item)v);
						break;
				}
			}
			return false;
		}
	};

	protected class ItemBoxAdapter extends PagerAdapter
	{
		private ItemBoxV3 owner;
		protected ItemBoxAdapter()
		{
			owner = ItemBoxV3.this;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			if(object != null)
			{
				container.removeView((View)object);
				if(object instanceof ItemPage) ((ItemPage)object).ClearAll();
			}
		}

		@Override
		public int getCount()
		{
			// Pages needed to show every entry, rounded up: 10 entries at 8 per page gives
			// ceil(1.25) = 2; no data gives 0.
			int ret = 0;

			if(owner.m_resArr != null)
			{
				ret = (int)Math.ceil(owner.m_resArr.size()/(float)(owner.m_maxHCount * owner.m_maxVCount));
			}

			return ret;
		}

		@Override
		public int getItemPosition(Object object)
		{
			// A page keeps its position only while it is in use, was built from the current
			// m_resArr and the grid is not empty; its position is startIndex divided by items per
			// page. Otherwise POSITION_NONE makes the pager destroy it and instantiate it again.
			int ret = POSITION_NONE;
			if(object instanceof ItemPage && ((ItemPage)object).m_isUse && ((ItemPage)object).m_resArr == owner.m_resArr && owner.m_maxHCount > 0 && owner.m_maxVCount > 0)
			{
				ret = ((ItemPage)object).m_startIndex/(owner.m_maxHCount * owner.m_maxVCount);
				if(ret < 0) ret = POSITION_NONE;
			}
			return ret;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			ItemPage ret = null;

			int count = owner.m_pageArr.size();
			// Takes the first free page in the pool; cleared references are removed, and i and
			// count step back so the next entry is not skipped.
			for(int i = 0; i < count; i ++)
			{
				SoftReference reference = (SoftReference)owner.m_pageArr.get(i);
				ret = (ItemPage)reference.get();
				if(ret == null)
				{
					owner.m_pageArr.remove(i);
					count --;
					i --;
				}
				else if(ret.m_isUse == false)
				{
					break;
				}
				else
				{
					ret = null;
				}
			}
			if(ret == null)
			{
				ret = new ItemPage(owner.getContext());
				owner.m_pageArr.add(new SoftReference(ret));
			}

			// A page's first entry index is its position times items per page.
			ret.SetData(owner.m_resArr, position * owner.m_maxHCount * owner.m_maxVCount);
			container.addView(ret);
			return ret;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return (view == object);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object)
		{
			owner.m_currentPageView = (View)object;
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public void startUpdate(ViewGroup container)
		{
			if (owner.m_cb != null) owner.m_cb.UpdatePageNum(owner, owner.getCurrentItem(), getCount());
			super.startUpdate(container);
		}
	}
}
