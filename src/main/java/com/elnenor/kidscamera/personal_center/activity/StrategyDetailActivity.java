/*
 * Shows one strategy article. The id comes from the launching bundle, and two signed requests
 * start from it: one returns share metadata, the other returns the article HTML that the WebView
 * renders. The share fields are filled only by a successful metadata response, so sharing before
 * that passes null values to ShareUtil. A new intent with a different id repeats both requests.
 * Links tapped inside the page are sent to an external app once camera and microphone permission
 * is granted.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.bean.StrategyDetailBean;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.utils.BlurPopUtils;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alibaba.fastjson.JSONObject;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文章详情
 */
public class StrategyDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = StrategyDetailActivity.class.getSimpleName();
    @BindView(R.id.strategy_details_webView)
    WebView mWebView;
    @BindView(R.id.strategy_details_progress)
    ProgressBar progressBar;
    @BindView(R.id.strategy_details_back)
    AlphaImageView mBack;
    @BindView(R.id.strategy_details_share)
    AlphaImageView mShare;
    @BindView(R.id.strategy_details_root)
    RelativeLayout mRoot;
    /**
     * Read from the "strategy_id" entry of the "base_data" bundle. Both requests use it, and
     * onNewIntent compares against it.
     */
    private long strategyId;
    /**
     * Appended to the app's internal files directory to form the WebView database and app-cache
     * path.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache"; //WebView网页的缓存目录
    /**
     * Built on the first share tap and reused on later ones.
     */
    private CustomPopupWindow mSharePop;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享图标
     */
    private String icon;
    /**
     * 分享链接
     */
    private String jumpUrl;

    private String shareContent;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.personal_activity_strategy_detail);
        ButterKnife.bind(this);
        // getArgs must run first because both requests read strategyId. The WebView is configured
        // before initData so the HTML loads with these settings.
        getArgs();
        initWebView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity receives a new intent it reloads only if the id differs; the same id
        // keeps the current page and share data.
        super.onNewIntent(intent);
        Bundle bundleExtra = intent.getBundleExtra("base_data");
        long Id = bundleExtra.getLong("strategy_id");
        if (Id != strategyId) {
            strategyId = Id;
            getShareContent();
            initData();
        }
    }

    private void getArgs() {
        strategyId = getIntent().getBundleExtra("base_data").getLong("strategy_id");
        getShareContent();
    }

    private void getShareContent() {
        // The signing map holds strategyId as a string while the JSON body carries the long value.
        // Both share the same ctime.
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("strategyId", String.valueOf(strategyId));
        hashMap.put("ctime", time);
        String sign = UrlEncryption.getUrl(hashMap);
        JSONObject json = new JSONObject();
        json.put("strategyId", strategyId);
        json.put("ctime", time);
        json.put("sign", sign);
        // The request uses fastjson's JSONObject, whose put throws no checked exception. A success
        // overwrites title, icon and share URL. A failure changes nothing, so earlier values, or
        // null on first load, stay in use.
        PersonalBusNetHelper.getInstance().postGetShareContent(String.valueOf(json),new NetWorkCallBack<StrategyDetailBean>(){
            @Override
            public void onSuccess(Call<StrategyDetailBean> call, Response<StrategyDetailBean> response) {
                StrategyDetailBean body = response.body();
                if(response.code() == 200 && body != null && body.getCode() == 200){
                    shareTitle = body.getData().getStrategyTitle();
                    icon = body.getData().getIcon();
                    jumpUrl = body.getData().getShareUrl();
                }
            }
            @Override
            public void onError(Call<StrategyDetailBean> call, Throwable t) {


            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // At 100 the bar is hidden. Below 100, a bar that is already GONE stays GONE; otherwise it
        // is shown and its progress updated.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // JavaScript, DOM storage and the database are enabled, with the database and app cache
        // both stored under the /webcache path built below.
        WebSettings settings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        mWebView.requestFocus();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String cacheDirPath = this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        Log.i("devlog", "cacheDirPath=" + cacheDirPath);
        //设置数据库缓存路径
        settings.setDatabasePath(cacheDirPath);
        //设置  Application Caches 缓存目录
        settings.setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);

        //使用宽视口
        settings.setUseWideViewPort(true);
        //页面缩放至适应屏幕宽度
        settings.setLoadWithOverviewMode(true);

        // Every navigation from the page is handed to an ACTION_VIEW intent after the permission
        // check. Returning true keeps the WebView from loading the URL itself, even when
        // permission is refused.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接交给外部应用打开，需先获得相机和麦克风权限
                StrategyDetailActivity.this.checkPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new OnPermissionResultListener() {
                    @Override
                    public void permissionResult(boolean isSuccess) {
                        if (isSuccess) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            AppToast.getInstance().show("请在设置页手动打开相机和麦克风权限");
                        }
                    }
                });
                return true;

            }
        });
    }

    /**
     * The server returns raw HTML, fetched with strategyId, sign and ctime. A null base URL means
     * the WebView treats the page as about:blank, so relative resource paths in it have no origin
     * to resolve against. A failed request leaves the WebView unchanged.
     */
    private void initData() {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ctime", time);
        hashMap.put("strategyId", String.valueOf(strategyId));
        String sign = UrlEncryption.getUrl(hashMap);
        PersonalBusNetHelper.getInstance().getStrategyDetail(strategyId, sign, time, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String body = response.body();
                if (response.code() == 200 && body != null) {
                    mWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
            }
        });
    }

    @OnClick(R.id.strategy_details_webView)
    public void onViewClicked() {
    }

    /**
     * Back finishes the activity; share opens the share popup.
     */
    @OnClick({R.id.strategy_details_back, R.id.strategy_details_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.strategy_details_back:
                exitFinish();
                break;
            case R.id.strategy_details_share:
                initSharePop();
                break;
        }
    }


    /**
     * The popup is built once, but each opening re-measures its content with unspecified specs.
     * The blurred background is sized to 85% of that height: a measured 400 px gives 340. The five
     * item listeners are set again on each opening, all pointing at this activity's onClick.
     */
    private void initSharePop() {
        if (mSharePop == null) {
            mSharePop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.main_pop_share_layout)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mSharePop.getContentView().measure(0, 0);
        int mSharePop_height = (int) (mSharePop.getContentView().getMeasuredHeight() * 0.85);
        if (mSharePop.getmPopupWindow() != null) {
            mSharePop.getmPopupWindow().setBackgroundDrawable(BlurPopUtils.getPopBlurBitmap(this, mSharePop_height));
        }
        mSharePop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        AlphaTextView wechat = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_wechat);
        wechat.setOnClickListener(StrategyDetailActivity.this);
        AlphaTextView pyq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_pyq);
        pyq.setOnClickListener(StrategyDetailActivity.this);
        AlphaTextView qq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_QQ);
        qq.setOnClickListener(StrategyDetailActivity.this);
        AlphaTextView weibo = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_weibo);
        weibo.setOnClickListener(StrategyDetailActivity.this);
        AlphaTextView cancel = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_cancel);
        cancel.setOnClickListener(StrategyDetailActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_details_share_wechat:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatFriend(this, shareTitle, "你想知道的萌娃攻略,都在这里了", icon, jumpUrl);
                break;
            case R.id.publish_details_share_pyq:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(this, shareTitle, "你想知道的萌娃攻略,都在这里了", icon, jumpUrl);
                break;
            case R.id.publish_details_share_weibo:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2SinaWeibo(this, shareTitle, "", icon, jumpUrl);
                break;
            case R.id.publish_details_share_QQ:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2QqFriend(this, shareTitle, "你想知道的萌娃攻略,都在这里了", icon, jumpUrl);
                break;
            case R.id.publish_details_share_cancel:
                mSharePop.dismiss();
                break;
        }
    }
}
