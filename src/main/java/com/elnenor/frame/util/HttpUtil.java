package com.elnenor.frame.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * URL checks.
 */
public class HttpUtil
{
	/**
	 * True for a non-empty http or https address.
	 */
	public static boolean isUrlValid(String url)
	{
		// Only the scheme prefix is checked; the rest of the address is not.
		return !TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
	}
}
