/*
 * Binds every row as one view type: a BaseItem view made by the subclass's initItem and sized from
 * the config's item width and height. Binding stores the position in the view's tag, which
 * AbsAdapter and AbsDragAdapter read back on touch. It also marks the view selected or not from
 * m_currentSel and attaches mOnDragClickListener. Click, down and up events are passed on only for
 * BaseItem views.
 */
package cn.garmevio.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAdapter extends AbsDragAdapter
{
	public BaseAdapter(AbsConfig config)
	{
		super(config);
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// Every position uses this one view type, which onCreateViewHolder and onBindViewHolder
		// both check.
		return 0x10000000;
	}
	
	protected abstract BaseItem initItem(Context context);
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (getItemViewType(position) == 0x10000000)
		{
			BaseItem item = (BaseItem) holder.itemView;
			item.SetData((AbsAdapter.ItemInfo) m_infoList.get(position), position);
			// Position tag read back by onClick, onDown, onUp and the drag code.
			item.setTag(position);
			if (m_currentSel == position)
			{
				item.onSelected();
			}
			else
			{
				item.onUnSelected();
			}
			item.setOnTouchListener(mOnDragClickListener);
		}
		// The superclass bind makes the view visible.
		super.onBindViewHolder(holder, position);
	}

	@Override
	protected void onClick(View itemView)
	{
		if (itemView instanceof BaseItem)
		{
			((BaseItem)itemView).onClick();
			// The item's own onClick runs before the selection logic.
			super.onClick(itemView);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		ViewHolder holder = null;
		if (viewType == 0x10000000)
		{
			BaseItem item = initItem(parent.getContext());
			// Every item gets the config's fixed width and height.
			item.setLayoutParams(new RecyclerView.LayoutParams(m_config.def_item_w, m_config.def_item_h));
			holder = new ViewHolder(item);
		}
		return holder;
	}
	
	@Override
	protected void onDown(View itemView)
	{
		if (itemView instanceof BaseItem)
		{
			super.onDown(itemView);
		}
	}

	@Override
	protected void onUp(View itemView)
	{
		if (itemView instanceof BaseItem)
		{
			super.onUp(itemView);
		}
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		public ViewHolder(View item)
		{
			super(item);
		}
	}
}
