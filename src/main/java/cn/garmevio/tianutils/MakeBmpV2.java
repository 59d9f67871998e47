/*
 * Static helpers that redraw a Bitmap through one Matrix onto a new Canvas. Each snaps the angle
 * to quarter turns, mirrors the image, and then scales it in one of three ways: to fill a box
 * exactly, to cover it with edge alignment, or to a centred aspect-ratio crop that only shrinks.
 * MakeRect supplies that crop box as a MyRect. DecodeImage reads the bounds first and picks
 * inSampleSize from the requested box and a heap budget set from MEM_SCALE in the static block. It
 * then decodes, raising the sample on OutOfMemoryError. The other two decoders control density and
 * resizing after decode.
 */
package cn.garmevio.tianutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
import android.util.TypedValue;

import java.io.InputStream;

public class MakeBmpV2
{
	/**
	 * Flip flags are bits and may be ORed; FLIP_H|FLIP_V mirrors both axes.
	 */
	public static final int FLIP_NONE = 0;
	public static final int FLIP_H = 1;
	public static final int FLIP_V = 2;

	/**
	 * Horizontal flags use the low bits and vertical flags start at 0x10, so one int carries both.
	 * CreateFixBitmapV2 tests only the edge bits; centring is what happens when neither edge bit
	 * of an axis is set.
	 */
	public static final int POS_LEFT = 1;
	public static final int POS_H_CENTER = 2;
	public static final int POS_RIGHT = 4;
	public static final int POS_TOP = 0x10;
	public static final int POS_V_CENTER = 0x20;
	public static final int POS_BOTTOM = 0x40;

	/**
	 * Fraction of Runtime.maxMemory() that DecodeImage lets one decoded bitmap take; public and
	 * mutable, adjusted once below.
	 */
	public static float MEM_SCALE = 0.14285715f;

	static
	{
		// Older platforms get half the fraction before the cap and the floor are applied.
		if(Build.VERSION.SDK_INT < 21)
		{
			MEM_SCALE *= 0.5f;
		}

		// Example with a 256 MB heap on API 21+: 256 × 0.1428 ≈ 36.6 MB exceeds 16, so the scale
		// becomes 16/256 = 0.0625. The floor check then raises it to 0.125/1.5 ≈ 0.0833, about
		// 21.3 MB; the floor runs last and wins over the 16 MB cap.
		float maxMem = Runtime.getRuntime().maxMemory() / 1024f / 1024f;
		if(maxMem * MEM_SCALE > 16f)
		{
			MEM_SCALE = 16f / maxMem;
		}
		if(MEM_SCALE < 0.125f / 1.5f)
		{
			MEM_SCALE = 0.125f / 1.5f;
		}
	}

	/**
	 * 制作拉伸型Bitmap<br>
	 * 注意：图片按目标宽高拉伸<br>
	 *
	 * @param src 原始内存图
	 * @param angle 顺时针角度
	 * @param flip 翻转参数
	 * @param goalW 目标图宽
	 * @param goalH 目标图高
	 * @return 绘制后的图片
	 */
	public static Bitmap CreateTensileBitmapV2(Bitmap src, int angle, int flip, int goalW, int goalH, Bitmap.Config config)
	{
		Bitmap des = null;

		// Integer division snaps toward zero to a quarter turn, e.g. 135 → 90 and -100 → -90; the
		// width/height swap below relies on multiples of 90.
		angle = angle / 90 * 90;

		if(src != null)
		{
			//与角度相对应的原始图宽高
			int srcW = src.getWidth();
			int srcH = src.getHeight();

			// For 90 or 270 degrees the output box is filled by the source's height across and its
			// width down, so the stretch factors divide by the swapped sizes.
			if(angle % 180 != 0)
			{
				int t = srcW;
				srcW = srcH;
				srcH = t;
			}

			Matrix matrix = new Matrix();

			if(flip != 0)
			{
				// The mirror is applied before the rotation, so for quarter turns the H and V
				// flags are exchanged; each flag then mirrors the output in the same direction as
				// when unrotated.
				if(angle % 180 != 0)
				{
					matrix.postScale(((flip & FLIP_V) != 0) ? -1 : 1, ((flip & FLIP_H) != 0) ? -1 : 1, src.getWidth() / 2f, src.getHeight() / 2f);
				}
				else
				{
					matrix.postScale(((flip & FLIP_H) != 0) ? -1 : 1, ((flip & FLIP_V) != 0) ? -1 : 1, src.getWidth() / 2f, src.getHeight() / 2f);
				}
			}

			// Order: mirror about the source centre, move that centre onto the goal centre, rotate
			// about it, then stretch unevenly so the rotated image fills goalW × goalH. Example: a
			// 100×50 source, angle 90, goal 200×400 gives srcW 50, srcH 100 and a factor of 4 on
			// both axes.
			matrix.postTranslate((goalW - src.getWidth()) / 2f, (goalH - src.getHeight()) / 2f);
			matrix.postRotate(angle, goalW / 2f, goalH / 2f);
			matrix.postScale((float)goalW / srcW, (float)goalH / srcH, goalW / 2f, goalH / 2f);

			//生成新的目标图
			des = Bitmap.createBitmap(goalW, goalH, config);
			Canvas canvas = new Canvas(des);
			// Filtering is switched on both by the draw filter and by the Paint, so scaled and
			// rotated pixels are smoothed.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

			//绘制原始图
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(src, matrix, paint);
		}
		// Null only when src is null.
		return des;
	}

