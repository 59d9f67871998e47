package frame.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * The app's settings, kept in SharedPreferences so they last across starts: plain values through
 * put/get (the type follows the value or the default given) and the debug mode that chooses the
 * servers. Also names the app's folders on external storage.
 */
public class BaseAppConfig
{
	/**
	 * Points every network helper at the develop servers; checked before the debug mode.
	 */
	public static boolean isDevelop = false;

	/**
	 * The app's own folder on external storage.
	 */
	public static final String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "KidsCamera";
	/**
	 * Short-lived files (compressed uploads, frames).
	 */
	public static final String TEMP_DIR = FILE_DIR + File.separator + "temp";
	/**
	 * Downloaded content (adverts).
	 */
	public static final String CONTENT_DIR = FILE_DIR + File.separator + "content";

	private static final String SP_NAME = "base_app_config";
	private static final String KEY_DEBUG_MODE = "debug_mode";

	/**
	 * volatile so that, with the double-checked locking below, no thread ever sees a half-built
	 * instance.
	 */
	private static volatile BaseAppConfig instance;

	private SharedPreferences mSharedPreferences;

	public static BaseAppConfig getInstance()
	{
		if (instance == null)
		{
			synchronized (BaseAppConfig.class)
			{
				// Checked again under the lock, because another thread may have created the
				// instance while this one waited.
				if (instance == null)
				{
					instance = new BaseAppConfig();
				}
			}
		}
		return instance;
	}

	private BaseAppConfig()
	{
	}

	/**
	 * Opens the settings store and makes the app's folders.
	 */
	public void init(Context context)
	{
		// The application context is used so that this long-lived singleton never keeps an
		// activity alive.
		mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		new File(FILE_DIR).mkdirs();
		new File(TEMP_DIR).mkdirs();
		new File(CONTENT_DIR).mkdirs();
	}

	/**
	 * Stores a Boolean, Integer, Long, Float or String (anything else is stored as its text).
	 */
	public void put(String key, Object value)
	{
		// Before init the value is dropped without notice, and get answers the default.
		if (mSharedPreferences == null)
		{
			return;
		}
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Storing null removes the key, so a later get returns whatever default it is given.
		if (value == null)
		{
			editor.remove(key);
		}
		else if (value instanceof Boolean)
		{
			editor.putBoolean(key, (Boolean) value);
		}
		else if (value instanceof Integer)
		{
			editor.putInt(key, (Integer) value);
		}
		else if (value instanceof Long)
		{
			editor.putLong(key, (Long) value);
		}
		else if (value instanceof Float)
		{
			editor.putFloat(key, (Float) value);
		}
		else
		{
			editor.putString(key, value.toString());
		}
		// apply writes to disk in the background. setDebugMode uses commit instead.
		editor.apply();
	}

	/**
	 * Reads the value stored under the key as the type of the default, or the default when there is
	 * none (or the store is not open yet).
	 */
	public Object get(String key, Object defaultValue)
	{
		if (mSharedPreferences == null || !mSharedPreferences.contains(key))
		{
			return defaultValue;
		}
		// The default's type must match the stored type. SharedPreferences throws
		// ClassCastException otherwise, e.g. an Integer stored but read with a Long default.
		if (defaultValue instanceof Boolean)
		{
			return mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
		}
		else if (defaultValue instanceof Integer)
		{
			return mSharedPreferences.getInt(key, (Integer) defaultValue);
		}
		else if (defaultValue instanceof Long)
		{
			return mSharedPreferences.getLong(key, (Long) defaultValue);
		}
		else if (defaultValue instanceof Float)
		{
			return mSharedPreferences.getFloat(key, (Float) defaultValue);
		}
		else if (defaultValue instanceof String)
		{
			return mSharedPreferences.getString(key, (String) defaultValue);
		}
		// A null or other default falls back to the raw stored value.
		Object value = mSharedPreferences.getAll().get(key);
		return value != null ? value : defaultValue;
	}

	/**
	 * Debug mode points the app at the test servers; off until switched on.
	 */
	public boolean getDebugMode()
	{
		// The cast cannot fail: the key is private and only setDebugMode writes it, always as a
		// boolean.
		return (boolean) get(KEY_DEBUG_MODE, false);
	}

	/**
	 * Stored at once (commit), since the callers end the process right after switching.
	 */
	public void setDebugMode(boolean debugMode)
	{
		if (mSharedPreferences != null)
		{
			mSharedPreferences.edit().putBoolean(KEY_DEBUG_MODE, debugMode).commit();
		}
	}
}
