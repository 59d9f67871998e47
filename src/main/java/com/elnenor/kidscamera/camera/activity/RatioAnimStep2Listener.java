/*
 * Forwards each update of a ValueAnimator to changeRatioAnimStep2 on the activity, passing the
 * animator itself so the handler can read the current animated value from it.
 */
package com.elnenor.kidscamera.camera.activity;

import android.animation.ValueAnimator;

final class RatioAnimStep2Listener implements ValueAnimator.AnimatorUpdateListener
{
	private final CameraPreviewActivity activity;

	private RatioAnimStep2Listener(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static ValueAnimator.AnimatorUpdateListener createInstance(CameraPreviewActivity activity)
	{
		return new RatioAnimStep2Listener(activity);
	}

	public static ValueAnimator.AnimatorUpdateListener create(CameraPreviewActivity activity)
	{
		return new RatioAnimStep2Listener(activity);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// Invoked on every animation frame, so work here runs once per frame of the animator this
		// listener is attached to.
		activity.changeRatioAnimStep2(animation);
	}
}
