/*
 * Extends the slot strip into a selectable list of items, each drawn as a background bitmap, a
 * logo and an optional title. Items are looked up by m_uri. Logos come from AsynImgLoader:
 * DrawItem asks the loader for a logo and queues it if missing, and when the loader's PopImg runs
 * the view redraws. InitData must run after the def_* fields are set and before drawing, because
 * it builds the default bitmaps and creates the loader that DrawItem and ClearAll use.
 * m_currentSel holds the selected position and is adjusted when items are added, deleted or
 * reordered. Touch hooks are passed on to ControlCallback.
 */
package cn.garmevio.tsv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import cn.garmevio.tianutils.ImageUtils;
import cn.garmevio.tianutils.ShareData;

import java.util.ArrayList;

public class FastItemList extends FastHSVCore {

	//---------------------------------------------------------数据定义---------------------------------------------------------

	//***********************************************************自定义数据***********************************************************

	public int def_img_res = 0;                                 //默认Logo图的资源id
	public int def_img_color = 0;                               //默认Logo图的颜色

	public int def_bk_out_res = 0;                              //默认按钮底的资源id
	public int def_bk_over_res = 0;                             //默认按钮底的资源id
	public int def_bk_out_color = 0;                            //默认按钮底的颜色
	public int def_bk_over_color = 0;                           //默认按钮底的颜色
	public int def_bk_x = 0;                                    //默认按钮底的X
	public int def_bk_y = 0;                                    //默认按钮底的Y
	public int def_bk_w = 0;                                    //默认按钮底的宽
	public int def_bk_h = 0;                                    //默认按钮底的高

	public int def_img_x = 0;                                   //Logo图的X
	public int def_img_y = 0;                                   //图的Y
	public int def_img_w = 0;                                   //图的宽
	public int def_img_h = 0;                                   //图的高

	public float def_img_round_size = 0;                        //图内图片圆角
	public boolean def_show_title = false;                      //是否显示title
	public int def_title_color_out = 0xff606060;                     //title颜色
	public int def_title_color_over = 0xff606060;                     //title颜色
	public float def_title_size = 0;                            //title大小
	public int def_title_bottom_margin = 0;                     //title距bottom的高度

	/**
	 * Milliseconds added to the current time when PopImg stamps an item's m_animTime.
	 */
	public int def_anim_time = 500;                             //动画时长

	//***********************************************************变量数据***********************************************************

	//控制数据
	protected int m_currentSel = -1;
	protected Bitmap m_defImgBmp;
	protected Bitmap m_outBkBmp;
	protected Bitmap m_overBkBmp;
	protected AsynImgLoader m_loader;
	protected ControlCallback m_cb;
	/**
	 * Drawing objects shared by every DrawItem call; the paint is reset before each use so
	 * settings from the last use do not carry over.
	 */
	protected PaintFlagsDrawFilter temp_filter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	protected Paint temp_paint = new Paint();
	protected Matrix temp_matrix = new Matrix();


	//===========================================================类定义===========================================================

	//***********************************************************数据描述***********************************************************

	public static class ItemInfo extends FastHSVCore.ItemInfo
	{
		public Object m_logo;
		public Object m_ex;
		public String m_name;
		public long m_animTime = 0;
	}

	public interface ControlCallback
	{
		public abstract void OnItemDown(FastItemList control, ItemInfo itemInfo, int index);
		public abstract void OnItemUp(FastItemList control, ItemInfo itemInfo, int index);
		public abstract void OnItemClick(FastItemList control, ItemInfo itemInfo, int index);
	}


	//---------------------------------------------------------函数定义---------------------------------------------------------

	//***********************************************************构造函数***********************************************************

	public FastItemList(Context context)
	{
		super(context);
	}
	public FastItemList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public FastItemList(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}


	//***********************************************************静态函数***********************************************************

	//获取item索引值
	public static int GetIndex(ArrayList list, int uri)
	{
		int ret = -1;

		if(list != null)
		{
			int size = list.size();
			for(int i = 0; i < size; i++)
			{
				if(((FastHSVCore.ItemInfo)list.get(i)).m_uri == uri)
				{
					ret = i;
					break;
				}
			}
		}

		return ret;
	}


	//***********************************************************函数定义***********************************************************

