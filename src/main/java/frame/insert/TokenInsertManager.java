/*
 * Holds one shared listener and the Activity that is currently resumed, so other code can ask for
 * a dialog to be shown. giveMeActivity passes the Activity to the listener only between onResume
 * and onPause. It does nothing if either the listener or the Activity is unset.
 */
package frame.insert;

import android.app.Activity;

public class TokenInsertManager {
    private static TokenInsertManager instance;

    public static TokenInsertManager getInstance() {
        if (null == instance) {
            synchronized (TokenInsertManager.class) {
                if (null == instance) {
                    instance = new TokenInsertManager();
                }
            }
        }
        return instance;
    }


    //token插播监听
    private TokenListener tokenListener;

    public void setListener(TokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    //当前可用于弹窗的Activity
    private Activity activity;

    public void onResume(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clearing the Activity here stops giveMeActivity from handing a paused Activity to the
     * listener.
     */
    public void onPause() {
        this.activity = null;
    }

    public void giveMeActivity() {
        if (null != tokenListener && null != activity) {
            tokenListener.onNeedDialog(activity);
        }
    }


    public interface TokenListener {
        void onNeedDialog(Activity activity);
    }
}
