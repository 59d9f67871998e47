package com.elnenor.frame.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads from org.json objects: a missing key, a wrong type or a null object gives the
 * empty value ("" , 0, false, null) instead of an exception.
 */
public class JSONUtil
{
	public static String getString(JSONObject json, String key)
	{
		// isNull also catches a JSON null, which optString would turn into the text "null".
		if (json == null || json.isNull(key))
		{
			return "";
		}
		return json.optString(key, "");
	}

	public static int getInt(JSONObject json, String key)
	{
		return json == null ? 0 : json.optInt(key, 0);
	}

	public static long getLong(JSONObject json, String key)
	{
		return json == null ? 0L : json.optLong(key, 0L);
	}

	/**
	 * A number counts as true when it is not 0.
	 */
	public static boolean getBoolean(JSONObject json, String key)
	{
		if (json == null)
		{
			return false;
		}
		Object value = json.opt(key);
		if (value instanceof Number)
		{
			// intValue truncates, so 1 gives true but 0.5 gives false.
			return ((Number) value).intValue() != 0;
		}
		// optBoolean also accepts the strings "true" and "false".
		return json.optBoolean(key, false);
	}

	public static JSONObject getJSONObject(JSONObject json, String key)
	{
		return json == null ? null : json.optJSONObject(key);
	}

	public static JSONArray getJSONArray(JSONObject json, String key)
	{
		return json == null ? null : json.optJSONArray(key);
	}
}
