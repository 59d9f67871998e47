package com.elnenor.kidscamera.publish.compress.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture compression: decoding a picture down to a largest side, and re-saving it as JPEG
 * within a file size.
 */
public class CompressUtils {

    /**
     * Decodes the picture at path, sampled down (by powers of two) until neither side is longer
     * than maxSide pixels.
     */
    public static Bitmap compressBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 5000x3000 picture with maxSide 4096 gives 5000 > 4096, so 2, then 2500 <=
        // 4096, so it decodes at about 2500x1500. If the file cannot be read, the bounds are
        // negative, the loop never runs and the decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the picture at inPath to outPath as JPEG, lowering the quality step by step until
     * the file is at most maxSizeKb kilobytes (or the quality floor is reached).
     */
    public static void compressAndGenImage(String inPath, String outPath, int maxSizeKb) throws IOException {
        // The 4096 cap limits memory before the quality steps.
        Bitmap bitmap = compressBitmap(inPath, 4096);
        if (bitmap == null) {
            throw new IOException("cannot decode " + inPath);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Quality goes 100, 90, ... 10 and stops at 10 even when still too large. The division
        // truncates, so 205,823 bytes counts as 200 KB and meets a 200 KB limit.
        while (os.size() / 1024 > maxSizeKb && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // The file is written only once, after the last quality step.
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            os.writeTo(fos);
            fos.flush();
        } finally {
            fos.close();
        }
        bitmap.recycle();
    }
}
