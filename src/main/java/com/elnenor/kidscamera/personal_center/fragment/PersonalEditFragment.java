/*
 * Shows and edits the signed-in user's profile (avatar, nickname, birthday) and saves the changes
 * back to the server. On creation the fragment fetches the user's info, keeps the reply in
 * userInfoBean and shows it; later edits arrive as EventBus events (avatar, nickname) or from a
 * date picker (birthday) and are held in the pic* fields. Any edit marks the screen dirty, which
 * enables the toolbar save action and makes leaving ask whether to save. Saving merges each edited
 * field over the fetched values and sends them through UpdateInfoTask with the member set by
 * setMemberBean.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.activity.AvatarSelectActivity;
import com.elnenor.kidscamera.personal_center.bean.UserInfoBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.fragment.BaseFragment;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalEditFragment extends BaseFragment {
    public static final String TAG = PersonalEditFragment.class.getSimpleName();
    @BindView(R.id.personal_setting_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.personal_edit_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.personal_setting_layout_role)
    KidsSettingLayout mRole;
    @BindView(R.id.personal_setting_layout_born)
    KidsSettingLayout mLayoutBorn;
    @BindView(R.id.personal_setting_layout_avatar)
    RelativeLayout mLayoutAvatar;
    /**
     * Dirty flag: true once any field has been edited and not yet saved; it is only changed
     * through checkSaveState so the toolbar button stays in step with it.
     */
    private boolean isSave = false;
    private KidsCustomDialog mSaveDialog;
    private UserInfoBean.DataBean userInfoBean;
    private TimePickerView mTimePickerView;
    private MemberBean memberBean;
    private String picUrl;
    private String picNickName;
    //生日更改
    private int picYear = -1;
    private int picMonth = -1;
    private int picDay = -1;


    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.personal_fragment_personal_edit, container, false);
        setBaseContentView(contentView);
        ButterKnife.bind(this, contentView);
        // The guard avoids registering twice if the view is created again while the fragment is
        // still subscribed; it is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // The reply fills in the screen through setUserInfo, which reads memberBean, so
        // setMemberBean has to be called before the response arrives.
        getUserInfo();
    }

    /**
     * The member is used for the role text and is passed through to UpdateInfoTask when saving.
     */
    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M10_P41_L1");
    }

    /**
     * The screen starts clean, so the save button is disabled until an edit arrives.
     */
    private void initView() {
        checkSaveState(false);
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                if (isSave) {
                    initSaveDialog();
                } else {
                    backFragment();
                }
            }
        });
        mToolbar.setNext(new KidsToolBar.OnChildRightListener() {
            @Override
            public void next() {
                upDateUserInfo();
            }
        });
    }

    private void checkSaveState(boolean b) {
        isSave = b;
        mToolbar.setChildEnable(b);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        showLoading();
        // Keys are ordered by MyComparator before the map is turned into JSON and wrapped with the
        // token by RequestParams.
        TreeMap<String, String> map = new TreeMap<>(new MyComparator());
        map.put("userId", String.valueOf(KidsUser.USER_USERID));
        map.put("accessToken", KidsUser.ACCESSTOKEN);
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithParamsInSideToken(json);
        PersonalLoginNetHelper.getInstance().postUserInfo(params, new NetWorkCallBack<UserInfoBean>() {

            @Override
            public void onSuccess(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                dismissLoading();
                UserInfoBean body = response.body();
                // The data is kept only when both the HTTP status and the body's own code are 200
                // and data is present; otherwise the screen stays empty and upDateUserInfo and the
                // avatar click do nothing.
                if (response.code() == 200 && body != null && body.getCode() == 200 && body.getData() != null) {
                    userInfoBean = body.getData();
                    setUserInfo(userInfoBean);
                }
            }

            @Override
            public void onError(Call<UserInfoBean> call, Throwable t) {
                dismissLoading();
                // Only an error whose message equals this network-failure text shows a toast; any
                // other error just hides the loading view.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                }
            }
        });
    }

    /**
     * 更改用户信息
     */
    private void upDateUserInfo() {
        // Nothing is sent until the user info has been fetched, because every unedited field falls
        // back to it.
        if (userInfoBean != null) {
            TreeMap<String, Object> map = new TreeMap<String, Object>(new MyComparator());
            map.put("accessToken", KidsUser.ACCESSTOKEN);
            map.put("userId", KidsUser.USER_USERID);
            // Each field uses the edited value if there is one, else the fetched value. For
            // example, picking only the birthday 2015-03-07 sends birthdayYear 2015, birthdayMonth
            // 3, birthdayDay 7 with the fetched nickname, sex and icon.
            map.put("nickname", picNickName != null ? picNickName : userInfoBean.getNickname());
            map.put("sex", userInfoBean.getSex());
            map.put("userIcon", picUrl == null ? userInfoBean.getUserIcon() : picUrl);
            PLog.i(TAG, "picUrl=" + picUrl);
            map.put("birthdayYear", picYear != -1 ? Integer.valueOf(picYear) : userInfoBean.getBirthdayYear());
            map.put("birthdayMonth", picMonth != -1 ? Integer.valueOf(picMonth) : userInfoBean.getBirthdayMonth());
            map.put("birthdayDay", picDay != -1 ? Integer.valueOf(picDay) : userInfoBean.getBirthdayDay());
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(map);
            String parma = RequestParams.requestWithFastJson(json);
            showLoading();
            // The icon URL is passed separately with the same fallback as the map entry.
            UpdateInfoTask.getInstance().updateUserInfo(memberBean, parma, picUrl == null ? userInfoBean.getUserIcon() : picUrl, new UpdateInfoTask.OnUpdateTaskListener() {
                @Override
                public void success() {
                    // When the save was started from the leave dialog, that dialog is closed
                    // before leaving the screen.
                    if (mSaveDialog != null && mSaveDialog.isShowing()) {
                        mSaveDialog.dismiss();
                    }
                    dismissLoading();
                    backFragment();
                }

                @Override
                public void failed() {
                    // On failure the screen stays open and still dirty, and an open save dialog is
                    // left showing, so the user can try again.
                    dismissLoading();
                }
            });
        }
    }

    private void setUserInfo(UserInfoBean.DataBean userInfoBean) {
        // A pending new avatar takes priority over the stored icon, so a late reply cannot hide an
        // unsaved choice.
        if (picUrl != null) {
            Glide.with(KidsApplication.mApplication).load(picUrl).into(mAvatar);
        } else if (userInfoBean.getUserIcon() != null) {
            Glide.with(KidsApplication.mApplication).load(userInfoBean.getUserIcon()).into(mAvatar);
        }
        mRole.setDesText(memberBean.getRoleName());
        if (userInfoBean.getBirthdayDay() != null && userInfoBean.getBirthdayMonth() != null && userInfoBean.getBirthdayYear() != null) {
            // The birthday is shown without zero padding, for example 2015-3-7.
            mLayoutBorn.setDesText(String.valueOf(userInfoBean.getBirthdayYear() + "-" + userInfoBean.getBirthdayMonth() + "-" + userInfoBean.getBirthdayDay()));
        }
    }

    /**
     * The dialog is built once and reused on every later back press.
     */
    private void initSaveDialog() {
        if (mSaveDialog == null) {
            // Confirming saves, and the dialog is closed by the save's success callback; declining
            // discards the edits and leaves.
            mSaveDialog = new KidsCustomDialog.Builder(getContext()).setMessage(getString(R.string.kids_是否保存本次编辑)).setConfirmListener(getString(R.string.kids_是), (DialogInterface dialog, int which) -> {
                if (mSaveDialog != null && mSaveDialog.isShowing()) {
                    upDateUserInfo();
                }
            }).setCancelListener(getString(R.string.kids_否), (DialogInterface dialog, int which) -> {
                if (mSaveDialog != null && mSaveDialog.isShowing()) {
                    mSaveDialog.dismiss();
                    backFragment();
                }
            }).build();
        }
        mSaveDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final KidsData event) {
        // Each event is matched by its request code: the first code carries a picture URL, the
        // second a nickname. A value is kept, and the screen marked dirty, only when it differs
        // from the fetched one and the user info has already loaded.
        if (event.getRequestCode() == 10000006) {
            if (event.getPicUrl() != null && userInfoBean != null && !event.getPicUrl().equals(userInfoBean.getUserIcon())) {
                picUrl = event.getPicUrl();
                checkSaveState(true);
            }
        }
        if (event.getRequestCode() == 10000002) {
            if (event.getNickName() != null && userInfoBean != null && !userInfoBean.getNickname().equals(event.getNickName())) {
                picNickName = event.getNickName();
                checkSaveState(true);
            }
        }
    }

    @OnClick({R.id.personal_setting_layout_avatar, R.id.personal_setting_layout_born, R.id.personal_setting_layout_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_setting_layout_avatar:
                // The avatar picker receives the avatar currently shown, a pending one first, or
                // an empty string when there is none.
                if (userInfoBean != null) {
                    Bundle bundle = new Bundle();
                    if (picUrl != null) {
                        bundle.putString("avatar_url", picUrl);
                    } else {
                        bundle.putString("avatar_url", userInfoBean.getUserIcon() == null ? "" : userInfoBean.getUserIcon());
                    }
                    AvatarSelectActivity.createActivity((Activity) mContext, bundle);
                }
                break;
            case R.id.personal_setting_layout_born:
                initBornPop();
                break;
        }
    }


    private void initBornPop() {
        // The picker range runs from the same day 100 years ago up to today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        final int y = endDate.get(Calendar.YEAR);
        final int m = endDate.get(Calendar.MONTH);
        final int d = endDate.get(Calendar.DATE);
        startDate.set(y - 100, m, d);
        endDate.set(y, m, d);
        if (userInfoBean != null) {
            // A stored birthday is used as the starting date only when all three parts are present
            // and non-zero; otherwise the picker starts at today.
            if (userInfoBean.getBirthdayYear() != null && userInfoBean.getBirthdayMonth() != null && userInfoBean.getBirthdayDay() != null
                    && userInfoBean.getBirthdayYear() != 0 && userInfoBean.getBirthdayMonth() != 0 && userInfoBean.getBirthdayDay() != 0) {
                // the stored month is 1-based, Calendar months are 0-based
                currentDate.set(userInfoBean.getBirthdayYear(), userInfoBean.getBirthdayMonth() - 1, userInfoBean.getBirthdayDay());
            } else {
                currentDate.set(y, m, d);
            }
        }
        // The picker is built once, so the range and starting date are applied only on the first
        // opening.
        if (mTimePickerView == null) {
            mTimePickerView = new TimePickerView.Builder(mContext, (Date date, View v) -> {
                mLayoutBorn.setDesText(DateFormatUtils.getTime(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                picYear = calendar.get(Calendar.YEAR);
                // Calendar months are 0-based, so picking March gives 2 here and stores 3.
                picMonth = calendar.get(Calendar.MONTH) + 1;
                picDay = calendar.get(Calendar.DATE);
                checkSaveState(true);
            }).setContentSize(18).setTextColorCenter(0xff888888).setLineSpacingMultiplier(2.0f).setTextColorCenter(getResources().getColor(R.color.kids_color_333333))//设置选中文本的颜色值
                    .setDate(currentDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_born, v -> {
                        AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
                        AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
                        TextView view = (TextView) v.findViewById(R.id.picker_title);
                        tvSubmit.setOnClickListener(v1 -> {
                            // returnData delivers the wheel's date to the select callback above,
                            // which stores it and marks the screen dirty, before the picker
                            // closes.
                            mTimePickerView.returnData();
                            mTimePickerView.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> mTimePickerView.dismiss());
                    }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(0x33000000).setBackgroundId(0x66000000).build();
        }
        mTimePickerView.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onBaseCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        if (isSave) {
            initSaveDialog();
        } else {
            backFragment();
        }
        return true;
    }

}
