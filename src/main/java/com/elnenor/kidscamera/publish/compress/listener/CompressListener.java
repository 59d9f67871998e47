/*
 * Callback for a compression run: success with output path, failure message, or progress text.
 */
package com.elnenor.kidscamera.publish.compress.listener;

public interface CompressListener
{
	void onExecSuccess(String outputPath);

	void onExecFail(String error);

	void onExecProgress(String progress);
}
