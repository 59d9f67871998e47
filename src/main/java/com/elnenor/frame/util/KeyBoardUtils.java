package com.elnenor.frame.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyBoardUtils
{
	/**
	 * Focuses the view and shows the keyboard for it.
	 */
	public static void openKeyboard(View view, Context context)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// showSoftInput only works for a view that has focus, so the view is made focusable and
		// focused first.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		if (imm != null)
		{
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * Hides the keyboard shown for the view.
	 */
	public static void closeKeyboard(View view, Context context)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Hides the keyboard of the activity's focused view.
	 */
	public static void closeKeyboard(Activity activity)
	{
		View view = activity.getCurrentFocus();
		if (view == null)
		{
			// With no focused view, the decor view's token still names the activity's window.
			view = activity.getWindow().getDecorView();
		}
		closeKeyboard(view, activity);
	}
}
