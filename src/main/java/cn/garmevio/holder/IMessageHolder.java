/*
 * Adds message posting to the holder, with an optional Handler that chooses the thread; the held
 * object is meant to be a Callback that receives each message.
 */
package cn.garmevio.holder;

import android.os.Handler;

public interface IMessageHolder extends IHolder
{
	abstract public void PostMsg(Object objMsg);
	abstract public void SetHandler(Handler handler);

	interface Callback
	{
		abstract public void OnHandlerRun(Object objMsg);
	}
}
