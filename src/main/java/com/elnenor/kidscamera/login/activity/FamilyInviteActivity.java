/*
 * Shows the family-invite screen for the current family. On creation it binds its views, registers
 * itself with FamilyManager for update callbacks and publishes itself in LoginRegisterConfig, then
 * loads the family's babies and members. Babies are drawn as a row of AddBabyView items with
 * growing left margins. Each member's role, 1 to 6, selects one of six InviteView slots, and the
 * member's status sets that slot's state. Tapping a slot calls back into inviteClick, which opens
 * InviteActivity; a type-1 update from FamilyManager reloads both lists and redraws, and onDestroy
 * undoes the registration and the static reference.
 */
package com.elnenor.kidscamera.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.login.bean.InviteSelfBean;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.login.views.AddBabyView;
import com.elnenor.kidscamera.login.views.InviteView;
import com.elnenor.kidscamera.personal_center.activity.InviteActivity;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

public class FamilyInviteActivity extends BaseActivity implements InviteView.InviteClickListener, OnUpdateListener {
  @BindView(R.id.family_invite_container)
  LinearLayout mBabyContainer;
  @BindView(R.id.family_invite_back)
  ImageView mBack;
  @BindView(R.id.family_invite_father)
  InviteView mFather;
  @BindView(R.id.family_invite_mom)
  InviteView mMom;
  @BindView(R.id.family_invite_grandFa)
  InviteView mGrandFa;
  @BindView(R.id.family_invite_grandMom)
  InviteView mGrandMom;
  @BindView(R.id.family_invite_grandPa)
  InviteView mGrandPa;
  @BindView(R.id.family_invite_grandGenny)
  InviteView mGrandGenny;
  @BindView(R.id.family_invite_pass)
  TextView mPass;
  @BindView(R.id.family_invite_finish)
  AlphaTextView mFinish;
  //宝贝信息
  private List<BabyBean> babyBeanList;
  //家庭邀请成员列表
  private List<MemberBean> memberBeanList;
  //通过自己邀请角色查别人列表
  private List<InviteSelfBean> memberBeanBySelfList;
  /**
   * Family ID of the member flagged as self. It is set only in getArgs when such a member exists
   * and is used by onUpdate to reload, so it stays 0 if none was found.
   */
  private long mFamilyId;
  /**
   * Member whose getSelf() is 1; inviteClick does nothing while this is null.
   */
  private MemberBean selfMemberBean;
  /**
   * Baby nicknames joined with 和, built by initBabyInfo.
   */
  private String babyName;

  /**
   * context must be a BaseActivity because it is cast to one. The bundle is empty, so the screen
   * takes everything it shows from UserManager and FamilyManager; isFinish is passed on to
   * goToActivity.
   */
  public static void createActivity(Context context, boolean isFinish) {
    Bundle bundle = new Bundle();
    ((BaseActivity) context).goToActivity(FamilyInviteActivity.class, bundle, isFinish);
  }

  @Override
  protected void onBaseCreate(Bundle savedInstanceState) {
    // Order matters. ButterKnife.bind must follow setContentView so the IDs exist, and initData
    // reads the bound InviteViews. getArgs must come after initData because initMemberView writes
    // into memberBeanBySelfList.
    setContentView(R.layout.login_activity_family_invite);
    ButterKnife.bind(this);
    LoginRegisterConfig.familyInviteActivity = this;
    // Registered here and removed in onDestroy; until then every FamilyManager update reaches
    // onUpdate.
    FamilyManager.getInstance().addUpdateListener(this);
    initData();
    getArgs();
  }

  /**
   * Builds six InviteSelfBean entries, one per InviteView, in the order father, mom, grandFa,
   * grandMom, grandPa, grandGenny; the loop bound of 6 must match the number of views added.
   */
  private void initData() {
    List<InviteView> inviteViews = new ArrayList<>();
    inviteViews.add(0, mFather);
    inviteViews.add(1, mMom);
    inviteViews.add(2, mGrandFa);
    inviteViews.add(3, mGrandMom);
    inviteViews.add(4, mGrandPa);
    inviteViews.add(5, mGrandGenny);
    memberBeanBySelfList = new ArrayList<>();
    for (int i = 0; i < 6; i++) {
      InviteSelfBean inviteSelfBean = new InviteSelfBean();
      inviteSelfBean.setInviteView(inviteViews.get(i));
      memberBeanBySelfList.add(inviteSelfBean);
    }
  }

