package cn.garmevio.tianutils;

import android.graphics.Bitmap;

/**
 * The first-generation size helper, kept under the name its callers use: CreateFixBitmap is
 * MakeBmpV2.CreateFixBitmapV2 without a flip (the picture is scaled to w x h keeping its ratio and
 * placed by alignment, one of MakeBmpV2's POS_* values).
 */
public class MakeBmp {

    public static Bitmap CreateFixBitmap(Bitmap src, int w, int h, int alignment, int angle, Bitmap.Config config) {
        // The argument order differs: CreateFixBitmapV2 takes angle first and alignment after the
        // flip, with the size last.
        return MakeBmpV2.CreateFixBitmapV2(src, angle, MakeBmpV2.FLIP_NONE, alignment, w, h, config);
    }
}
