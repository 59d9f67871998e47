/*
 * Connects AccountManageFragment to its layout. The constructor looks up four views in the source
 * view and stores them in the fragment's fields. It also routes clicks on the modify-password and
 * exit rows to the fragment's onViewClicked. unbind reverses this, nulling the fields and removing
 * the two listeners, and may be called only once.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import frame.view.KidsToolBar;

/**
 * Binds the views and click handlers of AccountManageFragment to its layout, and clears them in unbind.
 */
public class AccountManageFragment_ViewBinding implements Unbinder {
  private AccountManageFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View viewAccountManageModifyPwd;

  private View viewAccountManageExit;

  /**
   * This must run on the UI thread. source is the root view that holds every id looked up below.
   */
  @UiThread
  public AccountManageFragment_ViewBinding(final AccountManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails during binding if the id is missing from the layout or the view
    // has another type, rather than leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.account_manage_toolbar, "field 'mToolbar'", KidsToolBar.class);
    view = Utils.findRequiredView(source, R.id.account_manage_modify_pwd, "field 'mModifyPwd' and method 'onViewClicked'");
    target.mModifyPwd = Utils.castView(view, R.id.account_manage_modify_pwd, "field 'mModifyPwd'", KidsSettingLayout.class);
    viewAccountManageModifyPwd = view;
    // DebouncingOnClickListener ignores clicks that arrive before its previous click has settled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone-number row is bound without a click listener, so it needs no cleanup beyond
    // nulling the field.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.account_manage_phone_num, "field 'mPhoneNum'", KidsSettingLayout.class);
    view = Utils.findRequiredView(source, R.id.account_manage_exit, "field 'mExit' and method 'onViewClicked'");
    target.mExit = Utils.castView(view, R.id.account_manage_exit, "field 'mExit'", KidsSettingLayout.class);
    viewAccountManageExit = view;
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
    AccountManageFragment target = this.target;
    // A second unbind finds target already null and throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mModifyPwd = null;
    target.mPhoneNum = null;
    target.mExit = null;

    // The listeners can still be removed here because this binding, not the fragment, holds these
    // two views.
    viewAccountManageModifyPwd.setOnClickListener(null);
    viewAccountManageModifyPwd = null;
    viewAccountManageExit.setOnClickListener(null);
    viewAccountManageExit = null;
  }
}
