/*
 * Binds the profile fragment's views by id and sends clicks on the message, works, settings and
 * remark views to its onViewClicked. The constructor looks up every view and assigns it to the
 * fragment's fields, and unbind reverses this once by clearing the fields and the click listeners.
 * The four clickable views are also kept here because unbind needs them to detach listeners after
 * the fragment's fields have been nulled.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.AlphaTextView;
import frame.view.KidsToolBar;

public class OtherDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that a second unbind must fail.
   */
  private OtherDataFragment target;

  private View messageView;

  private View publishView;

  private View settingView;

  private View setRemarkView;

  /**
   * Each required lookup throws with the field's name if the id is absent from source, so the
   * layout ids must stay in step with the fragment's fields.
   */
  @UiThread
  public OtherDataFragment_ViewBinding(final OtherDataFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.other_data_toolbar, "field 'mToolbar'", KidsToolBar.class);
    view = Utils.findRequiredView(source, R.id.other_data_message, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = Utils.castView(view, R.id.other_data_message, "field 'mMessage'", RelativeLayout.class);
    messageView = view;
    // The debouncing listener drops rapid repeated taps, so a burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_data_publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.other_data_publish, "field 'mPublish'", RelativeLayout.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_data_setting, "field 'mSetting' and method 'onViewClicked'");
    target.mSetting = Utils.castView(view, R.id.other_data_setting, "field 'mSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_data_set_remark, "field 'mSetRemark' and method 'onViewClicked'");
    target.mSetRemark = Utils.castView(view, R.id.other_data_set_remark, "field 'mSetRemark'", AlphaTextView.class);
    setRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only assigned, with no listener attached.
    target.mRole = Utils.findRequiredViewAsType(source, R.id.other_data_remark_role, "field 'mRole'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.other_data_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.other_data_remark, "field 'mRemark'", TextView.class);
    target.mThumbnailOne = Utils.findRequiredViewAsType(source, R.id.other_thumbnail_one, "field 'mThumbnailOne'", ImageView.class);
    target.mThumbnailTwo = Utils.findRequiredViewAsType(source, R.id.other_thumbnail_two, "field 'mThumbnailTwo'", ImageView.class);
    target.mThumbnailThree = Utils.findRequiredViewAsType(source, R.id.other_thumbnail_three, "field 'mThumbnailThree'", ImageView.class);
  }

  /**
   * May run only once; a second call throws IllegalStateException. Fields are nulled first, then
   * listeners are detached through the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OtherDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMessage = null;
    target.mPublish = null;
    target.mSetting = null;
    target.mSetRemark = null;
    target.mRole = null;
    target.mAvatar = null;
    target.mRemark = null;
    target.mThumbnailOne = null;
    target.mThumbnailTwo = null;
    target.mThumbnailThree = null;

    // Uses the saved references because the target's fields are already null at this point.
    messageView.setOnClickListener(null);
    messageView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    setRemarkView.setOnClickListener(null);
    setRemarkView = null;
  }
}
