/*
 * Shows a bitmap fitted into a w-by-h frame, and as the finger moves it stamps randomly chosen
 * mask bitmaps straight into that bitmap with SCREEN blending. Touch coordinates are mapped back
 * to bitmap space and passed to PointCollect, which returns evenly spaced points. Each point gets
 * one stamp with a random scale and rotation taken from the configured ranges. The callback is
 * told on down and on up or cancel. Touch is ignored until SetImg has been called, and no stamps
 * appear until SetMasks supplies masks.
 */
package cn.garmevio.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import cn.garmevio.graphics.ShapeEx;

import java.util.ArrayList;

public class GraffitiViewV2 extends View
{
	public interface Callback
	{
		void DrawStart(Bitmap img);
		void DrawFinish(Bitmap img);
	}
	
	protected PaintFlagsDrawFilter temp_filter;
	protected Matrix temp_matrix;
	protected Paint temp_paint;
	
	protected int m_frW;
	protected int m_frH;
	protected float m_resScale;
	public ShapeEx m_img;
	protected Bitmap[] m_masks;
	protected int m_ra;
	protected int m_rb;
	protected float m_sa;
	protected float m_sb;
	protected PorterDuffXfermode temp_mode;
	protected Canvas m_bmpCanvas;
	protected Callback m_cb;
	protected boolean m_uiEnabled;
	
	protected PointCollect m_pc;
	protected boolean m_isTouch = false;

	public GraffitiViewV2(Context context, int w, int h, Callback cb)
	{
		super(context);
				
		temp_filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		temp_matrix = new Matrix();
		temp_paint = new Paint();
		// SCREEN blending can only brighten the pixels under a stamp.
		temp_mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
		
		m_frW = w;
		m_frH = h;
		m_cb = cb;
		
		m_pc = new PointCollect();
		SetDensity(10);
		SetScale(1, 1);
		SetRotation(0, 0);
		
		SetUIEnabled(true);
	}
	
	public void ClearAll()
	{
		if(m_masks != null)
		{
			for(int i = 0; i < m_masks.length; i ++)
			{
				// The mask bitmaps are recycled here, so arrays passed to SetMasks are unusable
				// after ClearAll.
				if(m_masks[i] != null) m_masks[i].recycle();
			}
			m_masks = null;
		}

		m_img = null;
	}
	
	protected void DrawMaks(float px, float py)
	{
		Bitmap bmp = GetMask();
		if(bmp != null && bmp.isRecycled() == false)
		{
			float centerX = (float)bmp.getWidth() / 2f;
			float centerY = (float)bmp.getHeight() / 2f;

			temp_paint.reset();
			temp_paint.setFilterBitmap(true);
			temp_paint.setAntiAlias(true);
			temp_paint.setXfermode(temp_mode);
			
			// Scales and rotates about the mask's own center, then shifts that center onto (px,
			// py). For example, a 40x40 mask at (100, 50) is offset by (80, 30).
			temp_matrix.reset();
			// Combines the random per-stamp factor with the resolution factor given to SetMasks.
			float scale = GetScale() * m_resScale;
			temp_matrix.postScale(scale, scale, centerX, centerY);
			temp_matrix.postRotate(GetRotation(), centerX, centerY);
			temp_matrix.postTranslate(px - centerX, py - centerY);
			
			m_bmpCanvas.drawBitmap(bmp, temp_matrix, temp_paint);
		}
	}
	
	protected Bitmap GetMask()
	{
		Bitmap bmp = null;
		if(m_masks != null && m_masks.length > 0)
		{
			int index = (int)(Math.random() * (double)m_masks.length);
			bmp = m_masks[index];
		}
		return bmp;
	}
	
	protected int GetRotation()
	{
		// Picks a random value in [m_ra, m_rb), and the int cast truncates it. Equal ends, such as
		// the default (0, 0), always give that value.
		return (int)(Math.random() * (double)(m_rb - m_ra) + m_ra);
	}
	
	protected float GetScale()
	{
		// Picks a random value in [m_sa, m_sb), and equal ends always give that value.
		return (float)(Math.random() * (double)(m_sb - m_sa) + m_sa);
	}
	
	protected float GetX(float px)
	{
		float x = 0f;
		// Inverts the onDraw transform by removing the translation and then undoing the scale
		// about the center. For example, with a 1000-pixel frame and a 500-pixel bitmap (x=250,
		// centerX=250, scale 2), px=750 maps to 375.
		x = px - m_img.m_x - m_img.m_centerX;
		x /= m_img.m_scaleX;
		x += m_img.m_centerX;
		return x;
	}
	
	protected float GetY(float py)
	{
		float y = 0f;
		y = py - m_img.m_y - m_img.m_centerY;
		y /= m_img.m_scaleY;
		y += m_img.m_centerY;
		return y;
	}
	
