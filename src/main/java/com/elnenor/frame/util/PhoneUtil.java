package com.elnenor.frame.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PhoneUtil
{
	/**
	 * Mainland mobile numbers: 11 digits starting with 13-19.
	 */
	private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isMobileNum(String number)
	{
		// The whole string must match, so spaces, dashes or a country code fail.
		return !TextUtils.isEmpty(number) && MOBILE_PATTERN.matcher(number).matches();
	}
}
