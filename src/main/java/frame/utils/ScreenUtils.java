package frame.utils;

import android.content.Context;

/**
 * Screen sizes in pixels: the common ones come from com.elnenor.frame.util.ScreenUtils, plus the
 * navigation bar and the tall-screen check.
 */
public class ScreenUtils extends com.elnenor.frame.util.ScreenUtils
{
	/**
	 * Height of the navigation bar as shown now (0 while it is hidden or absent).
	 */
	public static int getNowNavigationBarHeight(Context context)
	{
		// Total height minus usable height. Clamped so that it never goes below 0.
		return Math.max(0, getScreenTotalHeight(context) - getScreenHeight(context));
	}

	/**
	 * True for a tall ("full screen") display, taller than 16:9.
	 */
	public static boolean isOverAll(Context context)
	{
		int width = getScreenWidth(context);
		int height = getScreenTotalHeight(context);
		if (width <= 0)
		{
			return false;
		}
		// Long side over short side, so the result is the same in either orientation.
		float ratio = Math.max(width, height) * 1f / Math.min(width, height);
		// The 0.01 margin keeps 16:9 screens out. E.g. 1080x1920 gives 1.78, which is false;
		// 1080x2160 gives 2.0, which is true.
		return ratio > 16f / 9f + 0.01f;
	}
}
