/*
 * Adds a small extra rotation on top of ClipView's cropping. SetImg keeps the loaded bitmap as an
 * untouched original and shows a rotated, enlarged copy in its place. SetMicroDegree redraws that
 * copy from the original. GetScale and its reciprocal GetInvertScale resize the output in the two
 * GetClipBmp overrides before the parent crops.
 */
package cn.garmevio.display;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;

public class ClipViewV2 extends ClipView
{
	public ClipViewV2(Activity context, int min_w, int min_h, Callback callback)
	{
		super(context, min_w, min_h, callback);
	}

	/**
	 * The unrotated bitmap from SetImg; every redraw starts from it, so rotations never build up
	 * on each other.
	 */
	protected Bitmap m_orgBmp;
	/**
	 * Extra rotation in degrees; the crop overrides treat any multiple of 180 as no rotation.
	 */
	protected int m_microDegree;
	/**
	 * Clears dst, then centres src on it, zooms by GetScale times the dst/src width ratio and
	 * rotates about dst's centre. It returns without drawing if either bitmap is null.
	 */
	public static void DrawMicroDegree(Bitmap dst, Bitmap src, int degree)
	{
		if(dst == null || src == null)
		{
			return;
		}

		//获取缩放比例
		float scale = ClipViewV2.GetScale(src.getWidth(), src.getHeight(), degree);
		//使缩放后能填充满
		scale *= (float)dst.getWidth() / (float)src.getWidth();

		//设置矩阵
		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postTranslate((dst.getWidth() - src.getWidth()) / 2f, (dst.getHeight() - src.getHeight()) / 2f);
		matrix.postScale(scale, scale, (float)dst.getWidth() / 2f, (float)dst.getHeight() / 2f);
		matrix.postRotate(degree, (float)dst.getWidth() / 2f, (float)dst.getHeight() / 2f);

		//绘制图片
		Canvas canvas = new Canvas(dst);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		//创建画笔
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

		//开始绘制
		canvas.drawBitmap(src, matrix, paint);
	}

	/**
	 * Same steps as GetScale, but returns the reciprocal; at 90 degrees that is short side over
	 * long side.
	 */
	public static float GetInvertScale(int src_w, int src_h, int degree)
	{
		float scale = 1;

		if(src_w > 0 && src_h > 0)
		{
			degree = Math.abs(degree % 180);
			if(degree != 0)
			{
				//90度特殊处理
				if(degree == 90)
				{
					if(src_w < src_h)
					{
						scale = (float)src_w / (float)src_h;
					}
					else
					{
						scale = (float)src_h / (float)src_w;
					}
				}
				else
				{
					if(degree > 90)
					{
						degree = 180 - degree;
					}
					double p = (double)degree * Math.PI / 180f;

					//e为短边
					double alpha = 0;
					double e = 0;
					if(src_w > src_h)
					{
						e = src_h;
						alpha = p - Math.atan((double)src_w / e);
					}
					else
					{
						e = src_w;
						alpha = p - Math.atan((double)src_h / e);
					}
					alpha = Math.abs(alpha);
					double src_C = Math.sqrt(Math.pow((double)src_w / 2f, 2) + Math.pow((double)src_h / 2f, 2));

					double dst_e = Math.cos(alpha) * 2 * src_C;
					scale = (float)(e / dst_e);
				}
			}
		}

		return scale;
	}

	/**
	 * Folds the angle into 0..90 (-30 gives 30, 150 gives 30). It then takes the diagonal times
	 * the cosine of the gap between the angle and the diagonal's angle, and divides by the short
	 * side. For example, 100x100 at 45 degrees gives alpha 0 and diagonal 141.42, so the scale is
	 * 1.414. Non-positive sizes or a zero angle give 1.
	 */
	public static float GetScale(int src_w, int src_h, int degree)
	{
		float scale = 1;

		if(src_w > 0 && src_h > 0)
		{
			degree = Math.abs(degree % 180);
			if(degree != 0)
			{
				//90度特殊处理
				if(degree == 90)
				{
					if(src_w > src_h)
					{
						scale = (float)src_w / (float)src_h;
					}
					else
					{
						scale = (float)src_h / (float)src_w;
					}
				}
				else
				{
					if(degree > 90)
					{
						degree = 180 - degree;
					}
					double p = (double)degree * Math.PI / 180f;

					//e为短边
					double alpha = 0;
					double e = 0;
					if(src_w > src_h)
					{
						e = src_h;
						alpha = p - Math.atan((double)src_w / e);
					}
					else
					{
						e = src_w;
						alpha = p - Math.atan((double)src_h / e);
					}
					alpha = Math.abs(alpha);
					double src_C = Math.sqrt(Math.pow((double)src_w / 2f, 2) + Math.pow((double)src_h / 2f, 2));

					double dst_e = Math.cos(alpha) * 2 * src_C;
					scale = (float)(dst_e / e);
				}
			}
		}

		return scale;
	}

	@Override
	public Bitmap GetClipBmp(int out_size)
	{
		Bitmap out = null;

		if(out_size > 0)
		{
			// Grows the requested size by GetScale, clamped to at least 1; for example, 500 on a
			// square view at 45 degrees becomes 707.
			if(Math.abs(m_microDegree % 180) != 0)
			{
				float scale = ClipViewV2.GetScale(m_w, m_h, m_microDegree);
				out_size = (int)((float)out_size * scale);
				if(out_size <= 0)
				{
					out_size = 1;
				}
			}

			out = super.GetClipBmp(out_size);
		}

		return out;
	}

	@Override
	public Bitmap GetClipBmp(Bitmap out_bmp)
	{
		Bitmap final_bmp = null;

		if(out_bmp != null)
		{
			//获取修正过的bmp
			if(Math.abs(m_microDegree % 180) != 0)
			{
				// Shrinks the size by the inverse scale and draws the bitmap rotated into that
				// smaller copy, which the parent then crops. The copy is recycled only after the
				// parent returns.
				float scale = ClipViewV2.GetInvertScale(out_bmp.getWidth(), out_bmp.getHeight(), m_microDegree);
				int w = (int)((float)out_bmp.getWidth() * scale);
				if(w <= 0)
				{
					w = 1;
				}
				int h = (int)((float)out_bmp.getHeight() * scale);
				if(h <= 0)
				{
					h = 1;
				}

				Bitmap src_bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				ClipViewV2.DrawMicroDegree(src_bmp, out_bmp, m_microDegree);

				//获取截图bmp
				final_bmp = super.GetClipBmp(src_bmp);
				src_bmp.recycle();
			}
			else
			{
				//获取截图bmp
				final_bmp = super.GetClipBmp(out_bmp);
			}
		}

		return final_bmp;
	}

	@Override
	public void SetImg(Object out_bmp_path, Bitmap out_bmp)
	{
		super.SetImg(out_bmp_path, out_bmp);
		if(m_bmp != null)
		{
			// The parent's loaded bitmap becomes the original, and m_bmp is replaced by a rotated
			// copy of the same size.
			m_orgBmp = m_bmp;

			m_bmp = Bitmap.createBitmap(m_orgBmp.getWidth(), m_orgBmp.getHeight(), Bitmap.Config.ARGB_8888);
			ClipViewV2.DrawMicroDegree(m_bmp, m_orgBmp, m_microDegree);
		}
	}

	public void SetMicroDegree(int angle)
	{
		m_microDegree = angle;

		// Before SetImg either bitmap may be null; DrawMicroDegree then only keeps the angle for
		// later.
		ClipViewV2.DrawMicroDegree(m_bmp, m_orgBmp, m_microDegree);
	}
}
