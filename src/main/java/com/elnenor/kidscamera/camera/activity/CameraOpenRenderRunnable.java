/*
 * Adapts the activity's onCameraOpenTask to the RenderRunnable interface, so the camera-open work
 * receives the RenderThread passed to run rather than finding one itself.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

final class CameraOpenRenderRunnable implements RenderRunnable
{
	private final CameraPreviewActivity activity;

	private CameraOpenRenderRunnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static RenderRunnable createInstance(CameraPreviewActivity activity)
	{
		return new CameraOpenRenderRunnable(activity);
	}

	public static RenderRunnable create(CameraPreviewActivity activity)
	{
		return new CameraOpenRenderRunnable(activity);
	}

	@Override
	public void run(RenderThread thread)
	{
		// No state beyond the activity is kept, so calling run again repeats the whole task.
		activity.onCameraOpenTask(thread);
	}
}
