/*
 * Interface for a drawable that hands out its backing Bitmap through getBitmap.
 */
package com.elnenor.kidscamera.photoedit.touch.imageviewtouch.graphics;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
    Bitmap getBitmap();
}
