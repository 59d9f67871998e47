/*
 * Fills a LabelSortFragment's view fields from its inflated panel and attaches a debounced
 * listener to each clickable view, forwarding the tapped view to the fragment's onViewClicked. The
 * binding keeps its own reference to each clickable view, apart from the fragment's fields, so
 * that unbind() can still detach the listeners after it has nulled the fragment's fields. The
 * fragment's fields are usable from the end of the constructor until unbind(), which may run only
 * once.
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
 * Binds the label panel's views and routes every clickable row, clear icon and confirm button to
 * onViewClicked; unbind() clears both.
 */
public class LabelSortFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null means already unbound, which is how a
   * repeated unbind() is caught.
   */
  private LabelSortFragment target;

  /**
   * Seventeen fields, one for each view that gets a listener; the five text views bound without
   * listeners have none here.
   */
  private View viewTvLocationConfirm;

  private View viewTvPersonConfirm;

  private View viewTvGoodsConfirm;

  /**
   * Back icon, clicked through the same onViewClicked as every other control in the panel.
   */
  private View viewIvLabelSortBack;

  private View viewRlLocationName;

  private View viewIvClearSortLocationName;

  private View viewRlRlLabelLocationType;

  private View viewIvClearSortLocationType;

  private View viewRlLabelPerson;

  private View viewIvClearSortPerson;

  private View viewRlLabelGoodsName;

  private View viewIvClearSortGoodsName;

  private View viewRlLabelGoodsBrand;

  private View viewIvClearSortGoodsBrand;

  /**
   * The three section containers get listeners too, so taps on them outside their clickable
   * children also reach onViewClicked.
   */
  private View viewLlSortLocation;

  private View viewLlSortPerson;

  private View viewLlSortBrand;

  /**
   * Runs on the main thread; every lookup is required, so one missing id, or a view of another
   * class under an id, throws an IllegalStateException and yields no binding.
   */
  @UiThread
  public LabelSortFragment_ViewBinding(final LabelSortFragment target, View source) {
    // The listeners below capture the final target parameter, not this field, so clearing this
    // field alone would not stop them calling the fragment.
    this.target = target;

    View view;
    // The description string appears only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_label_sort_back, "field 'mIvLabelSortBack' and method 'onViewClicked'");
    // castView checks the view just found against AlphaImageView, reusing it rather than searching
    // a second time.
    target.mIvLabelSortBack = Utils.castView(view, R.id.iv_label_sort_back, "field 'mIvLabelSortBack'", AlphaImageView.class);
    viewIvLabelSortBack = view;
    // A click here disables all debounced listeners until a task posted to the main thread
    // re-enables them, so rapid repeats are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is the only thing telling the shared handler which control fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location_name, "field 'mRlLocationName' and method 'onViewClicked'");
    target.mRlLocationName = Utils.castView(view, R.id.rl_location_name, "field 'mRlLocationName'", RelativeLayout.class);
    viewRlLocationName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Location type row; its text and clear icon are bound further down, after the person section.
    view = Utils.findRequiredView(source, R.id.rl_rl_label_location_type, "field 'mRlRlLabelLocationType' and method 'onViewClicked'");
    target.mRlRlLabelLocationType = Utils.castView(view, R.id.rl_rl_label_location_type, "field 'mRlRlLabelLocationType'", RelativeLayout.class);
    viewRlRlLabelLocationType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label_person, "field 'mRlLabelPerson' and method 'onViewClicked'");
    target.mRlLabelPerson = Utils.castView(view, R.id.rl_label_person, "field 'mRlLabelPerson'", RelativeLayout.class);
    viewRlLabelPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label_goods_name, "field 'mRlLabelGoodsName' and method 'onViewClicked'");
    target.mRlLabelGoodsName = Utils.castView(view, R.id.rl_label_goods_name, "field 'mRlLabelGoodsName'", RelativeLayout.class);
    viewRlLabelGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goods brand row; its text and clear icon are bound later, after the goods name ones.
    view = Utils.findRequiredView(source, R.id.rl_label_goods_brand, "field 'mRlLabelGoodsBrand' and method 'onViewClicked'");
    target.mRlLabelGoodsBrand = Utils.castView(view, R.id.rl_label_goods_brand, "field 'mRlLabelGoodsBrand'", RelativeLayout.class);
    viewRlLabelGoodsBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The brand container is bound before the text views; the order of lookups does not matter,
    // since each one searches again from source.
    view = Utils.findRequiredView(source, R.id.ll_sort_brand, "field 'mLlSortBrand' and method 'onViewClicked'");
    target.mLlSortBrand = Utils.castView(view, R.id.ll_sort_brand, "field 'mLlSortBrand'", LinearLayout.class);
    viewLlSortBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text with no listener and no field here; unbind() only nulls the fragment's
    // reference to it.
    target.mTvLabelSortLocationName = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_location_name, "field 'mTvLabelSortLocationName'", TextView.class);
    // Clear icon for the location name; it shares the handler with its row, so the handler must
    // tell them apart by the view.
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_location_name, "field 'mIvClearSortLocationName' and method 'onViewClicked'");
    target.mIvClearSortLocationName = Utils.castView(view, R.id.iv_clear_sort_location_name, "field 'mIvClearSortLocationName'", AlphaImageView.class);
    viewIvClearSortLocationName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Location section container, clickable as a whole.
    view = Utils.findRequiredView(source, R.id.ll_sort_location, "field 'mLlSortLocation' and method 'onViewClicked'");
    target.mLlSortLocation = Utils.castView(view, R.id.ll_sort_location, "field 'mLlSortLocation'", LinearLayout.class);
    viewLlSortLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Person name text, shown without a listener.
    target.mTvLabelSortPerson = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_person, "field 'mTvLabelSortPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_person, "field 'mIvClearSortPerson' and method 'onViewClicked'");
    target.mIvClearSortPerson = Utils.castView(view, R.id.iv_clear_sort_person, "field 'mIvClearSortPerson'", AlphaImageView.class);
    viewIvClearSortPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_person, "field 'mLlSortPerson' and method 'onViewClicked'");
    target.mLlSortPerson = Utils.castView(view, R.id.ll_sort_person, "field 'mLlSortPerson'", LinearLayout.class);
    viewLlSortPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Location type text, bound here, well after its row; each lookup stands on its own, so the
    // distance between them changes nothing.
    target.mTvLabelSortLocationType = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_location_type, "field 'mTvLabelSortLocationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_location_type, "field 'mIvClearSortLocationType' and method 'onViewClicked'");
    target.mIvClearSortLocationType = Utils.castView(view, R.id.iv_clear_sort_location_type, "field 'mIvClearSortLocationType'", AlphaImageView.class);
    viewIvClearSortLocationType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLabelSortGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_goods_name, "field 'mTvLabelSortGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_goods_name, "field 'mIvClearSortGoodsName' and method 'onViewClicked'");
    target.mIvClearSortGoodsName = Utils.castView(view, R.id.iv_clear_sort_goods_name, "field 'mIvClearSortGoodsName'", AlphaImageView.class);
    viewIvClearSortGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goods brand text and clear icon, the last of the five text-and-clear pairs.
    target.mTvLabelSortGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_label_sort_goods_brand, "field 'mTvLabelSortGoodsBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sort_goods_brand, "field 'mIvClearSortGoodsBrand' and method 'onViewClicked'");
    target.mIvClearSortGoodsBrand = Utils.castView(view, R.id.iv_clear_sort_goods_brand, "field 'mIvClearSortGoodsBrand'", AlphaImageView.class);
    viewIvClearSortGoodsBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three confirm buttons are bound last and checked as AlphaTextView, so replacing one with
    // another view class in the layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_person_confirm, "field 'mTvPersonConfirm' and method 'onViewClicked'");
    target.mTvPersonConfirm = Utils.castView(view, R.id.tv_person_confirm, "field 'mTvPersonConfirm'", AlphaTextView.class);
    viewTvPersonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Location confirm button, sharing the same handler as the other two.
    view = Utils.findRequiredView(source, R.id.tv_location_confirm, "field 'mTvLocationConfirm' and method 'onViewClicked'");
    target.mTvLocationConfirm = Utils.castView(view, R.id.tv_location_confirm, "field 'mTvLocationConfirm'", AlphaTextView.class);
    viewTvLocationConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Goods confirm button, one for both the goods name and goods brand rows.
    view = Utils.findRequiredView(source, R.id.tv_goods_confirm, "field 'mTvGoodsConfirm' and method 'onViewClicked'");
    target.mTvGoodsConfirm = Utils.castView(view, R.id.tv_goods_confirm, "field 'mTvGoodsConfirm'", AlphaTextView.class);
    viewTvGoodsConfirm = view;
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
    // A local copy keeps the fragment reachable for the clearing below after this.target is
    // nulled.
    LabelSortFragment target = this.target;
    // A second call fails here; without this check it would go on to call setOnClickListener on
    // the already-null view fields and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing, so this binding reads as unbound even if a later step throws.
    this.target = null;

    // Clears all twenty-two view references in the fragment, the five text views included, so the
    // fragment stops holding the old view tree.
    target.mIvLabelSortBack = null;
    target.mRlLocationName = null;
    target.mRlRlLabelLocationType = null;
    target.mRlLabelPerson = null;
    target.mRlLabelGoodsName = null;
    target.mRlLabelGoodsBrand = null;
    target.mLlSortBrand = null;
    // The text views are cleared here, but they have no listener to remove further down.
    target.mTvLabelSortLocationName = null;
    target.mIvClearSortLocationName = null;
    target.mLlSortLocation = null;
    target.mTvLabelSortPerson = null;
    target.mIvClearSortPerson = null;
    target.mLlSortPerson = null;
    target.mTvLabelSortLocationType = null;
    target.mIvClearSortLocationType = null;
    target.mTvLabelSortGoodsName = null;
    target.mIvClearSortGoodsName = null;
    target.mTvLabelSortGoodsBrand = null;
    target.mIvClearSortGoodsBrand = null;
    target.mTvPersonConfirm = null;
    target.mTvLocationConfirm = null;
    target.mTvGoodsConfirm = null;

    // Removing each listener drops the view's hold on the anonymous listener and, through it, on
    // the fragment; nulling the field leaves this binding holding no view.
    viewTvLocationConfirm.setOnClickListener(null);
    viewTvLocationConfirm = null;
    viewTvPersonConfirm.setOnClickListener(null);
    viewTvPersonConfirm = null;
    viewTvGoodsConfirm.setOnClickListener(null);
    viewTvGoodsConfirm = null;
    viewIvLabelSortBack.setOnClickListener(null);
    viewIvLabelSortBack = null;
    viewRlLocationName.setOnClickListener(null);
    viewRlLocationName = null;
    viewIvClearSortLocationName.setOnClickListener(null);
    viewIvClearSortLocationName = null;
    viewRlRlLabelLocationType.setOnClickListener(null);
    viewRlRlLabelLocationType = null;
    viewIvClearSortLocationType.setOnClickListener(null);
    viewIvClearSortLocationType = null;
    viewRlLabelPerson.setOnClickListener(null);
    viewRlLabelPerson = null;
    viewIvClearSortPerson.setOnClickListener(null);
    viewIvClearSortPerson = null;
    viewRlLabelGoodsName.setOnClickListener(null);
    viewRlLabelGoodsName = null;
    viewIvClearSortGoodsName.setOnClickListener(null);
    viewIvClearSortGoodsName = null;
    viewRlLabelGoodsBrand.setOnClickListener(null);
    viewRlLabelGoodsBrand = null;
    viewIvClearSortGoodsBrand.setOnClickListener(null);
    viewIvClearSortGoodsBrand = null;
    viewLlSortLocation.setOnClickListener(null);
    viewLlSortLocation = null;
    viewLlSortPerson.setOnClickListener(null);
    viewLlSortPerson = null;
    // The last of the seventeen; every view field set in the constructor is both detached and
    // nulled by here.
    viewLlSortBrand.setOnClickListener(null);
    viewLlSortBrand = null;
  }
}
