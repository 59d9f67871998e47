package com.elnenor.frame.util;

import android.util.Log;

/**
 * App log: debug and info lines are written only while isDebug is on; errors always.
 */
public class PLog
{
	/**
	 * Off by default; the app switches it on.
	 */
	public static boolean isDebug = false;

	public static void d(String tag, String msg)
	{
		if (isDebug)
		{
			// String.valueOf logs a null message as "null".
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg)
	{
		if (isDebug)
		{
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg)
	{
		Log.e(tag, String.valueOf(msg));
	}
}
