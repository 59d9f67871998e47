/*
 * Connects PermissionFragment's four view fields to views in its layout for ButterKnife. The
 * constructor looks up each view by id in the source view and casts it to the field's type, and
 * unbind sets all four fields back to null.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.SwitchLayout;

import frame.view.KidsToolBar;

public class PermissionFragment_ViewBinding implements Unbinder {
    private PermissionFragment target;

    @UiThread
    public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.permission_set_toolbar, "field 'mToolbar'", KidsToolBar.class);
        target.mSwitchPublish = Utils.findRequiredViewAsType(source, R.id.permission_set_publish, "field 'mSwitchPublish'", SwitchLayout.class);
        target.mSwitchImport = Utils.findRequiredViewAsType(source, R.id.permission_set_import, "field 'mSwitchImport'", SwitchLayout.class);
        target.mSwitchShare = Utils.findRequiredViewAsType(source, R.id.permission_set_share, "field 'mSwitchShare'", SwitchLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSwitchPublish = null;
        target.mSwitchImport = null;
        target.mSwitchShare = null;
    }
}
