/*
 * Lists downloaded sticker groups for management. Each row shows a group name, a FoldView that
 * expands to that group's stickers, and a checkbox that marks the group for deletion. Checked
 * group ids are collected in deleteStickerId, which persists across rebinds and is passed to the
 * registered listener on each checkbox change. Binding looks up the group's stickers in the map by
 * group id. updateData replaces the group list in place and clears the selection.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.shop.views.FoldView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StickerManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list passed to the constructor is kept and modified in place by updateData, so the
     * caller's list sees those changes.
     */
    private List<StaticStickerGroup> staticStickerDwonGroupList;
    /**
     * Ids of the groups currently checked. The contains checks before adding keep out duplicates.
     */
    private List<String> deleteStickerId = new ArrayList<>();
    private OnSelectStickerListener selectStickerListener;
    /**
     * Stickers for each group, keyed by group id.
     */
    private Map<String, List<StaticSticker>> staticStickerMap;

    public StickerManageAdapter(Context context, List<StaticStickerGroup> staticStickerDwonGroupList, Map<String, List<StaticSticker>> staticStickerMap) {
        this.context = context;
        this.staticStickerDwonGroupList = staticStickerDwonGroupList;
        this.staticStickerMap = staticStickerMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoldViewHolder(LayoutInflater.from(context).inflate(R.layout.material_recycle_item_sticker_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FoldViewHolder vh = (FoldViewHolder) holder;
        vh.bindItem(position);
        // The listener is replaced on every bind. It captures this bind's position and uses it to
        // find the group id.
        vh.mCb_cb_stickerManageFragment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!deleteStickerId.contains(staticStickerDwonGroupList.get(position).getStickerGroupId())) {
                        deleteStickerId.add(staticStickerDwonGroupList.get(position).getStickerGroupId());
                    }
                } else {
                    if (deleteStickerId.contains(staticStickerDwonGroupList.get(position).getStickerGroupId())) {
                        deleteStickerId.remove(staticStickerDwonGroupList.get(position).getStickerGroupId());
                    }
                }
                // The listener receives the adapter's own list, not a copy, so it also sees later
                // changes.
                if (selectStickerListener != null) {
                    selectStickerListener.selectSticker(deleteStickerId);
                }
            }
        });
        // Restores the checkbox from the stored ids, so a rebind shows the saved selection. The
        // new listener is already attached, so a state change here runs it too: the ids stay the
        // same, but the callback fires.
        if (deleteStickerId.contains(staticStickerDwonGroupList.get(position).getStickerGroupId())) {
            vh.mCb_cb_stickerManageFragment.setChecked(true);
        } else {
            vh.mCb_cb_stickerManageFragment.setChecked(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only ever reuses a holder for the
        // same position.
        return position;
    }


    @Override
    public int getItemCount() {
        return staticStickerDwonGroupList.size();
    }

    public void setSelectStickerListener(OnSelectStickerListener selectStickerListener) {
        this.selectStickerListener = selectStickerListener;
    }

    public void updateData(List<StaticStickerGroup> staticStickerDownGroups) {

        // Clearing and then copying puts the new groups into the same list object. The selection
        // is reset to empty before the full refresh.
        staticStickerDwonGroupList.clear();
        staticStickerDwonGroupList.addAll(staticStickerDownGroups);
        deleteStickerId.clear();
        notifyDataSetChanged();
    }

    private class FoldViewHolder extends RecyclerView.ViewHolder {
        FoldView fv;
        ImageView mIv_back_stickerManageFragment;
        TextView mTv_tittle_stickerManageFragment;
        CheckBox mCb_cb_stickerManageFragment;

        FoldViewHolder(View itemView) {
            super(itemView);
            fv = (FoldView) itemView.findViewById(R.id.fv);
            mTv_tittle_stickerManageFragment = itemView.findViewById(R.id.tv_tittle_stickermanagefragment);
            mIv_back_stickerManageFragment = itemView.findViewById(R.id.iv_back_stickermanagefragment);
            mCb_cb_stickerManageFragment = itemView.findViewById(R.id.cb_cb_stickermanagefragment);
            fv.setListener(new FoldView.FlodViewListener() {
                @Override
                public void onChanged(boolean isToOpen, boolean isAnimStart) {
                    if (isToOpen) {
                        mIv_back_stickerManageFragment.setBackgroundResource(R.drawable.sucai_icon_shangla);
                    } else {
                        if (isAnimStart) {
                            mIv_back_stickerManageFragment.setBackgroundResource(R.drawable.sucai_icon_xiala);
                        }
                    }
                }
            });
        }

        void bindItem(int position) {
            mTv_tittle_stickerManageFragment.setText(staticStickerDwonGroupList.get(position).getName());
            // The FoldView gets the map entry for this group's id, which is null when the map
            // holds none.
            fv.setData(staticStickerMap.get(staticStickerDwonGroupList.get(position).getStickerGroupId()));
        }
    }

    public interface OnSelectStickerListener {
        void selectSticker(List<String> deleteStickerId);
    }

    /**
     * Returns the live list, so callers see the current selection and can change it.
     */
    public List<String> getDeleteStickerId() {
        return deleteStickerId;
    }
}
