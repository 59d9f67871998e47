/*
 * A free-layout collage editor view: a base image covers a fixed-aspect viewport, pendant images
 * are stacked on top, each with a blurred shadow and a solid border, and a rotation button is
 * placed at a visible corner of the selected pendant. InitData sizes the viewport inside m_origin
 * before delegating to the superclass. SetImg then scales the base image to cover that viewport,
 * AddPendant centres pendants and sets their scale limits, and DoLayout passes them to
 * ImagesLayout. DrawToCanvas renders the on-screen state, while GetOutputBmp temporarily rescales
 * m_origin to render the same scene at export size and then restores it. All drawing reuses the
 * shared temp_matrix, temp_src, temp_dst and temp_paint buffers, so these methods expect one call
 * at a time.
 */
package cn.garmevio.puzzles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.garmevio.display.CoreViewV3;
import cn.garmevio.graphics.ShapeEx;
import cn.garmevio.tianutils.CommonUtils;
import cn.garmevio.tianutils.ImageUtils;

public class FreedomCore extends CoreViewV3
{
	/**
	 * Viewport width-to-height ratio used by InitData; with an origin of 1080x1920 it yields a
	 * 1080x1440 viewport.
	 */
	public float def_output_w_h_s = 0.75f;
	/**
	 * Border thickness as a fraction of a pendant's displayed longer side; a 600 px side gets 10
	 * px on every edge.
	 */
	public float def_border_size = 1.0f / 60;
	/**
	 * Shadow blur radius on the same basis as the border; a 600 px side gives 8.75 px.
	 */
	public float def_blur_size = 0.7f / 48;
	public int def_border_color = 0xffffffff;
	/**
	 * Smallest displayed length, in logical units, that MIN_SCALE lets a pendant's longer side
	 * shrink to.
	 */
	public float def_min_size = 50f;
	public int def_shadow_color = 0x70000000;

	public FreedomCore(Context context, int w, int h)
	{
		super(context, w, h);

		CommonUtils.CancelViewGPU(this);
	}

	//////////////////////////实现抽象接口===============================================================
	@Override
	public void SetImg(Object ex, Bitmap bmp)
	{
		// A new ShapeEx is built on each call, so a previous base image's position and scale are
		// discarded. When bmp is null, the callback renders one sized to the origin.
		m_img = new ShapeEx();
		if(bmp != null)
		{
			m_img.m_bmp = bmp;
		}
		else
		{
			m_img.m_bmp = m_cb.MakeShowImg(ex, m_origin.m_w, m_origin.m_h);
		}
		m_img.m_w = m_img.m_bmp.getWidth();
		m_img.m_h = m_img.m_bmp.getHeight();
		m_img.m_centerX = m_img.m_w / 2f;
		m_img.m_centerY = m_img.m_h / 2f;
		m_img.m_x = m_viewport.m_x + m_viewport.m_centerX - m_img.m_centerX;
		m_img.m_y = m_viewport.m_y + m_viewport.m_centerY - m_img.m_centerY;
		// Per-axis scale needed to span the scaled viewport; a 1080x1440 viewport at scale 1 with
		// a 2000x2000 image gives 0.54 and 0.72.
		m_img.m_scaleX = m_viewport.m_w * m_viewport.m_scaleX / m_img.m_w;
		m_img.m_scaleY = m_viewport.m_h * m_viewport.m_scaleY / m_img.m_h;
		//取较大的缩放，铺满视窗
		if(m_img.m_scaleX > m_img.m_scaleY)
		{
			// With equal axes at 0.72, the image is 1440 wide and overflows the 1080 viewport
			// horizontally while keeping its aspect ratio.
			m_img.m_scaleY = m_img.m_scaleX;
		}
		else
		{
			m_img.m_scaleX = m_img.m_scaleY;
		}
		m_img.m_ex = ex;
	}

