/*
 * Connects LabelPersonSearchActivity's annotated fields to views in its layout and routes taps on
 * the delete icon and the cancel text to onViewClicked. The constructor fills every field and
 * fails if the layout lacks a required id or the view has another type. unbind reverses this once,
 * clearing the fields and detaching both click listeners.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.aspsine.irecyclerview.IRecyclerView;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class LabelPersonSearchActivity_ViewBinding implements Unbinder {
  private LabelPersonSearchActivity target;

  /**
   * Keeps the delete icon view so unbind can still remove its listener after the activity's field
   * is nulled; the next field does the same for the cancel text.
   */
  private View view2131755412;

  private View view2131755413;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set,
   * as onBaseCreate does before ButterKnife.bind.
   */
  @UiThread
  public LabelPersonSearchActivity_ViewBinding(LabelPersonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelPersonSearchActivity_ViewBinding(final LabelPersonSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvLabelPersonFirstName = Utils.findRequiredViewAsType(source, R.id.tv_label_person_first_name, "field 'mTvLabelPersonFirstName'", TextView.class);
    target.mEtLabelPersonSearch = Utils.findRequiredViewAsType(source, R.id.et_label_person_search, "field 'mEtLabelPersonSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_label_person_delete, "field 'mIvLabelPersonDelete' and method 'onViewClicked'");
    target.mIvLabelPersonDelete = Utils.castView(view, R.id.iv_label_person_delete, "field 'mIvLabelPersonDelete'", AlphaImageView.class);
    view2131755412 = view;
    // A quick repeated tap is ignored by the debouncing listener, so clearing or finishing runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_person_search_cancel, "field 'mTvLabelPersonSearchCancel' and method 'onViewClicked'");
    target.mTvLabelPersonSearchCancel = Utils.castView(view, R.id.tv_label_person_search_cancel, "field 'mTvLabelPersonSearchCancel'", AlphaTextView.class);
    view2131755413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlPersonLabelSearchInput = Utils.findRequiredViewAsType(source, R.id.rl_person_label_search_input, "field 'mRlPersonLabelSearchInput'", RelativeLayout.class);
    target.mRvLabelPersonSearch = Utils.findRequiredViewAsType(source, R.id.rv_label_person_search, "field 'mRvLabelPersonSearch'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelPersonSearchActivity target = this.target;
    // A second unbind throws rather than touching an activity whose bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelPersonFirstName = null;
    target.mEtLabelPersonSearch = null;
    target.mIvLabelPersonDelete = null;
    target.mTvLabelPersonSearchCancel = null;
    target.mRlPersonLabelSearchInput = null;
    target.mRvLabelPersonSearch = null;

    // Listeners are detached through the stored views because the activity's own fields were
    // cleared above, so the views stop holding the activity through the listener.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
  }
}
