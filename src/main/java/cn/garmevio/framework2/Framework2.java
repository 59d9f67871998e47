/*
 * Manages a stack of up to eight page layers and moves between them. Each layer holds a list of
 * BaseSite entries and one live IPage built from the newest entry. Public SITE_ methods either
 * turn an animation type into an AnimatorHolder or, while another transition runs, queue the
 * request in mSiteData. The SITE_RAW_ methods do the work: they set mIsRunning while they run and
 * end in GotoNext, so queued requests run one at a time in arrival order. Views go through the
 * Callback, and the static Make* builders and AddAnim create the slides and fades.
 */
package cn.garmevio.framework2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.garmevio.framework.AnimatorHolder;
import cn.garmevio.framework.BasePage;
import cn.garmevio.framework.BaseSite;
import cn.garmevio.framework.FileCacheMgr;
import cn.garmevio.framework.IPage;
import cn.garmevio.framework2.data.BackAndOpenData;
import cn.garmevio.framework2.data.BackToData;
import cn.garmevio.framework2.data.ClosePopupData;
import cn.garmevio.framework2.data.OpenAndClosePopupData;
import cn.garmevio.framework2.data.OpenData;
import cn.garmevio.framework2.data.PopupData;
import cn.garmevio.framework2.data.SiteJumpData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The navigation methods keep mCurrentIndex as the top layer, with each layer's page built from
 * the last entry of that layer's site list. During an animated transition the outgoing page is
 * held only by the animation listener, not by mLayerList.
 */
public class Framework2 implements IFramework
{
	/**
	 * Host for page views; every call site checks mCb for null, so navigation still updates its
	 * state when no host is set.
	 */
	public static interface Callback
	{
		public void RemoveAllView();
		/**
		 * The navigation methods pass -1 or 0 as tag, chosen from the holder's AddType as shown at
		 * each call.
		 */
		public void AddView(BasePage cont, int tag);
		public void RemoveView(BasePage cont);

		/**
		 * Called with true before an animated transition and with false from that transition's end
		 * callback; the non-animated paths never call it.
		 */
		public void LockUI(boolean on);
	}

	/**
	 * Any animateType other than the four ANIM_TRANSLATION_* values and ANIM_TRANSITION, this one
	 * included, falls to the default branch of the dispatchers and runs without animation.
	 */
	public static final int ANIM_NONE = 0;


	/**
	 * Layer indices run from 0 to MAX_LAYER - 1; SITE_RAW_Popup drops a request when the top layer
	 * is already index 7.
	 */
	public static final int MAX_LAYER = 8;
	/**
	 * True while a SITE_RAW_ method or its animation is in progress; public SITE_ methods check it
	 * to decide between running now and queueing, and GotoNext does nothing while it is set.
	 */
	protected boolean mIsRunning = false;
	/**
	 * FIFO queue of SiteJumpData requests made while mIsRunning was true; GotoNext takes them from
	 * index 0.
	 */
	protected ArrayList mSiteData = new ArrayList();
	/**
	 * Per-layer lists of BaseSite entries; a slot stays null until a site is first placed in that
	 * layer, and going back trims entries from the end of these lists.
	 */
	protected ArrayList[] mSiteList = new ArrayList[MAX_LAYER];
	/**
	 * Live page per layer; slots below mCurrentIndex keep the pages that a popup covers.
	 */
	protected IPage[] mLayerList = new IPage[MAX_LAYER];
	protected int mCurrentIndex = 0;
	/**
	 * Set to null by Quit and onDestroy, after which no views reach the host until SetCallback is
	 * called again.
	 */
	protected Callback mCb = null;

	/**
	 * 动画时间
	 */
	public static final long ANIM_TIME = 350;
	/**
	 * Default duration for MakeTAA; the translate builders default to ANIM_TIME instead.
	 */
	public static final long ANIM_TIME2 = 600;

	/**
	 * 动画类型
	 */
	public static final int ANIM_TRANSLATION_LEFT = 1;
	/**
	 * In the animateType dispatchers LEFT selects MakeTAL, BOTTOM MakeTAB, TOP MakeTAT and RIGHT
	 * MakeTAR.
	 */
	public static final int ANIM_TRANSLATION_BOTTOM = 2;
	public static final int ANIM_TRANSLATION_TOP = 4;
	public static final int ANIM_TRANSLATION_RIGHT = 16;

	/**
	 * Selects MakeTAA. Open, popup and back-and-open fade only the new view in; close and back
	 * fade only the old view out.
	 */
	public static final int ANIM_TRANSITION = 8;

	/**
	 * 动画阶段类型
	 */
	protected static final int ANIM_T_O = 1;//oldView 移动
	/**
	 * The Make* builders read only the ANIM_T_O and ANIM_O_R bits, so ANIM_T_N and ANIM_O_B leave
	 * their result unchanged. The dispatchers pass ANIM_O_R for open and popup and ANIM_O_B for
	 * back and close.
	 */
	protected static final int ANIM_T_N = 2;//newView 移动
	protected static final int ANIM_O_R = 4;//old 留下
	protected static final int ANIM_O_B = 8;//old 被覆盖


