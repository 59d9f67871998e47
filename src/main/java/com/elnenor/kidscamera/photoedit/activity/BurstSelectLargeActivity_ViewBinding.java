/*
 * Connects the large burst preview's views to its activity. The constructor looks up the title
 * text, the pager and the continue image by id into the activity's fields, and gives the continue
 * and back views click listeners that both call onViewClicked with the clicked view. unbind works
 * once: it clears the fields and listeners and drops the activity, and a second call throws. The
 * lookups are required, so a missing id throws at binding time.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;

/**
 * Binds the large burst preview's title, pager and continue button and routes its clicks to
 * onViewClicked; the pages bind themselves (BurstSelectLargeActivity$ItemView_ViewBinding).
 */
public class BurstSelectLargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BurstSelectLargeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; back has no field in
   * the activity.
   */
  private View viewIvBackBurstSelectLarge;

  private View viewIvContinueBurstSelectLarge;

  @UiThread
  public BurstSelectLargeActivity_ViewBinding(BurstSelectLargeActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstSelectLargeActivity_ViewBinding(final BurstSelectLargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_burst_select_large, "field 'mTextView'", TextView.class);
    target.mVpBurstSelectBig = Utils.findRequiredViewAsType(source, R.id.vp_burst_select_large, "field 'mVpBurstSelectBig'", ViewPager.class);
    // Found once as a plain View, then used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_continue_burst_select_large, "field 'mIvContinue' and method 'onViewClicked'");
    target.mIvContinue = Utils.castView(view, R.id.iv_continue_burst_select_large, "field 'mIvContinue'", AlphaImageView.class);
    viewIvContinueBurstSelectLarge = view;
    // Rapid repeated clicks are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound only for its click, with no field.
    view = Utils.findRequiredView(source, R.id.iv_back_burst_select_large, "method 'onViewClicked'");
    viewIvBackBurstSelectLarge = view;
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
    BurstSelectLargeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mVpBurstSelectBig = null;
    target.mIvContinue = null;

    // The listeners hold the activity, so they are removed along with the views.
    viewIvBackBurstSelectLarge.setOnClickListener(null);
    viewIvBackBurstSelectLarge = null;
    viewIvContinueBurstSelectLarge.setOnClickListener(null);
    viewIvContinueBurstSelectLarge = null;
  }
}
