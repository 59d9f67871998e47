package com.elnenor.frame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView adapter base: subclasses bind in onBaseBindViewHolder, and a click on an item is
 * passed to the OnItemClickListener with the item's position.
 */
public abstract class FrameAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
	protected OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener listener)
	{
		mOnItemClickListener = listener;
	}

	@Override
	public void onBindViewHolder(final VH holder, int position)
	{
		// The rows a wrapping list's adapter puts in front of the items (its headers, not its
		// footers): the row being bound there less the position bound here.
		final int rowsInFront = holder.getAdapterPosition() - position;
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int adapterPosition = holder.getAdapterPosition();
				// Behind a list's header rows (IRecyclerView wraps this adapter) the item's position
				// in this adapter is its row less the rows in front of the items.
				if (v.getParent() instanceof RecyclerView && ((RecyclerView) v.getParent()).getAdapter() != FrameAdapter.this
						&& adapterPosition != RecyclerView.NO_POSITION)
				{
					adapterPosition -= rowsInFront;
				}
				if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
				{
					mOnItemClickListener.onItemClick(v, adapterPosition);
				}
			}
		});
		onBaseBindViewHolder(holder, position);
	}

	protected abstract void onBaseBindViewHolder(VH holder, int position);
}