	/**
	 * 更改Bitmap尺寸<br>
	 * 注意：图、框宽高比不一致时，以图的宽高为源做等同比值缩放，最后按Alignment参数控制对齐<br>
	 *
	 * @param src 原始内存图
	 * @param angle 顺时针角度
	 * @param flip 翻转参数
	 * @return 更改尺寸后的图片
	 */
	public static Bitmap CreateFixBitmapV2(Bitmap src, int angle, int flip, int alignment, int goalW, int goalH, Bitmap.Config config)
	{
		Bitmap des = null;
		if(angle % 90 != 0)
		{
			angle = angle / 90 * 90;
		}

		if(src != null)
		{
			int srcW = src.getWidth();
			int srcH = src.getHeight();

			Matrix matrix = new Matrix();
			if(angle != 0)
			{
				// Rotation is about the source centre, which leaves a quarter-turned box off the
				// origin; the translate shifts it back. Example: 100×50 rotated 90 spans x 25..75,
				// y -25..75. After the swap srcW is 50 and srcH 100, and the shift (-25, 25) moves
				// the box to 0..50 by 0..100.
				matrix.postRotate(angle, src.getWidth() / 2f, src.getHeight() / 2f);
				//当顺时针横竖屏切换时
				if(angle % 180 != 0)
				{
					int t = srcW;
					srcW = srcH;
					srcH = t;

					//修正位移
					matrix.postTranslate(((srcW - srcH) / 2f), (srcH - srcW) / 2f);
				}
			}
			if(flip != 0)
			{
				// Here the mirror follows the rotation, so the flags act directly on the output
				// axes, about the centre of the rotated box.
				matrix.postScale(((flip & FLIP_H) != 0) ? -1 : 1, ((flip & FLIP_V) != 0) ? -1 : 1, srcW / 2f, srcH / 2f);
			}

			//按宽计算缩放比例
			float k = (float)goalW / (float)srcW;
			// k ends as the larger of the width and height ratios, so the image covers the whole
			// frame and the overflow on one axis is cropped. Example: 100×50 into 80×80 gives 0.8,
			// but 0.8×50 = 40 < 80, so k becomes 1.6 and the image is drawn 160×80.
			if(k * srcH < goalH)
			{
				//按高计算缩放比例
				k = (float)goalH / (float)srcH;
			}

			//处理对齐
			float x;
			// LEFT is tested before RIGHT, so it wins when both are set; TOP likewise wins over
			// BOTTOM. dx/dy place the chosen edge or centre of the image on the frame's, and x/y
			// are the pivot that stays fixed when k is applied.
			float y;
			float dx;
			float dy;
			//左对齐
			if((alignment & POS_LEFT) != 0)
			{
				x = 0;
				dx = 0;
			}
			//右对齐
			else if((alignment & POS_RIGHT) != 0)
			{
				x = goalW;
				dx = goalW - srcW;
			}
			//居中
			else
			{
				x = goalW / 2f;
				dx = (goalW - srcW) / 2f;
			}

			//上沿对齐
			if((alignment & POS_TOP) != 0)
			{
				y = 0;
				dy = 0;
			}
			//下沿对齐
			else if((alignment & POS_BOTTOM) != 0)
			{
				y = goalH;
				dy = goalH - srcH;
			}
			//居中
			else
			{
				y = goalH / 2f;
				dy = (goalH - srcH) / 2f;
			}

			// Continuing the centred example: dx = -10 and dy = 15 place the 100×50 image at
			// -10..90, 15..65. Scaling by 1.6 about (40, 40) maps it to -40..120 by 0..80,
			// cropping 40 px on each side.
			matrix.postTranslate(dx, dy);
			matrix.postScale(k, k, x, y);

			//应用Matrix矩阵
			des = Bitmap.createBitmap(goalW, goalH, config);
			Canvas canvas = new Canvas(des);
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

			//绘制原始图（和绘制目标图由matrix根据alignment决策）
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(src, matrix, paint);
		}
		return des;
	}

