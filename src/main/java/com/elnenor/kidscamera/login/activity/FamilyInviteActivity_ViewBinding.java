/*
 * Connects the family-invite layout to FamilyInviteActivity. The constructor finds each view by ID
 * in a source view and stores it in the activity's fields. The back, skip and finish views also
 * get click handlers that forward to onViewClicked. Those three views are kept here so unbind can
 * remove their listeners after nulling every activity field; unbind may run only once.
 */
package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.views.InviteView;

import frame.view.AlphaTextView;

public class FamilyInviteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FamilyInviteActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131755674;

  private View view2131755675;

  private View view2131755683;

  @UiThread
  public FamilyInviteActivity_ViewBinding(FamilyInviteActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyInviteActivity_ViewBinding(final FamilyInviteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its ID is missing or the view has the wrong class, naming the
    // field from the quoted text.
    target.mBabyContainer = Utils.findRequiredViewAsType(source, R.id.family_invite_container, "field 'mBabyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.family_invite_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.family_invite_back, "field 'mBack'", ImageView.class);
    view2131755674 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a double tap on back does not run exitFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_invite_pass, "field 'mPass' and method 'onViewClicked'");
    target.mPass = Utils.castView(view, R.id.family_invite_pass, "field 'mPass'", TextView.class);
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six InviteViews get no listener here; the activity wires their clicks itself through
    // setInviterClickListener.
    target.mFather = Utils.findRequiredViewAsType(source, R.id.family_invite_father, "field 'mFather'", InviteView.class);
    target.mMom = Utils.findRequiredViewAsType(source, R.id.family_invite_mom, "field 'mMom'", InviteView.class);
    target.mGrandFa = Utils.findRequiredViewAsType(source, R.id.family_invite_grandFa, "field 'mGrandFa'", InviteView.class);
    target.mGrandMom = Utils.findRequiredViewAsType(source, R.id.family_invite_grandMom, "field 'mGrandMom'", InviteView.class);
    target.mGrandPa = Utils.findRequiredViewAsType(source, R.id.family_invite_grandPa, "field 'mGrandPa'", InviteView.class);
    target.mGrandGenny = Utils.findRequiredViewAsType(source, R.id.family_invite_grandGenny, "field 'mGrandGenny'", InviteView.class);
    view = Utils.findRequiredView(source, R.id.family_invite_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.family_invite_finish, "field 'mFinish'", AlphaTextView.class);
    view2131755683 = view;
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
    // The local copy lets the method keep working on the activity after the field is cleared, and
    // a second call throws.
    FamilyInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBabyContainer = null;
    target.mBack = null;
    target.mPass = null;
    target.mFather = null;
    target.mMom = null;
    target.mGrandFa = null;
    target.mGrandMom = null;
    target.mGrandPa = null;
    target.mGrandGenny = null;
    target.mFinish = null;

    // Removing the listeners frees the handlers, which capture the activity.
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
