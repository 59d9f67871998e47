package com.elnenor.frame.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder that finds an item's child views by id and keeps them for the next bind.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder
{
	private final SparseArray<View> mViews = new SparseArray<>();
	private final View mConvertView;

	public CommonViewHolder(View itemView)
	{
		super(itemView);
		mConvertView = itemView;
	}

	public static CommonViewHolder create(View itemView)
	{
		return new CommonViewHolder(itemView);
	}

	/**
	 * The item's child with this id, typed as the caller needs it (null when there is none).
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId)
	{
		View view = mViews.get(viewId);
		if (view == null)
		{
			view = mConvertView.findViewById(viewId);
			// An id that is not found stores null, and a null entry reads as not cached, so the
			// next call searches again.
			mViews.put(viewId, view);
		}
		// The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
		// the result.
		return (T) view;
	}

	public View getConvertView()
	{
		return mConvertView;
	}
}
