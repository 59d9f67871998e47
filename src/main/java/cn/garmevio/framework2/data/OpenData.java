package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * Queued open: mNewLink is the flag that clears the older pages first, mSiteClass the page to open.
 */
public class OpenData extends SiteJumpData
{
	/**
	 * When true, the pages already open are cleared before mSiteClass opens; when false, it opens
	 * over them.
	 */
	public boolean mNewLink;
	public Class mSiteClass;

	/**
	 * The type is always open; params and holder go to SiteJumpData as given.
	 */
	public OpenData(Context context, boolean newLink, Class siteClass, HashMap params, AnimatorHolder holder)
	{
		super(Type.open, context, params, holder);
		mNewLink = newLink;
		mSiteClass = siteClass;
	}
}
