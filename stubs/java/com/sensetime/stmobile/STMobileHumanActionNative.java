// Stand-in for the SenseTime face SDK (com.sensetime.stmobile.STMobileHumanActionNative), commercial and native,
// not served by any registry. Plain stand-in: models load (0 = success as in the SDK's result codes) but detection
// finds no face in any image.
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileHumanActionNative {
    private static final int ST_OK = 0;
    private static final int ST_E_HANDLE = -2;

    private boolean mCreated;

    /**
     * Any path succeeds here because the model is never read.
     */
    public int createInstance(String modelPath, int config) {
        mCreated = true;
        return ST_OK;
    }

    public int createInstanceFromAssetFile(String assetModelPath, int config, AssetManager assetManager) {
        mCreated = true;
        return ST_OK;
    }

    public int addSubModelFromAssetFile(String assetModelPath, AssetManager assetManager) {
        return mCreated ? ST_OK : ST_E_HANDLE;
    }

    public int setParam(int type, float value) {
        return mCreated ? ST_OK : ST_E_HANDLE;
    }

    /** Finds the faces in one image: none here. */
    public STHumanAction humanActionDetect(byte[] imgData, int imageFormat, long detectConfig, int rotate, int imageWidth, int imageHeight) {
        return mCreated ? new STHumanAction() : null;
    }

    public void reset() {
    }

    public void destroyInstance() {
        mCreated = false;
    }
}
