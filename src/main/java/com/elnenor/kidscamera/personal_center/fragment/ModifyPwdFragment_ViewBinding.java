/*
 * Binds the password-change fragment's toolbar, its two password fields and their two visibility
 * check boxes from the source view. It fails fast if an id is missing or the view has the wrong
 * class, and unbind clears those five fields.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.KidsToolBar;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses the null to reject a
     * second call.
     */
    private ModifyPwdFragment target;

    @UiThread
    public ModifyPwdFragment_ViewBinding(ModifyPwdFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.modify_pwd_toolbar, "field 'mToolbar'", KidsToolBar.class);
        target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_old_pwd, "field 'mOldPwd'", EditText.class);
        target.mCbPwdOld = Utils.findRequiredViewAsType(source, R.id.cb_modify_pwd_old, "field 'mCbPwdOld'", CheckBox.class);
        target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_new_pwd, "field 'mNewPwd'", EditText.class);
        target.mCbPwdNew = Utils.findRequiredViewAsType(source, R.id.cb_modify_new_old, "field 'mCbPwdNew'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdFragment target = this.target;
        // Calling unbind twice throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields read as null.
        target.mToolbar = null;
        target.mOldPwd = null;
        target.mCbPwdOld = null;
        target.mNewPwd = null;
        target.mCbPwdNew = null;
    }
}
