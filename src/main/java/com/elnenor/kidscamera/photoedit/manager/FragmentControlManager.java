package com.elnenor.kidscamera.photoedit.manager;

/**
 * Shared hold of the label panels' control listener; the label select panels clear it when
 * they are destroyed.
 */
public class FragmentControlManager {
    /**
     * Created lazily under the class lock, and kept for the life of the process.
     */
    private static FragmentControlManager sInstance;
    private Object mListener;

    private FragmentControlManager() {
    }

    public static synchronized FragmentControlManager getInstance() {
        if (sInstance == null) {
            sInstance = new FragmentControlManager();
        }
        return sInstance;
    }

    /**
     * Drops the reference so the singleton does not keep a destroyed panel reachable.
     */
    public void clearListener() {
        mListener = null;
    }
}
