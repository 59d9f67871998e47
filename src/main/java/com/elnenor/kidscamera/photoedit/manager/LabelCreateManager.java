package com.elnenor.kidscamera.photoedit.manager;

import com.elnenor.kidscamera.main.bean.LabelBean;

/**
 * Hands a chosen or newly created label from the label panels (LabelSortFragment,
 * BurstLabelSortFragment) to the edit screen that placed the listener.
 */
public class LabelCreateManager {
    private static LabelCreateManager sInstance;
    /**
     * The singleton outlives every screen, so this listener keeps its screen alive until
     * clearListener is called.
     */
    private OnLabelCreateListener mOnLabelCreateListener;

    private LabelCreateManager() {
    }

    public static synchronized LabelCreateManager getInstance() {
        if (sInstance == null) {
            sInstance = new LabelCreateManager();
        }
        return sInstance;
    }

    /**
     * Null before any set and after clearListener; check before calling labelCreate.
     */
    public OnLabelCreateListener getOnLabelCreateListener() {
        return mOnLabelCreateListener;
    }

    /**
     * Replaces any earlier listener; only one screen receives labels at a time.
     */
    public void setOnLabelCreateListener(OnLabelCreateListener onLabelCreateListener) {
        mOnLabelCreateListener = onLabelCreateListener;
    }

    public void clearListener() {
        mOnLabelCreateListener = null;
    }

    public interface OnLabelCreateListener {
        void labelCreate(LabelBean labelBean);
    }
}
