// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), not served by any registry.
// Plain stand-in: no push service, so the device never gets a registration id ("" as before registration).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
