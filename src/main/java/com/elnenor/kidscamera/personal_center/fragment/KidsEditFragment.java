/*
 * Shows a child's profile (avatar, nickname, sex, birthday) and lets the user edit it before
 * saving it to the server. The view is filled first from a BabyBean passed in through setBabyBean,
 * so that must be set before the view is created. Each edit is kept in a pic* field and sets the
 * isSave dirty flag. Edits come from the pickers built here and from EventBus KidsData events for
 * nickname and avatar changes. Saving merges the pending values over the stored bean into a JSON
 * request; leaving with unsaved edits, by toolbar or back key, first asks whether to save.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.activity.AvatarSelectActivity;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import com.elnenor.kidscamera.utils.MyComparator;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 宝宝信息的Fragment
 */

public class KidsEditFragment extends BaseFragment {
    public static final String TAG = KidsEditFragment.class.getSimpleName();
    @BindView(R.id.kids_edit_avatar)
    CircleImageView mImage_Avatar;//头像
    @BindView(R.id.kids_setting_layout_nick_name)
    KidsSettingLayout mNickName;//昵称
    @BindView(R.id.kids_setting_layout_sex)
    KidsSettingLayout mSex;//性别
    @BindView(R.id.kids_setting_layout_born)
    KidsSettingLayout mBorn;//生日
    @BindView(R.id.kids_setting_toolbar)
    KidsToolBar mToolbar;//标题
    @BindView(R.id.kids_setting_layout_avatar)
    RelativeLayout mRl_Avatar;//重新选择头像


    /**
     * Dirty flag: true once any edit is pending. It decides whether leaving exits at once or shows
     * the save dialog, and it is reset only by initToolBar or a successful save.
     */
    private boolean isSave = false;//用作保存按钮的操作状态
    private BabyBean babyBean;//宝宝信息大对象
    private KidsCustomDialog mDialog;//是否保存dialog

