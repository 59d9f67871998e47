/*
 * Per-image decode state, with both bitmap versions and a decoding flag and a failure flag for
 * each.
 */
package cn.garmevio.photoview;

import android.graphics.Bitmap;

public class BitmapInfo {
    public boolean isDecodingNormal;
    public boolean isDecodingClear;
    public boolean isDecodeNormalFailed;
    public boolean isDecodeClearFailed;
    public String imgUri;
    public Bitmap normalBitmap;
    public Bitmap clearBitmap;
}
