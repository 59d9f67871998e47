/*
 * Shows a list of strategy entries as rows with a cover image loaded through Glide and a title.
 * The adapter owns its list, which starts empty. upDate replaces the contents and append adds to
 * the end, and both end in a RecyclerView notification. getmDataLists hands out that same live
 * list, so edits made through it reach the rows only after a notify call.
 */
package com.elnenor.kidscamera.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.StrategyBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略信息Adapter
 *
 */
public class StrategyAdapter extends FrameAdapter<CommonViewHolder> {

    private LayoutInflater mInflater;
    private List<StrategyBean.DataBean.ListBean> mDataLists;

    public StrategyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mDataLists = new ArrayList<>();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.personal_recycle_item_strategy, parent, false);
        return CommonViewHolder.create(itemView);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {

        //显示封面
        ImageView coverView = holder.getView(R.id.item_strategy_cover);
        // A null cover clears the image, so a recycled row does not keep the previous item's one.
        Glide.with(KidsApplication.mApplication).load(mDataLists.get(position).getCover()).into(coverView);

        //显示文字
        TextView titleView = holder.getView(R.id.item_strategy_title);
        // The title is written only when it is non-null; otherwise the TextView keeps whatever it
        // held.
        if (mDataLists.get(position).getStrategyTitle() != null) {
            titleView.setText(mDataLists.get(position).getStrategyTitle());
        }
    }

    @Override
    public int getItemCount() {
        return mDataLists == null ? 0 : mDataLists.size();
    }

    /**
     * 刷新
     */
    public void upDate(List<StrategyBean.DataBean.ListBean> list) {
        // A null or empty result is ignored, so the rows already shown stay in place instead of
        // being cleared.
        if (list != null && list.size() > 0) {
            mDataLists.clear();
            append(list);
        }
    }

    /**
     * 添加显示新的item
     *
     * @param list
     */
    public void append(List<StrategyBean.DataBean.ListBean> list) {
        // The old size is read before addAll so the inserted range starts at the old end; with 10
        // items and 5 appended this calls notifyItemRangeInserted(10, 5).
        int oldItemCount = mDataLists.size();
        // list must be non-null here, or size() throws.
        int appendItemCount = list.size();
        mDataLists.addAll(list);
        // When the adapter was empty, or nothing was appended, a full refresh is used instead.
        // Every call from upDate takes this branch, because clear() has just made oldItemCount 0.
        if (oldItemCount > 0 && appendItemCount > 0) {
            notifyItemRangeInserted(oldItemCount, appendItemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public List<StrategyBean.DataBean.ListBean> getmDataLists() {
        return mDataLists;
    }
}
