/*
 * Final screen of the password-reset flow: it registers itself in LoginRegisterConfig on creation
 * and unregisters in onDestroy. Its confirm button calls
 * LoginRegisterConfig.clearResetPwdActivity.
 */
package com.elnenor.kidscamera.login.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;

import frame.activity.BaseActivity;

public class FinishNewPwdActivity extends BaseActivity {
    public static final String TAG = "FinishNewPwdActivity";

    public static void createActivity(BaseActivity activity) {
        // Opens the screen with no extra data, since nothing here reads the intent.
        activity.goToActivity(FinishNewPwdActivity.class, null);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.login_activity_finish_new_pwd);
        ButterKnife.bind(this);
        LoginRegisterConfig.finishNewPwdActivity = this;
    }

    @OnClick({R.id.finish_new_pwd_confirm, R.id.finish_new_pwd_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_new_pwd_confirm:
                LoginRegisterConfig.clearResetPwdActivity();
                break;
            case R.id.finish_new_pwd_back:
                // The back button is bound but performs no action.
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginRegisterConfig.finishNewPwdActivity = null;
    }
}
