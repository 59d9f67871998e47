/*
 * Holder whose object must be a Callback: PostMsg delivers the message on the Handler's thread
 * when one is set, otherwise at once on the caller's thread. All methods share ObjHolder's lock on
 * this instance.
 */
package cn.garmevio.holder;

import android.os.Handler;

public class MsgHolder extends ObjHolder implements IMessageHolder
{
	protected Handler mHandler;

	@Override
	public synchronized void Clear()
	{
		super.Clear();
		mHandler = null;
	}

	@Override
	synchronized public void PostMsg(final Object objMsg)
	{
		if(mHandler != null)
		{
			// The callback is read when the runnable runs, not when it is posted, so a later Clear
			// drops the message and a SetObj redirects it.
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					Callback callback = (Callback)GetObj();
					if(callback != null)
					{
						callback.OnHandlerRun(objMsg);
					}
				}
			});
		}
		else
		{
			// Without a Handler the callback runs on the caller's thread while this holder's lock
			// is held.
			Callback callback = (Callback)GetObj();
			if(callback != null)
			{
				callback.OnHandlerRun(objMsg);
			}
		}
	}
	@Override
	synchronized public void SetHandler(Handler handler)
	{
		mHandler = handler;
	}
}
