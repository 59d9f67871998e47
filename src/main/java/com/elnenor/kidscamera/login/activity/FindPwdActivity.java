/*
 * Starts password recovery from a mobile number: each edit of the phone field disables the confirm
 * button, and when the text is exactly 11 characters and passes PhoneUtil's check, an encrypted
 * existence query is posted. Only a reply whose data field is true, arriving while the field still
 * holds that same number, enables the button. Its click then passes the number to
 * SendCodeActivity. The instance sits in a static field of LoginRegisterConfig between creation
 * and onDestroy.
 */
package com.elnenor.kidscamera.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PhoneUtil;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AES;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.alibaba.fastjson.JSONObject;

import frame.activity.BaseActivity;

import java.util.TreeMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class FindPwdActivity extends BaseActivity {
    public static final String TAG = "FindPwdActivity";
    @BindView(R.id.find_pwd_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.find_pwd_confirm)
    TextView mConfirmText;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.login_activity_find_pwd);
        ButterKnife.bind(this);
        LoginRegisterConfig.findPwdActivity = this;
        initListener();
    }

    private void initListener() {
        // 初始为false
        checkConfirmBtn(false);
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disabling on every edit means a changed number must be checked again before the
                // button comes back.
                checkConfirmBtn(false);
                if (s.length() == 11) {
                    if (PhoneUtil.isMobileNum(String.valueOf(s))) {
                        checkPhone(String.valueOf(s));
                    } else {
                        AppToast.getInstance().show("请输入正确的手机号");
                    }
                }
                // Editing the Editable here re-runs this watcher, so pasting 13 digits trims them
                // to 11 and the second call performs the phone check.
                if (s.length() > 11) {
                    s.delete(11, s.length());
                }
            }
        });
    }

    @OnClick({R.id.find_pwd_back, R.id.find_pwd_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_pwd_back:
                exitFinish();
                break;
            case R.id.find_pwd_confirm:
                // The button is clickable only after a positive server check for the current text,
                // so the number passed here is the confirmed one.
                SendCodeActivity.createActivity(this, mEditPhone.getText().toString());
                break;
        }
    }

    // 判断手机号是否存在
    private void checkPhone(final String phoneNum) {
        showLoading();
        // The key order of the JSON body follows MyComparator, since the TreeMap is wrapped as it
        // is.
        TreeMap<String, Object> treeMap = new TreeMap<>(new MyComparator());
        treeMap.put("username", AES.Encrypt(phoneNum, "YOUR_AES_KEY"));
        treeMap.put("type", "mobile");
        treeMap.put("zoneNum", "86");
        JSONObject jsonObject = new JSONObject(treeMap);
        String body = RequestParams.requestWithoutToken(jsonObject);
        PersonalLoginNetHelper.getInstance().postCheckPhone(body, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissLoading();
                String result = response.body();
                // A non-200 code, a null body or an unparsable body leaves the button disabled
                // with no message; only the loading dialog is dismissed.
                if (response.code() == 200 && result != null) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                        boolean data = jsonObject.getBoolean("data");
                        if (data) {
                            // The reply is asynchronous; if the field changed meanwhile, it
                            // belongs to an old number and is ignored.
                            if (phoneNum.equals(mEditPhone.getText().toString())) {
                                checkConfirmBtn(true);
                            }
                        } else {
                            checkConfirmBtn(false);
                            AppToast.getInstance().show("用户不存在");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    // 设置确定按钮的点击以及背景
    private void checkConfirmBtn(boolean isClickable) {
        mConfirmText.setClickable(isClickable);
        if (isClickable) {
            mConfirmText.setBackgroundResource(R.drawable.next_canclick_loginregist);
        } else {
            mConfirmText.setBackgroundResource(R.drawable.next_noclick_loginregist);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field keeps LoginRegisterConfig from holding a destroyed activity.
        LoginRegisterConfig.findPwdActivity = null;
    }
}
