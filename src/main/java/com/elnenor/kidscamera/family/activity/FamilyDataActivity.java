/*
 * Shows one family's page: a three-column grid of six role slots with the real members swapped in,
 * the current family's baby avatars, and the album space area, all filled from FamilyManager.
 * onBaseCreate binds the views, sets up refresh and the grid, reads members and then babies, then
 * hands the role, family id and admin flag to AlbumSpaceAssist. It also registers for
 * FamilyManager updates and EventBus album-space events, and onDestroy undoes those registrations.
 * The adapter's invite callback either opens InviteActivity directly or fetches the slot's invite
 * state, which leads to InviteActivity or a phone dialog for resending the invitation. A long
 * press shows a shaking delete button, then a confirm dialog, then a delete request; its success
 * is broadcast as update code 4, so every listener, this one included, empties the slot.
 */
package com.elnenor.kidscamera.family.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.adapter.FamilyDataMemAdapter;
import com.elnenor.kidscamera.family.assist.AlbumSpaceAssist;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.family.utils.AlbumSpaceUtils;
import com.elnenor.kidscamera.family.views.MyScrollView;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.activity.InviteActivity;
import com.elnenor.kidscamera.personal_center.activity.KidsEditActivity;
import com.elnenor.kidscamera.personal_center.activity.OtherEditActivity;
import com.elnenor.kidscamera.personal_center.activity.PersonalEditActivity;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.data.task.InviteTask;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.InviteUtils;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.CustomWithEditDialog;
import frame.view.KidsCustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts both as the FamilyManager update listener (onUpdate) and as the click listener for the
 * three items of the invite-way pop-up (onClick).
 */
