/*
 * Connects KidsEditFragment's fields to views found under the given root. Clicks on the nick-name,
 * sex, born and avatar rows all go to the fragment's single onViewClicked, which receives the
 * clicked view. The constructor must run on the UI thread after the layout is inflated. unbind is
 * its one-time counterpart, and a second call fails. Each clickable view is also kept in a private
 * field so unbind can still reach it after the fragment's own fields are nulled.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import frame.view.KidsToolBar;

/**
 * Binds the views and click handlers of KidsEditFragment to its layout, and clears them in unbind.
 */
public class KidsEditFragment_ViewBinding implements Unbinder {
  /**
   * Set for the whole life of the binding. The null left by the first unbind is the marker that
   * the binding is already cleared.
   */
  private KidsEditFragment target;

  /**
   * Held apart from target.mNickName because unbind nulls the fragment's field before it detaches
   * this view's listener.
   */
  private View viewKidsSettingLayoutNickName;

  private View viewKidsSettingLayoutSex;

  private View viewKidsSettingLayoutBorn;

  private View viewKidsSettingLayoutAvatar;

  @UiThread
  public KidsEditFragment_ViewBinding(final KidsEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view is not a CircleImageView. A layout change therefore breaks here at bind time
    // rather than later.
    target.mImage_Avatar = Utils.findRequiredViewAsType(source, R.id.kids_edit_avatar, "field 'mImage_Avatar'", CircleImageView.class);
    // The description string only feeds the exception message; it names both the field and the
    // handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.kids_setting_layout_nick_name, "field 'mNickName' and method 'onViewClicked'");
    target.mNickName = Utils.castView(view, R.id.kids_setting_layout_nick_name, "field 'mNickName'", KidsSettingLayout.class);
    viewKidsSettingLayoutNickName = view;
    // DebouncingOnClickListener ignores clicks on every debounced view until a message it posts to
    // the main thread re-enables them. A quick tap on two rows in a row therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the view keeps the fragment
        // reachable until unbind replaces the listener with null.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kids_setting_layout_sex, "field 'mSex' and method 'onViewClicked'");
    target.mSex = Utils.castView(view, R.id.kids_setting_layout_sex, "field 'mSex'", KidsSettingLayout.class);
    viewKidsSettingLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kids_setting_layout_born, "field 'mBorn' and method 'onViewClicked'");
    target.mBorn = Utils.castView(view, R.id.kids_setting_layout_born, "field 'mBorn'", KidsSettingLayout.class);
    viewKidsSettingLayoutBorn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar only gets a field; no click handler is bound to it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.kids_setting_toolbar, "field 'mToolbar'", KidsToolBar.class);
    view = Utils.findRequiredView(source, R.id.kids_setting_layout_avatar, "field 'mRl_Avatar' and method 'onViewClicked'");
    target.mRl_Avatar = Utils.castView(view, R.id.kids_setting_layout_avatar, "field 'mRl_Avatar'", RelativeLayout.class);
    viewKidsSettingLayoutAvatar = view;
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
    KidsEditFragment target = this.target;
    // The first call nulls target, so any later call throws here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage_Avatar = null;
    target.mNickName = null;
    target.mSex = null;
    target.mBorn = null;
    target.mToolbar = null;
    target.mRl_Avatar = null;

    // Removing each listener drops the views' reference to the fragment, which was held through
    // the anonymous listener.
    viewKidsSettingLayoutNickName.setOnClickListener(null);
    viewKidsSettingLayoutNickName = null;
    viewKidsSettingLayoutSex.setOnClickListener(null);
    viewKidsSettingLayoutSex = null;
    viewKidsSettingLayoutBorn.setOnClickListener(null);
    viewKidsSettingLayoutBorn = null;
    viewKidsSettingLayoutAvatar.setOnClickListener(null);
    viewKidsSettingLayoutAvatar = null;
  }
}
