/*
 * Process-wide event bus: listeners are kept in one shared list, and sendEvent posts a task to the
 * main looper that calls every listener with the id and parameters. Delivery is therefore
 * asynchronous, always on the main thread, and follows list order.
 */
package cn.garmevio.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class EventCenter
{
	static public interface OnEventListener
	{
		public void onEvent(int id, Object[] params);
	}

	public static void addListener(OnEventListener l)
	{
		addListener(l,false);
	}

	public static void addListener(OnEventListener l, boolean front)
	{
		synchronized (listeners)
		{
			// A listener already in the list is not added again.
			if(!listeners.contains(l))
			{
				if (front)
				{
					// Front insertion makes this listener hear events before the ones added
					// earlier.
					listeners.add(0, l);
				}
				else
				{
					listeners.add(l);
				}
			}
		}
	}

	public static void removeAllListener()
	{
		synchronized (listeners)
		{
			listeners.clear();
		}
	}

	public static void removeListener(OnEventListener l)
	{
		synchronized (listeners)
		{
			listeners.remove(l);
		}
	}

	public static void sendEvent(final int id, final Object... params)
	{
		// Events with id 0 are dropped without posting.
		if(id != 0)
		{
			handler.post(new Runnable() {
				public final void run()
				{
					synchronized (listeners)
					{
						// Looping over a clone lets a listener add or remove listeners inside
						// onEvent (the lock is reentrant on that thread) without breaking the
						// iteration.
						ArrayList list = (ArrayList) (listeners.clone());
						for (Object ob : list)
						{
							OnEventListener l = (OnEventListener) ob;
							if (l != null)
							{
								l.onEvent(id, params);
							}
						}
					}
				}
			});
		}
	}

	final static ArrayList listeners = new ArrayList();
	private static final Handler handler = new Handler(Looper.getMainLooper());
}
