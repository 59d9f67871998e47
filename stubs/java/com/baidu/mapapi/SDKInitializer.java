// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer), not served by any registry.
// Plain stand-in: there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean sInitialized;

    public static void initialize(Context context) {
        sInitialized = true;
    }
}
