/*
 * Connects MomentVideoPreviewFragment's two view fields to views in its inflated layout and clears
 * them again. The constructor looks each field up by id and expected type; unbind nulls its target
 * reference first, so a second call throws IllegalStateException.
 */
package com.elnenor.kidscamera.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.video.MomentDetailVideoView;

public class MomentVideoPreviewFragment_ViewBinding implements Unbinder {
    private MomentVideoPreviewFragment target;

    @UiThread
    public MomentVideoPreviewFragment_ViewBinding(MomentVideoPreviewFragment target, View source) {
        this.target = target;

        // The lookup fails at once if the id is absent from source or the view has another type,
        // and the quoted field name appears in that error.
        target.mMomentVideo = Utils.findRequiredViewAsType(source, R.id.moment_video, "field 'mMomentVideo'", MomentDetailVideoView.class);
        target.mRlRootVideo = Utils.findRequiredViewAsType(source, R.id.rl_root_video, "field 'mRlRootVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MomentVideoPreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMomentVideo = null;
        target.mRlRootVideo = null;

    }
}
