/*
 * Finds SetNewPwdActivity's views by id and assigns them to its fields. Clicks on the back and
 * finish views go to onViewClicked through debouncing listeners. The two clickable views are kept
 * in fields so that unbind can detach their listeners, null the activity's fields and drop the
 * target.
 */
package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;

import frame.view.AlphaImageView;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
  private SetNewPwdActivity target;

  @UiThread
  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message includes the description
    // string.
    view = Utils.findRequiredView(source, R.id.set_new_pwd_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.set_new_pwd_back, "field 'mBack'", AlphaImageView.class);
    backView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdInput = Utils.findRequiredViewAsType(source, R.id.set_new_pwd_input, "field 'mPwdInput'", ClearEditText.class);
    target.mInputCheck = Utils.findRequiredViewAsType(source, R.id.set_new_input_check, "field 'mInputCheck'", CheckBox.class);
    target.mInputAgain = Utils.findRequiredViewAsType(source, R.id.set_new_pwd_input_again, "field 'mInputAgain'", ClearEditText.class);
    target.mInputCheckAgain = Utils.findRequiredViewAsType(source, R.id.set_new_input_check_again, "field 'mInputCheckAgain'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.set_new_pwd_finish, "field 'mPwdFinish' and method 'onViewClicked'");
    target.mPwdFinish = Utils.castView(view, R.id.set_new_pwd_finish, "field 'mPwdFinish'", TextView.class);
    finishView = view;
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
    SetNewPwdActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mPwdInput = null;
    target.mInputCheck = null;
    target.mInputAgain = null;
    target.mInputCheckAgain = null;
    target.mPwdFinish = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }

  /**
   * Assigned in the constructor and read only in unbind.
   */
  private View backView;
  private View finishView;
}
