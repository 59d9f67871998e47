/*
 * Shows a list of sticker groups, one row per group, using the shared adapter base from the frame
 * package. Each row is inflated from a sticker item layout, and binding fills it with the group's
 * cover image, loaded by Glide, and its name, both taken from the list at that position.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.shop.views.RImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class StickerAdapter extends FrameAdapter<CommonViewHolder> {
    private Context context;
    private List<StaticStickerGroup> mStaticStickerGroupList;

    public StickerAdapter(Context context, List<StaticStickerGroup> staticStickerGroupList) {
        this.context = context;
        mStaticStickerGroupList = staticStickerGroupList;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.material_recycle_item_sticker, null);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        TextView TvName = holder.getView(R.id.tv_name_stickeradapter);
        RImageView RIvCover = holder.getView(R.id.iv_cover_stickeradapter);

        // The list is read at bind time, so it must still hold an entry at every position that the
        // count reported. A null entry leaves the row unbound.
        StaticStickerGroup stickerGroup = mStaticStickerGroupList.get(position);
        if (stickerGroup != null) {
            // Cover and name are set independently, so a null field skips only that one view.
            if (stickerGroup.getCoverImgUrl() != null) {
                Glide.with(context).load(stickerGroup.getCoverImgUrl())
                        .into(RIvCover);
            }
            if (stickerGroup.getName() != null)
                TvName.setText(stickerGroup.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows rather than a crash.
        return mStaticStickerGroupList != null ? mStaticStickerGroupList.size() : 0;
    }
}