	protected void OnDown(float px, float py)
	{
		m_isTouch = true;
		float tx = GetX(px);
		float ty = GetY(py);
		// Resetting starts a fresh stroke, so smoothing does not join it to the previous stroke.
		m_pc.Reset();
		m_pc.AddPoint(tx, ty);
		DrawMaks(tx, ty);
		invalidate();
	}
	
	protected void OnEventUp(MotionEvent event)
	{
		
	}
	
	protected void OnMove(float px, float py)
	{
		if(m_isTouch == true)
		{
			float tx = GetX(px);
			float ty = GetY(py);
			// The returned list is PointCollect's reused buffer and may be empty after a very
			// short move, so it is consumed right away.
			ArrayList points = m_pc.AddPoint(tx, ty);
			int len = points.size();
			for(int i = 0; i < len; i ++)
			{
				PointF p = (PointF)points.get(i);
				DrawMaks(p.x, p.y);
			}
			invalidate();
		}
	}
	
	protected void OnUp(float px, float py)
	{
		m_isTouch = false;
	}
	
	public void SetDensity(float d)
	{
		m_pc.SetDensity(d);
	}
	
	public void SetImg(Bitmap bmp)
	{
		m_img = new ShapeEx();
		m_img.m_bmp = bmp;
		m_img.m_w = m_img.m_bmp.getWidth();
		m_img.m_h = m_img.m_bmp.getHeight();
		m_img.m_centerX = (float)m_img.m_w / 2f;
		m_img.m_centerY = (float)m_img.m_h / 2f;
		// Centers the unscaled bitmap in the frame and fits it with the smaller ratio, which may
		// enlarge it. For example, an 800x600 frame and a 400x400 image give ratios 2 and 1.5, so
		// the scale is 1.5.
		m_img.m_x = ((float)m_frW - m_img.m_w) / 2f;
		m_img.m_y = ((float)m_frH - m_img.m_h) / 2f;
		float scaleX = (float)m_frW / m_img.m_w;
		float scaleY = (float)m_frH / m_img.m_h;
		m_img.m_scaleX = scaleX > scaleY? scaleY : scaleX;
		m_img.m_scaleY = m_img.m_scaleX;
		
		UpdateImg(m_img.m_bmp);
	}
	
	public void SetMasks(Bitmap[] masks, float scale)
	{
		m_masks = masks;
		m_resScale = scale;
	}
	
	public void SetRotation(int start, int end)
	{
		m_ra = start;
		m_rb = end;
	}
	
	public void SetScale(float start, float end)
	{
		m_sa = start;
		m_sb = end;
	}
	
	public void SetUIEnabled(boolean enabled)
	{
		m_uiEnabled = enabled;
	}
	
	public void UpdateImg(Bitmap bmp)
	{
		if(m_img != null)
		{
			m_img.m_bmp = bmp;
			// Stamps are drawn directly into m_img.m_bmp through this canvas, and a Canvas can
			// only wrap a mutable bitmap.
			m_bmpCanvas = new Canvas(m_img.m_bmp);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) 
	{	
		if(m_img != null)
		{
			Bitmap bmp = m_img.m_bmp;
			if(bmp != null && bmp.isRecycled() == false)
			{
				canvas.save();
				canvas.setDrawFilter(temp_filter);
				
				temp_matrix.reset();
			    // This is the transform that GetX and GetY invert, so both must change together.
			    temp_matrix.postScale(m_img.m_scaleX, m_img.m_scaleY, m_img.m_centerX, m_img.m_centerY);
			    temp_matrix.postTranslate(m_img.m_x, m_img.m_y);
			    
				temp_paint.reset();
				temp_paint.setFilterBitmap(true);
				temp_paint.setAntiAlias(true);
				
				canvas.drawBitmap(bmp, temp_matrix, temp_paint);
				
				canvas.restore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(m_uiEnabled == true && m_img != null)
		{			
			// Masking strips the pointer index so that ACTION_POINTER_UP matches.
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			switch(action)
			{
				case MotionEvent.ACTION_DOWN:
					if(m_cb != null && m_img != null) {
						m_cb.DrawStart(m_img.m_bmp);
					}
					OnDown(event.getX(0), event.getY(0));					
					break;
				case MotionEvent.ACTION_MOVE:
					OnMove(event.getX(0), event.getY(0));
					break;
				case MotionEvent.ACTION_UP:
					OnUp(event.getX(0), event.getY(0));
					if(m_cb != null && m_img != null) {
						m_cb.DrawFinish(m_img.m_bmp);
					}
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// When the pointer at index 0 lifts while another stays down, the stroke
					// restarts at index 1 so drawing carries on without a jump. Lifts at other
					// indices are ignored.
					int idx = event.getActionIndex();
					if(idx == 0)
					{
						OnUp(event.getX(idx), event.getY(idx));
						OnDown(event.getX(1), event.getY(1));
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
					OnUp(event.getX(0), event.getY(0));
					if(m_cb != null && m_img != null) {
						m_cb.DrawFinish(m_img.m_bmp);
					}
					break;
			}
		}
		
		// Returning true even when disabled keeps later events in the gesture coming to this view.
		return true;
	}
}
