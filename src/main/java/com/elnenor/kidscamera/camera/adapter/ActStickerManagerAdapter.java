/*
 * Shows a list of ArcSticker covers, each with a check mark that is visible when that sticker's
 * own check flag is set. The check state lives on the sticker objects, not in the adapter. The
 * constructor clears every flag, so nothing starts checked. setPositionToCheck changes one flag
 * and redraws, and isCheckOnPosition reads it back.
 */
package com.elnenor.kidscamera.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class ActStickerManagerAdapter extends FrameAdapter<CommonViewHolder> {

    private List<ArcSticker> arcStickerList;
    private Context mContext;

    public ActStickerManagerAdapter(Context context, List<ArcSticker> arcStickers) {
        this.mContext = context;
        this.arcStickerList = arcStickers;
        // The stickers are the same objects as in the caller's list, so clearing their flags here
        // also clears them for the caller.
        for (ArcSticker sticker : arcStickerList) {
            sticker.setCheck(false);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_actstickermanage, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        ImageView imageIcon = (ImageView) holder.getView(R.id.iv_cover_actstickermanage);
        ImageView imageCheck = (ImageView) holder.getView(R.id.iv_rec_actstickermanage);
        // Visibility is set in both branches because holders are reused, and a reused holder may
        // still show the previous row's mark.
        if (arcStickerList.get(position).isCheck()) {
            imageCheck.setVisibility(View.VISIBLE);
        } else {
            imageCheck.setVisibility(View.GONE);
        }
        // The cover is read from a local path, and Glide is called only when that file exists.
        File file = new File(arcStickerList.get(position).getCoverImgUrl());
        if (file.exists()) {
            Glide.with(KidsApplication.mApplication).load(file).asBitmap().into(imageIcon);
        }
    }

    @Override
    public int getItemCount() {
        return arcStickerList == null ? 0 : arcStickerList.size();
    }

    /**
     * Other positions are left as they are, so several stickers can be checked at once; position
     * must be in range or get throws.
     */
    public void setPositionToCheck(int position, boolean isCheck) {
        arcStickerList.get(position).setCheck(isCheck);
        notifyDataSetChanged();
    }

    public boolean isCheckOnPosition(int position) {
        return arcStickerList.get(position).isCheck();
    }

    /**
     * Redraws every row, for when the caller has changed the list or the flags.
     */
    public void update() {
        notifyDataSetChanged();
    }

}
