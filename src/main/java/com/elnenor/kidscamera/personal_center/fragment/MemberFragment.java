/*
 * Shows one family's members in six fixed role slots and a row of baby avatars, and runs the
 * invite flow for those slots. On view creation it reads the family id and inside flag from its
 * arguments, takes members and babies from FamilyManager, and builds six MemberBeanBySelf entries
 * that pair each slot view with the member placed in it. It also registers for FamilyManager
 * updates until onDestroy. Avatar clicks come back through MemberView.AvatarClickListener: a
 * filled slot opens an edit screen, an empty slot opens InviteActivity, and a pending invite asks
 * the server for its invite type, then forwards to InviteActivity or offers a resend/revoke
 * dialog. Resending goes through a bottom popup choosing SMS or WeChat, and inviteData, the last
 * invite-type reply, is the state those later steps read.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.activity.InviteActivity;
import com.elnenor.kidscamera.personal_center.activity.KidsEditActivity;
import com.elnenor.kidscamera.personal_center.activity.OtherEditActivity;
import com.elnenor.kidscamera.personal_center.activity.PersonalEditActivity;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.bean.MemberBeanBySelf;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.task.InviteTask;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.InviteUtils;
import com.elnenor.kidscamera.personal_center.views.MemberView;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.fragment.BaseFragment;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.CustomWithEditDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人中心 成员页面
 */

public class MemberFragment extends BaseFragment implements MemberView.AvatarClickListener, OnUpdateListener, View.OnClickListener {

    public static final String TAG = MemberFragment.class.getSimpleName();

    /**
     * The six role slot views bound by ButterKnife; initData puts them in the fixed order father,
     * mom, grandF, grandM, grandpa, granny as slots 0 to 5, and that order is the position every
     * click callback hands back.
     */
    @BindView(R.id.personal_center_member_farther)
    MemberView mMemberFarther;
    @BindView(R.id.personal_center_member_grand_f)
    MemberView mMemberGrandF;
    @BindView(R.id.personal_center_member_grand_m)
    MemberView mMemberGrandM;
    @BindView(R.id.personal_center_member_grandpa)
    MemberView mMemberGrandpa;
    @BindView(R.id.personal_center_member_granny)
    MemberView mMemberGranny;
    @BindView(R.id.personal_center_member_mom)
    MemberView mMemberMom;

    /**
     * Outer baby container; initBabyInfo empties it and the inner container, fills the inner one
     * with baby views, then adds the inner one back into this one centered.
     */
    @BindView(R.id.member_baby_container)
    RelativeLayout mBabyContainer;
    @BindView(R.id.member_baby_container_in)
    RelativeLayout mBabyContainerIn;

    /**
     * Current baby's name from FamilyManager, set only when the family has babies, and sent as
     * babyName in the repeat-invite request; it stays null otherwise.
     */
    private String babyName;
    /**
     * Members of the family given in the arguments; replaced by the current family's members when
     * onUpdate gets code 1.
     */
    private List<MemberBean> memberBeans;
    private List<BabyBean> babyBeans;
    /**
     * The member whose self flag is 1; addClick requires it to be non-null before opening a fresh
     * invite.
     */
    private MemberBean selfMemberBean;
    private List<MemberBeanBySelf> memberBeanBySelfList;
    /**
     * True only when the self member's admin flag is 1; gates addClick and inviteClick and changes
     * which state active grandparent slots get in initMemberView.
     */
    private boolean canInvite;
    private long selfMemberId;//用户自身的memberId
    private boolean isInside;   //判断是否在里面 里面的话isInside为true，外面的话为false
    /**
     * Built once by initInviteDialog and reused on later calls.
     */
    private CustomWithEditDialog mInviteDialog;
    private TextView mInvitePhoneView;//弹窗中显示的手机号
    private CustomPopupWindow inviteWayPop;//邀请方式
    /**
     * inviteCancel and inviteRepeat dereference its invite info without checks, so they depend on
     * a successful getInviteType reply having set it.
     */
    private InviteTypeBean.DataBean inviteData;//邀请返回数据

