package cn.garmevio.gldraw2;

import cn.garmevio.image.PocoFace;

import java.util.ArrayList;

/**
 * Hands the faces found on the camera thread over to the GL thread. The camera thread puts each
 * result in with setFaceData; the GL thread takes the newest one with checkAndConvertData once per
 * frame, so all filters of one frame see the same faces.
 */
public class FaceDataHelper {

    private static FaceDataHelper sInstance;

    private final Object mLock = new Object();
    private ArrayList<PocoFace> mPendingFaces;
    /**
     * A separate flag is needed because a null list is a valid result, meaning no face, and must
     * still replace the previous faces.
     */
    private boolean mHasPending;
    private ArrayList<PocoFace> mFaces;
    private int mWidth;
    private int mHeight;

    /**
     * Created on the first call; the camera and GL threads share this one instance.
     */
    public static FaceDataHelper getInstance() {
        if (sInstance == null) {
            synchronized (FaceDataHelper.class) {
                if (sInstance == null) {
                    sInstance = new FaceDataHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Called from the thread that tracked the frame; a null or empty list means no face.
     */
    public void setFaceData(ArrayList<PocoFace> faces, int width, int height) {
        synchronized (mLock) {
            mPendingFaces = faces;
            mWidth = width;
            mHeight = height;
            mHasPending = true;
        }
    }

    /**
     * Takes the newest tracked faces, if any came in since the last frame.
     */
    public void checkAndConvertData() {
        synchronized (mLock) {
            if (mHasPending) {
                // Only the newest pending result is taken; results set between two frames replace
                // each other.
                mFaces = mPendingFaces;
                mPendingFaces = null;
                mHasPending = false;
            }
        }
    }

    /**
     * Read without the lock. Call these on the GL thread after checkAndConvertData.
     */
    public ArrayList<PocoFace> getFaces() {
        return mFaces;
    }

    public int getFaceCount() {
        return mFaces == null ? 0 : mFaces.size();
    }

    /**
     * mWidth and mHeight change in setFaceData, so they give the newest tracked frame, which may
     * still be pending.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void clearAll() {
        synchronized (mLock) {
            mPendingFaces = null;
            mHasPending = false;
            mFaces = null;
            mWidth = 0;
            mHeight = 0;
        }
    }
}
