/*
 * Each cell binds one MediaItem: Glide loads the file at its path as a center-cropped thumbnail,
 * and the two marks are shown or hidden according to the item's video flag and whether its path is
 * in the adapter's selection list. In multiple mode, a click on a picture adds or removes its path
 * from that list and redraws the cell, and then any listener is told of the item. The selection is
 * kept as paths, so it lasts through rebinding and scrolling, and it is the same list the caller
 * reads back through getSelectedPaths.
 */
package com.elnenor.kidscamera.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnenor.kidscamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of the album: a thumbnail, a mark for videos and, in multiple mode, a selection mark.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {

    public static class MediaItem {
        public final String path;
        public final boolean isVideo;

        public MediaItem(String path, boolean isVideo) {
            this.path = path;
            this.isVideo = isVideo;
        }
    }

    public interface OnMediaClickListener {
        void onMediaClick(MediaItem item);
    }

    private final Context mContext;
    private final List<MediaItem> mItems;
    private final boolean mMultiple;
    /**
     * Paths chosen in multiple mode, in click order; a path is held at most once, since a second
     * click on it removes it.
     */
    private final List<String> mSelectedPaths = new ArrayList<>();
    private OnMediaClickListener mListener;

    public AlbumAdapter(Context context, List<MediaItem> items, boolean multiple) {
        mContext = context;
        mItems = items;
        mMultiple = multiple;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so later clicks keep changing what the caller
     * holds.
     */
    public List<String> getSelectedPaths() {
        return mSelectedPaths;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.album_item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem item = mItems.get(position);
        Glide.with(mContext).load(new File(item.path)).centerCrop().into(holder.thumb);
        holder.videoMark.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
        // Both marks are set on every bind because holders are reused: a recycled cell would
        // otherwise keep the marks of the item it showed before.
        holder.selectMark.setVisibility(mMultiple && mSelectedPaths.contains(item.path) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Videos are never added to the selection, but their clicks still reach the listener
            // below; in single mode every click goes straight to the listener.
            if (mMultiple && !item.isVideo) {
                if (mSelectedPaths.contains(item.path)) {
                    mSelectedPaths.remove(item.path);
                } else {
                    mSelectedPaths.add(item.path);
                }
                notifyItemChanged(holder.getAdapterPosition());
            }
            if (mListener != null) {
                mListener.onMediaClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final View videoMark;
        final View selectMark;

        Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.album_item_thumb);
            videoMark = itemView.findViewById(R.id.album_item_video);
            selectMark = itemView.findViewById(R.id.album_item_selected);
        }
    }
}
