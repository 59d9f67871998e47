// Stand-in for media-metadata-retriever-compat 1.0.6 (com.dyhdyh.compat.mmrc.MediaMetadataRetrieverCompat), not
// served by any registry. Hands every call on to android.media.MediaMetadataRetriever.
package com.dyhdyh.compat.mmrc;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaMetadataRetrieverCompat {
    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();

    public void setMediaDataSource(String path) throws FileNotFoundException {
        if (path == null || !new File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        mRetriever.setDataSource(path);
    }

    public String extractMetadata(int keyCode) {
        return mRetriever.extractMetadata(keyCode);
    }

    /** The frame nearest timeUs (microseconds), scaled to width x height. */
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
        if (Build.VERSION.SDK_INT >= 27) {
            return mRetriever.getScaledFrameAtTime(timeUs, option, width, height);
        }
        Bitmap frame = mRetriever.getFrameAtTime(timeUs, option);
        return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true);
    }
}
