/*
 * Handler that also carries one object, with plain get, set and clear methods and no locking of
 * its own.
 */
package cn.garmevio.holder;

import android.os.Handler;

public class ObjHandlerHolder extends Handler implements IHolder
{
	protected Object mObj;

	/**
	 * Handler's no-argument constructor binds to the calling thread's Looper.
	 */
	public ObjHandlerHolder()
	{

	}
	public ObjHandlerHolder(Object obj)
	{
		SetObj(obj);
	}

	@Override
	public void Clear()
	{
		mObj = null;
	}

	@Override
	public void SetObj(Object obj)
	{
		mObj = obj;
	}
	@Override
	public Object GetObj()
	{
		return mObj;
	}
}