    /**
     * Packs the family id and inside flag under the exact keys getArgs reads back; the inside flag
     * ends up passed to each slot's setAvatarClickListener.
     */
    public static MemberFragment newInstance(long familyId, boolean isSide) {
        Bundle bundle = new Bundle();
        bundle.putLong("CURRENT_FAMILY_ID", familyId);
        bundle.putBoolean("MEMBER_FRAGMENT_INSIDE", isSide);
        MemberFragment memberFragment = new MemberFragment();
        memberFragment.setArguments(bundle);
        return memberFragment;
    }

    /**
     * Order matters: getArgs fills the lists first, ButterKnife.bind must run before initData
     * because initData stores the bound slot views, and initData must run before initFamilyData
     * because initMemberView writes members into memberBeanBySelfList.
     */
    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        getArgs();
        View view = inflater.inflate(R.layout.personal_fragment_member, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        // From here onUpdate can be called at any time until onDestroy removes the listener.
        FamilyManager.getInstance().addUpdateListener(this);
        initData();
        Log.d(TAG, "initFamilyData: memberBeans = " + memberBeans);
        if (memberBeans != null) {
            Log.d(TAG, "initFamilyData: memberBeans。size = " + memberBeans.size());
        }
        initFamilyData();
    }

    private void getArgs() {
        Bundle bundle = getArguments();

        // Bundle.getLong yields 0 when the key is absent.
        long familyId = bundle.getLong("CURRENT_FAMILY_ID");
        isInside = bundle.getBoolean("MEMBER_FRAGMENT_INSIDE");
        this.memberBeans = FamilyManager.getInstance().getMemberByFamilyId(familyId);
        this.babyBeans = FamilyManager.getInstance().getBabyByFamilyId(familyId);

        for (MemberBean memberBean : memberBeans) {
            Log.d(TAG, "getArgs: memberBean==" + memberBean.toString());
        }
        for (BabyBean babyBean : babyBeans) {
            Log.d(TAG, "getArgs: memberBean==" + babyBean.toString());
        }
    }


    /**
     * Finds the self member, then renders slots and babies; when several members carry self==1 the
     * last one in the list wins because the loop does not stop early. An empty baby list skips
     * initBabyInfo and leaves the baby row as it was.
     */
    private void initFamilyData() {
        if ((memberBeans != null) && (memberBeans.size() > 0)) {
            for (int i = 0; i < memberBeans.size(); i++) {
                //获取自身id
                if (memberBeans.get(i).getSelf() != null) {
                    if (memberBeans.get(i).getSelf() == 1) {
                        selfMemberBean = memberBeans.get(i);
                        selfMemberId = memberBeans.get(i).getMemberId();
                        // A null admin flag counts as not admin; if no self member is found,
                        // canInvite keeps its earlier value, false at first.
                        canInvite = memberBeans.get(i).getAdmin() != null && memberBeans.get(i).getAdmin() == 1;
                    }
                }
            }

            initMemberView();
        }
        // babyName is read after the baby views are built, from FamilyManager's current baby
        // rather than from babyBeans.
        if (babyBeans != null && babyBeans.size() > 0) {
            initBabyInfo();
            babyName = FamilyManager.getInstance().getCurrentBabyName();
        }
    }

    /**
     * 初始化MemberBeanBySelf数据
     */
    private void initData() {
        // The list index is the slot position; initMemberView gives each view the same position in
        // setAvatarClickListener, so a click's position indexes memberBeanBySelfList directly.
        List<MemberView> list = new ArrayList<>();
        list.add(0, mMemberFarther);
        list.add(1, mMemberMom);
        list.add(2, mMemberGrandF);
        list.add(3, mMemberGrandM);
        list.add(4, mMemberGrandpa);
        list.add(5, mMemberGranny);

        memberBeanBySelfList = new ArrayList<>();
        // Exactly six entries, one per slot, each starting with no member; the click handlers
        // treat a null bean as an empty slot.
        for (int i = 0; i < 6; i++) {
            MemberBeanBySelf memberBeanBySelf = new MemberBeanBySelf();
            memberBeanBySelf.setMemberView(list.get(i));
            memberBeanBySelfList.add(memberBeanBySelf);
        }
    }

