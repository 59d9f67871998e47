/*
 * Lists music choices and highlights the one whose id equals mCurrentMusicId. Row 0 shows the
 * ll_music_item container and hides the plain text, and every other row does the reverse. The
 * highlight is picked by comparing ids, not positions. So update(musicId) only has to store the
 * new id and redraw every row.
 */
package com.elnenor.kidscamera.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.shop.bean.InnerMusicModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMusicPopAdapter extends FrameAdapter<CommonViewHolder> {

    private Context mContext;
    private List<InnerMusicModel> mList;
    private String mCurrentMusicId;

    /**
     * Only stores the id and does not redraw; call update to refresh the rows.
     */
    public void setCurrentMusicId(String mCurrentMusicId) {
        this.mCurrentMusicId = mCurrentMusicId;
    }

    public CameraMusicPopAdapter(Context context, List<InnerMusicModel> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 and never throws.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.camera_music_pop_item,parent,false);
        return CommonViewHolder.create(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        LinearLayout llMusicItem = holder.getView(R.id.ll_music_item);
        TextView llTvMusicItem = holder.getView(R.id.ll_tv_music_item);
        ImageView ivMusicItem = holder.getView(R.id.iv_music_item);
        TextView tvMusicItem = holder.getView(R.id.tv_music_item);
        // The name is set on every row, even row 0, where this view is hidden.
        tvMusicItem.setText(mList.get(position).getName());
        // Both views get their visibility on every bind because holders are reused between row 0
        // and other rows.
        if (position == 0) {
            llMusicItem.setVisibility(View.VISIBLE);
            tvMusicItem.setVisibility(View.GONE);
        } else {
            llMusicItem.setVisibility(View.GONE);
            tvMusicItem.setVisibility(View.VISIBLE);
        }
        // TextUtils.equals treats two nulls as equal, so with no current id, any item whose id is
        // null is highlighted. For example, current id "3" highlights only the rows whose getId()
        // returns "3".
        if (TextUtils.equals(mCurrentMusicId, mList.get(position).getId())) { // 如果选中
            if (position == 0) { // 第一个，包括文字在内的item背景改变
                llMusicItem.setBackgroundResource(R.drawable.music_item_selected_bg_shape);
            } else { // 改变item背景
                tvMusicItem.setBackgroundResource(R.drawable.music_item_selected_bg_shape);
            }
        } else {
            if (position == 0) { // 第一个，包括文字在内的item背景改变
                llMusicItem.setBackgroundResource(R.drawable.music_item_bg_shape);
            } else { // 改变item背景
                tvMusicItem.setBackgroundResource(R.drawable.music_item_bg_shape);
            }
        }
    }

    /**
     * Replaces the selected id and rebinds all rows, so the old highlight is cleared and the new
     * one drawn in one pass.
     */
    public void update(String musicId) {
        this.mCurrentMusicId = musicId;
        this.notifyDataSetChanged();
    }
}
