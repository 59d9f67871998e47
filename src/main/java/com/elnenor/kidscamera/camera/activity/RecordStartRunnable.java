/*
 * Stateless render task that calls the activity's static _lambda$onRecordMangerStart$6 with the
 * render thread; lambdaFactory$ returns the same shared instance every time.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

final class RecordStartRunnable implements RenderRunnable {

	private static final RecordStartRunnable instance = new RecordStartRunnable();

	private RecordStartRunnable() {}

	public static RenderRunnable lambdaFactory$() {
		return instance;
	}

	@Override
	public void run(RenderThread thread) {
		CameraPreviewActivity._lambda$onRecordMangerStart$6(thread);
	}
}
