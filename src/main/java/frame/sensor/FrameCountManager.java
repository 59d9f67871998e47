/*
 * Forwards page lifecycle and page-view events from one shared instance to two optional listeners
 * that are set from outside. onResume and onPause go to the Baidu count listener, and trackPage
 * goes to the Sensors listener. Each call is dropped silently when its listener has not been set,
 * so events sent before the setters run are lost. Calling a setter again replaces the earlier
 * listener.
 */
package frame.sensor;

import android.content.Context;

public class FrameCountManager {
    private static FrameCountManager instance;

    public static FrameCountManager getInstance() {
        if (null == instance) {
            synchronized (FrameCountManager.class) {
                if (null == instance) {
                    instance = new FrameCountManager();
                }
            }
        }
        return instance;
    }

    //百度监听器
    private FrameBaiduCountListener baiduCountListener;

    public void setFrameBaiduCountListener(FrameBaiduCountListener baiduCountListener) {
        this.baiduCountListener = baiduCountListener;
    }

    public void onResume(Context context) {
        if (null != baiduCountListener) {
            baiduCountListener.onResume(context);
        }
    }

    public void onPause(Context context) {
        if(null!=baiduCountListener){
            baiduCountListener.onPause(context);
        }
    }

    //神策
    private FrameSensorsListener sensorsListener;
    public void setFrameSensorsListener(FrameSensorsListener sensorsListener){
        this.sensorsListener=sensorsListener;
    }

    /**
     * PageTrack.track calls this, passing the PageTrack itself with its page id and timing.
     */
    public void trackPage(PageTrack pageTrack){
        if(null!=sensorsListener){
            sensorsListener.trackPage(pageTrack);
        }
    }

    public interface FrameBaiduCountListener {
        void onResume(Context context);

        void onPause(Context context);
    }

    public interface FrameSensorsListener{

        void trackPage(PageTrack pageTrack);


    }
}