	@Override
	public void SetImg2(ShapeEx item)
	{
		// The caller's shape is used as is, without the cover-fit scaling that SetImg applies.
		m_img = item;
	}

	@Override
	public int AddPendant(Object ex, Bitmap bmp)
	{
		// Returns -1 and changes nothing when no idle slot remains; otherwise the returned value
		// is the new pendant's index in m_pendantArr.
		if(GetPendantIdleNum() > 0)
		{
			ShapeEx pendant = new ShapeEx();
			if(bmp != null)
			{
				pendant.m_bmp = bmp;
			}
			else
			{
				pendant.m_bmp = m_cb.MakeShowPendant(ex, m_origin.m_w, m_origin.m_h);
			}
			pendant.m_w = pendant.m_bmp.getWidth();
			pendant.m_h = pendant.m_bmp.getHeight();
			pendant.m_centerX = pendant.m_w / 2f;
			pendant.m_centerY = pendant.m_h / 2f;
			// New pendants start centred on the origin shape rather than on the viewport.
			pendant.m_x = m_origin.m_w / 2f - pendant.m_centerX;
			pendant.m_y = m_origin.m_h / 2f - pendant.m_centerY;
			pendant.m_ex = ex;
			pendant.DEF_SCALE = pendant.m_scaleX;
			// MAX_SCALE takes the smaller ratio so neither side exceeds twice the origin's size;
			// origin 1080x1920 and a 540x540 pendant give min(4, 7.11) = 4.
			float f1 = m_origin.m_w * 2.0f / pendant.m_w;
			float f2 = m_origin.m_h * 2.0f / pendant.m_h;
			pendant.MAX_SCALE = (f1 > f2)?f2:f1;
			// MIN_SCALE takes the smaller ratio, so the longer side reaches def_min_size first; a
			// 500x250 pendant gives min(0.1, 0.2) = 0.1, that is 50x25.
			f1 = def_min_size / pendant.m_w;
			f2 = def_min_size / pendant.m_h;
			pendant.MIN_SCALE = (f1 > f2)?f2:f1;
			m_pendantArr.add(pendant);
			return m_pendantArr.size() - 1;
		}
		return -1;
	}

	public void DoLayout(boolean ani)
	{
		if(m_pendantArr != null)
		{
			// Passes the viewport's scaled size and its top-left corner (centre minus half size),
			// so the layout is fitted to the visible viewport.
			float w = m_viewport.m_w * m_viewport.m_scaleX;
			float h = m_viewport.m_h * m_viewport.m_scaleY;
			ImagesLayout.InitLayout(w, h, m_viewport.m_x + m_viewport.m_centerX - w / 2, m_viewport.m_y + m_viewport.m_centerY - h / 2, m_pendantArr, ani);
		}
	}

