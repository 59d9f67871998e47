package frame.utils;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Click helpers: a guard against repeated taps and a larger touch area for small views.
 */
public class ClickUtils
{
	/**
	 * Shortest time between two accepted clicks.
	 */
	private static final long MIN_CLICK_DELAY_TIME = 500;

	/**
	 * Shared by every caller, so a click on one view blocks clicks on any view for 500 ms.
	 */
	private static long lastClickTime;

	/**
	 * True when this click may go on: at least MIN_CLICK_DELAY_TIME has passed since the last
	 * accepted one. A click that comes sooner answers false and is not counted.
	 */
	public static synchronized boolean isFastClick()
	{
		long now = SystemClock.elapsedRealtime();
		// elapsedRealtime ignores wall-clock changes. A value of 0 means no click has been
		// accepted yet.
		if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME)
		{
			lastClickTime = now;
			return true;
		}
		return false;
	}

	/**
	 * Makes the view react to touches the given number of pixels outside each of its edges (set on
	 * its parent once laid out).
	 */
	public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right)
	{
		final View parent = (View) view.getParent();
		if (parent == null)
		{
			return;
		}
		// Posted so the hit rect is read after layout.
		parent.post(new Runnable()
		{
			@Override
			public void run()
			{
				Rect bounds = new Rect();
				view.setEnabled(true);
				view.getHitRect(bounds);
				bounds.top -= top;
				bounds.bottom += bottom;
				bounds.left -= left;
				bounds.right += right;
				// A parent holds one delegate, so a second call for another child of the same
				// parent replaces this one.
				parent.setTouchDelegate(new TouchDelegate(bounds, view));
			}
		});
	}
}
