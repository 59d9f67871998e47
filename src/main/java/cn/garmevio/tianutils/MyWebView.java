/*
 * Page that fills itself with one WebView, turns on storage, caching, geolocation and JavaScript,
 * and sends downloads to CommonUtils.OpenBrowser. MyWebChromeClient shows fullscreen video by
 * hiding the WebView, adding the video view to this page and forcing landscape, then undoes all
 * three on hide. The client reaches the page only through the reference set in setWebChromeClient,
 * so it must be installed through that method. onBack and onClose both end fullscreen first.
 * onClose then blanks the WebView, detaches its clients and destroys it a second later.
 */
package cn.garmevio.tianutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.garmevio.framework.BaseSite;
import cn.garmevio.framework.IPage;

import java.util.HashMap;

public class MyWebView extends IPage
{
	/**
	 * Names passed to getDir for the private app-cache and geolocation-database directories.
	 */
	public static final String CACHE_FILE_NAME = "webview_cache";
	public static final String GPS_DB_FILE_NAME = "webview_gps";

	public WebView m_webView;

	protected MyWebViewClient m_webViewClient;
	protected MyWebChromeClient m_webChromeClient;

	public MyWebView(Context context, BaseSite parentSite)
	{
		super(context, parentSite);
		Init();
	}

	protected void Init()
	{
		// Built from the constructor, so the methods below can rely on it until onClose's delayed
		// task sets it to null.
		m_webView = new WebView(getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		m_webView.setLayoutParams(params);
		addView(m_webView);

		InitWebViewSetting(m_webView.getSettings());

		m_webView.setDownloadListener(new DownloadListener()
		{
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
			{
				// A download is handed off as its URL instead of being fetched here;
				// setDownloadListener replaces this listener.
				CommonUtils.OpenBrowser(getContext(), url);
			}
		});
	}

	protected void InitWebViewSetting(WebSettings setting)
	{
		//设置缓存
		setting.setAppCachePath(getContext().getDir(CACHE_FILE_NAME, Context.MODE_PRIVATE).getPath());
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		setting.setAppCacheEnabled(true);

		//数据库定位
		setting.setGeolocationDatabasePath(getContext().getDir(GPS_DB_FILE_NAME, Context.MODE_PRIVATE).getPath());
		setting.setGeolocationEnabled(true);

		//允许 https 页面加载 http 内容（图片、音视频等）
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		//允许使用数据库
		setting.setDatabaseEnabled(true);

		//DOM本地存储
		setting.setDomStorageEnabled(true);

		//允许访问本地数据
		setting.setAllowFileAccess(true);

		//支持脚本解析
		setting.setJavaScriptEnabled(true);

		//设置页面缩放
		setting.setUseWideViewPort(true);

		//允许保存表单数据
		setting.setSaveFormData(true);
	}

	@Override
	public void SetData(HashMap params)
	{

	}

	public boolean canGoBack()
	{
		if(m_webView != null)
		{
			return m_webView.canGoBack();
		}
		return false;
	}

	/**
	 * Falls back to portrait when the context is not an Activity; the chrome client saves and
	 * compares this value.
	 */
	public int getRequestedOrientation()
	{
		Context ctx = getContext();
		if(ctx instanceof Activity)
		{
			return ((Activity)ctx).getRequestedOrientation();
		}

		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	public void goBack()
	{
		if(m_webView != null)
		{
			// Loading is stopped before moving back in history.
			m_webView.stopLoading();
			m_webView.goBack();
		}
	}

	public void loadUrl(String url)
	{
		if(m_webView != null)
		{
			m_webView.loadUrl(url);
		}
	}

	@Override
	public void onBack()
	{
		//视频全屏时退出全屏
		if(m_webView != null && m_webView.getVisibility() == View.GONE && m_webChromeClient != null)
		{
			m_webChromeClient.onHideCustomView();
			return;
		}
	}

	@Override
	public void onClose()
	{
		if(m_webView != null)
		{
			// Fullscreen ends first, so the saved orientation is restored and the video callback
			// is notified.
			if(m_webChromeClient != null)
			{
				m_webChromeClient.onHideCustomView();
			}

			m_webView.stopLoading();

			m_webView.loadUrl("about:blank");

			m_webView.setOnClickListener(null);
			m_webView.setOnTouchListener(null);
			// Clients are detached so no callbacks reach this page while the WebView waits to be
			// destroyed.
			m_webView.setWebViewClient(null);
			m_webView.setWebChromeClient(null);

			//延迟释放WebView
			postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if(m_webView != null)
					{
						m_webView.stopLoading();
						m_webView.destroyDrawingCache();
						m_webView.destroy();
						m_webView = null;
						removeAllViews();
					}
				}
			}, 1000);
		}

