package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.ClearEditText;

/**
 * Binds SecretPhoneActivity's phone field and routes its back and confirm views to onViewClicked;
 * unbind() undoes it once.
 */
public class SecretPhoneActivity_ViewBinding implements Unbinder {
  private SecretPhoneActivity target;

  private View view2131755723;

  private View view2131755721;

  @UiThread
  public SecretPhoneActivity_ViewBinding(SecretPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretPhoneActivity_ViewBinding(final SecretPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.secret_phone_input_phone, "field 'mInputPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.secret_phone_confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.secret_phone_confirm, "field 'mConfirm'", TextView.class);
    view2131755723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret_phone_back, "method 'onViewClicked'");
    view2131755721 = view;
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
    SecretPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhone = null;
    target.mConfirm = null;

    view2131755723.setOnClickListener(null);
    view2131755723 = null;

    view2131755721.setOnClickListener(null);
    view2131755721 = null;
  }
}
