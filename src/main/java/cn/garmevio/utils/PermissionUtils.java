/*
 * Checks runtime permissions and asks for the missing ones. checkPermissions fills two shared
 * static lists, one grant flag per permission in input order and the names still to request, and
 * calls ActivityCompat.requestPermissions when any are missing. onRequestPermissionsResult only
 * logs denials.
 */
package cn.garmevio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;

public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    /**
     * Static and shared by every caller, so each check overwrites the previous results.
     */
    private static ArrayList<String> sRequestList;
    private static ArrayList<Boolean> sResultList;

    public static void clearAll() {
        sRequestList = null;
        sResultList = null;
    }

    public static boolean checkPermissions(Context context, String[] permissions, int requestPermissionCode) {
        boolean done = false;
        // Null or empty input leaves the lists untouched and returns false.
        if (context != null && permissions != null && permissions.length != 0) {
            if (sRequestList == null) {
                sRequestList = new ArrayList<String>();
            } else {
                sRequestList.clear();
            }
            if (sResultList == null) {
                sResultList = new ArrayList<Boolean>();
            } else {
                sResultList.clear();
            }
	        for (int i = 0; i < permissions.length; i++) {
		        String permission = permissions[i];
                // For {CAMERA, RECORD_AUDIO} with only CAMERA granted, the results become [true,
                // false] and the request list becomes [RECORD_AUDIO].
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
				    sResultList.add(true);
			    } else {
				    sResultList.add(false);
				    sRequestList.add(permission);
			    }
	        }

            if (!sRequestList.isEmpty()) {
                String[] needRequestPermissionList = sRequestList.toArray(new String[0]);
                // The context is cast to Activity, so it must be an Activity whenever a permission
                // is missing.
                ActivityCompat.requestPermissions((Activity)context, needRequestPermissionList, requestPermissionCode);
            } else {
                done = true;
            }
        }
        // True only when every permission was already granted; false also after a request has been
        // launched.
        return done;
    }

	/**
	 * Installs the caller's lists as the shared lists so the caller can read the flags and pending
	 * names afterwards; the boolean result is dropped.
	 */
	public static void checkPermissions(Context context, String[] permissions, ArrayList<String> requestList, ArrayList<Boolean> resultList, int requestPermissionCode) {
	    if (requestList != null && resultList != null) {
		    sRequestList = requestList;
		    sResultList = resultList;
		    checkPermissions(context, permissions, requestPermissionCode);
	    }
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResult, int requestPermissionCode) {
        // grantResult is read by index alongside permissions; this method only logs and changes no
        // state.
        if (requestCode == requestPermissionCode && grantResult.length > 0) {
            for(int i = 0; i < grantResult.length; i++) {
                if(grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                    String permission = permissions[i];
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, permission)) { //用户选择不再提醒
	                    Log.i(TAG, "onRequestPermissionsResult: 勾选不再提醒，可以到系统设置中授权:" + permission);
                    } else { //用户拒绝权限
	                    Log.i(TAG, "onRequestPermissionsResult: 没权限:" + permission);
                    }
                }
            }
        }
    }
}
