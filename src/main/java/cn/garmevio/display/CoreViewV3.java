package cn.garmevio.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.garmevio.graphics.ShapeEx;

/**
 * Puzzle stage drawn straight onto the view's canvas (DrawToCanvas) instead of a stage bitmap,
 * with the drawing steps as helpers: clip to the output area, background, pictures and the
 * buttons of the selected picture. It can also show a zoom button (m_nzoomBtn).
 */
public abstract class CoreViewV3 extends CoreView2
{
	protected ShapeEx m_nzoomBtn;
	protected boolean m_hasZoomBtn;

	public CoreViewV3(Context context, int w, int h)
	{
		super(context, w, h);
	}

	/**
	 * Draws the whole stage; width is the width of the canvas.
	 */
	protected abstract void DrawToCanvas(Canvas canvas, int width);

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The stage bitmap of CoreView2 is skipped here; the stage is drawn straight onto the
		// view's canvas.
		DrawToCanvas(canvas, getWidth());
	}

	/**
	 * Draws the stage into bmp through DrawToCanvas.
	 */
	@Override
	protected void DrawToBmp(Bitmap bmp, int flag)
	{
		// The bitmap's own width is passed, so output may be a different size from the view.
		DrawToCanvas(new Canvas(bmp), bmp.getWidth());
	}

	/**
	 * Clips the canvas to the output area (the viewport) on screen.
	 */
	protected void ClipStage(Canvas canvas)
	{
		GetShowMatrix(temp_matrix, m_viewport);
		temp_src[0] = 0;
		temp_src[1] = 0;
		temp_src[2] = m_viewport.m_w;
		temp_src[3] = 0;
		temp_src[4] = m_viewport.m_w;
		temp_src[5] = m_viewport.m_h;
		temp_src[6] = 0;
		temp_src[7] = m_viewport.m_h;
		temp_matrix.mapPoints(temp_dst, temp_src);
		// Uses only the mapped top-left and bottom-right corners, so the clip is an upright box. A
		// turned viewport would not be followed.
		canvas.clipRect(temp_dst[0], temp_dst[1], temp_dst[4], temp_dst[5]);
	}

	/**
	 * Fills the stage with color, then draws bk over the output area when given.
	 */
	protected void DrawBK(Canvas canvas, Bitmap bk, int color)
	{
		canvas.drawColor(color);
		if(bk != null)
		{
			GetShowMatrix(temp_matrix, m_viewport);
			// Stretches bk to the viewport's size without keeping its aspect. For example, a
			// 500x500 bk on a 1000x800 viewport scales by 2 and 1.6.
			temp_matrix.preScale(m_viewport.m_w / (float)bk.getWidth(), m_viewport.m_h / (float)bk.getHeight());
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			canvas.drawBitmap(bk, temp_matrix, temp_paint);
		}
	}

	protected void DrawItem(Canvas canvas, ShapeEx item)
	{
		// A recycled bitmap would throw when drawn, so it is skipped along with a missing one.
		if(item != null && item.m_bmp != null && !item.m_bmp.isRecycled())
		{
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			GetShowMatrix(temp_matrix, item);
			canvas.drawBitmap(item.m_bmp, temp_matrix, temp_paint);
		}
	}

	/**
	 * Draws the buttons of the selected picture; the stage itself has none.
	 */
	protected void DrawButtons(Canvas canvas, ShapeEx item)
	{
	}
}
