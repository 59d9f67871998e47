/*
 * Packs a popup close as SiteJumpData tagged Type.closePopup; the base constructor keeps context,
 * params and holder, and only the layer count is kept here.
 */
package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * Queued close of mLayerNum popup layers.
 */
public class ClosePopupData extends SiteJumpData
{
	public int mLayerNum;

	public ClosePopupData(Context context, HashMap params, int layerNum, AnimatorHolder holder)
	{
		super(Type.closePopup, context, params, holder);
		mLayerNum = layerNum;
	}
}
