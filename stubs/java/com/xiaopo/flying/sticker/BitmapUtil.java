// Stand-in for the sticker view library fork (com.xiaopo.flying.sticker.BitmapUtil), not served by any registry.
// Bitmap helpers: watermark, save to a file, scale, read the photo's EXIF rotation, rotate.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * A copy of src with the drawable watermarkRes in its bottom right corner, one fifth of the picture's width
     * wide. isRecycle recycles src afterwards.
     */
    public static Bitmap addWaterMask(Context context, Bitmap src, int watermarkRes, boolean isRecycle) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap mark = BitmapFactory.decodeResource(context.getResources(), watermarkRes);
        if (mark != null && mark.getWidth() > 0) {
            float width = result.getWidth() / 5f;
            float height = width * mark.getHeight() / mark.getWidth();
            float margin = result.getWidth() / 40f;
            RectF dst = new RectF(result.getWidth() - margin - width, result.getHeight() - margin - height,
                    result.getWidth() - margin, result.getHeight() - margin);
            new Canvas(result).drawBitmap(mark, new Rect(0, 0, mark.getWidth(), mark.getHeight()), dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        if (isRecycle && result != src) {
            src.recycle();
        }
        return result;
    }

    /** Writes bitmap into file, as PNG when the name ends in .png and as JPEG otherwise. */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** bitmap scaled to newWidth x newHeight. */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        if (bitmap == null || newWidth <= 0 || newHeight <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The rotation (0, 90, 180 or 270) the photo's EXIF data asks for. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** bitmap turned clockwise by degree. */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
