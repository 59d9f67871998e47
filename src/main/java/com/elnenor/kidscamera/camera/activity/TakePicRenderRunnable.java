/*
 * A stateless RenderRunnable that passes the RenderThread given to run on to the static
 * takePicTask, so create returns one shared instance.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

final class TakePicRenderRunnable implements RenderRunnable
{
	private final static TakePicRenderRunnable instance = new TakePicRenderRunnable();

	private TakePicRenderRunnable()
	{
	}

	public static RenderRunnable create()
	{
		return instance;
	}

	@Override
	public void run(RenderThread thread)
	{
		CameraPreviewActivity.takePicTask(thread);
	}
}
