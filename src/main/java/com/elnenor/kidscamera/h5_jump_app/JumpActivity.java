/*
 * Handles a VIEW intent by reading identifier query parameters from its URI, launching the
 * matching camera, home, register, login, strategy or store screens, and then finishing.
 * onBaseCreate first scans the running-task list to see whether MainActivity's task is already up.
 * If it is not, onBaseCreate starts MainActivity and delays the routing in initData by 1000 ms on
 * the application handler. The query parameters are tested independently, so one URI can open
 * several screens.
 */
package com.elnenor.kidscamera.h5_jump_app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.camera.config.CameraParams;
import com.elnenor.kidscamera.camera.config.CreateConfig;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.activity.RegistActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.StrategyDetailActivity;
import com.elnenor.kidscamera.shop.activity.FilterDetailsActivity;
import com.elnenor.kidscamera.shop.activity.StickerDetailsActivity;

import frame.activity.BaseActivity;

import java.util.List;
import java.util.Timer;

public class JumpActivity extends BaseActivity {

    private Timer mTimer;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        Log.i("yyy", "isExist: " + isExistMianActivity(MainActivity.class));
        //1.判断app是否启动
        if (!isExistMianActivity(MainActivity.class)) {
            // Cold-start path: MainActivity opens first and initData runs 1000 ms later. This
            // activity stays alive through that delay because finish() is only called inside
            // initData.
            goToActivity(MainActivity.class, true);
            KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            },1000);
        } else { //当app已经启动时
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 判断是否有指定的activity正在运行
     */
    private boolean isExistMianActivity(Class<?> activity) {
        // Resolves the class to a component, then scans at most 10 running tasks for one whose
        // base activity is that component. Any exception, such as a null ActivityManager or a null
        // base activity, yields false.
        boolean isExist = false;
        try {
            Intent intent = new Intent(this, activity);
            ComponentName cmpName = intent.resolveActivity(getPackageManager());
            // If the class does not resolve, no tasks are scanned and the result stays false.
            if (cmpName != null) { // 队列中逐个激活
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    Log.e("jj", "taskInfo: " + taskInfo.baseActivity + "\t" + taskInfo.topActivity + "\t" + taskInfo.numRunning);
                    //只有当大于1个时才认定为已经启动
                    if (taskInfo.baseActivity.equals(cmpName) && taskInfo.numRunning != 1) { // 说明它已经启动了
                        isExist = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            isExist = false;
        }

        return isExist;
    }

    /**
     * Precondition: an ACTION_VIEW intent must carry a hierarchical data URI, because
     * getQueryParameter is called on it directly.
     */
    private void initData() {
        Intent intent = getIntent();
        // Shared by the later launches. Only strategy_id is ever added to it, and that happens
        // after the home and register launches have already been issued with it empty.
        Bundle bundle = new Bundle();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Log.i("gy", "initData: ");
            Uri uri = intent.getData();
            String HomePageIdentifyId = uri.getQueryParameter("HomePageIdentify");
            String RegisterPageIdentifyId = uri.getQueryParameter("RegisterPageIdentify");
            String LoginPageIdentifyId = uri.getQueryParameter("LoginPageIdentify");
            String RaidersListPageIdentifyId = uri.getQueryParameter("RaidersListPageIdentify");
            String MaterialStorePageFilterIdentifyId = uri.getQueryParameter("MaterialStorePageFilterIdentify");
            String MaterialStorePageStickerIdentifyId = uri.getQueryParameter("MaterialStorePageStickerIdentify");
            String FilterThemeIdentifyId = uri.getQueryParameter("FilterThemeIdentify");
            String FilterMaterialIdentifyId = uri.getQueryParameter("FilterMaterialIdentify");
            String CompositionLineThemeIdentifyId = uri.getQueryParameter("CompositionLineThemeIdentify");
            String CompositionLineMaterialIdentifyId = uri.getQueryParameter("CompositionLineMaterialIdentify");

            // The camera branches are exclusive and run from most to least specific: all four ids
            // non-empty sets both filter and composition line; otherwise a complete filter pair;
            // otherwise a complete line pair. For example, FilterThemeIdentify=a,
            // FilterMaterialIdentify=b and CompositionLineThemeIdentify=c alone take the second
            // branch and ignore c.
            if (FilterThemeIdentifyId != null && FilterThemeIdentifyId.length() != 0 && FilterMaterialIdentifyId != null && FilterMaterialIdentifyId.length() != 0
                    && CompositionLineThemeIdentifyId != null && CompositionLineThemeIdentifyId.length() != 0 && CompositionLineMaterialIdentifyId != null && CompositionLineMaterialIdentifyId.length() != 0) {
                Log.i("gy", "滤镜主题id: " + FilterThemeIdentifyId);
                Log.i("gy", "滤镜素材id: " + FilterMaterialIdentifyId);
                Log.i("gy", "构图线主题id: " + CompositionLineThemeIdentifyId);
                Log.i("gy", "构图线素材id: " + CompositionLineMaterialIdentifyId);

                CameraParams params = new CameraParams();
                // Every camera launch here is a photo preview tagged with startFrom "fromH5".
                params.mediaType = CreateConstants.MEDIA_TYPE_PHOTO;
                params.filterGroupId = FilterThemeIdentifyId;
                params.filterId = FilterMaterialIdentifyId;
                params.lineThemeId = CompositionLineThemeIdentifyId;
                params.lineId = CompositionLineMaterialIdentifyId;
                params.startFrom = "fromH5";
                CreateConfig.startCameraPreview(this, params);
            } else if (FilterThemeIdentifyId != null && FilterThemeIdentifyId.length() != 0 && FilterMaterialIdentifyId != null && FilterMaterialIdentifyId.length() != 0) {
                Log.i("gy", "滤镜主题id: " + FilterThemeIdentifyId);
                Log.i("gy", "滤镜素材id: " + FilterMaterialIdentifyId);

                CameraParams params = new CameraParams();
                params.mediaType = CreateConstants.MEDIA_TYPE_PHOTO;
                params.filterGroupId = FilterThemeIdentifyId;
                params.filterId = FilterMaterialIdentifyId;
                params.startFrom = "fromH5";
                CreateConfig.startCameraPreview(this, params);
            } else if ( CompositionLineThemeIdentifyId != null && CompositionLineThemeIdentifyId.length() != 0 && CompositionLineMaterialIdentifyId != null && CompositionLineMaterialIdentifyId.length() != 0) {
                Log.i("gy", "构图线主题id: " + CompositionLineThemeIdentifyId);
                Log.i("gy", "构图线素材id: " + CompositionLineMaterialIdentifyId);

                CameraParams params = new CameraParams();
                params.mediaType = CreateConstants.MEDIA_TYPE_PHOTO;
                params.lineThemeId = CompositionLineThemeIdentifyId;
                params.lineId = CompositionLineMaterialIdentifyId;
                params.startFrom = "fromH5";
                CreateConfig.startCameraPreview(this, params);
            }

            // The page checks below are separate ifs, not else-ifs, and they also run after a
            // camera launch, so each non-empty parameter starts its own screen in this order.
            if (HomePageIdentifyId != null && HomePageIdentifyId.length() != 0) {
                goToActivity(MainActivity.class, bundle);
            }

            if (RegisterPageIdentifyId != null && RegisterPageIdentifyId.length() != 0) {
                goToActivity(RegistActivity.class, bundle);
            }

            if (LoginPageIdentifyId != null && LoginPageIdentifyId.length() != 0) {
                LoginActivity.createActivity(this, false);
            }

            if (RaidersListPageIdentifyId != null && RaidersListPageIdentifyId.length() != 0) {
                Log.i("gy", "攻略: " + RaidersListPageIdentifyId);
                // The parameter must be a decimal long. Otherwise Long.parseLong throws
                // NumberFormatException before any later launch or finish() is reached.
                bundle.putLong("strategy_id", Long.parseLong(RaidersListPageIdentifyId));
                goToActivity(StrategyDetailActivity.class, bundle);
            }
            if (MaterialStorePageFilterIdentifyId != null && MaterialStorePageFilterIdentifyId.length() != 0) {
                // Filter and sticker ids are passed on as unparsed strings, unlike the strategy
                // id.
                FilterDetailsActivity.createActivity(this, MaterialStorePageFilterIdentifyId, "main_page", 0);
            }
            if (MaterialStorePageStickerIdentifyId != null && MaterialStorePageStickerIdentifyId.length() != 0) {
                StickerDetailsActivity.createActivity(this, MaterialStorePageStickerIdentifyId, "main_page", 0);
            }

            // Closes this routing activity once every launch has been issued, so it does not stay
            // in the back stack behind the opened screens.
            finish();

        }
    }

}
