package com.elnenor.beautyaccount;

import android.content.Context;
import android.provider.Settings;

/**
 * Set-up of the account library, called once from the application: the app name, device mark and
 * version that every request carries (see RequestParam), and which server the URLs point at.
 */
public class LoginConfig {

    public static void init(Context context, String appName, String version, boolean isDebug) {
        LoginConstant.appName = appName;
        LoginConstant.version = version;
        // ANDROID_ID serves as the device mark. setFullUrl then picks the debug or release server
        // from isDebug.
        LoginConstant.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LoginConstant.setFullUrl(isDebug);
    }
}
