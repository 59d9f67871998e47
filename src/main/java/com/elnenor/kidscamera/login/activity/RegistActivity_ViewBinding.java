package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

/**
 * Binds RegistActivity's views and routes its back, clear-number, get-code, next and agreement
 * views to onViewClicked; unbind() undoes it once.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View view2131755686;

  private View view2131755711;

  private View view2131755701;

  private View view2131755704;

  private View view2131755710;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.mRl_tranlate_registActivity = Utils.findRequiredViewAsType(source, R.id.rl_tranlate_registactivity, "field 'mRl_tranlate_registActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_registactivity, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back_registactivity, "field 'mBack'", ImageView.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useragreement_registactivity, "field 'mTv_userAgreement_registActivity' and method 'onViewClicked'");
    target.mTv_userAgreement_registActivity = Utils.castView(view, R.id.tv_useragreement_registactivity, "field 'mTv_userAgreement_registActivity'", TextView.class);
    view2131755711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl_falseHint_registActivity = Utils.findRequiredViewAsType(source, R.id.ll_falsehint_registactivity, "field 'mLl_falseHint_registActivity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_registactivity, "field 'mIv_delete_registActivity' and method 'onViewClicked'");
    target.mIv_delete_registActivity = Utils.castView(view, R.id.iv_delete_registactivity, "field 'mIv_delete_registActivity'", ImageView.class);
    view2131755701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEt_id_registActivity = Utils.findRequiredViewAsType(source, R.id.et_id_registactivity, "field 'mEt_id_registActivity'", EditText.class);
    target.mLl_getCaptcha_registActivity = Utils.findRequiredViewAsType(source, R.id.ll_getcaptcha_registactivity, "field 'mLl_getCaptcha_registActivity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_getcaptcha_registactivity, "field 'mTv_getCaptcha_registActivity' and method 'onViewClicked'");
    target.mTv_getCaptcha_registActivity = Utils.castView(view, R.id.tv_getcaptcha_registactivity, "field 'mTv_getCaptcha_registActivity'", TextView.class);
    view2131755704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEt_captcha_registActivity = Utils.findRequiredViewAsType(source, R.id.et_captcha_registactivity, "field 'mEt_captcha_registActivity'", EditText.class);
    target.mTv_fuHao_registActivity = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_registactivity, "field 'mTv_fuHao_registActivity'", TextView.class);
    target.mEt_password_registActivity = Utils.findRequiredViewAsType(source, R.id.et_password_registactivity, "field 'mEt_password_registActivity'", EditText.class);
    target.mCb_cb_registActivity = Utils.findRequiredViewAsType(source, R.id.cb_cb_registactivity, "field 'mCb_cb_registActivity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next_registactivity, "field 'mTv_next_registActivity' and method 'onViewClicked'");
    target.mTv_next_registActivity = Utils.castView(view, R.id.tv_next_registactivity, "field 'mTv_next_registActivity'", TextView.class);
    view2131755710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl_tranlate_registActivity = null;
    target.mBack = null;
    target.mTv_userAgreement_registActivity = null;
    target.mLl_falseHint_registActivity = null;
    target.mIv_delete_registActivity = null;
    target.mEt_id_registActivity = null;
    target.mLl_getCaptcha_registActivity = null;
    target.mTv_getCaptcha_registActivity = null;
    target.mEt_captcha_registActivity = null;
    target.mTv_fuHao_registActivity = null;
    target.mEt_password_registActivity = null;
    target.mCb_cb_registActivity = null;
    target.mTv_next_registActivity = null;

    view2131755686.setOnClickListener(null);
    view2131755686 = null;

    view2131755711.setOnClickListener(null);
    view2131755711 = null;

    view2131755701.setOnClickListener(null);
    view2131755701 = null;

    view2131755704.setOnClickListener(null);
    view2131755704 = null;

    view2131755710.setOnClickListener(null);
    view2131755710 = null;
  }
}
