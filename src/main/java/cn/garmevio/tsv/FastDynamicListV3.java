/*
 * Adds a tip bitmap to the download item, drawn centred over the item's image area after the V2
 * drawing. The list owns the tip: ClearAll and any call to SetDownloadMoreTipItem that replaces it
 * recycle it.
 */
package cn.garmevio.tsv;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.garmevio.tianutils.MakeBmpV2;

/**
 * 加载更多功能Item行为
 */
@SuppressWarnings("ALL")
public class FastDynamicListV3 extends FastDynamicListV2
{
	public FastDynamicListV3(Context context)
	{
		super(context);
	}

	public FastDynamicListV3(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FastDynamicListV3(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	protected Bitmap m_downloadMoreTip;

	@Override
	public void ClearAll()
	{
		if(m_downloadMoreTip != null)
		{
			m_downloadMoreTip.recycle();
			m_downloadMoreTip = null;
		}
		super.ClearAll();
	}

	@Override
	protected void DrawItem(Canvas canvas, int pos, FastHSVCore.ItemInfo item_info)
	{
		super.DrawItem(canvas, pos, item_info);
		if(item_info.m_uri == DOWNLOAD_ITEM_URI)
		{
			if(m_downloadMoreTip != null)
			{
				temp_paint.reset();
				temp_paint.setAntiAlias(true);
				temp_paint.setFilterBitmap(true);
				// Centred on the image box: with def_img_x 10, def_img_w 100 and a 40-pixel tip, x
				// is 10 + 50 - 20 = 40.
				canvas.drawBitmap(m_downloadMoreTip, this.def_img_x + this.def_img_w / 2f - m_downloadMoreTip.getWidth() / 2f, this.def_img_y + this.def_img_h / 2f - m_downloadMoreTip.getHeight() / 2f, temp_paint);
			}
		}
	}

	/**
	 * 设置加载更多按钮显示内容
	 */
	public void SetDownloadMoreTipItem(Object res)
	{
		// The old tip is recycled unless the same bitmap is passed again; null or a value of any
		// other type leaves no tip.
		if(m_downloadMoreTip != null && m_downloadMoreTip != res)
		{
			m_downloadMoreTip.recycle();
			m_downloadMoreTip = null;
		}
		if(res instanceof Bitmap)
		{
			m_downloadMoreTip = (Bitmap)res;
		}
		else if(res instanceof String)
		{
			// A String source requires the view's context to be an Activity, because of this cast.
			m_downloadMoreTip = MakeBmpV2.DecodeXHDpiResource((Activity)getContext(), res);
		}
		else if(res instanceof Integer)
		{
			int resid = ((Integer)res).intValue();
			m_downloadMoreTip = BitmapFactory.decodeResource(getResources(), resid);
		}
	}
}
