/*
 * Converts a dimension resource to whole pixels through the application's resources, dropping any
 * fractional part.
 */
package com.elnenor.kidscamera.main.utils;

import android.support.annotation.DimenRes;

import com.elnenor.kidscamera.KidsApplication;

public class PixelUtil {
	public static int getPixel(@DimenRes int resId) {
		return (int) KidsApplication.getInstance().getResources().getDimension(resId);
	}
}