  private void getArgs() {
    // The first load uses the current family ID from UserManager, while later reloads in onUpdate
    // use mFamilyId taken from the self member.
    long familyId = UserManager.getInstance().getCurrentFamilyId();
    babyBeanList = FamilyManager.getInstance().getBabyByFamilyId(familyId);
    memberBeanList = FamilyManager.getInstance().getMemberByFamilyId(familyId);

    if (babyBeanList != null && babyBeanList.size() > 0) {
      initBabyInfo();
    }
    // With a null or empty member list, initMemberView is skipped, so no InviteView gets a click
    // listener and all keep their default state.
    if (memberBeanList != null && memberBeanList.size() > 0) {
      for (int i = 0; i < memberBeanList.size(); i++) {
        // getSelf() is null-checked before the comparison with 1; if several members are marked
        // self, the last one in the list wins.
        if (memberBeanList.get(i).getSelf() != null && memberBeanList.get(i).getSelf() == 1) {
          selfMemberBean = memberBeanList.get(i);
          mFamilyId = memberBeanList.get(i).getFamilyId();
        }
      }
      initMemberView();
    }
  }

  /**
   * 初始化界面
   */
  private void initMemberView() {
    // The second argument is the position each InviteView reports back; the listeners are set
    // again on every call, including reloads from onUpdate.
    mFather.setInviterClickListener(this, 0);
    mMom.setInviterClickListener(this, 1);
    mGrandFa.setInviterClickListener(this, 2);
    mGrandMom.setInviterClickListener(this, 3);
    mGrandPa.setInviterClickListener(this, 4);
    mGrandGenny.setInviterClickListener(this, 5);
    for (int i = 0; i < memberBeanList.size(); i++) {
      MemberBean memberBean = memberBeanList.get(i);
      // Role selects the slot and status selects its state. Status 1 shows OPEN, 3 or 5 show
      // INVITE, and any other status leaves the view's state as it was; roles outside 1 to 6 are
      // ignored. For example, a member with role 2 and status 5 fills mMom and marks it INVITE.
      int role = memberBean.getRole();
      int status = memberBean.getStatus();
      switch (role) {
        case 1://爸爸
          mFather.setInviteMemberMsg(memberBean);
          memberBeanBySelfList.get(0).setMemberBean(memberBean);
          if (status == 1) {
            mFather.setState(InviteView.InviteState.OPEN);
          } else if (status == 3 || status == 5) {
            mFather.setState(InviteView.InviteState.INVITE);
          }
          break;
        case 2://妈妈
          mMom.setInviteMemberMsg(memberBean);
          memberBeanBySelfList.get(1).setMemberBean(memberBean);
          if (status == 1) {
            mMom.setState(InviteView.InviteState.OPEN);
          } else if (status == 3 || status == 5) {
            mMom.setState(InviteView.InviteState.INVITE);
          }
          break;
        case 3://外公
          mGrandFa.setInviteMemberMsg(memberBean);
          memberBeanBySelfList.get(2).setMemberBean(memberBean);
          if (status == 1) {
            mGrandFa.setState(InviteView.InviteState.OPEN);
          } else if (status == 3 || status == 5) {
            mGrandFa.setState(InviteView.InviteState.INVITE);
          }
          break;
        case 4://外婆
          mGrandMom.setInviteMemberMsg(memberBean);
          memberBeanBySelfList.get(4).setMemberBean(memberBean);
          if (status == 1) {
            mGrandMom.setState(InviteView.InviteState.OPEN);
          } else if (status == 3 || status == 5) {
            mGrandMom.setState(InviteView.InviteState.INVITE);
          }
          break;
        case 5://爷爷
          mGrandPa.setInviteMemberMsg(memberBean);
          memberBeanBySelfList.get(3).setMemberBean(memberBean);
          if (status == 1) {
            mGrandPa.setState(InviteView.InviteState.OPEN);
          } else if (status == 3 || status == 5) {
            mGrandPa.setState(InviteView.InviteState.INVITE);
          }
          break;
        case 6://奶奶
          mGrandGenny.setInviteMemberMsg(memberBean);
          memberBeanBySelfList.get(5).setMemberBean(memberBean);
          if (status == 1) {
            mGrandGenny.setState(InviteView.InviteState.OPEN);
          } else if (status == 3 || status == 5) {
            mGrandGenny.setState(InviteView.InviteState.INVITE);
          }
          break;
      }
    }
  }

