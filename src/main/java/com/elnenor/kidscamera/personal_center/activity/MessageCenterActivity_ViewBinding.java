/*
 * Binds the message-center layout's views into the fields of a MessageCenterActivity and sends
 * clicks on its family-message and system-message rows to the activity's onViewClicked. The
 * constructor looks up each view by id under the source view and keeps the two clickable rows in
 * fields of its own. unbind later clears the activity's fields and those rows' listeners, and it
 * may run only once per binding.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.KidsToolBar;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View mFamilyMsgView;

  private View mSystemMsgView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.message_center_toolbar, "field 'mToolbar'", KidsToolBar.class);
    // The row is kept in mFamilyMsgView so that unbind can detach its listener after the
    // activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.message_center_family_msg, "field 'mFamilyMsg' and method 'onViewClicked'");
    target.mFamilyMsg = Utils.castView(view, R.id.message_center_family_msg, "field 'mFamilyMsg'", RelativeLayout.class);
    mFamilyMsgView = view;
    // Both rows share the activity's single onViewClicked, which tells them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_system_msg, "field 'mSystemMsg' and method 'onViewClicked'");
    target.mSystemMsg = Utils.castView(view, R.id.message_center_system_msg, "field 'mSystemMsg'", RelativeLayout.class);
    mSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFamilyNum = Utils.findRequiredViewAsType(source, R.id.message_center_family_msg_num, "field 'mFamilyNum'", TextView.class);
    target.mSystemNum = Utils.findRequiredViewAsType(source, R.id.message_center_system_msg_num, "field 'mSystemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFamilyMsg = null;
    target.mSystemMsg = null;
    target.mFamilyNum = null;
    target.mSystemNum = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    mFamilyMsgView.setOnClickListener(null);
    mFamilyMsgView = null;
    mSystemMsgView.setOnClickListener(null);
    mSystemMsgView = null;
  }
}
