/*
 * Connects PublishPreviewActivity to its layout by finding four views under the given root and
 * storing them in the activity's fields, and unbind clears those fields again. No click listeners
 * are set here, because the activity wires its own.
 */
package com.elnenor.kidscamera.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.PhotoViewPager;

import frame.view.AlphaImageView;

public class PublishPreviewActivity_ViewBinding implements Unbinder {
    private PublishPreviewActivity target;

    @UiThread
    public PublishPreviewActivity_ViewBinding(PublishPreviewActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPreviewActivity_ViewBinding(PublishPreviewActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type, and the field description is used in
        // the error when it does not.
        target.mIvBackPreviewPublish = Utils.findRequiredViewAsType(source, R.id.iv_back_preview_publish, "field 'mIvBackPreviewPublish'", AlphaImageView.class);
        target.mTvPositionPublish = Utils.findRequiredViewAsType(source, R.id.tv_position_publish, "field 'mTvPositionPublish'", TextView.class);
        target.mVpPublishPreview = Utils.findRequiredViewAsType(source, R.id.vp_publish_preview, "field 'mVpPublishPreview'", PhotoViewPager.class);
        target.mRlRootPhotoPreviewPublish = Utils.findRequiredViewAsType(source, R.id.rl_root_photo_preview_publish, "field 'mRlRootPhotoPreviewPublish'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPreviewActivity target = this.target;
        // Guards against a second unbind, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBackPreviewPublish = null;
        target.mTvPositionPublish = null;
        target.mVpPublishPreview = null;
        target.mRlRootPhotoPreviewPublish = null;
    }
}
