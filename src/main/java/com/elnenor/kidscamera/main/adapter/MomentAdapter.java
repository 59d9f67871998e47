/*
 * Shows moments as square tiles, each with an image and a theme caption. Pictures show their own
 * URL and videos show their first frame. Every content type uses the same layout, and the view
 * type only decides which image source Glide loads. upDate replaces the contents and append adds a
 * page, choosing between a ranged insert and a full refresh. getAllData returns the live backing
 * list.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.MomentsGroupBean;
import com.bumptech.glide.Glide;

import frame.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 正方形瀑布流样式适配器
 */

public class MomentAdapter extends FrameAdapter<CommonViewHolder> {
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_VIDEO = 2;
    private Context mContext;
    private List<MomentsGroupBean.DataBeanX.DataBean> mData = new ArrayList<>();


    public MomentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Content type 1 is a picture and 2 is a video; any other value falls back to the base
        // type and its tile gets no image.
        int contentType = mData.get(position).getContentType();
        switch (contentType) {
            case 1:
                type = TYPE_PICTURE;
                break;
            case 2:
                type = TYPE_VIDEO;
                break;
            default:
                type = super.getItemViewType(position);
                break;
        }
        return type;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored here because pictures and videos share one tile layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_big_moment, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
        final MomentsGroupBean.DataBeanX.DataBean dataBean = mData.get(position);
        final RoundImageView imageView = holder.getView(R.id.iv_item_moment);
        final TextView textView = holder.getView(R.id.tv_item_moment);

        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_PICTURE:
                Glide.with(mContext).load(dataBean.getUrl()).asBitmap().into(imageView);
                break;
            case TYPE_VIDEO:
                // Videos are shown as a still image of their first frame.
                Glide.with(mContext).load(dataBean.getFirstFrame()).asBitmap().into(imageView);
                break;
            default:
                break;
        }
        textView.setText(dataBean.getTheme());

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clearing first and then appending means the list starts empty, so append always takes its
     * full-refresh branch. A null or empty list just leaves the grid blank.
     */
    public void upDate(List<MomentsGroupBean.DataBeanX.DataBean> data) {
        mData.clear();
        if (data != null && data.size() > 0) {
            append(data);
        } else {
            notifyDataSetChanged();
        }
    }

    public void append(List<MomentsGroupBean.DataBeanX.DataBean> list) {
        int positionStart = mData.size();
        int itemCount = list.size();
        mData.addAll(list);
        // A ranged insert is used only when adding to rows that already exist. For example, 20
        // existing tiles plus a page of 10 gives notifyItemRangeInserted(20, 10). The first page
        // and empty pages use a full refresh.
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * This is the adapter's own list, so changes made through it bypass the adapter's notify
     * calls.
     */
    public List<MomentsGroupBean.DataBeanX.DataBean> getAllData() {
        return mData;
    }
}
