/*
 * Forwards tab switches from an AbsTouchTabView to CameraPreviewActivity.handleTabChanged, passing
 * the new index and the previous one in that order so the activity can react to the move.
 */
package com.elnenor.kidscamera.camera.activity;

import com.elnenor.kidscamera.camera.view.AbsTouchTabView;

final class TabChangedListener implements AbsTouchTabView.TabListener
{
	private final CameraPreviewActivity activity;

	private TabChangedListener(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static AbsTouchTabView.TabListener createInstance(CameraPreviewActivity activity)
	{
		return new TabChangedListener(activity);
	}

	public static AbsTouchTabView.TabListener create(CameraPreviewActivity activity)
	{
		return new TabChangedListener(activity);
	}

	@Override
	public void onTabChanged(int currentIndex, int lastIndex)
	{
		// Both indices are int; swapping them would still compile and silently reverse the move.
		activity.handleTabChanged(currentIndex, lastIndex);
	}
}
