package com.elnenor.frame.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils
{
	/**
	 * Width of the area apps draw in.
	 */
	public static int getScreenWidth(Context context)
	{
		// This follows the orientation: width and height swap when the screen rotates.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Height of the area apps draw in (without a navigation bar).
	 */
	public static int getScreenHeight(Context context)
	{
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Full height of the display, navigation bar included.
	 */
	public static int getScreenTotalHeight(Context context)
	{
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// getRealMetrics exists from API 17. Older devices fall back to the height without bars.
		if (windowManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			return getScreenHeight(context);
		}
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getRealMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Height of the status bar, 0 when the system does not say.
	 */
	public static int getStatusHeight(Context context)
	{
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource does not exist.
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}
}
