package cn.garmevio.gldraw2;

import android.content.Context;

import cn.garmevio.glfilter.base.AbstractFilter;

/**
 * Last layer: draws the finished picture to the screen, and into the video encoder's surface
 * when recording. It keeps the watermark settings (resource, on/off, orientation and offsets) for
 * the recorded frames.
 */
public class FinalFilter extends AbstractFilter {

    private boolean mShowWatermark;
    /**
     * Kept as Object because a resource id, a path or a Bitmap are all accepted; readers must
     * check the type.
     */
    private Object mWaterMark;
    private int mOrientation;
    /**
     * The preview ratio the pixel offsets were measured for.
     */
    private float mRatio;
    private float mTopOffset;
    private float mBottomOffset;

    public FinalFilter(Context context) {
        super(context);
    }

    public void setShowWatermark(boolean show) {
        mShowWatermark = show;
    }

    public boolean isShowWatermark() {
        return mShowWatermark;
    }

    /**
     * @param data a drawable resource id, a path or a Bitmap
     */
    public void setWaterMark(Object data) {
        mWaterMark = data;
    }

    public Object getWaterMark() {
        return mWaterMark;
    }

    /**
     * @param ratio  preview ratio the offsets belong to
     * @param top    offset from the top, in pixels
     * @param bottom offset from the bottom, in pixels
     */
    public void setOffset(float ratio, float top, float bottom) {
        mRatio = ratio;
        mTopOffset = top;
        mBottomOffset = bottom;
    }

    /**
     * @param orientation watermark rotation in degrees
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }
}
