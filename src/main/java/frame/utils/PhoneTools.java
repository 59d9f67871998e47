package frame.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.elnenor.frame.util.PLog;

/**
 * Device description for the log.
 */
public class PhoneTools
{
	/**
	 * Describes the device (maker, model, Android version, screen size and density) and writes it
	 * to the debug log.
	 *
	 * @return the description
	 */
	public static String getPhoneInfo(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Pixel sizes follow the current orientation, so width and height swap in landscape.
		// Density is the scale factor, e.g. 3.0.
		String info = "manufacturer=" + Build.MANUFACTURER
				+ ", model=" + SystemUtil.getPhoneModel()
				+ ", android=" + SystemUtil.getSystemVersion() + " (api " + Build.VERSION.SDK_INT + ")"
				+ ", screen=" + metrics.widthPixels + "x" + metrics.heightPixels
				+ ", density=" + metrics.density;
		// Logged on every call.
		PLog.d("PhoneTools", "getPhoneInfo: " + info);
		return info;
	}
}
