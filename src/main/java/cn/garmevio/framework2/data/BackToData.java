/*
 * Packs a back-to jump as SiteJumpData tagged Type.backTo; params and holder go to the base
 * constructor, and only the target page class is kept here.
 */
package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * Queued return to the page mSiteClass.
 */
public class BackToData extends SiteJumpData
{
	public Class mSiteClass;

	public BackToData(Context context, Class siteClass, HashMap params, AnimatorHolder holder)
	{
		super(Type.backTo, context, params, holder);
		mSiteClass = siteClass;
	}
}
