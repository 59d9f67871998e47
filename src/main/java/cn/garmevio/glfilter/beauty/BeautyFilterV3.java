package cn.garmevio.glfilter.beauty;

import android.content.Context;

import cn.garmevio.glfilter.base.AbstractFilter;

/**
 * Skin smoothing and whitening layer. It takes its two strengths (0..1) and draws the previous
 * layer through; the manager turns it off while smoothing is 0.
 */
public class BeautyFilterV3 extends AbstractFilter {

    private float mSmoothLevel;
    private float mWhiteLevel;

    public BeautyFilterV3(Context context) {
        super(context);
        // Off until it is turned on from outside; this class only stores the strengths.
        mFilterEnable = false;
    }

    /**
     * @param smooth skin smoothing, 0.1 to 1
     * @param white  whitening, 0 to 1
     */
    public void setBeautyParams(float smooth, float white) {
        // Stored as given, without clamping to the ranges above.
        mSmoothLevel = smooth;
        mWhiteLevel = white;
    }

    public float getSmoothLevel() {
        return mSmoothLevel;
    }

    public float getWhiteLevel() {
        return mWhiteLevel;
    }
}
