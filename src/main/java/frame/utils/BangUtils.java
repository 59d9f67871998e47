package frame.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Notch ("bang") detection.
 */
public class BangUtils
{
	/**
	 * True when the activity's window reports a display cutout (Android 9 and later); false for any
	 * other context or before the window is attached.
	 */
	public static boolean hasBang(Context context)
	{
		// Always false before Android 9, even on devices with a notch.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity))
		{
			return false;
		}
		return hasCutout(((Activity) context).getWindow().getDecorView());
	}

	@TargetApi(Build.VERSION_CODES.P)
	private static boolean hasCutout(View decorView)
	{
		// These insets are null until the decor view is attached, so an early call, e.g. in
		// onCreate, answers false.
		WindowInsets insets = decorView.getRootWindowInsets();
		return insets != null && insets.getDisplayCutout() != null;
	}
}
