/*
 * Lists person labels, one row per LabelBean showing its name. Rows read straight from the list
 * passed to setData, and the count is 0 until a list is set.
 */
package com.elnenor.kidscamera.photoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.LabelBean;

import java.util.List;

/**
 * Descrip: 人物标签搜索结果adapter
 */
public class LabelPersonAdapter extends FrameAdapter<CommonViewHolder> {

    /**
     * Used only to inflate rows.
     */
    private final Context mContext;
    private List<LabelBean> mData;

    public LabelPersonAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.edit_item_label_search, parent, false);
        return CommonViewHolder.create(itemView);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        // The position is always below getItemCount, which is 0 while mData is null.
        LabelBean dataBean = mData.get(position);
        TextView tvSearch = (TextView) holder.getView(R.id.tv_item_search);
        TextView tvBrand = (TextView) holder.getView(R.id.tv_item_brand);
        // The row layout also has a brand field, hidden for person labels; it is set on each bind
        // since holders can be reused.
        tvBrand.setVisibility(View.GONE);
        tvSearch.setText(dataBean.getName());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The list is kept by reference, so clearing it in the activity empties the rows too.
     */
    public void setData(List<LabelBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
