/*
 * Shows one sticker group's detail screen as a single list. The first row is a header with the
 * group's title, cover and description, and the later rows are the group's stickers. The row type
 * comes only from the position: position 0 is the header, and every other position p shows sticker
 * p - 1. The header view created in onCreateViewHolder is saved in a field so the holder
 * constructor can pick which child views to look up. In a grid, the span lookup set on attach
 * stretches the header across the full width.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.bumptech.glide.Glide;

import java.util.List;

public class StickerDetailAdapter extends RecyclerView.Adapter<StickerDetailAdapter.MyViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Stickers shown after the header, indexed with an offset of one from adapter positions.
     */
    private List<StaticSticker> mStaticStickerList;
    private Context context;
    private StaticStickerGroup mStaticStickerGroup;
    /**
     * The last inflated header view. MyViewHolder compares against it by reference to decide which
     * ids to look up.
     */
    private View mHeaderView;

    public StickerDetailAdapter(Context context, List<StaticSticker> staticStickerList, StaticStickerGroup staticStickerGroup) {
        this.context = context;
        mStaticStickerList = staticStickerList;
        mStaticStickerGroup = staticStickerGroup;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public StickerDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StickerDetailAdapter.MyViewHolder holder;

        if (viewType == TYPE_HEADER) {
            // The header view is kept so the holder constructor can tell header from normal rows.
            mHeaderView = View.inflate(context, R.layout.head_stickerdetail, null);
            holder = new MyViewHolder(mHeaderView);
        } else {
            View view = View.inflate(context, R.layout.material_recycle_item_sticker_detail, null);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(StickerDetailAdapter.MyViewHolder holder, int position) {
        // This compares the position with TYPE_HEADER, which is 0, so the branch runs only for the
        // first row.
        if (position == TYPE_HEADER) {

            if (mStaticStickerGroup != null && mStaticStickerGroup.getDesc() != null) {
                // 替换一些HTML标记
                String desc = mStaticStickerGroup.getDesc().replace("&lt;br rel=auto&gt;", "\n");
                holder.mTv_desc_stickerDetailActivity.setText(desc);
            }
            if (mStaticStickerGroup != null && mStaticStickerGroup.getCoverImgUrl() != null) {
                Glide.with(context).load(mStaticStickerGroup.getCoverImgUrl())
                        .into(holder.mIv_cover_stickerDetailActivity);
            }
            holder.mTv_title_stickerDetailActivity.setText(mStaticStickerGroup.getName());
        } else {
            // The position is shifted by one to skip the header. With stickers A, B and C,
            // position 1 binds A and position 3 binds C.
            if (mStaticStickerList.get(position - 1) != null && mStaticStickerList.get(position - 1).getCoverImgUrl() != null) {
                Glide.with(context).load(mStaticStickerList.get(position - 1).getCoverImgUrl()).into(holder.mIv_cover_stickerDetailAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {

        // The header row is always counted, plus one row per sticker.
        return mStaticStickerList.size() + 1;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_cover_stickerDetailActivity;

        private TextView mTv_desc_stickerDetailActivity;
        private TextView mTv_title_stickerDetailActivity;
        private ImageView mIv_cover_stickerDetailAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Reference comparison: only the view just inflated as the header gets the three
            // header fields. A sticker row gets only its cover image, and its other fields stay
            // null.
            if (itemView == mHeaderView) {
                mIv_cover_stickerDetailActivity = itemView.findViewById(R.id.iv_cover_stickerdetailactivity);
                mTv_desc_stickerDetailActivity = itemView.findViewById(R.id.tv_desc_stickerdetailactivity);
                mTv_title_stickerDetailActivity = itemView.findViewById(R.id.tv_title_stickerdetailactivity);
            } else {
                mIv_cover_stickerDetailAdapter = itemView.findViewById(R.id.iv_cover_stickerdetailadapter);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only for GridLayoutManager. Other layout managers lay the rows
        // out unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The header spans every column while each sticker takes one. With a span count of 4,
            // position 0 fills a whole row and the stickers follow four per row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
