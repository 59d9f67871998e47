/*
 * Carries a BeautyData value to render-side code: run receives a RenderThread from its caller and
 * hands both the data and that thread to the static CameraPreviewActivity.beautyEffectTask.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.camera.data.BeautyData;
import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

final class BeautyEffectRenderRunnable implements RenderRunnable
{
	/**
	 * Held by reference, so changes made to the same BeautyData object before run executes are
	 * what the task sees.
	 */
	private final BeautyData data;

	private BeautyEffectRenderRunnable(BeautyData data)
	{
		this.data = data;
	}

	private static RenderRunnable createInstance(BeautyData data)
	{
		return new BeautyEffectRenderRunnable(data);
	}

	public static RenderRunnable create(BeautyData data)
	{
		return new BeautyEffectRenderRunnable(data);
	}

	@Override
	public void run(RenderThread thread)
	{
		CameraPreviewActivity.beautyEffectTask(data, thread);
	}
}
