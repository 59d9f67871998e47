package frame.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Matrices for drawing bitmaps.
 */
public class MatrixUtil
{
	/**
	 * Scales the bitmap by scale and puts its centre on the centre of a width x height area.
	 */
	public static Matrix getCenterMatrix(Bitmap bitmap, float scale, float width, float height)
	{
		Matrix matrix = new Matrix();
		if (bitmap == null)
		{
			return matrix;
		}
		// Scaling is applied first, so the offsets use the scaled size. E.g. 100x50 at scale 2 in
		// 300x300 gives dx 50, dy 100.
		matrix.postScale(scale, scale);
		float dx = (width - bitmap.getWidth() * scale) / 2f;
		float dy = (height - bitmap.getHeight() * scale) / 2f;
		matrix.postTranslate(dx, dy);
		return matrix;
	}
}