public class FamilyDataActivity extends BaseActivity implements OnUpdateListener, View.OnClickListener {
    public static final String TAG = FamilyDataActivity.class.getSimpleName();
    @BindView(R.id.family_data_back)
    AlphaImageView mBack;
    @BindView(R.id.family_data_title)
    TextView mTitle;
    @BindView(R.id.family_data_add_baby_)
    AlphaTextView mAddBaby;
    @BindView(R.id.family_data_baby_container)
    RelativeLayout mBabyContainer;
    @BindView(R.id.family_data_member_recycler)
    RecyclerView mMemberRecycler;
    @BindView(R.id.family_data_title_container)
    RelativeLayout mTitleContainer;
    @BindView(R.id.family_data_root_container)
    RelativeLayout mRoot;
    @BindView(R.id.family_data_scroll)
    MyScrollView mScroll;
    /**
     * Built once in initInviteDialog and reused; mInvitePhoneView is the phone TextView of the
     * content view it was built with, so later calls write into that view.
     */
    private CustomWithEditDialog mInviteDialog;
    private TextView mInvitePhoneView;
    private KidsCustomDialog deleteDialog;
    /**
     * Member picked for deletion; the confirm listener of the reused delete dialog reads this
     * field, so it must be set before each show.
     */
    private MemberBean mDeleteMember;
    private CustomPopupWindow mDeletePop;
    private CustomPopupWindow inviteWayPop;
    /**
     * Holds the slots the adapter draws, and the adapter is given this same list instance, so it
     * is cleared and refilled in place rather than reassigned.
     */
    private List<MemberBean> mMemberList = new ArrayList<>();
    private List<BabyBean> babyBeanList;
    private String currentBabyName;
    FamilyDataMemAdapter mMemAdapter;
    /**
     * Role, family id and admin flag of the member marked self; set in initMemberInfo and passed
     * on to AlbumSpaceAssist and AddBabyActivity.
     */
    private int mRole;
    private int mFamilyId;
    boolean meIsAdmin = false;
    /**
     * Result of the last getInviteType call; inviteCancel and inviteRepeat read its invite info,
     * so they rely on that call having returned invite data.
     */
    private InviteTypeBean.DataBean inviteData;
    @BindView(R.id.family_tree_album_pb)
    ProgressBar mAlbumPb;
    @BindView(R.id.family_tree_album_space)
    TextView mAlbumSpace;
    @BindView(R.id.family_tree_baby_name)
    TextView mBabyName;
    @BindView(R.id.family_tree_capacity)
    AlphaTextView mCapacity;
    @BindView(R.id.family_tree_sign_in)
    AlphaTextView mSignInTv;
    @BindView(R.id.family_data_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.family_tree_space_container)
    LinearLayout mSpaceContainer;
    @BindView(R.id.family_data_operate_container)
    RelativeLayout mOperateContainer;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.family_activity_family_data);
        ButterKnife.bind(this);
        // initRecycler must run before initFamilyData, because initMemberInfo calls
        // mMemAdapter.updateMemberList on the adapter that initRecycler creates.
        initRefreshView();
        initRecycler();
        initFamilyData();
        // Runs after initFamilyData so that meIsAdmin, mRole and mFamilyId hold the self member's
        // values rather than their defaults.
        AlbumSpaceAssist.getInstance().bind(this, mAlbumPb, mAlbumSpace,mOperateContainer, mCapacity, mSignInTv, meIsAdmin, mRole, mFamilyId);
        // Both registrations are removed again in onDestroy.
        FamilyManager.getInstance().addUpdateListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view to the analytics helper on every resume, using a fixed event key.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M10_P40_L1");
    }

    private void initFamilyData() {
        // Members go first because initBabyInfo reads meIsAdmin, which initMemberInfo sets.
        initMemberInfo();
        initBabyInfo();
    }


    private void initMemberInfo() {
        List<MemberBean> memberBeanList = FamilyManager.getInstance().getCurrentMember();
        // With no members, the slots and role fields keep their previous values and the adapter is
        // not refreshed.
        if (memberBeanList == null || memberBeanList.size() <= 0) return;
        // Finds the member flagged self == 1; if there is none, mRole, mFamilyId and meIsAdmin
        // keep their earlier values.
        for (MemberBean memberBean : memberBeanList) {
            if (memberBean.getSelf() != null && memberBean.getSelf() == 1) {
                mRole = memberBean.getRole();
                mFamilyId = memberBean.getFamilyId();
                meIsAdmin = memberBean.getAdmin() != null && memberBean.getAdmin() == 1;
                break;
            }
        }
        mMemberList.clear();
        // Rebuilds six placeholder slots in Key.mRole order, each carrying only its role.
        for (int i = 0; i < 6; i++) {
            MemberBean memberBean = new MemberBean();
            memberBean.setRole(Key.mRole[i]);
            mMemberList.add(memberBean);
        }
        // Swaps each real member into the slot whose role matches. A member whose role is not
        // among the six is not shown. If two members share a role the later one wins, because the
        // slot then holds the first member with that role and matches again. Example: a member
        // whose role equals Key.mRole[1] replaces slot 1.
        for (MemberBean mem : memberBeanList) {
            for (int i = 0; i < mMemberList.size(); i++) {
                if (mem.getRole() == mMemberList.get(i).getRole()) {
                    mMemberList.remove(i);
                    mMemberList.add(i, mem);
                    break;
                }
            }
        }
        mMemAdapter.updateMemberList();
    }

    private void initRecycler() {
        mMemAdapter = new FamilyDataMemAdapter(this, mMemberList);
        // Three columns; nested scrolling is turned off so the grid moves with the outer
        // MyScrollView.
        mMemberRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mMemberRecycler.setNestedScrollingEnabled(false);
        mMemberRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                int left = (int) getResources().getDimension(R.dimen.x28);
                int center = (int) getResources().getDimension(R.dimen.x18);
                // Spacing by column: the left column gets x28 on its left, the middle column x18
                // on both sides, and the right column x28 on its right, with x18 below every row.
                // Example: pos 4 gives (4+1)%3 == 2, a middle cell.
                if (pos < itemCount) {
                    if ((pos + 1) % 3 == 1) {
                        outRect.set(left, 0, 0, center);
                    } else if ((pos + 1) % 3 == 2) {
                        outRect.set(center, 0, center, center);
                    } else if ((pos + 1) % 3 == 0) {
                        outRect.set(0, 0, left, center);
                    }
                }

            }
        });
        mMemberRecycler.setAdapter(mMemAdapter);
        mMemAdapter.setOnInviteClickListener((b, position) -> {
            // When the flag is true, InviteActivity opens in tag 0 mode with the remark and
            // picture that Key holds for that slot position; otherwise the slot's invite state is
            // fetched first.
            if (b) {
                Bundle bundle = new Bundle();
                bundle.putString("invite_who", Key.remark[position]);
                bundle.putInt("invite_tag", 0);
                bundle.putInt("invite_drawable_id", Key.drawableIdArray[position]);
                goToActivity(InviteActivity.class, bundle);
            } else {
                showLoading();
                MemberBean memberBean = mMemberList.get(position);
                if (memberBean == null) return;
                // Uses the slot's family id and role to ask how this member was invited.
                InviteTask.getInstance().getInviteType(memberBean.getFamilyId(), memberBean.getRole(), new InviteTask.InviteListener() {
                    @Override
                    public void inviteSuccess(Object o) {
                        dismissLoading();
                        // The result is either invite data or an Integer status; only status
                        // 160209 shows a toast, and any other Integer is ignored.
                        if (o instanceof InviteTypeBean.DataBean) {
                            inviteData = (InviteTypeBean.DataBean) o;
                            if (inviteData == null || inviteData.getInviteInfo() == null) return;
                            // With a member password, InviteActivity opens in tag 1 mode carrying
                            // the invite data; without one, the phone dialog opens with the
                            // invited phone, or an empty string when that is null.
                            if (inviteData.getMemberPassword() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("invite_tag", 1);
                                bundle.putInt("invite_drawable_id", Key.drawableIdArray[position]);
                                bundle.putString("invite_who", memberBean.getRoleName());
                                bundle.putSerializable("invite_member_bean", inviteData);
                                goToActivity(InviteActivity.class, bundle);
                            } else if (inviteData.getMemberPassword() == null) {
                                initInviteDialog(inviteData.getInviteInfo().getPhone() == null ? "" : inviteData.getInviteInfo().getPhone());
                            }
                        } else if (o instanceof Integer) {
                            if ((int) o == 160209) {
                                AppToast.getInstance().show("获取邀请方式出错!");
                            }
                        }
                    }

                    @Override
                    public void inviteFailed(int code) {
                        dismissLoading();
                        // Code -1 gets the network toast; any other failure gets the generic
                        // invite-type error toast.
                        if (code == -1) {
                            AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                        } else {
                            AppToast.getInstance().show("获取邀请方式出错!");
                        }
                    }
                });
            }
        });
        mMemAdapter.setOnAvatarClickListener(new FamilyDataMemAdapter.OnAvatarClickListener() {
            @Override
            public void click(boolean isSelf, int position) {
                // The self flag from the adapter picks the own-profile editor or the other-member
                // editor; only the latter reports a click event.
                if (isSelf) {
                    PersonalEditActivity.createActivity(FamilyDataActivity.this, mMemberList.get(position));
                } else {
                    OtherEditActivity.createActivity(FamilyDataActivity.this, mMemberList.get(position));
                    SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M10_P38_L1_F06");
                }

            }

            @Override
            public void longClick(View view, int position) {
                // A long press opens the delete pop-up anchored at the pressed avatar.
                initDeleteButton(view, mMemberList.get(position));
            }
        });
        // Tints the title bar while the scroll view reports isGone; otherwise it sets color 0,
        // which is fully transparent.
        mScroll.setScrollListener(isGone -> mTitleContainer.setBackgroundColor(isGone ? getResources().getColor(R.color.kids_color_fff994) : 0));
    }

    private void initRefreshView() {
        // Every path ends in finishRefresh, so the header closes whether the update succeeds,
        // fails, or the user is not logged in.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (UserManager.getInstance().isLogin()) {
                UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(KidsUser.USER_USERID, new UpdateInfoTask.OnUpdateTaskListener() {
                    @Override
                    public void success() {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void failed() {
                        refreshLayout.finishRefresh();
                    }
                });
            } else {
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        // Over-scroll dragging is also turned off, leaving only the pull-down refresh gesture.
        refreshLayout.setEnableOverScrollDrag(false);
    }

    private void initInviteDialog(String phone) {
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P65_L1");
        View view = LayoutInflater.from(this).inflate(R.layout.invite_type_layout, null, false);
        AlphaTextView sendInviteMsg = (AlphaTextView) view.findViewById(R.id.send_invite_msg);
        AlphaTextView sendInviteWeixin = (AlphaTextView) view.findViewById(R.id.send_invite_weixin);
        TextView inputPhoneTv = (TextView) view.findViewById(R.id.send_invite_input_phone);
        inputPhoneTv.setText(phone);
        // The dialog and its button listeners are built only on the first call. Later calls
        // update the phone in the first content view and show the existing dialog.
        if (mInviteDialog == null) {
            mInvitePhoneView = inputPhoneTv;
            mInviteDialog = new CustomWithEditDialog.Builder(FamilyDataActivity.this)
                    .setContentView(view)
                    .setMessage(getString(R.string.kids_请输入邀请对象的手机号码))
                    .setCancelListener("取消", (dialog, which) -> mInviteDialog.dismiss())
                    .build();
            // The message button closes the dialog and opens the invite-way pop-up 400 ms later
            // through the application's handler.
            sendInviteMsg.setOnClickListener(v -> {
                mInviteDialog.dismiss();
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initInviteWayPop();
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P65_L1_F00");
                    }
                }, 400);
            });
            // This button sends the cancel-invite request built from inviteData.
            sendInviteWeixin.setOnClickListener(v -> {
                inviteCancel();
            });
        }
        // Set on every call because the view was filled with the phone that applied when the
        // dialog was first built.
        mInvitePhoneView.setText(phone);
        mInviteDialog.show();
    }

    private void initInviteWayPop() {
        // Built once; the listeners of its three items are set again on each show and route to
        // onClick.
        if (inviteWayPop == null) {
            inviteWayPop = new CustomPopupWindow.Builder(FamilyDataActivity.this)
                    .setContentView(R.layout.send_invite_layout_pop)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        inviteWayPop.getItemView(R.id.send_invite_pop_msg).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_weixin).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_cancel).setOnClickListener(this);
        // Shown along the bottom of the root layout.
        inviteWayPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
    }


    private void initDeleteButton(View v, MemberBean memberBean) {
        // Built once; the click listener on its delete icon is replaced on each call so it targets
        // the member just long-pressed.
        if (mDeletePop == null) {
            mDeletePop = new CustomPopupWindow.Builder(FamilyDataActivity.this)
                    .setContentView(R.layout.member_layout_delete)
                    .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutSideCancel(true)
                    .isChangeBg(false)
                    .builder();
        }
        final CircleImageView imagePop = (CircleImageView) mDeletePop.getItemView(R.id.personal_center_member_delete);
        imagePop.setImageResource(R.drawable.family_delete_icon);
        imagePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDeleteDialog(memberBean);
            }
        });
        int[] xy = new int[2];
        // The pop-up is placed at the pressed view's screen position, shifted right by the x100
        // dimension, at the same top.
        v.getLocationOnScreen(xy);
        PLog.i("位置信息", "屏幕宽=" + xy[0] + "\n屏幕高=" + xy[1]);
        mDeletePop.showAtLocation(mRoot, Gravity.NO_GRAVITY, xy[0] + (int) getResources().getDimension(R.dimen.x100), xy[1]);
        // Scroll touches stay off while the pop-up is shown; the dismiss listener turns them back
        // on and clears both shake animations.
        mScroll.setTouchEnable(false);
        doAnimation(imagePop, v);
        mDeletePop.getmPopupWindow().setOnDismissListener(() -> {
            mScroll.setTouchEnable(true);
            imagePop.clearAnimation();
            v.clearAnimation();
        });
    }

    private void doAnimation(CircleImageView imagePop, View v) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_animation);//加载动画资源文件
        // The pressed view starts shaking at once, while the pop-up icon's animation is only
        // attached with setAnimation rather than started.
        v.startAnimation(shake); //给组件播放动画效果
        Animation shakePop = AnimationUtils.loadAnimation(this, R.anim.shake_animation_pop);//加载动画资源文件
        imagePop.setAnimation(shakePop); //给组件播放动画效果

    }

    private void initDeleteDialog(MemberBean memberBean) {
        // Stored in a field because the dialog and its confirm listener are built once and must
        // act on the latest member.
        mDeleteMember = memberBean;
        if (deleteDialog == null) {
            deleteDialog = new KidsCustomDialog.Builder(this)
                    .setMessage("确定要删除吗?")
                    .setConfirmListener("确定", (dialog, which) -> {
                        // Both buttons do nothing unless the dialog is currently showing.
                        if (deleteDialog == null || !deleteDialog.isShowing()) return;
                        // The argument 1 is sent as delPhoto.
                        deleteMember(1, mDeleteMember);
                    })
                    .setCancelListener("取消", (dialog, which) -> {
                        if (deleteDialog == null || !deleteDialog.isShowing()) return;
                        deleteDialog.dismiss();
                    })
                    .build();
        }
        deleteDialog.show();
    }

    /**
     * Sends nothing when member id and family id are both 0. On HTTP 200 with body code 200 it
     * does not edit the list itself; it calls onUpdate(4, memberId) on every registered listener,
     * including this activity, which then empties the slot.
     */
    private void deleteMember(int i, MemberBean memberBean) {
        if (!(memberBean.getMemberId() == 0 && memberBean.getFamilyId() == 0)) {
            // Keys are ordered by MyComparator before being wrapped in JSON and passed to
            // RequestParams together with the user id.
            TreeMap<String, Object> map = new TreeMap<String, Object>(new MyComparator());
            map.put("id", memberBean.getMemberId());
            map.put("familyId", memberBean.getFamilyId());
            map.put("delPhoto", i);
            map.put("userId", KidsUser.USER_USERID);
            JSONObject json = new JSONObject(map);
            String requestParams = RequestParams.requestWithParamsWithUserId(json);
            PersonalBusNetHelper.getInstance().postDeleteMember(requestParams, new NetWorkCallBack<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    // The pop-up and dialog close on any HTTP response, before its code is
                    // checked.
                    mDeletePop.dismiss();
                    if (deleteDialog != null && deleteDialog.isShowing()) deleteDialog.dismiss();
                    String result = response.body();
                    // A non-200 HTTP status shows the delete-failed toast; a 200 with another body
                    // code or unparsable JSON shows nothing, and a parse error is only printed.
                    if (response.code() == 200) {
                        org.json.JSONObject jsonObject = null;
                        int code = 0;
                        try {
                            jsonObject = new org.json.JSONObject(result);
                            code = jsonObject.getInt("code");
                            if (code == 200) {
                                List<OnUpdateListener> onUpdateListenerList = FamilyManager.getInstance().getOnUpdateListenerList();
                                for (OnUpdateListener onUpdateListener : onUpdateListenerList) {
                                    onUpdateListener.onUpdate(4, memberBean.getMemberId());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppToast.getInstance().show(getString(R.string.kids_删除家庭成员失败));
                    }

                }

                @Override
                public void onError(Call<String> call, Throwable t) {
                    // On a network error the pop-up and dialog stay open and the network toast is
                    // shown.
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                }
            });
        }


    }

    private void inviteCancel() {
        // Cancels the invitation held in inviteData, with type 1; the invite dialog closes only on
        // success, and on failure only the loading indicator goes away.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", inviteData.getInviteInfo().getId());
        map.put("invitedUserId", inviteData.getInviteInfo().getInvitedUserId());
        map.put("invitedFamilyMemberId", inviteData.getInviteInfo().getInvitedFamilyMemberId());
        map.put("type", 1);
        JSONObject jsonObject = new JSONObject(map);
        String requestWithParams = RequestParams.requestWithParamsWithUserId(jsonObject);
        showLoading();
        InviteTask.getInstance().cancelInviteMember(inviteData.getInviteInfo().getInvitedFamilyMemberId(), requestWithParams, new InviteTask.InviteListener() {


            @Override
            public void inviteSuccess(Object o) {
                dismissLoading();
                mInviteDialog.dismiss();
            }

            @Override
            public void inviteFailed(int code) {
                dismissLoading();
            }
        });

    }

    private void inviteRepeat(String way) {
        // The way argument picks the channel. The message value sends the returned text to the
        // invited phone through InviteUtils. The WeChat value shares the returned content, link
        // and first icon through ShareUtil and reports the outcome in a toast. Any other value
        // does nothing after loading ends.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("babyName", currentBabyName);
        map.put("inviteId", inviteData.getInviteInfo().getId());
        map.put("invitedRoleName", inviteData.getInviteInfo().getInvitedRoleName());
        map.put("inviteType", inviteData.getInviteInfo().getType());
        map.put("familyId", inviteData.getInviteInfo().getFamilyId());
        JSONObject jsonObject = new JSONObject(map);
        String requestWithParams = RequestParams.requestWithParamsWithUserId(jsonObject);
        showLoading();
        InviteTask.getInstance().repeatInvite(requestWithParams, new InviteTask.InviteListener() {


            @Override
            public void inviteSuccess(Object o) {
                dismissLoading();
                InviteSuccessBean.DataBean dataBean = (InviteSuccessBean.DataBean) o;
                if (way.equals("短信")) {
                    InviteUtils.systemMessage(FamilyDataActivity.this, inviteData.getInviteInfo().getPhone(), dataBean.getText());
                } else if (way.equals("微信")) {
                    ShareUtil.getInstance().share2WeCheatFriend(FamilyDataActivity.this, dataBean.getContent_weChat()
                            , "加入我的家庭就能看到宝宝所有的成长瞬间啦", dataBean.getIconList_weChat().get(0), dataBean.getUrl_weChat(), new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    AppToast.getInstance().show("分享成功");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    Log.d(TAG, "onError: " + throwable.getMessage());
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
                dismissLoading();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void initBabyInfo() {
        babyBeanList = FamilyManager.getInstance().getCurrentBaby();
        // An empty list, but not a null one, calls exitFinish; the method still goes on to lay out
        // the views.
        if (babyBeanList != null && babyBeanList.size() <= 0) {
            exitFinish();
        }
        // The add button shows only for an admin whose baby list is null or has fewer than two
        // entries. Example: an admin with 1 baby sees it, an admin with 2 does not, and a
        // non-admin never does.
        mAddBaby.setVisibility(meIsAdmin ? babyBeanList == null || babyBeanList.size() < 2 ? View.VISIBLE : View.GONE : View.GONE);
        currentBabyName = FamilyManager.getInstance().getCurrentBabyName();
        mBabyName.setText(currentBabyName + "的小家");
        // Avatars are rebuilt from scratch on each call, so repeated updates through code 5 do not
        // stack views.
        mBabyContainer.removeAllViews();
        int marginLeft = (int) getResources().getDimension(R.dimen.x180);
        for (int i = 0; babyBeanList != null && i < babyBeanList.size(); i++) {
            CircleImageView circleImageView = new CircleImageView(this);
            // Added before its layout params are read: addView without params gives the child the
            // RelativeLayout's default params, which makes the cast below valid.
            mBabyContainer.addView(circleImageView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleImageView.getLayoutParams();
            // A single baby gets the larger x236 avatar; two or more get x208.
            if (babyBeanList.size() <= 1) {
                layoutParams.width = (int) getResources().getDimension(R.dimen.x236);
                layoutParams.height = (int) getResources().getDimension(R.dimen.x236);
            } else {
                layoutParams.width = (int) getResources().getDimension(R.dimen.x208);
                layoutParams.height = (int) getResources().getDimension(R.dimen.x208);
            }
            // Each avatar's left margin is x180 times its index, so with two babies the second
            // starts x180 to the right of the first.
            layoutParams.setMargins(marginLeft * i, 0, 0, 0);
            circleImageView.setLayoutParams(layoutParams);
            circleImageView.setBorderWidth((int) getResources().getDimension(R.dimen.x8));
            circleImageView.setBorderColor(getResources().getColor(R.color.kids_color_80eed76e));
            // An empty or null icon URL shows the default avatar; otherwise Glide loads the icon
            // through the application context, with the default avatar as placeholder.
            if (!TextUtils.isEmpty(babyBeanList.get(i).getUserIcon())) {
                Glide.with(KidsApplication.mApplication)
                        .load(babyBeanList.get(i).getUserIcon())
                        .placeholder(R.drawable.main_kids_avatar_defalt)
                        .dontAnimate()
                        .into(circleImageView);
            } else {
                circleImageView.setImageResource(R.drawable.main_kids_avatar_defalt);
            }
            // Copied to a final local so the lambda opens the editor for this avatar's baby.
            int finalI = i;
            circleImageView.setOnClickListener(v -> {
                if (babyBeanList.get(finalI) != null)
                    KidsEditActivity.createActivity(FamilyDataActivity.this, babyBeanList.get(finalI));
            });
        }

    }


    @OnClick({R.id.family_data_back, R.id.family_data_add_baby_})
    public void onViewClicked(View view) {
        // Back leaves through exitFinish; add-baby passes the self role and family id read in
        // initMemberInfo.
        switch (view.getId()) {
            case R.id.family_data_back:
                exitFinish();
                break;
            case R.id.family_data_add_baby_:
                AddBabyActivity.createActivity(FamilyDataActivity.this, mRole, mFamilyId, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onBaseCreate and clears the album space helper.
        FamilyManager.getInstance().removeUpdateListener(this);
        AlbumSpaceAssist.getInstance().clearAll();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumSpaceBean.DataBean dataBean) {
        // Delivered on the main thread, so the progress bar and text can be updated directly; null
        // events are ignored.
        if (dataBean != null) {
            AlbumSpaceUtils.setAlbumSpace(dataBean, mAlbumPb, mAlbumSpace);
        }
    }

    @Override
    public void onUpdate(int code, Object o) {
        // Code 1 rebuilds both members and babies, code 4 empties the slot of the member id passed
        // in o, and code 5 rebuilds only the babies; other codes are ignored.
        switch (code) {
            case 1:
                initFamilyData();
                break;
            case 4:
                // Here o must be an Integer member id, which is what deleteMember sends.
                int memberId = (int) o;
                // Null slots are skipped. The matching slot becomes a fresh empty MemberBean, so
                // the grid keeps six cells, and the member is also removed from FamilyManager. If
                // no slot matches, only the adapter is refreshed.
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (mMemberList.get(i) == null) continue;
                    if (mMemberList.get(i).getMemberId() == memberId) {
                        mMemberList.remove(i);
                        mMemberList.add(i, new MemberBean());
                        FamilyManager.getInstance().deleteMemberByMemberId(memberId);
                        break;
                    }
                }
                mMemAdapter.updateMemberList();
                break;
            case 5:
                initBabyInfo();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Handles the three items of the invite-way pop-up; each one closes it, and the message
        // and WeChat items resend the invitation through inviteRepeat with the matching way.
        switch (v.getId()) {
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
}