	//初始化数据
	public void InitData(ControlCallback cb)
	{
		m_cb = cb;

		//准备批量数据
		if(def_img_res != 0)
		{
			m_defImgBmp = ImageUtils.MakeResRoundBmp(getContext(), def_img_res, def_img_w, def_img_h, def_img_round_size);
		}
		else if(def_img_color != 0)
		{
			m_defImgBmp = ImageUtils.MakeColorRoundBmp(def_img_color, def_img_w, def_img_h, def_img_round_size);
		}

		if(def_bk_out_res != 0)
		{
			m_outBkBmp = ImageUtils.MakeResRoundBmp(getContext(), def_bk_out_res, def_bk_w, def_bk_h, def_img_round_size);
		}
		else if(def_bk_out_color != 0)
		{
			m_outBkBmp = ImageUtils.MakeColorRoundBmp(def_bk_out_color, def_bk_w, def_bk_h, def_img_round_size);
		}
		if(def_bk_over_res != 0)
		{
			m_overBkBmp = ImageUtils.MakeResRoundBmp(getContext(), def_bk_over_res, def_bk_w, def_bk_h, def_img_round_size);
		}
		else if(def_bk_over_color != 0)
		{
			m_overBkBmp = ImageUtils.MakeColorRoundBmp(def_bk_over_color, def_bk_w, def_bk_h, def_img_round_size);
		}

		m_loader = new AsynImgLoader(new AsynImgLoader.ControlCallback()
		{
			public Bitmap MakeBmp(AsynImgLoader.Item item)
			{
				Bitmap ret = null;

				if(item != null)
				{
					Bitmap bmp = null;
					// An Integer m_res is decoded as a resource and a String as a file path; any
					// other type yields null.
					if(item.m_res instanceof Integer)
					{
						bmp = BitmapFactory.decodeResource(getResources(), (Integer)item.m_res);
					}
					else if(item.m_res instanceof String)
					{
						bmp = BitmapFactory.decodeFile((String)item.m_res);
					}

					if(bmp != null)
					{
						ret = ImageUtils.MakeRoundBmp(bmp, def_img_w, def_img_h, def_img_round_size);
						// Recycles the decoded source only when MakeRoundBmp returned a different
						// bitmap, so a returned source stays usable.
						if(ret != bmp)
						{
							bmp.recycle();
							bmp = null;
						}
					}
				}

				return ret;
			}
			public void PopImg(int uri)
			{
				// Marks the item for its appear animation and redraws so the loaded logo replaces
				// the placeholder.
				ItemInfo info = GetItemInfoByUri(uri);
				if(info != null)
				{
					info.m_animTime = System.currentTimeMillis() + def_anim_time;
				}
				invalidate();
			}
		});
		m_loader.SetQueueSize(GetShowNum(ShareData.m_screenWidth, def_item_left + def_item_width + def_item_right));
	}

	/**
	 * Ignores null items and items whose uri already exists. A position of zero or less inserts at
	 * the front, and a position past the end appends. The selection shifts when the insert lands
	 * at or before it: selected 3 with an insert at 2 becomes 4.
	 */
	public void AddItem(int pos, ItemInfo info)
	{
		if(m_infoList != null && info != null)
		{
			if(GetItemInfoByUri(info.m_uri) == null)
			{
				if(pos <= 0)
				{
					m_infoList.add(0, info);
					if(m_currentSel >= 0)
					{
						m_currentSel += 1;
					}
				}
				else if(pos < m_infoList.size())
				{
					m_infoList.add(pos, info);
					if(m_currentSel >= pos)
					{
						m_currentSel += 1;
					}
				}
				else
				{
					m_infoList.add(info);
				}
				requestLayout();
			}
		}
	}

	public int SetSelectByIndex(int index)
	{
		int ret = -1;

		// Clears the selection first, so an out-of-range index leaves nothing selected and returns
		// -1.
		CancelSelect();
		if(m_infoList != null && m_infoList.size() > index && index >= 0)
		{
			m_currentSel = index;
			invalidate();
			ret = index;
		}
		return ret;
	}

	public int SetSelectByUri(int uri)
	{
		int ret = -1;
		CancelSelect();
		int index = GetIndex(m_infoList, uri);
		if(index >= 0)
		{
			m_currentSel = index;
			invalidate();
			ret = index;
		}
		return ret;
	}

	public int GetSelectIndex()
	{
		return m_currentSel;
	}

	public void CancelSelect()
	{
		m_currentSel = -1;
		invalidate();
	}

	/**
	 * Keeps the selection on the same item: selected 5 with index 2 deleted becomes 4. Deleting
	 * the selected item clears the selection. An invalid index returns -1, which is also how
	 * DeleteItemByUri handles an unknown uri.
	 */
	public int DeleteItemByIndex(int index)
	{
		int ret = -1;

		if(m_infoList != null && m_infoList.size() > index && index >= 0)
		{
			if(m_currentSel > index)
			{
				m_currentSel -= 1;
			}
			else if(m_currentSel == index)
			{
				m_currentSel = -1;
			}
			m_infoList.remove(index);
			requestLayout();
			ret = index;
		}

		return ret;
	}