	//////////////////////////绘制底图和元件===============================================================
	protected void DrawBorder(Canvas c, ShapeEx item)
	{
		// The draw filter is cleared while the shadow and border are painted, and temp_filter is
		// set back at the end.
		c.setDrawFilter(null);

		float w;
		float shadow_w;
		float shadow_size;

		// Maps the item's centre to display coordinates, then translates and scales about it. The
		// four unrotated corners land in temp_dst in the order top-left, top-right, bottom-right,
		// bottom-left.
		temp_matrix.reset();
		temp_point_src[0] = item.m_x + item.m_centerX;
		temp_point_src[1] = item.m_y + item.m_centerY;
		GetShowPos(temp_point_dst, temp_point_src);
		temp_matrix.postTranslate(temp_point_dst[0] - item.m_centerX, temp_point_dst[1] - item.m_centerY);
		temp_matrix.postScale(item.m_scaleX * m_origin.m_scaleX, item.m_scaleY * m_origin.m_scaleY, temp_point_dst[0], temp_point_dst[1]);
		temp_src[0] = 0f;
		temp_src[1] = 0f;
		temp_src[2] = item.m_w;
		temp_src[3] = 0f;
		temp_src[4] = item.m_w;
		temp_src[5] = item.m_h;
		temp_src[6] = 0f;
		temp_src[7] = item.m_h;
		temp_matrix.mapPoints(temp_dst, temp_src);

		// The side compared is the longer one in bitmap pixels; its displayed length sets both
		// border width and blur.
		if(item.m_w > item.m_h)
		{
			w = item.m_w * item.m_scaleX * m_origin.m_scaleX;
		}
		else
		{
			w = item.m_h * item.m_scaleY * m_origin.m_scaleY;
		}

		shadow_w = w * def_border_size;
		shadow_size = w * def_blur_size;

		// Each corner is pushed outward by shadow_w. The pendant drawn afterwards covers the
		// middle, leaving only a band of border visible.
		temp_src[0] = temp_dst[0] - shadow_w;
		temp_src[1] = temp_dst[1] - shadow_w;
		temp_src[2] = temp_dst[2] + shadow_w;
		temp_src[3] = temp_dst[3] - shadow_w;
		temp_src[4] = temp_dst[4] + shadow_w;
		temp_src[5] = temp_dst[5] + shadow_w;
		temp_src[6] = temp_dst[6] - shadow_w;
		temp_src[7] = temp_dst[7] + shadow_w;

		// Rotation is applied after the outset and about the displayed centre, so the border stays
		// aligned with the rotated pendant.
		temp_matrix.reset();
		temp_matrix.postRotate(item.m_degree, temp_point_dst[0], temp_point_dst[1]);
		temp_matrix.mapPoints(temp_dst, temp_src);

		temp_path.reset();
		temp_path.moveTo(temp_dst[0], temp_dst[1]);
		temp_path.lineTo(temp_dst[2], temp_dst[3]);
		temp_path.lineTo(temp_dst[4], temp_dst[5]);
		temp_path.lineTo(temp_dst[6], temp_dst[7]);
		temp_path.close();
		temp_paint.reset();
		temp_paint.setStyle(Paint.Style.FILL);
		temp_paint.setColor(def_shadow_color);
		temp_paint.setStrokeCap(Paint.Cap.SQUARE);
		temp_paint.setStrokeJoin(Paint.Join.MITER);
		// OUTER blur paints only outside the path, which gives a soft shadow around the quad. A
		// new filter is allocated on every call.
		temp_paint.setMaskFilter(new BlurMaskFilter(shadow_size, BlurMaskFilter.Blur.OUTER));
		c.drawPath(temp_path, temp_paint);

		temp_paint.reset();
		temp_paint.setAntiAlias(true);
		temp_paint.setStyle(Paint.Style.FILL);
		temp_paint.setColor(def_border_color);
		temp_paint.setStrokeCap(Paint.Cap.SQUARE);
		temp_paint.setStrokeJoin(Paint.Join.MITER);
		// The same quad is filled opaquely in the border colour over its shadow.
		c.drawPath(temp_path, temp_paint);

		c.setDrawFilter(temp_filter);
	}

