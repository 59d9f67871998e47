/*
 * Holds one object reference; every access locks this instance, which MsgHolder's methods also
 * lock.
 */
package cn.garmevio.holder;

public class ObjHolder implements IHolder
{
	protected Object mObj;

	public ObjHolder()
	{

	}
	/**
	 * Passes through SetObj, so it takes the same lock as later writes.
	 */
	public ObjHolder(Object obj)
	{
		SetObj(obj);
	}

	@Override
	synchronized public void Clear()
	{
		mObj = null;
	}

	@Override
	synchronized public void SetObj(Object obj)
	{
		mObj = obj;
	}
	@Override
	synchronized public Object GetObj()
	{
		return mObj;
	}
}
