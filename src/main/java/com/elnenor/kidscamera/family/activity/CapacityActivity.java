/*
 * Shows the current family's album storage space and a list of missions that earn extra space.
 * Creation reads the baby name and family id once, then asks for the space figures and the mission
 * list; the mission list fills dataBeanList, which the adapter reads directly. A mission click
 * either starts the mission and then looks up how to invite the family member for that role, or
 * claims the mission's reward and refreshes the space. The invite lookup stores inviteData, which
 * the invite dialog's cancel button and the SMS/WeChat popup later read, so those paths only make
 * sense after a lookup has returned invite info.
 */
package com.elnenor.kidscamera.family.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.adapter.SpaceMissionAdapter;
import com.elnenor.kidscamera.family.bean.SpaceMissionBean;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.task.AlbumSpaceTask;
import com.elnenor.kidscamera.family.utils.AlbumSpaceUtils;
import com.elnenor.kidscamera.family.views.MissionFinishDialog;
import com.elnenor.kidscamera.family.views.MissionRecyclerView;
import com.elnenor.kidscamera.family.views.MyScrollView;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.activity.InviteActivity;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.data.task.InviteTask;
import com.elnenor.kidscamera.personal_center.network.PersonalSocialNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.InviteUtils;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.elnenor.kidscamera.utils.UrlEncryption;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.CustomWithEditDialog;
import frame.view.KidsStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CapacityActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.family_capacity_root)
    RelativeLayout mRoot;
    @BindView(R.id.family_capacity_title)
    TextView mTitle;
    @BindView(R.id.capacity_state_layout)
    KidsStateLayout mStateLayout;      //全局的状态布局
    @BindView(R.id.capacity_scroll)
    MyScrollView mScrollView;
    @BindView(R.id.capacity_album_pb)
    ProgressBar mAlbumPb;
    @BindView(R.id.capacity_album_space_text)
    TextView mSpaceText;
    @BindView(R.id.capacity_recycler)
    MissionRecyclerView mRecyclerView;

    private SpaceMissionAdapter mAdapter;               //成长空间任务adapter
    private CustomWithEditDialog mInviteDialog;         //邀请家人对话框
    private CustomPopupWindow inviteWayPop;              //邀请家人弹窗
    private InviteTypeBean.DataBean inviteData;         //邀请家人的内容
    private TextView mInvitePhoneView;                  //邀请对话框中的手机号

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<SpaceMissionBean.DataBean> dataBeanList=new ArrayList<>();   //任务完成情况列表

    /**
     * Holds the most recent successful getAlbumSpace reply; it is overwritten on every refresh.
     */
    private AlbumSpaceBean mSpaceBean;                  //空间数据bean

    /**
     * Read once at creation; every mission, reward and invite-type request from this screen uses
     * this value.
     */
    private int currentFamilyId;                        //当前家庭id
    private String currentBabyName;                     //当前宝宝昵称

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.family_activity_capacity);
        // setContentView must run before ButterKnife.bind so the bound views exist. The space is
        // then loaded with isSend false (this screen only), and initView runs before initMission
        // so mAdapter exists when the mission reply calls notifyDataSetChanged.
        ButterKnife.bind(this);

        //获取宝宝昵称
        currentBabyName= FamilyManager.getInstance().getCurrentBabyName();
        //拿到现在家庭的id
        currentFamilyId= UserManager.getInstance().getCurrentFamilyId();
        //初始化空间信息
        initAlbumSpace(false);
        //初始化控件
        initView();
        //初始化任务完成信息
        initMission();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //滑动监听
        mScrollView.setScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScroll(boolean isMove) {
                // The title is either fully shown while the scroll view reports movement or fully
                // hidden, with no partial fade.
                mTitle.setAlpha(isMove?1.0f:0f);
            }
        });

        //任务列表
        mAdapter=new SpaceMissionAdapter(this,dataBeanList);
        // Nested scrolling is off so the list scrolls along with the outer MyScrollView instead of
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        //任务点击
        mAdapter.setOnMissionClickListener((isDoMission, role, position, missionName) -> {

            // Ignores clicks whose position is past the end of the list, e.g. with 3 missions
            // position 2 is handled and position 3 is dropped.
            if(dataBeanList.size()>=(position+1)){
                long taskId=dataBeanList.get(position).getTaskId();   //任务id
                // The branch below starts the mission only when isDoMission is true and role is
                // not -1; every other case, including isDoMission with role -1, is treated as
                // claiming the reward.
                int changeSize=dataBeanList.get(position).getRewardCount();   //任务增加的空间大小
                //执行任务还是领取奖励
                if(isDoMission&&role!=-1) {   //执行任务
                    //先设置任务完成
                    AlbumSpaceTask.getInstance().createMission(currentFamilyId, taskId, object -> {
                        // createMission reports a boolean: true leads to fetching the invite type
                        // for this role, false marks the mission finished locally and shows the
                        // finish dialog.
                        if((boolean)object) {
                            //获取邀请方式
                            InviteTask.getInstance().getInviteType(currentFamilyId, role, new InviteTask.InviteListener() {
                                @Override
                                public void inviteSuccess(Object data) {
                                    // Called before inspecting data, so the loading indicator is
                                    // hidden whatever type data has.
                                    dismissLoading();
                                    // The listener delivers either the invite DataBean or an
                                    // Integer result code; any other type is ignored.
                                    if(data instanceof InviteTypeBean.DataBean){
                                        inviteData=(InviteTypeBean.DataBean)data;
                                        if(inviteData!=null&&inviteData.getInviteInfo()!=null){
                                            //跳转到邀请页面
                                            if(inviteData.getMemberPassword()!=null){
                                                // A non-null member password opens InviteActivity
                                                // with invite_tag 1 and the bean; the role is mapped
                                                // to an index into Key's drawable and remark arrays,
                                                // and -1 means no mapping, so nothing opens.
                                                int position = AlbumSpaceUtils.getMissionPosition(role);
                                                if (position != -1) {
                                                    Bundle bundle=new Bundle();
                                                    bundle.putInt("invite_tag",1);
                                                    bundle.putInt("invite_drawable_id",Key.drawableIdArray[position]);
                                                    bundle.putString("invite_who",Key.remark[position]);
                                                    bundle.putSerializable("invite_member_bean",inviteData);
                                                    goToActivity(InviteActivity.class,bundle);
                                                }
                                            }else if(inviteData.getMemberPassword()==null){
                                              // A missing phone is passed as an empty string so
                                              // the dialog's text view always gets a non-null
                                              // value.
                                              initInviteDialog(inviteData.getInviteInfo().getPhone()==null?
                                                      "":inviteData.getInviteInfo().getPhone());
                                            }
                                        }
                                    }else if(data instanceof Integer){
                                        // Only the code 160209 is acted on: it opens
                                        // InviteActivity with invite_tag 0 and no member bean;
                                        // other codes do nothing.
                                        if((int)data==160209){
                                            int position = AlbumSpaceUtils.getMissionPosition(role);
                                            if (position != -1) {
                                                Bundle bundle=new Bundle();
                                                bundle.putString("invite_who",Key.remark[position]);
                                                bundle.putInt("invite_tag",0);
                                                bundle.putInt("invite_drawable_id",Key.drawableIdArray[position]);
                                                goToActivity(InviteActivity.class,bundle);
                                            }
                                        }
                                    }
                                }
                                @Override
                                public void inviteFailed(int failedCode) {
                                    dismissLoading();
                                    // -1 is shown as the network message, any other failure code
                                    // as a generic invite-type error.
                                    if(failedCode==-1){
                                        AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                                    }else{
                                        AppToast.getInstance().show("获取邀请方式出错!");
                                    }
                                }
                            });
                        }else{
                            // State 1 is set only in the local list and the list redrawn; no space
                            // refresh happens here.
                            MissionFinishDialog dialog = new MissionFinishDialog(CapacityActivity.this);
                            dialog.show();
                            dataBeanList.get(position).setState(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }else{   //领取奖励
                    //设置领取成功，更新总空间与当前任务完成列表的状态
                    AlbumSpaceTask.getInstance().getRewardsForSpace(taskId,changeSize,currentFamilyId,missionName, object -> {
                        // A Boolean true marks the mission state 2, redraws it and reloads the
                        // space with isSend true so the new total is also posted; false is
                        // ignored.
                        if(object instanceof Boolean){
                            if((Boolean) object){
                                AppToast.getInstance().show("领取成功");
                                dataBeanList.get(position).setState(2);
                                mAdapter.notifyDataSetChanged();
                                initAlbumSpace(true);
                            }
                        }else if(object instanceof Integer){
                            // Only the Integer code 158008 is handled: the mission is marked state
                            // 2 without reloading the space.
                            if((int)object==158008){
                                AppToast.getInstance().show("已经领取");
                                dataBeanList.get(position).setState(2);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化空间信息
     */
    private void initAlbumSpace(boolean isSend) {
        // Replies that are not an AlbumSpaceBean are ignored, leaving the progress bar and text as
        // they were.
        AlbumSpaceTask.getInstance().getAlbumSpace(object -> {
            if (object instanceof AlbumSpaceBean) {
                mSpaceBean = (AlbumSpaceBean) object;
                AlbumSpaceUtils.setAlbumSpace(mSpaceBean.getData(), mAlbumPb, mSpaceText);
                if(isSend){
                    // Posts the space data on the default EventBus, which only happens after a
                    // reward was claimed.
                    EventBus.getDefault().post(mSpaceBean.getData());
                }
            }
        });
    }

    /**
     * 初始化任务完成信息
     */
    private void initMission() {
        // The same time string goes into both the signed map and the JSON body, so the sign
        // matches the sent ctime.
        String time=String.valueOf(System.currentTimeMillis());
        HashMap<String,String> map=new HashMap<>();
        map.put("ctime",time);
        // familyId is signed as a string here but sent as an int in the JSON below.
        map.put("familyId",String.valueOf(currentFamilyId));
        // The sign is computed over ctime and familyId only, before it is added to the body.
        String sign= UrlEncryption.getUrl(map);
        JSONObject json=new JSONObject();
        try {
            json.put("ctime",time);
            json.put("familyId",currentFamilyId);
            json.put("sign",sign);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // put.
            e.printStackTrace();
        }

        // String.valueOf serialises the JSONObject into the request body text.
        PersonalSocialNetHelper.getInstance().postGetSpaceMission(String.valueOf(json), new NetWorkCallBack<SpaceMissionBean>() {
            @Override
            public void onSuccess(Call<SpaceMissionBean> call, Response<SpaceMissionBean> response) {
                SpaceMissionBean body = response.body();
                // Content is shown only when the HTTP code is 200, the body is non-null, the body
                // code is 200 and the list is non-empty; every other case shows the empty view.
                if(response.code()==200&&body!=null){
                    if(body.getCode()==200){
                        List<SpaceMissionBean.DataBean> dataBeans = body.getData();
                        if(dataBeans!=null&&dataBeans.size()>0){
                            // Appends without clearing, so each call adds one more batch of
                            // missions.
                            dataBeanList.addAll(dataBeans);
                            mStateLayout.showContentView();
                            mAdapter.notifyDataSetChanged();
                        }else{
                            mStateLayout.showEmptyView();
                        }
                    }else{
                        mStateLayout.showEmptyView();
                    }
                }else{
                    mStateLayout.showEmptyView();
                }
            }

            @Override
            public void onError(Call<SpaceMissionBean> call, Throwable t) {
                // Only an error whose message equals this exact string switches to the error view;
                // any other error leaves the state layout as it was.
                if("网络异常".equals(t.getMessage())){
                    mStateLayout.showErrorView();
                }
            }
        });
    }

    /**
     * 邀请家人框
     */
    private void initInviteDialog(String phone) {
        // Records a screen-view statistic every time the dialog is requested.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P65_L1");
        // A fresh content view is inflated on each call, but only the first one is ever placed in
        // the dialog.
        View contentView = LayoutInflater.from(this).inflate(R.layout.invite_type_layout, null, false);
        // repeat (the send_invite_msg view) leads to the SMS/WeChat popup, and undo (the
        // send_invite_weixin view) cancels the invite.
        AlphaTextView repeat = (AlphaTextView) contentView.findViewById(R.id.send_invite_msg);
        AlphaTextView undo = (AlphaTextView) contentView.findViewById(R.id.send_invite_weixin);
        TextView textView = (TextView) contentView.findViewById(R.id.send_invite_input_phone);
        textView.setText(phone);
        // The dialog and its click listeners are built only once; later calls reuse it and update
        // the phone text in the first contentView.
        if (mInviteDialog == null) {
            mInvitePhoneView = textView;
            mInviteDialog = new CustomWithEditDialog.Builder(this).setContentView(contentView).setMessage(getString(R.string.kids_请输入邀请对象的手机号码)).
                    setCancelListener("取消", (dialog, which) -> {
                        mInviteDialog.dismiss();
                    }).build();

            // Dismisses the dialog, then opens the popup and records the click 400 ms later on the
            // application handler, so the popup appears after the dialog has closed.
            repeat.setOnClickListener(v -> {
                mInviteDialog.dismiss();
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initInviteWayPop();
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P65_L1_F00");
                    }
                }, 400);
            });
            // Cancels the pending invite described by inviteData.
            undo.setOnClickListener(v -> {
                inviteCancel();
            });
        }
        // Updates the phone in the text view kept from the first call, since that is the one
        // inside the dialog.
        mInvitePhoneView.setText(phone);
        mInviteDialog.show();
    }

    /**
     * 邀请弹窗
     */
    private void initInviteWayPop() {
        // The popup is built once and reused; its item listeners are set again on each show,
        // always to this activity.
        if (inviteWayPop == null) {
            inviteWayPop = new CustomPopupWindow.Builder(this).setContentView(R.layout.send_invite_layout_pop).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).
                    setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setOutSideCancel(true).setAnimationStyle(R.style.bottom_pop).builder();
        }
        inviteWayPop.getItemView(R.id.send_invite_pop_msg).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_weixin).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_cancel).setOnClickListener(this);
        // Shown full width at the bottom of the root layout.
        inviteWayPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 取消邀请
     */
    private void inviteCancel() {
        // MyComparator fixes the key order of the parameters before they are turned into JSON and
        // wrapped with the user id.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", inviteData.getInviteInfo().getId());
        map.put("invitedUserId", inviteData.getInviteInfo().getInvitedUserId());
        map.put("invitedFamilyMemberId", inviteData.getInviteInfo().getInvitedFamilyMemberId());
        // type is always 1 for this cancel request.
        map.put("type", 1);
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        showLoading();
        // On success both the loading indicator and the invite dialog close; on failure only the
        // loading indicator closes and the dialog stays open.
        InviteTask.getInstance().cancelInviteMember(inviteData.getInviteInfo().getInvitedFamilyMemberId(), params, new InviteTask.InviteListener() {
            @Override
            public void inviteSuccess(Object data) {
                dismissLoading();
                mInviteDialog.dismiss();
            }

            @Override
            public void inviteFailed(int code) {
                dismissLoading();
            }
        });
    }

    /**
     * 重新邀请
     */
    private void inviteRepeat(String way) {
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        // Uses the baby name read at creation together with the invite info from the last
        // invite-type lookup.
        map.put("babyName", currentBabyName);
        map.put("inviteId", inviteData.getInviteInfo().getId());
        map.put("invitedRoleName", inviteData.getInviteInfo().getInvitedRoleName());
        map.put("inviteType", inviteData.getInviteInfo().getType());
        map.put("familyId", inviteData.getInviteInfo().getFamilyId());
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        showLoading();
        InviteTask.getInstance().repeatInvite(params, new InviteTask.InviteListener() {
            @Override
            public void inviteSuccess(Object data) {
                dismissLoading();
                // Assumes a successful repeatInvite passes an InviteSuccessBean.DataBean.
                InviteSuccessBean.DataBean dataBean = (InviteSuccessBean.DataBean) data;
                // way is one of the two strings passed from onClick: the SMS text goes to the
                // invite phone, the WeChat option shares a link card.
                if (way.equals("短信")) {
                    InviteUtils.systemMessage(CapacityActivity.this, inviteData.getInviteInfo().getPhone(), dataBean.getText());
                } else if (way.equals("微信")) {
                    // Uses the first entry of the WeChat icon list, so that list must be
                    // non-empty.
                    ShareUtil.getInstance().share2WeCheatFriend(CapacityActivity.this, dataBean.getContent_weChat(), "加入我的家庭就能看到宝宝所有的成长瞬间啦", dataBean.getIconList_weChat().get(0), dataBean.getUrl_weChat(), new PlatformActionListener() {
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
            public void inviteFailed(int code) {
                // A failed re-invite only hides the loading indicator, with no message.
                dismissLoading();
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.capacity_back_image})
    public void onViewClicked(View view) {
        // Only the back image is bound here; it leaves the screen through exitFinish.
        switch (view.getId()) {
            case R.id.capacity_back_image:
                exitFinish();
                break;
        }
    }


    /**
     * 处理邀请弹窗
     */
    @Override
    public void onClick(View view) {
        // Each popup item closes the popup first; SMS and WeChat then resend the invite with the
        // matching way string, and cancel does nothing more.
        switch (view.getId()) {
            case R.id.send_invite_pop_msg:
                inviteWayPop.dismiss();
                inviteRepeat("短信");
                break;
            case R.id.send_invite_pop_weixin:
                inviteWayPop.dismiss();
                inviteRepeat("微信");
                break;
            case R.id.send_invite_pop_cancel:
                inviteWayPop.dismiss();
                break;
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
