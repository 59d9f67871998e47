/*
 * Connects AddBabyView's annotated fields to the views in its inflated layout and routes taps on
 * the edit icon to onViewClicked. The constructor looks up each required view by id and type.
 * unbind reverses this by clearing the fields and the click listener, and it may be called only
 * once.
 */
package com.elnenor.kidscamera.login.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddBabyView_ViewBinding implements Unbinder
{
    private AddBabyView target;

    private View editView;

    @UiThread
    public AddBabyView_ViewBinding(AddBabyView target)
    {
        // The one-argument form uses the view itself as the root for every lookup.
        this(target, target);
    }

    @UiThread
    public AddBabyView_ViewBinding(final AddBabyView target, View source)
    {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.add_baby_icon, "field 'mIcon'", CircleImageView.class);
        // Kept in a field so that unbind can remove the click listener attached below.
        editView = Utils.findRequiredView(source, R.id.add_baby_edit, "field 'mEdit' and method 'onViewClicked'");
        target.mEdit = Utils.castView(editView, R.id.add_baby_edit, "field 'mEdit'", ImageView.class);
        // The listener is debounced, so rapid repeated taps do not each reach onViewClicked.
        editView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.add_baby_name, "field 'mName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.add_baby_sex, "field 'mSex'", ImageView.class);
        target.mAge = Utils.findRequiredViewAsType(source, R.id.add_baby_age, "field 'mAge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AddBabyView target = this.target;
        if (target == null)
        {
            // A second unbind fails here because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIcon = null;
        target.mEdit = null;
        target.mName = null;
        target.mSex = null;
        target.mAge = null;

        editView.setOnClickListener(null);
        editView = null;
    }
}
