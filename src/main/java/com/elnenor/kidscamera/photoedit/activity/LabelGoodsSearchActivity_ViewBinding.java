/*
 * Binds the search activity's six view fields by id and sends clicks on the delete icon, the
 * cancel text and the list view to its onViewClicked through debouncing listeners.
 * Utils.findRequiredView throws when a view is missing, so the layout must already be set. unbind
 * clears the fields and the listeners, and a second call throws.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.aspsine.irecyclerview.IRecyclerView;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class LabelGoodsSearchActivity_ViewBinding implements Unbinder {
    private LabelGoodsSearchActivity target;

    /**
     * These hold the views that got click listeners, so unbind can remove those listeners.
     */
    private View view2131755396;
    private View view2131755397;
    private View view2131755398;

    @UiThread
    public LabelGoodsSearchActivity_ViewBinding(LabelGoodsSearchActivity target) {
        // Searches the window's decor view, so the content view must be set first; the activity
        // calls ButterKnife.bind after setBaseContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabelGoodsSearchActivity_ViewBinding(final LabelGoodsSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mTvLabelFirstName = Utils.findRequiredViewAsType(source, R.id.tv_label_first_name, "field 'mTvLabelFirstName'", TextView.class);
        target.mEtLabelSearch = Utils.findRequiredViewAsType(source, R.id.et_label_search, "field 'mEtLabelSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_label_delete, "field 'mIvLabelDelete' and method 'onViewClicked'");
        target.mIvLabelDelete = Utils.castView(view, R.id.iv_label_delete, "field 'mIvLabelDelete'", AlphaImageView.class);
        view2131755396 = view;
        // Butterknife's debouncing listener drops rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label_search_cancel, "field 'mTvLabelSearchCancel' and method 'onViewClicked'");
        target.mTvLabelSearchCancel = Utils.castView(view, R.id.tv_label_search_cancel, "field 'mTvLabelSearchCancel'", AlphaTextView.class);
        view2131755397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlLabelSearchInput = Utils.findRequiredViewAsType(source, R.id.rl_label_search_input, "field 'mRlLabelSearchInput'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_label_search, "field 'mRvLabelSearch' and method 'onViewClicked'");
        target.mRvLabelSearch = Utils.castView(view, R.id.rv_label_search, "field 'mRvLabelSearch'", IRecyclerView.class);
        view2131755398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelGoodsSearchActivity target = this.target;
        // target is cleared first, so any later unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLabelFirstName = null;
        target.mEtLabelSearch = null;
        target.mIvLabelDelete = null;
        target.mTvLabelSearchCancel = null;
        target.mRlLabelSearchInput = null;
        target.mRvLabelSearch = null;

        // Removing the listeners stops the views from calling back into the released activity.
        view2131755396.setOnClickListener(null);
        view2131755396 = null;
        view2131755397.setOnClickListener(null);
        view2131755397 = null;
        view2131755398.setOnClickListener(null);
        view2131755398 = null;
    }
}
