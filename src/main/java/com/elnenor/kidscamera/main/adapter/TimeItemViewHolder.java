package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.view.View;

import com.elnenor.kidscamera.main.mvp.presenter.TimeFlowPresenter;

/**
 * The item holder of the first time flow adapter (TimeFlowAdapter): the picture item holder, which
 * also remembers the view type it was made for.
 */
class TimeItemViewHolder extends TimePictureItemViewHolder {
    /**
     * Set once at creation. RecyclerView reuses a holder only for items of the same view type.
     */
    final int mViewType;

    TimeItemViewHolder(View itemView, int viewType, Context context, TimeFlowPresenter presenter) {
        super(itemView, context, presenter);
        mViewType = viewType;
    }
}
