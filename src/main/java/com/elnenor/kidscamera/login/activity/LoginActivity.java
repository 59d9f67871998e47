/*
 * Password login screen for a mobile number with country code 86: both text fields feed one shared
 * watcher that enables the login button, and a click posts the credentials through HttpRequest. A
 * successful login is a two-step chain: the token data is parsed first, then user info is
 * requested with that user id and access token, and both are merged into a KidsUserBean stored by
 * LoginTask. The LOGIN_IS_NEXT flag decides the ending: without it all login screens are cleared
 * right away; with it the screen waits for a FamilyManager update of type 1 to close and possibly
 * open AddBabyActivity. Other links open code login, password recovery and registration.
 */
package com.elnenor.kidscamera.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.frame.util.PhoneUtil;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.bean.SecreatLoginBeen;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import frame.activity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登陆页面
 */

public class LoginActivity extends BaseActivity implements CallbackListener,
        TextWatcher, OnUpdateListener {
    //region 各控件
    /**
     * 密码
     */
    @BindView(R.id.et_password_loginactivity)
    ClearEditText mEditText_pwd;
    /**
     * 手机号
     */
    @BindView(R.id.et_id_loginactivity)
    ClearEditText mEditText_phone;
    /**
     * 密码隐藏可见checkbox
     */
    @BindView(R.id.cb_cb_loginactivity)
    CheckBox mPwdVisibility;
    /**
     * 密码*号提示
     */
    @BindView(R.id.tv_fuhao_loginactivity)
    TextView mPwdHint;
    /**
     * 手机号错误提示
     */
    @BindView(R.id.ll_falsehint_loginactivity)
    TextView mErrorPhone;
    /**
     * 返回键
     */
    @BindView(R.id.iv_back_loginactivity)
    ImageView mBack;
    /**
     * 登陆
     */
    @BindView(R.id.tv_login_loginactivity)
    TextView mLogin;
    /**
     * 验证码登陆
     */
    @BindView(R.id.tv_secretlogin_loginactivity)
    TextView mPwdLogin;

    /**
     * 忘记密码
     */
    @BindView(R.id.tv_forget_loginactivity)
    TextView mForgetPwd;
    /**
     * 注册
     */
    @BindView(R.id.tv_regist_loginactivity)
    TextView mRegister;
    //endregion

    private boolean isNeedNext = false;

    /**
     * 跳转登陆页面
     * @param mActivity
     */
    public static void createActivity(BaseActivity mActivity, boolean isNeedNext) {
        // The flag is stored under LOGIN_IS_NEXT and read back in onBaseCreate from the intent's
        // base_data bundle extra; a missing bundle leaves isNeedNext false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("LOGIN_IS_NEXT", isNeedNext);
        mActivity.goToActivity(LoginActivity.class, bundle);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {

        setContentView(R.layout.login_activity_login);
        ButterKnife.bind(this);
        LoginRegisterConfig.loginActivity = this;

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("base_data");
            if (bundle != null) {
                isNeedNext = bundle.getBoolean("LOGIN_IS_NEXT");
            }
        }
        // initEvent runs whichever way the permission request ends, so the input fields work even
        // when READ_PHONE_STATE is refused; only LoginConstant.deviceId depends on the grant.
        checkPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    LoginConstant.deviceId = getDeviceId(KidsApplication.mApplication);
                }
                initEvent();
            }
        });
    }

    /**
     * Queries TelephonyManager only on API level M and above with READ_PHONE_STATE granted; below
     * M, without the permission, or when the call throws, the result is null.
     */
    private String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 初始化控件事件
     */
    private void initEvent() {

        // Registration happens here rather than at creation, so onUpdate can fire only after the
        // permission callback; onDestroy removes the listener again.
        FamilyManager.getInstance().addUpdateListener(this);
        //密码隐藏按钮
        mPwdVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选择状态 显示明文
                    mEditText_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//默认状态显示密码
                    mEditText_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back after the last character, so toggling visibility leaves it
                // at the end of the password.
                mEditText_pwd.setSelection(mEditText_pwd.getText().length());
            }
        });
        // 监控登录的两个输入框状态
        mEditText_phone.addTextChangedListener(this);
        // This activity is the watcher for both fields, so onTextChanged re-evaluates the button
        // from both texts whichever one changed.
        mEditText_pwd.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_back_loginactivity, R.id.tv_login_loginactivity, R.id.tv_secretlogin_loginactivity,
            R.id.tv_forget_loginactivity, R.id.tv_regist_loginactivity})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back_loginactivity:
                LoginRegisterConfig.clearAllActivity();
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P01_L1_F00");
                break;
            case R.id.tv_login_loginactivity:
                String userMobile = mEditText_phone.getText().toString();
                String password = mEditText_pwd.getText().toString();

                // Only a number accepted by PhoneUtil is posted; otherwise the inline error is
                // shown and no request or loading dialog starts, though the click statistic is
                // still posted.
                if(PhoneUtil.isMobileNum(userMobile)){
                    mErrorPhone.setVisibility(View.INVISIBLE);
                    String loginParam = RequestParam.loginParam("86", userMobile, password);
                    showLoading();
                    // The tag "login" routes the reply to success, which ignores any other tag;
                    // the loading dialog stays up until the user-info request or a failure
                    // dismisses it.
                    HttpRequest.getInstance().postRequest(LoginConstant.LOGIN_URL,loginParam,this,"login");
                }else {
                    mErrorPhone.setVisibility(View.VISIBLE);
                }
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P01_L1_F03");
                break;
            case R.id.tv_secretlogin_loginactivity:
                //免密登陆
                this.goToActivity(SecretPhoneActivity.class, null);
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P01_L1_F04");
                break;
            case R.id.tv_forget_loginactivity:

                //忘记密码
                LoginRegisterConfig.RESETPWDMODE = "LoginActivity";
                this.goToActivity(FindPwdActivity.class, null);
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P01_L1_F05");
                break;
            case R.id.tv_regist_loginactivity:
                //注册
                this.goToActivity(RegistActivity.class, null);
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P01_L1_F06");
                break;
        }
    }

    /**
     * 手机验证正则表达式
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isCellphone(String phoneNumber) {
        // Matches 11 digits made of a three-character prefix and eight more digits, e.g.
        // 13812345678 matches as 138 plus 12345678, while 15412345678 fails because 15 may not be
        // followed by 4.
        Pattern pattern = Pattern
                .compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void success(JSONObject content, String eventType) {

        if ("login".equals(eventType)) {
            Gson gson = new Gson();
            //登录成功
            //获取用户信息
            SecreatLoginBeen.DataBean userConfigBeen;
            try {
                 // A malformed login payload throws JsonSyntaxException here; the catch below only
                 // dismisses the loading dialog.
                 userConfigBeen = gson.fromJson(content.toString(), SecreatLoginBeen.DataBean.class);
                String getUserInfoParam = RequestParam.getUserInfoParam(userConfigBeen.getUserId(), userConfigBeen.getAccessToken());
                HttpRequest.getInstance().postRequest(LoginConstant.GET_USER_INFO_URL, getUserInfoParam, new CallbackListener() {
                    @Override
                    public void success(JSONObject jsonObject, String eventType) {
                        dismissLoading();
                        KidsUserBean userBean = gson.fromJson(jsonObject.toString(), KidsUserBean.class);
                        // The token and timing fields are taken from the login response and copied
                        // onto the profile bean, so setAllUserInfo receives the session data
                        // together with the profile.
                        userBean.setAccessToken(userConfigBeen.getAccessToken());
                        userBean.setRefreshToken(userConfigBeen.getRefreshToken());
                        userBean.setExpireTime(userConfigBeen.getExpireTime());
                        userBean.setAppId(userConfigBeen.getAppId());
                        userBean.setAddTime(userConfigBeen.getAddTime());
                        userBean.setUpdateTime(userConfigBeen.getUpdateTime());
                        LoginTask.getInstance().setAllUserInfo(userBean);
                        // Without LOGIN_IS_NEXT every login screen is closed now; with it, closing
                        // waits for onUpdate.
                        if (!isNeedNext) {
                            LoginRegisterConfig.clearAllActivity();
                        }
                    }

                    @Override
                    public void failure(int errCode, String msg, String eventType) {
                        AppToast.getInstance().show("登录失败");
                        dismissLoading();
                    }
                }, null);
            } catch (JsonSyntaxException e) {
                dismissLoading();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void failure(int errCode, String msg, String eventType) {
        dismissLoading();
        // Each listed server code shows its own toast, and any other code except -2 shows nothing;
        // the loading dialog is dismissed first in every case.
        if (55003 == errCode) {
            AppToast.getInstance().show("用户不存在");
        } else if (55005 == errCode) {
            AppToast.getInstance().show("输入密码错误,请重新输入");
        } else if (50099 == errCode) {
            AppToast.getInstance().show("网络异常,请稍后再试");
        } else if (55511 == errCode || 50009 == errCode) {

            AppToast.getInstance().show("\u5624\u5624\u5624\uff0c\u7cfb\u7edf\u51fa\u9519\u4e86");

        } else if (50217 == errCode) {
            //手机号码格式错误
            AppToast.getInstance().show("手机号格式错误");
        } else if (55004 == errCode) {
            AppToast.getInstance().show("您的账号已被封禁，无法进行该操作");
        }
        // This check sits outside the else-if chain, but -2 matches none of the codes above, so at
        // most one toast appears.
        if (-2 == errCode) {
            AppToast.getInstance().show("网络开小差了,稍后再试试吧");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled only for a phone text of exactly 11 characters and a password of
        // at least 8, e.g. 11 and 7 keeps it disabled while 11 and 8 enables it; the number's
        // format is checked only on click.
        if (mEditText_phone.getText().toString().length() == 11
                && mEditText_pwd.getText().toString().length() >= 8) {
            mLogin.setClickable(true);
            mLogin.setBackgroundResource(R.drawable.next_canclick_loginregist);
        } else {
            mLogin.setClickable(false);
            mLogin.setBackgroundResource(R.drawable.next_noclick_loginregist);
        }

        // The separate password hint is visible only while the password field is empty.
        if (mEditText_pwd.getText().toString().isEmpty()) {
            mPwdHint.setVisibility(View.VISIBLE);
        } else {
            mPwdHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginRegisterConfig.loginActivity = null;
        // Unregistering pairs with initEvent, so FamilyManager stops calling onUpdate on a
        // destroyed screen.
        FamilyManager.getInstance().removeUpdateListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so coming back from a child screen counts as another view.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M01_P01_L1");
    }

    @Override
    public void onUpdate(int type, Object data) {
        // Only when the screen was opened with LOGIN_IS_NEXT does an update of type 1 close it,
        // then open AddBabyActivity if FamilyManager reports no family; other types are ignored.
        if (isNeedNext) {
            //需要跳转到下个界面
            switch (type) {
                case 1:
                    dismissLoading();
                    this.exitFinish();
                    if (FamilyManager.getInstance().isHaveFamily() == false) {
                        //无家族
                        AddBabyActivity.createActivity(this, -1, -1L, false);
                    }
                    break;
            }
        }
    }
}
