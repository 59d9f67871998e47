/*
 * Reads a phone number and, once it is a valid 11-digit mobile number, asks the server for that
 * account's questions; confirm becomes usable only when the parsed reply carries data. Every text
 * change checks the input again. Any length other than 11 disables confirm. An invalid 11-digit
 * number also shows a toast. A valid number starts a request, and its callback sets questionBean
 * and the button state. Confirm passes questionBean and the typed phone to SecretLoginActivity.
 */
package com.elnenor.kidscamera.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.PhoneUtil;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.QuestionBean;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.login.loginnethelper.LoginBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.google.gson.Gson;

import frame.activity.BaseActivity;

import java.util.TreeMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SecretPhoneActivity extends BaseActivity {
    public static final String TAG = "SecretePhoneActivity";

    @BindView(R.id.secret_phone_input_phone)
    ClearEditText mInputPhone;
    @BindView(R.id.secret_phone_confirm)
    TextView mConfirm;

    /**
     * Stays null until a lookup succeeds, and each later successful reply replaces it.
     */
    private QuestionBean questionBean;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.login_activity_secret_phone);
        ButterKnife.bind(this);
        // A static reference that other screens can use to reach this activity; onDestroy sets it
        // back to null.
        LoginRegisterConfig.secretPhoneActivity = this;

        initListener();
    }

    private void initListener() {
        // Runs after ButterKnife.bind, whose setOnClickListener makes the confirm view clickable;
        // turning it off here keeps confirm unusable until a lookup succeeds.
        checkConfirm(false);
        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 11 characters is validated. For example, 10 characters just
                // disables confirm and sends no request.
                if (s.length() == 11) {
                    if (PhoneUtil.isMobileNum(s.toString())) {
                        // A request goes out on each change that leaves a valid 11-digit number,
                        // so retyping one digit of a full number sends a new lookup.
                        getQuestion(s.toString());
                    } else {
                        checkConfirm(false);
                        AppToast.getInstance().show("请输入正确的手机号码");
                    }

                } else {
                    checkConfirm(false);
                }
            }
        });
    }

    private void getQuestion(String phone) {
        // The MyComparator ordering decides the key order of the JSON object built from this map;
        // RequestParams then builds the request string from that object.
        TreeMap<String, String> treeMap = new TreeMap<>(new MyComparator());
        treeMap.put("phone", phone);
        JSONObject params = new JSONObject(treeMap);
        String sign = RequestParams.getQuestionRequestWithParams(params);
        PLog.i("xx", "params=" + sign);
        LoginBusNetHelper.getInstance().getQuestion(sign, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                PLog.i("xx", "res=" + response.body());
                Gson gson = new Gson();
                questionBean = gson.fromJson(response.body(), QuestionBean.class);
                // Confirm is enabled only when the parsed reply has a non-null data part.
                if (questionBean.getData() != null) {
                    checkConfirm(true);
                } else {
                    checkConfirm(false);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // Every error disables confirm, but a toast appears only when the error message
                // matches that one fixed network text.
                checkConfirm(false);
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                }
            }
        });
    }

    /**
     * Changes clickability and background together, so the button looks the way it behaves.
     */
    private void checkConfirm(boolean enable) {
        if (enable) {
            mConfirm.setClickable(true);
            mConfirm.setBackgroundResource(R.drawable.next_canclick_loginregist);
        } else {
            mConfirm.setClickable(false);
            mConfirm.setBackgroundResource(R.drawable.next_noclick_loginregist);
        }
    }

    @OnClick({R.id.secret_phone_back, R.id.secret_phone_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.secret_phone_back:
                exitFinish();
                break;
            case R.id.secret_phone_confirm:
                // Sends the bean from the latest successful lookup together with the text as it is
                // now typed.
                SecretLoginActivity.createActivity(this, questionBean, mInputPhone.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginRegisterConfig.secretPhoneActivity = null;
    }
}
