/*
 * Carries an orientation value to render-side code: create fixes the activity and an int, and run
 * passes it with the RenderThread it receives to onScreenOrientationChangedTask.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

final class ScreenOrientationRenderRunnable implements RenderRunnable
{
	private final CameraPreviewActivity activity;
	/**
	 * Copied as a primitive at creation, so this instance always reports the value it was built
	 * with; a later change needs a new instance.
	 */
	private final int orientation;

	private ScreenOrientationRenderRunnable(CameraPreviewActivity activity, int orientation)
	{
		this.activity = activity;
		this.orientation = orientation;
	}

	private static RenderRunnable createInstance(CameraPreviewActivity activity, int orientation)
	{
		return new ScreenOrientationRenderRunnable(activity, orientation);
	}

	public static RenderRunnable create(CameraPreviewActivity activity, int orientation)
	{
		return new ScreenOrientationRenderRunnable(activity, orientation);
	}

	@Override
	public void run(RenderThread thread)
	{
		activity.onScreenOrientationChangedTask(orientation, thread);
	}
}
