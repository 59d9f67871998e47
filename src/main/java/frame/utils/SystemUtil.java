package frame.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public class SystemUtil
{
	/**
	 * The phone's model, e.g. "Pixel 3".
	 */
	public static String getPhoneModel()
	{
		// Whatever the device maker set; it is not checked here.
		return Build.MODEL;
	}

	/**
	 * The Android version, e.g. "9".
	 */
	public static String getSystemVersion()
	{
		return Build.VERSION.RELEASE;
	}
}
