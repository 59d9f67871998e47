package com.elnenor.kidscamera.personal_center.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Background of the share pop-ups: a blurred copy of the bottom of the screen they cover.
 */
public class BlurPopUtils {

    /**
     * Blur strength: the strip is scaled down by this factor and back up.
     */
    private static final int BLUR_SCALE = 8;

    /**
     * Takes the bottom popHeight pixels of the activity's window, blurs them and returns them as
     * a drawable; null when the window has no size yet.
     */
    public static Drawable getPopBlurBitmap(Activity activity, int popHeight) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width <= 0 || height <= 0 || popHeight <= 0) {
            return null;
        }
        // Clamped so the strip is never taller than the window.
        popHeight = Math.min(popHeight, height);
        Bitmap screen = Bitmap.createBitmap(width, popHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // Shifts the drawing up so only the bottom strip lands in the bitmap. Example: height
        // 1920, popHeight 600 gives a shift of -1320.
        canvas.translate(0, -(height - popHeight));
        decorView.draw(canvas);
        // Math.max(1, …) because createScaledBitmap rejects a zero size; a width of 5 divided by 8
        // gives 0.
        Bitmap small = Bitmap.createScaledBitmap(screen, Math.max(1, width / BLUR_SCALE), Math.max(1, popHeight / BLUR_SCALE), true);
        // Each intermediate bitmap is recycled once it has been scaled, to free its memory early.
        screen.recycle();
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, popHeight, true);
        small.recycle();
        return new BitmapDrawable(activity.getResources(), blurred);
    }
}
