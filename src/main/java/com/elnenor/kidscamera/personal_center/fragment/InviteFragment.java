/*
 * Lets the user invite a family member for a chosen role. The role label and avatar come from the
 * fragment arguments, and the user either invites directly by phone or hands off to
 * SendInviteFragment with the same arguments. The direct path opens a dialog with a phone field
 * and SMS/WeChat buttons, which stay disabled until an 11-digit number passes
 * PhoneUtil.isMobileNum. Either button records its channel in inviteWay and calls sendInvite. That
 * method builds a sorted parameter map from the self member, the current user and the role mapped
 * from the label, posts it through InviteTask, and on success opens a system SMS or a WeChat
 * share. A KidsData event carrying a phone number reopens the dialog prefilled. Registration with
 * EventBus and FamilyManager happens on view creation and is undone in onDestroy.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.frame.util.PhoneUtil;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.task.InviteTask;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.InviteUtils;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.alibaba.fastjson.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomWithEditDialog;

import java.util.HashMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFragment extends BaseFragment implements OnUpdateListener {
    public static final String TAG = InviteFragment.class.getSimpleName();

    @BindView(R.id.invite_fragment_avatar)
    CircleImageView mAvatar;//头像
    @BindView(R.id.invite_back)
    AlphaImageView mBack;//返回键
    @BindView(R.id.invite_who)
    TextView mWho;//谁
    @BindView(R.id.invite_speed)
    AlphaTextView mSpeed;//马上邀请
    @BindView(R.id.invite_help)
    AlphaTextView mHelp;//帮TA邀请
    /**
     * Kept so the help-invite path can pass the same arguments on to SendInviteFragment.
     */
    Bundle args;
    /**
     * Role label from "invite_who". It is shown on screen and matched against Key.remark in
     * sendInvite to choose invitedRole.
     */
    private String who;
    private MemberBean selfMemberBean;
    /**
     * Set by the tapped button just before sendInvite, and read in inviteSuccess to choose between
     * SMS and WeChat.
     */
    private String inviteWay;
    /**
     * Last phone number received through a KidsData event; while null, the dialog opens with an
     * empty field.
     */
    private String eventPhone;
    private String babyName;
    /**
     * Rebuilt on every initPhoneDialog call; the invite callbacks dismiss whichever dialog was
     * built last.
     */
    private CustomWithEditDialog customDialog;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.personal_fragment_invite, container, false);
        setBaseContentView(view);

        ButterKnife.bind(this, view);
        // Removed again in onDestroy.
        FamilyManager.getInstance().addUpdateListener(this);

        // The isRegistered check keeps a recreated view from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getArgs();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KidsData event) {
        // Only events with this request code are handled; all others are ignored.
        if (event.getRequestCode() == 10000009) {
            if (event.getPhone() != null) {
                eventPhone = event.getPhone();
                // eventPhone was just set to a non-null value, so the first argument is false here
                // and the dialog opens with the number filled in.
                initPhoneDialog(eventPhone == null, event.getPhone());
            }

        }
    }

    private void getArgs() {
        args = getArguments();
        // Expects arguments holding "invite_who" and "invite_drawable_id"; the drawable id is
        // passed directly as an image resource.
        who = args.getString("invite_who");

        babyName = FamilyManager.getInstance().getCurrentBabyName();
        mWho.setText(who);
        mAvatar.setImageResource(args.getInt("invite_drawable_id"));
        // Supplies familyId, memberId and role for the invite request in sendInvite.
        selfMemberBean = FamilyManager.getInstance().getSelfMember();
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P60_L1");
    }

    private void initListener() {

    }

    @OnClick({R.id.invite_back, R.id.invite_speed, R.id.invite_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_back://返回键
                ((BaseActivity) mContext).exitFinish();
                break;
            case R.id.invite_speed://马上邀请
                // With no stored number the dialog opens empty with its buttons disabled; with one
                // it opens prefilled and enabled.
                initPhoneDialog(eventPhone == null, eventPhone);
                SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P60_L1_F01");
                break;
            case R.id.invite_help://帮ta邀请
                SendInviteFragment sendInviteFragment = new SendInviteFragment();
                sendInviteFragment.setArguments(args);
                // The new fragment is placed in frame_invite_container and receives this
                // fragment's own arguments.
                goToFragment(R.id.frame_invite_container, sendInviteFragment, 6661, SendInviteFragment.TAG);
                SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P60_L1_F02");
                break;
        }
    }

    /**
     * tf means "no phone available". The field is prefilled only when tf is false and eventPhone
     * is non-null. Both branches inflate the same layout and differ only in the prefill and the
     * starting button state.
     */
    private void initPhoneDialog(boolean tf, String eventPhone) {
        View view = null;
        AlphaTextView send_invite_msg = null;//发短信
        AlphaTextView send_invite_weixin = null;//微信
        ClearEditText inputPhone = null;
        if (!tf && eventPhone != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.invite_member_fast, null, false);
            send_invite_msg = (AlphaTextView) view.findViewById(R.id.send_invite_msg);
            send_invite_weixin = (AlphaTextView) view.findViewById(R.id.send_invite_weixin);
            inputPhone = (ClearEditText) view.findViewById(R.id.send_invite_input_phone);
            inputPhone.setText(eventPhone);
            // Puts the cursor after the last digit, so further typing appends.
            inputPhone.setSelection(eventPhone.length());
            // A prefilled number enables the buttons directly; validation only runs once the text
            // changes.
            checkCanInviteBtnState(true, send_invite_msg, send_invite_weixin);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.invite_member_fast, null, false);
            send_invite_msg = (AlphaTextView) view.findViewById(R.id.send_invite_msg);
            send_invite_weixin = (AlphaTextView) view.findViewById(R.id.send_invite_weixin);
            inputPhone = (ClearEditText) view.findViewById(R.id.send_invite_input_phone);
            checkCanInviteBtnState(false, send_invite_msg, send_invite_weixin);
        }

        customDialog = new CustomWithEditDialog.Builder(mContext)
                .setContentView(view)
                .setMessage(getString(R.string.kids_请输入邀请对象的手机号码))
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build();

        // The lambdas and the watcher need effectively final locals, so the reassigned view
        // references are copied here.
        ClearEditText finalInputPhone = inputPhone;
        send_invite_msg.setOnClickListener(v -> {
            inviteWay = "短信";
            // Reads the field at tap time, so the number sent is whatever the field currently
            // holds.
            sendInvite(finalInputPhone.getText().toString());//发短信
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P64_L1_F00");
        });
        send_invite_weixin.setOnClickListener(v -> {
            inviteWay = "微信";
            sendInvite(finalInputPhone.getText().toString());//微信
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P64_L1_F01");
        });

        AlphaTextView finalMsg = send_invite_msg;
        AlphaTextView finalWeixin = send_invite_weixin;
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit disables the buttons first and re-enables them only for exactly 11
                // characters that form a valid mobile number. For example, 10 digits leave them
                // off, 11 valid digits turn them on, and 11 invalid digits show a toast instead.
                checkCanInviteBtnState(false, finalMsg, finalWeixin);
                if (s.length() == 11) {
                    if (PhoneUtil.isMobileNum(String.valueOf(s))) {
                        checkCanInviteBtnState(true, finalMsg, finalWeixin);
                    } else {
                        AppToast.getInstance().show(getString(R.string.kids_请输入正确的手机号码));
                    }
                }
                // Editing the Editable inside afterTextChanged makes the watcher run again on the
                // trimmed 11-character text, so validation is repeated on what remains.
                if (s.length() > 11) {
                    s.delete(11, s.length());
                }
            }
        });
        customDialog.show();
    }

    private void sendInvite(String phone) {
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P64_L1");
        // Keys are ordered by MyComparator, and the JSONObject built from this map carries that
        // order into the request body.
        TreeMap<String, Object> params = new TreeMap<>(new MyComparator());
        params.put("familyId", selfMemberBean.getFamilyId());
        params.put("familyMemberId", selfMemberBean.getMemberId());
        params.put("userId", KidsUser.USER_USERID);
        params.put("role", selfMemberBean.getRole());
        params.put("phone", phone);
        params.put("inviteType", 1);
        params.put("babyName", babyName);

        // The label's position in Key.remark picks invitedRole. Indexes 0, 1 and 2 give 1, 2 and
        // 3; index 3 gives 5; index 4 gives 4; index 5 gives 6. A label matching none of them
        // leaves invitedRole out of the request.
        if (who.equals(Key.remark[0])) {
            params.put("invitedRole", 1);
        } else if (who.equals(Key.remark[1])) {
            params.put("invitedRole", 2);
        } else if (who.equals(Key.remark[2])) {
            params.put("invitedRole", 3);
        } else if (who.equals(Key.remark[3])) {
            params.put("invitedRole", 5);
        } else if (who.equals(Key.remark[4])) {
            params.put("invitedRole", 4);
        } else if (who.equals(Key.remark[5])) {
            params.put("invitedRole", 6);
        }

        JSONObject jsonObject = new JSONObject(params);
        String content = RequestParams.requestWithParamsWithUserId(jsonObject);
        showLoading();
        InviteTask.getInstance().sendInviteMember(content, new InviteTask.InviteListener() {
            @Override
            public void inviteSuccess(Object data) {
                dismissLoading();
                // On both success and failure the loading indicator and the phone dialog are
                // closed.
                customDialog.dismiss();
                // The SMS path uses the bean's text; the WeChat path uses its WeChat content, the
                // first entry of its icon list cast to String, and its URL.
                InviteSuccessBean.DataBean dataBean = (InviteSuccessBean.DataBean) data;
                if (inviteWay.equals("短信")) {
                    InviteUtils.systemMessage(mContext, phone, dataBean.getText());
                } else if (inviteWay.equals("微信")) {
                    // Share results are reported only through toasts for success, failure and
                    // cancel.
                    ShareUtil.getInstance().share2WeCheatFriend(mContext, dataBean.getContent_weChat(), "加入我的家庭就能看到宝宝所有的成长瞬间啦",
                            (String) dataBean.getIconList_weChat().get(0), dataBean.getUrl_weChat(), new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    AppToast.getInstance().show("分享成功");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    AppToast.getInstance().show("分享失败");
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    AppToast.getInstance().show("分享取消");
                                }
                            });
                }
            }

            @Override
            public void inviteFailed(int errorCode) {
                dismissLoading();
                customDialog.dismiss();
            }
        });
    }

    //设置发短信和微信按钮
    private void checkCanInviteBtnState(boolean tf, AlphaTextView msg, AlphaTextView weixin) {
        // Disabled buttons are also faded to 20% alpha, so their state is visible as well as
        // enforced.
        if (tf) {
            msg.setAlpha(1f);
            msg.setEnabled(true);
            weixin.setAlpha(1f);
            weixin.setEnabled(true);
        } else {
            msg.setAlpha(0.2f);
            msg.setEnabled(false);
            weixin.setAlpha(0.2f);
            weixin.setEnabled(false);
        }
    }

    @Override
    public void onUpdate(int type, Object param) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onBaseCreateView.
        FamilyManager.getInstance().removeUpdateListener(this);
        EventBus.getDefault().unregister(this);
    }
}
