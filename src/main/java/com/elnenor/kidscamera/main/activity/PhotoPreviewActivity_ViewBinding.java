/*
 * Wires PhotoPreviewActivity on construction. Each view is looked up under a source view, cast and
 * stored in the activity's fields, and the two clickable ones also get listeners that call back
 * into the activity. The activity's layout must already be in place when this is built, because
 * every lookup is required and fails otherwise. unbind may be called only once, after which the
 * activity's view fields are null.
 */
package com.elnenor.kidscamera.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.PhotoViewPager;

import frame.view.AlphaImageView;

/**
 * Binds the five views of PhotoPreviewActivity and routes the back and operate buttons to
 * onViewClicked; unbind() reverses both steps.
 */
public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPreviewActivity target;

  private View viewIvBackPreview;

  private View viewIvOperatePreview;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the description naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back_preview, "field 'mIvBackPreview' and method 'onViewClicked'");
    target.mIvBackPreview = Utils.castView(view, R.id.iv_back_preview, "field 'mIvBackPreview'", AlphaImageView.class);
    viewIvBackPreview = view;
    // Debouncing drops a second click that arrives before the first one's handling has been
    // released on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position_preview, "field 'mTvCurrentPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_operate_preview, "field 'mIvOperatePreview' and method 'onViewClicked'");
    target.mIvOperatePreview = Utils.castView(view, R.id.iv_operate_preview, "field 'mIvOperatePreview'", AlphaImageView.class);
    viewIvOperatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_preview_viewpager, "field 'mViewPager'", PhotoViewPager.class);
    target.mRlRootPhotoPreview = Utils.findRequiredViewAsType(source, R.id.rl_root_photo_preview, "field 'mRlRootPhotoPreview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackPreview = null;
    target.mTvCurrentPosition = null;
    target.mIvOperatePreview = null;
    target.mViewPager = null;
    target.mRlRootPhotoPreview = null;

    // The held view references exist so their listeners can be removed here.
    viewIvBackPreview.setOnClickListener(null);
    viewIvBackPreview = null;
    viewIvOperatePreview.setOnClickListener(null);
    viewIvOperatePreview = null;
  }
}
