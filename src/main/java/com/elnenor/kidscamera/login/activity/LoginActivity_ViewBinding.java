package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.ClearEditText;

/**
 * Binds LoginActivity's views and routes its back, log-in, question log-in, forgotten password and
 * register views to onClickView; unbind() undoes it once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131755690;

  private View view2131755691;

  private View view2131755692;

  private View view2131755698;

  private View view2131755699;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText_pwd = Utils.findRequiredViewAsType(source, R.id.et_password_loginactivity, "field 'mEditText_pwd'", ClearEditText.class);
    target.mEditText_phone = Utils.findRequiredViewAsType(source, R.id.et_id_loginactivity, "field 'mEditText_phone'", ClearEditText.class);
    target.mPwdVisibility = Utils.findRequiredViewAsType(source, R.id.cb_cb_loginactivity, "field 'mPwdVisibility'", CheckBox.class);
    target.mPwdHint = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_loginactivity, "field 'mPwdHint'", TextView.class);
    target.mErrorPhone = Utils.findRequiredViewAsType(source, R.id.ll_falsehint_loginactivity, "field 'mErrorPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_loginactivity, "field 'mBack' and method 'onClickView'");
    target.mBack = Utils.castView(view, R.id.iv_back_loginactivity, "field 'mBack'", ImageView.class);
    view2131755690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_loginactivity, "field 'mLogin' and method 'onClickView'");
    target.mLogin = Utils.castView(view, R.id.tv_login_loginactivity, "field 'mLogin'", TextView.class);
    view2131755691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secretlogin_loginactivity, "field 'mPwdLogin' and method 'onClickView'");
    target.mPwdLogin = Utils.castView(view, R.id.tv_secretlogin_loginactivity, "field 'mPwdLogin'", TextView.class);
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_loginactivity, "field 'mForgetPwd' and method 'onClickView'");
    target.mForgetPwd = Utils.castView(view, R.id.tv_forget_loginactivity, "field 'mForgetPwd'", TextView.class);
    view2131755698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_loginactivity, "field 'mRegister' and method 'onClickView'");
    target.mRegister = Utils.castView(view, R.id.tv_regist_loginactivity, "field 'mRegister'", TextView.class);
    view2131755699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText_pwd = null;
    target.mEditText_phone = null;
    target.mPwdVisibility = null;
    target.mPwdHint = null;
    target.mErrorPhone = null;
    target.mBack = null;
    target.mLogin = null;
    target.mPwdLogin = null;
    target.mForgetPwd = null;
    target.mRegister = null;

    view2131755690.setOnClickListener(null);
    view2131755690 = null;

    view2131755691.setOnClickListener(null);
    view2131755691 = null;

    view2131755692.setOnClickListener(null);
    view2131755692 = null;

    view2131755698.setOnClickListener(null);
    view2131755698 = null;

    view2131755699.setOnClickListener(null);
    view2131755699 = null;
  }
}
