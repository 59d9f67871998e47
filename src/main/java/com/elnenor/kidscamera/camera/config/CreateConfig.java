/*
 * Saves and reads the page the asset store was opened from in BaseAppConfig, and opens the camera
 * preview once camera and microphone permission are granted. getStartFrom returns an empty string
 * when nothing has been saved.
 */
package com.elnenor.kidscamera.camera.config;

import android.Manifest;
import android.content.Context;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.camera.activity.CameraPreviewActivity;
import com.elnenor.kidscamera.utils.AppToast;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;

public class CreateConfig {
    public static final String ASSET_STORE_START_FROM = "asset_store_start_from";

    public static final String CAMERA_PAGE = "camera_page";//相机采集过来的
    public static final String EDIT_PAGE = "edit_page";//编辑过来的
    public static final String MAIN_PAGE = "main_page";//首页过来的


    public static void setStartFrom(String from) {
        BaseAppConfig.getInstance().put(ASSET_STORE_START_FROM, from);
    }

    public static String getStartFrom() {
        return (String) BaseAppConfig.getInstance().get(ASSET_STORE_START_FROM, "");
    }

    /**
     * The context is cast to BaseActivity, so it must be one; the permission check and the launch
     * both use it.
     */
    public static void startCameraPreview(final Context context, final CameraParams params) {
        ((BaseActivity) context).checkPermission(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new OnPermissionResultListener() {
                    @Override
                    public void permissionResult(boolean isSuccess) {
                        if (isSuccess) {
                            // A preview activity already tracked in CreateConstants is told to
                            // exit before the new one starts.
                            if (CreateConstants.cameraPreviewActivity != null) {
                                CreateConstants.cameraPreviewActivity.exitFinish();
                            }
                            CameraPreviewActivity.actionStart(context, params);
                        } else {
                            AppToast.getInstance().show("请在设置页手动打开相机和麦克风权限");
                        }
                    }
                });
    }
}
