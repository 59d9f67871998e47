package com.elnenor.frame.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Questions about the apps installed on the device.
 */
public class AppUtil
{
	/**
	 * True when some app can open a web address.
	 */
	public static boolean hasBrowser(Context context)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		// MATCH_DEFAULT_ONLY keeps only activities an implicit intent can start.
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list != null && !list.isEmpty();
	}
}
