/*
 * Connects a LabelSelectFragment to its four clickable views. Each one is found by id under the
 * root view, stored in the fragment's field and given a debounced listener that calls the
 * fragment's onViewClicked with the tapped view. unbind() reverses this once, nulling the
 * fragment's fields and detaching every listener.
 */
package com.elnenor.kidscamera.photoedit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

/**
 * Binds the three label kinds and the cancel icon, all routed to onViewClicked.
 */
public class LabelSelectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it, and a second unbind() then throws.
   */
  private LabelSelectFragment target;

  /**
   * One field per clicked view, kept only so unbind() can remove its listener.
   */
  private View viewTcLabelPerson;

  private View viewTcLabelGoods;

  private View viewTcLabelLocation;

  private View viewIvLabelSelectCancel;

  /**
   * If any of the four ids is missing, or names a view not of the expected class, the lookup
   * throws an IllegalStateException.
   */
  @UiThread
  public LabelSelectFragment_ViewBinding(final LabelSelectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tc_label_person, "field 'mTcLabelPerson' and method 'onViewClicked'");
    target.mTcLabelPerson = Utils.castView(view, R.id.tc_label_person, "field 'mTcLabelPerson'", AlphaTextView.class);
    viewTcLabelPerson = view;
    // The debounce ignores further debounced clicks until its posted re-enable task has run, so a
    // double tap on a label kind reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, so the view passed in is what tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_label_goods, "field 'mTcLabelGoods' and method 'onViewClicked'");
    target.mTcLabelGoods = Utils.castView(view, R.id.tc_label_goods, "field 'mTcLabelGoods'", AlphaTextView.class);
    viewTcLabelGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_label_location, "field 'mTcLabelLocation' and method 'onViewClicked'");
    target.mTcLabelLocation = Utils.castView(view, R.id.tc_label_location, "field 'mTcLabelLocation'", AlphaTextView.class);
    viewTcLabelLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_label_select_cancel, "field 'mIvLabelSelectCancel' and method 'onViewClicked'");
    target.mIvLabelSelectCancel = Utils.castView(view, R.id.iv_label_select_cancel, "field 'mIvLabelSelectCancel'", AlphaImageView.class);
    viewIvLabelSelectCancel = view;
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
    LabelSelectFragment target = this.target;
    // Guards against a second call, which would otherwise reach the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTcLabelPerson = null;
    target.mTcLabelGoods = null;
    target.mTcLabelLocation = null;
    target.mIvLabelSelectCancel = null;

    // Removing the listeners also drops the views' hold on the fragment captured by each anonymous
    // listener.
    viewTcLabelPerson.setOnClickListener(null);
    viewTcLabelPerson = null;
    viewTcLabelGoods.setOnClickListener(null);
    viewTcLabelGoods = null;
    viewTcLabelLocation.setOnClickListener(null);
    viewTcLabelLocation = null;
    viewIvLabelSelectCancel.setOnClickListener(null);
    viewIvLabelSelectCancel = null;
  }
}
