package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Small picture helpers of the views: distances between points and bitmaps with rounded corners.
 */
public class ImageUtils {

    /**
     * Length of the vector (x, y): the distance between two points given their differences.
     */
    public static float Spacing(float x, float y) {
        // E.g. differences 3 and 4 give 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A copy of src, same size, with corners rounded by round pixels.
     */
    public static Bitmap MakeRoundBmp(Bitmap src, float round) {
        if (src == null) {
            return null;
        }
        return MakeRoundBmp(src, src.getWidth(), src.getHeight(), round);
    }

    /**
     * src scaled to fill w x h (centred, cut at the longer side) with corners rounded by round pixels.
     */
    public static Bitmap MakeRoundBmp(Bitmap src, int w, int h, float round) {
        if (src == null || w <= 0 || h <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // CLAMP repeats the edge pixels, but a covering scale never reaches them.
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio covers the whole target. E.g. 200x100 into 100x100 gives scale 1, with
        // 50 px cut off each side.
        float scale = Math.max((float) w / src.getWidth(), (float) h / src.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((w - src.getWidth() * scale) / 2f, (h - src.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        // round is the corner radius in both x and y; the corners outside it stay transparent.
        canvas.drawRoundRect(new RectF(0, 0, w, h), round, round, paint);
        return out;
    }

    /**
     * The drawable resource res made w x h with rounded corners.
     */
    public static Bitmap MakeResRoundBmp(Context context, int res, int w, int h, float round) {
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), res);
        if (src == null) {
            return null;
        }
        Bitmap out = MakeRoundBmp(src, w, h, round);
        // The decoded source is only needed for drawing, so it is recycled even when no copy was
        // made.
        src.recycle();
        return out;
    }

    /**
     * A w x h block of one colour with rounded corners.
     */
    public static Bitmap MakeColorRoundBmp(int color, int w, int h, float round) {
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(0, 0, w, h), round, round, paint);
        return out;
    }
}
