/*
 * Shows one filter group's detail page as a single list: a header row with the group's cover,
 * description and name, followed by one row per filter. Nothing appears until upDateData supplies
 * both the filter list and the group, because the item count stays zero while the list is null.
 * The header view created in onCreateViewHolder is kept in a field so that the holder's
 * constructor can tell, by identity, which set of child views to look up. Every filter row shifts
 * by one place to make room for the header.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;
import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

/**
 * Row 0 is always the header and rows 1 to n hold filters 0 to n-1, so a list of three filters
 * gives four rows.
 */
public class FilterDetailAdapter extends RecyclerView.Adapter<FilterDetailAdapter.MyViewHolder> {


    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private Context context;
    /**
     * Holds the most recently created header view; MyViewHolder compares against it to decide
     * whether it is wrapping a header or a filter row.
     */
    private View mHeaderView;
    private List<Filter> mFilterList;
    private FilterGroup mFilterGroup;

    public FilterDetailAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            // The field must be set before the holder is constructed, since the holder's
            // constructor reads it to pick which views to find.
            mHeaderView = View.inflate(context, R.layout.material_recycle_item_head_filterdetail, null);
            holder = new MyViewHolder(mHeaderView);
        } else {
            View inflate = View.inflate(context, R.layout.material_recycle_item_filterdetail, null);
            holder = new MyViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (position == 0) {
            if (mFilterGroup.getDesc() != null && mFilterGroup != null)
                holder.mTv_desc_filterDetailActivity.setText(mFilterGroup.getDesc().replace("&lt;br rel=auto&gt;", "\n"));
            if (mFilterGroup.getCover() != null && mFilterGroup != null)
                Glide.with(context).load(mFilterGroup.getCover()).into(holder.mIv_cover_filterDetailActivity);
            // Reading index 0 needs at least one filter, so an empty list skips the title.
            if (!mFilterList.isEmpty() && mFilterList.get(0) != null) {
                holder.mTv_title_filterDetailActivity.setText(mFilterGroup.getName());
            }
        } else {
            // The header takes row 0, so row 3 reads the filter at index 2.
            Filter filter = mFilterList.get(position - 1);
            if (filter != null)
                Glide.with(context).load(filter.getCover()).into(holder.mIv_cover_filterDetailAdapter);
            if (filter != null && filter.getTitle() != null) {
                holder.mTv_title_filterDetailAdapter.setText(filter.getTitle());
                // The tag color is prefixed with "#", so it must be a hex value Color.parseColor
                // accepts, for example "FF8800"; a group without one gives the title no color.
                if (!TextUtils.isEmpty(mFilterGroup.getTagColor()))
                    holder.mTv_title_filterDetailAdapter.setBackgroundColor(Color.parseColor("#" + mFilterGroup.getTagColor()));
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header; an empty but non-null list still yields the
        // header alone.
        return mFilterList == null ? 0 : mFilterList.size() + 1;
    }


    /**
     * Only one group of fields is filled per holder: the header fields for the header view and the
     * filter fields for every other row, so the others stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_title_filterDetailActivity;
        public TextView mTv_desc_filterDetailActivity;
        public ImageView mIv_cover_filterDetailActivity;

        public TextView mTv_title_filterDetailAdapter;
        public ImageView mIv_cover_filterDetailAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {
                //头布局
                mIv_cover_filterDetailActivity = itemView.findViewById(R.id.iv_cover_filterdetailactivity);
                mTv_desc_filterDetailActivity = itemView.findViewById(R.id.tv_desc_filterdetailactivity);
                mTv_title_filterDetailActivity = itemView.findViewById(R.id.tv_title_filterdetailactivity);
            } else {
                mIv_cover_filterDetailAdapter = itemView.findViewById(R.id.iv_cover_filterdetailadapter);
                mTv_title_filterDetailAdapter = itemView.findViewById(R.id.tv_title_filterdetailadapter);
            }
        }
    }

    /**
     * Both values must be set before the first bind, because binding reads the group without
     * checking that it is present.
     */
    public void upDateData(List<Filter> mFilterList, FilterGroup mFilterGroup) {
        this.mFilterList = mFilterList;
        this.mFilterGroup = mFilterGroup;

        notifyDataSetChanged();
    }

    /**
     * Walks the list in order and returns the first render whose filter id matches the filter's
     * id; a null list, a null filter or no match gives null.
     */
    private FilterRender getFilterRender(List<FilterRender> list, Filter filter) {
        if (list != null && filter != null) {
            Iterator<FilterRender> iterator = list.iterator();
            while (iterator.hasNext()) {
                FilterRender filterRender = iterator.next();
                if (TextUtils.equals(filter.getFilterId(), filterRender.getFilterId())) {
                    return filterRender;
                }
            }
            return null;
        }
        return null;
    }

}
