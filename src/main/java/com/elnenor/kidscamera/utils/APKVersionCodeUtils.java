/*
 * Reads versionName of the app's own package from the package manager; if the lookup fails it logs
 * the error and returns an empty string.
 */
package com.elnenor.kidscamera.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name ("" when unknown).
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