  private void initBabyInfo() {
    // Clears the previous children first, so a reload from onUpdate does not append a second set.
    mBabyContainer.removeAllViews();
    StringBuilder builder = new StringBuilder();
    // Each baby view's left margin grows by one x40 step. If that dimension were 40 pixels, the
    // first view would get 0, the second 40 and the third 80.
    int margin = (int) getResources().getDimension(R.dimen.x40);
    for (int i = 0; i < babyBeanList.size(); i++) {
      AddBabyView addBabyView = new AddBabyView(this);
      addBabyView.setBabyInfoWithoutEdit(babyBeanList.get(i));
      mBabyContainer.addView(addBabyView);
      // Layout params are read after addView, since the container assigns LinearLayout params when
      // the child is added.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addBabyView.getLayoutParams();
      params.leftMargin = margin * i;
      addBabyView.setLayoutParams(params);
      if (babyBeanList.get(i).getNickname() != null)
        builder.append(babyBeanList.get(i).getNickname()).append("和");
    }
    // Removes the trailing 和: nicknames A and B give A和B和, trimmed to A和B. If every nickname is
    // null, the builder stays empty and babyName is left unchanged.
    if (builder.length() > 0) {
      babyName = builder.toString().substring(0, builder.length() - 1);
    }
  }

  @OnClick({R.id.family_invite_back, R.id.family_invite_pass, R.id.family_invite_finish})
  public void onViewClicked(View view) {
    // Skip and finish both close the whole flow through clearAllActivity and differ only in the
    // click statistic they post; back only leaves this screen.
    switch (view.getId()) {
      case R.id.family_invite_back://返回键
        exitFinish();
        break;
      case R.id.family_invite_pass://跳过按钮
        LoginRegisterConfig.clearAllActivity();
        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P06_L1_F01");
        break;
      case R.id.family_invite_finish://完成按钮
        LoginRegisterConfig.clearAllActivity();
        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P06_L1_F03");
        break;
    }
  }

  // InviteView. InviteClickListener
  @Override
  public void inviteClick(String roleName, int position, int drawableId) {
    // Without a self member, no invite screen opens. The bundle carries the role name and drawable
    // from the tapped InviteView, with invite_tag fixed at 0.
    if (selfMemberBean != null) {
      Bundle bundle = new Bundle();
      bundle.putString("invite_who", roleName);
      bundle.putInt("invite_tag", 0);
      bundle.putInt("invite_drawable_id", drawableId);
      goToActivity(InviteActivity.class, bundle);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the listener and clearing the static reference keeps FamilyManager and
    // LoginRegisterConfig from holding the destroyed activity.
    FamilyManager.getInstance().removeUpdateListener(this);
    LoginRegisterConfig.familyInviteActivity = null;
  }

  /**
   * 家庭数据更新回调
   */
  @Override
  public void onUpdate(int type, Object bean) {
    // Only type 1 triggers a reload. The bean argument is not read; both lists are fetched again
    // by mFamilyId before both views are redrawn.
    if (type == 1) {
      memberBeanList = FamilyManager.getInstance().getMemberByFamilyId(mFamilyId);
      babyBeanList = FamilyManager.getInstance().getBabyByFamilyId(mFamilyId);
      initBabyInfo();
      initMemberView();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Posts a screen-view statistic on every resume, including returns from InviteActivity.
    SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M01_P06_L1");
  }
}
