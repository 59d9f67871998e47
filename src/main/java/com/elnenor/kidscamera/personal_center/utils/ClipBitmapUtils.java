package com.elnenor.kidscamera.personal_center.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import frame.config.BaseAppConfig;

/**
 * Bitmap helpers of the avatar cropper and of the app share: decoding, rotation and saving under
 * BaseAppConfig.TEMP_DIR.
 */
public class ClipBitmapUtils {

    private static final String SHARE_IMAGE_NAME = "share_logo.png";

    /**
     * Decodes the file at a sample size that keeps it at least reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass reads the size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // The sample size doubles while the halved image still covers the request. Example:
        // 4000x3000 for 1000x750 gives 2, then 4 (1000x750); 8 would give 500, so it stops at 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Rotation of the picture recorded in its EXIF data: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag reads as normal, giving 0; mirrored orientations also give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable file gives 0, the same as an upright picture.
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns the bitmap turned by the given degrees.
     */
    public static Bitmap rotaingImageBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The source is not recycled here; for 0 degrees the result may be the source itself, so
        // callers should not recycle it blindly.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the bitmap as a JPEG with a new name; returns its path, or null when it cannot be
     * written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        // The timestamp gives each crop its own file.
        File file = new File(BaseAppConfig.TEMP_DIR, "clip_" + System.currentTimeMillis() + ".jpg");
        return save(bitmap, file, Bitmap.CompressFormat.JPEG) ? file.getAbsolutePath() : null;
    }

    /**
     * Saves the share picture as a PNG under one fixed name; returns its path, or null when it
     * cannot be written.
     */
    public static String saveShareBitmap(Bitmap bitmap) {
        // A fixed name means each share picture overwrites the previous one.
        File file = new File(BaseAppConfig.TEMP_DIR, SHARE_IMAGE_NAME);
        return save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getAbsolutePath() : null;
    }

    private static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        // A failure of mkdirs is not checked here; it surfaces as the IOException from
        // FileOutputStream.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    // A close failure is ignored; the data was already flushed.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
