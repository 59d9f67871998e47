/*
 * Keeps string tags in a static map that is loaded once from the store named by Init through
 * CommonUtils. Every read and write calls Read first, so the load happens on first use. Writes
 * only mark the map as changed. Save writes the whole map back, and only when it was loaded and
 * something changed.
 */
package cn.garmevio.system;

import android.content.Context;

import cn.garmevio.tianutils.CommonUtils;

import java.util.HashMap;

public class TagMgr
{
	protected static final HashMap s_data = new HashMap();
	protected static boolean s_init = false;
	protected static boolean s_change = false;
	protected static String s_spName;

	/**
	 * Returns true when the tag has no value, so after SetTag this returns false.
	 */
	public synchronized static boolean CheckTag(Context ctx, String tag)
	{
		return GetTagValue(ctx, tag) == null;
	}

	public synchronized static int GetTagIntValue(Context ctx, String tag)
	{
		return GetTagIntValue(ctx, tag, 0);
	}

	/**
	 * For example, "12" gives 12, while "abc" prints the parse error and gives defValue; a missing
	 * or blank value also gives defValue.
	 */
	public synchronized static int GetTagIntValue(Context ctx, String tag, int defValue)
	{
		int ret = defValue;
		String t = GetTagValue(ctx, tag);
		if(t != null && t.trim().length() > 0)
		{
			try
			{
				ret = Integer.parseInt(t);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return ret;
	}

	public synchronized static String GetTagValue(Context ctx, String tag)
	{
		Read(ctx);
		return (String)s_data.get(tag);
	}

	public synchronized static String GetTagValue(Context ctx, String tag, String def)
	{
		String ret = GetTagValue(ctx, tag);
		if(ret != null)
			return ret;
		return def;
	}

	public static void Init(String spName)
	{
		s_spName = spName;
	}

	protected static void Read(Context ctx)
	{
		// With no store name nothing loads and s_init stays false, so a call after a later Init
		// still loads.
		if(!s_init && s_spName != null)
		{
			CommonUtils.SP_ReadSP(ctx, s_spName, s_data);
			s_init = true;
		}
	}

	public synchronized static void ResetTag(Context ctx, String tag)
	{
		Read(ctx);
		s_data.remove(tag);
		s_change = true;
	}

	public static void Save(Context ctx)
	{
		// An unloaded map is never written, so values set before Init are not saved.
		if(s_init && s_change)
		{
			CommonUtils.SP_SaveMap(ctx, s_spName, s_data);
		}
	}

	public synchronized static void SetTag(Context ctx, String tag)
	{
		SetTagValue(ctx, tag, "1");
	}

	public synchronized static void SetTagValue(Context ctx, String tag, String value)
	{
		// A null tag or value is ignored and leaves the change flag as it was.
		if(tag != null && value != null)
		{
			Read(ctx);
			s_data.put(tag, value);
			s_change = true;
		}
	}
}
