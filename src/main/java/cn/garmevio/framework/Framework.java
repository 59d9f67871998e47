package cn.garmevio.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import cn.garmevio.framework.AnimatorHolder.AnimatorListener;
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
 * Every member is static, so there is one navigation stack per process, shared by all callers.
 */
@Deprecated
public class Framework
{
	//Animation
	public static final int ANIM_NONE = 0;
	/**
	 * Public animation selectors passed as animFlags. The switch statements compare for equality,
	 * so combining two flags matches no case and gives no animation.
	 */
	public static final int ANIM_TRANSLATION_LEFT = 1  << 0;
	public static final int ANIM_TRANSLATION_BOTTOM = 1  << 1;
	public static final int ANIM_TRANSLATION_TOP = 1  << 2;
	public static final int ANIM_TRANSLATION_RIGHT = 1  << 4;
	public static final int ANIM_TRANSITION = 1  << 3;

	/**
	 * Internal bits for the MakeTA* builders. ANIM_T_O marks the outgoing view, and its absence
	 * means the incoming view. ANIM_O_R selects the opening direction. The builders test only
	 * ANIM_T_O and ANIM_O_R, so passing ANIM_O_B (8) has the same effect as leaving ANIM_O_R
	 * clear, which gives the closing direction.
	 */
	protected final static int ANIM_T_O = 1;
	protected final static int ANIM_T_N = 1 << 1;
	protected final static int ANIM_O_R = 1 << 2;
	protected final static int ANIM_O_B = 1 << 3;

	/**
	 * True while a navigation step is running, including the whole time its animation plays, until
	 * the end listener clears it. Wrappers queue requests while it is set.
	 */
	protected static boolean sIsRunning = false;

	/**
	 * Durations in milliseconds: ANIM_TIME for the slide animations, ANIM_TIME2 for the fades.
	 */
	public static final long ANIM_TIME = 350;
	public static final long ANIM_TIME2 = 600;

	/**
	 * Layers are indexed 0..7. A popup is refused once s_currentIndex reaches MAX_LAYER - 1.
	 */
	public static final int MAX_LAYER = 8;
	/**
	 * FIFO queue of deferred SiteJumpData requests. GotoNext always removes index 0.
	 */
	public static ArrayList sSiteData = new ArrayList();

	/**
	 * Site history per layer. Lists are created lazily on first use, so slots may be null, and an
	 * emptied list stays allocated.
	 */
	public static ArrayList[] s_siteList = new ArrayList[MAX_LAYER];
	/**
	 * Page object for each layer. A lower layer keeps its page here while a popup covers it, so
	 * that page can later receive onPageResult.
	 */
	public static IPage[] s_layerList = new IPage[MAX_LAYER];
	/**
	 * Index of the top layer. Every lifecycle loop walks 0..s_currentIndex inclusive.
	 */
	public static int s_currentIndex = 0;

	/**
	 * Host view container. Every call through it is null-checked, so the stack still works without
	 * a host, but nothing is shown.
	 */
	public static Framework.Callback s_cb = null;

	/**
	 * The code passes index -1 to AddView when a page goes on top, and 0 when a lower page is
	 * shown again beneath an animating one. LockUI(true) is called before an animation and
	 * LockUI(false) in its end listener.
	 */
	public interface Callback
	{
		void AddView(BasePage page, int index);
		void RemoveAllView();
		void RemoveView(BasePage page);
		void LockUI(boolean lock);
	}

	/**
	 * Protected constructor: only static members are used.
	 */
	protected Framework()
	{
	}

	/**
	 * Only the page on the top layer gets the key. The method returns false when that slot is
	 * empty.
	 */
	public static boolean onActivityKeyDown(int keyCode, KeyEvent event)
	{
		boolean dealed = false;
		IPage page = s_layerList[s_currentIndex];
		if(page != null)
		{
			dealed = page.onActivityKeyDown(keyCode, event);
		}
		return dealed;
	}

