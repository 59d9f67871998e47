/*
 * Relays the position of a deleted work item to every registered listener, with one shared
 * instance holding the listener list.
 */
package com.elnenor.kidscamera.main.manager;

import java.util.ArrayList;
import java.util.List;

public class WorkDeleteManager {
    private static volatile WorkDeleteManager instance = null;

    public static WorkDeleteManager getInstance() {
        if (instance == null) {
            synchronized (WorkDeleteManager.class) {
                if (instance == null) {
                    instance = new WorkDeleteManager();
                }
            }
        }
        return instance;
    }

    /**
     * Created on first registration, so it stays null until then and notifying or removing does
     * nothing.
     */
    public List<OnWorkDeleteListener> mOnWorkDeleteListeners;

    /**
     * Notifies each registered listener, in registration order, with the same position.
     */
    public void setWorkDeleteListener(int itemPosition) {
        if (mOnWorkDeleteListeners != null) {
            for (OnWorkDeleteListener onWorkDeleteListener : mOnWorkDeleteListeners) {
                onWorkDeleteListener.onWorkDelete(itemPosition);
            }
        }
    }

    public void addWorkDeleteListener(OnWorkDeleteListener onWorkDeleteListener) {
        if (mOnWorkDeleteListeners == null) {
            mOnWorkDeleteListeners = new ArrayList<>();
        }
        // contains uses equals, so adding the same listener twice keeps one entry and that
        // listener is called once.
        if (!mOnWorkDeleteListeners.contains(onWorkDeleteListener)) {
            mOnWorkDeleteListeners.add(onWorkDeleteListener);
        }
    }

    public void removeLoginListener(OnWorkDeleteListener onWorkDeleteListener) {
        if (mOnWorkDeleteListeners != null) {
            mOnWorkDeleteListeners.remove(onWorkDeleteListener);
        }
    }

    public interface OnWorkDeleteListener {
        void onWorkDelete(int itemPosition);
    }
}
