/*
 * Shows the agreement text passed in the "user_agreement" intent extra, and the back icon finishes
 * the screen. While the activity is alive it is stored in a static field of LoginRegisterConfig,
 * which onDestroy clears.
 */
package com.elnenor.kidscamera.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;

import frame.activity.BaseActivity;

public class UserAgreementActivity extends BaseActivity
{
    @BindView(R.id.iv_back_useragreementactivity)
    ImageView mIv_back_userAgreementActivity;

    @BindView(R.id.tv_agreement_useragreementactivity)
    TextView mTv_agreement_userAgreementActivity;
    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.login_activity_user_agreement);

        ButterKnife.bind(this);
        LoginRegisterConfig.userAgreementActivity = this;
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra yields null, which TextView shows as empty text.
        String user_agreement = intent.getStringExtra("user_agreement");
        mTv_agreement_userAgreementActivity.setText(user_agreement);
        mIv_back_userAgreementActivity.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference set in onBaseCreate.
        LoginRegisterConfig.userAgreementActivity = null;
    }
}
