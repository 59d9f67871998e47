/*
 * A FrameLayout hosts one WebView set up for scripts, DOM storage, caching and geolocation, and
 * shows HTML5 fullscreen video in landscape. When a page asks for fullscreen, VideoWebChromeClient
 * remembers the orientation, forces landscape, hides the WebView and lays the supplied video view
 * over the whole frame; onHideCustomView undoes those steps. Orientation requests go to the
 * hosting Activity when the context is one. setWebChromeClient must be used so the client learns
 * which frame it controls. ClearAll tears the WebView down after a delay.
 */
package cn.garmevio.tianutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * HTML5视频播放、横屏播放
 */
public class VideoWebView extends FrameLayout {
    public static class VideoWebChromeClient extends WebChromeClient {
        protected Bitmap m_logo;
        protected ProgressBar m_loading;

        /**
         * Must be set before any custom-view callback arrives; setWebChromeClient does this.
         */
        protected VideoWebView m_fr;
        protected View m_videoView;
        protected CustomViewCallback m_cb;

        /**
         * Orientation in effect before fullscreen, restored on hide.
         */
        protected int m_appOrientation;

        public void SetVideoWebView(VideoWebView fr) {
            m_fr = fr;
        }

        @Override
        public void onHideCustomView() {
            if (m_videoView != null) {
                if (m_appOrientation != m_fr.getRequestedOrientation()) {
                    m_fr.setRequestedOrientation(m_appOrientation);
                }

                m_fr.removeView(m_videoView);
                m_videoView = null;

                if (m_cb != null) {
                    m_cb.onCustomViewHidden();
                    m_cb = null;
                }

                if (m_fr.m_webView != null) {
                    m_fr.m_webView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while a video is up is refused by reporting its view as hidden at
            // once.
            if (m_videoView != null) {
                callback.onCustomViewHidden();
            } else {
                // When the host is not an Activity, this reads as portrait and the landscape
                // request has no effect.
                m_appOrientation = m_fr.getRequestedOrientation();
                if (m_appOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    m_fr.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                if (m_fr.m_webView != null) {
                    m_fr.m_webView.setVisibility(View.GONE);
                }

                m_videoView = view;
                m_cb = callback;

                if (m_videoView != null) {
                    // Fills the frame and, added after the WebView, draws on top of it.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    m_videoView.setLayoutParams(lp);
                    m_fr.addView(m_videoView);
                }
            }
        }
    }

    public static class VideoWebViewClient extends WebViewClient {
    }

    /**
     * Directory names passed to Context.getDir for the app cache and the geolocation database.
     */
    public static final String WEB_CACHE_FILE_NAME = "ie_cache";
    public static final String GPS_DB_FILE_NAME = "gps_db";

    protected VideoWebViewClient m_webViewClient;
    protected VideoWebChromeClient m_webChromeClient;

    /**
     * Created in Init and nulled by ClearAll's delayed teardown; every wrapper below checks it for
     * null.
     */
    public WebView m_webView;

    public VideoWebView(Context context) {
        super(context);
        Init();
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
    }

    public VideoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Init();
    }

    /**
     * Leaves fullscreen, stops loading and navigates to about:blank, then 1000 ms later destroys
     * the WebView and removes all children.
     */
    public void ClearAll() {
        if (m_webView != null) {
            if (m_webChromeClient != null) {
                m_webChromeClient.onHideCustomView();
            }

            m_webView.stopLoading();
            m_webView.loadUrl("about:blank");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (m_webView != null) {
                        m_webView.stopLoading();
                        m_webView.destroyDrawingCache();
                        m_webView.destroy();
                        m_webView = null;
                        removeAllViews();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Runs from every constructor, so m_webView exists until ClearAll. The app cache limit is 20 *
     * 1024 * 1024 = 20,971,520 bytes.
     */
    protected void Init() {
        m_webView = new WebView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        m_webView.setLayoutParams(lp);
        addView(m_webView);

        WebSettings setting = m_webView.getSettings();

        setting.setAppCachePath(getContext().getDir(WEB_CACHE_FILE_NAME, 0).getPath());
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setAppCacheEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setGeolocationDatabasePath(getContext().getDir(GPS_DB_FILE_NAME, 0).getPath());
        setting.setGeolocationEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setDatabaseEnabled(true);
        setting.setSaveFormData(true);
        setting.setAppCacheMaxSize(20 * 1024 * 1024);
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    public boolean canGoBack() {
        if (m_webView != null) {
            return m_webView.canGoBack();
        }
        return false;
    }

    public int getRequestedOrientation() {
        Context c = getContext();
        if (c instanceof Activity) {
            return ((Activity) c).getRequestedOrientation();
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void goBack() {
        if (m_webView != null) {
            m_webView.stopLoading();
            m_webView.goBack();
        }
    }

    public void loadUrl(String url) {
        if (m_webView != null) {
            m_webView.loadUrl(url);
        }
    }

    /**
     * Returns true only when the WebView is hidden, meaning fullscreen video is up, and then
     * leaves fullscreen. It does not navigate history; canGoBack and goBack do that.
     */
    public boolean onBack() {
        boolean ret = false;
        if (m_webView != null) {
            if (m_webView.getVisibility() == GONE) {
                if (m_webChromeClient != null) {
                    m_webChromeClient.onHideCustomView();
                }
                ret = true;
            }
        }
        return ret;
    }

    public void setDownloadListener(DownloadListener listener) {
        if (m_webView != null) {
            m_webView.setDownloadListener(listener);
        }
    }

    public void setRequestedOrientation(int requestedOrientation) {
        Context c = getContext();
        if (c instanceof Activity) {
            ((Activity) c).setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Ignored once the WebView is destroyed. The client is linked back to this frame before the
     * WebView starts calling it.
     */
    public void setWebChromeClient(VideoWebChromeClient client) {
        if (m_webView != null) {
            m_webChromeClient = client;
            m_webChromeClient.SetVideoWebView(this);
            m_webView.setWebChromeClient(client);
        }
    }

    public void setWebViewClient(VideoWebViewClient client) {
        if (m_webView != null) {
            m_webViewClient = client;
            m_webView.setWebViewClient(client);
        }
    }
}
