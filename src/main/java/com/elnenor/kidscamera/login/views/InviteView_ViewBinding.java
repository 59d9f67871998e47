/*
 * Binds InviteView's icon and role-label fields to views looked up by id in its layout, and clears
 * them in unbind. unbind throws if called a second time, and no click listeners are attached here.
 */
package com.elnenor.kidscamera.login.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteView_ViewBinding implements Unbinder
{
    private InviteView target;

    @UiThread
    public InviteView_ViewBinding(InviteView target)
    {
        // Uses the view itself as the root for the lookups.
        this(target, target);
    }

    @UiThread
    public InviteView_ViewBinding(InviteView target, View source)
    {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.family_invite_view_icon, "field 'mIcon'", CircleImageView.class);
        target.mRoleName = Utils.findRequiredViewAsType(source, R.id.family_invite_view_role_name, "field 'mRoleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        InviteView target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.mIcon = null;
        target.mRoleName = null;
    }
}
