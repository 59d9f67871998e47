/*
 * Blurs a bitmap in place through a native frosted-glass call, loading the native library when the
 * class initializes. Bitmaps up to 640 by 920 are blurred directly. Larger ones are shrunk into a
 * 640-wide copy, blurred there with a fixed radius of 100, and then drawn back over the original.
 */
package cn.garmevio.imagecore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class ImageProcessJni
{
	public static native int fakeGlassBeauty(Bitmap bmp, int r, int cr);

	static
	{
		System.loadLibrary("ImageProcess");
	}

	public static Bitmap fakeGlass(Bitmap bmp, int r)
	{
		if(bmp != null)
		{
			if(bmp.getWidth() <= 640 && bmp.getHeight() <= 920)
			{
				// For example, a width of 450 gives 100. Widths under 14 give less than 3, so the
				// bitmap is returned unchanged.
				int size = (int)(bmp.getWidth() / 4.5f);
				if(size >= 3)
				{
					fakeGlassBeauty(bmp, size, r);
				}
			}
			else
			{
				//large images are blurred on a 640 px wide copy and scaled back
				int w = 640;
				// Keeps the aspect ratio: 1280 by 1840 becomes 640 by 920.
				int h = (int)(w / (float)bmp.getWidth() * bmp.getHeight());
				Bitmap test = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				resizeBitmap(test, bmp);

				fakeGlassBeauty(test, 100, r);

				// Canvas needs a mutable destination, so bmp must be mutable here.
				resizeBitmap(bmp, test);
				test.recycle();
			}
		}
		return bmp;
	}

	public static void resizeBitmap(Bitmap dst, Bitmap src)
	{
		if(src != null && dst != null)
		{
			int dW = dst.getWidth();
			int dH = dst.getHeight();

			Canvas cv0 = new Canvas(dst);

			cv0.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

			Matrix matrix = new Matrix();
			// Scales each axis separately so that src fills dst exactly.
			matrix.postScale(dW / (float)src.getWidth(), dH / (float)src.getHeight());
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			cv0.drawBitmap(src, matrix, paint);
		}
	}
}
