/*
 * Sends a List<Long> to each registered OnBabyChangeListener through one shared instance. The
 * listener list is created on the first add, so broadcasting or removing before any add does
 * nothing. Duplicates are rejected through contains, which compares with equals.
 */
package com.elnenor.kidscamera.main.manager;

import java.util.ArrayList;
import java.util.List;

public class TimeBabyChangeManager {

    public interface OnBabyChangeListener{
        void onBabyChange(List<Long> longsBaby);
    }

    public List<OnBabyChangeListener> onBabyChangeListenerList;


    private static volatile TimeBabyChangeManager instance = null;

    /**
     * Creates the instance lazily under a class lock; the volatile field makes the finished
     * instance visible to other threads.
     */
    public static TimeBabyChangeManager getInstance() {
        if (instance == null) {
            synchronized (TimeBabyChangeManager.class) {
                if (instance == null) {
                    instance = new TimeBabyChangeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Despite its name, this method broadcasts the list: listeners are called in the order they
     * were added. A listener must not add or remove listeners during its callback, because
     * ArrayList's iterator throws on changes made during the loop.
     */
    public void setBabyChangeListener(List<Long> longsBaby){
        if (onBabyChangeListenerList != null){
            for (OnBabyChangeListener onBabyChangeListener :  onBabyChangeListenerList){
                onBabyChangeListener.onBabyChange(longsBaby);
            }
        }
    }

    public void addBabyChangeListener(OnBabyChangeListener onBabyChangeListener) {
        if (onBabyChangeListenerList == null) {
            onBabyChangeListenerList = new ArrayList<>();
        }
        if (!onBabyChangeListenerList.contains(onBabyChangeListener)) {
            onBabyChangeListenerList.add(onBabyChangeListener);
        }
    }

    /**
     * Removes a baby-change listener; removing one that was never added leaves the list as it was.
     */
    public void removeLoginListener(OnBabyChangeListener onBabyChangeListener) {
        if (onBabyChangeListenerList != null) {
            onBabyChangeListenerList.remove(onBabyChangeListener);
        }
    }


}
