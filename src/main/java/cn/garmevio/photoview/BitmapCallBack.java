/*
 * Receives a decoded bitmap for an image URI, in normal or clear quality.
 */
package cn.garmevio.photoview;

import android.graphics.Bitmap;

public interface BitmapCallBack {
    void onNormalBitmapResult(String imgUri, Bitmap bp);
    void onClearBitmapResult(String imgUri, Bitmap bp);
}
