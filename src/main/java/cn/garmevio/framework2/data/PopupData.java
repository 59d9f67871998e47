/*
 * Queued popup request: the constructor tags it Type.popup so the replay picks the popup jump, and
 * keeps the page class to show.
 */
package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * Queued popup of mSiteClass over the current page.
 */
public class PopupData extends SiteJumpData
{
	public Class mSiteClass;

	public PopupData(Context context, Class siteClass, HashMap params, AnimatorHolder holder)
	{
		super(Type.popup, context, params, holder);
		mSiteClass = siteClass;
	}
}
