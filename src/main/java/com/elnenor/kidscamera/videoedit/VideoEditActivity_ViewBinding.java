/*
 * Connects the video edit screen's fields to the views of its layout when constructed, and undoes
 * that in unbind. Eight views are looked up by id from the source view. The three clickable ones,
 * back, save and music, also get a click listener that calls target.onViewClicked, and they are
 * kept in fields so unbind can remove those listeners. unbind may run only once.
 */
package com.elnenor.kidscamera.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

/**
 * Binds the video edit screen's views and routes its clicks to onViewClicked; unbind() clears
 * both.
 */
public class VideoEditActivity_ViewBinding implements Unbinder {
  private VideoEditActivity target;

  private View viewTvBackVideoEdit;

  private View viewIvSaveVideoEdit;

  private View viewTvMusicVideoEdit;

  @UiThread
  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids, so
    // the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // and fails when the view has another type.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_view_fl, "field 'mFrameLayout'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view_edit, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_video_edit, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back_video_edit, "field 'mTvBack'", AlphaTextView.class);
    viewTvBackVideoEdit = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once; the clicked view is passed on so onViewClicked can tell the
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_video_edit, "field 'mIvSave' and method 'onViewClicked'");
    target.mIvSave = Utils.castView(view, R.id.iv_save_video_edit, "field 'mIvSave'", AlphaImageView.class);
    viewIvSaveVideoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_video_edit, "field 'mTvMusic' and method 'onViewClicked'");
    target.mTvMusic = Utils.castView(view, R.id.tv_music_video_edit, "field 'mTvMusic'", AlphaTextView.class);
    viewTvMusicVideoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_video_edit, "field 'mRlRoot'", RelativeLayout.class);
    target.mFakeIv = Utils.findRequiredViewAsType(source, R.id.fake_watermark, "field 'mFakeIv'", ImageView.class);
    target.mRlBottomEdit = Utils.findRequiredViewAsType(source, R.id.rl_bottom_video_edit, "field 'mRlBottomEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mVideoView = null;
    target.mTvBack = null;
    target.mIvSave = null;
    target.mTvMusic = null;
    target.mRlRoot = null;
    target.mFakeIv = null;
    target.mRlBottomEdit = null;

    // The click listeners are removed so the views no longer hold the activity through them.
    viewTvBackVideoEdit.setOnClickListener(null);
    viewTvBackVideoEdit = null;
    viewIvSaveVideoEdit.setOnClickListener(null);
    viewIvSaveVideoEdit = null;
    viewTvMusicVideoEdit.setOnClickListener(null);
    viewTvMusicVideoEdit = null;
  }
}
