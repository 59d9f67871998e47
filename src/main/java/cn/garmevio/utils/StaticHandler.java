/*
 * A Handler that keeps a strong reference to a host object until Clear drops it; Clear and GetObj
 * synchronize on the handler.
 */
package cn.garmevio.utils;

import android.os.Handler;

/**
 * 持有宿主对象引用的Handler
 */
@Deprecated // 不要使用这个类了
public class StaticHandler extends Handler
{
	protected Object mObj;

	public StaticHandler(Object ref)
	{
		mObj = ref;
	}

	public synchronized void Clear()
	{
		mObj = null;
	}

	public synchronized Object GetObj()
	{
		return mObj;
	}

	public interface Callback {
		void OnHandlerRun(Object hoster);
	}
}
