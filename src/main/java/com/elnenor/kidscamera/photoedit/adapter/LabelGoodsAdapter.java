/*
 * Lists label search results from LabelBean objects, choosing which text to show from the mode
 * given to setLabelMode. Mode 1 shows the brand line plus the item name. Mode 4 hides the brand
 * line and puts the brand name in the main text. setData replaces the list and refreshes, but
 * setLabelMode does not, so set the mode before the data or refresh afterwards.
 */
package com.elnenor.kidscamera.photoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.LabelBean;

import java.util.List;

/**
 * Descrip: 标签搜索结果adapter
 */
public class LabelGoodsAdapter extends FrameAdapter<CommonViewHolder> {

    private final Context mContext;
    private List<LabelBean> mData;
    /**
     * Starts at 0, which matches no case, so rows stay as inflated until a mode is set.
     */
    private int mLabelMode;

    public LabelGoodsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.edit_item_label_search, parent, false);
        return CommonViewHolder.create(itemView);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        LabelBean dataBean = mData.get(position);
        TextView tvSearch = (TextView) holder.getView(R.id.tv_item_search);
        ImageView ivSearch = (ImageView) holder.getView(R.id.iv_item_search);
        TextView tvBrand = (TextView) holder.getView(R.id.tv_item_brand);
        // Any other mode leaves the text views as they are, so a recycled row can keep text from
        // an earlier row.
        switch (mLabelMode) {
            case 1:
                tvBrand.setVisibility(View.VISIBLE);
                tvBrand.setText(dataBean.getBrandName());
                tvSearch.setText(mData.get(position).getItemName());
                break;
            case 4:
                // Hiding the line is needed because a row recycled from mode 1 would otherwise
                // still show it.
                tvBrand.setVisibility(View.GONE);
                tvSearch.setText(dataBean.getBrandName());
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so binding never reads mData before setData has run.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the given list object rather than a copy, then redraws all rows.
     */
    public void setData(List<LabelBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setLabelMode(int labelMode) {
        mLabelMode = labelMode;
    }

}
