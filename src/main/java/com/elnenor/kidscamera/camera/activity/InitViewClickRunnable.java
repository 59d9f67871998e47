/*
 * Delays handling of a view click: the factory captures the activity and a View, and run later
 * passes that same View to handleInitViewClick.
 */
package com.elnenor.kidscamera.camera.activity;

import android.view.View;

final class InitViewClickRunnable implements Runnable
{
	private final CameraPreviewActivity activity;
	/**
	 * Kept by reference, so the task sees the view's state when run executes, not when the
	 * Runnable was created.
	 */
	private final View view;

	private InitViewClickRunnable(CameraPreviewActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	private static Runnable createInstance(CameraPreviewActivity activity, View view)
	{
		return new InitViewClickRunnable(activity, view);
	}

	public static Runnable create(CameraPreviewActivity activity, View view)
	{
		return new InitViewClickRunnable(activity, view);
	}

	@Override
	public void run()
	{
		activity.handleInitViewClick(view);
	}
}
