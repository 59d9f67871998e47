/*
 * A Scroller that runs every startScroll with a fixed duration, whatever the caller asks for. The
 * duration is scrollDuration milliseconds, 800 by default, or 0 when zero is set.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {
    private int     scrollDuration = 800;
    /**
     * When true, scrolls finish instantly.
     */
    private boolean zero;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public boolean isZero() {
        return zero;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setZero(boolean z) {
        this.zero = z;
    }

    /**
     * The four-argument form would otherwise use Scroller's default duration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, zero ? 0 : scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // the passed duration is replaced by the configured one
        super.startScroll(startX, startY, dx, dy, zero ? 0 : scrollDuration);
    }
}
