/*
 * Records a page id plus wall-clock start and stop times, then hands itself to FrameCountManager
 * for tracking. Call startTime, then stopTime, before reading getTime.
 */
package frame.sensor;

import android.text.TextUtils;

public class PageTrack {


    private String pageId;

    private long beginTime, endTime;

    public PageTrack(String pageId) {
        this.pageId = pageId;
    }

    public PageTrack() {
    }


    public boolean check() {
        return !TextUtils.isEmpty(pageId);
    }

    /**
     * Gives seconds: a begin of 1000 ms and an end of 3500 ms give 2.5. Returns 0 if either time
     * is unset or the end comes before the begin.
     */
    public float getTime() {
        if (0 != beginTime && 0 != endTime) {
            if (endTime - beginTime >= 0) {
                return (endTime - beginTime) / 1000f;
            }
        }
        return 0;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void startTime() {
        beginTime = System.currentTimeMillis();
    }


    public void stopTime() {
        endTime = System.currentTimeMillis();
    }


    public void track() {
        FrameCountManager.getInstance().trackPage(this);
    }


}
