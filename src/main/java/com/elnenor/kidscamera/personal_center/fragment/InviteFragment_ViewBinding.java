/*
 * Connects InviteFragment's annotated fields to views in the inflated layout and routes clicks on
 * back, invite-now and help-invite to onViewClicked. The constructor fills each field with a
 * required lookup and attaches a debouncing click listener to the three clickable views. It keeps
 * those views so that unbind can detach them. unbind nulls the target's fields and clears the
 * listeners; it may run once, and a second call throws IllegalStateException.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class InviteFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks bindings that have already been
   * released.
   */
  private InviteFragment target;

  /**
   * Stored only so unbind can remove this view's click listener later.
   */
  private View inviteBackView;
  private View inviteSpeedView;
  private View inviteHelpView;

  @UiThread
  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view or a wrong type fails with an error naming the field given
    // in the description string.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.invite_fragment_avatar, "field 'mAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.invite_back, "field 'mBack'", AlphaImageView.class);
    inviteBackView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap does
    // not open two dialogs or push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWho = Utils.findRequiredViewAsType(source, R.id.invite_who, "field 'mWho'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_speed, "field 'mSpeed' and method 'onViewClicked'");
    target.mSpeed = Utils.castView(view, R.id.invite_speed, "field 'mSpeed'", AlphaTextView.class);
    inviteSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_help, "field 'mHelp' and method 'onViewClicked'");
    target.mHelp = Utils.castView(view, R.id.invite_help, "field 'mHelp'", AlphaTextView.class);
    inviteHelpView = view;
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
    InviteFragment target = this.target;
    // Makes a second unbind fail loudly instead of clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mBack = null;
    target.mWho = null;
    target.mSpeed = null;
    target.mHelp = null;

    // Clearing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    inviteBackView.setOnClickListener(null);
    inviteBackView = null;
    inviteSpeedView.setOnClickListener(null);
    inviteSpeedView = null;
    inviteHelpView.setOnClickListener(null);
    inviteHelpView = null;
  }
}
