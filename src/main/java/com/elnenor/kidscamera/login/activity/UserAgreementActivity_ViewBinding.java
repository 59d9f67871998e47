package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

/**
 * Binds UserAgreementActivity's back button and agreement text; unbind() undoes it once.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    target.mIv_back_userAgreementActivity = Utils.findRequiredViewAsType(source, R.id.iv_back_useragreementactivity, "field 'mIv_back_userAgreementActivity'", ImageView.class);
    target.mTv_agreement_userAgreementActivity = Utils.findRequiredViewAsType(source, R.id.tv_agreement_useragreementactivity, "field 'mTv_agreement_userAgreementActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_back_userAgreementActivity = null;
    target.mTv_agreement_userAgreementActivity = null;
  }
}