    /**
     * 初始化群成员界面数据
     */
    private void initMemberView() {
        // Each slot reports clicks to this fragment with its fixed position and the inside flag.
        mMemberFarther.setAvatarClickListener(this, 0, isInside);
        mMemberMom.setAvatarClickListener(this, 1, isInside);
        mMemberGrandF.setAvatarClickListener(this, 2, isInside);
        mMemberGrandM.setAvatarClickListener(this, 3, isInside);
        mMemberGrandpa.setAvatarClickListener(this, 4, isInside);
        mMemberGranny.setAvatarClickListener(this, 5, isInside);

        // Role picks the slot: 1 to slot 0, 2 to 1, 3 to 2, 4 to 4 (grandpa view), 5 to 3 (grandM
        // view), 6 to 5; e.g. a member with role 5 and status 3 puts the grandM view in INVITE
        // state and lands in slot 3, which a grandM click then finds. Status 1 shows the member,
        // status 3 or 5 shows INVITE, and other statuses leave the view alone but still store the
        // bean. Roles outside 1 to 6 are skipped, and a later member with the same role overwrites
        // the slot.
        for (int i = 0; i < memberBeans.size(); i++) {
            MemberBean memberBean = memberBeans.get(i);
            int role = memberBean.getRole();
            int status = memberBean.getStatus();
            // Admin branch: father and mom use State.MEMBER for active members while roles 3 to 6
            // use State.NORMAL; otherwise it matches the non-admin branch.
            if (canInvite) {
                switch (role) {
                    case 1://爸爸

                        if (status == 1) {
                            mMemberFarther.setState(MemberView.State.MEMBER);
                            mMemberFarther.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberFarther.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(0).setMemberBean(memberBean);

                        break;
                    case 2://妈妈
                        if (status == 1) {
                            mMemberMom.setState(MemberView.State.MEMBER);
                            mMemberMom.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberMom.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(1).setMemberBean(memberBean);

                        break;
                    case 3:
                        if (status == 1) {
                            mMemberGrandF.setState(MemberView.State.NORMAL);
                            mMemberGrandF.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGrandF.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(2).setMemberBean(memberBean);

                        break;
                    case 4:
                        if (status == 1) {
                            mMemberGrandpa.setState(MemberView.State.NORMAL);
                            mMemberGrandpa.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGrandpa.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(4).setMemberBean(memberBean);

                        break;
                    case 5:
                        if (status == 1) {
                            mMemberGrandM.setState(MemberView.State.NORMAL);
                            mMemberGrandM.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGrandM.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(3).setMemberBean(memberBean);

                        break;
                    case 6:
                        if (status == 1) {
                            mMemberGranny.setState(MemberView.State.NORMAL);
                            mMemberGranny.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGranny.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(5).setMemberBean(memberBean);

                        break;
                }
            } else {
                // Non-admin branch: same role-to-slot mapping and status handling, but every
                // active member gets State.MEMBER.
                switch (role) {
                    case 1://爸爸
                        if (status == 1) {
                            mMemberFarther.setState(MemberView.State.MEMBER);
                            mMemberFarther.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberFarther.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(0).setMemberBean(memberBean);

                        break;
                    case 2://妈妈
                        if (status == 1) {
                            mMemberMom.setState(MemberView.State.MEMBER);
                            mMemberMom.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberMom.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(1).setMemberBean(memberBean);

                        break;
                    case 3:
                        if (status == 1) {
                            mMemberGrandF.setState(MemberView.State.MEMBER);
                            mMemberGrandF.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGrandF.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(2).setMemberBean(memberBean);

                        break;
                    case 4:
                        if (status == 1) {
                            mMemberGrandpa.setState(MemberView.State.MEMBER);
                            mMemberGrandpa.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGrandpa.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(4).setMemberBean(memberBean);

                        break;
                    case 5:
                        if (status == 1) {
                            mMemberGrandM.setState(MemberView.State.MEMBER);
                            mMemberGrandM.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGrandM.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(3).setMemberBean(memberBean);

                        break;
                    case 6:
                        if (status == 1) {
                            mMemberGranny.setState(MemberView.State.MEMBER);
                            mMemberGranny.setMemberMsg(memberBean);
                        } else if ((status == 3) || (status == 5)) {
                            mMemberGranny.setState(MemberView.State.INVITE);
                        }
                        memberBeanBySelfList.get(5).setMemberBean(memberBean);

                        break;
                }
            }
        }

    }

    /**
     * 根据配置的信息，设置宝宝信息
     */

    private void initBabyInfo() {
        // Both containers are emptied so repeated calls (update codes 1 and 5) don't stack
        // duplicate views, and emptying the outer one detaches the inner one so the addView at the
        // end does not fail on a child that already has a parent.
        mBabyContainer.removeAllViews();
        mBabyContainerIn.removeAllViews();
        //宝宝间距
        int mBabySpace = (int) mContext.getResources().getDimension(R.dimen.x184);
        for (int i = 0; i < babyBeans.size(); i++) {

            // Inflated against the inner container without attaching, so its layout params come
            // back as RelativeLayout.LayoutParams, which the cast below needs.
            View view = LayoutInflater.from(mContext).inflate(R.layout.personal_center_babylayout, mBabyContainerIn, false);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
            p.setMargins(mBabySpace * i, 0, 0, 0);
            view.setLayoutParams(p);
            mBabyContainerIn.addView(view);
            CircleImageView babyIcon = (CircleImageView) view.findViewById(R.id.personal_center_baby_icon);
            // A null or empty icon URL sets the default avatar directly; otherwise Glide loads it
            // with that avatar as placeholder, using the application context so the request is not
            // tied to this fragment.
            if (!TextUtils.isEmpty(babyBeans.get(i).getUserIcon())) {
                Glide.with(KidsApplication.mApplication)
                        .load(babyBeans.get(i).getUserIcon())
                        .placeholder(R.drawable.main_kids_avatar_defalt)
                        .dontAnimate()
                        .into(babyIcon);
            } else {
                babyIcon.setImageResource(R.drawable.main_kids_avatar_defalt);
            }
            TextView name = (TextView) view.findViewById(R.id.personal_center_baby_remark);
            if (babyBeans.get(i).getNickname() != null) {
                name.setText(babyBeans.get(i).getNickname());
            }
            //点击头像进入
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (babyBeans.get(finalI) != null) {
                        KidsEditActivity.createActivity((Activity) mContext, babyBeans.get(finalI));
                    }
                }
            });
            // With one baby the icon is enlarged to an x236 square; its params are cast to
            // LinearLayout.LayoutParams, so the icon's parent in the baby layout has to be a
            // LinearLayout.
            if (babyBeans.size() <= 1) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) babyIcon.getLayoutParams();
                linearParams.width = (int) getResources().getDimension(R.dimen.x236);
                linearParams.height = (int) getResources().getDimension(R.dimen.x236);
                babyIcon.setLayoutParams(linearParams);
            }
        }
        // Wrap-content width plus CENTER_HORIZONTAL centers the whole row of babies as one group.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mBabyContainer.addView(mBabyContainerIn, rl);
    }

    /**
     * Empty slots do nothing; the user's own member opens the personal edit screen, anyone else
     * opens the other-member screen and posts a view statistic.
     */
    @Override
    public void normalClick(String roleName, int position) {
        PLog.i("memberBeanBySelfList", "click=" + memberBeanBySelfList);
        MemberBean memberBean = memberBeanBySelfList.get(position).getMemberBean();
        if (memberBean != null) {
            if (memberBean.getSelf() != null && memberBean.getSelf() == 1) {
                PersonalEditActivity.createActivity((Activity) mContext, memberBean);
            } else {
                OtherEditActivity.createActivity((Activity) mContext, memberBean);
                SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M10_P38_L1_F06");
            }
        }
    }

    /**
     * Needs both admin rights and a found self member; invite_tag 0 marks a fresh invite, against
     * the 1 that getInviteType sets when forwarding an existing one.
     */
    @Override
    public void addClick(String roleName, int position, int drawableId) {

        if (canInvite && (selfMemberBean != null)) {
            Bundle bundle = new Bundle();
            bundle.putString("invite_who", roleName);
            bundle.putInt("invite_tag", 0);
            bundle.putInt("invite_drawable_id", drawableId);
            goToActivity(InviteActivity.class, bundle);
        } else {
            AppToast.getInstance().show("赶快叫爸爸妈妈来邀请他们吧");
        }
    }

    /**
     * Every slot whose member id equals deleteId goes back to the add state; the bean itself stays
     * in the slot.
     */
    @Override
    public void deleteFinish(long deleteId, String roleName, int position) {
        for (MemberBeanBySelf memberBeanBySelf : memberBeanBySelfList) {
            MemberBean memberBeanTemp = memberBeanBySelf.getMemberBean();
            if (memberBeanTemp != null) {
                if (memberBeanTemp.getMemberId() == deleteId) {
                    memberBeanBySelf.getMemberView().resetInviteToAdd();
                }
            }
        }
    }

    /**
     * Pending-invite slots only act for admins; others get the same hint toast as addClick.
     */
    @Override
    public void inviteClick(String roleName, int position, int drawableId) {
        if (canInvite) {
            getInviteType(position, drawableId);
        } else {
            AppToast.getInstance().show("赶快叫爸爸妈妈来邀请他们吧");
        }

    }

    /**
     * 根据点击获取的memberId来获取邀请方式
     */
    private void getInviteType(int position, int drawableId) {


        /**
         * 从已装好的数据中去取已有的MemberBean过来查询
         *
         */
        MemberBean memberBean = memberBeanBySelfList.get(position).getMemberBean();

        // An empty slot sends no request and shows no loading.
        if (memberBean != null) {
            // Parameters are gathered in a TreeMap ordered by MyComparator, then wrapped as
            // org.json JSON for RequestParams.requestWithParams.
            TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
            map.put("familyId", memberBean.getFamilyId());
            map.put("userId", KidsUser.USER_USERID);
            map.put("invitedRole", memberBean.getRole());

            JSONObject json = new JSONObject(map);
            String params = RequestParams.requestWithParams(json);

            // Each showLoading here is closed by dismissLoading in both onSuccess and onError.
            showLoading();

            PersonalBusNetHelper.getInstance().postInviteType(params, new NetWorkCallBack<InviteTypeBean>() {
                @Override
                public void onSuccess(Call<InviteTypeBean> call, Response<InviteTypeBean> response) {
                    dismissLoading();
                    InviteTypeBean mInviteTypeBean = response.body();
                    // A non-200 code, a null body or isSuccess false each show the error toast; a
                    // successful reply with null data or null invite info only closes the loading.
                    if (response.code() == 200) {
                        //成功
                        if (mInviteTypeBean != null) {
                            if (mInviteTypeBean.isSuccess()) {

                                // Kept in the field because the dialog buttons and popup use it
                                // later through inviteCancel and inviteRepeat.
                                inviteData = mInviteTypeBean.getData();
                                if (inviteData != null) {
                                    if (inviteData.getInviteInfo() != null) {
                                        // A member password in the reply forwards to
                                        // InviteActivity with invite_tag 1 and the whole reply;
                                        // without one, the resend/revoke dialog opens, showing an
                                        // empty string when the phone is null.
                                        if (inviteData.getMemberPassword() != null) {
                                            //进入转发界面
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("invite_tag", 1);
                                            bundle.putInt("invite_drawable_id", drawableId);
                                            // The role name comes from the slot's member bean, not
                                            // from the roleName given to inviteClick.
                                            bundle.putString("invite_who", memberBean.getRoleName());
                                            bundle.putSerializable("invite_member_bean", inviteData);
                                            goToActivity(InviteActivity.class, bundle);

                                        } else if (inviteData.getMemberPassword() == null) {
                                            //弹出dialog，选择：重发、取消
                                            String phoneText = inviteData.getInviteInfo().getPhone() == null ? "" : inviteData.getInviteInfo().getPhone();
                                            initInviteDialog(phoneText);

                                        }
                                    }

                                }
                            } else {
                                AppToast.getInstance().show("获取邀请方式出错!");
                            }
                        } else {
                            AppToast.getInstance().show("获取邀请方式出错!");
                        }


                    } else {
                        AppToast.getInstance().show("获取邀请方式出错!");
                    }
                }

                // Network errors only close the loading, with no message.
                @Override
                public void onError(Call<InviteTypeBean> call, Throwable t) {
                    dismissLoading();
                }
            });

        }
    }

    /**
     * 显示Dialog
     */
    private void initInviteDialog(String phoneText) {
        // Inflates the dialog body anew on each call and fills its number view, then builds or
        // reuses the dialog.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P65_L1");
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.invite_type_layout
                , null, false);
        // The view with id send_invite_msg gets the resend handler and send_invite_weixin the
        // revoke handler, as the listeners below set.
        AlphaTextView again = (AlphaTextView) contentView.findViewById(R.id.send_invite_msg);
        AlphaTextView cancel = (AlphaTextView) contentView.findViewById(R.id.send_invite_weixin);
        TextView number = (TextView) contentView.findViewById(R.id.send_invite_input_phone);
        number.setText(phoneText);
        // The dialog and its button listeners are built only once; later calls just reuse it. The
        // contentView inflated and filled in on those later calls is not the one the dialog shows,
        // so the phone text is set again on the view kept from the first time.
        if (mInviteDialog == null) {
            mInviteDialog = new CustomWithEditDialog.Builder(mContext)
                    .setContentView(contentView)
                    .setMessage(getString(R.string.kids_请输入邀请对象的手机号码))
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mInviteDialog.dismiss();
                        }
                    })
                    .build();
            // Holds the number view of the content the dialog actually shows, so later calls can
            // update the phone text on it.
            mInvitePhoneView = number;
            //再次发送邀请，显示邀请方式
            again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first and the way-choice popup opens 400 ms later on
                    // the application handler.
                    mInviteDialog.dismiss();
                    KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initInviteWayPop();
                            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P65_L1_F00");
                        }
                    }, 400);
                }
            });
            //撤销邀请
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the revoke request; the dialog closes only when it succeeds.
                    inviteCancel();
                }
            });
        }
        mInvitePhoneView.setText(phoneText);
        mInviteDialog.show();

    }


    /**
     * 显示popup
     */
    private void initInviteWayPop() {
        // The popup is built once and reused; its item listeners are reset on each show, all
        // pointing at this fragment's onClick.
        if (inviteWayPop == null) {
            inviteWayPop = new CustomPopupWindow.Builder(mContext).setContentView(R.layout.send_invite_layout_pop)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        inviteWayPop.getItemView(R.id.send_invite_pop_msg).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_weixin).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_cancel).setOnClickListener(this);
        // Anchored at the bottom of this fragment's root view.
        inviteWayPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Handles the three popup items: the SMS and WeChat items close the popup and resend with a
     * way string, and the cancel item only closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_invite_pop_msg:
                inviteWayPop.dismiss();
                // This literal must equal the one inviteRepeat compares against, or no delivery
                // happens after the server replies.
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
     * 撤销邀请
     */
    private void inviteCancel() {

        // Identifies the invite by id, invited user and invited family member from the stored
        // reply, with type 1, and uses fastjson's JSONObject for requestWithParamsWithUserId.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", inviteData.getInviteInfo().getId());
        map.put("invitedUserId", inviteData.getInviteInfo().getInvitedUserId());
        map.put("invitedFamilyMemberId", inviteData.getInviteInfo().getInvitedFamilyMemberId());
        map.put("type", 1);

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);

        showLoading();

        // On failure only the loading closes and the dialog stays open.
        InviteTask.getInstance().cancelInviteMember(inviteData.getInviteInfo().getInvitedFamilyMemberId(), params
                , new InviteTask.InviteListener() {
                    @Override
                    public void inviteSuccess(Object data) {
                        dismissLoading();
                        //成功
                        mInviteDialog.dismiss();
                    }

                    @Override
                    public void inviteFailed(int code) {
                        dismissLoading();
                    }
                });
    }

    /**
     * 再次发送邀请
     */
    private void inviteRepeat(final String way) {

        // Rebuilds the invite from the stored reply plus babyName, which is null if no babies were
        // loaded.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("babyName", babyName);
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

                // The success payload is cast to InviteSuccessBean.DataBean, so repeatInvite has
                // to deliver that type.
                InviteSuccessBean.DataBean dataBean = (InviteSuccessBean.DataBean) data;
                //成功
                if (way.equals("短信")) {
                    // SMS path opens the system message screen with the invited phone and the
                    // server-supplied text.
                    InviteUtils.systemMessage(mContext, inviteData.getInviteInfo().getPhone(), dataBean.getText());
                } else if (way.equals("微信")) {
                    // WeChat path shares the server-supplied content, link and the first icon in
                    // the list, with share results shown as toasts.
                    ShareUtil.getInstance().share2WeCheatFriend(mContext, dataBean.getContent_weChat(), "加入我的家庭就能看到宝宝所有的成长瞬间啦",
                            dataBean.getIconList_weChat().get(0), dataBean.getUrl_weChat(), new PlatformActionListener() {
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
                // A failed resend only closes the loading.
                dismissLoading();
            }
        });

    }


    /**
     * Update codes: 1 reloads members and babies of the current family and rerenders; 2 swaps in
     * the changed member and its avatar for the slot holding that member id; 4 resets the slot of
     * the removed member id and deletes it from FamilyManager; 5 redraws babies from the babyBeans
     * field without re-reading FamilyManager. Other codes are ignored.
     */
    @Override
    public void onUpdate(int what, Object object) {
        switch (what) {
            case 1:
                memberBeans = FamilyManager.getInstance().getCurrentMember();
                babyBeans = FamilyManager.getInstance().getCurrentBaby();
                initFamilyData();
                break;
            case 2:
                MemberBean memberBean = (MemberBean) object;
                for (MemberBeanBySelf memberBeanBySelf : memberBeanBySelfList) {
                    MemberBean memberBeanTemp = memberBeanBySelf.getMemberBean();
                    if (memberBeanTemp != null) {
                        if (memberBeanTemp.getMemberId() == memberBean.getMemberId()) {
                            memberBeanBySelf.setMemberBean(memberBean);
                            memberBeanBySelf.getMemberView().setUserIcon(memberBean.getIcon());

                        }
                    }
                }
                break;
            case 4:
                // The object is unboxed to int, so code 4 has to carry an Integer.
                int memberId = (int) object;
                for (MemberBeanBySelf memberBeanBySelf : memberBeanBySelfList) {
                    MemberBean memberBeanTemp = memberBeanBySelf.getMemberBean();
                    if (memberBeanTemp != null) {
                        if (memberBeanTemp.getMemberId() == memberId) {
                            memberBeanBySelf.getMemberView().resetInviteToAdd();
                            // The FamilyManager deletion happens once for each slot whose member
                            // id matches.
                            FamilyManager.getInstance().deleteMemberByMemberId(memberId);
                        }
                    }
                }
                break;

            case 5:

                initBabyInfo();
                break;
        }
    }

    /**
     * Left empty and not calling super, so nothing is written to outState here, including anything
     * a superclass version would save.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Pairs with addUpdateListener in onBaseCreateView; without the removal the FamilyManager
     * singleton would keep a reference to this fragment and keep calling it back after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除事件监听
        FamilyManager.getInstance().removeUpdateListener(this);

    }

}
