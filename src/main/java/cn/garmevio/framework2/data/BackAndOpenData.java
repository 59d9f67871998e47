package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * Queued return to mBackClass followed by an open of mOpenClass with mOpenParams.
 */
public class BackAndOpenData extends SiteJumpData
{
	public Class mBackClass;
	public Class mOpenClass;
	public HashMap mOpenParams;

	public BackAndOpenData(Context context, Class backClass, Class openClass, HashMap openParams, AnimatorHolder holder)
	{
		// openParams is handed to the base as its params and is also kept as mOpenParams; both
		// refer to the same map.
		super(Type.backAndOpen, context, openParams, holder);
		mBackClass = backClass;
		mOpenClass = openClass;
		mOpenParams = openParams;
	}
}
