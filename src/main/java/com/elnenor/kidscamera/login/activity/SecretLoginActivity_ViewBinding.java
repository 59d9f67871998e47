/*
 * Binds the views of SecretLoginActivity's layout to its fields and sends clicks on four of them
 * (back, login and the two answer views) to its onClickView method, which tells them apart by the
 * clicked view. The constructor finds each view by id under the source view. Views that take
 * clicks are also kept in the viewNNNN fields, so unbind can remove their listeners after it
 * clears the activity's fields. unbind throws IllegalStateException if it is called a second time.
 */
package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class SecretLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and treats a null value as proof that
   * bindings were already cleared.
   */
  private SecretLoginActivity target;

  /**
   * Keeps the back view so unbind can detach its listener; the three view fields below do the same
   * for login and the two answer views.
   */
  private View view2131755304;

  private View view2131755313;

  private View view2131755308;

  private View view2131755311;

  @UiThread
  public SecretLoginActivity_ViewBinding(SecretLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretLoginActivity_ViewBinding(final SecretLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error; castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back_secretloginactivity, "field 'mBack' and method 'onClickView'");
    target.mBack = Utils.castView(view, R.id.iv_back_secretloginactivity, "field 'mBack'", ImageView.class);
    view2131755304 = view;
    // The debouncing listener lets one click through and drops further clicks that arrive before
    // it is re-armed, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_secretloginactivity, "field 'mLogin' and method 'onClickView'");
    target.mLogin = Utils.castView(view, R.id.tv_login_secretloginactivity, "field 'mLogin'", TextView.class);
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.loginInfo = Utils.findRequiredViewAsType(source, R.id.tv_who_secretloginactivity, "field 'loginInfo'", TextView.class);
    target.mQuestionOne = Utils.findRequiredViewAsType(source, R.id.tv_q1_secretloginactivity, "field 'mQuestionOne'", TextView.class);
    target.mQuestionTwo = Utils.findRequiredViewAsType(source, R.id.tv_q2_secretloginactivity, "field 'mQuestionTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_a1_secretloginactivity, "field 'mAnswerOne' and method 'onClickView'");
    target.mAnswerOne = Utils.castView(view, R.id.tv_a1_secretloginactivity, "field 'mAnswerOne'", TextView.class);
    view2131755308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_a2_secretloginactivity, "field 'mAnwserTwo' and method 'onClickView'");
    target.mAnwserTwo = Utils.castView(view, R.id.tv_a2_secretloginactivity, "field 'mAnwserTwo'", TextView.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_rl_secretloginactivity, "field 'mRoot'", RelativeLayout.class);
    target.mEditQuestionOne = Utils.findRequiredViewAsType(source, R.id.et_a1_secretloginactivity, "field 'mEditQuestionOne'", EditText.class);
    target.mEditQuestionTwo = Utils.findRequiredViewAsType(source, R.id.et_a2_secretloginactivity, "field 'mEditQuestionTwo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretLoginActivity target = this.target;
    // Stops a second unbind, which would otherwise act on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    View view;
    // Clearing the fields keeps the activity from holding views after unbind.
    target.mBack = null;
    target.mLogin = null;
    target.loginInfo = null;
    target.mQuestionOne = null;
    target.mQuestionTwo = null;
    target.mAnswerOne = null;
    target.mAnwserTwo = null;
    target.mRoot = null;
    target.mEditQuestionOne = null;
    target.mEditQuestionTwo = null;

    view = view2131755304;
    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view.setOnClickListener(null);
    view2131755304 = null;

    view = view2131755313;
    view.setOnClickListener(null);
    view2131755313 = null;

    view = view2131755308;
    view.setOnClickListener(null);
    view2131755308 = null;

    view = view2131755311;
    view.setOnClickListener(null);
    view2131755311 = null;
  }
}
