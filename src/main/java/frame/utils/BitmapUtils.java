package frame.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap shaping for the music cover shown on the music button.
 */
public class BitmapUtils
{
	/**
	 * The largest circle from the middle of the bitmap, on a transparent square.
	 */
	public static Bitmap getCircleBitmap(Bitmap bitmap)
	{
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// CLAMP repeats the edge pixels, but the circle never reaches outside the centred square.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix matrix = new Matrix();
		// Shifts the shader so the middle square lines up with the output. E.g. 200x100 gives size
		// 100 and a shift of -50 in x.
		matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		// Pixels outside the circle stay transparent because ARGB_8888 keeps alpha.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}

	/**
	 * The bitmap scaled to newWidth x newHeight.
	 */
	public static Bitmap zoomImage(Bitmap bitmap, int newWidth, int newHeight)
	{
		Matrix matrix = new Matrix();
		// Width and height scale separately, so the aspect ratio is not kept.
		matrix.postScale(newWidth * 1f / bitmap.getWidth(), newHeight * 1f / bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * A copy of the frame with the cover drawn in its middle.
	 */
	public static Bitmap toConfirmMusicBitmap(Bitmap frame, Bitmap cover)
	{
		Bitmap output = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawBitmap(frame, 0, 0, null);
		// Negative when the cover is larger than the frame; the overflow is cut off.
		float left = (frame.getWidth() - cover.getWidth()) / 2f;
		float top = (frame.getHeight() - cover.getHeight()) / 2f;
		canvas.drawBitmap(cover, left, top, new Paint(Paint.ANTI_ALIAS_FLAG));
		return output;
	}
}
