package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

/**
 * Routes FinishNewPwdActivity's confirm and back views to onViewClicked; unbind() undoes it once.
 */
public class FinishNewPwdActivity_ViewBinding implements Unbinder {
  private FinishNewPwdActivity target;

  private View view2131755684;

  private View view2131755682;

  @UiThread
  public FinishNewPwdActivity_ViewBinding(FinishNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishNewPwdActivity_ViewBinding(final FinishNewPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish_new_pwd_confirm, "method 'onViewClicked'");
    view2131755684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_new_pwd_back, "method 'onViewClicked'");
    view2131755682 = view;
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
    FinishNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131755684.setOnClickListener(null);
    view2131755684 = null;

    view2131755682.setOnClickListener(null);
    view2131755682 = null;
  }
}
