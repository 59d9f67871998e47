/*
 * Ties a BurstLabelSortFragment to the views of its inflated panel. The constructor looks up each
 * view by id under the given root and stores it in the fragment's field. For the clickable ones it
 * also keeps its own reference and attaches a debounced listener that forwards to the fragment's
 * single onViewClicked method. The fragment's fields are filled only once the constructor returns
 * and stay set until unbind(), which may run just once and then leaves those fields null.
 */
package com.elnenor.kidscamera.photoedit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

/**
 * Binds the label panel's views (the same layout as LabelSortFragment) and routes its clickable
 * views to onViewClicked; the view fields keep the numbers the click annotation gives.
 */
public class BurstLabelSortFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it also serves as the bound flag, since unbind() nulls it and
   * refuses to run when it is already null.
   */
  private BurstLabelSortFragment target;

  /**
   * Seventeen fields, one per view given a click listener below, held only so unbind() can reach
   * those views again; the five plain text views get no field here.
   */
  private View view2131755439;

  private View view2131755442;

  private View view2131755443;

  private View view2131755436;

  private View view2131755447;

  private View view2131755448;

  private View view2131755444;

  private View view2131755452;

  private View view2131755455;

  private View view2131755456;

  private View view2131755449;

  private View view2131755457;

  private View view2131755437;

  private View view2131755440;

  private View view2131755445;

  private View view2131755450;

  private View view2131755453;

  /**
   * Must run on the main thread with the inflated root as source. Every lookup is required, so a
   * layout lacking any of these ids, or holding a view of another class under one, makes Butter
   * Knife throw an IllegalStateException and no binding is returned.
   */
  @UiThread
  public BurstLabelSortFragment_ViewBinding(final BurstLabelSortFragment target, View source) {
    // Stored before any lookup so unbind() has the fragment to clear; the listeners below capture
    // the final parameter rather than this field, so they keep calling the fragment until they are
    // removed.
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent, naming the
    // field and method that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_label_sort_back, "field 'mIvLabelSortBack' and method 'onViewClicked'");
    // castView checks the view already found against AlphaImageView instead of searching again, so
    // each id is looked up once even when it serves both a field and a listener.
    target.mIvLabelSortBack = Utils.castView(view, R.id.iv_label_sort_back, "field 'mIvLabelSortBack'", AlphaImageView.class);
    // Kept for unbind(), which takes the back icon's listener off through this field.
    view2131755457 = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable task it posts
    // to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every control lands in this one method with the clicked view as argument; that view is
        // the only thing telling the handler which control fired.
        target.onViewClicked(p0);
      }
    });
    // The whole location name row is clickable, apart from the text and clear icon bound next,
    // which are looked up separately.
    view = Utils.findRequiredView(source, R.id.rl_location_name, "field 'mRlLocationName' and method 'onViewClicked'");
    target.mRlLocationName = Utils.castView(view, R.id.rl_location_name, "field 'mRlLocationName'", RelativeLayout.class);
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text, bound without a listener and without a field in this class, so unbind()
    // only has to null the fragment's reference to it.
    target.mTvLabelSortLocationName = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_location_name, "field 'mTvLabelSortLocationName'", TextView.class);
    // Clear icon beside the text just bound; it and its row go to the same handler, so only the
    // view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_location_name, "field 'mIvClearSortLocationName' and method 'onViewClicked'");
    target.mIvClearSortLocationName = Utils.castView(view, R.id.iv_clear_sort_location_name, "field 'mIvClearSortLocationName'", AlphaImageView.class);
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Location type row, bound in the same row, text, clear icon sequence as the name row above.
    view = Utils.findRequiredView(source, R.id.rl_rl_label_location_type, "field 'mRlRlLabelLocationType' and method 'onViewClicked'");
    target.mRlRlLabelLocationType = Utils.castView(view, R.id.rl_rl_label_location_type, "field 'mRlRlLabelLocationType'", RelativeLayout.class);
    view2131755440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLabelSortLocationType = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_location_type, "field 'mTvLabelSortLocationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_location_type, "field 'mIvClearSortLocationType' and method 'onViewClicked'");
    target.mIvClearSortLocationType = Utils.castView(view, R.id.iv_clear_sort_location_type, "field 'mIvClearSortLocationType'", AlphaImageView.class);
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm button for the location section; the AlphaTextView check means replacing it with
    // another view class in the layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_location_confirm, "field 'mTvLocationConfirm' and method 'onViewClicked'");
    target.mTvLocationConfirm = Utils.castView(view, R.id.tv_location_confirm, "field 'mTvLocationConfirm'", AlphaTextView.class);
    view2131755443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The section container is clickable too, so taps on it outside its own clickable children
    // also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_sort_location, "field 'mLlSortLocation' and method 'onViewClicked'");
    target.mLlSortLocation = Utils.castView(view, R.id.ll_sort_location, "field 'mLlSortLocation'", LinearLayout.class);
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Person section follows the location pattern of row, text, clear icon, confirm and container,
    // with no type row.
    view = Utils.findRequiredView(source, R.id.rl_label_person, "field 'mRlLabelPerson' and method 'onViewClicked'");
    target.mRlLabelPerson = Utils.castView(view, R.id.rl_label_person, "field 'mRlLabelPerson'", RelativeLayout.class);
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLabelSortPerson = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_person, "field 'mTvLabelSortPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_person, "field 'mIvClearSortPerson' and method 'onViewClicked'");
    target.mIvClearSortPerson = Utils.castView(view, R.id.iv_clear_sort_person, "field 'mIvClearSortPerson'", AlphaImageView.class);
    view2131755447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Person confirm button, checked as AlphaTextView like the location one.
    view = Utils.findRequiredView(source, R.id.tv_person_confirm, "field 'mTvPersonConfirm' and method 'onViewClicked'");
    target.mTvPersonConfirm = Utils.castView(view, R.id.tv_person_confirm, "field 'mTvPersonConfirm'", AlphaTextView.class);
    view2131755448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_person, "field 'mLlSortPerson' and method 'onViewClicked'");
    target.mLlSortPerson = Utils.castView(view, R.id.ll_sort_person, "field 'mLlSortPerson'", LinearLayout.class);
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goods section has two rows, brand then name, which share the single goods confirm button and
    // the ll_sort_brand container bound at the end.
    view = Utils.findRequiredView(source, R.id.rl_label_goods_brand, "field 'mRlLabelGoodsBrand' and method 'onViewClicked'");
    target.mRlLabelGoodsBrand = Utils.castView(view, R.id.rl_label_goods_brand, "field 'mRlLabelGoodsBrand'", RelativeLayout.class);
    view2131755450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLabelSortGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_goods_brand, "field 'mTvLabelSortGoodsBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_goods_brand, "field 'mIvClearSortGoodsBrand' and method 'onViewClicked'");
    target.mIvClearSortGoodsBrand = Utils.castView(view, R.id.iv_clear_sort_goods_brand, "field 'mIvClearSortGoodsBrand'", AlphaImageView.class);
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label_goods_name, "field 'mRlLabelGoodsName' and method 'onViewClicked'");
    target.mRlLabelGoodsName = Utils.castView(view, R.id.rl_label_goods_name, "field 'mRlLabelGoodsName'", RelativeLayout.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLabelSortGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_goods_name, "field 'mTvLabelSortGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_goods_name, "field 'mIvClearSortGoodsName' and method 'onViewClicked'");
    target.mIvClearSortGoodsName = Utils.castView(view, R.id.iv_clear_sort_goods_name, "field 'mIvClearSortGoodsName'", AlphaImageView.class);
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_confirm, "field 'mTvGoodsConfirm' and method 'onViewClicked'");
    target.mTvGoodsConfirm = Utils.castView(view, R.id.tv_goods_confirm, "field 'mTvGoodsConfirm'", AlphaTextView.class);
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; the order of these lookups does not change behaviour, since each one searches
    // again from source.
    view = Utils.findRequiredView(source, R.id.ll_sort_brand, "field 'mLlSortBrand' and method 'onViewClicked'");
    target.mLlSortBrand = Utils.castView(view, R.id.ll_sort_brand, "field 'mLlSortBrand'", LinearLayout.class);
    view2131755449 = view;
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
    // A local copy lets this.target be nulled first while the fields below can still be cleared
    // through it.
    BurstLabelSortFragment target = this.target;
    // A second call stops here; without this check it would reach the view fields, already null,
    // and fail with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-two view references in the fragment, the five text views included, so it no
    // longer holds the old view tree.
    target.mIvLabelSortBack = null;
    target.mRlLocationName = null;
    target.mTvLabelSortLocationName = null;
    target.mIvClearSortLocationName = null;
    target.mRlRlLabelLocationType = null;
    target.mTvLabelSortLocationType = null;
    target.mIvClearSortLocationType = null;
    target.mTvLocationConfirm = null;
    target.mLlSortLocation = null;
    target.mRlLabelPerson = null;
    target.mTvLabelSortPerson = null;
    target.mIvClearSortPerson = null;
    target.mTvPersonConfirm = null;
    target.mLlSortPerson = null;
    target.mRlLabelGoodsBrand = null;
    target.mTvLabelSortGoodsBrand = null;
    target.mIvClearSortGoodsBrand = null;
    target.mRlLabelGoodsName = null;
    target.mTvLabelSortGoodsName = null;
    target.mIvClearSortGoodsName = null;
    target.mTvGoodsConfirm = null;
    target.mLlSortBrand = null;

    // Removing each listener drops the view's hold on the anonymous listener, and through it on
    // the fragment; nulling the field then leaves this binding holding no view.
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    // The removal order is free; all seventeen fields set in the constructor are cleared by the
    // end of this method.
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755440.setOnClickListener(null);
    view2131755440 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755450.setOnClickListener(null);
    view2131755450 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
  }
}
