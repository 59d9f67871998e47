/*
 * Looks up PublishActivity's refresh layout, list and back button under a root view, writes them
 * into the activity's fields and sends back-button clicks to onViewClicked; unbind undoes both and
 * may run only once per binding.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import frame.view.AlphaImageView;

/**
 * Binds the views and click handlers of PublishActivity to its layout, and clears them in unbind.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Held so unbind can still detach the back button's listener after the activity's own field has
   * been nulled.
   */
  private View viewPublishPrivateBack;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view is the root of the whole window, so each id is searched for across the
    // activity's entire layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes this throw with the quoted field name in the
    // message instead of leaving the field null.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.personal_publish_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.personal_publish_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_private_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.publish_private_back, "field 'mBack'", AlphaImageView.class);
    viewPublishPrivateBack = view;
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
    PublishActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBack = null;

    viewPublishPrivateBack.setOnClickListener(null);
    viewPublishPrivateBack = null;
  }
}
