package com.elnenor.frame.application;

import android.app.Application;
import android.util.Log;

import com.elnenor.frame.util.PLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base Application: subclasses do their start-up in onBaseCreate, and can switch on a crash
 * handler that logs an uncaught exception before the handler set before it (normally the system's,
 * which ends the process) gets it.
 */
public abstract class FrameApplication extends Application
{
	private static final String TAG = "FrameApplication";

	/**
	 * One background thread: work handed to it runs one job at a time, in order.
	 */
	public final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("frame-single"));

	/**
	 * Several background threads (one per processor, at least two) for work that may run side by
	 * side.
	 */
	public final ExecutorService mostExecutor = Executors.newFixedThreadPool(
			Math.max(2, Runtime.getRuntime().availableProcessors()), new NamedThreadFactory("frame-most"));

	/**
	 * onCreate is final so no subclass can skip super.onCreate; their start-up runs after it, in
	 * onBaseCreate.
	 */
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
	 * @param enable true puts the logging crash handler in place; false puts back the handler that
	 *               was set before it
	 */
	public void setCrashHandlerEnable(boolean enable)
	{
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (enable)
		{
			// Set once: a second call (or a new application in the same process) keeps the one
			// already in place.
			if (!(current instanceof CrashHandler))
			{
				// The handler that was in place is kept and called after logging, so the usual
				// crash handling still follows.
				Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
			}
		}
		else if (current instanceof CrashHandler)
		{
			// Only this class's handler is undone. One set on top of it later is left in place.
			Thread.setDefaultUncaughtExceptionHandler(((CrashHandler) current).mDefaultHandler);
		}
	}

	/**
	 * Named daemon threads, so pending work never keeps the process alive.
	 */
	private static final class NamedThreadFactory implements ThreadFactory
	{
		private final String mPrefix;
		private final AtomicInteger mCount = new AtomicInteger();

		NamedThreadFactory(String prefix)
		{
			mPrefix = prefix;
		}

		@Override
		public Thread newThread(Runnable runnable)
		{
			// Threads are named prefix-1, prefix-2 and so on, counted per factory.
			Thread thread = new Thread(runnable, mPrefix + "-" + mCount.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		}
	}

	private static final class CrashHandler implements Thread.UncaughtExceptionHandler
	{
		private final Thread.UncaughtExceptionHandler mDefaultHandler;

		CrashHandler(Thread.UncaughtExceptionHandler defaultHandler)
		{
			mDefaultHandler = defaultHandler;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable throwable)
		{
			PLog.e(TAG, "uncaughtException in " + thread.getName() + ": " + Log.getStackTraceString(throwable));
			// With no earlier handler the exception is only logged.
			if (mDefaultHandler != null)
			{
				mDefaultHandler.uncaughtException(thread, throwable);
			}
		}
	}
}