	/**
	 * 制作Bitmap<br>
	 * 注意：当图片做宽高比变换时，图片不拉伸，居中裁剪<br>
	 *
	 * @param src 原始内存图
	 * @param angle 顺时针角度
	 * @param flip 翻转参数
	 * @param ratio 控制宽高比例(0代表不控制宽高比)
	 * @param goalW 控制宽度(0代表不控制宽度)
	 * @param goalH 控制高度(0代表不控制高度)
	 * @return 绘制后的图片
	 */
	public static Bitmap CreateBitmapV2(Bitmap src, int angle, int flip, float ratio, int goalW, int goalH, Bitmap.Config config)
	{
		angle = angle / 90 * 90;

		Bitmap des = null;
		if(src != null)
		{
			int des_w = src.getWidth();
			int des_h = src.getHeight();

			//当顺时针横竖屏切换时
			if(angle % 180 != 0)
			{
				// Swaps width and height without a temporary, for quarter turns.
				des_w = des_w + des_h;
				des_h = des_w - des_h;
				des_w = des_w - des_h;
			}

			MyRect rc;
			// With a positive ratio the output is the largest centred box of that aspect inside
			// the rotated image; otherwise it is the whole rotated image.
			if(ratio > 0)
			{
				//计算目标图内切矩形
				rc = MakeRect(des_w, des_h, ratio);
			}
			else
			{
				rc = new MyRect();
				rc.m_x = 0;
				rc.m_y = 0;
				rc.m_w = des_w;
				rc.m_h = des_h;
			}

			//存放输出图缩放倍数
			float scale;

			//同时控制宽高的情况
			if(goalW > 0 && goalH > 0 && (goalW < rc.m_w || goalH < rc.m_h))
			{
				//计算缩放倍数
				scale = (float)goalW / rc.m_w;

				//计算缩放倍数
				float scaleH = (float)goalH / rc.m_h;

				//最小缩放倍数
				if(!(scale <= scaleH))
				{
					// Keeping the smaller ratio makes the crop fit inside both limits; a limit of
					// zero or less leaves that side unconstrained.
					scale = scaleH;
				}
			}
			//只控制宽度的情况
			else if(goalW > 0)
			{
				if(goalW < rc.m_w)
				{
					//缩放倍数
					scale = (float)goalW / rc.m_w;
				}
				else
				{
					// A goal at or above the crop size leaves it unscaled, so images are never
					// enlarged.
					scale = 1.0f;
				}
			}
			//只控制高度的情况
			else if(goalH > 0)
			{
				if(goalH < rc.m_h)
				{
					//缩放倍数
					scale = (float)goalH / rc.m_h;
				}
				else
				{
					scale = 1.0f;
				}
			}
			//宽高都不控制
			else
			{
				scale = 1.0f;
			}

			// Both sizes are clamped to at least 1 so createBitmap gets a positive size; the later
			// int cast truncates any fraction.
			float out_w = rc.m_w * scale;
			if(out_w < 1)
			{
				out_w = 1;
			}

			float out_h = rc.m_h * scale;
			if(out_h < 1)
			{
				out_h = 1;
			}

			float x_flag = out_w / 2f;
			float y_flag = out_h / 2f;

			// The source centre is moved onto the output centre, then rotated, mirrored and scaled
			// about that point, so whatever lies outside out_w × out_h is cut off evenly. Example:
			// a 400×300 source with ratio 1 gives a 300×300 crop, and goalW 150 gives scale 0.5.
			// The output is 150×150, with the image drawn 200×150 at x -25..175.
			Matrix matrix = new Matrix();

			//矫正中心坐标
			matrix.postTranslate((out_w - src.getWidth()) / 2f, (out_h - src.getHeight()) / 2f);

			matrix.postRotate(angle, x_flag, y_flag);

			if(flip != 0)
			{
				float mirrorH;
				if((flip & FLIP_H) != 0)
				{
					mirrorH = -1;
				}
				else
				{
					mirrorH = 1;
				}

				float mirrorV;
				if((flip & FLIP_V) != 0)
				{
					mirrorV = -1;
				}
				else
				{
					mirrorV = 1;
				}

				// Mirroring follows the rotation here, so the flags act on the output axes.
				matrix.postScale(mirrorH, mirrorV, x_flag, y_flag);
			}

			//缩放
			matrix.postScale(scale, scale, x_flag, y_flag);

			//应用Matrix矩阵
			des = Bitmap.createBitmap((int)out_w, (int)out_h, config);
			Canvas canvas = new Canvas(des);
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			//绘制原始图
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(src, matrix, paint);
		}
		return des;
	}

