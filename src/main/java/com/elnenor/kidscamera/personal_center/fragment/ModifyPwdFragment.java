/*
 * Lets a signed-in user change their password using two masked fields. Each field has a check box
 * that shows or hides its text, and the toolbar's next action stays disabled until both fields
 * hold text. Next sends the old and new values, with the stored user id and access token, to the
 * password-change URL while a loading indicator shows. On success the user is marked logged out
 * and the screen closes; on failure a message appears for known error codes. Back leaves at once
 * when both fields are empty and otherwise asks for confirmation first.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.util.KeyBoardUtils;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.utils.AppToast;
import com.alibaba.fastjson.JSONObject;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

public class ModifyPwdFragment extends BaseFragment {
    public static final String TAG = ModifyPwdFragment.class.getSimpleName();
    @BindView(R.id.modify_pwd_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.et_modify_pwd_old_pwd)
    EditText mOldPwd;
    @BindView(R.id.cb_modify_pwd_old)
    CheckBox mCbPwdOld;
    @BindView(R.id.et_modify_pwd_new_pwd)
    EditText mNewPwd;
    @BindView(R.id.cb_modify_new_old)
    CheckBox mCbPwdNew;
    /**
     * These flags record whether each field holds at least one character. Only the text watchers
     * write them, and together they decide whether the toolbar's next action is enabled.
     */
    private boolean hasOldPwd;
    private boolean hasNewPwd;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.personal_fragment_modify_pwd, container, false);
        setBaseContentView(v);
        // Binding must come before initListener, because every listener is attached to a bound
        // view.
        ButterKnife.bind(this, v);
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        //返回
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                // The keyboard is closed before either path, so it is gone whether the screen
                // closes or the dialog appears.
                KeyBoardUtils.closeKeyboard((BaseActivity) mContext);
                if (TextUtils.isEmpty(mOldPwd.getText().toString())
                        && TextUtils.isEmpty(mNewPwd.getText().toString())) {
                    backFragment();
                } else {
                    initSaveDialog();
                }
            }
        });
        //下一步
        mToolbar.setNext(new KidsToolBar.OnChildRightListener() {
            @Override
            public void next() {
                modifyPwd();
            }
        });
        //是否显示原密码
        mCbPwdOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Checked shows the text as plain characters; unchecked masks it again.
                mOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the switch, so typing continues
            // after the last character.
            mOldPwd.setSelection(mOldPwd.getText().length());
        });
        //是否显示新密码
        mCbPwdNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mNewPwd.setSelection(mNewPwd.getText().length());
        });
        mOldPwd.addTextChangedListener(new MyTextWhatcher(R.id.et_modify_pwd_old_pwd));
        mNewPwd.addTextChangedListener(new MyTextWhatcher(R.id.et_modify_pwd_new_pwd));
        // Starts disabled because both fields start empty; the watchers enable it once both have
        // text.
        mToolbar.setChildEnable(false);
    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        // The values are sent exactly as typed, without trimming. This only runs from next, which
        // is enabled only when both fields are non-empty.
        String hashMap = RequestParam.modifyPassword(KidsUser.USER_USERID, KidsUser.ACCESSTOKEN,
                mOldPwd.getText().toString(), mNewPwd.getText().toString());
        showLoading();
        // The last argument is passed as null. Both callback paths dismiss the loading indicator
        // before doing anything else.
        HttpRequest.getInstance().postRequest(LoginConstant.MODIFY_PWD_URL, hashMap, new CallbackListener() {
            @Override
            public void success(JSONObject js, String tag) {
                dismissLoading();
                // After a successful change the user is marked logged out, and then the screen
                // returns to the previous one.
                UserManager.getInstance().setLogin(false);
                backFragment();
                PLog.i(TAG, "jsonObject=" + js.toString());
            }

            @Override
            public void failure(int errorCode, String errorMsg, String tag) {
                dismissLoading();
                // Known codes map to messages: 55028 means the old password is wrong, 55027 means
                // the new password matches the old one, 55953 means the login has expired, and -2
                // means a server error. Any other code shows no message and is only logged.
                switch (errorCode) {
                    case 55028:
                        AppToast.getInstance().show("旧密码错误");
                        break;
                    case 55027:
                        AppToast.getInstance().show(" 新密码与原密码相同");
                        break;
                    case 55953:
                        AppToast.getInstance().show("当前登录信息失效，请重新登录");
                        break;
                    case -2:
                        AppToast.getInstance().show("服务器异常");
                        break;
                }
                PLog.i(TAG, "failure=" + errorCode + "\n" + errorMsg + "\n" + tag);
            }
        }, null);
    }

    //放弃修改密码对话框的弹出
    private void initSaveDialog() {
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(mContext)
                .setMessage("是否放弃修改密码?")
                .setConfirmListener("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Yes discards the typed passwords by leaving the screen. No only closes
                        // the dialog and keeps the input.
                        backFragment();
                    }
                })
                .setCancelListener("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    //监听新旧密码输入框
    class MyTextWhatcher implements TextWatcher {
        int resId;

        public MyTextWhatcher(int resId) {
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
                case R.id.et_modify_pwd_old_pwd:
                    // The flag follows the current length, so clearing a field turns it false
                    // again and disables next.
                    hasOldPwd = s.length() > 0;
                    break;
                case R.id.et_modify_pwd_new_pwd:
                    hasNewPwd = s.length() > 0;
                    break;
            }
            // Enabled only when both flags are true. For example, with old text "a" and an empty
            // new field, this is !(!false || !true) = !(true || false) = false, so next stays
            // disabled.
            mToolbar.setChildEnable(!(!hasNewPwd || !hasOldPwd));
        }
    }
}
