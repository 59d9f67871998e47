/*
 * Callback marking a video compression's start, its finish with an output path, or an error.
 */
package com.elnenor.kidscamera.publish.compress.listener;

public interface VideoCompressListener
{
	void onStart();

	void onFinished(String outputPath);

	void onError();
}
