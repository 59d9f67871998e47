/*
 * Launch screen that checks storage permissions, runs application setup, then shows an advert or
 * the main screen. Creation closes at once if the activity is not its task's root; otherwise it
 * goes fullscreen, binds views and requests permissions. If permission is granted and
 * KidsApplication.initConfig succeeds, a delayed task keeps the splash up until ICON_DELAY_TIME ms
 * after app start. It then hands the bound views to ShowAdvertAssist when a network is available,
 * or opens MainActivity. Resume, pause and destroy are forwarded to that helper, and the back key
 * is swallowed.
 */
package com.elnenor.kidscamera.splash.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.PackageUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.splash.assist.ShowAdvertAssist;
import com.elnenor.kidscamera.splash.view.ClickableVideoView;
import com.elnenor.kidscamera.splash.view.TimeCircleView;
import com.elnenor.kidscamera.utils.AppToast;
import com.jaeger.library.StatusBarUtil;

import frame.activity.BaseActivity;
import frame.utils.NetWorkUtils;

public class SplashActivity extends BaseActivity
{
    /**
     * The minimum time in milliseconds the splash stays up, counted from
     * KidsApplication.startAppTime.
     */
    public static final int ICON_DELAY_TIME = 2000;
    @BindView(R.id.advert_video)
    ClickableVideoView advertVideo;        // 广告视频
    @BindView(R.id.video_holder)
    View videoHolder;
    @BindView(R.id.advert_picture)
    ImageView advertPicture;                // 广告图片
    @BindView(R.id.advert_count_times)
    TimeCircleView advertCountTimes;        // 计时器
    @BindView(R.id.advert_layout)
    RelativeLayout advertLayout;            // 广告
    @BindView(R.id.adver_skip_layout)
    LinearLayout advertSkipLayout;            // 跳过
    @BindView(R.id.rl_advert_bottom)
    RelativeLayout rlAdvertBottom;            // 广告底部
    @BindView(R.id.splash_welcome)
    ImageView ivWel;


    private ShowAdvertAssist mShowAdvertAssist; // 广告辅助类


    @Override
    protected void onBaseCreate(Bundle savedInstanceState)
    {
        // This early return skips creating the helper, which is why the later lifecycle callbacks
        // check it for null.
        if (!isTaskRoot())
        {
            finish();
            return;
        }
        // 初始化页面参数及控件
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.splash_activity_splash_advert);
        // Binding must follow setBaseContentView, since the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        StatusBarUtil.hideFakeStatusBarView(this);
        // 设置广告辅助类
        mShowAdvertAssist = new ShowAdvertAssist();
        // 判断sd卡机内存的的权限
        initPermissions();
    }

    /**
     * 检查是否是从外部程序启动
     */
    private boolean checkIsStartFromBrowser()
    {
        Intent intent = getIntent();
        if (null != intent)
        {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action))
            {
                try
                {
                    String className = PackageUtil.getRunningActivityName(this);
                    Class<?> mainActClass = Class.forName(className);
                    Intent intent2 = new Intent(this, mainActClass);
                    startActivity(intent2);
                    finish();
                    overridePendingTransition(R.anim.anim_in_right, R.anim.anim_out_left);
                    return true;
                }
                catch (ClassNotFoundException e)
                {
                    PLog.e("WelcomeActivity", "checkIsStartFromBrowser: e = " + e);
                }
            }
        }
        return false;
    }

    /**
     * 初始化权限
     */
    private void initPermissions()
    {
        PLog.d("SplashActivity", "initPermissions: initConfig");
        // The callback gets a single success flag for both permissions together.
        checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, isSuccess ->
        {
            if (isSuccess)
            {
                PLog.d("SplashActivity", "initPermissions: initConfig 获取权限成功");
                init();
            }
            else
            {
                PLog.d("SplashActivity", "initPermissions: initConfig 获取权限失败");
                // On refusal, the toast and finish run 1000 ms later on the application's handler.
                KidsApplication.getInstance().handler.postDelayed(() ->
                {
                    AppToast.getInstance().show("请在设置中手动打开存储及电话权限");
                    finish();
                }, 1000);
            }
        });
    }

    /**
     * 根据sd卡权限进行页面跳转
     */
    private void init()
    {
        // If config fails even with permission granted, the user gets the same toast and the
        // screen closes.
        if (!KidsApplication.getInstance().initConfig())
        {   // 如果初始化失败
            PLog.d("SplashActivity", "init: initConfig 请在设置中手动打开存储及电话权限");
            AppToast.getInstance().show("请在设置中手动打开存储及电话权限");
            finish();
        }
        else
        {   // 跳转页面并关闭当前页面
            chooseShowType();
        }
    }

    /**
     * 选择展示的页面
     */
    private void chooseShowType()
    {
        long differentTime = System.currentTimeMillis() - KidsApplication.getInstance().startAppTime;
        PLog.d("WelcomeActivity", "chooseShowType: differentTime = " + differentTime);
        // For example, 500 ms after start the delay is 1500 ms; after 2500 ms it is 0.
        long delay = differentTime > ICON_DELAY_TIME ? 0 : ICON_DELAY_TIME - differentTime;
        KidsApplication.getInstance().handler.postDelayed(() ->
        {
            // Network state is checked when the delayed task runs, not when it is scheduled.
            if (NetWorkUtils.isNetworkAvailable(this))
            {   // 进入广告页面及首页
                showAdvert();
            }
            else
            {   // 进入首页
                goToActivity(MainActivity.class, true);
            }
        }, delay);
    }


    /**
     * All bound views go to the helper before it starts, so this must run after ButterKnife.bind.
     */
    public void showAdvert()
    {
        // 设置广告辅助类
        mShowAdvertAssist.bindView(SplashActivity.this, advertSkipLayout, advertCountTimes, advertLayout, advertPicture, advertVideo, videoHolder, rlAdvertBottom, ivWel);
        mShowAdvertAssist.showAdvert();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes Back so the user cannot leave the splash; other keys reach the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(null != mShowAdvertAssist)
        {
            // Resume passes false and pause passes true to the helper's time status.
            mShowAdvertAssist.setTimeStatus(false);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if(null != mShowAdvertAssist)
        {
            mShowAdvertAssist.setTimeStatus(true);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(null != mShowAdvertAssist)
        {
            mShowAdvertAssist.destroy();
            // Cleared so any later callback skips the destroyed helper.
            mShowAdvertAssist = null;
        }
    }
}
