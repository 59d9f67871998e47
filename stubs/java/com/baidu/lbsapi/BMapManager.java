// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi.BMapManager), not served by any registry.
// Plain stand-in: there is no panorama engine to start, so init() reports no permission state and returns false.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context mContext;

    public BMapManager(Context context) {
        mContext = context;
    }

    public boolean init(MKGeneralListener listener) {
        // The listener is never called here, unlike the Baidu SDK, which reports the key check to
        // it.
        return false;
    }
}