		super.onClose();
	}

	public void setDownloadListener(DownloadListener listener)
	{
		if(m_webView != null)
		{
			m_webView.setDownloadListener(listener);
		}
	}

	public void setRequestedOrientation(int requestedOrientation)
	{
		Context ctx = getContext();
		if(ctx instanceof Activity)
		{
			((Activity)ctx).setRequestedOrientation(requestedOrientation);
		}
	}

	/**
	 * The client gets a back-reference to this page before it is installed; onShowCustomView and
	 * onHideCustomView use it. Calls after the WebView is destroyed are ignored.
	 */
	public void setWebChromeClient(MyWebChromeClient client)
	{
		if(m_webView != null)
		{
			this.m_webChromeClient = client;
			this.m_webChromeClient.SetVideoWebView(this);
			m_webView.setWebChromeClient(this.m_webChromeClient);
		}
	}

	public void setWebViewClient(MyWebViewClient client)
	{
		if(m_webView != null)
		{
			this.m_webViewClient = client;
			m_webView.setWebViewClient(this.m_webViewClient);
		}
	}

	/**
	 * Only forwards errors to the base class.
	 */
	public static class MyWebViewClient extends WebViewClient
	{
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
		{
			super.onReceivedError(view, request, error);
		}
	}

	public static class MyWebChromeClient extends WebChromeClient
	{
		protected MyWebView m_fr;

		protected Bitmap m_logo;
		protected View m_videoView;
		protected CustomViewCallback m_cb;
		protected int m_appOrientation;
		protected ProgressBar m_loading;

		public void SetVideoWebView(MyWebView fr)
		{
			m_fr = fr;
		}

		@Override
		public Bitmap getDefaultVideoPoster()
		{
			// A blank 1×1 bitmap, allocated anew on each call, replaces the default poster.
			return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}

		@Override
		public void onHideCustomView()
		{
			// Acts only while a video view is showing, so a second call, such as onBack followed
			// by onClose, does nothing.
			if(m_videoView != null)
			{
				if(m_appOrientation != m_fr.getRequestedOrientation())
				{
					m_fr.setRequestedOrientation(m_appOrientation);
				}

				m_fr.removeView(m_videoView);
				m_videoView = null;

				if(m_cb != null)
				{
					m_cb.onCustomViewHidden();
					m_cb = null;
				}

				if(m_fr.m_webView != null)
				{
					m_fr.m_webView.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback)
		{
			// If fullscreen is already active, the new request is declined by calling its callback
			// at once, and the current view stays.
			if(m_videoView != null)
			{
				callback.onCustomViewHidden();
			}
			else
			{
				// Orientation is saved before landscape is forced, so onHideCustomView can restore
				// it.
				m_appOrientation = m_fr.getRequestedOrientation();
				if(m_appOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
				{
					m_fr.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}

				if(m_fr.m_webView != null)
				{
					m_fr.m_webView.setVisibility(View.GONE);
				}

				m_videoView = view;
				m_cb = callback;
				if(m_videoView != null)
				{
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					m_videoView.setLayoutParams(params);

					m_fr.addView(m_videoView);
				}
			}
		}
	}
}