	/**
	 * 将输入矩形变化成指定宽高比的内切矩形<br>
	 *
	 * @param w 矩形宽
	 * @param h 矩形高
	 * @param ratio 宽高比
	 * @return 矩形信息
	 */
	public static MyRect MakeRect(float w, float h, float ratio)
	{
		//先以宽为准，按宽高比计算高
		MyRect rcDes = new MyRect();
		// Width is kept first; if the matching height would exceed h, height is kept instead, so
		// the box fits inside w × h and is centred. Example: 400×300 with ratio 1 gives 400×400,
		// which is too tall, so it becomes 300×300 at (50, 0). ratio must be positive.
		rcDes.m_w = w;
		rcDes.m_h = (rcDes.m_w / ratio);

		//高超出时以高为准
		if(rcDes.m_h > h)
		{
			//计算目标宽
			rcDes.m_h = h;
			rcDes.m_w = (rcDes.m_h * ratio);
		}
		//计算目标图裁切位置
		rcDes.m_x = ((w - rcDes.m_w) / 2);
		rcDes.m_y = ((h - rcDes.m_h) / 2);

		return rcDes;
	}

	/**
	 * Float rectangle: m_x and m_y are the top-left offset, m_w and m_h the size.
	 */
	public static class MyRect
	{
		public float m_x;
		public float m_y;
		public float m_w;
		public float m_h;
	}

	/**
	 * src may be a resource id (Integer), a file path (String) or encoded bytes; null or any other
	 * type yields null. The angle only decides which side is compared with out_w; the returned
	 * bitmap is not rotated.
	 */
	public static Bitmap DecodeImage(Context ctx, Object src, int angle, float wh_ratio, int out_w, int out_h, Bitmap.Config config)
	{
		angle = angle / 90 * 90;
		Bitmap bmp = null;

		if(src != null)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// First pass reads only the size into opts; no pixels are allocated.
			opts.inJustDecodeBounds = true;
			if(src instanceof Integer)
			{
				BitmapFactory.decodeResource(ctx.getResources(), (Integer)src, opts);
			}
			else if(src instanceof String)
			{
				BitmapFactory.decodeFile((String)src, opts);
			}
			else if(src instanceof byte[])
			{
				BitmapFactory.decodeByteArray((byte[])src, 0, ((byte[])src).length, opts);
			}

			int img_w = opts.outWidth;
			int img_h = opts.outHeight;
			//当顺时针横竖屏切换时
			if(angle % 180 != 0)
			{
				img_w = img_w + img_h;
				img_h = img_w - img_h;
				img_w = img_w - img_h;
			}

			if(out_w <= 0 && out_h <= 0)
			{
				//不限制输出大小
				opts.inSampleSize = 1;
			}
			else
			{
				// A missing limit is set to twice the image size on that side, so it never
				// constrains.
				if(out_w <= 0)
				{
					out_w = img_w << 1;
				}

				if(out_h <= 0)
				{
					out_h = img_h << 1;
				}

				if(wh_ratio <= 0)
				{
					wh_ratio = (float)img_w / (float)img_h;
				}

				// Fits a box of wh_ratio into out_w × out_h, then samples by the smaller of the
				// two shrink factors, truncated and at least 1. Example: a 4000×3000 image with
				// limits 1000×1000 and no ratio gives ratio 1.333 and a box of 1000×750. Both
				// factors are 4, so inSampleSize is 4.
				float out_new_w = out_h * wh_ratio;
				float out_new_h = out_h;
				if(out_new_w > out_w)
				{
					out_new_w = out_w;
					out_new_h = out_w / wh_ratio;
				}

				opts.inSampleSize = (int)((float)img_w / out_new_w < (float)img_h / out_new_h ? (float)img_w / out_new_w : (float)img_h / out_new_h);

				if(opts.inSampleSize <= 0)
				{
					opts.inSampleSize = 1;
				}
			}

			//处理使用内存过大的情况
			long max_mem = (long)(Runtime.getRuntime().maxMemory() * MEM_SCALE);
			// The estimate assumes 4 bytes per pixel for ARGB_8888 and 2 for any other config.
			int bytes = config == Bitmap.Config.ARGB_8888 ? 4 : 2;
			long img_mem = img_w / opts.inSampleSize * img_h / opts.inSampleSize * bytes;

			// If the sampled size still exceeds the budget, the sample is recomputed from the full
			// size as ceil(sqrt(bytes·w·h / max_mem)), which is larger than the one it replaces.
			// Example: 4000×3000 at 4 bytes is 48,000,000 bytes; against about 22,369,621 allowed
			// the ratio is 2.15, sqrt 1.47, so the sample becomes 2.
			if(img_mem > max_mem)
			{
				opts.inSampleSize = (int)Math.ceil(Math.sqrt((double)(bytes * ((long)img_w * img_h)) / max_mem));
			}

			opts.inJustDecodeBounds = false;
			opts.inPreferredConfig = config;
			// Each OutOfMemoryError raises the sample by one and retries; any finished decode,
			// even one returning null, ends the loop.
			while(true)
			{
				try
				{
					if(src instanceof Integer)
					{
						bmp = BitmapFactory.decodeResource(ctx.getResources(), (Integer)src, opts);
					}
					else if(src instanceof String)
					{
						bmp = BitmapFactory.decodeFile((String)src, opts);
					}
					else if(src instanceof byte[])
					{
						bmp = BitmapFactory.decodeByteArray((byte[])src, 0, ((byte[])src).length, opts);
					}
					break;
				}
				catch(OutOfMemoryError err)
				{
					opts.inSampleSize = opts.inSampleSize + 1;
				}
			}
		}

