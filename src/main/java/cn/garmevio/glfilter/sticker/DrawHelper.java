package cn.garmevio.glfilter.sticker;

import cn.garmevio.resource.VideoStickerRes;

/**
 * Sticker state shared between the preview page (UI thread) and the sticker layer (GL thread):
 * the chosen sticker, the preview ratio and the top padding of the square crop.
 */
public class DrawHelper {

    private static DrawHelper sInstance;

    private volatile int mStickerId;
    private volatile VideoStickerRes mStickerRes;
    private volatile int mTopPadding;
    private volatile float mPreviewRatio;
    /** Set by setStickerRes, cleared by the sticker layer once it has taken the new sticker. */
    private volatile boolean mStickerChanged;

    public static DrawHelper getInstance() {
        if (sInstance == null) {
            synchronized (DrawHelper.class) {
                if (sInstance == null) {
                    sInstance = new DrawHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Id 0 with a null res removes the sticker.
     */
    public void setStickerRes(int id, VideoStickerRes res) {
        mStickerId = id;
        mStickerRes = res;
        // The flag is written last. A reader that sees it set through the volatile read also sees
        // the id and res written before it.
        mStickerChanged = true;
    }

    public VideoStickerRes getStickerRes() {
        return mStickerRes;
    }

    public int getStickerId() {
        return mStickerId;
    }

    public boolean hasSticker() {
        // An id of 0 or below, or a null res, counts as no sticker.
        return mStickerId > 0 && mStickerRes != null;
    }

    boolean takeStickerChanged() {
        // Reading clears the flag, so it should have one consumer, the sticker layer; otherwise a
        // change could be missed.
        boolean changed = mStickerChanged;
        mStickerChanged = false;
        return changed;
    }

    public void setTopPadding(int topPadding) {
        mTopPadding = topPadding;
    }

    public int getTopPadding() {
        return mTopPadding;
    }

    public void setPreviewRatio(float ratio) {
        mPreviewRatio = ratio;
    }

    public float getPreviewRatio() {
        return mPreviewRatio;
    }

    /**
     * Clears the sticker and the layout values, e.g. when the camera page starts.
     */
    public void resetFilterData() {
        mStickerId = 0;
        mStickerRes = null;
        // Marked as changed so the sticker layer restarts its frame count.
        mStickerChanged = true;
        mTopPadding = 0;
        // 0 means no ratio has been set.
        mPreviewRatio = 0;
    }
}
