package com.elnenor.kidscamera.main.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Small bitmap helpers.
 */
public class BmpUtils {

    /**
     * @return whether the bitmap can be drawn (not null and not recycled)
     */
    public static boolean canUse(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Does nothing for null or already recycled bitmaps, so a second call is harmless.
     */
    public static void recycle(Bitmap bitmap) {
        if (canUse(bitmap)) {
            bitmap.recycle();
        }
    }

    /**
     * Scales the bitmap to the given size; the source is recycled when a new bitmap was made.
     */
    public static Bitmap getRealBmp(Bitmap src, int width, int height) {
        // Returns src as is for null, recycled or nonpositive sizes, since createScaledBitmap
        // throws on a width or height of 0 or less.
        if (!canUse(src) || width <= 0 || height <= 0) {
            return src;
        }
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        // createScaledBitmap may return src itself, and recycling it then would hand back a dead
        // bitmap. Otherwise src is gone after this call.
        if (scaled != src) {
            src.recycle();
        }
        return scaled;
    }

    /**
     * Draws the view as it is now into a new bitmap of its size.
     */
    public static Bitmap getBitmapByView(View view) {
        // A view not yet laid out has size 0, and createBitmap throws on 0, so the bitmap is at
        // least 1x1.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
