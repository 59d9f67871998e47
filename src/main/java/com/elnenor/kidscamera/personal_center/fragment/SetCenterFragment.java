/*
 * Builds the settings screen of the personal centre, which binds its views with ButterKnife, reads
 * and writes switch states through the SetCenterConfig singleton, and routes each tapped row to a
 * child fragment, an activity, a dialog or a share call. The fragment registers with UserManager
 * as a login listener when its view is created and unregisters when the view is destroyed, so
 * those two calls stay paired. A hidden tap counter on the debug text opens a password dialog.
 * That dialog can flip BaseAppConfig between debug and normal mode, then log out and end the
 * process.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.activity.SuggestionActivity;
import com.elnenor.kidscamera.personal_center.config.SetCenterConfig;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.utils.ClipBitmapUtils;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import com.elnenor.kidscamera.personal_center.views.SwitchLayout;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.CleanMessageUtil;
import com.elnenor.kidscamera.utils.ShareUtil;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomWithEditDialog;
import frame.view.KidsCustomDialog;

/**
 * Acts as the listener for every SwitchLayout on the screen, and as a login listener whose
 * callback is empty.
 */
public class SetCenterFragment extends BaseFragment implements SwitchLayout.SwitchChangeListener, UserManager.OnLoginListener {

    public static final String TAG = SetCenterFragment.class.getSimpleName();
    /**
     * Local path of the logo bitmap, written once when the view is created and handed to every
     * share call.
     */
    private String mImageUrl;
    @BindView(R.id.set_center_back)
    AlphaImageView mBack;
    @BindView(R.id.set_center_msg_setting)
    KidsSettingLayout mMsgSetting;
    @BindView(R.id.set_center_lens_revises)
    KidsSettingLayout mLensRevises;
    @BindView(R.id.set_center_auto_save)
    SwitchLayout mAutoSave;
    @BindView(R.id.set_center_shutter_voice)
    SwitchLayout mShutterVoice;
    @BindView(R.id.set_center_hd_model)
    SwitchLayout mHdModel;
    @BindView(R.id.set_center_hd_model_album)
    SwitchLayout mHdModelAlbum;
    @BindView(R.id.set_center_model_select)
    KidsSettingLayout mModelSelect;
    @BindView(R.id.set_center_clear_cache)
    KidsSettingLayout mClearCache;
    @BindView(R.id.set_center_give_like)
    KidsSettingLayout mGiveLike;
    @BindView(R.id.set_center_suggest_feedback)
    KidsSettingLayout mFeedback;
    @BindView(R.id.set_center_help)
    KidsSettingLayout mHelp;
    @BindView(R.id.iv_share_moment)
    AlphaImageView ivShareMoment;
    @BindView(R.id.iv_share_wecheat)
    AlphaImageView ivShareWecheat;
    @BindView(R.id.iv_share_weibo)
    AlphaImageView ivShareWeibo;
    @BindView(R.id.iv_share_qq)
    AlphaImageView ivShareQq;
    @BindView(R.id.set_center_version)
    TextView mVersion;
    @BindView(R.id.kids_camera_start_debug_mode)
    TextView mStartDebug;
    @BindView(R.id.set_center_account_manage)
    KidsSettingLayout mAccountManage;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before getCacheData and setText, because both use bound views that
        // stay null until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.personal_fragment_set_center, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        getCacheData();
        mVersion.setText("VERSION" + Key.VERSION);
        // Decodes the update logo and saves it through ClipBitmapUtils, so the share icons can
        // pass a stored image path rather than a bitmap.
        mImageUrl = ClipBitmapUtils.saveShareBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.update_logo));

        UserManager.getInstance().addLoginListener(this);
    }

    /**
     * 获取缓存大小
     */
    private void getCacheData() {
        try {
            // Any failure while measuring the cache is printed and swallowed, and the clear-cache
            // row then keeps whatever description it already had.
            String size = CleanMessageUtil.getTotalCacheSize(mContext);
            mClearCache.setDesText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the switches show the stored config again each
        // time the fragment returns to the front.
        initListener();
    }

    /**
     * 初始化View
     */
    private void initListener() {
        mAutoSave.setSwitchListener(this);
        mShutterVoice.setSwitchListener(this);
        mHdModel.setSwitchListener(this);
        mHdModelAlbum.setSwitchListener(this);

        // Only three switches get their checked state from config here; the album switch gets a
        // listener but no stored state.
        mAutoSave.setSwitchCheck(SetCenterConfig.getInstance().isAutoSaveSystem());
        mShutterVoice.setSwitchCheck(SetCenterConfig.getInstance().isShutterVoice());
        mHdModel.setSwitchCheck(SetCenterConfig.getInstance().isHdModel());

    }

    @OnClick({R.id.set_center_back, R.id.kids_camera_start_debug_mode,
            R.id.set_center_msg_setting, R.id.set_center_lens_revises, R.id.set_center_model_select,
            R.id.set_center_clear_cache, R.id.set_center_give_like,
            R.id.set_center_suggest_feedback, R.id.set_center_help,
            R.id.iv_share_moment, R.id.iv_share_wecheat, R.id.iv_share_weibo,
            R.id.iv_share_qq, R.id.set_center_account_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_center_back:
                ((BaseActivity) mContext).exitFinish();
                break;
            case R.id.kids_camera_start_debug_mode:
                changeDebugMode();
                break;
            case R.id.set_center_account_manage:
                // The account row needs a logged-in user; without one it opens LoginActivity
                // instead of the account screen.
                if (UserManager.getInstance().isLogin()) {
                    //打开账号管理界面
                    goToFragment(R.id.frame_set_center_container, new AccountManageFragment(), 6661, AccountManageFragment.TAG);
                } else {
                    LoginActivity.createActivity((BaseActivity) mContext, false);
                }
                break;
            case R.id.set_center_msg_setting:
                goToFragment(R.id.frame_set_center_container, new PermissionMessageFragment(),
                        6661, PermissionMessageFragment.TAG);
                break;
            case R.id.set_center_clear_cache:
                initCacheDialog();
                break;
            case R.id.set_center_give_like:
                //给个好评啊
                String mAddress = "market://details?id=com.elnenor.kidscamera1";
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse(mAddress));
                // startActivity throws when no installed app can handle the market URI, so the
                // exception is caught and printed, and the tap then does nothing.
                try {
                    mContext.startActivity(marketIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.set_center_suggest_feedback:
                //跳转意见反馈界面
                if (UserManager.getInstance().isLogin()) {
                    goToActivity(SuggestionActivity.class, null);
                } else {
                    LoginActivity.createActivity((BaseActivity) mContext, false);
                }
                break;
            case R.id.iv_share_moment:
                // Every share icon passes the same title and the same link, plus the saved logo
                // path, to its matching ShareUtil method; only the Weibo call sends an empty
                // subtitle.
                ShareUtil.getInstance().sharelocalPic2WeCheatMoments(mContext,
                        "宝宝来啦--家庭专属亲子影像日记", "全家人都在用的家庭影像日记",
                        mImageUrl, "http://www.share-site.example/app/");
                break;
            case R.id.iv_share_wecheat:
                ShareUtil.getInstance().shareLocalPic2WeCheatFriend(mContext,
                        "宝宝来啦--家庭专属亲子影像日记", "全家人都在用的家庭影像日记",
                        mImageUrl, "http://www.share-site.example/app/");
                break;
            case R.id.iv_share_weibo:
                ShareUtil.getInstance().shareLocalPic2SinaWeibo(mContext,
                        "宝宝来啦--家庭专属亲子影像日记", "", mImageUrl, "http://www.share-site.example/app/");
                break;
            case R.id.iv_share_qq:
                ShareUtil.getInstance().shareLocalPic2QqFriend(mContext,
                        "宝宝来啦--家庭专属亲子影像日记", "全家人都在用的家庭影像日记",
                        mImageUrl, "http://www.share-site.example/app/");
                break;
        }
    }

    @Override
    public void isOpen(View view, boolean isOpen, @IdRes int id) {
        switch (id) {
            case R.id.set_center_auto_save:
                SetCenterConfig.getInstance().setAutoSaveSystem(isOpen);
                break;
            case R.id.set_center_shutter_voice:
                SetCenterConfig.getInstance().setShutterVoice(isOpen);
                break;
            case R.id.set_center_hd_model:
                SetCenterConfig.getInstance().setHdModel(isOpen);
                break;
        }
    }

    /**
     * Counts taps on the debug text; reset to zero by delayed tasks and after a dialog opens.
     */
    private int mCountDownTimes;

    private void changeDebugMode() {
        //3秒内连续点击5次弹出模式切换框
        mCountDownTimes++;
        if (mCountDownTimes == 5) {
            mCountDownTimes = 0;
            initDebugModeDialog();
        }
        KidsApplication.getInstance().handler.postDelayed(() -> mCountDownTimes = 0, 3000);
    }

    private CustomWithEditDialog debugModeDialog;

    private void initDebugModeDialog() {
        // A fresh content view and fresh buttons are inflated on each call, but the dialog is
        // built only on the first call and then kept in debugModeDialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.kids_debug_mode_layout, null, false);
        AlphaTextView normal = view.findViewById(R.id.debug_mode_normal);
        AlphaTextView debug = view.findViewById(R.id.debug_mode_debug);
        ClearEditText password = view.findViewById(R.id.debug_mode_password);
        if (debugModeDialog == null) {
            debugModeDialog = new CustomWithEditDialog.Builder(mContext)
                    .setContentView(view)
                    .isCancelOutSide(false)
                    .setMessage("请设置当前的启动密码")
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        // Both buttons check the trimmed text against the same password; a mismatch only shows a
        // toast and leaves the mode unchanged.
        normal.setOnClickListener(v -> {
            String psw = password.getText().toString().trim();
            if (psw.equals("<DEBUG_MODE_PASSWORD>")) {
                //更改为正式模式
                BaseAppConfig.getInstance().setDebugMode(false);
                restart(false);
            } else {
                AppToast.getInstance().show("密码不对");
            }
        });
        debug.setOnClickListener(v -> {
            String psw = password.getText().toString().trim();
            if (psw.equals("<DEBUG_MODE_PASSWORD>")) {
                //更改为Debug模式
                BaseAppConfig.getInstance().setDebugMode(true);
                restart(true);
            } else {
                AppToast.getInstance().show("密码不对");
            }
        });

        debugModeDialog.show();
    }

    /**
     * Shows which mode was chosen and marks the user as logged out. The process kill is then
     * posted to the application handler with a 1000 ms delay instead of running at once.
     * killProcess ends the current process, and System.exit(0) is called after it.
     */
    private void restart(boolean isDebug) {
        AppToast.getInstance().show(isDebug ? "切换测试成功,稍后关闭" : "切换正式成功,稍后关闭");
        UserManager.getInstance().setLogin(false);
        KidsApplication.getInstance().handler.postDelayed(() -> {
            //结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }, 1000);
    }

    /**
     * 初始化清理缓存的提示
     */
    private void initCacheDialog() {
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(mContext)
                .setMessage(getString(R.string.kids_是否要清除缓存))
                .setConfirmListener("清除", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After clearing, getCacheData measures the cache again so the row shows
                        // the new size.
                        CleanMessageUtil.clearAllCache(mContext);
                        getCacheData();
                    }
                })
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the addLoginListener call made when the view was created, so UserManager does not
        // keep this fragment after its view is gone.
        UserManager.getInstance().removeLoginListener(this);
    }

    @Override
    public void onLogin(boolean isLogin) {

    }
}
