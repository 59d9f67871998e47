/*
 * A background IntentService that refreshes all family info for the logged-in user through
 * UpdateInfoTask each time it handles an intent. The intent's contents are not read, and nothing
 * is refreshed while UserManager reports no login.
 */
package com.elnenor.kidscamera.personal_center.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;

public class FamilyService extends IntentService {
    static final String TAG = "FamilyService";
    public FamilyService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        PLog.d(TAG, "onHandleIntent: ");
        initResource();
    }

    private void initResource() {
        PLog.d(TAG, "initResource: ");
        //初始化家庭信息
        if (UserManager.getInstance().isLogin()) {
            // A null listener means the refresh result is not reported back here.
            UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(UserManager.getInstance().getUserId(), null);
        }
    }
}
