/*
 * Wires four view fields of PhotoPreviewFragment to views found by id and type under the given
 * root, and clears them again in unbind. The target reference is nulled before the fields, so a
 * second unbind throws IllegalStateException instead of clearing twice.
 */
package com.elnenor.kidscamera.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaTextView;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewFragment_ViewBinding implements Unbinder {
    private PhotoPreviewFragment target;

    @UiThread
    public PhotoPreviewFragment_ViewBinding(PhotoPreviewFragment target, View source) {
        this.target = target;

        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview_fragment, "field 'mIvPhoto'", PhotoView.class);
        target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo_preview_fragment, "field 'mRlPhoto'", RelativeLayout.class);
        target.mTvControlVisible = Utils.findRequiredViewAsType(source, R.id.tv_photo_preview_control_visible, "field 'mTvControlVisible'", AlphaTextView.class);
        // This is found in the fragment's own layout, and the fragment uses it as the anchor when
        // it shows the label popup.
        target.mRlRootLabelList = Utils.findRequiredViewAsType(source, R.id.rl_root_label_list, "field 'mRlRootLabelList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, the fragment's listeners and network callback see null in these fields
        // if they run again.
        target.mIvPhoto = null;
        target.mRlPhoto = null;
        target.mTvControlVisible = null;
        target.mRlRootLabelList = null;
    }
}
