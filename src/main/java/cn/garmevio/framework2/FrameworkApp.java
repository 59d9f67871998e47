/*
 * Tracks when the whole app enters and leaves the foreground by registering activity lifecycle
 * callbacks on the Application, keeping a started-activity count and storing run timestamps in a
 * private SharedPreferences file. When the last activity stops, the stop time is saved and a
 * delayed MSG_QUIT is posted. If no activity starts within GetQuitDuration, onQuit closes the run,
 * and a later start opens a new one. The class also remembers the resumed activity, and that
 * activity as an IFramework when it implements one. A static, size-capped list pairs string keys
 * with Framework2 objects. onCreate must run before any preference method, since they all read
 * mApp.
 */
package cn.garmevio.framework2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import cn.garmevio.tianutils.CommonUtils;

import java.util.ArrayList;

public class FrameworkApp
{
	/**
	 * SaveData trims sData from the oldest end until at most this many entries remain.
	 */
	public static final int MAX_FRAMEWORK_SAVE = 5;

	protected static final int MSG_QUIT = 500;

	protected static final String SP_NAME = "framework2_app";
	protected static final String SP_KEY_LAST_VER_CODE = "framework2.last_ver_code";
	protected static final String SP_KEY_FIRST_RUN_TIME = "framework2.first_run_time";
	protected static final String SP_KEY_LAST_RUN_TIME = "framework2.last_run_time";
	protected static final String SP_KEY_CUR_RUN_TIME = "framework2.cur_run_time";
	protected static final String SP_KEY_STOP_RUN_TIME = "framework2.stop_run_time";

	public static class FrameworkData
	{
		public String mKey;
		public Framework2 mFramework;

		public FrameworkData(String key, Framework2 framework)
		{
			mKey = key;
			mFramework = framework;
		}
	}

	protected static FrameworkApp sInstance = null;
	/**
	 * Raw list of FrameworkData, oldest first. Keys are unique because SaveData deletes before it
	 * appends. The static synchronized methods lock on the class.
	 */
	protected static ArrayList sData = new ArrayList();

	protected Application mApp;
	protected Application.ActivityLifecycleCallbacks mActivityLifecycleCallback;
	protected int mStartedActivityCount = 0;
	/**
	 * mLastRunTime, mRunTime and mStopRunTime use 0 for "not loaded", so their getters reread
	 * preferences while the value stays 0.
	 */
	protected boolean mIsFirstRun;
	protected long mLastRunTime;
	protected long mRunTime;
	protected long mStopRunTime;
	protected Activity mActivity;
	protected IFramework mFramework;

	protected FrameworkApp() {}

	/**
	 * Returns the removed entry, or null when the key is null or not present.
	 */
	public synchronized static FrameworkData DeleteData(String key)
	{
		int index = GetDataIndex(key);

		if (index >= 0)
		{
			return (FrameworkData) sData.remove(index);
		} else
		{
			return null;
		}
	}

	public synchronized static FrameworkData GetData(String key)
	{
		int index = GetDataIndex(key);

		if (index >= 0)
		{
			return (FrameworkData) sData.get(index);
		} else
		{
			return null;
		}
	}

	/**
	 * Linear scan returning the position of the first matching key, or -1 for a null key or no
	 * match.
	 */
	public synchronized static int GetDataIndex(String key)
	{
		int index = 0;

		if (key != null)
		{
			for (Object o : sData)
			{
				FrameworkData data = (FrameworkData) o;

				if (data.mKey.equals(key))
				{
					return index;
				}
				index++;
			}
		}
		return -1;
	}

	/**
	 * Re-saving a key moves it to the newest end. Example: with A..E stored, saving F drops A,
	 * while saving C again just moves C to the end with no trim.
	 */
	public synchronized static void SaveData(String key, Framework2 framework)
	{
		DeleteData(key);

		sData.add(new FrameworkData(key, framework));
		while (sData.size() > MAX_FRAMEWORK_SAVE)
		{
			sData.remove(0);
		}
	}

	/**
	 * Only the first successful call uses clazz, creating the instance through its no-arg
	 * constructor. If that throws, null is returned and the next call tries again.
	 */
	public synchronized static FrameworkApp getInstance(Class clazz)
	{
		if (sInstance == null)
		{
			try
			{
				sInstance = (FrameworkApp) clazz.newInstance();
			} catch (Throwable e)
			{
				e.printStackTrace();
			}
		}
		return sInstance;
	}

