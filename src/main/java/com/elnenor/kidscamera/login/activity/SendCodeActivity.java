/*
 * Sends an SMS verification code for password recovery to the phone it was started with, allows a
 * resend after a 60-second countdown, and checks the typed code before opening SetNewPwdActivity.
 * Both requests go through HttpRequest with this activity as the callback. The tag "send" or
 * "check" passed with each request is compared against the url argument in success and failure to
 * tell which request answered. The first send is posted 400 ms after creation on the application
 * handler.
 */
package com.elnenor.kidscamera.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.utils.AppToast;
import com.alibaba.fastjson.JSONObject;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class SendCodeActivity extends BaseActivity implements CallbackListener {
    public static final String TAG = "SendCodeActivity";

    @BindView(R.id.reset_pwd_back)
    AlphaImageView mBack;
    @BindView(R.id.reset_pwd_receive_phone)
    TextView mReceivePhone;
    @BindView(R.id.reset_pwd_check_code)
    EditText mEditCheckCode;
    @BindView(R.id.reset_pwd_repeat_send)
    AlphaTextView mRepeatSend;
    @BindView(R.id.reset_pwd_next)
    AlphaTextView mNext;

    private String mPhoneNum;
    /**
     * A masked form of the phone, used only in the status text after a code is sent.
     */
    private String mPwdPhone;


    /**
     * Counts down 60 s with a tick each second; it is started on each successful send.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    /**
     * getArgs reads the phone under FindPwdPhone from the bundle in the base_data intent extra, so
     * goToActivity has to deliver the bundle there.
     */
    public static void createActivity(BaseActivity activity, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("FindPwdPhone", phone);
        activity.goToActivity(SendCodeActivity.class, bundle);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.login_activity_send_code);
        ButterKnife.bind(this);
        LoginRegisterConfig.sendCodeActivity = this;

        getArgs();
        initListener();
    }

    private void getArgs() {
        Bundle bundle = getIntent().getBundleExtra("base_data");
        mPhoneNum = bundle.getString("FindPwdPhone");
        // Keeps the first three characters and everything from index 7 on, and replaces indices 3
        // to 6 with four stars. For example, 13812345678 becomes 138****5678. The phone must be at
        // least 7 characters long, or substring throws.
        mPwdPhone = mPhoneNum.substring(0, 3) + "****" + mPhoneNum.substring(7, mPhoneNum.length());

        // The first code is not sent at once; it runs as a Runnable on the application handler 400
        // ms later.
        KidsApplication.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendConfirmCode();
            }
        }, 400);
    }

    private void initListener() {
        mEditCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code enables next; the code's length is not checked here.
                if (s.length() > 0) {
                    mNext.setEnabled(true);
                    mNext.setBackgroundResource(R.drawable.next_canclick_loginregist);
                } else {
                    mNext.setEnabled(false);
                    mNext.setBackgroundResource(R.drawable.next_noclick_loginregist);
                }
            }
        });
    }

    private void sendConfirmCode() {
        showLoading();
        // Both send and check use country code 86 and the purpose "find" with the same phone.
        String params = RequestParam.sendSmsParam("86", mPhoneNum, "find");
        HttpRequest.getInstance().postRequest(LoginConstant.SEND_SMS_VERIFYCODE, params, this, "send");
    }

    private void checkConfirmCode() {
        showLoading();
        String params = RequestParam.checkSmsParam("86", mPhoneNum, mEditCheckCode.getText().toString(), "find");
        HttpRequest.getInstance().postRequest(LoginConstant.CHECK_SMS_VERIFYCODE, params, this, "check");
    }


    @OnClick({R.id.reset_pwd_back, R.id.reset_pwd_repeat_send, R.id.reset_pwd_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_pwd_back:
                exitFinish();
                break;
            case R.id.reset_pwd_repeat_send:
                // onTick disables the resend view, so this case runs only before the countdown
                // starts or after onFinish turns it back on.
                sendConfirmCode();
                break;
            case R.id.reset_pwd_next:
                checkConfirmCode();
                break;
        }
    }

    @Override
    public void success(JSONObject jsonObject, String url) {
        dismissLoading();
        if (url.equals("send")) {
            mReceivePhone.setText("已向当前手机号(" + mPwdPhone + ")发送验证短信，\n请输入验证码后继续");
            // The countdown starts only after the server confirms the send, not when the request
            // goes out.
            myCountDownTimer.start();
        } else if (url.equals("check")) {
            // The phone and the code that was checked are passed on for the new-password step.
            SetNewPwdActivity.createActivity(this, mPhoneNum, mEditCheckCode.getText().toString());
        }
    }

    @Override
    public void failure(int errorCode, String displayMsg, String url) {
        dismissLoading();
        // This status text is set for a failed send and a failed check alike. Known error codes
        // then map to fixed toasts: -2 gets the network message, and any other code shows the
        // server's displayMsg.
        mReceivePhone.setText(" 发送验证码失败，请重试！");
        if (55512 == errorCode) {
            AppToast.getInstance().show("输入的验证码有误");
        } else if (55034 == errorCode) {
            AppToast.getInstance().show("该手机号尚未注册");
        }else if(55507 == errorCode){
            AppToast.getInstance().show("验证码发送已达上限，请次日重试");
        }else if (-2 == errorCode){
            AppToast.getInstance().show("网络开小差了,稍后再试试吧");
        } else {
            AppToast.getInstance().show(displayMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginRegisterConfig.sendCodeActivity = null;
    }

    /**
     * An inner class, so its callbacks can reach the activity's resend view and resources.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mRepeatSend.setBackground(null);
            mRepeatSend.setEnabled(false);
            mRepeatSend.setTextColor(Color.parseColor("#333333"));
            // Integer division truncates. For example, 59,999 ms left shows "59s".
            mRepeatSend.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Puts back the resend view's background, text colour and label, and makes it
            // clickable again.
            mRepeatSend.setBackground(getResources().getDrawable(R.drawable.login_shape_rigist_get_code));
            mRepeatSend.setTextColor(Color.parseColor("#ffffff"));
            mRepeatSend.setEnabled(true);
            mRepeatSend.setText("重新获取验证码");
        }
    }
}
