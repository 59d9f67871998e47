/*
 * Lets the user enter a new password twice for the phone number and confirmation code passed in
 * when the screen opens, then posts a reset request. Two text watchers track whether each field
 * has any text, and the finish button is clickable only when both do. The checkboxes switch each
 * field between masked and plain text. A finish click checks the minimum length, then checks that
 * the two entries match, before sending. While the activity is alive it is stored in a static
 * field of LoginRegisterConfig, which onDestroy clears.
 */
package com.elnenor.kidscamera.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.alibaba.fastjson.JSONObject;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;

public class SetNewPwdActivity extends BaseActivity
{
    public static final String TAG = "SetNewPwdActivity";

    @BindView(R.id.set_new_pwd_back)
    AlphaImageView mBack;
    @BindView(R.id.set_new_pwd_input)
    ClearEditText mPwdInput;
    @BindView(R.id.set_new_input_check)
    CheckBox mInputCheck;
    @BindView(R.id.set_new_pwd_input_again)
    ClearEditText mInputAgain;
    @BindView(R.id.set_new_input_check_again)
    CheckBox mInputCheckAgain;
    @BindView(R.id.set_new_pwd_finish)
    TextView mPwdFinish;
    /**
     * Non-empty flags for the two password fields, set by MyTextListener and read by
     * checkFinishBtn; both start false, so the button starts disabled.
     */
    private boolean input;
    private boolean inputAgain;
    /**
     * Read from the launch bundle in getArgs and sent unchanged in the reset request; they stay
     * null if no bundle arrived.
     */
    private String phone;
    private String code;


    /**
     * The key strings written here must match the ones getArgs reads back.
     */
    public static void createActivity(BaseActivity context, String modifyPhone, String confirmCode) {
        Bundle bundle = new Bundle();
        bundle.putString("modifyPhone", modifyPhone);
        bundle.putString("confirmCode", confirmCode);
        context.goToActivity(SetNewPwdActivity.class, bundle);
    }

    @Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		setBaseContentView(R.layout.login_activity_set_new_pwd);
		ButterKnife.bind(this);
        // Registers this instance in a static field; onDestroy sets it back to null.
        LoginRegisterConfig.setNewPwdActivity = this;
        getArgs();
        // Runs while both flags are still false, so the button starts non-clickable with the
        // disabled background.
        checkFinishBtn();
        initListener();
	}

    private void getArgs() {
        // Only the bundle stored under "base_data" is read; without it phone and code stay null.
        Bundle bundle = getIntent().getBundleExtra("base_data");
        if (bundle != null) {
            phone = bundle.getString("modifyPhone");
            code = bundle.getString("confirmCode");
        }
    }

    private void initListener() {
        mPwdInput.addTextChangedListener(new MyTextListener(R.id.set_new_pwd_input));
        mInputAgain.addTextChangedListener(new MyTextListener(R.id.set_new_pwd_input_again));
        mInputCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                mPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Switching the transformation method can move the cursor, so it is put back at the
            // end of the text.
            mPwdInput.setSelection(mPwdInput.getText().length());
        });
        mInputCheckAgain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mInputAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                mInputAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mInputAgain.setSelection(mInputAgain.getText().length());
        });
    }

    @OnClick({R.id.set_new_pwd_back, R.id.set_new_pwd_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_new_pwd_back:
                exitFinish();
                break;
            case R.id.set_new_pwd_finish:
                checkPwdIsRight();
                break;
        }
    }

    /**
     * Changes only clickability and background, never the text; a non-clickable view does not
     * deliver clicks to onViewClicked.
     */
    private void checkFinishBtn() {
        if (input && inputAgain) {
            mPwdFinish.setClickable(true);
            mPwdFinish.setBackgroundResource(R.drawable.next_canclick_loginregist);
        } else {
            mPwdFinish.setClickable(false);
            mPwdFinish.setBackgroundResource(R.drawable.next_noclick_loginregist);
        }
    }

    private void checkPwdIsRight() {
        String pwdInput = mPwdInput.getText().toString();
        String pwdInputAgain = mInputAgain.getText().toString();
        // Either entry shorter than 8 characters stops here, before the equality check: "abc12345"
        // (8) passes, "abc1234" (7) shows a toast and returns.
        if (pwdInput.length() < 8 || pwdInputAgain.length() < 8) {
            AppToast.getInstance().show("密码长度过短");
            return;
        }
        // Compares the two entries by content; a mismatch shows a toast and sends nothing.
        if (!TextUtils.equals(pwdInput, pwdInputAgain)) {
            AppToast.getInstance().show("两次密码输入不一致");
            return;
        }
        // Only the first entry is sent, since by this point it equals the second; "86" is passed
        // as a fixed first argument with the stored phone and code.
        String params = RequestParam.resetPwdParam("86", phone, code, pwdInput);
        showLoading();
        HttpRequest.getInstance().postRequest(LoginConstant.FORGET_PWD_URL, params, new CallbackListener() {
            @Override
            public void success(JSONObject object, String msg) {
                // The loading indicator is dismissed on both success and failure, so it never
                // stays up after a reply.
                dismissLoading();
                AppToast.getInstance().show("密码修改成功");
                // RESETPWDMODE chooses what follows a successful reset: "LoginActivity" calls
                // clearResetPwdActivity, and any other value opens FinishNewPwdActivity.
                if(LoginRegisterConfig.RESETPWDMODE.equals("LoginActivity")){
                    LoginRegisterConfig.clearResetPwdActivity();
                } else {
                    FinishNewPwdActivity.createActivity(SetNewPwdActivity.this);
                }
            }

            @Override
            public void failure(int code, String msg, String detail) {
                dismissLoading();
                // The server's msg is appended to the failure toast.
                AppToast.getInstance().show("密码修改失败====" + msg);
            }
        }, null);
    }

    /**
     * One watcher class serves both fields, telling them apart by the view id given to its
     * constructor.
     */
    private class MyTextListener implements TextWatcher {
        private int resId;
        private MyTextListener(int resId) {
            this.resId = resId;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (resId) {
                case R.id.set_new_pwd_input:
                    // Clearing a field sets its flag back to false, and checkFinishBtn then
                    // disables the button again.
                    input = s.length() > 0;
                    break;
                case R.id.set_new_pwd_input_again:
                    inputAgain = s.length() > 0;
                    break;
            }
            checkFinishBtn();
        }
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
        // Clears the static reference after super.onDestroy.
        LoginRegisterConfig.setNewPwdActivity = null;
	}
}
