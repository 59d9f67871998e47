package cn.garmevio.photoview;

/**
 * scaleFactor is relative: 1.1 means ten percent larger than before.
 */
public interface OnScaleChangedListener
{
    /**
     * Callback for when the scale changes
     * @param scaleFactor the relative scale difference compared to the current scale
     */
    void onScaleChange(float scaleFactor);
}
