package cn.garmevio.framework2.data;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;

import java.util.HashMap;

/**
 * A page jump request queued while another jump is running; mType tells which subclass it is and
 * so which jump to replay.
 */
public class SiteJumpData
{
	/**
	 * Each value names the jump to replay; OpenData sets open and PopupData sets popup.
	 */
	public enum Type
	{
		open,
		popup,
		closePopup,
		openAndClosePopup,
		backTo,
		backAndOpen
	}

	/**
	 * Fixed when the object is built; the other fields stay public and can be changed.
	 */
	public final Type mType;
	public Context mContext;
	public HashMap mParams;
	public AnimatorHolder mHolder;

	public SiteJumpData(Type type, Context context, HashMap params, AnimatorHolder holder)
	{
		mType = type;
		mContext = context;
		mParams = params;
		mHolder = holder;
	}
}
