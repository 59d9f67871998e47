/*
 * Binds SendCodeActivity's five view fields and sends clicks on back, resend and next to
 * onViewClicked, which switches on the view id to choose the action. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears the activity's fields and
 * throws IllegalStateException if called a second time.
 */
package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class SendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SendCodeActivity target;

  /**
   * Keeps the back view for listener removal; the next two fields keep the resend and next views.
   */
  private View view2131755712;

  private View view2131755715;

  private View view2131755716;

  @UiThread
  public SendCodeActivity_ViewBinding(SendCodeActivity target) {
    // Looks up views under the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the named field and method if the layout lacks this id, then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.reset_pwd_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.reset_pwd_back, "field 'mBack'", AlphaImageView.class);
    view2131755712 = view;
    // Debounced, so a quick double tap calls onViewClicked once; this matters for resend and next,
    // which each start a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views get no click listener, so they are not kept for unbind.
    target.mReceivePhone = Utils.findRequiredViewAsType(source, R.id.reset_pwd_receive_phone, "field 'mReceivePhone'", TextView.class);
    target.mEditCheckCode = Utils.findRequiredViewAsType(source, R.id.reset_pwd_check_code, "field 'mEditCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_repeat_send, "field 'mRepeatSend' and method 'onViewClicked'");
    target.mRepeatSend = Utils.castView(view, R.id.reset_pwd_repeat_send, "field 'mRepeatSend'", AlphaTextView.class);
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pwd_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.reset_pwd_next, "field 'mNext'", AlphaTextView.class);
    view2131755716 = view;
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
    SendCodeActivity target = this.target;
    // A second unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    View view;
    target.mBack = null;
    target.mReceivePhone = null;
    target.mEditCheckCode = null;
    target.mRepeatSend = null;
    target.mNext = null;

    view = view2131755712;
    // Removing the listener drops the listener's reference to the activity held by the view.
    view.setOnClickListener(null);
    view2131755712 = null;

    view = view2131755715;
    view.setOnClickListener(null);
    view2131755715 = null;

    view = view2131755716;
    view.setOnClickListener(null);
    view2131755716 = null;
  }
}
