// Stand-in for SensorsAnalyticsSDK ~1.8-1.10 (com.sensorsdata.analytics.android.sdk.SensorsDataAPI), not served
// at that API by any registry. Plain stand-in: analytics events are accepted and sent nowhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

public class SensorsDataAPI {
    public enum DebugMode {
        DEBUG_OFF, DEBUG_AND_TRACK
    }

    private static SensorsDataAPI sInstance;

    private final DebugMode mDebugMode;
    private String mLoginId;

    private SensorsDataAPI(DebugMode debugMode) {
        mDebugMode = debugMode;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverURL, String configureURL, DebugMode debugMode) {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI(debugMode);
        }
        return sInstance;
    }

    /** The instance made by the four-argument call; before that, one that records nothing. */
    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        return sInstance != null ? sInstance : new SensorsDataAPI(DebugMode.DEBUG_OFF);
    }

    public void login(String loginId) {
        mLoginId = loginId;
    }

    public void logout() {
        mLoginId = null;
    }

    public void profileSet(JSONObject properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
