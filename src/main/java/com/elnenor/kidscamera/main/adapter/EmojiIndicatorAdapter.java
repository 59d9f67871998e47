/*
 * Fills a row of small indicator dots whose images are drawable resource ids, one per array entry.
 * setData only stores the array and does not notify, so it must be called before the list first
 * lays out, or be followed by a refresh from the caller.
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

/**
 * 表情小圆点指示布局 adapter
 */

public class EmojiIndicatorAdapter extends FrameAdapter<CommonViewHolder> {
	private final Context    mContext;
	private       int[]      mData;
	
	public EmojiIndicatorAdapter(Context context) {
		mContext = context;
	}
	
	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout
				.main_recycler_item_emoji_indicator, parent, false);
		return CommonViewHolder.create(view);
	}
	
	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
		ImageView ivIndicator = holder.getView(R.id.iv_emoji_indicator);
		// Each entry is used directly as a drawable resource id.
		ivIndicator.setImageResource(mData[position]);
	}
	
	@Override
	public int getItemCount() {
		return mData.length;
	}
	
	public void setData(int[] emojiIndicator) {
		mData = emojiIndicator;
	}
	
	
}
