/*
 * Callback run after the line data has been reloaded and refreshed.
 */
package com.elnenor.kidscamera.material.line.listener;

public interface OnBuildLineDataListener {
	void onComplete();
}
