/*
 * Singleton that keeps a list of ratio-change listeners. The list is created on first add; add
 * skips null but accepts the same listener twice, and remove takes out one matching entry, doing
 * nothing if the list was never created. init and clear have empty bodies.
 */
package com.elnenor.kidscamera.camera.assist;

import com.elnenor.kidscamera.camera.listener.OnRatioChangeListener;

import java.util.ArrayList;
import java.util.List;

public class RatioAssist {
    private static volatile RatioAssist instance;

    private List<OnRatioChangeListener> ratioChangeListenerList;

    public static RatioAssist getInstance() {
        if (instance == null) {
            synchronized (RatioAssist.class) {
                if (instance == null) {
                    instance = new RatioAssist();
                }
            }
        }
        return instance;
    }

    private RatioAssist() {
    }

    public void init() {
    }

    public void clear() {
    }

    public void addRatioChangeListener(OnRatioChangeListener ratioChangeListener) {
        if (ratioChangeListenerList == null) {
            ratioChangeListenerList = new ArrayList<>();
        }
        if (ratioChangeListener != null) {
            ratioChangeListenerList.add(ratioChangeListener);
        }
    }

    public void removeRatioChangeListener(OnRatioChangeListener ratioChangeListener) {
        if (ratioChangeListenerList != null) {
            ratioChangeListenerList.remove(ratioChangeListener);
        }
    }
}