	/**
	 * The callback may be null here and set later with SetCallback.
	 */
	public Framework2(Callback cb)
	{
		SetCallback(cb);
	}
	/**
	 * Opens newLink without animation. With oldest, every layer from the top down to 0 is closed
	 * and its list cleared, so the new site starts a fresh stack at layer 0. Otherwise only the
	 * top layer's page is closed and the new site is appended to that layer's list, so a later
	 * back returns to the previous entry. A null context skips the change but still drains the
	 * queue.
	 */
	protected void SITE_RAW_Open(Context context, boolean oldest, Class newLink, HashMap params)
	{
		mIsRunning = true;
		if(context != null)
		{
			if(oldest)
			{
				for(int i = mCurrentIndex; i >= 0; i--)
				{
					IPage cont = mLayerList[i];
					if(cont != null)
					{
						// Every page that closes goes through onClose and then
						// FileCacheMgr.ClearPageCache, in that order.
						cont.onClose();
						FileCacheMgr.ClearPageCache(cont);
					}
					mLayerList[i] = null;
					ArrayList list = mSiteList[i];
					if(list != null) list.clear();
				}
				// The host is cleared once after the loop instead of page by page.
				if(mCb != null) mCb.RemoveAllView();
				mCurrentIndex = 0;
				// The line cache is cleared only when the whole stack is reset.
				FileCacheMgr.ClearLineCache();
			}
			else
			{
				IPage cont = mLayerList[mCurrentIndex];
				if(cont != null)
				{
					cont.onClose();
					FileCacheMgr.ClearPageCache(cont);
				}
				mLayerList[mCurrentIndex] = null;
				if(mCb != null) mCb.RemoveAllView();
			}

			// A layer's list is created the first time a site is placed in it.
			if(mSiteList[mCurrentIndex] == null) mSiteList[mCurrentIndex] = new ArrayList();
			// The site and its m_inParams are recorded before the page is built, and the page is
			// attached to the host before SetData hands it the parameters.
			BaseSite site = BaseSite.MakeSite(newLink);
			site.m_inParams = params;
			mSiteList[mCurrentIndex].add(site);
			IPage cont = site.MakePage(context);
			mLayerList[mCurrentIndex] = cont;
			if(mCb != null) mCb.AddView(cont, -1);
			cont.SetData(params);
		}
		// Clearing the flag first is required, since GotoNext ignores the queue while mIsRunning
		// is set.
		mIsRunning = false;
		GotoNext();
	}
	/**
	 * Animated open. The new page is built and attached while the old top page is still on screen.
	 * The old page is first taken out of mLayerList, so the closing loop skips it, and it is
	 * closed only when the holder reports the animation's end. mIsRunning stays true and the UI
	 * stays locked for the whole animation, so requests made meanwhile wait in mSiteData.
	 */
	protected void SITE_RAW_Open(Context context, boolean oldest, Class newLink, HashMap params, AnimatorHolder holder)
	{
		mIsRunning = true;
		if(context != null)
		{
			if(holder == null)
			{
				// The flag is cleared before delegating because the plain method sets it, clears
				// it and drains the queue itself.
				mIsRunning = false;
				SITE_RAW_Open(context, oldest, newLink, params);
			}
			else
			{
				if (mCb != null) mCb.LockUI(true);

				IPage oldCont = mLayerList[mCurrentIndex];
				mLayerList[mCurrentIndex] = null;

				if(oldest)
				{
					for(int i = mCurrentIndex; i >= 0; i--)
					{
						IPage cont = mLayerList[i];
						// The outgoing page is excluded here; it is closed in OnAnimationEnd after
						// its view has been animated.
						if(cont != null && cont != oldCont)
						{
							cont.onClose();
							FileCacheMgr.ClearPageCache(cont);
							if(mCb != null) mCb.RemoveView(cont);
						}
						mLayerList[i] = null;
						ArrayList list = mSiteList[i];
						if(list != null) list.clear();
					}
					mCurrentIndex = 0;
					FileCacheMgr.ClearLineCache();
				}

				if(mSiteList[mCurrentIndex] == null) mSiteList[mCurrentIndex] = new ArrayList();
				BaseSite site = BaseSite.MakeSite(newLink);
				site.m_inParams = params;
				mSiteList[mCurrentIndex].add(site);
				IPage newCont = site.MakePage(context);
				mLayerList[mCurrentIndex] = newCont;
				if (mCb != null)
				{
					// Tag is 0 when the holder asks for AddType.pre and -1 otherwise; the back and
					// close methods use the opposite default of 0 unless AddType.last.
					int index = -1;
					if(holder != null)
					{
						if(holder.getAddType() == AnimatorHolder.AddType.pre) index = 0;
					}
					mCb.AddView(newCont, index);
				}
				newCont.SetData(params);

				// doAnimation must end by calling OnAnimationEnd, since in this path that callback
				// is the only place that unlocks the UI, clears mIsRunning and drains the queue.
				holder.doAnimation(oldCont, newCont, new AnimatorHolder.AnimatorListener()
				{
					// The outgoing page is copied into a field when the listener is made, so the
					// end callback closes the page that was on top when this transition began.
					private IPage page;
					{
						page = oldCont;
					}
					@Override
					public void OnAnimationStart()
					{
					}

					@Override
					public void OnAnimationEnd()
					{
						// If the top layer held no page, only the unlock and queue steps run.
						if(page != null)
						{
							page.clearAnimation();
							page.onClose();
							FileCacheMgr.ClearPageCache(page);
							if(mCb != null) mCb.RemoveView(page);
						}
						if(mCb != null) mCb.LockUI(false);
						mIsRunning = false;
						GotoNext();
					}
				});
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}

	/**
	 * Closes closeLayerNum popup layers and opens newLink in the layer left on top, appending it
	 * to that layer's list. Example: mCurrentIndex 2 and closeLayerNum 1 give dis 1. Layer 2 is
	 * closed and cleared, layer 1's page is closed but its list is kept, and the new site is
	 * appended there. With oldest, the request becomes a full SITE_Open that resets the stack.
	 */
	protected void SITE_RAW_OpenAndClosePopup(Context context, boolean oldest, int closeLayerNum, Class newLink, HashMap params, AnimatorHolder holder)
	{
		mIsRunning = true;
		if(context != null)
		{
			// This branch needs a popup above layer 0 and a count no larger than mCurrentIndex. At
			// layer 0, a count of 0 or less becomes a plain open, and a count larger than
			// mCurrentIndex does nothing.
			if (mCurrentIndex > 0 && mCurrentIndex >= closeLayerNum)
			{
				if (oldest)
				{
					mIsRunning = false;
					// SITE_Open is the public entry; the flag was just cleared, so it runs at once
					// instead of queueing.
					SITE_Open(context, oldest, newLink, params, holder);
				}
				else
				{
					// A count of 0 or less means every layer above 0. Example: mCurrentIndex 3
					// becomes count 3, so dis is 0 and the new site joins layer 0's list.
					if (closeLayerNum <= 0) closeLayerNum = mCurrentIndex;
					
					if (holder == null)
					{
						mIsRunning = false;
						SITE_RAW_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params);
					}
					else
					{
						if (mCb != null) mCb.LockUI(true);
						
						IPage oldCont = mLayerList[mCurrentIndex];
						mLayerList[mCurrentIndex] = null;

						int dis = mCurrentIndex - closeLayerNum;
						// The loop goes down to dis inclusive, so the remaining layer's page
						// closes too, but only layers above dis lose their lists.
						for(int i = mCurrentIndex; i >= dis; i--)
						{
							IPage cont = mLayerList[i];
							if(cont != null && cont != oldCont)
							{
								cont.onClose();
								FileCacheMgr.ClearPageCache(cont);
								if(mCb != null) mCb.RemoveView(cont);
							}
							mLayerList[i] = null;
							// The list at dis is kept so the new site extends it and a later back
							// can return to its earlier entries.
							if(i > dis)
							{
								ArrayList list = mSiteList[i];
								if(list != null) list.clear();
							}
						}
						mCurrentIndex = dis;

						if(mSiteList[mCurrentIndex] == null) mSiteList[mCurrentIndex] = new ArrayList();
						BaseSite site = BaseSite.MakeSite(newLink);
						site.m_inParams = params;
						mSiteList[mCurrentIndex].add(site);
						IPage newCont = site.MakePage(context);
						mLayerList[mCurrentIndex] = newCont;
						if (mCb != null)
						{
							int index = -1;
							if(holder != null)
							{
								if(holder.getAddType() == AnimatorHolder.AddType.pre) index = 0;
							}
							mCb.AddView(newCont, index);
						}
						newCont.SetData(params);

						holder.doAnimation(oldCont, newCont, new AnimatorHolder.AnimatorListener()
						{
							private IPage page;
							{
								page = oldCont;
							}
							@Override
							public void OnAnimationStart()
							{
							}

							@Override
							public void OnAnimationEnd()
							{
								if(page != null)
								{
									page.clearAnimation();
									page.onClose();
									FileCacheMgr.ClearPageCache(page);
									if(mCb != null) mCb.RemoveView(page);
								}
								if(mCb != null) mCb.LockUI(false);
								mIsRunning = false;
								GotoNext();
							}
						});
					}
				}
			}
			else if (mCurrentIndex >= closeLayerNum)
			{
				mIsRunning = false;
				SITE_Open(context, oldest, newLink, params, holder);
			}
			else
			{
				mIsRunning = false;
				GotoNext();
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}
	/**
	 * Uses the same layer arithmetic as the animated version, but every affected page closes at
	 * once and the host is cleared with one RemoveAllView before the new page is added.
	 */
	protected void SITE_RAW_OpenAndClosePopup(Context context, boolean oldest, int closeLayerNum, Class newLink, HashMap params)
	{
		mIsRunning = true;

		if(context != null)
		{
			if (mCurrentIndex > 0 && mCurrentIndex >= closeLayerNum)
			{
				if(oldest)
				{
					mIsRunning = false;
					SITE_RAW_Open(context, oldest, newLink, params);
				}
				else
				{
					if(closeLayerNum <= 0) closeLayerNum = mCurrentIndex;
					int dis = mCurrentIndex - closeLayerNum;
					// Closes from the top down to dis inclusive; the site list at dis survives for
					// the append below.
					for(int i = mCurrentIndex; i >= dis; i--)
					{
						IPage cont = mLayerList[i];
						if(cont != null)
						{
							cont.onClose();
							FileCacheMgr.ClearPageCache(cont);
						}
						mLayerList[i] = null;
						if(i > dis)
						{
							ArrayList list = mSiteList[i];
							if(list != null) list.clear();
						}
					}
					if(mCb != null) mCb.RemoveAllView();
					mCurrentIndex = dis;
					if(mSiteList[mCurrentIndex] == null) mSiteList[mCurrentIndex] = new ArrayList();
					BaseSite site = BaseSite.MakeSite(newLink);
					site.m_inParams = params;
					mSiteList[mCurrentIndex].add(site);
					IPage cont = site.MakePage(context);
					mLayerList[mCurrentIndex] = cont;
					if (mCb != null) mCb.AddView(cont, -1);
					cont.SetData(params);
				}
			}
			else if(mCurrentIndex >= closeLayerNum)
			{
				mIsRunning = false;
				SITE_RAW_Open(context, oldest, newLink, params);
			}
			else
			{
				mIsRunning = false;
				GotoNext();
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}

	/**
	 * Rewinds to the site found by GetBackSitePos(backLink) and opens newLink after it. Layers
	 * above pos[0] are closed and cleared, each lowering mCurrentIndex by one. The page at pos[0]
	 * is closed as well, and that layer's list is trimmed to end at pos[1] before the new site is
	 * appended. Example: layer 0 holding [A, B, C], backLink A and newLink D give pos {0, 0} and
	 * leave [A, D]. Without a back position nothing changes.
	 */
	protected void SITE_RAW_BackAndOpen(Context context, Class backLink, Class newLink, HashMap params)
	{
		mIsRunning = true;
		if(context != null)
		{
			int[] pos = GetBackSitePos(backLink);
			if(pos != null)
			{
				if (mCb != null) mCb.RemoveAllView();
				// Each layer from pos[0] up to the top is expected to hold a page, since onClose
				// is called without a null check.
				for(int i = mCurrentIndex; i >= pos[0]; i--)
				{
					IPage cont = mLayerList[i];
					cont.onClose();
					FileCacheMgr.ClearPageCache(cont);
					mLayerList[i] = null;
					if(i > pos[0])
					{
						mSiteList[i].clear();
						mCurrentIndex--;
					}
				}
				ArrayList list = mSiteList[mCurrentIndex];
				// Removes entries from the end until the one at pos[1] is last.
				while(list.size() - 1 > pos[1])
				{
					list.remove(list.size() - 1);
				}
				BaseSite site = BaseSite.MakeSite(newLink);
				site.m_inParams = params;
				list.add(site);
				IPage cont = site.MakePage(context);
				mLayerList[mCurrentIndex] = cont;
				if (mCb != null) mCb.AddView(cont, -1);
				cont.SetData(params);
			}
		}
		mIsRunning = false;
		GotoNext();
	}

	/**
	 * Performs the same rewind as the plain version, except that the top page is kept out of the
	 * loop and closed when the animation ends.
	 */
	protected void SITE_RAW_BackAndOpen(Context context, Class backLink, Class newLink, HashMap params, AnimatorHolder holder)
	{
		mIsRunning = true;
		if(context != null)
		{
			int[] pos = GetBackSitePos(backLink);
			if(pos != null)
			{
				if(holder == null)
				{
					mIsRunning = false;
					SITE_RAW_BackAndOpen(context, backLink, newLink, params);
				}
				else
				{
					if (mCb != null) mCb.LockUI(true);
					
					int oldIndex = mCurrentIndex;

					IPage oldCont = mLayerList[mCurrentIndex];
					mLayerList[mCurrentIndex] = null;

					for(int i = mCurrentIndex; i >= pos[0]; i--)
					{
						// The top layer's page was already taken as oldCont; that layer's list is
						// still cleared below when it lies above pos[0].
						if(i != oldIndex)
						{
							IPage cont = mLayerList[i];
							cont.onClose();
							FileCacheMgr.ClearPageCache(cont);
							mLayerList[i] = null;
						}
						if(i > pos[0])
						{
							mSiteList[i].clear();
							mCurrentIndex--;
						}
					}
					ArrayList list = mSiteList[mCurrentIndex];
					while(list.size() - 1 > pos[1])
					{
						list.remove(list.size() - 1);
					}
					BaseSite site = BaseSite.MakeSite(newLink);
					site.m_inParams = params;
					list.add(site);
					IPage newCont = site.MakePage(context);
					mLayerList[mCurrentIndex] = newCont;
					if (mCb != null)
					{
						int index = -1;
						if(holder != null)
						{
							if(holder.getAddType() == AnimatorHolder.AddType.pre) index = 0;
						}
						mCb.AddView(newCont, index);
					}
					newCont.SetData(params);

					holder.doAnimation(oldCont, newCont, new AnimatorHolder.AnimatorListener()
					{
						private IPage page;
						{
							page = oldCont;
						}
						@Override
						public void OnAnimationStart()
						{
						}

						@Override
						public void OnAnimationEnd()
						{
							if(page != null)
							{
								page.clearAnimation();
								page.onClose();
								FileCacheMgr.ClearPageCache(page);
								if(mCb != null) mCb.RemoveView(page);
							}
							if(mCb != null) mCb.LockUI(false);
							mIsRunning = false;
							GotoNext();
						}
					});
				}
			}
			else
			{
				mIsRunning = false;
				GotoNext();
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}

	/**
	 * Goes back to the latest entry of newLink. When newLink is null, is not on the stack, or is
	 * the current top site, it goes back to the previous entry instead. The id of the site being
	 * left is read before anything closes and is passed to the revealed page.
	 */
	protected void SITE_RAW_BackTo(Context context, Class newLink, HashMap params)
	{
		mIsRunning = true;
		if(context != null)
		{
			int[] pos = GetBackSitePos(newLink);
			if(pos == null) pos = GetBackSitePos(null);
			if(pos != null)
			{
				int oldIndex = mCurrentIndex;
				if(mCb != null) mCb.RemoveAllView();
				ArrayList list = mSiteList[mCurrentIndex];
				int id = ((BaseSite)list.get(list.size() - 1)).m_id;
				// Only layers above the target close here; the target layer is handled below.
				for(int i = mCurrentIndex; i > pos[0]; i--)
				{
					IPage cont = mLayerList[i];
					cont.onClose();
					FileCacheMgr.ClearPageCache(cont);
					mLayerList[i] = null;
					mSiteList[i].clear();
					mCurrentIndex--;
				}
				list = mSiteList[mCurrentIndex];
				// GetBackSitePos never returns the current top entry, so this case arises only
				// after layers above were closed; the target page still exists and is reattached
				// with both result callbacks.
				if(pos[1] == list.size() - 1)
				{
					IPage cont = mLayerList[mCurrentIndex];
					if (mCb != null) mCb.AddView(cont, 0);
					cont.onBackResult(id, params);
					cont.onPageResult(id, params);
				}
				else
				{
					IPage cont = mLayerList[mCurrentIndex];
					cont.onClose();
					FileCacheMgr.ClearPageCache(cont);
					mLayerList[mCurrentIndex] = null;
					while(list.size() - 1 > pos[1])
					{
						list.remove(list.size() - 1);
					}
					BaseSite site = (BaseSite)list.get(list.size() - 1);
					cont = site.MakePage(context);
					mLayerList[mCurrentIndex] = cont;
					if (mCb != null) mCb.AddView(cont, 0);
					// onBackResult runs before SetData restores the entry's own parameters.
					cont.onBackResult(id, params);

					cont.SetData(site.m_inParams);
					if(oldIndex != mCurrentIndex)
					{
						cont.onPageResult(id, params);
					}
				}
			}
		}
		mIsRunning = false;
		GotoNext();
	}

	/**
	 * Performs the same rewind as the plain version, but the outgoing top page is taken out first
	 * and closed only when the animation ends. The revealed or rebuilt page is added with tag 0
	 * unless the holder asks for AddType.last.
	 */
	protected void SITE_RAW_BackTo(Context context, Class newLink, HashMap params, AnimatorHolder holder)
	{
		mIsRunning = true;
		if(context != null)
		{
			int[] pos = GetBackSitePos(newLink);
			if(pos == null) pos = GetBackSitePos(null);
			if(pos != null)
			{
				if(holder == null)
				{
					mIsRunning = false;
					SITE_RAW_BackTo(context, newLink, params);
				}
				else
				{
					if (mCb != null) mCb.LockUI(true);
					
					int oldIndex = mCurrentIndex;

					IPage oldCont = mLayerList[mCurrentIndex];
					mLayerList[mCurrentIndex] = null;

					ArrayList list = mSiteList[mCurrentIndex];
					int id_old = ((BaseSite)list.get(list.size() - 1)).m_id;
					for(int i = mCurrentIndex; i > pos[0]; i--)
					{
						if(i != oldIndex)
						{
							IPage cont = mLayerList[i];
							cont.onClose();
							FileCacheMgr.ClearPageCache(cont);
							mLayerList[i] = null;
						}
						mSiteList[i].clear();
						mCurrentIndex--;
					}

					IPage newCont;
					list = mSiteList[mCurrentIndex];
					if(pos[1] == list.size() - 1)
					{
						newCont = mLayerList[mCurrentIndex];
						if (mCb != null)
						{
							int index = 0;
							if(holder != null)
							{
								if(holder.getAddType() == AnimatorHolder.AddType.last) index = -1;
							}
							mCb.AddView(newCont, index);
						}

						newCont.onBackResult(id_old, params);
						newCont.onPageResult(id_old, params);
					}
					else
					{
						// When the target is in the top layer, that layer's page is the outgoing
						// one already held as oldCont, so OnAnimationEnd closes it rather than
						// this block.
						if(mCurrentIndex != oldIndex)
						{
							IPage cont = mLayerList[mCurrentIndex];
							cont.onClose();
							FileCacheMgr.ClearPageCache(cont);
							mLayerList[mCurrentIndex] = null;
						}

						while(list.size() - 1 > pos[1])
						{
							list.remove(list.size() - 1);
						}
						BaseSite site = (BaseSite)list.get(list.size() - 1);
						newCont = site.MakePage(context);
						mLayerList[mCurrentIndex] = newCont;
						if (mCb != null)
						{
							int index = 0;
							if(holder != null)
							{
								if(holder.getAddType() == AnimatorHolder.AddType.last) index = -1;
							}
							mCb.AddView(newCont, index);
						}

						newCont.onBackResult(id_old, params);
						newCont.SetData(site.m_inParams);
						if(oldIndex != mCurrentIndex)
						{
							newCont.onPageResult(id_old, params);
						}
					}

					holder.doAnimation(oldCont, newCont, new AnimatorHolder.AnimatorListener()
					{
						private IPage page;
						{
							page = oldCont;
						}
						@Override
						public void OnAnimationStart()
						{
						}

						@Override
						public void OnAnimationEnd()
						{
							if(page != null)
							{
								page.clearAnimation();
								page.onClose();
								FileCacheMgr.ClearPageCache(page);
								if(mCb != null) mCb.RemoveView(page);
							}
							if(mCb != null) mCb.LockUI(false);
							mIsRunning = false;
							GotoNext();
						}
					});
				}
			}
			else
			{
				mIsRunning = false;
				GotoNext();
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}

	/**
	 * Closes layerNum popup layers at once and reattaches the page left on top, passing it the id
	 * of the closed top site. A layerNum of 0 or less closes down to layer 0. Example:
	 * mCurrentIndex 3 and layerNum 2 give dis 1; layers 3 and 2 close and clear, and layer 1's
	 * page gets onBackResult and onPageResult. Nothing happens at layer 0 or when layerNum exceeds
	 * mCurrentIndex.
	 */
	protected void SITE_RAW_ClosePopup2(Context context, HashMap params, int layerNum)
	{
		mIsRunning = true;
		if(context != null)
		{
			if(mCurrentIndex > 0 && mCurrentIndex >= layerNum)
			{
				if(layerNum <= 0) layerNum = mCurrentIndex;
				ArrayList list = mSiteList[mCurrentIndex];
				// The id is read before the loop clears that list.
				int id = ((BaseSite)list.get(list.size() - 1)).m_id;
				int dis = mCurrentIndex - layerNum;
				for(int i = mCurrentIndex; i > dis; i--)
				{
					IPage cont = mLayerList[i];
					if(cont != null)
					{
						cont.onClose();
						FileCacheMgr.ClearPageCache(cont);
					}
					mLayerList[i] = null;
					list = mSiteList[i];
					if(list != null) list.clear();
				}
				if(mCb != null) mCb.RemoveAllView();
				mCurrentIndex = dis;
				IPage cont = mLayerList[mCurrentIndex];
				if(cont != null)
				{
					if (mCb != null) mCb.AddView(cont, 0);
					cont.onBackResult(id, params);
					cont.onPageResult(id, params);
				}
			}
		}
		mIsRunning = false;
		GotoNext();
	}

	/**
	 * Behaves like the plain version, but the top page is taken out first and closed when the
	 * animation ends, while the layers between are closed and detached one by one. The top layer's
	 * list is cleared here because the loop starts one layer below it.
	 */
	protected void SITE_RAW_ClosePopup2(Context context, HashMap params, int layerNum, AnimatorHolder holder)
	{
		mIsRunning = true;
		if(context != null)
		{
			if(mCurrentIndex > 0 && mCurrentIndex >= layerNum)
			{
				if(layerNum <= 0) layerNum = mCurrentIndex;
				
				if(holder == null)
				{
					mIsRunning = false;
					SITE_RAW_ClosePopup2(context, params,layerNum);
				}
				else
				{
					if (mCb != null) mCb.LockUI(true);
					IPage oldCont = mLayerList[mCurrentIndex];
					mLayerList[mCurrentIndex] = null;

					ArrayList list = mSiteList[mCurrentIndex];
					int id = ((BaseSite)list.get(list.size() - 1)).m_id;
					list.clear();

					int dis = mCurrentIndex - layerNum;
					// Starting one below the top skips the outgoing layer, which was emptied just
					// above.
					for(int i = mCurrentIndex - 1; i > dis; i--)
					{
						IPage cont = mLayerList[i];
						if(cont != null)
						{
							cont.onClose();
							FileCacheMgr.ClearPageCache(cont);
							if(mCb != null) mCb.RemoveView(cont);
						}
						mLayerList[i] = null;
						list = mSiteList[i];
						if(list != null) list.clear();
					}
					mCurrentIndex = dis;
					IPage newCont = mLayerList[mCurrentIndex];
					if(newCont != null)
					{
						if (mCb != null)
						{
							int index = 0;
							if(holder != null)
							{
								if(holder.getAddType() == AnimatorHolder.AddType.last) index = -1;
							}
							mCb.AddView(newCont, index);
						}
						newCont.onBackResult(id, params);
						newCont.onPageResult(id, params);
					}

					// newCont may be null when the remaining layer had no page; the holder then
					// gets a null new view.
					holder.doAnimation(oldCont, newCont, new AnimatorHolder.AnimatorListener()
					{
						private IPage page;
						{
							page = oldCont;
						}
						@Override
						public void OnAnimationStart()
						{
						}

						@Override
						public void OnAnimationEnd()
						{
							if(page != null)
							{
								page.clearAnimation();
								page.onClose();
								FileCacheMgr.ClearPageCache(page);
								if(mCb != null) mCb.RemoveView(page);
							}
							if(mCb != null) mCb.LockUI(false);
							mIsRunning = false;
							GotoNext();
						}
					});
				}
			}
			else
			{
				mIsRunning = false;
				GotoNext();
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}

	/**
	 * Pushes a new layer above the current one without closing the page below. That page stays in
	 * mLayerList and keeps receiving the lifecycle calls; only its view is detached when the
	 * animation ends. At index MAX_LAYER - 1 the request is dropped. Unlike the other animated
	 * methods, this one accepts a null holder.
	 */
	protected void SITE_RAW_Popup(Context context, Class newLink, HashMap params, AnimatorHolder holder)
	{
		mIsRunning = true;
		if(context != null)
		{
			if(mCurrentIndex < MAX_LAYER - 1)
			{
				if (mCb != null) mCb.LockUI(true);
				
				IPage oldCont = mLayerList[mCurrentIndex];
				mCurrentIndex++;
				IPage newCont = mLayerList[mCurrentIndex];
				// Any page left in the new slot is closed first, so the slot ends up holding only
				// the new page.
				if(newCont != null)
				{
					newCont.onClose();
					FileCacheMgr.ClearPageCache(newCont);
				}
				mLayerList[mCurrentIndex] = null;

				if(mSiteList[mCurrentIndex] == null) mSiteList[mCurrentIndex] = new ArrayList();
				BaseSite site = BaseSite.MakeSite(newLink);
				site.m_inParams = params;
				mSiteList[mCurrentIndex].add(site);
				newCont = site.MakePage(context);
				mLayerList[mCurrentIndex] = newCont;
				if (mCb != null)
				{
					int index = -1;
					if(holder != null)
					{
						if(holder.getAddType() == AnimatorHolder.AddType.pre) index = 0;
					}
					mCb.AddView(newCont, index);
				}
				newCont.SetData(params);

				// The end step here only detaches the covered page's view and does not close it,
				// since that page remains the page of the layer below.
				AnimatorHolder.AnimatorListener listener = new AnimatorHolder.AnimatorListener()
				{
					private IPage page;
					{
						page = oldCont;
					}
					@Override
					public void OnAnimationStart()
					{
					}

					@Override
					public void OnAnimationEnd()
					{
						if(page != null)
						{
							page.clearAnimation();
							if(mCb != null) mCb.RemoveView(page);
						}
						if(mCb != null) mCb.LockUI(false);
						mIsRunning = false;
						GotoNext();
					}
				};
				if(holder != null)
				{
					holder.doAnimation(oldCont, newCont, listener);
				}
				else
				{
					// With no holder the end step runs right here, so the covered view is detached
					// and the queue drains before this method returns.
					listener.OnAnimationEnd();
				}
			}
			else
			{
				mIsRunning = false;
				GotoNext();
			}
		}
		else
		{
			mIsRunning = false;
			GotoNext();
		}
	}


	/**
	 * Runs at most one queued request. The raw method it calls ends in GotoNext again, either at
	 * once or after its animation, so the queue drains one entry at a time. Each case casts data
	 * to the class that matches data.mType.
	 */
	protected void GotoNext()
	{
		if(!mIsRunning)
		{
			if(mSiteData.size() > 0)
			{
				SiteJumpData data = (SiteJumpData)mSiteData.remove(0);
				switch(data.mType)
				{
					case open:
					{
						OpenData d = (OpenData)data;
						SITE_RAW_Open(d.mContext, d.mNewLink, d.mSiteClass, d.mParams, d.mHolder);
						break;
					}
					case popup:
					{
						PopupData d = (PopupData)data;
						SITE_RAW_Popup(d.mContext, d.mSiteClass, d.mParams, d.mHolder);
						break;
					}
					case closePopup:
					{
						ClosePopupData d = (ClosePopupData)data;
						SITE_RAW_ClosePopup2(d.mContext, d.mParams, d.mLayerNum, d.mHolder);
						break;
					}
					case openAndClosePopup:
					{
						OpenAndClosePopupData d = (OpenAndClosePopupData)data;
						SITE_RAW_OpenAndClosePopup(d.mContext, d.mNewLink, d.mLayerNum, d.mSiteClass, d.mParams, d.mHolder);
						break;
					}
					case backTo:
					{
						BackToData d = (BackToData)data;
						SITE_RAW_BackTo(d.mContext, d.mSiteClass, d.mParams, d.mHolder);
						break;
					}
					case backAndOpen:
					{
						BackAndOpenData d = (BackAndOpenData)data;
						SITE_RAW_BackAndOpen(d.mContext, d.mBackClass, d.mOpenClass, d.mOpenParams, d.mHolder);
						break;
					}
				}
			}
		}
	}

	/**
	 * Closes and destroys every page from layer 0 up and detaches all views. It then resets to
	 * layer 0 and clears every list and the callback.
	 */
	public void Quit()
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null)
			{
				cont.onClose();
				FileCacheMgr.ClearPageCache(cont);
				cont.onDestroy();
			}
		}

		if (mCb != null) mCb.RemoveAllView();

		mCurrentIndex = 0;
		for(int i = 0; i < MAX_LAYER; i++)
		{
			mLayerList[i] = null;
			ArrayList list = mSiteList[i];
			if(list != null) list.clear();
		}
		mCb = null;
	}

	/**
	 * Maps animateType to an AnimatorHolder. The four slides move the old and new views in the
	 * same direction with ANIM_O_R flags; for example, ANIM_TRANSLATION_BOTTOM moves the old view
	 * from Y 0 to 1 of its height and the new one from -1 to 0. ANIM_TRANSITION fades only the new
	 * view in, and any other value opens without animation.
	 */
	@Override
	public void SITE_Open(Context context, boolean oldest, Class newLink, HashMap params, int animateType)
	{
		switch(animateType)
		{
			case ANIM_TRANSLATION_BOTTOM:
			{
				SITE_Open(context, oldest, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, Framework2.MakeTAB(ANIM_O_R | ANIM_T_O), newV, MakeTAB(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_TOP:
			{
				SITE_Open(context, oldest, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAT(ANIM_O_R | ANIM_T_O), newV, MakeTAT(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_LEFT:
			{
				SITE_Open(context, oldest, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAL(ANIM_O_R | ANIM_T_O), newV, MakeTAL(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_RIGHT:
			{
				SITE_Open(context, oldest, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAR(ANIM_O_R | ANIM_T_O), newV, MakeTAR(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSITION:
			{
				SITE_Open(context, oldest, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAA(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			default:
			{
				SITE_Open(context, oldest, newLink, params, (AnimatorHolder)null);
				break;
			}
		}
	}

	@Override
	public void SITE_Open(Context context, Class newLink, HashMap params, int animateType)
	{
		// oldest defaults to false, so the new site is appended to the top layer's list.
		SITE_Open(context, false, newLink, params, animateType);
	}

	@Override
	public void SITE_Open(Context context, Class newLink, HashMap params)
	{
		SITE_Open(context, false, newLink, params, (AnimatorHolder)null);
	}

	/**
	 * Queues the request while a transition runs and otherwise runs it now; a queued request keeps
	 * its context and holder until GotoNext reaches it.
	 */
	@Override
	public void SITE_Open(Context context, boolean oldest, Class newLink, HashMap params, AnimatorHolder holder)
	{
		if(mIsRunning)
		{
			mSiteData.add(new OpenData(context, oldest, newLink, params, holder));
		}
		else
		{
			SITE_RAW_Open(context, oldest, newLink, params, holder);
		}
	}

	/**
	 * Uses the same animation choices as the SITE_Open dispatcher.
	 */
	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean oldest, int closeLayerNum, Class newLink, HashMap params, int animateType)
	{
		switch(animateType)
		{
			case ANIM_TRANSLATION_BOTTOM:
			{
				SITE_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAB(ANIM_O_R | ANIM_T_O), newV, MakeTAB(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_TOP:
			{
				SITE_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAT(ANIM_O_R | ANIM_T_O), newV, MakeTAT(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_LEFT:
			{
				SITE_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAL(ANIM_O_R | ANIM_T_O), newV, MakeTAL(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_RIGHT:
			{
				SITE_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAR(ANIM_O_R | ANIM_T_O), newV, MakeTAR(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSITION:
			{
				SITE_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAA(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			default:
			{
				SITE_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, (AnimatorHolder)null);
				break;
			}
		}
	}

	@Override
	public void SITE_OpenAndClosePopup(Context context, Class newLink, HashMap params, int animateType)
	{
		SITE_OpenAndClosePopup(context, false, newLink, params, animateType);
	}

	@Override
	public void SITE_OpenAndClosePopup(Context context, Class newLink, HashMap params)
	{
		SITE_OpenAndClosePopup(context, false, newLink, params);
	}

	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean oldest, int closeLayerNum, Class newLink, HashMap params, AnimatorHolder holder)
	{
		if(mIsRunning)
		{
			mSiteData.add(new OpenAndClosePopupData(context, oldest, closeLayerNum, newLink, params, holder));
		}
		else
		{
			SITE_RAW_OpenAndClosePopup(context, oldest, closeLayerNum, newLink, params, holder);
		}
	}

	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean oldest, Class newLink, HashMap params)
	{
		// Overloads without a count close exactly one layer.
		SITE_OpenAndClosePopup(context, oldest, 1, newLink, params, (AnimatorHolder)null);
	}

	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean oldest, Class newLink, HashMap params, int animateType)
	{
		SITE_OpenAndClosePopup(context, oldest, 1, newLink, params, animateType);
	}

	@Override
	public void SITE_Back(Context context, HashMap params)
	{
		// A null target makes BackTo return to the previous entry; the null argument resolves to
		// the AnimatorHolder overload, so no animation runs.
		SITE_BackTo(context, null, params, null);
	}

	@Override
	public void SITE_Back(Context context, HashMap params, int animateType)
	{
		SITE_BackTo(context, null, params, animateType);
	}

	/**
	 * Works out the target position only to choose animations. When the target lies in the current
	 * layer, both views slide with ANIM_O_B flags, the reverse of the open slide; for example,
	 * BOTTOM moves the old view from Y 0 to -1 and the new one from 1 to 0. When layers will
	 * close, only the old view moves. Without a target, nothing is run or queued.
	 */
	@Override
	public void SITE_BackTo(Context context, Class newLink, HashMap params, int animateType)
	{
		int[] p = GetBackSitePos(newLink);
		if(p == null)
		{
			p = GetBackSitePos(null);
		}
		if(p != null)
		{
			// p[0] equal to mCurrentIndex means the target is in the current layer, so no layer
			// will close.
			if(p[0] == mCurrentIndex)
			{
				switch(animateType)
				{
					case ANIM_TRANSLATION_BOTTOM:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAB(ANIM_O_B | ANIM_T_O), newV, MakeTAB(ANIM_O_B | ANIM_T_N), listener);
							}
						});
						break;
					}
					case ANIM_TRANSLATION_TOP:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAT(ANIM_O_B | ANIM_T_O), newV, MakeTAT(ANIM_O_B | ANIM_T_N), listener);
							}
						});
						break;
					}
					case ANIM_TRANSLATION_LEFT:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAL(ANIM_O_B | ANIM_T_O), newV, MakeTAL(ANIM_O_B | ANIM_T_N), listener);
							}
						});
						break;
					}
					case ANIM_TRANSLATION_RIGHT:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAR(ANIM_O_B | ANIM_T_O), newV, MakeTAR(ANIM_O_B | ANIM_T_N), listener);
							}
						});
						break;
					}
					case ANIM_TRANSITION:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								// A same-layer back with ANIM_TRANSITION fades only the old view
								// out.
								AddAnim(old, MakeTAA(ANIM_O_B | ANIM_T_O), newV, null, listener);
							}
						});
						break;
					}
					default:
					{
						SITE_BackTo(context, newLink, params, (AnimatorHolder)null);
						break;
					}
				}
			}
			else
			{
				switch(animateType)
				{
					case ANIM_TRANSLATION_BOTTOM:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAB(ANIM_O_B | ANIM_T_O), newV, null, listener);
							}
						});
						break;
					}
					case ANIM_TRANSLATION_TOP:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAT(ANIM_O_B | ANIM_T_O), newV, null, listener);
							}
						});
						break;
					}
					case ANIM_TRANSLATION_LEFT:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAL(ANIM_O_B | ANIM_T_O), newV, null, listener);
							}
						});
						break;
					}
					case ANIM_TRANSLATION_RIGHT:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAR(ANIM_O_B | ANIM_T_O), newV, null, listener);
							}
						});
						break;
					}
					case ANIM_TRANSITION:
					{
						SITE_BackTo(context, newLink, params, new AnimatorHolder()
						{
							@Override
							public void doAnimation(View old, View newV, AnimatorListener listener)
							{
								AddAnim(old, MakeTAA(ANIM_O_B | ANIM_T_O), newV, null, listener);
							}
						});
						break;
					}
					default:
					{
						SITE_BackTo(context, newLink, params, (AnimatorHolder)null);
						break;
					}
				}
			}
		}
	}

	@Override
	public void SITE_BackTo(Context context, Class newLink, HashMap params, AnimatorHolder holder)
	{
		// Queues the request while a transition runs and otherwise runs it now.
		if(mIsRunning)
		{
			mSiteData.add(new BackToData(context, newLink, params, holder));
		}
		else
		{
			SITE_RAW_BackTo(context, newLink, params, holder);
		}
	}

	/**
	 * Uses the same open-style animations as SITE_Open, since this operation ends by showing a
	 * newly opened page.
	 */
	@Override
	public void SITE_BackAndOpen(Context context, Class backLink, Class newLink, HashMap params, int animateType)
	{
		switch(animateType)
		{
			case ANIM_TRANSLATION_BOTTOM:
			{
				SITE_BackAndOpen(context, backLink, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAB(ANIM_O_R | ANIM_T_O), newV, MakeTAB(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_TOP:
			{
				SITE_BackAndOpen(context, backLink, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAT(ANIM_O_R | ANIM_T_O), newV, MakeTAT(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_LEFT:
			{
				SITE_BackAndOpen(context, backLink, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAL(ANIM_O_R | ANIM_T_O), newV, MakeTAL(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_RIGHT:
			{
				SITE_BackAndOpen(context, backLink, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAR(ANIM_O_R | ANIM_T_O), newV, MakeTAR(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSITION:
			{
				SITE_BackAndOpen(context, backLink, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAA(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			default:
			{
				SITE_BackAndOpen(context, backLink, newLink, params, (AnimatorHolder)null);
				break;
			}
		}
	}

	@Override
	public void SITE_BackAndOpen(Context context, Class backLink, Class newLink, HashMap params, AnimatorHolder holder)
	{
		if(mIsRunning)
		{
			mSiteData.add(new BackAndOpenData(context, backLink, newLink, params, holder));
		}
		else
		{
			SITE_RAW_BackAndOpen(context, backLink, newLink, params, holder);
		}
	}

	@Override
	public void SITE_ClosePopup(Context context, HashMap params, int animateType)
	{
		// Closes exactly one layer.
		SITE_ClosePopup2(context, params, 1, animateType);
	}

	@Override
	public void SITE_ClosePopup(Context context, HashMap params)
	{
		// The null resolves to the AnimatorHolder overload, so no animation runs.
		SITE_ClosePopup2(context, params, 1, null);
	}

	/**
	 * Only the old view animates, moving out with ANIM_O_B flags; for example,
	 * ANIM_TRANSLATION_BOTTOM moves it from Y 0 to -1 of its height.
	 */
	@Override
	public void SITE_ClosePopup2(Context context, HashMap params, int layerNum, int animateType)
	{
		switch(animateType)
		{
			case ANIM_TRANSLATION_BOTTOM:
			{
				SITE_ClosePopup2(context, params, layerNum, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAB(ANIM_O_B | ANIM_T_O), newV, null, listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_TOP:
			{
				SITE_ClosePopup2(context, params, layerNum, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAT(ANIM_O_B | ANIM_T_O), newV, null, listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_LEFT:
			{
				SITE_ClosePopup2(context, params, layerNum, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAL(ANIM_O_B | ANIM_T_O), newV, null, listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_RIGHT:
			{
				SITE_ClosePopup2(context, params, layerNum, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAR(ANIM_O_B | ANIM_T_O), newV, null, listener);
					}
				});
				break;
			}
			case ANIM_TRANSITION:
			{
				SITE_ClosePopup2(context, params, layerNum, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, MakeTAA(ANIM_O_B | ANIM_T_O), newV, null, listener);
					}
				});
				break;
			}
			default:
			{
				SITE_ClosePopup2(context, params, layerNum, (AnimatorHolder)null);
				break;
			}
		}
	}

	@Override
	public void SITE_ClosePopup2(Context context, HashMap params, int layerNum, AnimatorHolder holder)
	{
		if(mIsRunning)
		{
			mSiteData.add(new ClosePopupData(context, params, layerNum, holder));
		}
		else
		{
			SITE_RAW_ClosePopup2(context, params, layerNum, holder);
		}
	}

	/**
	 * Only the new view animates in; the old view gets a null animation and stays in place beneath
	 * it.
	 */
	@Override
	public void SITE_Popup(Context context, Class newLink, HashMap params, int animateType)
	{
		switch(animateType)
		{
			case ANIM_TRANSLATION_BOTTOM:
			{
				SITE_Popup(context, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAB(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_TOP:
			{
				SITE_Popup(context, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAT(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_LEFT:
			{
				SITE_Popup(context, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAL(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSLATION_RIGHT:
			{
				SITE_Popup(context, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAR(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			case ANIM_TRANSITION:
			{
				SITE_Popup(context, newLink, params, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View old, View newV, AnimatorListener listener)
					{
						AddAnim(old, null, newV, MakeTAA(ANIM_O_R | ANIM_T_N), listener);
					}
				});
				break;
			}
			default:
			{
				SITE_Popup(context, newLink, params, (AnimatorHolder)null);
				break;
			}
		}
	}

	@Override
	public void SITE_Popup(Context context, Class newLink, HashMap params, AnimatorHolder holder)
	{
		if(mIsRunning)
		{
			mSiteData.add(new PopupData(context, newLink, params, holder));
		}
		else
		{
			SITE_RAW_Popup(context, newLink, params, holder);
		}
	}

	@Override
	public int GetCurrentIndex()
	{
		return(mCurrentIndex);
	}

	/**
	 * Searches from the top layer down for the first page whose class is site or a subclass of it;
	 * a null site returns the top page.
	 */
	@Override
	public IPage GetCurrentPage(Class site)
	{
		IPage ret = null;
		if(site != null)
		{
			for(int i = mCurrentIndex; i >= 0; i--)
			{
				if(mLayerList[i] != null && site.isAssignableFrom(mLayerList[i].getClass()))
				{
					ret = mLayerList[i];
					break;
				}
			}
		}
		else
		{
			ret = GetTopPage();
		}
		return(ret);
	}

	@Override
	public ArrayList GetCurrentSiteList()
	{
		// Returns the list object itself, so changes made by a caller alter the navigation state.
		return(mSiteList[mCurrentIndex]);
	}

	/**
	 * Skips empty slots, so a layer with no page yields the nearest page below it.
	 */
	@Override
	public IPage GetTopPage()
	{
		IPage ret = null;
		for(int i = mCurrentIndex; i >= 0; i--)
		{
			if(mLayerList[i] != null)
			{
				ret = mLayerList[i];
				break;
			}
		}
		return(ret);
	}

	@Override
	public IPage[] GetLayerList()
	{
		// Returns the internal array itself rather than a copy.
		return(mLayerList);
	}

	@Override
	public ArrayList[] GetSiteList()
	{
		return(mSiteList);
	}

	/**
	 * Finds the newest entry whose class equals site exactly, scanning layers from the top and
	 * each list from its end. It returns {-1, -1} when nothing matches and null only for a null
	 * site. Example: layer 0 [A, B] and layer 1 [A] give {1, 0} for A. Setting ii and i to -1
	 * before the break ends both loops.
	 */
	@Override
	public int[] GetSitePos(Class site)
	{
		int[] ret = null;
		if(site != null)
		{
			ret = new int[2];
			ret[0] = ret[1] = -1;
			for(int i = mCurrentIndex; i >= 0; i--)
			{
				ArrayList list = mSiteList[i];
				if(list != null)
				{
					for(int ii = list.size() - 1; ii >= 0; ii--)
					{
						if(((BaseSite)list.get(ii)).getClass().equals(site))
						{
							ret[0] = i;
							ret[1] = ii;
							ii = -1;
							i = -1;
							break;
						}
					}
				}
			}
		}
		return(ret);
	}

	/**
	 * Uses the same top-down scan as GetSitePos, but matches subclasses too and returns the entry
	 * itself.
	 */
	@Override
	public BaseSite GetLinkSite(Class site)
	{
		BaseSite ret = null;
		if(site != null)
		{
			for(int i = mCurrentIndex; i >= 0; i--)
			{
				ArrayList list = mSiteList[i];
				if(list != null)
				{
					for(int ii = list.size() - 1; ii >= 0; ii--)
					{
						BaseSite s = (BaseSite)list.get(ii);
						if(site.isAssignableFrom(s.getClass()))
						{
							ret = s;
							ii = -1;
							i = -1;
							break;
						}
					}
				}
			}
		}
		return(ret);
	}

	/**
	 * With a site, it returns that site's position unless the site is missing or is the current
	 * top entry. With null, it returns the previous entry: one step back in the top layer, or the
	 * last entry of the layer below. Example: layer 0 [A, B], layer 1 [C] and mCurrentIndex 1 give
	 * {0, 1}. A lone entry at layer 0 gives null.
	 */
	@Override
	public int[] GetBackSitePos(Class site)
	{
		int[] ret = null;
		if(site != null)
		{
			ret = GetSitePos(site);
			if(ret != null)
			{
				if(ret[0] < 0 || ret[1] < 0 || (ret[0] == mCurrentIndex && ret[1] == mSiteList[mCurrentIndex].size() - 1))
				{
					ret = null;
				}
			}
		}
		else
		{
			if(mCurrentIndex >= 0)
			{
				ArrayList list = mSiteList[mCurrentIndex];
				if(list.size() > 1)
				{
					ret = new int[2];
					ret[0] = mCurrentIndex;
					ret[1] = list.size() - 2;
				}
				else if(mCurrentIndex > 0)
				{
					ret = new int[2];
					ret[0] = mCurrentIndex - 1;
					ret[1] = mSiteList[ret[0]].size() - 1;
				}
			}
		}
		return(ret);
	}





	/**
	 * 以下是一些动画接口
	 */
	public void SetCallback(Callback cb)
	{
		mCb = cb;
	}

	/**
	 * 添加动画方式
	 * @param oldAnim 旧页面的动画
	 * @param newAnim 新页面的动画
	 * @param listener 动画完成监听
	 */
	public static void AddAnim(View old, Animation oldAnim, View newV, Animation newAnim, final AnimatorHolder.AnimatorListener listener)
	{
		// Reports completion once through listener. The Android listener is put on the new view's
		// animation when there is one, otherwise on the old view's. If neither exists,
		// OnAnimationEnd fires before this method returns. Both animations start only after the
		// listener is attached.
		Animation.AnimationListener l = new Animation.AnimationListener()
		{
			@Override
			public final void onAnimationStart(Animation animation)
			{
				listener.OnAnimationStart();
			}

			@Override
			public final void onAnimationEnd(Animation animation)
			{
				listener.OnAnimationEnd();
			}

			@Override
			public final void onAnimationRepeat(Animation animation)
			{
			}
		};
		// When both animations exist, only the new one's end is reported; the dispatchers build
		// both from the same builder, so they share a duration.
		if(newAnim != null && newV != null) newAnim.setAnimationListener(l);
		else if(oldAnim != null && old != null) oldAnim.setAnimationListener(l);
		else l.onAnimationEnd(null);
		if(oldAnim != null && old != null) old.startAnimation(oldAnim);
		if(newAnim != null && newV != null) newV.startAnimation(newAnim);
	}

	/**
	 * 建立一个默认的透明变化的动画，这里是旧页面隐藏，新页面显示的动画
	 * @param type 参见ANIM类型
	 */
	public static AlphaAnimation MakeTAA(int type)
	{
		return MakeTAA(type, ANIM_TIME2);
	}
	/**
	 * 建立一个默认的透明变化的动画，这里是旧页面隐藏，新页面显示的动画
	 * @param type 参见ANIM类型
	 * @param time 动画时间
	 */
	public static AlphaAnimation MakeTAA(int type, long time)
	{
		// Example: ANIM_O_B | ANIM_T_O gives a fade from 1 to 0 for the old view, and ANIM_O_R |
		// ANIM_T_N gives 0 to 1 for the new view. The other two combinations return null, which
		// AddAnim treats as no animation.
		AlphaAnimation ret = null;
		if((type & ANIM_T_O) != 0)
		{
			if((type & ANIM_O_R) == 0)
			{
				ret = new AlphaAnimation(1.0f, 0.0f);
				ret.setDuration(time);
			}
		}
		else if((type & ANIM_O_R) != 0)
		{
			ret = new AlphaAnimation(0.0f, 1.0f);
			ret.setDuration(time);
		}
		return(ret);
	}
	/**
	 * 建立一个默认的平移动画，页面由屏幕上方消失
	 * @param type 参见ANIM类型
	 */
	public static TranslateAnimation MakeTAT(int type)
	{
		return MakeTAT(type, ANIM_TIME);
	}
	/**
	 * 建立一个默认的平移动画，页面由屏幕上方消失
	 * @param type 参见ANIM类型
	 * @param time 动画时间
	 */
	public static TranslateAnimation MakeTAT(int type, long time)
	{
		// Y offsets in view heights: outgoing with ANIM_O_R 0 to -1, outgoing without it 0 to 1,
		// incoming with ANIM_O_R 1 to 0, incoming without it -1 to 0.
		float fromYValue = -1.0f;
		float toYValue = -1.0f;
		if((type & ANIM_T_O) != 0)
		{
			if((type & ANIM_O_R) != 0)
			{
				fromYValue = 0.0f;
			}
			else
			{
				toYValue = 1.0f;
				fromYValue = 0.0f;
			}
		}
		else if((type & ANIM_O_R) != 0)
		{
			fromYValue = 1.0f;
			toYValue = 0.0f;
		}
		else
		{
			fromYValue = -1.0f;
			toYValue = 0.0f;
		}
		TranslateAnimation ret = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, fromYValue, TranslateAnimation.RELATIVE_TO_SELF, toYValue);
		ret.setDuration(time);
		return(ret);
	}
	/**
	 * 创建一个竖直向下平移的动画
	 * @param type 参见ANIM类型
	 */
	public static TranslateAnimation MakeTAB(int type)
	{
		return MakeTAB(type, ANIM_TIME);
	}
	/**
	 * 创建一个竖直向下平移的动画
	 * @param type 参见ANIM类型
	 * @param time 动画时间
	 */
	public static TranslateAnimation MakeTAB(int type, long time)
	{
		// Mirrors MakeTAT: outgoing with ANIM_O_R 0 to 1, outgoing without it 0 to -1, incoming
		// with ANIM_O_R -1 to 0, incoming without it 1 to 0.
		float fromYValue = -1.0f;
		float toYValue = 1.0f;
		if((type & ANIM_T_O) != 0)
		{
			if((type & ANIM_O_R) != 0)
			{
				fromYValue = 0.0f;
			}
			else
			{
				toYValue = -1.0f;
				fromYValue = 0.0f;
			}
		}
		else if((type & ANIM_O_R) != 0)
		{
			fromYValue = -1.0f;
			toYValue = 0.0f;
		}
		else
		{
			fromYValue = 1.0f;
			toYValue = 0.0f;
		}
		TranslateAnimation ret = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, fromYValue, TranslateAnimation.RELATIVE_TO_SELF, toYValue);
		ret.setDuration(time);
		return(ret);
	}
	/**
	 * 建立一个平移动画，页面移向左边
	 * @param type 参见ANIM类型
	 */
	public static TranslateAnimation MakeTAL(int type)
	{
		return MakeTAL(type, ANIM_TIME);
	}
	/**
	 * 建立一个平移动画，页面移向左边
	 * @param type 参见ANIM类型
	 * @param time 动画时间
	 */
	public static TranslateAnimation MakeTAL(int type, long time)
	{
		// X offsets in view widths: outgoing with ANIM_O_R 0 to -1, outgoing without it 0 to 1,
		// incoming with ANIM_O_R 1 to 0, incoming without it -1 to 0.
		float fromXValue = -1.0f;
		float toXValue = -1.0f;
		if((type & ANIM_T_O) != 0)
		{
			if((type & ANIM_O_R) != 0)
			{
				fromXValue = 0.0f;
			}
			else
			{
				toXValue = 1.0f;
				fromXValue = 0.0f;
			}
		}
		else if((type & ANIM_O_R) != 0)
		{
			fromXValue = 1.0f;
			toXValue = 0.0f;
		}
		else
		{
			fromXValue = -1.0f;
			toXValue = 0.0f;
		}
		TranslateAnimation ret = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromXValue,
				TranslateAnimation.RELATIVE_TO_SELF, toXValue,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		ret.setDuration(time);
		return(ret);
	}
	/**
	 * 建立一个平移动画，页面移向右边
	 * @param type 参见ANIM类型
	 */
	public static TranslateAnimation MakeTAR(int type)
	{
		return MakeTAR(type, ANIM_TIME);
	}
	/**
	 * 建立一个平移动画，页面移向右边
	 * @param type 参见ANIM类型
	 * @param time 动画时间
	 */
	public static TranslateAnimation MakeTAR(int type, long time)
	{
		// Mirrors MakeTAL: outgoing with ANIM_O_R 0 to 1, outgoing without it 0 to -1, incoming
		// with ANIM_O_R -1 to 0, incoming without it 1 to 0.
		float fromXValue = -1.0f;
		float toXValue = 1.0f;
		if((type & ANIM_T_O) != 0)
		{
			if((type & ANIM_O_R) != 0)
			{
				fromXValue = 0.0f;
			}
			else
			{
				toXValue = -1.0f;
				fromXValue = 0.0f;
			}
		}
		else if((type & ANIM_O_R) != 0)
		{
			fromXValue = -1.0f;
			toXValue = 0.0f;
		}
		else
		{
			fromXValue = 1.0f;
			toXValue = 0.0f;
		}
		TranslateAnimation ret = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromXValue,
				TranslateAnimation.RELATIVE_TO_SELF, toXValue,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		ret.setDuration(time);
		return(ret);
	}

	/**************************************************************************************************************
	 *
	 * 响应activity的一些回调的方法
	 */
	public void onRestart(Context context)
	{
		// Lifecycle calls go bottom-up to every live page, including pages under a popup.
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onRestart();
		}
	}

	/**
	 * Rebuilds the top layer's page from the last entry in its list with that entry's saved
	 * m_inParams, then calls onCreate on every live page bottom-up. onDestroy keeps only layer 0's
	 * list, so after it this restores layer 0's last site.
	 */
	public void onCreate(Context context, Bundle savedInstanceState)
	{
		ArrayList list = mSiteList[mCurrentIndex];
		if(list != null)
		{
			int size = list.size();
			if(size > 0)
			{
				BaseSite site = (BaseSite)list.get(size - 1);
				IPage cont = site.MakePage(context);
				mLayerList[mCurrentIndex] = cont;
				if (mCb != null) mCb.AddView(cont, -1);
				cont.SetData(site.m_inParams);
			}
		}

		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onCreate(savedInstanceState);
		}
	}

	/**
	 * Works like Quit, except that layer 0's list is kept so a later onCreate can rebuild its
	 * page.
	 */
	public void onDestroy(Context context)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null)
			{
				cont.onClose();
				FileCacheMgr.ClearPageCache(cont);
				cont.onDestroy();
			}
		}

		if (mCb != null) mCb.RemoveAllView();

		mCurrentIndex = 0;
		for(int i = 0; i < MAX_LAYER; i++)
		{
			mLayerList[i] = null;
			if(i != 0)
			{
				ArrayList list = mSiteList[i];
				if(list != null) list.clear();
			}
		}
		mCb = null;
	}

	public void onStart(Context context)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onStart();
		}
	}

	public void onStop(Context context)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onStop();
		}
	}

	public void onResume(Context context)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onResume();
		}
	}

	public void onPause(Context context)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onPause();
		}
	}

	/**
	 * Every live page writes into the same Bundle.
	 */
	public void onSaveInstanceState(Bundle outState)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onSaveInstanceState(outState);
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		for(int i = 0; i <= mCurrentIndex; i++)
		{
			IPage cont = mLayerList[i];
			if(cont != null) cont.onRestoreInstanceState(savedInstanceState);
		}
	}

	/**
	 * Offers the result from the top layer down and stops at the first page that returns true;
	 * that result is returned.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		boolean ret = false;
		for(int i = mCurrentIndex; i >= 0; i--)
		{
			IPage cont = mLayerList[i];
			if(cont != null)
			{
				if(cont.onActivityResult_2(requestCode, resultCode, data))
				{
					ret = true;
					break;
				}
			}
		}
		return(ret);
	}

	public boolean onActivityKeyDown(int keyCode, KeyEvent event)
	{
		// Only the top layer's page receives key events; pages under a popup do not.
		IPage cont = mLayerList[mCurrentIndex];
		if(cont != null) return(cont.onActivityKeyDown(keyCode, event));
		return(false);
	}

	public boolean onActivityKeyUp(int keyCode, KeyEvent event)
	{
		IPage cont = mLayerList[mCurrentIndex];
		if(cont != null) return(cont.onActivityKeyUp(keyCode, event));
		return(false);
	}

	/**
	 * Uses the same top-down, first-true-wins order as onActivityResult.
	 */
	public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		boolean ret = false;
		for(int i = mCurrentIndex; i >= 0; i--)
		{
			IPage cont = mLayerList[i];
			if(cont != null)
			{
				if(cont.onRequestPermissionsResult(requestCode, permissions, grantResults))
				{
					ret = true;
					break;
				}
			}
		}
		return(ret);
	}
}
