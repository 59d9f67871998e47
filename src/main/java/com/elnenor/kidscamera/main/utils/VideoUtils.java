package com.elnenor.kidscamera.main.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Video helpers.
 */
public class VideoUtils {

    /**
     * @return the first frame of a local video, or null when it cannot be read
     */
    public static Bitmap getLocalVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A path that cannot be opened throws a RuntimeException here; it is caught below, so
            // the caller gets null.
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs in finally so the retriever is freed even when reading fails; a
                // failure to release is only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
