package com.elnenor.kidscamera.personal_center.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.personal_center.bean.UnReadNumBean;
import com.elnenor.kidscamera.personal_center.network.PersonalMessageNetHelper;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;

import frame.activity.BaseActivity;
import frame.view.KidsToolBar;

import retrofit2.Call;
import retrofit2.Response;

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
        // Binding must come after the layout is set, since it looks the views up in it.
        ButterKnife.bind(this);
        mToolbar.setBack(this::exitFinish);
        // Hidden until the unread counts arrive.
        mFamilyNum.setVisibility(View.GONE);
        mSystemNum.setVisibility(View.GONE);
    }

    /**
     * The unread counts are asked for at each showing, so the badges clear once the messages are
     * read: likes and comments on the family badge, system messages on the system one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PersonalMessageNetHelper.getInstance().getUnReadNum(SocialRequestParams.getMsgParams(), new NetWorkCallBack<UnReadNumBean>() {
            @Override
            public void onSuccess(Call<UnReadNumBean> call, Response<UnReadNumBean> response) {
                UnReadNumBean body = response.body();
                // On any failure the badges keep whatever they last showed.
                if (response.code() != 200 || body == null || body.getCode() != 200 || body.getData() == null
                        || body.getData().getReadDetails() == null) {
                    return;
                }
                // The counts are summed by push type. For example, LIKE 3, COMMENT 2 and SYSTEM 1
                // give 5 on the family badge and 1 on the system badge. Other types are ignored.
                int family = 0, system = 0;
                for (UnReadCountBean.DataBean.ReadDetailsBean d : body.getData().getReadDetails()) {
                    // A constant on the left of equals makes a null type simply not match.
                    if ("SYSTEM".equals(d.getMsgPushType())) system += d.getUnReadCount();
                    else if ("LIKE".equals(d.getMsgPushType()) || "COMMENT".equals(d.getMsgPushType())) family += d.getUnReadCount();
                }
                showNum(mFamilyNum, family);
                showNum(mSystemNum, system);
            }

            @Override
            public void onError(Call<UnReadNumBean> call, Throwable t) {
            }
        });
    }

    /**
     * A count of zero or below hides the badge instead of showing 0.
     */
    private static void showNum(TextView badge, int num) {
        badge.setText(String.valueOf(num));
        badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both rows share this handler, which tells them apart by view id.
     */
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