	/**
	 * Closes, uncaches and destroys every page, empties the host and resets to layer 0. Site lists
	 * above layer 0 are cleared, but layer 0's history is kept so onCreate can rebuild its last
	 * site.
	 */
	public static void onDestroy(Context context)
	{
		//关闭所有页面
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				//通知关闭页面
				page.onClose();
				// The cache is cleared after onClose and before onDestroy, so the page can still
				// use its cache while it closes.
				FileCacheMgr.ClearPageCache(page);

				page.onDestroy();
			}
		}

		if(s_cb != null)
		{
			s_cb.RemoveAllView();
		}

		//清空windows,pages和sitelist
		s_currentIndex = 0;
		for(int i = 0; i < MAX_LAYER; i++)
		{
			s_layerList[i] = null;

			// Skipping i == 0 is what leaves layer 0's history intact for a later onCreate.
			if(i != 0)
			{
				ArrayList sitelys = s_siteList[i];
				if(sitelys != null)
				{
					sitelys.clear();
				}
			}
		}
	}

	/**
	 * Rebuilds the page for the newest site on the current layer from that site's saved
	 * m_inParams, then forwards onCreate to every page from the bottom layer up. After onDestroy
	 * the index is 0, so this restores the last site of layer 0.
	 */
	protected static void onCreate(Context context, Bundle savedInstanceState)
	{
		//打开最后一个页面
		ArrayList sitelys = s_siteList[s_currentIndex];
		if(sitelys != null)
		{
			int count = sitelys.size();
			if(count > 0)
			{
				BaseSite site = (BaseSite)sitelys.get(count - 1);
				IPage page = site.MakePage(context);
				s_layerList[s_currentIndex] = page;
				if(s_cb != null)
				{
					s_cb.AddView((BasePage)page, -1);
				}
				// SetData is called after AddView, the same order used when a page is first
				// opened.
				page.SetData(site.m_inParams);
			}
		}

		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onCreate(savedInstanceState);
			}
		}
	}

	/**
	 * Forwards the event to each non-null page from the bottom layer to the top. The other
	 * lifecycle forwarders below follow the same pattern.
	 */
	public static void onRestart(Context context)
	{
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onRestart();
			}
		}
	}

	public static void onResume(Context context)
	{
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onResume();
			}
		}
	}

	public static void onStart(Context context)
	{
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onStart();
			}
		}
	}

	public static void onStop(Context context)
	{
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onStop();
			}
		}
	}

	/**
	 * Pauses the pages bottom-up, the same order used for resume.
	 */
	public static void onPause(Context context)
	{
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onPause();
			}
		}
	}

	/**
	 * Walks from the top layer down and stops at the first page that reports it handled the
	 * result, so a higher page takes precedence over a lower one.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		boolean dealed = false;
		for(int i = s_currentIndex; i >= 0; i--)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				if(page.onActivityResult_2(requestCode, resultCode, data))
				{
					dealed = true;
					break;
				}
			}
		}
		return dealed;
	}


	/**
	 * As with key-down, only the top layer's page is asked.
	 */
	public static boolean onActivityKeyUp(int keyCode, KeyEvent event)
	{
		boolean dealed = false;
		IPage page = s_layerList[s_currentIndex];
		if(page != null)
		{
			dealed = page.onActivityKeyUp(keyCode, event);
		}
		return dealed;
	}

	/**
	 * Same teardown as onDestroy, except that layer 0's site list is cleared too, so onCreate has
	 * nothing to rebuild afterwards.
	 */
	public static void Quit()
	{
		//关闭所有页面
		for(int i = 0; i <= s_currentIndex; i++)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				//通知关闭页面
				page.onClose();
				FileCacheMgr.ClearPageCache(page);

				page.onDestroy();
			}
		}

		if(s_cb != null)
		{
			s_cb.RemoveAllView();
		}

		//清空所有站点
		s_currentIndex = 0;
		for(int i = 0; i < MAX_LAYER; i++)
		{
			s_layerList[i] = null;

			ArrayList sitelys = s_siteList[i];
			if(sitelys != null)
			{
				sitelys.clear();
			}
		}
	}

	/**
	 * Compares the page's own class, not its site's class. isAssignableFrom also matches
	 * subclasses, and the search starts at the highest layer. A null withSite falls back to
	 * GetTopPage.
	 */
	public static IPage GetCurrentPage(Class withSite)
	{
		IPage result = null;
		if(withSite != null)
		{
			for(int i = s_currentIndex; i >= 0; i--)
			{
				IPage page = s_layerList[i];
				if(page != null && withSite.isAssignableFrom(page.getClass()))
				{
					result = page;
					break;
				}
			}
		}
		else
		{
			result = GetTopPage();
		}
		return result;
	}

	/**
	 * Returns the page on the highest non-null slot at or below s_currentIndex, or null if every
	 * slot is empty.
	 */
	public static IPage GetTopPage()
	{
		IPage result = null;
		for(int i = s_currentIndex; i >= 0; i--)
		{
			IPage page = s_layerList[i];
			if(page != null)
			{
				result = page;
				break;
			}
		}
		return result;
	}

	//return: {layer{[0, 7]}, index}, {-1, -1} if not found, null if site is null
	public static int[] GetSitePos(Class site)
	{
		// Searches layers from s_currentIndex down and, within each layer, from newest site to
		// oldest. The match is on exact class equality, so subclasses do not match, and the most
		// recent occurrence wins. Example: with layer 0 = [A, B] and layer 1 = [A], searching A
		// gives {1, 0}. Layers above s_currentIndex are never searched.
		int[] pos = null;
		if(site != null)
		{
			pos = new int[]{-1, -1};
			for(int i = s_currentIndex; i >= 0; i--)
			{
				ArrayList sitelys = s_siteList[i];
				if(sitelys != null)
				{
					for(int j = sitelys.size() - 1; j >= 0; j--)
					{
						BaseSite s = (BaseSite)sitelys.get(j);
						if(s.getClass().equals(site))
						{
							pos[0] = i;
							pos[1] = j;
							return pos;
						}
					}
				}
			}
		}
		return pos;
	}

	//return: int[2] Framework.GetBackSitePos(site) != null ? {layer{[0, 7]}, index} : null
	public static int[] GetBackSitePos(Class site)
	{
		//{layer{[0, 7]}, index}
		int[] pos = GetSitePos(site);
		// With a site class, the method returns its position unless it is the very top site
		// (current layer, last index), since going back to the page already shown is not a step
		// back. A class that is not found gives {-1, -1}, which is also turned into null.
		int[] backPos = null;

		if(pos != null)
		{
			if(pos[0] >= 0 && pos[1] >= 0 && (pos[0] != s_currentIndex || pos[1] != s_siteList[s_currentIndex].size() - 1))
			{
				backPos = pos;
			}
		}
		else if(s_currentIndex >= 0)
		{
			// The current layer's list is dereferenced without a null check, so it must exist
			// here.
			ArrayList sitelys = s_siteList[s_currentIndex];
			if(sitelys.size() > 1)
			{
				backPos = new int[]{s_currentIndex, sitelys.size() - 2};
			}
			else if(s_currentIndex > 0)
			{
				backPos = new int[2];
				backPos[0] = s_currentIndex - 1;
				backPos[1] = s_siteList[backPos[0]].size() - 1;
			}
		}

		return backPos;
	}

	/**
	 * Each flag animates only the incoming page, with the opening direction. LEFT: MakeTAL(2|4 =
	 * 6) has ANIM_T_O clear and ANIM_O_R set, so it slides from +1 width to 0, entering from the
	 * right. RIGHT enters from the left, TOP from below, BOTTOM from above, and TRANSITION fades
	 * in over ANIM_TIME2. The covered page gets no animation. Unknown flags run without animation.
	 */
	protected static void SITE_Popup(Context context, Class newLink, HashMap inParam, int animFlags)
	{
		switch(animFlags)
		{
			case Framework.ANIM_TRANSLATION_LEFT:
				Framework.SITE_Popup(context, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAL(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_RIGHT:
				Framework.SITE_Popup(context, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAR(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_TOP:
				Framework.SITE_Popup(context, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAT(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_BOTTOM:
				Framework.SITE_Popup(context, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAB(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSITION:
				Framework.SITE_Popup(context, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAA(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			default:
				Framework.SITE_Popup(context, newLink, inParam, (AnimatorHolder) null);
		}
	}

	protected static void SITE_Popup(Context context, Class newLink, HashMap inParam, AnimatorHolder holder)
	{
		// While another step runs, the request is stored with its holder and replayed later by
		// GotoNext.
		if(Framework.sIsRunning)
		{
			Framework.sSiteData.add(new PopupData(context, newLink, inParam, holder));
		}
		else
		{
			Framework.SITE_RAW_Popup(context, newLink, inParam, holder);
		}
	}

	/**
	 * Pushes a new layer holding a single new site. The page below stays in s_layerList for a
	 * later onPageResult, but its view is removed from the host when the transition ends.
	 */
	protected static void SITE_RAW_Popup(Context context, Class newLink, HashMap inParam, final AnimatorHolder holder)
	{
		Framework.sIsRunning = true;
		// With no context, or already on the top layer (index 7), nothing is pushed, but the queue
		// still advances so later requests are not stalled.
		if(context == null || Framework.s_currentIndex >= MAX_LAYER - 1)
		{
			Framework.sIsRunning = false;
			Framework.GotoNext();
			return;
		}

		if(s_cb != null)
		{
			s_cb.LockUI(true);
		}

		// The lower page is captured before the index moves, so the end listener can remove its
		// view.
		final IPage ppPage = s_layerList[s_currentIndex];

		s_currentIndex++;

		//如果这层有页面，关闭
		IPage page = s_layerList[s_currentIndex];
		// A page left in the next slot from earlier use is closed and uncached before it is
		// overwritten. It is not removed from the host here.
		if(page != null)
		{
			//通知关闭页面
			page.onClose();
			FileCacheMgr.ClearPageCache(page);
		}
		s_layerList[s_currentIndex] = null;

		//设置新站点
		ArrayList sitelys = s_siteList[s_currentIndex];
		if(sitelys == null)
		{
			sitelys = new ArrayList();
			s_siteList[s_currentIndex] = sitelys;
		}
		// The site list for the new layer is created if missing. The new site is appended, so any
		// earlier entries on that layer remain below it.
		BaseSite site = BaseSite.MakeSite(newLink);
		site.m_inParams = inParam;
		sitelys.add(site);

		//打开新页面
		final IPage pPage = site.MakePage(context);
		s_layerList[s_currentIndex] = pPage;

		if(s_cb != null)
		{
			s_cb.AddView((BasePage)pPage, -1);
		}

		pPage.SetData(inParam);

		// This listener completes the step: it removes the covered page's view, unlocks the UI and
		// releases the queue.
		AnimatorListener cb = new AnimatorListener()
		{
			@Override
			public void OnAnimationStart()
			{

			}

			@Override
			public void OnAnimationEnd()
			{
				// ppPage is null when the layer below had no page, and then there is no view to
				// remove.
				if(ppPage != null)
				{
					ppPage.clearAnimation();
					if(s_cb != null)
					{
						s_cb.RemoveView((BasePage)ppPage);
					}
				}
				if(s_cb != null)
				{
					s_cb.LockUI(false);
				}
				Framework.sIsRunning = false;
				Framework.GotoNext();
			}
		};
		if(holder != null)
		{
			holder.doAnimation(ppPage, pPage, cb);
		}
		else
		{
			// Without an animation, the step completes synchronously and GotoNext runs before this
			// method returns.
			cb.OnAnimationEnd();
		}
	}

	//关闭浮层
	protected static void SITE_ClosePopup(Context context, HashMap inParam)
	{
		// Closes one layer without animation. A literal null cannot be an int, so this resolves to
		// the AnimatorHolder overload.
		SITE_ClosePopup2(context, inParam, 1, null);
	}

	/**
	 * Closes one layer with the chosen animation.
	 */
	protected static void SITE_ClosePopup(Context context, HashMap inParam, int animFlags)
	{
		SITE_ClosePopup2(context, inParam, 1, animFlags);
	}

	/**
	 * Only the outgoing popup animates, in the closing direction, because ANIM_O_B leaves ANIM_O_R
	 * clear. LEFT: MakeTAL(1|8 = 9) goes 0 to +1, leaving to the right. RIGHT leaves to the left,
	 * TOP leaves downward, BOTTOM leaves upward, and TRANSITION fades 1 to 0. The page beneath is
	 * not animated.
	 */
	protected static void SITE_ClosePopup2(Context context, HashMap inParam, int layer, int animFlags)
	{
		switch(animFlags)
		{
			case Framework.ANIM_TRANSLATION_LEFT:
				Framework.SITE_ClosePopup2(context, inParam, layer, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAL(ANIM_T_O | ANIM_O_B), incoming, null, cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_RIGHT:
				Framework.SITE_ClosePopup2(context, inParam, layer, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAR(ANIM_T_O | ANIM_O_B), incoming, null, cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_TOP:
				Framework.SITE_ClosePopup2(context, inParam, layer, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAT(ANIM_T_O | ANIM_O_B), incoming, null, cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_BOTTOM:
				Framework.SITE_ClosePopup2(context, inParam, layer, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAB(ANIM_T_O | ANIM_O_B), incoming, null, cb);
					}
				});
				break;
			case Framework.ANIM_TRANSITION:
				Framework.SITE_ClosePopup2(context, inParam, layer, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAA(ANIM_T_O | ANIM_O_B), incoming, null, cb);
					}
				});
				break;
			default:
				Framework.SITE_ClosePopup2(context, inParam, layer, (AnimatorHolder) null);
		}
	}

	protected static void SITE_ClosePopup2(Context context, HashMap inParam, int layer, AnimatorHolder holder)
	{
		// Queued as ClosePopupData while another step is running.
		if(Framework.sIsRunning)
		{
			Framework.sSiteData.add(new ClosePopupData(context, inParam, layer, holder));
		}
		else
		{
			Framework.SITE_RAW_ClosePopup2(context, inParam, layer, holder);
		}
	}

	/**
	 * Closes `layer` layers without animation. A layer of 0 or less closes every layer above 0.
	 * Nothing happens unless there is a context, s_currentIndex > 0 and s_currentIndex >= layer.
	 * Example: current 3 with layer 2 gives newIndex 1; layers 3 and 2 have their pages closed and
	 * their site lists cleared, and layer 1's page is re-added at index 0 and receives
	 * onPageResult.
	 */
	protected static void SITE_RAW_ClosePopup2(Context context, HashMap inParam, int layer)
	{
		Framework.sIsRunning = true;
		if(context != null && Framework.s_currentIndex > 0 && Framework.s_currentIndex >= layer)
		{
			int closeCount = layer <= 0 ? Framework.s_currentIndex : layer;

			ArrayList sitelys = s_siteList[s_currentIndex];
			// The m_id of the top site is read before any list is cleared. It is passed to the
			// revealed page's onPageResult so that page can tell which site returned.
			int id = ((BaseSite)sitelys.get(sitelys.size() - 1)).m_id;

			int newIndex = s_currentIndex - closeCount;
			for(int i = s_currentIndex; i > newIndex; i--)
			{
				//当前页面
				IPage page = s_layerList[i];
				if(page != null)
				{
					page.onClose();
					FileCacheMgr.ClearPageCache(page);
				}
				s_layerList[i] = null;

				//清当前站点
				ArrayList _sitelys = s_siteList[i];
				if(_sitelys != null)
				{
					_sitelys.clear();
				}
			}

			// The host is emptied in one call, so only the revealed page is re-added afterwards.
			// The closed pages' views are not removed one by one.
			if(s_cb != null)
			{
				s_cb.RemoveAllView();
			}

			//设置下一站点
			s_currentIndex = newIndex;

			//开始当前页面
			IPage pPage = s_layerList[s_currentIndex];
			// The revealed slot can be empty, for example after a stale page was nulled. In that
			// case no view is added and no result is delivered.
			if(pPage != null)//可能为空
			{
				if(s_cb != null)
				{
					s_cb.AddView((BasePage)pPage, 0);
				}
				pPage.onPageResult(id, inParam);
			}
		}
		Framework.sIsRunning = false;
		Framework.GotoNext();
	}

	/**
	 * Uses the same guard and layer rules as the non-animated version. A null holder delegates to
	 * that version. sIsRunning is cleared first because the callee sets and clears it itself
	 * before running GotoNext.
	 */
	protected static void SITE_RAW_ClosePopup2(Context context, HashMap inParam, int layer, final AnimatorHolder holder)
	{
		Framework.sIsRunning = true;
		if(context == null || Framework.s_currentIndex <= 0 ||  Framework.s_currentIndex < layer)
		{
			Framework.sIsRunning = false;
			Framework.GotoNext();
			return;
		}

		if(layer <= 0)
		{
			layer = Framework.s_currentIndex;
		}

		if(holder == null)
		{
			Framework.sIsRunning = false;
			Framework.SITE_RAW_ClosePopup2(context, inParam, layer);
			return;
		}

		if(s_cb != null)
		{
			s_cb.LockUI(true);
		}

		// The top page is taken out of its slot but kept for the animation. Its onClose is
		// deferred to the end listener so it stays drawable while animating out.
		final IPage current = s_layerList[s_currentIndex];
		s_layerList[s_currentIndex] = null;

		// The top site is read for its m_id before the list is cleared.
		ArrayList sitelys = s_siteList[s_currentIndex];
		BaseSite site = (BaseSite)sitelys.get(sitelys.size() - 1);

		sitelys.clear();

		int newIndex = s_currentIndex - layer;
		// The loop starts at current - 1 because the top layer is handled separately. Example:
		// current 3 with layer 2 gives newIndex 1, so only layer 2 is closed here, and its view is
		// removed immediately.
		for(int i = s_currentIndex - 1; i > newIndex; i--)
		{
			//当前页面
			IPage page = s_layerList[i];
			if(page != null)
			{
				page.onClose();
				FileCacheMgr.ClearPageCache(page);
				if(s_cb != null)
				{
					s_cb.RemoveView((BasePage)page);
				}
			}
			s_layerList[i] = null;

			//清当前站点
			ArrayList _sitelys = s_siteList[i];
			if(_sitelys != null)
			{
				_sitelys.clear();
			}
		}
		
		//设置下一站点
		s_currentIndex = newIndex;

		//开始当前页面
		final IPage pPage = s_layerList[s_currentIndex];
		// The revealed page is added at index 0, beneath the animating page, and receives its
		// result before the animation starts. It may be null, in which case the holder gets a null
		// incoming view, which AddAnim tolerates.
		if(pPage != null)//可能为空
		{
			if(s_cb != null)
			{
				s_cb.AddView((BasePage)pPage, 0);
			}
			pPage.onPageResult(site.m_id, inParam);
		}

		AnimatorListener cb = new AnimatorListener()
		{

			@Override
			public void OnAnimationStart()
			{
			}

			@Override
			public void OnAnimationEnd()
			{
				// Deferred close of the popup that animated out, done before the UI is unlocked
				// and the queue resumes.
				if(current != null)
				{
					current.clearAnimation();
					current.onClose();
					FileCacheMgr.ClearPageCache(current);
					if(s_cb != null)
					{
						s_cb.RemoveView((BasePage)current);
					}
				}
				if(s_cb != null)
				{
					s_cb.LockUI(false);
				}
				Framework.sIsRunning = false;
				Framework.GotoNext();
			}
		};
		holder.doAnimation(current, pPage, cb);
	}

	protected static void SITE_OpenAndClosePopup(Context context, Class newLink,
			HashMap inParam)
	{
		// Replaces one layer without clearing all.
		SITE_OpenAndClosePopup(context, false, newLink, inParam);
	}

	protected static void SITE_OpenAndClosePopup(Context context,
			boolean clearAll, Class newLink, HashMap inParam)
	{
		// One layer, no animation. The null resolves to the AnimatorHolder overload.
		SITE_OpenAndClosePopup(context, clearAll, 1, newLink, inParam, null);
	}

	protected static void SITE_OpenAndClosePopup(Context context,
			boolean clearAll, Class newLink, HashMap inParam, int animFlags)
	{
		// One layer, with the chosen animation.
		SITE_OpenAndClosePopup(context, clearAll, 1, newLink, inParam, animFlags);
	}

	/**
	 * Both views move the same way in the opening direction. For LEFT, outgoing MakeTAL(1|4 = 5)
	 * goes 0 to -1 while incoming MakeTAL(6) goes +1 to 0, so the new page pushes the old one off
	 * to the left. TRANSITION only fades the new page in. Unknown flags run without animation.
	 */
	protected static void SITE_OpenAndClosePopup(Context context, boolean clearAll, int layer, Class newLink, HashMap inParam, int animFlags)
	{
		switch(animFlags)
		{
			case Framework.ANIM_TRANSLATION_LEFT:
				Framework.SITE_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAL(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAL(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_RIGHT:
				Framework.SITE_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAR(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAR(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_TOP:
				Framework.SITE_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAT(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAT(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_BOTTOM:
				Framework.SITE_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAB(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAB(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSITION:
				Framework.SITE_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAA(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			default:
				Framework.SITE_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, (AnimatorHolder) null);
		}
	}

	protected static void SITE_OpenAndClosePopup(Context context,
			boolean clearAll, int layer, Class newLink, HashMap inParam, AnimatorHolder holder)
	{
		// Queued as OpenAndClosePopupData while another step is running.
		if(Framework.sIsRunning)
		{
			Framework.sSiteData.add(new OpenAndClosePopupData(context, clearAll, layer, newLink, inParam, holder));
		}
		else
		{
			Framework.SITE_RAW_OpenAndClosePopup(context, clearAll, layer, newLink, inParam, holder);
		}
	}

	/**
	 * Closes the top `layer` layers and opens newLink on the layer that remains, appending it to
	 * that layer's history.
	 */
	protected static void SITE_RAW_OpenAndClosePopup(Context context,
			boolean clearAll, int layer, Class newLink, HashMap inParam) {
		Framework.sIsRunning = true;
		// If the guard fails but s_currentIndex >= layer still holds (no context, or layer 0 or
		// less at the bottom layer), the request becomes a plain open. SITE_RAW_Open itself does
		// nothing without a context. Otherwise the request is skipped.
		if (context == null || Framework.s_currentIndex <= 0 ||  Framework.s_currentIndex < layer) {
			if (Framework.s_currentIndex >= layer) {
				Framework.sIsRunning = false;
				Framework.SITE_RAW_Open(context, clearAll, newLink, inParam);
				return;
			}
			Framework.sIsRunning = false;
			Framework.GotoNext();
			return;

		}
		// clearAll turns the request into an open that wipes every layer, so `layer` is ignored.
		if (clearAll) {
			Framework.sIsRunning = false;
			Framework.SITE_RAW_Open(context, clearAll, newLink, inParam);
			return;
		}

		if (layer <= 0) {
			layer = Framework.s_currentIndex;
		}

		int newIndex = Framework.s_currentIndex - layer;
		// The loop includes newIndex, so the target layer's page is replaced, but the site lists
		// are cleared only above newIndex so that history is kept. Example: current 2 with layer 1
		// gives newIndex 1; the pages on 2 and 1 are closed, layer 2's list is cleared, and the
		// new site is appended to layer 1's existing list.
		for (int i = Framework.s_currentIndex; i >= newIndex; i--) {
			//当前页面
			IPage page = Framework.s_layerList[i];
			if (page != null) {
				page.onClose();
				FileCacheMgr.ClearPageCache(page);
			}
			s_layerList[i] = null;

			//清当前站点
			if (i > newIndex) {
				ArrayList sitelys = s_siteList[i];
				if (sitelys != null) {
					sitelys.clear();
				}
			}
		}

		if (s_cb != null) {
			s_cb.RemoveAllView();
		}

		//设置下一站点
		s_currentIndex = newIndex;

		//设置新站点
		ArrayList sitelys = s_siteList[Framework.s_currentIndex];
		if (sitelys == null) {
			sitelys = new ArrayList();
			s_siteList[Framework.s_currentIndex] = sitelys;
		}
		BaseSite site = BaseSite.MakeSite(newLink);
		site.m_inParams = inParam;
		sitelys.add(site);

		//打开新页面
		IPage pPage = site.MakePage(context);
		s_layerList[Framework.s_currentIndex] = pPage;

		if(s_cb != null)
		{
			s_cb.AddView((BasePage)pPage, -1);
		}

		pPage.SetData(inParam);

		Framework.sIsRunning = false;
		Framework.GotoNext();
	}

	/**
	 * Uses the same guards, clearAll shortcut and layer rules as the non-animated version. A null
	 * holder delegates to it.
	 */
	protected static void SITE_RAW_OpenAndClosePopup(Context context,
			boolean clearAll, int layer, Class newLink, HashMap inParam, final AnimatorHolder holder)
	{
		Framework.sIsRunning = true;
		if(context == null || Framework.s_currentIndex <= 0 ||  Framework.s_currentIndex < layer)
		{
			if(Framework.s_currentIndex >= layer)
			{
				Framework.sIsRunning = false;
				Framework.SITE_RAW_Open(context, clearAll, newLink, inParam, holder);
				return;
			}

			Framework.sIsRunning = false;
			Framework.GotoNext();
			return;

		}
		if(clearAll)
		{
			Framework.sIsRunning = false;
			Framework.SITE_RAW_Open(context, clearAll, newLink, inParam, holder);
			return;
		}

		if(layer <= 0)
		{
			layer = Framework.s_currentIndex;
		}

		if(holder == null)
		{
			Framework.sIsRunning = false;
			Framework.SITE_RAW_OpenAndClosePopup(context, clearAll, layer, newLink, inParam);
			return;
		}

		if(s_cb != null)
		{
			s_cb.LockUI(true);
		}

		// The outgoing page is detached before the loop. The loop therefore sees an empty top slot
		// and skips it, and the end listener closes that page after the animation.
		final IPage current = s_layerList[s_currentIndex];//用于动画
		s_layerList[Framework.s_currentIndex] = null;

		int newIndex = Framework.s_currentIndex - layer;
		// Example: current 3 with layer 2 gives newIndex 1. Layers 2 and 1 are closed and their
		// views removed at once, layers 3 and 2 lose their site lists, and layer 1 keeps its
		// history and gains the new site.
		for(int i = Framework.s_currentIndex; i >= newIndex; i--)
		{
			//当前页面
			IPage page = Framework.s_layerList[i];
			if(page != null)
			{
				if(page != current)
				{
					page.onClose();
					FileCacheMgr.ClearPageCache(page);
					if(s_cb != null)
					{
						s_cb.RemoveView((BasePage)page);
					}
				}
			}
			s_layerList[i] = null;

			//清当前站点
			if(i > newIndex)
			{
				ArrayList sitelys = s_siteList[i];
				if(sitelys != null)
				{
					sitelys.clear();
				}
			}
		}

		//设置下一站点
		s_currentIndex = newIndex;

		//设置新站点
		ArrayList sitelys = s_siteList[Framework.s_currentIndex];
		if(sitelys == null)
		{
			sitelys = new ArrayList();
			s_siteList[Framework.s_currentIndex] = sitelys;
		}
		BaseSite site = BaseSite.MakeSite(newLink);
		site.m_inParams = inParam;
		sitelys.add(site);

		//打开新页面
		final IPage pPage = site.MakePage(context);
		s_layerList[Framework.s_currentIndex] = pPage;

		if(s_cb != null)
		{
			s_cb.AddView((BasePage)pPage, -1);
		}

		pPage.SetData(inParam);

		AnimatorListener cb = new AnimatorListener()
		{

			@Override
			public void OnAnimationStart()
			{
			}

			@Override
			public void OnAnimationEnd()
			{
				if(current != null)
				{
					current.clearAnimation();
					current.onClose();
					FileCacheMgr.ClearPageCache(current);
					if(s_cb != null)
					{
						s_cb.RemoveView((BasePage)current);
					}
				}
				if(s_cb != null)
				{
					s_cb.LockUI(false);
				}
				Framework.sIsRunning = false;
				Framework.GotoNext();
			}
		};
		holder.doAnimation(current, pPage, cb);
	}

	protected static void SITE_Open(Context context, Class newLink, HashMap inParam)
	{
		// Opens on the current layer without clearing and without animation. The null resolves to
		// the AnimatorHolder overload.
		SITE_Open(context, false, newLink, inParam, null);
	}

	/**
	 * Uses the same mapping as SITE_OpenAndClosePopup: both pages slide in the opening direction,
	 * or TRANSITION fades the new page in.
	 */
	protected static void SITE_Open(Context context, boolean clearAll, Class newLink, HashMap inParam, int animFlags)
	{
		switch(animFlags)
		{
			case Framework.ANIM_TRANSLATION_LEFT:
				Framework.SITE_Open(context, clearAll, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(final View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAL(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAL(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_RIGHT:
				Framework.SITE_Open(context, clearAll, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAR(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAR(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_TOP:
				Framework.SITE_Open(context, clearAll, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAT(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAT(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSLATION_BOTTOM:
				Framework.SITE_Open(context, clearAll, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAB(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAB(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			case Framework.ANIM_TRANSITION:
				Framework.SITE_Open(context, clearAll, newLink, inParam, new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAA(ANIM_T_N | ANIM_O_R), cb);
					}
				});
				break;
			default:
				Framework.SITE_Open(context, clearAll, newLink, inParam, (AnimatorHolder) null);
		}
	}

	protected static void SITE_Open(Context context, boolean clearAll, Class newLink, HashMap inParam, AnimatorHolder holder)
	{
		// Queued as OpenData while another step is running.
		if(Framework.sIsRunning)
		{
			Framework.sSiteData.add(new OpenData(context, clearAll, newLink, inParam, holder));
		}
		else
		{
			Framework.SITE_RAW_Open(context, clearAll, newLink, inParam, holder);
		}
	}

	/**
	 * With clearAll, every layer's page is closed, every site list is cleared, the stack returns
	 * to layer 0 and the line cache is cleared. Without it, only the current layer's page is
	 * closed, and the new site is appended to that layer's history so a later back can return to
	 * it. Without a context, nothing changes but the queue still advances.
	 */
	protected static void SITE_RAW_Open(Context context, boolean clearAll, Class newLink, HashMap inParam)
	{
		//清掉当前的所有页面和站点。
		Framework.sIsRunning = true;
		if(context != null)
		{
			if(clearAll)
			{
				//关闭所有页面
				for(int i = Framework.s_currentIndex; i >= 0; i--)
				{
					IPage page = Framework.s_layerList[i];
					if(page != null)
					{
						//通知关闭页面
						page.onClose();
						FileCacheMgr.ClearPageCache(page);
					}
					s_layerList[i] = null;

					ArrayList sitelys = Framework.s_siteList[i];
					if(sitelys != null)
					{
						sitelys.clear();
					}
				}

				if(s_cb != null)
				{
					s_cb.RemoveAllView();
				}

				//设置站点
				Framework.s_currentIndex = 0;

				FileCacheMgr.ClearLineCache();
			}
			else
			{
				//当前页面
				IPage current = Framework.s_layerList[Framework.s_currentIndex];
				if(current != null)
				{
					//通知关闭当前页面
					current.onClose();
					FileCacheMgr.ClearPageCache(current);
				}
				Framework.s_layerList[Framework.s_currentIndex] = null;

				// The host is emptied even though lower layers keep their pages in s_layerList, so
				// only the new page's view remains.
				if(s_cb != null)
				{
					s_cb.RemoveAllView();
				}
			}

			//设置新站点
			ArrayList sitelys = Framework.s_siteList[Framework.s_currentIndex];
			if(sitelys == null)
			{
				sitelys = new ArrayList();
				Framework.s_siteList[Framework.s_currentIndex] = sitelys;
			}
			BaseSite site = BaseSite.MakeSite(newLink);
			site.m_inParams = inParam;
			sitelys.add(site);

			//打开新站点
			IPage pPage = site.MakePage(context);

			s_layerList[s_currentIndex] = pPage;

			if(s_cb != null)
			{
				s_cb.AddView((BasePage)pPage, -1);
			}

			pPage.SetData(inParam);
		}
		Framework.sIsRunning = false;
		Framework.GotoNext();
	}

	/**
	 * Animated open. A null holder delegates to the non-animated version. The outgoing page leaves
	 * its slot but stays on screen until the end listener closes and removes it. Without clearAll,
	 * no other page is touched. With clearAll, the other pages are closed and their views removed
	 * at once, and the line cache is cleared.
	 */
	protected static void SITE_RAW_Open(Context context, boolean clearAll, Class newLink, HashMap inParam, AnimatorHolder holder)
	{
		//清掉当前的所有页面和站点。
		Framework.sIsRunning = true;
		if(context != null)
		{
			if(holder == null)
			{
				Framework.sIsRunning = false;
				Framework.SITE_RAW_Open(context, clearAll, newLink, inParam);
				return;
			}

			if(s_cb != null)
			{
				s_cb.LockUI(true);
			}

			final IPage current = Framework.s_layerList[Framework.s_currentIndex];
			Framework.s_layerList[Framework.s_currentIndex] = null;
			if(clearAll)
			{
				//关闭所有页面
				for(int i = Framework.s_currentIndex; i >= 0; i--)
				{
					IPage page = Framework.s_layerList[i];
					if(page != null)
					{
						// The current page's slot was nulled, so this check is a further guard
						// against closing the animating page early.
						if(page != current)
						{
							//通知关闭页面
							page.onClose();
							FileCacheMgr.ClearPageCache(page);
							if(s_cb != null)
							{
								s_cb.RemoveView((BasePage)page);
							}
						}
					}
					s_layerList[i] = null;

					ArrayList sitelys = Framework.s_siteList[i];
					if(sitelys != null)
					{
						sitelys.clear();
					}
				}

				//设置站点
				Framework.s_currentIndex = 0;

				FileCacheMgr.ClearLineCache();
			}

			//设置新站点
			ArrayList sitelys = Framework.s_siteList[Framework.s_currentIndex];
			if(sitelys == null)
			{
				sitelys = new ArrayList();
				Framework.s_siteList[Framework.s_currentIndex] = sitelys;
			}
			BaseSite site = BaseSite.MakeSite(newLink);
			site.m_inParams = inParam;
			sitelys.add(site);

			//打开新站点
			final IPage pPage = site.MakePage(context);

			s_layerList[s_currentIndex] = pPage;

			if(s_cb != null)
			{
				s_cb.AddView((BasePage)pPage, -1);
			}

			pPage.SetData(inParam);

			AnimatorListener cb = new AnimatorListener()
			{
				@Override
				public void OnAnimationStart()
				{

				}

				@Override
				public void OnAnimationEnd()
				{
					if(current != null)
					{
						current.clearAnimation();
						current.onClose();
						FileCacheMgr.ClearPageCache(current);
						if(s_cb != null)
						{
							s_cb.RemoveView((BasePage)current);
						}
					}
					if(s_cb != null)
					{
						s_cb.LockUI(false);
					}
					Framework.sIsRunning = false;
					Framework.GotoNext();
				}
			};
			holder.doAnimation(current, pPage, cb);
		}
		else
		{
			Framework.sIsRunning = false;
			Framework.GotoNext();
		}
	}
	
	
	protected static void SITE_Back(Context context, HashMap inParam)
	{
		// One step back with no animation. This goes straight to the queue wrapper, without the
		// up-front GetBackSitePos check that the animated overload makes.
		SITE_BackTo(context, null, inParam, null);
	}

	/**
	 * One step back with animation. The int overload of SITE_BackTo picks the animation from where
	 * the target lies.
	 */
	protected static void SITE_Back(Context context, HashMap inParam, int animFlags)
	{
		SITE_BackTo(context, null, inParam, animFlags);
	}

	/**
	 * Uses the same animation mapping as an open. Unknown flags leave the holder null, which means
	 * no animation.
	 */
	protected static void SITE_BackAndOpen(Context context, Class backSite, Class newSite, HashMap inParam, int animFlags) {
		AnimatorHolder holder = null;
		switch(animFlags)
		{
			case Framework.ANIM_TRANSLATION_LEFT:
				holder = new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAL(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAL(ANIM_T_N | ANIM_O_R), cb);
					}
				};
				break;
			case Framework.ANIM_TRANSLATION_RIGHT:
				holder = new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAR(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAR(ANIM_T_N | ANIM_O_R), cb);
					}
				};
				break;
			case Framework.ANIM_TRANSLATION_TOP:
				holder = new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAT(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAT(ANIM_T_N | ANIM_O_R), cb);
					}
				};
				break;
			case Framework.ANIM_TRANSLATION_BOTTOM:
				holder = new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, Framework.MakeTAB(ANIM_T_O | ANIM_O_R), incoming, Framework.MakeTAB(ANIM_T_N | ANIM_O_R), cb);
					}
				};
				break;
			case Framework.ANIM_TRANSITION:
				holder = new AnimatorHolder()
				{
					@Override
					public void doAnimation(View outgoing, View incoming, AnimatorListener cb)
					{
						AddAnim(outgoing, null, incoming, Framework.MakeTAA(ANIM_T_N | ANIM_O_R), cb);
					}
				};
				break;
			default:
		}
		SITE_BackAndOpen(context, backSite, newSite, inParam, holder);
	}

	protected static void SITE_BackAndOpen(Context context, Class backSite, Class newSite, HashMap inParam, AnimatorHolder holder) {
		// Queued as BackAndOpenData while another step is running.
		if(Framework.sIsRunning)
		{
			Framework.sSiteData.add(new BackAndOpenData(context, backSite, newSite, inParam, holder));
		}
		else
		{
			Framework.SITE_RAW_BackAndOpen(context, backSite, newSite, inParam, holder);
		}
	}

	/**
	 * Returns to backSite, drops everything above it, then opens newSite right after it on the
	 * same layer. Example: current 1, layer 1 = [X], layer 0 = [A, B, C], with backSite B: pos is
	 * {0, 1}. Layer 1 is cleared, the index becomes 0, the list is trimmed to [A, B] and becomes
	 * [A, B, N], and N's page replaces C's. With no target found, nothing changes.
	 */
	protected static void SITE_RAW_BackAndOpen(Context context, Class backSite, Class newSite, HashMap inParam, AnimatorHolder holder) {
		Framework.sIsRunning = true;
		if(context != null)
		{
			//查找要返回的站点
			int[] pos = Framework.GetBackSitePos(backSite);
			if(pos != null)
			{
				if(holder == null)
				{
					Framework.sIsRunning = false;
					Framework.SITE_RAW_BackAndOpen(context, backSite, newSite, inParam);
					return;
				}

				if(s_cb != null)
				{
					s_cb.LockUI(true);
				}

				// Recorded so the loop can tell which slot held the animating page, because the
				// index is decremented inside the loop.
				int oldCurrentIndex = s_currentIndex;

				final IPage current = s_layerList[s_currentIndex];//用于动画
				s_layerList[s_currentIndex] = null;

				//退出所有下层页面
				for(int i = s_currentIndex; i >= pos[0]; i--)
				{
					if(i != oldCurrentIndex)
					{
						IPage page = s_layerList[i];
						page.onClose();
						FileCacheMgr.ClearPageCache(page);
						s_layerList[i] = null;
					}

					if(i > pos[0])
					{
						s_siteList[i].clear();
						s_currentIndex--;
					}
				}

				//退出当前层要返回的下一层站点
				ArrayList sitelys = s_siteList[s_currentIndex];
				// Keeps entries 0..pos[1], so the back target stays in the history beneath the new
				// site.
				while(sitelys.size() - 1 > pos[1])
				{
					sitelys.remove(sitelys.size() - 1);
				}

				//进入新的站点
				BaseSite site = BaseSite.MakeSite(newSite);
				site.m_inParams = inParam;
				sitelys.add(site);

				final IPage pPage = site.MakePage(context);
				s_layerList[s_currentIndex] = pPage;

				if(s_cb != null)
				{
					s_cb.AddView((BasePage)pPage, -1);
				}

				pPage.SetData(inParam);

				AnimatorListener cb = new AnimatorListener()
				{
					@Override
					public void OnAnimationStart()
					{
					}

					@Override
					public void OnAnimationEnd()
					{
						if(current != null)
						{
							current.clearAnimation();
							current.onClose();
							FileCacheMgr.ClearPageCache(current);
							if(s_cb != null)
							{
								s_cb.RemoveView((BasePage)current);
							}
						}
						if(s_cb != null)
						{
							s_cb.LockUI(false);
						}
						Framework.sIsRunning = false;
						Framework.GotoNext();
					}
				};
				holder.doAnimation(current, pPage, cb);
				return;
			}
		}
		Framework.sIsRunning = false;
		Framework.GotoNext();
	}

	/**
	 * The target position is computed now only to choose the animation; GetBackSitePos runs again
	 * when the step executes. If nothing is found, the request is dropped without being queued.
	 */
	protected static void SITE_BackTo(Context context, Class backSite,
			HashMap inParam, int animFlags) {
		int[] pos = Framework.GetBackSitePos(backSite);
		if (pos != null) {
			// Back within the same layer: both pages slide in the closing direction. For LEFT,
			// outgoing MakeTAL(9) leaves to the right and incoming MakeTAL(2|8 = 10) enters from
			// the left. TRANSITION only fades the outgoing page.
			if (pos[0] == Framework.s_currentIndex) {
				AnimatorHolder holder = null;
				switch (animFlags) {
					case Framework.ANIM_TRANSLATION_LEFT:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAL(ANIM_T_O | ANIM_O_B), incoming, Framework.MakeTAL(ANIM_T_N | ANIM_O_B), cb);
							}
						};
						break;
					case Framework.ANIM_TRANSLATION_RIGHT:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAR(ANIM_T_O | ANIM_O_B), incoming, Framework.MakeTAR(ANIM_T_N | ANIM_O_B), cb);
							}
						};
						break;
					case Framework.ANIM_TRANSLATION_TOP:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAT(ANIM_T_O | ANIM_O_B), incoming, Framework.MakeTAT(ANIM_T_N | ANIM_O_B), cb);
							}
						};
						break;
					case Framework.ANIM_TRANSLATION_BOTTOM:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAB(ANIM_T_O | ANIM_O_B), incoming, Framework.MakeTAB(ANIM_T_N | ANIM_O_B), cb);
							}
						};
						break;
					case Framework.ANIM_TRANSITION:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAA(ANIM_T_O | ANIM_O_B), incoming, null, cb);
							}
						};
						break;
				}
				SITE_BackTo(context, backSite, inParam, holder);
			} else {
				// Back across layers: only the outgoing page animates away, and the lower layer's
				// page is revealed beneath it. Flags not listed leave the holder null, so there is
				// no animation.
				AnimatorHolder holder = null;
				switch (animFlags) {
					case Framework.ANIM_TRANSLATION_LEFT:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAL(ANIM_T_O | ANIM_O_B), incoming, null, cb);
							}
						};
						break;
					case Framework.ANIM_TRANSLATION_RIGHT:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAR(ANIM_T_O | ANIM_O_B), incoming, null, cb);
							}
						};
						break;
					case Framework.ANIM_TRANSLATION_TOP:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAT(ANIM_T_O | ANIM_O_B), incoming, null, cb);
							}
						};
						break;
					case Framework.ANIM_TRANSLATION_BOTTOM:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAB(ANIM_T_O | ANIM_O_B), incoming, null, cb);
							}
						};
						break;
					case Framework.ANIM_TRANSITION:
						holder = new AnimatorHolder() {
							@Override
							public void doAnimation(View outgoing, View incoming, AnimatorListener cb) {
								AddAnim(outgoing, Framework.MakeTAA(ANIM_T_O | ANIM_O_B), incoming, null, cb);
							}
						};
						break;
				}
				SITE_BackTo(context, backSite, inParam, holder);
			}
		}
	}

	protected static void SITE_BackTo(Context context, Class backSite, HashMap inParam, AnimatorHolder holder)
	{
		// Queued as BackToData while another step is running.
		if(Framework.sIsRunning)
		{
			Framework.sSiteData.add(new BackToData(context, backSite, inParam, holder));
		}
		else
		{
			Framework.SITE_RAW_BackTo(context, backSite, inParam, holder);
		}
	}

	/**
	 * Returns to the position from GetBackSitePos without animation. Every popped layer above
	 * pos[0] must hold a page, because its onClose is called directly.
	 */
	protected static void SITE_RAW_BackTo(Context context, Class backSite, HashMap inParam)
	{
		Framework.sIsRunning = true;
		if(context != null)
		{
			//查找要回退的站点
			int[] pos = Framework.GetBackSitePos(backSite);
			if(pos != null)
			{
				int oldCurrentIndex = s_currentIndex;
				if(s_cb != null)
				{
					s_cb.RemoveAllView();
				}

				//退出所有下层页面
				ArrayList sitelys = Framework.s_siteList[Framework.s_currentIndex];
				// The top site's m_id is captured first, to be delivered with inParam to the page
				// that ends up shown.
				int id = ((BaseSite)sitelys.get(sitelys.size() - 1)).m_id;
				for(int i = s_currentIndex; i > pos[0]; i--)
				{
					IPage page = s_layerList[i];
					page.onClose();
					FileCacheMgr.ClearPageCache(page);
					s_layerList[i] = null;
					s_siteList[i].clear();//pos[0] < i <= Framework.s_currentIndex
					s_currentIndex--;//pos[0] < i <= Framework.s_currentIndex
				}

				sitelys = Framework.s_siteList[Framework.s_currentIndex];//pos[0] == Framework.s_currentIndex

				// If the target is already the newest site on its layer, the existing page is
				// shown again and given the result.
				if(pos[1] == sitelys.size() - 1)
				{
					IPage page = s_layerList[s_currentIndex];

					if(s_cb != null)
					{
						s_cb.AddView((BasePage)page, 0);
					}

					page.onPageResult(id, inParam);
				}
				else
				{
					//退出当前层要返回的下一层站点
					IPage page = Framework.s_layerList[Framework.s_currentIndex];
					page.onClose();
					FileCacheMgr.ClearPageCache(page);
					Framework.s_layerList[Framework.s_currentIndex] = null;
					while(sitelys.size() - 1 > pos[1])
					{
						sitelys.remove(sitelys.size() - 1);
					}

					//返回旧的站点
					BaseSite site = (BaseSite)sitelys.get(sitelys.size() - 1);
					page = site.MakePage(context);
					s_layerList[Framework.s_currentIndex] = page;

					if(s_cb != null)
					{
						s_cb.AddView((BasePage)page, 0);
					}

					page.SetData(site.m_inParams);

					// onPageResult is delivered only when layers were popped. Stepping back within
					// one layer rebuilds the page from saved parameters without passing inParam.
					if(oldCurrentIndex != Framework.s_currentIndex)
					{
						page.onPageResult(id, inParam);
					}
				}
			}
		}
		Framework.sIsRunning = false;
		Framework.GotoNext();
	}

	/**
	 * Animated form of the same algorithm. The outgoing page leaves its slot and is closed only by
	 * the end listener. Pages shown again or rebuilt are added at index 0, beneath it.
	 */
	protected static void SITE_RAW_BackTo(Context context, Class backSite, HashMap inParam, AnimatorHolder holder)
	{
		Framework.sIsRunning = true;
		if(context != null)
		{
			//查找要回退的站点
			int[] pos = Framework.GetBackSitePos(backSite);
			if(pos != null)
			{
				if(holder == null)
				{
					Framework.sIsRunning = false;
					Framework.SITE_RAW_BackTo(context, backSite, inParam);
					return;
				}

				if(s_cb != null)
				{
					s_cb.LockUI(true);
				}

				int oldCurrentIndex = s_currentIndex;

				final IPage current = s_layerList[s_currentIndex];
				s_layerList[s_currentIndex] = null;

				//退出所有下层页面
				ArrayList sitelys = Framework.s_siteList[Framework.s_currentIndex];
				int id = ((BaseSite)sitelys.get(sitelys.size() - 1)).m_id;
				for(int i = s_currentIndex; i > pos[0]; i--)
				{
					IPage page = s_layerList[i];
					// The page that was on top is skipped here; its slot was already nulled, and
					// it is closed after the animation.
					if(i != oldCurrentIndex)
					{
						page.onClose();
						FileCacheMgr.ClearPageCache(page);
					}
					s_layerList[i] = null;

					s_siteList[i].clear();//pos[0] < i <= Framework.s_currentIndex
					s_currentIndex--;//pos[0] < i <= Framework.s_currentIndex
				}

				sitelys = Framework.s_siteList[Framework.s_currentIndex];//pos[0] == Framework.s_currentIndex

				if(pos[1] == sitelys.size() - 1)
				{
					IPage page = s_layerList[s_currentIndex];

					if(s_cb != null)
					{
						s_cb.AddView((BasePage)page, 0);
					}

					page.onPageResult(id, inParam);
				}
				else
				{
					//退出当前层要返回的下一层站点
					if(s_currentIndex != oldCurrentIndex)
					{
						IPage page = Framework.s_layerList[Framework.s_currentIndex];
						page.onClose();
						FileCacheMgr.ClearPageCache(page);
					}
					// On the same layer, the page being replaced is the animating one, so its
					// close is left to the end listener.
					Framework.s_layerList[Framework.s_currentIndex] = null;
					while(sitelys.size() - 1 > pos[1])
					{
						sitelys.remove(sitelys.size() - 1);
					}

					//返回旧的站点
					BaseSite site = (BaseSite)sitelys.get(sitelys.size() - 1);
					IPage page = site.MakePage(context);
					s_layerList[Framework.s_currentIndex] = page;

					if(s_cb != null)
					{
						s_cb.AddView((BasePage)page, 0);
					}

					page.SetData(site.m_inParams);

					if(oldCurrentIndex != Framework.s_currentIndex)
					{
						page.onPageResult(id, inParam);
					}
				}
				AnimatorListener cb = new AnimatorListener()
				{
					@Override
					public void OnAnimationStart()
					{

					}

					@Override
					public void OnAnimationEnd()
					{
						if(current != null)
						{
							current.clearAnimation();
							current.onClose();
							FileCacheMgr.ClearPageCache(current);
							if(s_cb != null)
							{
								s_cb.RemoveView((BasePage)current);
							}
						}
						if(s_cb != null)
						{
							s_cb.LockUI(false);
						}
						Framework.sIsRunning = false;
						Framework.GotoNext();
					}
				};
				// The incoming view is whatever page now sits in the top slot, either reused or
				// rebuilt.
				holder.doAnimation(current, s_layerList[s_currentIndex], cb);
			}
			else
			{
				Framework.sIsRunning = false;
				Framework.GotoNext();
			}
		}
		else
		{
			Framework.sIsRunning = false;
			Framework.GotoNext();
		}
	}

	/**
	 * Runs one queued request only when idle. The RAW method it calls ends by clearing sIsRunning
	 * and calling GotoNext again, so synchronous steps drain the queue by recursion. An animated
	 * step pauses the drain until its end listener fires.
	 */
	protected static void GotoNext()
	{
		if(Framework.sIsRunning == false && Framework.sSiteData.size() > 0)
		{
			SiteJumpData data = (SiteJumpData)Framework.sSiteData.remove(0);
			switch(data.mType)
			{
				case open:
				{
					OpenData d = (OpenData)data;
					Framework.SITE_RAW_Open(d.mContext, d.mNewLink, d.mSiteClass, d.mParams, d.mHolder);
					break;
				}
				case popup:
				{
					PopupData d = (PopupData)data;
					Framework.SITE_RAW_Popup(d.mContext, d.mSiteClass, d.mParams, d.mHolder);
					break;
				}
				case closePopup:
				{
					ClosePopupData d = (ClosePopupData)data;
					Framework.SITE_RAW_ClosePopup2(d.mContext, d.mParams, d.mLayerNum, d.mHolder);
					break;
				}
				case openAndClosePopup:
				{
					OpenAndClosePopupData d = (OpenAndClosePopupData)data;
					Framework.SITE_RAW_OpenAndClosePopup(d.mContext, d.mNewLink, d.mLayerNum, d.mSiteClass, d.mParams, d.mHolder);
					break;
				}
				case backTo:
				{
					BackToData d = (BackToData)data;
					Framework.SITE_RAW_BackTo(d.mContext, d.mSiteClass, d.mParams, d.mHolder);
					break;
				}
				case backAndOpen:
				{
					BackAndOpenData d = (BackAndOpenData)data;
					Framework.SITE_RAW_BackAndOpen(d.mContext, d.mBackClass, d.mOpenClass, d.mOpenParams, d.mHolder);
					break;
				}
				default:
			}
		}
	}

	/**
	 * Non-animated back-and-open. It closes the pages on every layer from the top down to pos[0]
	 * inclusive, and each of those slots must hold a page. It then trims the target layer to
	 * pos[1], appends newSite and adds its page on top.
	 */
	protected static void SITE_RAW_BackAndOpen(Context context, Class backSite, Class newSite, HashMap inParam) {
		Framework.sIsRunning = true;
		if(context != null)
		{
			//查找要返回的站点
			int[] pos = Framework.GetBackSitePos(backSite);
			if(pos != null)
			{
				if(s_cb != null)
				{
					s_cb.RemoveAllView();
				}

				//退出所有下层页面
				for(int i = s_currentIndex; i >= pos[0]; i--)
				{
					IPage page = s_layerList[i];
					page.onClose();
					FileCacheMgr.ClearPageCache(page);
					s_layerList[i] = null;

					if(i > pos[0])
					{
						s_siteList[i].clear();
						s_currentIndex--;
					}
				}

				//退出当前层要返回的下一层站点
				ArrayList sitelys = s_siteList[s_currentIndex];
				while(sitelys.size() - 1 > pos[1])
				{
					sitelys.remove(sitelys.size() - 1);
				}

				//进入新的站点
				BaseSite site = BaseSite.MakeSite(newSite);
				site.m_inParams = inParam;
				sitelys.add(site);

				//打开页面
				IPage page = site.MakePage(context);
				s_layerList[s_currentIndex] = page;
				if(s_cb != null)
				{
					s_cb.AddView((BasePage)page, -1);
				}
				page.SetData(inParam);
			}
		}
		Framework.sIsRunning = false;
		Framework.GotoNext();
	}

	/**
	 * Fades only. Outgoing with ANIM_O_R clear fades 1 to 0. Incoming with ANIM_O_R set fades 0 to
	 * 1. The other two combinations return null, leaving that view unanimated.
	 */
	protected static AlphaAnimation MakeTAA(int layer)
	{
		AlphaAnimation animation = null;
		if((layer & Framework.ANIM_T_O) != 0)
		{
			if((layer & Framework.ANIM_O_R) == 0)
			{
				animation = new AlphaAnimation(1, 0);
				animation.setDuration(ANIM_TIME2);
			}
		}
		else if((layer & Framework.ANIM_O_R) != 0)
		{
			animation = new AlphaAnimation(0, 1);
			animation.setDuration(ANIM_TIME2);
		}

		return animation;
	}

	/**
	 * Horizontal slide measured in fractions of the view's own width, over ANIM_TIME. Outgoing:
	 * opening 0 to -1 (leaves left), closing 0 to +1 (leaves right). Incoming: opening +1 to 0
	 * (enters from the right), closing -1 to 0 (enters from the left).
	 */
	protected static TranslateAnimation MakeTAL(int layer)
	{
		float start = 0.0F, end = 0.0F;
		if((layer & Framework.ANIM_T_O) != 0)
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = -1.0F;
				start = 0.0F;
			}
			else
			{
				end = 1.0F;
				start = 0.0F;
			}
		}
		else
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = 0.0F;
				start = 1.0F;
			}
			else
			{
				end = 0.0F;
				start = -1.0F;
			}
		}
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(Framework.ANIM_TIME);

		return animation;
	}

	/**
	 * Vertical counterpart of MakeTAL on the Y axis, where positive is down. On opening, the
	 * outgoing view leaves upward and the incoming view rises from below. On closing, the
	 * directions reverse.
	 */
	protected static TranslateAnimation MakeTAT(int layer)
	{
		float start = 0.0F, end = 0.0F;
		if((layer & Framework.ANIM_T_O) != 0)
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = -1.0F;
				start = 0.0F;
			}
			else
			{
				end = 1.0F;
				start = 0.0F;
			}
		}
		else
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = 0.0F;
				start = 1.0F;
			}
			else
			{
				end = 0.0F;
				start = -1.0F;
			}
		}
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
		animation.setDuration(Framework.ANIM_TIME);

		return animation;
	}

	/**
	 * Mirror of MakeTAL. On opening, the outgoing view leaves to the right and the incoming view
	 * enters from the left. On closing, the directions reverse.
	 */
	protected static TranslateAnimation MakeTAR(int layer)
	{
		float start = 0.0F, end = 0.0F;
		if((layer & Framework.ANIM_T_O) != 0)
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = 1.0F;
				start = 0.0F;
			}
			else
			{
				end = -1.0F;
				start = 0.0F;
			}
		}
		else
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = 0.0F;
				start = -1.0F;
			}
			else
			{
				end = 0.0F;
				start = 1.0F;
			}
		}
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(Framework.ANIM_TIME);

		return animation;
	}

	/**
	 * Mirror of MakeTAT. On opening, the outgoing view leaves downward and the incoming view drops
	 * in from above. On closing, the directions reverse.
	 */
	protected static TranslateAnimation MakeTAB(int layer)
	{
		float start = 0.0F, end = 0.0F;
		if((layer & Framework.ANIM_T_O) != 0)
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = 1.0F;
				start = 0.0F;
			}
			else
			{
				end = -1.0F;
				start = 0.0F;
			}
		}
		else
		{
			if((layer & Framework.ANIM_O_R) != 0)
			{
				end = 0.0F;
				start = -1.0F;
			}
			else
			{
				end = 0.0F;
				start = 1.0F;
			}
		}
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
		animation.setDuration(Framework.ANIM_TIME);

		return animation;
	}

	protected static void AddAnim(View outgoing, Animation animA, View incoming, Animation animB, final AnimatorListener cb)
	{
		// Only one listener instance is attached, so cb sees exactly one end event per transition.
		AnimationListener l = new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				cb.OnAnimationStart();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				cb.OnAnimationEnd();
			}
		};

		// The listener goes on the incoming animation when there is one, otherwise on the outgoing
		// one. It is attached before startAnimation so the start event is not missed.
		if(animB != null && incoming != null)
		{
			animB.setAnimationListener(l);
		}
		else if(animA != null && outgoing != null)
		{
			animA.setAnimationListener(l);
		}
		else
		{
			// Neither view can animate, so the step completes at once, and neither startAnimation
			// call below runs.
			l.onAnimationEnd(null);
		}
		if(animA != null && outgoing != null)
		{
			outgoing.startAnimation(animA);
		}
		if(animB != null && incoming != null)
		{
			incoming.startAnimation(animB);
		}
	}

}