		return bmp;
	}

	/**
	 * 按资源的真实密度解析图片
	 */
	public static Bitmap DecodeNoDpiResource(Resources res, int resid, BitmapFactory.Options opts)
	{
		TypedValue val = new TypedValue();
		// Opening the raw resource fills val with the density of the folder the resource came
		// from; the stream itself is only closed.
		InputStream is = res.openRawResource(resid, val);
		if(opts == null)
		{
			opts = new BitmapFactory.Options();
		}
		// Targeting the resource's own density means decodeResource applies no density scaling, so
		// the bitmap keeps the file's pixel size. A caller-supplied opts is changed in place.
		opts.inTargetDensity = val.density;
		if(is != null)
		{
			try
			{
				is.close();
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return BitmapFactory.decodeResource(res, resid, opts);
	}

	/**
	 * 以xhdpi密度解析图片
	 */
	public static Bitmap DecodeXHDpiResource(Activity activity, Object img)
	{
		// ShareData is initialised before PxToDpi_xhdpi is used below.
		ShareData.InitData(activity);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		if(img instanceof Integer)
		{
			BitmapFactory.decodeResource(activity.getResources(), (Integer)img, opts);
		}
		else if(img instanceof String)
		{
			BitmapFactory.decodeFile((String)img, opts);
		}
		else if(img instanceof byte[])
		{
			BitmapFactory.decodeByteArray((byte[])img, 0, ((byte[])img).length, opts);
		}

		// A zero or negative bound size returns null without a full decode.
		if(opts.outWidth > 0 && opts.outHeight > 0)
		{
			Bitmap bmp = null;

			// This second decode uses default options, so its size may differ from the bounds read
			// above.
			if(img instanceof Integer)
			{
				bmp = BitmapFactory.decodeResource(activity.getResources(), (Integer)img);
			}
			else if(img instanceof String)
			{
				bmp = BitmapFactory.decodeFile((String)img);
			}
			else if(img instanceof byte[])
			{
				bmp = BitmapFactory.decodeByteArray((byte[])img, 0, ((byte[])img).length);
			}

			if(bmp != null)
			{
				// The target size is the bounds converted by PxToDpi_xhdpi, clamped to at least 1.
				// The bitmap is redrawn only when its size differs, and the original is recycled
				// after the copy.
				int out_w = ShareData.PxToDpi_xhdpi(opts.outWidth);
				if(out_w <= 0)
				{
					out_w = 1;
				}

				int out_h = ShareData.PxToDpi_xhdpi(opts.outHeight);
				if(out_h <= 0)
				{
					out_h = 1;
				}

				if(bmp.getWidth() != out_w || bmp.getHeight() != out_h)
				{
					Bitmap out = MakeBmp.CreateFixBitmap(bmp, out_w, out_h, POS_H_CENTER, 0, Bitmap.Config.ARGB_8888);
					bmp.recycle();
					bmp = out;
				}
			}

			return bmp;
		}
		return null;
	}
}
