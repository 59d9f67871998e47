/*
 * Navigation and query contract for an activity that hosts pages and sites.
 * FrameworkApp.getFramework returns the resumed activity when it implements this, so callers reach
 * whichever host is in the foreground. The query methods look up pages, layers and site positions
 * by class reference. The SITE_ methods open, go back to, pop up or close targets.
 */
package cn.garmevio.framework2;

import android.content.Context;

import cn.garmevio.framework.AnimatorHolder;
import cn.garmevio.framework.BaseSite;
import cn.garmevio.framework.IPage;

import java.util.ArrayList;
import java.util.HashMap;

public interface IFramework
{
	/**
	 * Lookups take a class reference, naming a site or page type, rather than an instance.
	 */
	int[] GetBackSitePos(Class ref);

	int GetCurrentIndex();

	IPage GetCurrentPage(Class ref);

	ArrayList GetCurrentSiteList();

	IPage[] GetLayerList();

	BaseSite GetLinkSite(Class ref);

	ArrayList[] GetSiteList();

	int[] GetSitePos(Class ref);

	IPage GetTopPage();

	/**
	 * Navigation calls take a Context and a HashMap<String, Object> of parameters. Many come in
	 * pairs that differ only in the last argument, an AnimatorHolder or an int overidePendingDef.
	 */
	void SITE_Back(Context context, HashMap<String, Object> params);

	void SITE_Back(Context context, HashMap<String, Object> params, int overidePendingDef);

	void SITE_BackAndOpen(Context context, Class removeRef, Class openRef, HashMap<String, Object> params, AnimatorHolder ani);

	void SITE_BackAndOpen(Context context, Class removeRef, Class openRef, HashMap<String, Object> params, int overidePendingDef);

	void SITE_BackTo(Context context, Class ref, HashMap<String, Object> params, AnimatorHolder ani);

	void SITE_BackTo(Context context, Class ref, HashMap<String, Object> params, int overidePendingDef);

	void SITE_ClosePopup(Context context, HashMap<String, Object> params);

	void SITE_ClosePopup(Context context, HashMap<String, Object> params, int overidePendingDef);

	/**
	 * The ClosePopup2 forms add an int popupLayer that the shorter ClosePopup forms do not take.
	 */
	void SITE_ClosePopup2(Context context, HashMap<String, Object> params, int popupLayer, AnimatorHolder animator);

	void SITE_ClosePopup2(Context context, HashMap<String, Object> params, int popupLayer, int overidePendingDef);

	void SITE_Open(Context context, Class ref, HashMap<String, Object> params);

	void SITE_Open(Context context, Class ref, HashMap<String, Object> params, int overidePendingDef);

	/**
	 * These overloads add a finishCurPage flag ahead of the target class.
	 */
	void SITE_Open(Context context, boolean finishCurPage, Class ref, HashMap<String, Object> params, AnimatorHolder ani);

	void SITE_Open(Context context, boolean finishCurPage, Class ref, HashMap<String, Object> params, int overidePendingDef);

	/**
	 * Overloads add a closeAll flag and, in the longest forms, a popupLayer before the target
	 * class.
	 */
	void SITE_OpenAndClosePopup(Context context, boolean closeAll, Class ref, HashMap<String, Object> params);

	void SITE_OpenAndClosePopup(Context context, Class ref, HashMap<String, Object> params);

	void SITE_OpenAndClosePopup(Context context, Class ref, HashMap<String, Object> params, int overidePendingDef);

	void SITE_OpenAndClosePopup(Context context, boolean closeAll, Class ref, HashMap<String, Object> params, int overidePendingDef);

	void SITE_OpenAndClosePopup(Context context, boolean closeAll, int popupLayer, Class ref, HashMap<String, Object> params, AnimatorHolder animatorHolder);

	void SITE_OpenAndClosePopup(Context context, boolean closeAll, int popupLayer, Class ref, HashMap<String, Object> params, int overidePendingDef);

	void SITE_Popup(Context context, Class ref, HashMap<String, Object> params, AnimatorHolder animator);

	void SITE_Popup(Context context, Class ref, HashMap<String, Object> params, int overidePendingDef);
}
