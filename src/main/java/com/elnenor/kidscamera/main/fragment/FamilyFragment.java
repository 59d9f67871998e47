/*
 * Builds the family tab: a collapsing header showing the selected babies, a sign-in button for
 * admin members, and a two-page pager for TimeFlowFragment and BigMomentFragment. On creation the
 * view is bound and the fragment registers with FamilyManager, UserManager and EventBus. Those
 * registrations call back into initBabyInfo and initSignIn whenever login state, family data or
 * app events change, and onDestroy removes them. Baby selection lives in each BabyBean's check
 * flag: getSelectBabyByCheck reads it, and the switch popup lists every non-empty combination of
 * babies and writes the chosen one back through BabyHelper before the header is redrawn.
 */
package com.elnenor.kidscamera.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.family.task.SignInTask;
import com.elnenor.kidscamera.family.views.SignSuccessDialog;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.main.adapter.MainCommunityAdapter;
import com.elnenor.kidscamera.main.adapter.SwitchBabyAdapter;
import com.elnenor.kidscamera.main.manager.TimeBabyChangeManager;
import com.elnenor.kidscamera.main.view.BabyView;
import com.elnenor.kidscamera.personal_center.activity.KidsEditActivity;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.database.BabyHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.CustomPopupWindow;
import frame.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as a family-data and login listener so the header can rebuild itself; both listeners are
 * added in onBaseCreateView and removed in onDestroy.
 */
public class FamilyFragment extends BaseFragment implements OnUpdateListener, UserManager.OnLoginListener {
    private static final String TAG = "FamilyFragment";

