/*
 * Drives phone-number registration in two server steps: an SMS code request, then a registration
 * request. Both go through HttpRequest with this activity as the callback, and the flag "send" or
 * "register" tells success and failure which step answered. A successful registration starts a
 * chain: fetch the user profile, store it through LoginTask, then ask PersonalBusNetHelper whether
 * the user is already in a family. From that answer it clears the login screens through
 * LoginRegisterConfig and may open AddBabyActivity. A shared TextWatcher keeps the next button
 * enabled only while the form is complete. A 60-second CountDownTimer locks the code button after
 * each successful send.
 */
package com.elnenor.kidscamera.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.PhoneUtil;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.utils.SoftKeyBoardListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.bean.RegistConfigBeen;
import com.elnenor.kidscamera.login.bean.UserAgreement;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.login.loginnethelper.LoginBusNetHelper;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import frame.activity.BaseActivity;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity implements CallbackListener, TextWatcher {

    /**
     * Created once in onBaseCreate and started from success each time the server accepts a code
     * request, so one instance serves every resend.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Root container that is shifted up while the soft keyboard is open and moved back when it
     * closes.
     */
    @BindView(R.id.rl_tranlate_registactivity)
    RelativeLayout mRl_tranlate_registActivity;         //根布局
    @BindView(R.id.iv_back_registactivity)
    ImageView mBack;                                    //返回
    @BindView(R.id.tv_useragreement_registactivity)
    TextView mTv_userAgreement_registActivity;          //用户协议
    @BindView(R.id.ll_falsehint_registactivity)
    LinearLayout mLl_falseHint_registActivity;          //手机号错误提示
    @BindView(R.id.iv_delete_registactivity)
    ImageView mIv_delete_registActivity;                //删除手机号
    @BindView(R.id.et_id_registactivity)
    EditText mEt_id_registActivity;                     //手机号输入
    @BindView(R.id.ll_getcaptcha_registactivity)
    LinearLayout mLl_getCaptcha_registActivity;         //获取验证码背景
    @BindView(R.id.tv_getcaptcha_registactivity)
    TextView mTv_getCaptcha_registActivity;             //获取验证码
    @BindView(R.id.et_captcha_registactivity)
    EditText mEt_captcha_registActivity;                //验证码输入
    @BindView(R.id.tv_fuhao_registactivity)
    TextView mTv_fuHao_registActivity;                  //密码符号
    @BindView(R.id.et_password_registactivity)
    EditText mEt_password_registActivity;               //密码输入
    @BindView(R.id.cb_cb_registactivity)
    CheckBox mCb_cb_registActivity;                     //密码明文暗文
    @BindView(R.id.tv_next_registactivity)
    TextView mTv_next_registActivity;                   //下一步

    /**
     * Assigned only when the code button is pressed. The register request reads this value, not
     * the text currently in the phone field.
     */
    private String cellPhone;                           //手机号
    /**
     * Filled from the user-info response, then handed to LoginTask both when stored and after the
     * family check.
     */
    private KidsUserBean kidsUserBean;                  //用户信息

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_regist);
        ButterKnife.bind(this);
        // Published so LoginRegisterConfig code can reach this screen. onDestroy sets it back to
        // null, so the static field does not keep a destroyed activity.
        LoginRegisterConfig.registActivity = this;          //保存当前注册界面
        // 60000 ms total with 1000 ms ticks. onTick shows whole seconds left, so 42300 ms
        // remaining is shown as "42s".
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // Stays unclickable until onTextChanged sees all three fields filled.
        mTv_next_registActivity.setClickable(false);
        initEvent();
    }

    private void initEvent() {
        // All three fields share this activity's watcher, so an edit in any one of them re-checks
        // the whole form.
        mEt_password_registActivity.addTextChangedListener(this);
        mEt_captcha_registActivity.addTextChangedListener(this);
        mEt_id_registActivity.addTextChangedListener(this);

        //明文暗文转换
        mCb_cb_registActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    mEt_password_registActivity.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    mEt_password_registActivity.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the caret, so it is put back after
                // the last character to let typing continue at the end.
                mEt_password_registActivity.setSelection(mEt_password_registActivity.getText().length());
            }
        });

        //键盘弹起监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int height) {
                // Lifts the root by the x120 dimension over 200 ms, keeping the fields above the
                // keyboard. keyBoardHide animates back to zero.
                mRl_tranlate_registActivity.animate().setDuration(200).translationY(0 - getResources().getDimension(R.dimen.x120));
            }

            @Override
            public void keyBoardHide(int height) {
                mRl_tranlate_registActivity.animate().setDuration(200).translationY(0);
            }
        });
    }

    /**
     * These ids must match the R.id cases in the switch below, or the click never reaches this
     * method or falls through no case.
     */
    @OnClick({R.id.iv_back_registactivity, R.id.tv_useragreement_registactivity, R.id.iv_delete_registactivity,
            R.id.tv_getcaptcha_registactivity, R.id.tv_next_registactivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_registactivity:         //清除手机号
                mEt_id_registActivity.setText("");
                break;
            case R.id.tv_getcaptcha_registactivity:     //获取验证码
                // Captured here so the later register request uses the same number the code was
                // sent to.
                cellPhone = mEt_id_registActivity.getText().toString();
                // An invalid number shows the inline hint and a toast and sends nothing. The hint
                // is hidden again only after a successful send.
                if (PhoneUtil.isMobileNum(cellPhone)) {
                    // The "86" country code and the "register" purpose go into the SMS request.
                    // The answer arrives in success or failure with flag "send".
                    String params = RequestParam.sendSmsParam("86", cellPhone, "register");
                    HttpRequest.getInstance().postRequest(LoginConstant.SEND_SMS_VERIFYCODE, params, this, "send");
                } else {
                    mLl_falseHint_registActivity.setVisibility(View.VISIBLE);
                    AppToast.getInstance().show("请输入正确的手机号码");
                }
                // The click statistic is posted whether or not the number passed validation.
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P03_L1_F00");
                break;
            case R.id.tv_next_registactivity:           //注册
                // Uses cellPhone from the last code request. If no code was ever requested,
                // cellPhone is still null when this runs.
                String registerParam = RequestParam.registerParam("86", cellPhone,
                        mEt_password_registActivity.getText().toString(), mEt_captcha_registActivity.getText().toString());
                // Loading stays visible across the whole chain. It is dismissed in success, in
                // failure, in the user-info callbacks, or in the family-check callbacks.
                showLoading();
                HttpRequest.getInstance().postRequest(LoginConstant.REGISTER_URL, registerParam, this, "register");

                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P03_L1_F03");
                break;
            case R.id.tv_useragreement_registactivity:   //用户协议
                getUserAgreement();       //获取用户协议
                break;
            case R.id.iv_back_registactivity://返回
                finish();
                break;
        }
    }


    /**
     * 获取用户协议
     */
    private void getUserAgreement() {

        //获取时间戳
        long nowTime = System.currentTimeMillis();
        //生成签名
        HashMap<String, String> ordMap = new HashMap<>();
        // The same five values are put in this map and in the JSON body below. The sign is
        // computed from the map alone, so both must hold identical values.
        ordMap.put("appName", "kids_camera_android");
        ordMap.put("version", Key.VERSION);
        ordMap.put("osType", "android");
        ordMap.put("isEnc", "0");
        // The timestamp is stored as a string here but as a number in the JSON body. Both come
        // from the same nowTime reading.
        ordMap.put("ctime", nowTime + "");
        String sign = UrlEncryption.getUrl(ordMap);

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("appName", "kids_camera_android");
            jsonObj.put("version", Key.VERSION);
            jsonObj.put("osType", "android");
            jsonObj.put("isEnc", "0");
            // nowTime was read once above, so the signed ctime and the sent ctime are the same.
            jsonObj.put("ctime", nowTime);
            jsonObj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the JSON object's text form, with the sign included as a field.
        LoginBusNetHelper.getInstance().getUserAgreement(String.valueOf(jsonObj), new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                // Only an HTTP 200 opens the agreement screen. Any other code is only logged
                // below.
                if (response.code() == 200) {
                    try {
                        // A parse error or a null body throws here and is caught below, so no
                        // screen opens and no message is shown.
                        UserAgreement userAgreement = gson.fromJson(response.body().toString(), UserAgreement.class);
                        String data = userAgreement.getData();
                        Intent intent = new Intent();
                        intent.putExtra("user_agreement", data);
                        intent.setClass(RegistActivity.this, UserAgreementActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                PLog.i("xx", "response.code()" + response.code());
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                PLog.i("xx", "ssss" + t.toString());
                // A toast appears only when the throwable's text equals this exact string. Every
                // other error is only logged.
                if (TextUtils.equals(t.toString(), "java.lang.Throwable: 网络异常")) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * Handles both server steps. On "send" it starts the resend countdown. On "register" it starts
     * the user-info and family-check chain.
     */
    @Override
    public void success(com.alibaba.fastjson.JSONObject jsonObject, String flag) {
        if ("send".equals(flag)) {
            // The first tick disables the code button, so it cannot be pressed again until
            // onFinish.
            myCountDownTimer.start();
            mLl_falseHint_registActivity.setVisibility(View.GONE);
            mLl_getCaptcha_registActivity.setBackgroundResource(R.drawable.edit_bg_login_regist);
            // Greys out the code text while the countdown runs. onFinish restores white text and
            // the button background.
            mTv_getCaptcha_registActivity.setTextColor(Color.parseColor("#b2b2b2"));
            mTv_getCaptcha_registActivity.setBackgroundColor(Color.TRANSPARENT);
        } else if ("register".equals(flag)) {
            dismissLoading();
            final Gson gson = new Gson();
            try {
                // The registration response carries the access info whose user id and token
                // authorize the user-info request.
                RegistConfigBeen registConfigBeen = gson.fromJson(jsonObject.toString(), RegistConfigBeen.class);
                final RegistConfigBeen.AccessInfoBean info = registConfigBeen.getAccessInfo();
                String param = RequestParam.getUserInfoParam(info.getUserId(), info.getAccessToken());
                // Uses a separate anonymous callback, so this response never reaches the
                // activity's own success or failure. The trailing flag is null.
                HttpRequest.getInstance().postRequest(LoginConstant.GET_USER_INFO_URL, param, new CallbackListener() {
                    @Override
                    public void success(com.alibaba.fastjson.JSONObject jsonObject, String flag) {
                        kidsUserBean = gson.fromJson(jsonObject.toString(), KidsUserBean.class);
                        // The user-info response has no token data, so every token and timestamp
                        // field is copied from the registration's access info.
                        kidsUserBean.setAccessToken(info.getAccessToken());
                        kidsUserBean.setRefreshToken(info.getRefreshToken());
                        kidsUserBean.setExpireTime(info.getExpireTime());
                        kidsUserBean.setAppId(info.getAppId());
                        kidsUserBean.setAddTime(info.getAddTime());
                        kidsUserBean.setUpdateTime(info.getUpdateTime());
                        // The user is stored before the family check, so a failed check still
                        // leaves a logged-in user.
                        LoginTask.getInstance().setNewUserInfo(kidsUserBean);
                        //用户加入默认宝贝
                        justUserAddFamily(kidsUserBean.getMobile(), kidsUserBean.getUserId());
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg, String flag) {
                        AppToast.getInstance().show("获取用户信息失败");
                        // Ends the chain here. No family check runs and the user stays on this
                        // screen.
                        dismissLoading();
                    }
                }, null);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // A malformed registration response only ends the loading state and shows no
                // message.
                dismissLoading();
            }
        }
    }

    /**
     * 用户加入默认宝贝，未加入时进入添加宝贝界面
     */
    private void justUserAddFamily(String phone, long userId) {
        // Keys are ordered by MyComparator before being wrapped in a fastjson object and passed to
        // RequestParams.
        TreeMap<String, Object> params = new TreeMap<>(new MyComparator());
        params.put("userId", userId);
        params.put("phone", phone);
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject(params);
        // The value built from the JSON object is the only argument sent to postJustUserAddFamily.
        String accessToken = RequestParams.requestWithFastJsonToken(json);
        PersonalBusNetHelper.getInstance().postJustUserAddFamily(accessToken, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissLoading();
                String body = response.body();
                // A non-200 code or an empty body sends the user to add a baby, the same as a
                // network error.
                if (response.code() == 200 && body != null) {
                    try {
                        JSONObject object = new JSONObject(body);
                        // Only success true with data true clears the screens without opening
                        // AddBabyActivity. Success true with data false, and success false, both
                        // clear and open it.
                        if (object.getBoolean("success")) {
                            if (object.getBoolean("data")) {
                                LoginRegisterConfig.clearAllActivity();
                            } else {
                                LoginRegisterConfig.clearAllActivity();
                                //添加宝贝
                                AddBabyActivity.createActivity(RegistActivity.this, -1, -1L, true);
                            }

                        } else {
                            LoginRegisterConfig.clearAllActivity();
                            AddBabyActivity.createActivity(RegistActivity.this, -1, -1L, true);
                        }
                    } catch (JSONException e) {
                        // A body that is not the expected JSON shows an error toast and opens no
                        // screen. LoginTask is still updated below.
                        e.printStackTrace();
                        AppToast.getInstance().show("服务器异常，请使用新账号重新登录");
                    }
                } else {
                    AddBabyActivity.createActivity(RegistActivity.this, -1, -1L, true);
                    LoginRegisterConfig.clearAllActivity();
                }
                // Runs after every onSuccess path, including the JSON error path, but not from
                // onError.
                LoginTask.getInstance().updateUserFamilyInfo(kidsUserBean);
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // A network failure is treated like a user with no family: clear the screens and
                // open the add-baby screen.
                dismissLoading();
                AddBabyActivity.createActivity(RegistActivity.this, -1, -1L, true);
                LoginRegisterConfig.clearAllActivity();
            }
        });
    }

    /**
     * Handles failures for both flags and always ends loading. Each listed code is checked in turn
     * and shows its own toast. -2 shows the network message. Codes not listed show nothing.
     */
    @Override
    public void failure(int errorCode, String errorMsg, String flag) {
        dismissLoading();
        if (55512 == errorCode) {
            AppToast.getInstance().show("验证码有误");
        }
        if (55033 == errorCode) {
            AppToast.getInstance().show("手机号已注册");
        }
        if (55503 == errorCode) {
            AppToast.getInstance().show("验证码发送次数超过上限");
        }
        if (55507 == errorCode) {
            AppToast.getInstance().show("验证码发送已达上限");
        }
        if (55010 == errorCode) {
            AppToast.getInstance().show("注册失败");
        }
        if (55504 == errorCode) {
            // For this code the server's own message is shown instead of a fixed text.
            AppToast.getInstance().show(errorMsg);
        }
        if (55506 == errorCode) {
            AppToast.getInstance().show("发送失败，请稍后重试！");
        }
        if (55507 == errorCode) {
            AppToast.getInstance().show("嘤嘤嘤，系统出错了");
        } else if (-2 == errorCode) {
            AppToast.getInstance().show("网络开小差了,稍后再试试吧");
        }
    }

    /**
     * Matches exactly 11 digits: "1", then one of the listed second-and-third-digit groups, then 8
     * more digits. For example, "13812345678" is "13" + "8" + "12345678".
     */
    public static boolean isCellphone(String str) {
        Pattern p1 = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher m1 = p1.matcher(str);
        return m1.matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The next button is enabled only when the phone and code fields are non-empty and the
     * password is at least 8 characters. A 7-character password keeps it disabled. The phone
     * format is not checked here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //手机号、验证码以及密码是否全部输入完毕
        if (!mEt_id_registActivity.getText().toString().isEmpty() && !mEt_captcha_registActivity.getText().toString().isEmpty()
                && mEt_password_registActivity.getText().toString().length() >= 8) {
            mTv_next_registActivity.setBackgroundResource(R.drawable.next_canclick_loginregist);    //设置下一步可以点击
            mTv_next_registActivity.setClickable(true);
        } else {
            mTv_next_registActivity.setBackgroundResource(R.drawable.next_noclick_loginregist);    //设置下一步不可以点击
            mTv_next_registActivity.setClickable(false);
        }

        // The placeholder symbol is shown only while the password field is empty.
        if (mEt_password_registActivity.getText().toString().isEmpty()) {
            mTv_fuHao_registActivity.setVisibility(View.VISIBLE);
        } else {
            mTv_fuHao_registActivity.setVisibility(View.GONE);
        }

        // The clear icon appears only when the phone field has text. Tapping it empties the field,
        // which runs this method again and hides the icon.
        if (mEt_id_registActivity.getText().toString().isEmpty()) {
            mIv_delete_registActivity.setVisibility(View.GONE);
        } else {
            mIv_delete_registActivity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Clears the static reference so LoginRegisterConfig no longer points at this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginRegisterConfig.registActivity = null;
    }


    //获取验证码60s计时
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs on every tick, so the button stays unclickable for the whole countdown.
            mTv_getCaptcha_registActivity.setClickable(false);
            // Whole seconds remaining, for example 59400 ms is shown as "59s".
            mTv_getCaptcha_registActivity.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button's text, colour and background and makes it clickable again for a
            // resend.
            mTv_getCaptcha_registActivity.setText("重新获取验证码");
            mTv_getCaptcha_registActivity.setTextColor(Color.WHITE);
            mTv_getCaptcha_registActivity.setBackgroundResource(R.drawable.login_shape_rigist_get_code);
            mLl_getCaptcha_registActivity.setBackgroundResource(R.drawable.edit_bg_login_regist);
            mTv_getCaptcha_registActivity.setClickable(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts a page-view statistic on every resume, including returns from the agreement
        // screen.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M01_P03_L1");

    }
}
