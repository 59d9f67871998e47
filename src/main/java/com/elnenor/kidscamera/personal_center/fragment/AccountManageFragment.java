/*
 * Shows the account-management screen. It binds the toolbar and setting rows, fills in the current
 * user's phone number, and asks the server whether the password is weak so the password row can
 * read "重置密码". Tapping the password row stores this class's TAG as the reset mode, then opens
 * SendCodeActivity with the stored phone number. Tapping exit shows a confirm dialog that clears
 * the login flag and finishes the hosting activity. All setup runs from onBaseCreateView, which
 * binds the views before the listener setup and the network call write to them.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.activity.SendCodeActivity;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AccountManageFragment extends BaseFragment {
    /**
     * Written into LoginRegisterConfig.RESETPWDMODE when the password row is tapped, so code that
     * reads that flag can tell the reset started from this screen.
     */
    public static final String TAG = AccountManageFragment.class.getSimpleName();

    @BindView(R.id.account_manage_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.account_manage_modify_pwd)
    KidsSettingLayout mModifyPwd;
    @BindView(R.id.account_manage_phone_num)
    KidsSettingLayout mPhoneNum;
    @BindView(R.id.account_manage_exit)
    KidsSettingLayout mExit;
    /**
     * Built on the first exit tap and reused afterwards, so repeated taps show the same dialog
     * instead of building a new one each time.
     */
    private KidsCustomDialog exitDialog;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_account_manage, container, false);
        setBaseContentView(view);
        // Binding must come before initListener and getPasswordQuestion, because both write to the
        // bound fields, which would still be null otherwise.
        ButterKnife.bind(this, view);
        initListener();
        getPasswordQuestion();
    }

    /**
     * 判断密码是否是低强度密码
     */
    private void getPasswordQuestion() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is sent as a string, e.g. an id of 42 gives {"invitedUserId":"42"} before
        // RequestParams wraps it.
        params.put("invitedUserId", String.valueOf(KidsUser.USER_USERID));
        JSONObject jsonObject = new JSONObject(params);
        String content = RequestParams.requestWithParams(jsonObject);
        // The loading indicator is dismissed in both onSuccess and onError, so a finished request
        // always clears it.
        showLoading();

        PersonalBusNetHelper.getInstance().postIsPasswordInvalid(content, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissLoading();
                String body = response.body();
                // Only HTTP 200 with a non-null body is parsed; any other response leaves the row
                // with its layout text.
                if (response.code() == 200 && body != null) {
                    try {
                        JSONObject object = new JSONObject(body);
                        // All three must hold: success true, data true (weak password) and code
                        // 200. A missing or mistyped key throws JSONException, which is caught and
                        // logged, so the row keeps its default text.
                        if (object.getBoolean("success") && object.getBoolean("data") && object.getInt("code") == 200) {
                            //密码强度过低
                            mModifyPwd.setOptionsText("重置密码");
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

    private void initListener() {
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        // With no current user the phone description is simply left unset.
        if (userBean != null) {
            mPhoneNum.setDesText2(userBean.getPhoneNumber());
        }
        mToolbar.setBack(() -> {
            backFragment();
        });
    }

    @OnClick({R.id.account_manage_modify_pwd, R.id.account_manage_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_manage_modify_pwd:
                // Set before launching, so the send-code flow sees the reset mode as soon as it
                // starts.
                LoginRegisterConfig.RESETPWDMODE = TAG;
                // Uses KidsUser.USER_PHONE_NUM rather than the UserBean number shown in the row;
                // the cast requires the host context to be a BaseActivity.
                SendCodeActivity.createActivity((BaseActivity) mContext, KidsUser.USER_PHONE_NUM);
                break;
            case R.id.account_manage_exit:
                initExitDialog();
                break;
        }
    }

    private void initExitDialog() {
        if (exitDialog == null) {
            exitDialog = new KidsCustomDialog.Builder(mContext)
                    .setMessage("确定退出当前用户吗?")
                    .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The login flag is cleared before exitFinish, so the stored state
                            // already reads logged out when the activity closes.
                            UserManager.getInstance().setLogin(false);
                            ((BaseActivity) mContext).exitFinish();
                        }
                    })
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only hides the dialog; the same instance is shown again on
                            // the next exit tap.
                            exitDialog.dismiss();
                        }
                    }).build();
        }
        exitDialog.show();
    }
}
