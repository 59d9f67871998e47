/*
 * Lists filter groups with a checkbox on each row, so the user can mark groups for deletion by
 * their group id. The checked ids live in a separate list that drives the checkboxes when rows are
 * rebound, the enabled look of an outside delete bar, and the selection listener. The adapter
 * copies the groups into its own list, and updateData replaces them and drops every checked id.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.shop.views.ManageRoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FilterManageAdapter extends RecyclerView.Adapter<FilterManageAdapter.MyViewHolder> {

    private Context context;
    /**
     * A private list filled by addAll, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<FilterGroup> mFilterGroupList = new ArrayList<>();
    /**
     * Group ids currently checked for deletion; each id is held at most once.
     */
    private List<String> deleteFilterGroupList = new ArrayList<>();
    /**
     * An outside delete bar, made clickable and fully opaque only while at least one group is
     * checked.
     */
    private LinearLayout mLl_delete_filterManagerFragment;
    public OnSelectFilterListener onSelectFilterListener;

    public FilterManageAdapter(Context context, List<FilterGroup> mFilterGroupList, LinearLayout mLl_delete_filterManagerFragment) {
        this.context = context;
        this.mFilterGroupList.addAll(mFilterGroupList);
        this.mLl_delete_filterManagerFragment = mLl_delete_filterManagerFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.material_recycle_item_filter_manage, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (mFilterGroupList.get(position).getName() != null) {
            holder.mTv_name_filterManageAdapter.setText(mFilterGroupList.get(position).getName());
        }
        if ((mFilterGroupList.get(position).getCover() != null)) {
            Glide.with(context).load(mFilterGroupList.get(position).getCover()).into(holder.mRound_iv_filteMmanageAdapter);
        }
        // a recycled holder still carries the listener of its previous position
        holder.mCb_cb_filteMmanageAdapter.setOnCheckedChangeListener(null);
        // The checkbox state is rebuilt from the id list rather than kept in the view, so a
        // recycled row shows the right state for its new group.
        if (deleteFilterGroupList.contains(mFilterGroupList.get(position).getGroupId())) {
            holder.mCb_cb_filteMmanageAdapter.setChecked(true);
        } else {
            holder.mCb_cb_filteMmanageAdapter.setChecked(false);
        }

        holder.mCb_cb_filteMmanageAdapter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The contains checks keep the id list free of duplicates, so one uncheck
                    // removes the id completely.
                    if (!deleteFilterGroupList.contains(mFilterGroupList.get(position).getGroupId())) {
                        deleteFilterGroupList.add(mFilterGroupList.get(position).getGroupId());
                    }
                } else {
                    if (deleteFilterGroupList.contains(mFilterGroupList.get(position).getGroupId())) {
                        deleteFilterGroupList.remove(mFilterGroupList.get(position).getGroupId());
                    }
                }
                // With one or more ids the bar is enabled at full opacity; with none it is dimmed
                // to 0.2 and made unclickable.
                if (deleteFilterGroupList.size() > 0) {
                    mLl_delete_filterManagerFragment.setClickable(true);
                    mLl_delete_filterManagerFragment.setAlpha(1.0f);
                } else {
                    mLl_delete_filterManagerFragment.setAlpha(0.2f);
                    mLl_delete_filterManagerFragment.setClickable(false);
                }
                // The listener gets the adapter's own id list, not a copy, so it sees any later
                // changes too.
                if (onSelectFilterListener != null) onSelectFilterListener.onSelect(deleteFilterGroupList);
            }
        });


    }

    public void setOnSelectFilterListener(OnSelectFilterListener onSelectFilterListener) {
        this.onSelectFilterListener = onSelectFilterListener;
    }

    @Override
    public int getItemCount() {
        return mFilterGroupList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ManageRoundImageView mRound_iv_filteMmanageAdapter;
        public TextView mTv_name_filterManageAdapter;
        public CheckBox mCb_cb_filteMmanageAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRound_iv_filteMmanageAdapter = itemView.findViewById(R.id.round_iv_filtermanageadapter);
            mTv_name_filterManageAdapter = itemView.findViewById(R.id.tv_name_filtermanageadapter);
            mCb_cb_filteMmanageAdapter = itemView.findViewById(R.id.cb_cb_filtermanageadapter);
        }
    }

    /**
     * Replacing the groups also clears every checked id, so no old selection carries over to the
     * new data.
     */
    public void updateData(List<FilterGroup> filterGroupList) {
        mFilterGroupList.clear();
        mFilterGroupList.addAll(filterGroupList);
        deleteFilterGroupList.clear();
        notifyDataSetChanged();
    }


    public interface OnSelectFilterListener {
        void onSelect(List<String> deleteFilterGroupList);
    }

    /**
     * Returns the live list that the adapter keeps changing as boxes are checked, not a snapshot.
     */
    public List<String> getDeleteFilterGroupList() {
        return deleteFilterGroupList;
    }
}
