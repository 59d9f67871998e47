/*
 * Hosts a Framework2 page stack inside an AppCompat activity: a root FrameLayout holds mPageFr for
 * pages and mTopFr drawn above them. It forwards lifecycle, key, permission and activity-result
 * callbacks to the framework, and wraps every SITE_ navigation call with a quit guard and an
 * API-level animation downgrade. onCreate runs InitStaticOnce (first activity in the process
 * only), InitData, InitUI, InitFramework, InitFinal, then onAppMapGate; InitFramework must follow
 * InitUI because its callback writes into mPageFr. onSaveInstanceState parks the live Framework2
 * in FrameworkApp under a random key, and InitFramework looks it up by that key, building a new
 * one when nothing comes back.
 */
package cn.garmevio.framework2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import cn.garmevio.dlg.DlgFactory;
import cn.garmevio.framework.AnimatorHolder;
import cn.garmevio.framework.BasePage;
import cn.garmevio.framework.BaseSite;
import cn.garmevio.framework.IPage;
import cn.garmevio.mybug.Bug;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public abstract class BaseFrameworkActivity extends AppCompatActivity implements IFramework
{
	/**
	 * Bundle key holding the UUID string that onSaveInstanceState stores and InitFramework hands
	 * to FrameworkApp.DeleteData.
	 */
	public static final String SAVE_STATE_KEY = "framework2.save.key";
	/**
	 * Intent extra carrying a Class object, which InitData instantiates reflectively into mSite.
	 */
	public static final String SITE_CLASS_KEY = "framework2.site.class";
	/**
	 * Static, so one flag covers every activity of this type in the process; InitStaticOnce runs
	 * only for the first onCreate that sees it false.
	 */
	protected static boolean sInitOnce = false;

	/**
	 * Stays null unless the launching intent carried SITE_CLASS_KEY and instantiating that class
	 * succeeded.
	 */
	protected BaseActivitySite mSite;
	protected Framework2 mFramework;
	protected FrameLayout mRootFr; //顶级容器
	protected FrameLayout mPageFr; //页面容器
	protected FrameLayout mTopFr; //位于所有页面之上的View
	/**
	 * Set through Framework2.Callback.LockUI; while true, mPageFr intercepts every touch before
	 * its pages see it, and onKeyDown/onKeyUp consume every key. mTopFr is not inside mPageFr, so
	 * the intercept does not apply to it.
	 */
	protected boolean mLockUI = false;
	/**
	 * Set only by SITE_Finish and never cleared here; once true, each SITE_ navigation method does
	 * nothing and onDestroy also calls mFramework.Quit().
	 */
	protected boolean mQuit = false; //是否已经调用过finish()

	public BaseActivitySite getActivitySite()
	{
		return mSite;
	}

	protected abstract String getAppPackName(Context context);

	//初始化一些static变量，在activity第一次启动时执行
	protected void InitStaticOnce(@Nullable Bundle savedInstanceState)
	{
		DlgFactory.MPN = getAppPackName(this);

		// The Handler is created during onCreate on the main thread, so Bug.Init runs there 5000
		// ms later; the Runnable holds a reference to this activity until then.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Bug.Init(BaseFrameworkActivity.this);
			}
		}, 5 * 1000);

	}

	//初始化数据(可以在这个方法中解析int、Object、Data、intent等)
	//如果被杀，不要解析savedInstanceState，在InitFramework方法解析
	protected void InitData(@Nullable Bundle savedInstanceState)
	{
		try
		{
			Intent intent = this.getIntent();
			if (intent != null)
			{
				Serializable clsO = intent.getSerializableExtra(SITE_CLASS_KEY);
				if (clsO != null)
				{
					// The extra must be a Class that is a BaseActivitySite with a reachable
					// no-argument constructor; otherwise the cast or newInstance throws, which the
					// catch below absorbs.
					mSite = (BaseActivitySite)((Class)clsO).newInstance();
				}
			}
		}
		catch (Throwable e)
		{
			// Failures are only printed, so a bad extra leaves mSite null instead of aborting
			// onCreate.
			e.printStackTrace();
		}
	}

	//初始化view
	protected void InitUI(@Nullable Bundle savedInstanceState)
	{
		mRootFr = new FrameLayout(this);
		// While mLockUI is true, returning true from the intercept keeps every touch from reaching
		// the pages; size changes are passed on to the activity's onSizeChanged hook after the
		// normal handling.
		mPageFr = new FrameLayout(this)
		{
			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev)
			{
				if(mLockUI)
				{
					return true;
				}

				return super.onInterceptTouchEvent(ev);
			}

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh)
			{
				super.onSizeChanged(w, h, oldw, oldh);
				BaseFrameworkActivity.this.onSizeChanged(w, h, oldw, oldh);
			}
		};
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// mPageFr is added before mTopFr, so anything in mTopFr draws on top of all pages.
		mRootFr.addView(mPageFr, params);
		mTopFr = new FrameLayout(this);
		params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		mRootFr.addView(mTopFr, params);
		this.setContentView(mRootFr);
	}

	//初始化framework(在这个方法中解析savedInstanceState)
	protected void InitFramework(@Nullable Bundle savedInstanceState)
	{
		// The callback is the only route by which Framework2 changes mPageFr or mLockUI. It
		// captures this activity's views, which is why a reused framework gets it again through
		// SetCallback below.
		Framework2.Callback callback = new Framework2.Callback()
		{
			@Override
			public void AddView(BasePage page, int index)
			{
				// A page can still belong to another parent, for example the mPageFr of a
				// destroyed activity whose framework was reused; addView would throw
				// IllegalStateException for a child that already has a parent, so it is detached
				// first.
				ViewParent parent = page.getParent();
				if(parent instanceof ViewGroup)
				{
					((ViewGroup)parent).removeView(page);
				}
				page.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

				int c = mPageFr.getChildCount();
				// Valid insert positions are 0 through childCount inclusive; with 3 children an
				// index of 3 appends, and -1 or 5 also falls back to appending at the end.
				if(index >= 0 && index <= c)
				{
					mPageFr.addView(page, index);
				}
				else
				{
					mPageFr.addView(page);
				}
			}

			@Override
			public void RemoveView(BasePage page)
			{
				mPageFr.removeView(page);
			}

			@Override
			public void RemoveAllView()
			{
				mPageFr.removeAllViews();
			}

			@Override
			public void LockUI(boolean lock)
			{
				mLockUI = lock;
			}
		};

		// Restoration needs all three: a bundle, a key string in it, and FrameworkData returned
		// for that key; a missing step leaves mFramework null.
		if (savedInstanceState != null)
		{
			String key = savedInstanceState.getString(SAVE_STATE_KEY, null);
			if (key != null)
			{
				FrameworkApp.FrameworkData data = FrameworkApp.DeleteData(key);
				if (data != null)
				{
					mFramework = data.mFramework;
				}
			}
		}

		// A brand-new framework is built when nothing was restored.
		if (mFramework == null)
		{
			mFramework = new Framework2(callback);
		}
		else
		{
			// The restored framework still points at the old activity's callback; replacing it
			// sends later page operations to this activity's mPageFr.
			mFramework.SetCallback(callback);
		}
	}

	//实例化最后执行，可以用来显示界面
	protected void InitFinal(@Nullable Bundle savedInstanceState)
	{
	}

	/**
	 *
	 * @param context 当前Framework的宿主对象
	 * @param savedInstanceState 被杀后缓存的保存对象，可以用于除框架外的其他数据榨取
	 * @param isFromOnCreate true 则来源于onCreate，savedInstanceState为有效数据
	 *                       false 则来源于onNewIntent，savedInstanceState为无效数据
	 */
	protected void onAppMapGate(Context context, Bundle savedInstanceState, boolean isFromOnCreate)
	{
		// Calls from onNewIntent (false) do nothing here. From onCreate, mFramework.onCreate is
		// called only when the current site list is non-empty, as with a restored framework that
		// already holds sites.
		if (isFromOnCreate)
		{
			ArrayList list = mFramework.GetCurrentSiteList();
			if (list != null && list.size() > 0)
			{
				mFramework.onCreate(context, savedInstanceState);
			}
		}
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		// The framework restores its state before the activity's own view-state restore runs.
		mFramework.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Each save makes a new random key; the bundle holds only this string, while the framework
		// object itself stays in FrameworkApp.
		String key = UUID.randomUUID().toString();
		FrameworkApp.SaveData(key, mFramework);
		outState.putString(SAVE_STATE_KEY, key);
		mFramework.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The flag is set only after InitStaticOnce returns, so an exception there leaves it false
		// for the next activity.
		if(!sInitOnce)
		{
			InitStaticOnce(savedInstanceState);
			sInitOnce = true;
		}

		// These steps depend on order: InitData sets mSite, InitUI creates mPageFr and mTopFr,
		// InitFramework builds a callback that uses mPageFr, and InitFinal runs once everything
		// exists.
		InitData(savedInstanceState);
		InitUI(savedInstanceState);
		InitFramework(savedInstanceState);
		InitFinal(savedInstanceState);

		onAppMapGate(this, savedInstanceState, true);
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		mFramework.onRestart(this);
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		mFramework.onStart(this);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		mFramework.onResume(this);
	}
	@Override
	protected void onPause()
	{
		// The framework is paused before super.onPause; stop and destroy follow the same order,
		// while the start-side callbacks forward after super.
		mFramework.onPause(this);
		super.onPause();
	}
	@Override
	protected void onStop()
	{
		mFramework.onStop(this);
		super.onStop();
	}
	@Override
	protected void onDestroy()
	{
		mFramework.onDestroy(this);
		// Quit is reached only after SITE_Finish; a destroy without it leaves the framework
		// intact, so one saved in FrameworkApp can be picked up again.
		if(mQuit)
		{
			mFramework.Quit();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the new one.
		setIntent(intent);

		// The bundle is passed as null here, matching the false flag.
		onAppMapGate(this, null, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		mFramework.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A locked UI swallows every key, back included, without giving the framework or the
		// default handling a chance.
		if(mLockUI)
		{
			return true;
		}

		// The framework sees the key first; only keys it does not consume reach the default
		// handling.
		if(mFramework.onActivityKeyDown(keyCode, event))
		{
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if(mLockUI)
		{
			return true;
		}

		if(mFramework.onActivityKeyUp(keyCode, event))
		{
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		mFramework.onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void AddTopView(View v, FrameLayout.LayoutParams params)
	{
		// Views that already have a parent, and null arguments, are ignored. Any existing top view
		// is cleared first, so mTopFr holds at most the last view added.
		if(v != null && params != null && v.getParent() == null)
		{
			ClearTopView();
			mTopFr.addView(v, params);
		}
	}
	public void ClearTopView()
	{
		// mTopFr is null until InitUI runs, so calling this earlier is a no-op.
		if(mTopFr != null)
		{
			mTopFr.removeAllViews();
		}
	}
	public FrameLayout GetTopView()
	{
		return mTopFr;
	}

	protected boolean OnQuit(Context context)
	{
		// The activity finishes only at index 0 with a site list that is null or holds fewer than
		// two entries. For example, size 1 at index 0 finishes with RESULT_CANCELED and returns
		// true; size 2 returns false, so the caller navigates back inside the framework.
		if(mFramework.GetCurrentIndex() == 0 && (mFramework.GetCurrentSiteList() == null || mFramework.GetCurrentSiteList().size() < 2))
		{
			SITE_Finish(context, RESULT_CANCELED, null);
			return true;
		}

		return false;
	}

	@Override
	public void SITE_Open(Context context, Class site, HashMap<String, Object> params)
	{
		if(!mQuit)
		{
			mFramework.SITE_Open(context, site, params);
		}
	}
	@Override
	public void SITE_Open(Context context, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			// Below API 17 an int animation is forced to 0 and an AnimatorHolder to null, so
			// transitions are dropped on those versions; the other animated overloads below do the
			// same.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_Open(context, site, params, anim);
		}
	}
	@Override
	public void SITE_Open(Context context, boolean clear, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_Open(context, clear, site, params, anim);
		}
	}
	@Override
	public void SITE_Open(Context context, boolean clear, Class site, HashMap<String, Object> params, AnimatorHolder anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = null;
			}
			mFramework.SITE_Open(context, clear, site, params, anim);
		}
	}
	@Override
	public void SITE_Popup(Context context, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_Popup(context, site, params, anim);
		}
	}
	@Override
	public void SITE_Popup(Context context, Class site, HashMap<String, Object> params, AnimatorHolder anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = null;
			}
			mFramework.SITE_Popup(context, site, params, anim);
		}
	}
	@Override
	public void SITE_Back(Context context, HashMap<String, Object> params)
	{
		// OnQuit runs first; when it finishes the activity, the framework is not asked to go back.
		if(!mQuit && !OnQuit(context))
		{
			mFramework.SITE_Back(context, params);
		}
	}
	@Override
	public void SITE_Back(Context context, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			if(!OnQuit(context))
			{
				mFramework.SITE_Back(context, params, anim);
			}
		}
	}
	@Override
	public void SITE_BackTo(Context context, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			// The OnQuit check depends only on the framework's current index and site list, not on
			// the target site, so a back-to from the first site finishes the activity.
			if(!OnQuit(context))
			{
				mFramework.SITE_BackTo(context, site, params, anim);
			}
		}
	}
	@Override
	public void SITE_BackTo(Context context, Class site, HashMap<String, Object> params, AnimatorHolder anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = null;
			}
			if(!OnQuit(context))
			{
				mFramework.SITE_BackTo(context, site, params, anim);
			}
		}
	}
	@Override
	public void SITE_BackAndOpen(Context context, Class backSite, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			// Unlike SITE_Back and SITE_BackTo, this skips OnQuit, so it never finishes the
			// activity.
			mFramework.SITE_BackAndOpen(context, backSite, site, params, anim);
		}
	}
	@Override
	public void SITE_BackAndOpen(Context context, Class backSite, Class site, HashMap<String, Object> params, AnimatorHolder anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = null;
			}
			mFramework.SITE_BackAndOpen(context, backSite, site, params, anim);
		}
	}
	@Override
	public void SITE_ClosePopup(Context context, HashMap<String, Object> params)
	{
		if(!mQuit)
		{
			mFramework.SITE_ClosePopup(context, params);
		}
	}
	@Override
	public void SITE_ClosePopup(Context context, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_ClosePopup(context, params, anim);
		}
	}
	@Override
	public void SITE_ClosePopup2(Context context, HashMap<String, Object> params, int index, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			// index is passed through unchanged; this class does not check its range.
			mFramework.SITE_ClosePopup2(context, params, index, anim);
		}
	}
	@Override
	public void SITE_ClosePopup2(Context context, HashMap<String, Object> params, int index, AnimatorHolder anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = null;
			}
			mFramework.SITE_ClosePopup2(context, params, index, anim);
		}
	}

	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean in_clear, int index, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_OpenAndClosePopup(context, in_clear, index, site, params, anim);
		}
	}
	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean in_clear, int index, Class site, HashMap<String, Object> params, AnimatorHolder anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = null;
			}
			mFramework.SITE_OpenAndClosePopup(context, in_clear, index, site, params, anim);
		}
	}
	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean in_clear, Class site, HashMap<String, Object> params)
	{
		if(!mQuit)
		{
			// Overloads without an animation argument skip the API-level check and forward
			// directly.
			mFramework.SITE_OpenAndClosePopup(context, in_clear, site, params);
		}
	}
	@Override
	public void SITE_OpenAndClosePopup(Context context, boolean in_clear, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_OpenAndClosePopup(context, in_clear, site, params, anim);
		}
	}
	@Override
	public void SITE_OpenAndClosePopup(Context context, Class site, HashMap<String, Object> params)
	{
		if(!mQuit)
		{
			mFramework.SITE_OpenAndClosePopup(context, site, params);
		}
	}
	@Override
	public void SITE_OpenAndClosePopup(Context context, Class site, HashMap<String, Object> params, int anim)
	{
		if(!mQuit)
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				anim = 0;
			}
			mFramework.SITE_OpenAndClosePopup(context, site, params, anim);
		}
	}
	/**
	 * Not part of the forwarded interface calls; the mQuit guard means only the first call sets
	 * the result and finishes, and later calls are ignored.
	 */
	public void SITE_Finish(Context context, int resultCode, Intent data)
	{
		if(!mQuit)
		{
			mQuit = true;
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	public IPage GetCurrentPage(Class site)
	{
		// Query methods forward with no mQuit check, so they still answer after SITE_Finish.
		return mFramework.GetCurrentPage(site);
	}
	@Override
	public IPage GetTopPage()
	{
		return mFramework.GetTopPage();
	}
	@Override
	public BaseSite GetLinkSite(Class cls)
	{
		return mFramework.GetLinkSite(cls);
	}
	@Override
	public ArrayList GetCurrentSiteList()
	{
		return mFramework.GetCurrentSiteList();
	}
	@Override
	public int[] GetSitePos(Class site)
	{
		return mFramework.GetSitePos(site);
	}
	@Override
	public int GetCurrentIndex()
	{
		return mFramework.GetCurrentIndex();
	}
	@Override
	public IPage[] GetLayerList()
	{
		return mFramework.GetLayerList();
	}
	@Override
	public ArrayList[] GetSiteList()
	{
		return mFramework.GetSiteList();
	}
	@Override
	public int[] GetBackSitePos(Class site)
	{
		return mFramework.GetBackSitePos(site);
	}
}
