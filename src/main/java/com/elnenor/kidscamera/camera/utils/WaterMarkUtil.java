package com.elnenor.kidscamera.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.listener.OnGifWaterMarkListener;
import com.elnenor.kidscamera.camera.utils.gifmaker.AnimatedGifEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the app's watermark (R.drawable.camera_watermark) in the bottom-right corner of every frame
 * of a GIF.
 */
public class WaterMarkUtil {
    private static final String TAG = "WaterMarkUtil";
    /*水印宽度占画面宽度的比例*/
    private static final float WATERMARK_SCALE = 0.3f;
    /*水印离右下角的边距占画面宽度的比例*/
    private static final float MARGIN_SCALE = 0.02f;

    /**
     * Reads sourcePath, writes the watermarked GIF to savePath (each frame keeps its delay), tells
     * the media scanner on the calling thread and then the listener on the main thread. A GIF that
     * cannot be read is not written; the listener is told all the same.
     */
    public static void addGIFWaterMark(Context context, String sourcePath, String savePath, OnGifWaterMarkListener listener) {
        GifDecoder decoder = new GifDecoder();
        int status;
        try (InputStream is = new FileInputStream(sourcePath)) {
            status = decoder.read(is);
        } catch (IOException e) {
            Log.e(TAG, "addGIFWaterMark: e = " + e);
            // A file that cannot be read counts as not decoded, so nothing is written.
            status = GifDecoder.STATUS_OPEN_ERROR;
        }
        if (status == GifDecoder.STATUS_OK) {
            // The watermark is decoded once and drawn on every frame. If it cannot be decoded, the
            // frames are written without a mark.
            Bitmap waterMark = BitmapFactory.decodeResource(context.getResources(), R.drawable.camera_watermark);
            File saveFile = new File(savePath);
            if (saveFile.getParentFile() != null && !saveFile.getParentFile().exists()) {
                saveFile.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(saveFile)) {
                AnimatedGifEncoder encoder = new AnimatedGifEncoder();
                encoder.start(out);
                // Zero makes the GIF loop forever.
                encoder.setRepeat(0);
                for (GifDecoder.GifFrame frame : decoder.getFrames()) {
                    encoder.setDelay(frame.delay);
                    encoder.addFrame(drawWaterMark(frame.image, waterMark));
                }
                encoder.finish();
            } catch (IOException e) {
                Log.e(TAG, "addGIFWaterMark: e = " + e);
            }
            // This runs after the stream is closed, even when writing failed part way.
            FileUtils.scanFile(context, savePath);
        }
        if (listener != null) {
            // Both callers run this off the UI thread and then dismiss their loading view and
            // show a toast from the listener, so it is told on the main thread.
            new Handler(Looper.getMainLooper()).post(listener::gifAddWaterMarkFinish);
        }
    }

    private static Bitmap drawWaterMark(Bitmap source, Bitmap waterMark) {
        // The frame is copied as a mutable ARGB_8888 bitmap so the canvas can draw on it, and the
        // decoded frame is left unchanged.
        Bitmap target = source.copy(Bitmap.Config.ARGB_8888, true);
        if (waterMark == null) {
            return target;
        }
        int w = target.getWidth();
        int h = target.getHeight();
        // Example: a 400 px wide frame and a 200 x 100 mark give markW 120, markH 60 and margin 8,
        // so dst is (272, h - 68, 392, h - 8).
        int markW = (int) (w * WATERMARK_SCALE);
        // The mark keeps its aspect ratio. A zero-width mark gives zero height instead of dividing
        // by zero.
        int markH = waterMark.getWidth() == 0 ? 0 : markW * waterMark.getHeight() / waterMark.getWidth();
        int margin = (int) (w * MARGIN_SCALE);
        Rect dst = new Rect(w - margin - markW, h - margin - markH, w - margin, h - margin);
        new Canvas(target).drawBitmap(waterMark, null, dst, null);
        return target;
    }
}
