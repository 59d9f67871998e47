/*
 * Fills UploadView's annotated fields with child views found by id in a source view, and sends
 * clicks on both buttons to onViewClicked through debouncing listeners. unbind clears those fields
 * and listeners and marks the binding as spent, so a second unbind throws IllegalStateException.
 */
package com.elnenor.kidscamera.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.RoundImageView;

/**
 * UploadView的View绑定类
 */


public class UploadView_ViewBinding implements Unbinder {
    private UploadView target;

    private View cancelView;
    private View uploadAgainView;

    @UiThread
    public UploadView_ViewBinding(UploadView target) {
        // Uses the target as its own source, which fits views that inflate their layout into
        // themselves, as UploadView.initUI does.
        this(target, target);
    }

    @UiThread
    public UploadView_ViewBinding(UploadView target, View source) {
        this.target = target;

        // Fails with an exception that names the field if the id is missing or the view has a
        // different type.
        target.mUploadIcon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'mUploadIcon'", RoundImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_progress, "field 'mTitle'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.sb_upload_progress, "field 'mProgress'", SeekBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_upload_cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.iv_upload_cancel, "field 'mCancel'", AlphaImageView.class);
        // Kept so that unbind can detach the click listener.
        cancelView = view;
        // Ignores further clicks until a reset posted to the main thread has run, so a fast double
        // tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_upload_again, "field 'mUploadAgain' and method 'onViewClicked'");
        target.mUploadAgain = Utils.castView(view, R.id.iv_upload_again, "field 'mUploadAgain'", AlphaImageView.class);
        uploadAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadView target = this.target;
        // A null target means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUploadIcon = null;
        target.mTitle = null;
        target.mProgress = null;
        target.mCancel = null;
        target.mUploadAgain = null;

        // Detaching the listeners stops a late click from calling into the released target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        uploadAgainView.setOnClickListener(null);
        uploadAgainView = null;
    }
}
