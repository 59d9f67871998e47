package cn.garmevio.glfilter.color;

import android.content.Context;

import cn.garmevio.glfilter.base.AbstractFilter;
import cn.garmevio.resource.FilterRes;

/**
 * Colour filter layer, fed with a FilterRes built from a filter folder. It is off until a filter
 * is chosen and draws the previous layer through.
 */
public class DynamicColorFilter extends AbstractFilter {

    private FilterRes mFilterRes;
    private float mRatio;
    private int mOrientation;
    private int mScreenOrientation;

    public DynamicColorFilter(Context context) {
        super(context);
        // Off until a filter is chosen.
        mFilterEnable = false;
    }

    public void setFilterData(FilterRes res) {
        mFilterRes = res;
    }

    public FilterRes getFilterData() {
        return mFilterRes;
    }

    /**
     * @param ratio             height over width of the preview
     * @param orientation       picture orientation index
     * @param screenOrientation screen orientation index
     */
    public void setRatioAndOrientation(float ratio, int orientation, int screenOrientation) {
        // Stored as given. For example, a preview 1920 high and 1080 wide gives a ratio of 1.78.
        mRatio = ratio;
        mOrientation = orientation;
        mScreenOrientation = screenOrientation;
    }

    @Override
    public void resetFilterData() {
        // Drops the filter and turns the layer off. The ratio and orientations are kept.
        mFilterRes = null;
        mFilterEnable = false;
    }
}
