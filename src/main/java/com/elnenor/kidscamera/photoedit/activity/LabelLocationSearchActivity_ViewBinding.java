/*
 * Connects the activity's @BindView fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up each id under the root view and assigns the view to the matching target
 * field. It gives the delete and cancel views a debouncing click listener that forwards to
 * onViewClicked, and keeps both views in fields so unbind can detach them. unbind nulls every
 * bound field and listener, and it can run only once per binding.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.aspsine.irecyclerview.IRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class LabelLocationSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private LabelLocationSearchActivity target;

  /**
   * The delete view, kept only so unbind can remove its click listener.
   */
  private View view2131755404;

  /**
   * The cancel view, kept for the same reason.
   */
  private View view2131755405;

  @UiThread
  public LabelLocationSearchActivity_ViewBinding(LabelLocationSearchActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelLocationSearchActivity_ViewBinding(final LabelLocationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mTvLabelLocationName = Utils.findRequiredViewAsType(source, R.id.tv_label_location_name, "field 'mTvLabelLocationName'", TextView.class);
    target.mEtLabelLocationSearch = Utils.findRequiredViewAsType(source, R.id.et_label_location_search, "field 'mEtLabelLocationSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_label_location_delete, "field 'mIvLabelLocationDelete' and method 'onViewClicked'");
    target.mIvLabelLocationDelete = Utils.castView(view, R.id.iv_label_location_delete, "field 'mIvLabelLocationDelete'", AlphaImageView.class);
    view2131755404 = view;
    // The debouncing listener drops clicks that follow right after another, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_location_cancel, "field 'mTvLabelLocationCancel' and method 'onViewClicked'");
    target.mTvLabelLocationCancel = Utils.castView(view, R.id.tv_label_location_cancel, "field 'mTvLabelLocationCancel'", AlphaTextView.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLabelLocationInput = Utils.findRequiredViewAsType(source, R.id.rl_label_location_input, "field 'mRlLabelLocationInput'", RelativeLayout.class);
    target.mRvLabelLocation = Utils.findRequiredViewAsType(source, R.id.rv_label_location, "field 'mRvLabelLocation'", IRecyclerView.class);
    target.mIdFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mIdFlowlayout'", TagFlowLayout.class);
    target.mLlLocationType = Utils.findRequiredViewAsType(source, R.id.ll_location_type, "field 'mLlLocationType'", LinearLayout.class);
    target.mRlRootLocationSearch = Utils.findRequiredViewAsType(source, R.id.rl_root_location_search, "field 'mRlRootLocationSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelLocationSearchActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelLocationName = null;
    target.mEtLabelLocationSearch = null;
    target.mIvLabelLocationDelete = null;
    target.mTvLabelLocationCancel = null;
    target.mRlLabelLocationInput = null;
    target.mRvLabelLocation = null;
    target.mIdFlowlayout = null;
    target.mLlLocationType = null;
    target.mRlRootLocationSearch = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
  }
}
