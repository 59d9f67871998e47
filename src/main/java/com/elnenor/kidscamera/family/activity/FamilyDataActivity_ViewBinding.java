/*
 * Butter Knife view binding for FamilyDataActivity. The constructor finds each required view by id
 * in the source view and stores it in the activity's fields. The back button and the add-baby text
 * are both stored as fields and both routed to the same onViewClicked(View), which must tell them
 * apart by the clicked view. unbind() nulls every field and detaches both listeners, and it can
 * run only once.
 */
package com.elnenor.kidscamera.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.views.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class FamilyDataActivity_ViewBinding implements Unbinder {
  private FamilyDataActivity target;

  /**
   * Back button view, kept so unbind() can remove its click listener.
   */
  private View view2131755284;

  /**
   * Add-baby view, kept so unbind() can remove its click listener.
   */
  private View view2131755285;

  @UiThread
  public FamilyDataActivity_ViewBinding(FamilyDataActivity target) {
    // Uses the decor view as the search root, so this constructor only works after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDataActivity_ViewBinding(final FamilyDataActivity target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.family_data_root_container, "field 'mRoot'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.family_data_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.family_data_scroll, "field 'mScroll'", MyScrollView.class);
    // The view is looked up once and then used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.family_data_back, "field 'mBack' and method 'onViewClicked'");
    // castView checks that the view found for this id is an AlphaImageView and fails with the
    // field name in the message if it is not.
    target.mBack = Utils.castView(view, R.id.family_data_back, "field 'mBack'", AlphaImageView.class);
    view2131755284 = view;
    // Clicks go through a debouncing listener, so rapid repeated taps are filtered before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.family_data_title, "field 'mTitle'", TextView.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.family_data_title_container, "field 'mTitleContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.family_data_add_baby_, "field 'mAddBaby' and method 'onViewClicked'");
    // Same pattern as the back button: the view is cast for the mAddBaby field and also wired to
    // onViewClicked.
    target.mAddBaby = Utils.castView(view, R.id.family_data_add_baby_, "field 'mAddBaby'", AlphaTextView.class);
    view2131755285 = view;
    // This handler calls the same activity method as the back button, so the handler separates the
    // two by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.family_tree_baby_name, "field 'mBabyName'", TextView.class);
    target.mAlbumPb = Utils.findRequiredViewAsType(source, R.id.family_tree_album_pb, "field 'mAlbumPb'", ProgressBar.class);
    target.mAlbumSpace = Utils.findRequiredViewAsType(source, R.id.family_tree_album_space, "field 'mAlbumSpace'", TextView.class);
    target.mOperateContainer = Utils.findRequiredViewAsType(source, R.id.family_data_operate_container, "field 'mOperateContainer'", RelativeLayout.class);
    target.mSignInTv = Utils.findRequiredViewAsType(source, R.id.family_tree_sign_in, "field 'mSignInTv'", AlphaTextView.class);
    target.mCapacity = Utils.findRequiredViewAsType(source, R.id.family_tree_capacity, "field 'mCapacity'", AlphaTextView.class);
    target.mSpaceContainer = Utils.findRequiredViewAsType(source, R.id.family_tree_space_container, "field 'mSpaceContainer'", LinearLayout.class);
    target.mBabyContainer = Utils.findRequiredViewAsType(source, R.id.family_data_baby_container, "field 'mBabyContainer'", RelativeLayout.class);
    // mMemberRecycler is the last required view; if any id is missing from the layout, the
    // constructor throws before finishing.
    target.mMemberRecycler = Utils.findRequiredViewAsType(source, R.id.family_data_member_recycler, "field 'mMemberRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDataActivity target = this.target;
    // A null target shows that the bindings were already cleared, so repeated unbinding is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind() call fails at the check above.
    this.target = null;

    target.mRoot = null;
    target.refreshLayout = null;
    target.mScroll = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTitleContainer = null;
    target.mAddBaby = null;
    target.mBabyName = null;
    target.mAlbumPb = null;
    target.mAlbumSpace = null;
    target.mOperateContainer = null;
    target.mSignInTv = null;
    target.mCapacity = null;
    target.mSpaceContainer = null;
    target.mBabyContainer = null;
    target.mMemberRecycler = null;

    // Both listeners are detached so the views no longer hold the activity through the anonymous
    // listeners.
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;
  }
}
