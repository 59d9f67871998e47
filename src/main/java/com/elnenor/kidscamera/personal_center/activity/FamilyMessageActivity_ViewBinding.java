/*
 * Butter Knife binding for the family message screen. The constructor finds every view it needs
 * under one root, writes them into the activity's fields, and points six click targets at the
 * single onViewClicked method. For views that are both a field and a click target, the view is
 * found once, cast for the field, and kept for unbind. unbind clears all ten fields, then removes
 * all six listeners. The binding must be built after the activity's layout is set, and may be
 * unbound only once.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsStateLayout;

/**
 * Binds the views and click handlers of FamilyMessageActivity to its layout, and clears them in unbind.
 */
public class FamilyMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; nulling it in unbind marks the binding as cleared.
   */
  private FamilyMessageActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View viewMessageFamilyBottomCheck;

  private View viewMessageFamilyBottomDelete;

  private View viewFamilyMsgBackIcon;

  private View viewFamilyMsgChangeMode;

  private View viewFamilyMsgChangeSelect;

  private View viewMessageFamilyBottomName;

  @UiThread
  public FamilyMessageActivity_ViewBinding(FamilyMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMessageActivity_ViewBinding(final FamilyMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_family_recycler, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.family_message_smartRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.family_message_bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    // The view is found once as a plain View, so the same lookup serves both the field cast on the
    // next line and the click listener below.
    view = Utils.findRequiredView(source, R.id.message_family_bottom_check, "field 'mBottomCheck' and method 'onViewClicked'");
    // castView throws if the view is not a CheckBox, naming the field in the message.
    target.mBottomCheck = Utils.castView(view, R.id.message_family_bottom_check, "field 'mBottomCheck'", CheckBox.class);
    viewMessageFamilyBottomCheck = view;
    // DebouncingOnClickListener lets through one click and drops others that arrive at once, so
    // fast double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six handlers forward to the same onViewClicked, so the activity must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // mBottomNum is bound as a field only and gets no click listener.
    target.mBottomNum = Utils.findRequiredViewAsType(source, R.id.message_family_bottom_num, "field 'mBottomNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_family_bottom_delete, "field 'mBottomDelete' and method 'onViewClicked'");
    target.mBottomDelete = Utils.castView(view, R.id.message_family_bottom_delete, "field 'mBottomDelete'", TextView.class);
    viewMessageFamilyBottomDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other clickable fields, the back icon is cast to its own type (AlphaImageView) and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.family_msg_back_icon, "field 'mBackIcon' and method 'onViewClicked'");
    target.mBackIcon = Utils.castView(view, R.id.family_msg_back_icon, "field 'mBackIcon'", AlphaImageView.class);
    viewFamilyMsgBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_msg_change_mode, "field 'mChangeMode' and method 'onViewClicked'");
    target.mChangeMode = Utils.castView(view, R.id.family_msg_change_mode, "field 'mChangeMode'", AlphaTextView.class);
    viewFamilyMsgChangeMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_msg_change_select, "field 'mChangeSelect' and method 'onViewClicked'");
    target.mChangeSelect = Utils.castView(view, R.id.family_msg_change_select, "field 'mChangeSelect'", AlphaTextView.class);
    viewFamilyMsgChangeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // otherState is a field only, with no listener.
    target.otherState = Utils.findRequiredViewAsType(source, R.id.kids_other_state_layout, "field 'otherState'", KidsStateLayout.class);
    // This view is a click target only: the activity has no field for it, so
    // viewMessageFamilyBottomName is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.message_family_bottom_name, "method 'onViewClicked'");
    viewMessageFamilyBottomName = view;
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
    FamilyMessageActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so even a failure partway through still
    // counts as unbound.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mBottomContainer = null;
    target.mBottomCheck = null;
    target.mBottomNum = null;
    target.mBottomDelete = null;
    target.mBackIcon = null;
    target.mChangeMode = null;
    target.mChangeSelect = null;
    target.otherState = null;

    // Listeners are removed because each anonymous listener holds the activity; left in place,
    // they would keep it reachable from the views.
    viewMessageFamilyBottomCheck.setOnClickListener(null);
    viewMessageFamilyBottomCheck = null;
    viewMessageFamilyBottomDelete.setOnClickListener(null);
    viewMessageFamilyBottomDelete = null;
    viewFamilyMsgBackIcon.setOnClickListener(null);
    viewFamilyMsgBackIcon = null;
    viewFamilyMsgChangeMode.setOnClickListener(null);
    viewFamilyMsgChangeMode = null;
    viewFamilyMsgChangeSelect.setOnClickListener(null);
    viewFamilyMsgChangeSelect = null;
    viewMessageFamilyBottomName.setOnClickListener(null);
    viewMessageFamilyBottomName = null;
  }
}
