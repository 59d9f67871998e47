/*
 * Shows one page of emoji as a grid. onCreateViewHolder inflates the item layout, and
 * onBaseBindViewHolder sets the image resource of the EmojiInfo at that position. setData swaps
 * the whole list and then asks every row to rebind.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.utils.emoji.EmojiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页表情的网格 adapter
 */
public class EmojiRecyclerAdapter extends FrameAdapter<CommonViewHolder> {
    private final Context mContext;
    private List<EmojiInfo> mData = new ArrayList<>();

    public EmojiRecyclerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes the layout params from the RecyclerView without
        // attaching the row, since the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_emoji, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        ImageView ivEmoji = holder.getView(R.id.iv_emoji);
        ivEmoji.setImageResource(mData.get(position).resId);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the caller's list as given. A null list makes getItemCount return 0, so no row is
     * bound against it.
     */
    public void setData(ArrayList<EmojiInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