	public int DeleteItemByUri(int uri)
	{
		return DeleteItemByIndex(GetIndex(m_infoList, uri));
	}

	//获取数据
	public ItemInfo GetItemInfoByUri(int uri)
	{
		ItemInfo info = null;

		int index = GetIndex(m_infoList, uri);
		if(index >= 0)
		{
			info = (ItemInfo)m_infoList.get(index);
		}

		return info;
	}
	//调整位置
	public void UpdateOrder(int[] uriArr)
	{
		if(m_infoList != null && uriArr != null && uriArr.length > 0)
		{
			Integer temp = null;
			if(m_currentSel >= 0)
			{
				temp = ((FastHSVCore.ItemInfo)m_infoList.get(m_currentSel)).m_uri;
			}

			ArrayList cacheList = new ArrayList();
			for(int i = 0; i < uriArr.length; i++)
			{
				int index = GetIndex(m_infoList, uriArr[i]);
				if(index >= 0)
				{
					cacheList.add(m_infoList.remove(index));
				}
			}
			m_infoList.addAll(0, cacheList);

			if(temp != null)
			{
				m_currentSel = GetIndex(m_infoList, temp.intValue());
			}
		}
	}


	///////////////////////////////////////////////////////////////////数据控制///////////////////////////////////////////////////////////////////

	//浅拷贝数据
	public ArrayList GetResData()
	{
		return m_infoList != null ? (ArrayList)m_infoList.clone() : null;
	}
	//释放
	public void ClearAll()
	{
		super.ClearAll();
		m_loader.ClearAll();
		if(m_defImgBmp != null)
		{
			m_defImgBmp.recycle();
			m_defImgBmp = null;
		}
		if(m_outBkBmp != null)
		{
			m_outBkBmp.recycle();
			m_outBkBmp = null;
		}
		if(m_overBkBmp != null)
		{
			m_overBkBmp.recycle();
			m_overBkBmp = null;
		}
	}

	//设置数据
	public void SetData(ArrayList list)
	{
		super.SetData(list);
		// Old positions no longer match the new list, so the selection is dropped.
		m_currentSel = -1;
	}


	///////////////////////////////////////////////////////////////////函数重载///////////////////////////////////////////////////////////////////

	//画item
	protected void DrawItem(Canvas canvas, int drawPos, FastHSVCore.ItemInfo itemInfo)
	{
		canvas.setDrawFilter(temp_filter);
		Bitmap bkBmp = null;
		if(m_currentSel == drawPos)
		{
			bkBmp = m_overBkBmp;
		}
		else
		{
			bkBmp = m_outBkBmp;
		}
		//新键底图片
		if(bkBmp != null)
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			canvas.drawBitmap(bkBmp, def_bk_x, def_bk_y, temp_paint);
		}

		//获取logo
		Bitmap logoBmp = m_loader.GetImg(itemInfo.m_uri, true);
		// If the loader has no logo yet, the item's m_logo is queued and the placeholder is drawn
		// until PopImg triggers a redraw.
		if(logoBmp == null)
		{
			m_loader.PushImg(itemInfo.m_uri, ((ItemInfo)itemInfo).m_logo);
			logoBmp = m_defImgBmp;
		}
		if(logoBmp != null)
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			canvas.drawBitmap(logoBmp, def_img_x, def_img_y, temp_paint);
		}

		//新键文字
		if(def_show_title && ((ItemInfo)itemInfo).m_name != null)
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			temp_paint.setTextSize(def_title_size);
			if(m_currentSel == drawPos)
			{
				temp_paint.setColor(def_title_color_over);
			}
			else
			{
				temp_paint.setColor(def_title_color_out);
			}
			float textW = temp_paint.measureText(((ItemInfo)itemInfo).m_name);
			// Centres the title over the logo and draws its baseline def_title_bottom_margin above
			// the item bottom. For example, def_img_x 10, width 80 and text 50 wide gives x=25.
			canvas.drawText(((ItemInfo)itemInfo).m_name, def_img_x + ((float)def_img_w - textW) / 2.0f, def_item_height - def_title_bottom_margin, temp_paint);
		}
	}

	//把按下项的数据回调出去
	protected void OnItemDown(int index)
	{
		if(m_cb != null)
		{
			m_cb.OnItemDown(this, (ItemInfo)m_infoList.get(index), index);
		}
	}
	//把抬起项的数据回调出去
	protected void OnItemUp(int index)
	{
		if(m_cb != null)
		{
			m_cb.OnItemUp(this, (ItemInfo)m_infoList.get(index), index);
		}
	}
	protected void OnItemClick(int index)
	{
		if(m_cb != null)
		{
			m_cb.OnItemClick(this, (ItemInfo)m_infoList.get(index), index);
		}
	}

}
