/*
 * Binds a list of ArcSticker items to adapter cells that each show a cover image, a music marker,
 * a status icon and a square progress bar. getView reuses cells through a ViewHolder kept in the
 * view tag and loads the cover from a local file with Glide. It picks the status icon from the
 * sticker's downloaded, unlocked, deadline and unlock-type flags. setCurrentStickerId only stores
 * an id that getView reads, so the caller must refresh the adapter for the change to appear.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.stickerfilterpopu.view.squartprogressbar.SquareProgressBar;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class ActStickContentAdapter extends BaseAdapter {
    private Context context;
    private List<ArcSticker> mStickers;
    /**
     * Compared with TextUtils.equals, so a null id matches only a sticker whose id is also null.
     */
    private String currentStickerId;//当前贴纸

    public ActStickContentAdapter(Context context, List<ArcSticker> tabStockers) {
        this.context = context;
        mStickers = tabStockers;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the adapter view never asks getItem or getView for a
        // position.
        return mStickers == null ? 0 : mStickers.size();
    }

    @Override
    public Object getItem(int position) {
        return mStickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh cell: inflate it and cache its child views in a holder;
        // recycled cells reuse the holder from their tag.
        if (convertView == null) {
            convertView = View.inflate(context,R.layout.material_actstick_item_contentview,null);
            holder = new ViewHolder();
            holder.mIv_cover_contentView = (ImageView) convertView.findViewById(R.id.iv_cover_contentview);
            holder.mIv_music_contentView = (ImageView) convertView.findViewById(R.id.iv_music_contentview);
            holder.spb_spb_contentview = (SquareProgressBar) convertView.findViewById(R.id.spb_spb_contentview);
            holder.mLockIcon = (ImageView) convertView.findViewById(R.id.iv_lock_contentview);
            holder.mIv_wait_contentView = (ImageView) convertView.findViewById(R.id.iv_wait_contentview);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mStickers != null) {
            ArcSticker arcSticker = mStickers.get(position);
            // The cover URL is treated as a path on local storage, not as a network address.
            File file = new File(arcSticker.getCoverImgUrl());
            // The context must be an Activity or this cast throws; the load is skipped once that
            // Activity is destroyed.
            if (!((Activity) context).isDestroyed()){
                Glide.with(context).load(file).asBitmap().into(holder.mIv_cover_contentView);
            }

            if (arcSticker.isHaveMusic()){
                holder.mIv_music_contentView.setVisibility(View.VISIBLE);
            }else {
                holder.mIv_music_contentView.setVisibility(View.GONE);
            }
            // The limited-time background set here stays visible only for a sticker that is
            // neither downloaded nor unlocked and whose unlock type matches no case below. On
            // every other path the icon is hidden or its background is replaced.
            if (arcSticker.isDeadLine()){
                holder.mLockIcon.setBackgroundResource(R.drawable.actstick_ic_limitime);
            }
            if (arcSticker.isDown()){//下载了
                holder.mLockIcon.setVisibility(View.GONE);
                // Among downloaded stickers, only the current one shows the downloaded state on
                // its progress bar.
                if (TextUtils.equals(currentStickerId, arcSticker.getStickerId())){
                    holder.spb_spb_contentview.showDownedImage();
                    holder.mLockIcon.setVisibility(View.GONE);
                }else {
                    holder.spb_spb_contentview.HideDownImage(true);
                }
            }else {//没下载
                holder.mLockIcon.setVisibility(View.VISIBLE);
                holder.spb_spb_contentview.HideDownImage(true);
                if (arcSticker.isUnLock()) {//已经解锁
                    holder.mLockIcon.setBackgroundResource(R.drawable.actstick_ic_download);
                }else {//没有解锁
                    // getUnlockType must not return null, because a switch on a null String throws
                    // NullPointerException.
                    switch (arcSticker.getUnlockType()){
                        case "share_weixin":
                            holder.mLockIcon.setBackgroundResource(R.drawable.actstick_ic_lock);
                            break;
                        case "pay":
                            holder.mLockIcon.setBackgroundResource(R.drawable.actstick_ic_buy);
                            break;
                        case "free":
                            holder.mLockIcon.setBackgroundResource(R.drawable.actstick_ic_download);
                            break;
                        // An unknown unlock type keeps whatever background the icon already had.
                        default:
                            break;
                    }
                }
            }
        }

        return convertView;
    }

    /*
    set当前贴纸id
     */
    public void setCurrentStickerId(String stickerId){
        this.currentStickerId = stickerId;
    }

    class ViewHolder {
        public ImageView mIv_cover_contentView;//贴纸封面
        public ImageView mIv_music_contentView;//音乐标记
        public ImageView mIv_wait_contentView;//等待
        public ImageView mLockIcon;//锁
        public SquareProgressBar spb_spb_contentview;//下载进度
    }
}
