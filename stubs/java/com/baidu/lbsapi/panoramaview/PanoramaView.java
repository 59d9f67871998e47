// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi.panoramaview.PanoramaView), not served by any registry.
// Plain stand-in: there is no panorama service, so the view draws nothing and every setPanorama() ends in
// onLoadPanoramaError on the main thread, after onLoadPanoramaBegin.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionLow, ImageDefinitionMiddle, ImageDefinitionHigh
    }

    private PanoramaViewListener mListener;
    private ImageDefinition mImageDefinition = ImageDefinition.ImageDefinitionMiddle;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        mListener = listener;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        mImageDefinition = definition;
    }

    /** Asks for the panorama at Mercator x, y. */
    public void setPanorama(int x, int y) {
        final PanoramaViewListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onLoadPanoramaBegin();
            listener.onLoadPanoramaError("no panorama service");
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        mListener = null;
    }
}