    /**
     * Built lazily on the first birthday click and reused afterwards, so it keeps its last
     * scrolled position.
     */
    private TimePickerView mTimePickerView;
    /**
     * The pic* fields hold pending edits, with null or -1 meaning "unchanged, use the stored bean
     * value". They live on the fragment, so they outlast a recreated view and are reapplied by
     * restorePendingEdits.
     */
    private String picNickName;
    private int picYear = -1;
    private int picMonth = -1;
    /**
     * picMonth is 1-based (March is 3), matching what updateBabyInfo sends and what the bean
     * holds.
     */
    private int picDay = -1;
    private int picSex = -1;
    private String picSexName;
    private String picUrl;
    OptionsPickerView<String> mSexPickView;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.personal_fragment_kids_edit, container, false);
        setBaseContentView(mView);
        ButterKnife.bind(this, mView);
        // The view can be created again while this instance lives, so registration is guarded here
        // and undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters: stored values are drawn first, initToolBar then clears isSave, and
        // restorePendingEdits runs last. That lets pending edits overwrite the stored text and set
        // the dirty flag again.
        setBabyInfo(babyBean);
        initToolBar();
        restorePendingEdits();
    }

    private void restorePendingEdits() {
        if (picNickName != null) {
            mNickName.setDesText(picNickName);
        }
        if (picUrl != null) {
            Glide.with(KidsApplication.mApplication).load(picUrl).into(mImage_Avatar);
        }
        if (picSexName != null) {
            mSex.setDesText(picSexName);
        }
        if (picYear != -1) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are 0-based, so the stored 1-based month is shifted back; picMonth 3
            // becomes Calendar month 2, which is March.
            calendar.set(picYear, picMonth - 1, picDay);
            mBorn.setDesText(DateFormatUtils.getTime(calendar.getTime()));
        }
        // Only these four are checked because picSex is always set together with picSexName, and
        // picMonth and picDay together with picYear.
        if (picNickName != null || picUrl != null || picSexName != null || picYear != -1) {
            checkSaveState(true);
        }
    }

    public void setBabyBean(BabyBean mBabyBean) {
        babyBean = mBabyBean;
    }

    private void initToolBar() {
        // A fresh view starts clean unless edits are still pending, so leaving without edits exits
        // without the save prompt.
        checkSaveState(false);
        mToolbar.setBack(() -> {
            if (!isSave) {
                ((BaseActivity) getActivity()).exitFinish();
            } else {
                initSaveDialog();
            }
        });
        mToolbar.setNext(new KidsToolBar.OnChildRightListener() {
            @Override
            public void next() {
                updateBabyInfo();
            }
        });
    }


    private void setBabyInfo(BabyBean bean) {
        if (!TextUtils.isEmpty(bean.getUserIcon())) {
            String url = bean.getUserIcon();

            Glide.with(KidsApplication.mApplication).load(url).into(mImage_Avatar);
        } else {
            mImage_Avatar.setImageResource(R.drawable.main_kids_avatar_defalt);
        }
        if (bean.getNickname() != null) {
            mNickName.setDesText(bean.getNickname());
        }

        // A birthday part equal to 0 is treated as unset, so the row is filled only when all three
        // parts are known. The text is unpadded, for example 2015-3-7.
        if (bean.getBirthdayYear() != 0 && bean.getBirthdayMonth() != 0 && bean.getBirthdayDay() != 0) {
            mBorn.setDesText(String.valueOf(bean.getBirthdayYear() + "-" + bean.getBirthdayMonth() + "-" +
                    bean.getBirthdayDay()));
        }

        // Only 1 and 2 have labels; 0, the 3 written by the sex picker and any other value show
        // 未知.
        if (bean.getSex() != 0 && bean.getSex() == 1) {
            mSex.setDesText("男");
        } else if (bean.getSex() != 0 && bean.getSex() == 2) {
            mSex.setDesText("女");
        } else {
            mSex.setDesText("未知");
        }
    }


    /**
     * Every field sends the pending value if one exists and falls back to the stored bean
     * otherwise. An unedited form therefore resends the current data unchanged.
     */
    private void updateBabyInfo() {
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("nickname", picNickName != null ? picNickName : babyBean.getNickname());
        map.put("sex", picSex != -1 ? picSex : babyBean.getSex());
        map.put("userIcon", picUrl == null ? babyBean.getUserIcon() : picUrl);
        map.put("birthdayYear", picYear != -1 ? picYear : babyBean.getBirthdayYear());
        map.put("birthdayMonth", picMonth != -1 ? picMonth : babyBean.getBirthdayMonth());
        map.put("birthdayDay", picDay != -1 ? picDay : babyBean.getBirthdayDay());
        map.put("sexName", picSexName != null ? picSexName : babyBean.getSexName());
        map.put("babyId", babyBean.getBabyId());
        map.put("userId", KidsUser.USER_USERID);

        JSONObject json = new JSONObject(map);
        String param = RequestParams.requestWithFastJsonOutSideToken(json);
        // The loading view shown here is cleared in both callbacks.
        showLoading();
        UpdateInfoTask.getInstance().updateBaby(babyBean, param, new UpdateInfoTask.OnUpdateTaskListener() {
            @Override
            public void success() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                dismissLoading();
                // Clearing the flag before exiting keeps any later back event from prompting
                // again. On failure the flag stays set, so the edits remain pending and leaving
                // still offers to save.
                checkSaveState(false);
                ((BaseActivity) mContext).exitFinish();
            }

            @Override
            public void failed() {
                dismissLoading();
            }
        });
    }

    private void checkSaveState(boolean isSaveState) {
        isSave = isSaveState;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KidsData event) {
        // Request code 10000002 carries a nickname edit and 10000006 an avatar pick. A nickname
        // equal to the stored one clears any earlier edited value without marking the form dirty.
        if (event.getRequestCode() == 10000002
                && event.getNickName() != null) {
            // A nickname equal to the stored one still refreshes the row, in case it replaces an
            // earlier, different edit.
            if (!event.getNickName().equals(babyBean.getNickname())) {
                mNickName.setDesText(event.getNickName());
                picNickName = event.getNickName();
                checkSaveState(true);
            } else {
                mNickName.setDesText(event.getNickName());
                picNickName = null;
            }
        } else if (event.getRequestCode() == 10000006
                && event.getPicUrl() != null) {
            // Any avatar pick marks the form dirty, even when it matches the stored URL.
            Glide.with(KidsApplication.mApplication).load(event.getPicUrl()).into(mImage_Avatar);
            picUrl = event.getPicUrl();
            checkSaveState(true);
        }
    }


    @OnClick({R.id.kids_setting_layout_avatar, R.id.kids_setting_layout_nick_name, R.id.kids_setting_layout_born, R.id.kids_setting_layout_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kids_setting_layout_avatar://重新选择头像
                Bundle args = new Bundle();
                // A pending avatar takes priority over the stored one; a missing stored icon is
                // sent as an empty string, never as null.
                if (picUrl != null) {
                    args.putString("avatar_url", picUrl);
                } else {
                    String picUrl = babyBean.getUserIcon();
                    if (picUrl == null) {
                        picUrl = "";
                    }
                    args.putString("avatar_url", picUrl);
                }
                AvatarSelectActivity.createActivity(((Activity) mContext), args);
                break;
            case R.id.kids_setting_layout_nick_name://昵称
                NickNameEditFragment targetFragment = new NickNameEditFragment();
                Bundle nick = new Bundle();
                // Passes the text currently shown, so a pending edit is what the nickname editor
                // opens with.
                nick.putString("nick_name", mNickName.getmDesText());
                targetFragment.setArguments(nick);
                goToFragment(R.id.frame_kids_edit_container, targetFragment, 6661, TAG);
                break;
            case R.id.kids_setting_layout_born://生日
                initBornPop();
                break;
            case R.id.kids_setting_layout_sex://性别
                showSexPop();
                break;
        }
    }

    private void initBornPop() {
        if (mTimePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            int y = endDate.get(Calendar.YEAR);
            int m = endDate.get(Calendar.MONTH);
            int d = endDate.get(Calendar.DAY_OF_MONTH);
            // With a current year of Y, the picker spans Y-100 to Y+20 on today's month and day
            // and opens on today.
            startDate.set(y - 100, m, d);//设置开始的时间
            endDate.set(y + 20, m, d);//设置截止时间20年后
            currentDate.set(y, m, d);//设置当前时间
            mTimePickerView = new TimePickerView.Builder(mContext, (Date date, View v) -> {//选中事件回调
                PLog.d(TAG, "date==" + date);
                mBorn.setDesText(DateFormatUtils.getTime(date));
                //将出生赋值
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                picYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is 0-based, so a March pick reads 2 and is stored as 3.
                picMonth = calendar.get(Calendar.MONTH) + 1;
                picDay = calendar.get(Calendar.DAY_OF_MONTH);
                checkSaveState(true);
            })
                    .setContentSize(18)
                    .setTextColorCenter(Color.GRAY)//设置选中的颜色
                    .setLineSpacingMultiplier(2.0F)
                    .setDate(currentDate)//设置当前时间
                    .setRangDate(startDate, endDate)//设置最大最小时间
                    .setTextColorCenter(getResources().getColor(R.color.kids_color_333333))
                    .setLayoutRes(R.layout.pickerview_custom_born, v -> {
                        final AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
                        final AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
                        tvSubmit.setOnClickListener(v1 -> {
                            // returnData fires the select callback above, which records the date
                            // and marks the form dirty. Cancel only dismisses, so nothing is
                            // recorded.
                            mTimePickerView.returnData();
                            mTimePickerView.dismiss();
                        });

                        ivCancel.setOnClickListener(v1 -> mTimePickerView.dismiss());
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setDividerColor(0x33000000)
                    .setBackgroundId(0x66000000)
                    .build();
        }
        mTimePickerView.show();
    }


    private void showSexPop() {
        if (mSexPickView == null) {
            final List<String> sex = new ArrayList<>();
            sex.add("男");
            sex.add("女");
            sex.add("未知");
            mSexPickView = new OptionsPickerView.Builder(mContext, (OptionsPickerView.OnOptionsSelectListener) (int options1, int option2,
                                                                                                               int options3, View v) -> {
                //返回的分别是三个级别的选中位置
                mSex.setDesText(sex.get(options1));
                picSexName = sex.get(options1);
                // The picked position maps to a sex code: 男 is 1, 女 is 2 and 未知 is 3.
                if (sex.get(options1).equals("男")) {
                    picSex = 1;
                } else if (sex.get(options1).equals("女")) {
                    picSex = 2;
                } else {
                    picSex = 3;
                }
                checkSaveState(true);
            })
                    .setLayoutRes(R.layout.options_custom_born, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
                            final AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
                            tvSubmit.setOnClickListener(v1 -> {
                                // As with the birthday picker, only the finish button delivers the
                                // choice through returnData.
                                mSexPickView.returnData();
                                mSexPickView.dismiss();
                            });

                            ivCancel.setOnClickListener(v1 -> mSexPickView.dismiss());
                        }
                    }).setTitleSize(R.dimen.x46)
                    .setLineSpacingMultiplier(2.4f)
                    .setTextColorCenter(getResources().getColor(R.color.kids_color_333333))
                    .setDividerColor(0x33000000)
                    .setBackgroundId(0x66000000)
                    .build();
            // The option list is set once, when the picker is first built, and kept for every
            // later show.
            mSexPickView.setPicker(sex);

        }
        mSexPickView.show();
    }

    /**
     * The dialog is built once. "Yes" saves, and a successful save dismisses it and exits; "No"
     * dismisses it and exits, discarding the pending edits.
     */
    private void initSaveDialog() {
        if (mDialog == null) {
            mDialog = new KidsCustomDialog.Builder(getContext())
                    .setMessage(getString(R.string.kids_是否保存本次编辑))
                    .setConfirmListener(getString(R.string.kids_是), (DialogInterface dialog, int which) -> {
                        if (mDialog != null && mDialog.isShowing()) {
                            updateBabyInfo();
                        }
                    }).setCancelListener(getString(R.string.kids_否), (DialogInterface dialog, int which) -> {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            ((BaseActivity) getActivity()).exitFinish();
                        }
                    }).build();
        }
        mDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onBaseCreateView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {

        // Same rule as the toolbar back button: exit at once when nothing is pending, otherwise
        // ask. It always returns true.
        if (!isSave) {
            // 不是保存状态的话，点击返回退出宝宝修改
            ((BaseActivity) getActivity()).exitFinish();
        } else {
            initSaveDialog();
        }
        return true;
    }


}
