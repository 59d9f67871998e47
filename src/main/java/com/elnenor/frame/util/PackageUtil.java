package com.elnenor.frame.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Facts about this app's package and its running task.
 */
public class PackageUtil
{
	/**
	 * versionName from the manifest, or "" when it cannot be read.
	 */
	public static String getVersionName(Context context)
	{
		try
		{
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// versionName may be missing from the manifest.
			return versionName == null ? "" : versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			PLog.e("PackageUtil", "getVersionName: " + e);
			return "";
		}
	}

	/**
	 * Class name of the activity on top of the running task, or "" when there is none (no class
	 * has that name, so loading it fails like loading any unknown name).
	 */
	@SuppressWarnings("deprecation")
	public static String getRunningActivityName(Context context)
	{
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null)
		{
			return "";
		}
		// Asks for the top task only. getRunningTasks is deprecated, and newer Android returns
		// only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty())
		{
			return "";
		}
		ComponentName topActivity = tasks.get(0).topActivity;
		return topActivity == null ? "" : topActivity.getClassName();
	}
}
