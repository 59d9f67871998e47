/*
 * Binds PhotoEditActivity's layout views to its fields and sends taps on five controls to the
 * activity's single onViewClicked, which tells them apart by view. Those controls are the back and
 * filter texts, the save icon and the tag and sticker texts. Each required lookup fails at once if
 * the layout lacks the id or the view has another type. unbind clears every field, detaches the
 * five listeners and may run only once per binding.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;
import com.xiaopo.flying.sticker.StickerView;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PhotoEditActivity target;

  /**
   * Holds the back control so its listener can be removed in unbind; the next four fields do the
   * same for filter, save, tag and sticker.
   */
  private View view2131755387;

  private View view2131755388;

  private View view2131755389;

  private View view2131755390;

  private View view2131755391;

  /**
   * Searches from the decor view, so it must be called once the activity's content view is in
   * place.
   */
  @UiThread
  public PhotoEditActivity_ViewBinding(PhotoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoEditActivity_ViewBinding(final PhotoEditActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are looked up and cast to the field type in one step.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_photo_edit, "field 'mRlRoot'", RelativeLayout.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_edit, "field 'mIvPhoto'", ImageView.class);
    target.mIvChangePhoto = Utils.findRequiredViewAsType(source, R.id.iv_photoChange_edit, "field 'mIvChangePhoto'", ImageView.class);
    // Each clickable view is fetched once, cast into its field, stored for unbind and given a
    // listener; the blocks below repeat this pattern with their own ids.
    view = Utils.findRequiredView(source, R.id.tv_back_photo_edit, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back_photo_edit, "field 'mTvBack'", AlphaTextView.class);
    view2131755387 = view;
    // The debouncing listener ignores a quick repeated tap, so actions such as save or back run
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_photo_edit, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter_photo_edit, "field 'mTvFilter'", AlphaTextView.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_photo_edit, "field 'mIvSave' and method 'onViewClicked'");
    target.mIvSave = Utils.castView(view, R.id.iv_save_photo_edit, "field 'mIvSave'", AlphaImageView.class);
    view2131755389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_photo_edit, "field 'mTvTag' and method 'onViewClicked'");
    target.mTvTag = Utils.castView(view, R.id.tv_tag_photo_edit, "field 'mTvTag'", AlphaTextView.class);
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sticker_photo_edit, "field 'mTvSticker' and method 'onViewClicked'");
    target.mTvSticker = Utils.castView(view, R.id.tv_sticker_photo_edit, "field 'mTvSticker'", AlphaTextView.class);
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including the overlay and the sticker view, are bound without any click
    // listener.
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.overlay_photo_edit, "field 'mOverlayView'", OverlayView.class);
    target.mFlLabelSelect = Utils.findRequiredViewAsType(source, R.id.fl_label_select, "field 'mFlLabelSelect'", FrameLayout.class);
    target.mRlContainerEdit = Utils.findRequiredViewAsType(source, R.id.rl_container_edit, "field 'mRlContainerEdit'", RelativeLayout.class);
    target.bottom_menu_photo_edit = Utils.findRequiredViewAsType(source, R.id.bottom_menu_photo_edit, "field 'bottom_menu_photo_edit'", RelativeLayout.class);
    target.mRlContainerOverlay = Utils.findRequiredViewAsType(source, R.id.rl_container_overlay, "field 'mRlContainerOverlay'", RelativeLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoEditActivity target = this.target;
    // Guards against a second unbind on an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's view references be released along with the layout.
    target.mRlRoot = null;
    target.mIvPhoto = null;
    target.mIvChangePhoto = null;
    target.mTvBack = null;
    target.mTvFilter = null;
    target.mIvSave = null;
    target.mTvTag = null;
    target.mTvSticker = null;
    target.mOverlayView = null;
    target.mFlLabelSelect = null;
    target.mRlContainerEdit = null;
    target.bottom_menu_photo_edit = null;
    target.mRlContainerOverlay = null;
    target.stickerView = null;

    // The listeners are detached through the stored views, since the activity's copies of these
    // views were already cleared above.
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
  }
}