	//////////////////////////绘制编辑按钮===============================================================
	@Override
	protected void DrawButtons(Canvas c, ShapeEx item)
	{
		if(item != null)
		{
			// Recomputes the selected pendant's displayed corners exactly as DrawBorder does, but
			// keeps the centre in its own array because temp_point_src is reused below.
			temp_matrix.reset();
			temp_point_src[0] = item.m_x + item.m_centerX;
			temp_point_src[1] = item.m_y + item.m_centerY;
			float[] center = new float[2];
			GetShowPos(center, temp_point_src);
			temp_matrix.postTranslate(center[0] - item.m_centerX, center[1] - item.m_centerY);
			temp_matrix.postScale(item.m_scaleX * m_origin.m_scaleX, item.m_scaleY * m_origin.m_scaleY, center[0], center[1]);
			temp_src[0] = 0f;
			temp_src[1] = 0f;
			temp_src[2] = item.m_w;
			temp_src[3] = 0f;
			temp_src[4] = item.m_w;
			temp_src[5] = item.m_h;
			temp_src[6] = 0f;
			temp_src[7] = item.m_h;
			temp_matrix.mapPoints(temp_dst, temp_src);

			if(m_rotationBtn != null && m_hasRotationBtn)
			{
				float[] dst = new float[8];

				// Corners are moved outward by half the button size before rotation, so a button
				// placed there sits diagonally outside the pendant.
				temp_src[0] = temp_dst[0] - m_rotationBtn.m_centerX;
				temp_src[1] = temp_dst[1] - m_rotationBtn.m_centerY;
				temp_src[2] = temp_dst[2] + m_rotationBtn.m_centerX;
				temp_src[3] = temp_dst[3] - m_rotationBtn.m_centerY;
				temp_src[4] = temp_dst[4] + m_rotationBtn.m_centerX;
				temp_src[5] = temp_dst[5] + m_rotationBtn.m_centerY;
				temp_src[6] = temp_dst[6] - m_rotationBtn.m_centerX;
				temp_src[7] = temp_dst[7] + m_rotationBtn.m_centerY;

				Matrix matrix = new Matrix();
				matrix.postRotate(item.m_degree, center[0], center[1]);
				matrix.mapPoints(dst, temp_src);

				float[] window = new float[8];
				temp_src[0] = 0f;
				temp_src[1] = 0f;
				temp_src[2] = m_viewport.m_w;
				temp_src[3] = 0f;
				temp_src[4] = m_viewport.m_w;
				temp_src[5] = m_viewport.m_h;
				temp_src[6] = 0f;
				temp_src[7] = m_viewport.m_h;
				// GetShowMatrix overwrites the rotation matrix to map the viewport to the display;
				// window[0..1] is its top-left corner and window[4..5] its bottom-right.
				GetShowMatrix(matrix, m_viewport);
				matrix.mapPoints(window, temp_src);

				//视窗在屏幕范围内才显示按钮
				if(window[0] < m_origin.m_w && window[1] < m_origin.m_h && window[4] > 0f && window[5] > 0f)
				{
					//旋转按钮的位置
					{
						float l, t;
						float r, b;
						// Clamps the viewport to the origin bounds, then shrinks the box by half a
						// button per side when there is room, so a button centred inside it fits
						// fully. For example, 0..1080 with a 100 px button becomes 50..1030.
						l = (window[0] < 0f)?0f:window[0];
						t = (window[1] < 0f)?0f:window[1];
						r = (window[4] > m_origin.m_w)?m_origin.m_w:window[4];
						b = (window[5] > m_origin.m_h)?m_origin.m_h:window[5];

						if(r - l > m_rotationBtn.m_w)
						{
							l += m_rotationBtn.m_centerX;
							r -= m_rotationBtn.m_centerX;
						}
						if(b - t > m_rotationBtn.m_h)
						{
							t += m_rotationBtn.m_centerY;
							b -= m_rotationBtn.m_centerY;
						}
						// Candidate corners are tried as bottom-right, bottom-left, then top-left;
						// the first lying strictly inside the box is used.
						float centerX = (l + r) / 2f;
						float centerY = (t + b) / 2f;

						//更新旋转按钮的位置
						if(dst[4] > l && dst[4] < r && dst[5] > t && dst[5] < b)
						{
							temp_point_src[0] = dst[4];
							temp_point_src[1] = dst[5];
						}
						else if(dst[6] > l && dst[6] < r && dst[7] > t && dst[7] < b)
						{
							temp_point_src[0] = dst[6];
							temp_point_src[1] = dst[7];
						}
						else if(dst[0] > l && dst[0] < r && dst[1] > t && dst[1] < b)
						{
							temp_point_src[0] = dst[0];
							temp_point_src[1] = dst[1];
						}
						else if((m_nzoomBtn != null && m_hasZoomBtn) || (dst[2] <= l || dst[2] >= r || dst[3] <= t || dst[3] >= b))
						{
							// When no corner fits, the corner nearest the box centre wins.
							// Top-right is excluded through a huge distance when a zoom button is
							// shown, and ties favour bottom-right, then top-right, bottom-left and
							// top-left.
							float dist1 = ImageUtils.Spacing(centerX - dst[0], centerY - dst[1]);
							float dist2;
							if(m_nzoomBtn != null && m_hasZoomBtn)
							{
								dist2 = 999999f;
							}
							else
							{
								dist2 = ImageUtils.Spacing(centerX - dst[2], centerY - dst[3]);
							}
							float dist3 = ImageUtils.Spacing(centerX - dst[4], centerY - dst[5]);
							float dist4 = ImageUtils.Spacing(centerX - dst[6], centerY - dst[7]);
							float dist = Math.min(Math.min(Math.min(dist1, dist2), dist3), dist4);
							if(dist == dist3)
							{
								temp_point_src[0] = dst[4];
								temp_point_src[1] = dst[5];
							}
							else if(dist == dist2)
							{
								temp_point_src[0] = dst[2];
								temp_point_src[1] = dst[3];
							}
							else if(dist == dist4)
							{
								temp_point_src[0] = dst[6];
								temp_point_src[1] = dst[7];
							}
							else
							{
								temp_point_src[0] = dst[0];
								temp_point_src[1] = dst[1];
							}
						}
						else
						{
							// Reached only with no zoom button and the top-right corner inside the
							// box.
							temp_point_src[0] = dst[2];
							temp_point_src[1] = dst[3];
						}

						// The chosen display point is converted back to logical coordinates, and
						// the button is offset by half its size so it is centred there.
						GetLogicPos(temp_point_dst, temp_point_src);
						m_rotationBtn.m_x = temp_point_dst[0] - m_rotationBtn.m_centerX;
						m_rotationBtn.m_y = temp_point_dst[1] - m_rotationBtn.m_centerY;
					}

					//绘制按钮
					{
						temp_paint.reset();
						temp_paint.setAntiAlias(true);
						temp_paint.setFilterBitmap(true);
						GetShowMatrixNoScale(temp_matrix, m_rotationBtn);
						c.drawBitmap(m_rotationBtn.m_bmp, temp_matrix, temp_paint);
					}
				}
			}
		}
	}

