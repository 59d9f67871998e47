/*
 * Callback reporting whether a loading step succeeded, or failed with a message.
 */
package com.elnenor.kidscamera.publish.compress.listener;

public interface InitListener
{
	void onLoadSuccess();

	void onLoadFail(String loadErrorMsg);
}
