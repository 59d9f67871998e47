/*
 * Builder-style compressor. with() sets the default output folder, and the setters store the
 * source path, folder, size threshold and listener. launch() reports onStart on the calling
 * thread, runs compress() on a new thread, and posts onSuccess or onError to the main thread.
 * compress() returns the source path itself for files at or under the threshold; otherwise it
 * decodes the picture downsampled by a power of two and writes a new JPEG with a time-based name.
 * Each launch() starts its own thread, which reads the builder fields when it runs.
 */
package me.zenretor.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses one picture into a JPEG in a target folder, off the main thread:
 * ImageCompress.with(context).load(path).setTargetDir(dir).ignoreBy(kb).setOnCompressListener(l).launch().
 * A file no bigger than the ignoreBy threshold is handed back as it is. The listener is called on the
 * main thread.
 */
public class ImageCompress {

    /** Longest side of the compressed picture, in pixels. */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale of Bitmap.compress.
     */
    private static final int QUALITY = 80;

    public interface OnCompressListener {
        void onStart();

        void onSuccess(String filePath);

        void onError(Throwable e);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private String mTargetDir;
    /**
     * Files of at most 100 KB are returned unchanged unless ignoreBy changes the limit.
     */
    private int mIgnoreSizeKb = 100;
    private OnCompressListener mListener;

    private ImageCompress(Context context) {
        // the target folder defaults to the app's cache folder
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        mTargetDir = cache.getAbsolutePath();
    }

    public static ImageCompress with(Context context) {
        return new ImageCompress(context);
    }

    public ImageCompress load(String path) {
        mPath = path;
        return this;
    }

    public ImageCompress setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    /**
     * Files up to this size (in KB) are not compressed.
     */
    public ImageCompress ignoreBy(int sizeKb) {
        mIgnoreSizeKb = sizeKb;
        return this;
    }

    public ImageCompress setOnCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        if (mListener != null) {
            mListener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String out = compress();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onSuccess(out);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "ImageCompress").start();
    }

    private String compress() throws IOException {
        File src = new File(mPath);
        if (!src.exists()) {
            throw new IOException("no such file: " + mPath);
        }
        // E.g. a threshold of 100 gives 102400 bytes. The long multiplication keeps large
        // thresholds from overflowing.
        if (src.length() <= mIgnoreSizeKb * 1024L) {
            return mPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while the halved side still reaches 1280, so the decoded longest side
        // stays at or above 1280 where the source allows. E.g. a 4000px side gives sample 2,
        // decoding to about 2000px, since 4000/4 = 1000 falls below 1280.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + mPath);
        }
        File dir = new File(mTargetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current time in milliseconds plus a random number from 0 to 999.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } finally {
            // Closing and recycling happen even when writing fails, and the bitmap is not used
            // afterwards.
            fos.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
