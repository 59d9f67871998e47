/*
 * Binds the publish-detail layout's views into the fields of a PublishDetailActivity. Clicks on
 * the back, more, like and comment views all go to the activity's single onViewClicked. The
 * constructor finds each view by id under the source view and keeps those four clickable views in
 * fields of its own. unbind nulls every bound activity field and removes the four listeners. A
 * binding can be unbound only once; a second call throws.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.LikeView;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class PublishDetailActivity_ViewBinding implements Unbinder {
  private PublishDetailActivity target;

  private View mBackView;

  private View mMoreView;

  private View mLikeButtonView;

  private View mCommentView;

  @UiThread
  public PublishDetailActivity_ViewBinding(PublishDetailActivity target) {
    // The decor view is used as the search root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDetailActivity_ViewBinding(final PublishDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frame_publish_details_container, "field 'mFragmentContainer'", FrameLayout.class);
    // The lookup message names both the field and the click method, so a missing view is reported
    // with both uses.
    view = Utils.findRequiredView(source, R.id.publish_details_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.publish_details_back, "field 'mBack'", AlphaImageView.class);
    // Kept apart from the activity's mBack so unbind can still reach the view after that field is
    // nulled.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.publish_details_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_details_more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.publish_details_more, "field 'mMore'", AlphaImageView.class);
    mMoreView = view;
    // The four clickable views all call the same onViewClicked, which must branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.publish_details_content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_details_like, "field 'mLike' and method 'onViewClicked'");
    target.mLike = Utils.castView(view, R.id.publish_details_like, "field 'mLike'", AlphaTextView.class);
    mLikeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_details_comment, "field 'mComment' and method 'onViewClicked'");
    target.mComment = Utils.castView(view, R.id.publish_details_comment, "field 'mComment'", AlphaTextView.class);
    mCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root and the like animation view are bound as fields only and get no click listener.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.fragment_publish_details_root, "field 'mRoot'", RelativeLayout.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.publish_details_like_animate, "field 'mLikeView'", LikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDetailActivity target = this.target;
    // target is set to null right after this check, so the check is what stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those with no listener.
    target.mFragmentContainer = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMore = null;
    target.mContent = null;
    target.mLike = null;
    target.mComment = null;
    target.mRoot = null;
    target.mLikeView = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity; only
    // the four clickable views need this.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mLikeButtonView.setOnClickListener(null);
    mLikeButtonView = null;
    mCommentView.setOnClickListener(null);
    mCommentView = null;
  }
}
