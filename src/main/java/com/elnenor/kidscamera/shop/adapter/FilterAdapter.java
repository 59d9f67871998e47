/*
 * Shows filter groups as a list of cards, each with a cover image loaded through Glide and the
 * group name. The adapter keeps a reference to the list it is given, and updateData swaps in a new
 * list and redraws every row. Rows are built from the material filter item layout and bound in
 * onBaseBindViewHolder rather than onBindViewHolder, which only passes the call to FrameAdapter.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.shop.views.RImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class FilterAdapter extends FrameAdapter<CommonViewHolder> {

    private Context context;
    private List<FilterGroup> mFilterGroupList;

    public FilterAdapter(Context context, List<FilterGroup> mFilterGroupList) {
        this.context = context;
        this.mFilterGroupList = mFilterGroupList;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the item layout take its size
        // from the RecyclerView's layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.material_recycle_item_filter, parent, false);
        return CommonViewHolder.create(inflate);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        TextView mTv_name_filterAdapter = (TextView) holder.getView(R.id.tv_name_filteradapter);
        RImageView mIv_cover_filterAdapter = (RImageView) holder.getView(R.id.iv_cover_filteradapter);

        // A null group leaves the row's views as they were; a group with only a name or only a
        // cover sets just that view.
        FilterGroup filterGroup = mFilterGroupList.get(position);
        if (filterGroup != null) {
            if (filterGroup.getCover() != null) {
                Glide.with(context).load(filterGroup.getCover()).into(mIv_cover_filterAdapter);
            }
            // The name is set whenever present; the tag color is not used here.
            if (filterGroup.getName() != null) {
                mTv_name_filterAdapter.setText(filterGroup.getName());
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is supplied.
        return mFilterGroupList == null ? 0 : mFilterGroupList.size();
    }

    /**
     * The list is stored by reference, not copied, so the caller's later edits to it appear on the
     * next redraw.
     */
    public void updateData(List<FilterGroup> mFilterGroupList) {
        this.mFilterGroupList = mFilterGroupList;
        notifyDataSetChanged();
    }


}
