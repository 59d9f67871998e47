// Stand-in for the Baidu statistics SDK (com.baidu.mobstat.StatService), not served by any registry.
// Plain stand-in: statistics go nowhere.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static boolean sDebugOn;

    public static void start(Context context) {
    }

    public static void setDebugOn(boolean debugOn) {
        sDebugOn = debugOn;
    }
}
