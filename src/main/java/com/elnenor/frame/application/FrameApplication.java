package com.elnenor.frame.application;

import android.app.Application;

import com.elnenor.frame.util.PLog;

/**
 * Base Application: subclasses do their start-up in onBaseCreate, and can switch on a crash
 * handler that logs an uncaught exception before the default handler ends the process.
 */
public abstract class FrameApplication extends Application
{
	private static final String TAG = "FrameApplication";

	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private Thread.UncaughtExceptionHandler mCrashHandler;

	@Override
	public final void onCreate()
	{
		super.onCreate();
		onBaseCreate();
	}

	/**
	 * Takes the place of onCreate.
	 */
	protected abstract void onBaseCreate();

	/**
	 * @param enable true logs every uncaught exception (then hands it on to the handler that was
	 *               set before); false puts that handler back
	 */
	public void setCrashHandlerEnable(boolean enable)
	{
		if (enable)
		{
			if (mCrashHandler != null)
			{
				return;
			}
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			mCrashHandler = new Thread.UncaughtExceptionHandler()
			{
				@Override
				public void uncaughtException(Thread thread, Throwable throwable)
				{
					PLog.e(TAG, "uncaughtException in " + thread.getName() + ": " + android.util.Log.getStackTraceString(throwable));
					if (mDefaultHandler != null)
					{
						mDefaultHandler.uncaughtException(thread, throwable);
					}
				}
			};
			Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);
		}
		else if (mCrashHandler != null)
		{
			Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
			mCrashHandler = null;
			mDefaultHandler = null;
		}
	}
}
