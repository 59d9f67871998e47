/*
 * Carries an activity and a muxer wrapper to the render thread; when it runs there, it passes the
 * wrapper and the thread to the activity's _lambda$onRecordMangerPrepare$5.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;
import cn.garmevio.video.encoder.MediaMuxerWrapper;

final class RecordPrepareRunnable implements RenderRunnable {

	private final CameraPreviewActivity activity;
	private final MediaMuxerWrapper wrapper;

	private RecordPrepareRunnable(CameraPreviewActivity activity, MediaMuxerWrapper wrapper) {
		this.activity = activity;
		this.wrapper = wrapper;
	}

	private static RenderRunnable get$Lambda(CameraPreviewActivity activity, MediaMuxerWrapper wrapper) {
		return new RecordPrepareRunnable(activity, wrapper);
	}

	/**
	 * Each call returns a new instance that holds the two arguments exactly as given, with no null
	 * checks.
	 */
	public static RenderRunnable lambdaFactory$(CameraPreviewActivity activity, MediaMuxerWrapper wrapper) {
		return new RecordPrepareRunnable(activity, wrapper);
	}

	@Override
	public void run(RenderThread thread) {
		activity._lambda$onRecordMangerPrepare$5(wrapper, thread);
	}
}
