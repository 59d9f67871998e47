/*
 * Licence checks for the detection engine, keyed by application package name. checkLicense picks
 * the licence asset for a listed package, validates it through the engine's utility and caches a
 * pass. getLicenseDeadLine returns the end of the package's fixed window while the current time
 * lies inside it. Both throw on a null context, checkLicense only until a check has passed.
 */
package com.elnenor.tracker;

import android.content.Context;

import com.sensetime.stmobile.STLicenseUtils;

import java.util.Date;

/**
 * sensetime 授权认证相关类
 */

public class STLicenseCheck
{
	/**
	 * Only a pass is cached, so a failure is checked again on every call.
	 */
	private static volatile boolean licenseValid = false;
	private static volatile Object lock = new Object();

	/**
	 * Both bounds must be positive, and both ends of the window are inclusive.
	 */
	private static boolean isWithinPeriod(long begin, long end)
	{
		if (begin > 0 && end > 0)
		{
			long timenow = new Date().getTime();
			if (begin <= timenow && timenow <= end)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据包名选择许可证文件并校验
	 *
	 * @return 是否通过校验
	 */
	public static boolean checkLicense(Context context)
	{
		// Double-checked with the volatile flag so concurrent first calls run the check once; an
		// unlisted package leaves licName null and the result false.
		if (!licenseValid)
		{
			synchronized (lock)
			{
				if (!licenseValid)
				{
					if (context == null)
					{
						throw new RuntimeException("context is null");
					}
					String packageName = context.getPackageName();
					String licName = null;
					if ("my.beautyCamera".equals(packageName))
					{
						licName = "SenseME_Beauty.lic";
					} else if ("com.elnenor.beautyCamera".equals(packageName))
					{
						licName = "SenseME_Beauty.lic";
					} else if ("com.elnenor.mancamera2017".equals(packageName))
					{
						licName = "SenseME_Homme.lic";
					} else if ("com.elnenor.camera21".equals(packageName))
					{
						licName = "SenseME.lic";
					} else if ("com.elnenor.kidscamera".equals(packageName))
					{
						licName = "SenseME_Kids.lic";
					}
					if (licName != null)
					{
						licenseValid = STLicenseUtils.checkLicense(context, licName);
					}
				}
			}
		}
		return licenseValid;
	}

	// 基于包名获取license的时间范围，利用此函数进行检测

	/**
	 * 获取Sensetime  SDK的最迟使用时间
	 *
	 * @param context 上下文
	 * @return 若当前时间在有效期内返回相应的截止日期，否则返回0
	 */
	public static long getLicenseDeadLine(Context context)
	{
		// Recomputed on each call from the current clock. An unlisted package or a time outside
		// the window gives 0, which checkSdkIsValid treats as invalid.
		long lic_date = 0;
		if (context == null)
		{
			throw new RuntimeException("context is null");
		}
		String packageName = context.getPackageName();
		if ("my.beautyCamera".equals(packageName))
		{
			if (isWithinPeriod(1526227200000L, 1589385600000L))
			{
				//20180514-20200514
				lic_date = 1589385600000L;
			}
		} else if ("com.elnenor.beautyCamera".equals(packageName))
		{
			if (isWithinPeriod(1526227200000L, 1589385600000L))
			{
				//20180514-20200514
				lic_date = 1589385600000L;
			}
		} else if ("com.elnenor.mancamera2017".equals(packageName))
		{
			if (isWithinPeriod(1523808000000L, 1555344000000L))
			{
				//20180416-20190416
				lic_date = 1555344000000L;
			}
		} else if ("com.elnenor.camera21".equals(packageName))
		{
			if (isWithinPeriod(1523808000000L, 1555257600000L))
			{
				//20180416-20190415
				lic_date = 1555257600000L;
			}
		} else if ("com.elnenor.kidscamera".equals(packageName))
		{
			if (isWithinPeriod(1526227200000L, 1589385600000L))
			{
				//20180514-20200514
				lic_date = 1589385600000L;
			}
		}

		return lic_date;
	}
}
