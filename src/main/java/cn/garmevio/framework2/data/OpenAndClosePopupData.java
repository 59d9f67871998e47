package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * Queued close of mLayerNum popup layers followed by an open of mSiteClass; mNewLink is the flag
 * that clears the older pages first.
 */
public class OpenAndClosePopupData extends SiteJumpData
{
	public boolean mNewLink;
	public int mLayerNum;
	public Class mSiteClass;

	public OpenAndClosePopupData(Context context, boolean newLink, int layerNum, Class siteClass, HashMap params, AnimatorHolder holder)
	{
		// The base keeps params for the page being opened. The close of mLayerNum layers comes
		// before the open.
		super(Type.openAndClosePopup, context, params, holder);
		mNewLink = newLink;
		mLayerNum = layerNum;
		mSiteClass = siteClass;
	}
}
