/*
 * Glide bitmap transformation that scales an image uniformly to a fixed width, keeping its aspect
 * ratio and ignoring the outWidth and outHeight Glide requests. The width is the screen width by
 * default, or the value given to the second constructor.
 */
package com.elnenor.kidscamera.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.elnenor.frame.util.ScreenUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide动态设置大小转换
 */

public class GlideSizeTransform extends BitmapTransformation {
	private int bitmapWidth;

	public GlideSizeTransform(Context context) {
		super(context);
		bitmapWidth = ScreenUtils.getScreenWidth(context);
	}

	public GlideSizeTransform(Context context, int bitmapWidth) {
		super(context);
		this.bitmapWidth = bitmapWidth;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return sizeChange(pool, toTransform);
	}

	private Bitmap sizeChange(BitmapPool pool, Bitmap bitmap) {
		Bitmap bmp;
		if (bitmap == null) {
			bmp = null;
		} else {
			Matrix m = new Matrix();
			// For example, a 540x800 source with a 1080 target width gives s = 2.0 and a 1080x1600
			// output; the height is truncated by the int cast.
			float s = bitmapWidth * 1.0f / bitmap.getWidth();
			m.setScale(s, s);
			// A pooled bitmap of the exact target size is reused when one is available, and a new
			// one is allocated otherwise.
			bmp = pool.get(bitmapWidth, (int) (bitmap.getHeight() * s), Bitmap.Config.ARGB_8888);
			if (bmp == null) {
				//生成可以显示的全尺寸的图片
				bmp = Bitmap.createBitmap(bitmapWidth, (int) (bitmap.getHeight() * s), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(bmp);
			canvas.drawBitmap(bitmap, m, null);
		}
		return bmp;
	}

	@Override
	public String getId() {
		return getClass().getName();
	}
}
