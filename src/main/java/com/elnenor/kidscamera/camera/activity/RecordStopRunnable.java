/*
 * Stateless render task that calls the activity's static _lambda$onRecordMangerStop$8 with the
 * render thread; lambdaFactory$ always returns the one shared instance.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

final class RecordStopRunnable implements RenderRunnable {

	private static final RecordStopRunnable instance = new RecordStopRunnable();

	private RecordStopRunnable() {}

	public static RenderRunnable lambdaFactory$() {
		return instance;
	}

	@Override
	public void run(RenderThread thread) {
		CameraPreviewActivity._lambda$onRecordMangerStop$8(thread);
	}
}
