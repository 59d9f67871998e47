package com.elnenor.kidscamera.personal_center.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;

import frame.activity.BaseActivity;
import frame.view.KidsToolBar;

/**
 * 消息中心: the entries to the family messages (likes and comments) and the system messages.
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.message_center_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.message_center_family_msg)
    RelativeLayout mFamilyMsg;
    @BindView(R.id.message_center_system_msg)
    RelativeLayout mSystemMsg;
    @BindView(R.id.message_center_family_msg_num)
    TextView mFamilyNum;
    @BindView(R.id.message_center_system_msg_num)
    TextView mSystemNum;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.personal_activity_message_center);
        ButterKnife.bind(this);
        mToolbar.setBack(this::exitFinish);
        // No unread count is known here, so the count badges stay hidden.
        mFamilyNum.setVisibility(View.GONE);
        mSystemNum.setVisibility(View.GONE);
    }

    @OnClick({R.id.message_center_family_msg, R.id.message_center_system_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_center_family_msg:
                goToActivity(FamilyMessageActivity.class, null);
                break;
            case R.id.message_center_system_msg:
                goToActivity(SystemMessageActivity.class, null);
                break;
        }
    }
}
