/*
 * Shows burst photos as a strip of thumbnails loaded from file paths with Glide, and covers the
 * row at the selected index with a shade view. The caller picks the index with setSelectedPosition
 * and must then refresh the adapter itself, because that setter does not notify.
 */
package com.elnenor.kidscamera.photoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.bumptech.glide.Glide;

import frame.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BurstEditThumbAdapter extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    private List<String> mList;
    private RoundImageView mIvThumb;
    private View mViewShade;
    //选中的position
    private int selectedPosition;

    /**
     * Only stores the index and triggers no redraw, so the caller must refresh the adapter
     * afterwards. Until it is called the index is 0, so the first row is shaded.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public BurstEditThumbAdapter(Context context, List<String> list) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        mList = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.edit_item_thumb_burst, parent, false);
        return CommonViewHolder.create(itemView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        // These fields are overwritten on every bind, so they hold only the views of the row bound
        // last.
        mIvThumb = (RoundImageView) holder.getView(R.id.iv_thumb_item);
        mViewShade = (View) holder.getView(R.id.view_shade_item);
        Glide.with(mContext)
                .load(new File(mList.get(position)))
                .into(mIvThumb);
        // With selectedPosition 2, only row 2 shows the shade. Every other row is set to GONE
        // explicitly because a recycled row keeps whatever visibility it had before.
        if (position == selectedPosition) {
            mViewShade.setVisibility(View.VISIBLE);
        } else {
            mViewShade.setVisibility(View.GONE);
        }
    }
}