	@Override
	protected void DrawToCanvas(Canvas canvas, int width)
	{
		// Paint order is background, base image, then border followed by pendant for each entry,
		// so later pendants cover earlier ones. Buttons come last, only while not touching and
		// with an in-range selection.
		canvas.save();
		canvas.setDrawFilter(temp_filter);
		ClipStage(canvas);
		DrawBK(canvas, null, m_bkColor);
		DrawItem(canvas, m_img);

		for(int i = 0, len = m_pendantArr.size(); i < len; i++)
		{
			ShapeEx pendant = m_pendantArr.get(i);

			DrawBorder(canvas, pendant);
			DrawItem(canvas, pendant);
		}

		if(m_pendantCurSel >= 0 && m_pendantCurSel < m_pendantArr.size())
		{
			if(!m_isTouch)
			{
				DrawButtons(canvas, m_pendantArr.get(m_pendantCurSel));
			}
		}
		canvas.restore();
	}

	//////////////////////////获取最终结果的bitmap===============================================================
	@Override
	public Bitmap GetOutputBmp(int max_size)
	{
		float output_w;
		float output_h;
		// Fits the viewport's aspect inside a max_size square; 1080x1440 with 2048 gives
		// 2048x2730.7, which is capped to 1536x2048.
		float s = (float)m_viewport.m_w / m_viewport.m_h;
		output_w = max_size;
		output_h = output_w / s;
		if(output_h > max_size)
		{
			output_h = max_size;
			output_w = output_h * s;
		}

		// m_origin is rescaled for export and restored from this copy before returning, so the
		// on-screen view is unchanged.
		ShapeEx temp_origin = (ShapeEx)m_origin.Clone();
		// Scales so the viewport spans the output width; in the example, 1536 / 1080 = 1.42.
		m_origin.m_scaleX = output_w / m_viewport.m_w / m_viewport.m_scaleX;
		m_origin.m_scaleY = m_origin.m_scaleX;
		// Positions the origin so the viewport's centre lands at the centre of the output bitmap.
		m_origin.m_x = (int)output_w / 2f - (m_viewport.m_x + m_viewport.m_centerX - m_origin.m_centerX) * m_origin.m_scaleX - m_origin.m_centerX;
		m_origin.m_y = (int)output_h / 2f - (m_viewport.m_y + m_viewport.m_centerY - m_origin.m_centerY) * m_origin.m_scaleY - m_origin.m_centerY;

		Bitmap bmp = Bitmap.createBitmap((int)output_w, (int)output_h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		c.setDrawFilter(temp_filter);
		c.drawColor(m_bkColor);

		//绘制底图
		if(m_img != null)
		{
			float w = m_origin.m_scaleX * m_img.m_scaleX * m_img.m_w;
			float h = m_origin.m_scaleY * m_img.m_scaleY * m_img.m_h;
			// The callback renders the base image at its final rounded pixel size, and the result
			// is recycled after drawing.
			Bitmap temp = m_cb.MakeOutputImg(m_img.m_ex, (int)(w + 0.5), (int)(h + 0.5));
			GetOutputMatrix(temp_matrix, m_img, temp);
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			c.drawBitmap(temp, temp_matrix, temp_paint);
			temp.recycle();
		}

		for(int i = 0, len = m_pendantArr.size(); i < len; i++)
		{
			ShapeEx item = m_pendantArr.get(i);
			// Reuses DrawBorder under the rescaled m_origin, so the border and shadow grow with
			// the output size.
			DrawBorder(c, item);
			float w = m_origin.m_scaleX * item.m_scaleX * item.m_w;
			float h = m_origin.m_scaleY * item.m_scaleY * item.m_h;
			Bitmap temp = m_cb.MakeOutputPendant(item.m_ex, (int)(w + 0.5), (int)(h + 0.5));
			GetOutputMatrix(temp_matrix, item, temp);
			temp_paint.reset();
			temp_paint.setAntiAlias(true);
			temp_paint.setFilterBitmap(true);
			c.drawBitmap(temp, temp_matrix, temp_paint);
			temp.recycle();
		}

		m_origin.Set(temp_origin);
		return bmp;
	}

	//////////////////////////内部控制===============================================================
	@Override
	public void InitData(ControlCallback cb)
	{
		// The viewport must be sized before super.InitData runs.
		m_operateMode = 8;

		float temp_w = m_origin.m_w;
		// Finds the largest box with ratio def_output_w_h_s inside the origin, falling back to
		// full height when full width would be too tall, and centres it.
		float temp_h = m_origin.m_w / def_output_w_h_s;
		if(temp_h > m_origin.m_h)
		{
			temp_h = m_origin.m_h;
			temp_w = temp_h * def_output_w_h_s;
		}
		m_viewport.m_w = (int)temp_w;
		m_viewport.m_h = (int)temp_h;
		m_viewport.m_centerX = temp_w / 2f;
		m_viewport.m_centerY = temp_h / 2f;
		m_viewport.m_x = m_origin.m_centerX - m_viewport.m_centerX;
		m_viewport.m_y = m_origin.m_centerY - m_viewport.m_centerY;
		// The scale keeps the fraction lost when the size is truncated to int; for example, 1000.5
		// stored as 1000 gives 1.0005.
		m_viewport.m_scaleX = temp_w / m_viewport.m_w;
		m_viewport.m_scaleY = temp_h / m_viewport.m_h;

		super.InitData(cb);
	}
}