	/**
	 * When no first-run time is stored, the current time is saved and mIsFirstRun is set for this
	 * process. The result is 0 if preferences throw.
	 */
	public synchronized long GetFirstRunTime()
	{
		long result = 0;

		try
		{
			SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

			if (sp != null)
			{
				result = sp.getLong(SP_KEY_FIRST_RUN_TIME, 0);
				if (result == 0)
				{
					mIsFirstRun = true;

					result = System.currentTimeMillis();
					SharedPreferences.Editor editor = sp.edit();

					if (editor != null)
					{
						editor.putLong(SP_KEY_FIRST_RUN_TIME, result);
						editor.commit();
					}
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public synchronized long GetLastRunTime()
	{
		try
		{
			if (mLastRunTime == 0)
			{
				SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

				if (sp != null)
				{
					mLastRunTime = sp.getLong(SP_KEY_LAST_RUN_TIME, 0);
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		return mLastRunTime;
	}

	public synchronized int GetLastVerCode()
	{
		int result = 0;

		try
		{
			SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

			if (sp != null)
			{
				result = sp.getInt(SP_KEY_LAST_VER_CODE, 0);
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 40 * 1000 ms = 40 s of background time before a run counts as quit. Subclasses may override
	 * it.
	 */
	public int GetQuitDuration(){return 40 * 1000;}

	public synchronized long GetRunTime()
	{
		try
		{
			if (mRunTime == 0)
			{
				SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

				if (sp != null)
				{
					mRunTime = sp.getLong(SP_KEY_CUR_RUN_TIME, 0);
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		return mRunTime;
	}

	public synchronized long GetStopRunTime()
	{
		try
		{
			if (mStopRunTime == 0)
			{
				SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

				if (sp != null)
				{
					mStopRunTime = sp.getLong(SP_KEY_STOP_RUN_TIME, 0);
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		return mStopRunTime;
	}

	public boolean IsFirstRun()
	{
		return mIsFirstRun;
	}

	/**
	 * Stays true until SaveVerCode stores the current version code. A missing stored code reads as
	 * 0.
	 */
	public boolean IsUpdateFirstRun()
	{
		return GetLastVerCode() != CommonUtils.GetAppVerCode(mApp);
	}

	/**
	 * A time of 0 is ignored, so a missing stop time never overwrites the last run time.
	 */
	protected synchronized void SaveLastRunTime(long time)
	{
		if (time != 0)
		{
			try
			{
				mLastRunTime = time;

				SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

				if (sp != null)
				{
					SharedPreferences.Editor editor = sp.edit();

					if (editor != null)
					{
						editor.putLong(SP_KEY_LAST_RUN_TIME, mLastRunTime);
						editor.commit();
					}
				}
			} catch (Throwable e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * SaveRunTime(0) marks that no run is open, which lets the next foreground start stamp a fresh
	 * run time.
	 */
	public synchronized void SaveRunTime(long time)
	{
		try
		{
			mRunTime = time;

			SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

			if (sp != null)
			{
				SharedPreferences.Editor editor = sp.edit();

				if (editor != null)
				{
					editor.putLong(SP_KEY_CUR_RUN_TIME, mRunTime);
					editor.commit();
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	protected synchronized void SaveStopRunTime()
	{
		try
		{
			mStopRunTime = System.currentTimeMillis();

			SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

			if (sp != null)
			{
				SharedPreferences.Editor editor = sp.edit();

				if (editor != null)
				{
					editor.putLong(SP_KEY_STOP_RUN_TIME, mStopRunTime);
					editor.commit();
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	public synchronized void SaveVerCode()
	{
		try
		{
			SharedPreferences sp = mApp.getSharedPreferences(SP_NAME, mApp.MODE_PRIVATE);

			if (sp != null)
			{
				SharedPreferences.Editor editor = sp.edit();

				if (editor != null)
				{
					editor.putInt(SP_KEY_LAST_VER_CODE, CommonUtils.GetAppVerCode(mApp));
					editor.commit();
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	@Nullable
	public Activity getActivity(){return mActivity;}

	public Application getApplication()
	{
		return mApp;
	}

	@Nullable
	public Context getApplicationContext()
	{
		return mApp != null ? mApp.getApplicationContext() : null;
	}

	@Nullable
	public IFramework getFramework(){return mFramework;}

	public void onAllActivityDestroyed(){}

	public void onAppQuit(boolean backStageTimeout){}

	public void onAppStart(){}

	public void onAppStop(){}

	/**
	 * The callback object is built once and then registered with the Application passed in.
	 */
	public void onCreate(Application app)
	{
		mApp = app;
		if (mActivityLifecycleCallback == null)
		{
			mActivityLifecycleCallback = new Application.ActivityLifecycleCallbacks()
			{
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState)
				{
					// With no activity started yet, this is the first creation of a run, so it
					// ensures the first-run time exists.
					if (mStartedActivityCount == 0)
					{
						GetFirstRunTime();
					}
				}

				@Override
				public void onActivityDestroyed(Activity activity)
				{
					// Drops references to the destroyed activity so they are not kept after it
					// goes away.
					if(mActivity == activity)
					{
						mActivity = null;
					}
					if(mFramework == activity)
					{
						mFramework = null;
					}
					// The started count has already dropped to zero by this point, so this runs
					// when the last activity is destroyed after it was stopped, unless it is being
					// recreated for a configuration change. It clears the first-run flag and
					// records the current version.
					if (mStartedActivityCount == 0 && !activity.isChangingConfigurations())
					{
						onAllActivityDestroyed();
						mIsFirstRun = false;
						SaveVerCode();
					}
				}

				@Override
				public void onActivityPaused(Activity activity)
				{

				}

				@Override
				public void onActivityResumed(Activity activity)
				{
					mActivity = activity;
					if(mActivity instanceof IFramework)
					{
						mFramework = (IFramework)mActivity;
					}
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState)
				{

				}

				@Override
				public void onActivityStarted(Activity activity)
				{
					if (mStartedActivityCount == 0)
					{
						long curTime = System.currentTimeMillis();
						// If onQuit already ran, the last run time equals the stop time, so the
						// check below does not report the same quit twice.
						long stopTime = GetStopRunTime();
						// the app stayed in the background longer than the quit duration without a recorded quit: close that run now
						if(stopTime != 0 && curTime - stopTime > GetQuitDuration() && stopTime != GetLastRunTime())
						{
							SaveLastRunTime(stopTime);
							onAppQuit(true);
							SaveVerCode();
							SaveRunTime(0);
						}

						// A nonzero run time means the earlier run never closed. Example: stopped
						// at t, restarted at t + 30 s, and 30000 <= 40000, so the run continues.
						if(GetRunTime() == 0)
						{
							SaveRunTime(curTime);
						}

						onAppStart();
					}
					mStartedActivityCount++;
					// Cancels any pending quit because the app is back in the foreground.
					mHandler.removeMessages(MSG_QUIT);
				}

				@Override
				public void onActivityStopped(Activity activity)
				{
					mStartedActivityCount--;
					// Clamped so a stop without a matching counted start cannot drive the count
					// negative.
					if (mStartedActivityCount < 0)
					{
						mStartedActivityCount = 0;
					}

					if (mStartedActivityCount == 0)
					{
						SaveStopRunTime();
						mHandler.removeMessages(MSG_QUIT);
						// Example: stopping at time t schedules onQuit for t + 40 s unless an
						// activity starts first.
						mHandler.sendEmptyMessageDelayed(MSG_QUIT, GetQuitDuration());
						onAppStop();
					}
				}
			};
		}
		mApp.registerActivityLifecycleCallbacks(mActivityLifecycleCallback);
	}

	/**
	 * The stop time becomes the last run time, the hook gets false (not the late-detection path in
	 * onActivityStarted), and the run is closed.
	 */
	protected void onQuit()
	{
		SaveLastRunTime(GetStopRunTime());
		onAppQuit(false);
		SaveRunTime(0);
	}

	/**
	 * A Handler built without a Looper is bound to the Looper of the thread that constructs this
	 * object.
	 */
	protected Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MSG_QUIT:
				{
					onQuit();
					break;
				}
			}
		}
	};

	/**
	 * Runs the quit logic at once and cancels the delayed one so it cannot fire a second time.
	 */
	public void quit()
	{
		mHandler.removeMessages(MSG_QUIT);
		onQuit();
	}
}