    /**
     * Page order matters: index 0 is the time flow page and index 1 the big moment page, which
     * setCurrentViewPager and the app bar offset listener both assume.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MainCommunityAdapter adapter;
    @BindView(R.id.rl_root_main_fragment)
    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.main_appBar)
    AppBarLayout mMainAppBar;
    @BindView(R.id.main_baby_container)
    LinearLayout mBabyContainer;
    @BindView(R.id.time_line_tab_icon)
    ImageView mTimeIcon;
    @BindView(R.id.time_line_moment_icon)
    ImageView mMomentIcon;
    @BindView(R.id.time_flow_time_line)
    TextView mTimeText;
    @BindView(R.id.time_flow_big_moment)
    TextView mMomentText;
    @BindView(R.id.viewpage)
    NoScrollViewPager mViewpage;
    @BindView(R.id.main_fragment_debug_mode)
    TextView mDebugMode;
    @BindView(R.id.time_line_tab_indicator)
    View mTimeIndicator;
    @BindView(R.id.time_moment_tab_indicator)
    View mMomentIndicator;
    @BindView(R.id.main_sign_in)
    AlphaImageView mSignInImag;
    @BindView(R.id.family_switch_baby)
    TextView mTvSwitchBaby;
    /**
     * Built lazily on the first showSwitchPop call and reused for every later opening.
     */
    private CustomPopupWindow mSwitchBabyPop;
    /**
     * Holds one BabyView per non-null selected baby; getSelectBabyList clears and refills it.
     */
    private List<BabyView> babyViewList = new ArrayList<>();
    /**
     * Filled from FamilyManager by initBabyInfo only while logged in; it may be null or empty.
     */
    private List<BabyBean> currentBabyList;
    /**
     * Result of getSelectBabyByCheck; showSwitchPop compares its ids against each combination to
     * find the current choice.
     */
    private List<BabyBean> currSelectBaby;
    /**
     * Every combination produced by combinationSelect, ordered by size and then by list index;
     * adapter positions index straight into it.
     */
    private List<BabyBean[]> dataBabyList = new ArrayList<>();
    /**
     * Ids of the babies shown in the header, handed to TimeBabyChangeManager on each rebuild.
     */
    private List<Long> babyIds = new ArrayList<>();

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.main_fragment_family, container, false);
        setBaseContentView(mRootView);
        // Binding must happen before any @BindView field is read, including the debug label on the
        // next line and everything in initView.
        ButterKnife.bind(this, mRootView);
        mDebugMode.setVisibility(BaseAppConfig.getInstance().getDebugMode() ? View.VISIBLE : View.GONE);

        FamilyManager.getInstance().addUpdateListener(this);
        UserManager.getInstance().addLoginListener(this);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        initBabyInfo();
        initSignIn();
    }

    /**
     * 初始化签到icon显示逻辑
     */
    private void initSignIn() {
        // Logged-out users never see the sign-in button.
        if (!UserManager.getInstance().isLogin()) {
            mSignInImag.setVisibility(View.GONE);
        } else {
            MemberBean self = FamilyManager.getInstance().getSelfMember();
            // Only a self member whose admin value is 1 gets the button; a null member or any
            // other value hides it.
            if (self != null && self.getAdmin() == 1) {
                mSignInImag.setVisibility(View.VISIBLE);
                final int role = self.getRole();
                // The value passed as member_id is read from getFamilyId().
                final int member_id = self.getFamilyId();
                // Only a Boolean result updates the button; any other result leaves its current
                // state untouched.
                SignInTask.getInstance().isSignIn(role, member_id, object -> {
                    if (object instanceof Boolean) {
                        Boolean isSignIn = (Boolean) object;
                        changeSignBut(isSignIn);
                    }
                });
                // Reassigning the listener on each initSignIn call replaces the previous one, so
                // repeated calls do not stack click handlers.
                mSignInImag.setOnClickListener(v -> {
                    SignInTask.getInstance().signInForAlbumSpace(role, member_id, object -> {
                        // A String result is treated as success: its text goes into the dialog and
                        // the button switches to the signed state.
                        if (object instanceof String) {
                            SignSuccessDialog signSuccessDialog = new SignSuccessDialog(mContext, (String) object);
                            signSuccessDialog.show();

                            changeSignBut(true);
                        }
                    });
                });
            } else {
                mSignInImag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread so it can update views directly; request codes not listed here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KidsData event) {
        //绑定宝宝或登陆
        if (event.getRequestCode() == 100000010) {
            initBabyInfo();
            initSignIn();
        } else if (event.getRequestCode() == 100000013) {//签到成功的回调
            changeSignBut(true);
        } else if(event.getRequestCode() == 100000014){
            setCurrentViewPager(0);
        }
    }

    /**
     * The button stays clickable only while not yet signed in, and its alpha is forced back to
     * fully opaque in both states.
     */
    private void changeSignBut(boolean signInSuccess) {
        mSignInImag.setEnabled(!signInSuccess);
        mSignInImag.setAlpha(1.0f);
        if (signInSuccess) {
            mSignInImag.setImageResource(R.drawable.main_time_icon_signed);
        } else {
            mSignInImag.setImageResource(R.drawable.main_time_icon_sign);
        }

    }

    private void initView() {
        fragmentList.add(new TimeFlowFragment());
        fragmentList.add(new BigMomentFragment());

        adapter = new MainCommunityAdapter(getChildFragmentManager(), fragmentList);
        mViewpage.setAdapter(adapter);
        // Every callback is empty; tab styling is driven by setCurrentViewPager and the app bar
        // offset listener instead.
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕
            }
        });
        // An offset of 0 means the bar is fully expanded, so the current page's selected and
        // normal styling is restored. When the absolute offset equals the total scroll range (for
        // example range 300 and offset -300) the bar is fully collapsed, and both tabs get the top
        // icons and one shared colour. Offsets in between leave the last styling as it was, and
        // the indicators are never changed here.
        mMainAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                if (mViewpage.getCurrentItem() == 0) {
                    mTimeIcon.setImageResource(R.drawable.main_time_flow_icon_select);
                    mMomentIcon.setImageResource(R.drawable.main_big_moment_icon_normal);
                    mTimeText.setTextColor(getResources().getColor(R.color.kids_color_181818));
                    mMomentText.setTextColor(getResources().getColor(R.color.kids_color_999999));

                } else if (mViewpage.getCurrentItem() == 1) {
                    mTimeIcon.setImageResource(R.drawable.main_time_flow_icon_normal);
                    mMomentIcon.setImageResource(R.drawable.main_big_moment_icon_select);
                    mTimeText.setTextColor(getResources().getColor(R.color.kids_color_999999));
                    mMomentText.setTextColor(getResources().getColor(R.color.kids_color_181818));
                }
            } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                mTimeIcon.setImageResource(R.drawable.main_time_flow_icon_top);
                mMomentIcon.setImageResource(R.drawable.main_big_moment_icon_top);
                mTimeText.setTextColor(getResources().getColor(R.color.kids_color_8f5a1b));
                mMomentText.setTextColor(getResources().getColor(R.color.kids_color_8f5a1b));
            }
        });

    }

    /**
     * Picks one of three header states: logged out shows a login placeholder, logged in with no
     * babies shows an add-baby placeholder, and otherwise the selected babies are drawn by
     * getSelectBabyList.
     */
    private void initBabyInfo() {
        if (UserManager.getInstance().isLogin()) {
            currentBabyList = FamilyManager.getInstance().getCurrentBaby();
            // With exactly one baby there is nothing to switch between, so the switch control is
            // hidden.
            if (currentBabyList != null && currentBabyList.size() > 1) {//宝宝个数大于1才显示切换
                mTvSwitchBaby.setVisibility(View.VISIBLE);
            } else {
                mTvSwitchBaby.setVisibility(View.GONE);
            }
            //没有宝宝 默认选中当前一个宝宝view(没有宝宝)
            if (currentBabyList == null || currentBabyList.size() == 0) {
                mBabyContainer.removeAllViews();
                BabyView babyView = new BabyView(mContext);
                babyView.setNoBabyInfo();
                mBabyContainer.addView(babyView);
                babyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBabyActivity.createActivity((BaseActivity) mContext, -1, -1L, true);
                    }
                });
            }

            // Also runs when there are no babies: the selection is then empty, so the placeholder
            // stays and an empty id list is passed on.
            getSelectBabyList();
        } else {
            mTvSwitchBaby.setVisibility(View.GONE);
            mBabyContainer.removeAllViews();
            BabyView babyView = new BabyView(mContext);
            babyView.setUnLoginInfo();
            mBabyContainer.addView(babyView);
            babyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.createActivity((BaseActivity) mContext, false);
                }
            });

        }
    }

    /**
     * view添加宝宝
     */
    private void getSelectBabyList() {
        currSelectBaby = getSelectBabyByCheck();

        babyIds.clear();
        // When the selection is empty the container is not cleared, which preserves any
        // placeholder already added.
        if (currSelectBaby != null && currSelectBaby.size() > 0) {
            mBabyContainer.removeAllViews();
            babyViewList.clear();
            // Every view after the first gets this value as a left margin; with three babies, the
            // second and third are offset.
            int margin = (int) mContext.getResources().getDimension(R.dimen.x20);
            for (int i = 0; i < currSelectBaby.size(); i++) {
                final BabyBean babyBean = currSelectBaby.get(i);
                if (babyBean != null) {
                    babyIds.add(babyBean.getBabyId());
                    BabyView babyView = new BabyView(mContext);
                    babyView.setBabyInfo(babyBean);
                    mBabyContainer.addView(babyView);
                    babyViewList.add(babyView);

                    if (i > 0) {
                        //第一个宝宝前不设置空隙
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) babyView.getLayoutParams();
                        lp.setMargins(margin, 0, 0, 0);
                        babyView.setLayoutParams(lp);
                    }

                    babyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a baby opens its edit screen with that baby's bean.
                            KidsEditActivity.createActivity((Activity) mContext, babyBean);
                        }
                    });
                }
            }
        }
        // Called even for an empty selection, so TimeBabyChangeManager can receive an empty list.
        TimeBabyChangeManager.getInstance().setBabyChangeListener(babyIds);
    }

    /**
     * 获取当前被选中的宝宝list
     */
    public List<BabyBean> getSelectBabyByCheck() {
        // Collects beans whose check is 1. For example, A(0), B(1), C(1) gives [B, C], while all
        // zeros falls back to the whole list, returned as the same list object. A null
        // currentBabyList yields an empty list, and every element of a non-null list is
        // dereferenced.
        List<BabyBean> babyBeanList = new ArrayList<>();
        if (currentBabyList != null) {
            for (BabyBean babyBean : currentBabyList) {
                if (babyBean.getCheck() == 1) {
                    babyBeanList.add(babyBean);
                }
            }
            //没有选中的宝宝时默认全部
            if (babyBeanList.size() == 0 && currentBabyList.size() > 0) {
                babyBeanList = currentBabyList;
            }
        }

        return babyBeanList;
    }

    /**
     * Index in dataBabyList of the combination matching the current selection; it keeps its
     * previous value when no combination matches.
     */
    private int mSwitchPosition;

    private void showSwitchPop() {
        if (mSwitchBabyPop == null) {
            mSwitchBabyPop = new CustomPopupWindow.Builder(mContext)
                    .setContentView(R.layout.main_pop_switch_baby)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.CameraPopStyle)
                    .builder();
        }
        RecyclerView recycler = (RecyclerView) mSwitchBabyPop.getItemView(R.id.switch_baby_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Cleared first because combinationSelect only appends, so combinations would otherwise
        // pile up across openings.
        dataBabyList.clear();
        // One pass per combination size from 1 to n gives 2^n - 1 combinations. For babies A, B, C
        // the order is A, B, C, AB, AC, BC, ABC.
        for (int i = 0; i < currentBabyList.size(); i++) {
            BabyBean bBean[] = new BabyBean[i + 1];
            combinationSelect(currentBabyList, 0, bBean, 0);
        }                                                                                                                   //产生组合

        //判断当前选中的哪一项
        for (int i = 0; i < dataBabyList.size(); i++) {
            BabyBean[] bBeans = dataBabyList.get(i);
            if (currSelectBaby.size() == bBeans.length) {
                boolean isSelect = true;
                for (BabyBean bb : bBeans) {
                    boolean isHave = false;
                    for (BabyBean currentBaby : currSelectBaby) {
                        if (bb.getBabyId() == currentBaby.getBabyId()) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        isSelect = false;
                        break;
                    }
                }
                if (isSelect) {
                    mSwitchPosition = i;
                    break;
                }
            }
        }

        // The adapter receives the combinations and the position to preselect.
        SwitchBabyAdapter switchBabyAdapter = new SwitchBabyAdapter(dataBabyList,mContext,mSwitchPosition);
        recycler.setAdapter(switchBabyAdapter);
        switchBabyAdapter.setOnSwitchBabyListener(new SwitchBabyAdapter.OnSwitchBabyListener() {
            @Override
            public void switchBaby(int position) {
                // The combination arrays hold the same BabyBean objects as currentBabyList, so
                // these setCheck calls change what getSelectBabyByCheck reads next. Every baby is
                // unchecked and saved first, so babies outside the chosen combination end up
                // unchecked; then the chosen ones are checked and saved.
                BabyBean[] babyBeans = dataBabyList.get(position);
                for(BabyBean babyBean: currentBabyList){
                    babyBean.setCheck(0);
                    BabyHelper.getInstance().updateBabyBean(babyBean);
                }
                for(BabyBean babyBean : babyBeans){
                    babyBean.setCheck(1);
                    BabyHelper.getInstance().updateBabyBean(babyBean);
                }

                getSelectBabyList();
                mSwitchBabyPop.dismiss();
            }
        });
        // Shown at the top of the fragment's root layout.
        mSwitchBabyPop.showAtLocation(mRoot, Gravity.TOP, 0, 0);

    }

    /***
     * 递归组合
     */
    private void combinationSelect(List<BabyBean> dataList, int dataIndex, BabyBean[] resultList, int resultIndex) {
        int resultLen = resultList.length;
        int resultCount = resultIndex + 1;
        if (resultCount > resultLen) {
            BabyBean[] tamp = new BabyBean[resultList.length];
            for (int i = 0; i < resultList.length; i++) {
                tamp[i] = resultList[i];
            }
            dataBabyList.add(tamp);
            return;
        }

        // 递归选择下一个
        for (int i = dataIndex; i < dataList.size() + resultCount - resultLen; i++) {
            resultList[resultIndex] = dataList.get(i);
            combinationSelect(dataList, i + 1, resultList, resultIndex + 1);
        }
    }


    @OnClick({R.id.time_line_container, R.id.time_line_moment_container, R.id.family_switch_baby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.family_switch_baby:
                // The switch popup needs both a login and a family; otherwise only a toast is
                // shown.
                if (UserManager.getInstance().isLogin() && FamilyManager.getInstance().isHaveFamily()) {
                    showSwitchPop();
                } else {
                    AppToast.getInstance().show("请先登录");
                }
                break;
            case R.id.time_line_container://时光流
                // Each tab tap posts its own click statistics code before changing page.
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F01");
                setCurrentViewPager(0);

                break;
            case R.id.time_line_moment_container://大时刻
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F02");
                setCurrentViewPager(1);
                break;
        }
    }

    /**
     * Does nothing when the requested page is already showing, so styling only changes together
     * with the page. Unlike the offset listener it also toggles the indicators. Positions other
     * than 0 and 1 move the pager without restyling.
     */
    private void setCurrentViewPager(int position) {
        if (mViewpage.getCurrentItem() != position) {
            mViewpage.setCurrentItem(position);
            if (position == 0) {
                mTimeIcon.setImageResource(R.drawable.main_time_flow_icon_select);
                mMomentIcon.setImageResource(R.drawable.main_big_moment_icon_normal);
                mTimeText.setTextColor(getResources().getColor(R.color.kids_color_181818));
                mMomentText.setTextColor(getResources().getColor(R.color.kids_color_999999));
                mTimeIndicator.setVisibility(View.VISIBLE);
                mMomentIndicator.setVisibility(View.GONE);

            } else if (position == 1) {
                mTimeIcon.setImageResource(R.drawable.main_time_flow_icon_normal);
                mMomentIcon.setImageResource(R.drawable.main_big_moment_icon_select);
                mTimeText.setTextColor(getResources().getColor(R.color.kids_color_999999));
                mMomentText.setTextColor(getResources().getColor(R.color.kids_color_181818));
                mTimeIndicator.setVisibility(View.GONE);
                mMomentIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 家庭数据更新回调
     */
    @Override
    public void onUpdate(int type, Object object) {
        // Type 5 rebuilds only the baby header, type 1 also re-evaluates the sign-in button, and
        // any other type is ignored.
        if (type == 5) {
            initBabyInfo();

        } else if (type == 1) {
            initBabyInfo();
            initSignIn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations made in onBaseCreateView.
        FamilyManager.getInstance().removeUpdateListener(this);
        EventBus.getDefault().unregister(this);
        UserManager.getInstance().removeLoginListener(this);
        PLog.d("FamilyFragment", "onDestroy: ");
    }

    @Override
    public void onLogin(boolean isLogin) {
        initBabyInfo();
        if(!isLogin){
            mSignInImag.setVisibility(View.GONE);
        }
    }

}
