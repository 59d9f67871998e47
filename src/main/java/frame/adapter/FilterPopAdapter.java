package frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.listener.OnFilterBeautyAssistListener;
import com.elnenor.kidscamera.camera.listener.OnFilterSelectListener;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.bean.FilterRender;

import java.util.List;

/**
 * The row of filters in the filter panels. Position 0 is the entry to the material store (it calls
 * clickStoreLayout on the panel's listener); positions 1.. are filterDownList's filters, p showing
 * filterDownList.get(p - 1) with its list thumb, title and the colour of its group. The filter whose
 * title was given to setPosit is shown as chosen; tapping it again shows or hides the strength bar
 * (when the panel has one). A tap on any other item goes to the OnItemClickListener.
 */
public class FilterPopAdapter extends FrameAdapter<CommonViewHolder>
{
	private final Context mContext;
	private final OnFilterBeautyAssistListener mAssistListener;
	private final OnFilterSelectListener mFilterSelectListener;
	private final RelativeLayout mFilterSbRl;
	private final boolean isEditPop;
	private List<Filter> mFilterList;
	private List<FilterGroup> mFilterGroupList;
	private List<FilterRender> mFilterRenderList;
	private String mPositTitle;

	public FilterPopAdapter(Context context, OnFilterBeautyAssistListener assistListener, List<Filter> filterDownList,
							List<FilterGroup> filterGroupList, List<FilterRender> filterRenderList,
							OnFilterSelectListener filterSelectListener, RelativeLayout filterSbRl, String listFilter,
							boolean isEditPop)
	{
		this.mContext = context;
		this.mAssistListener = assistListener;
		this.mFilterList = filterDownList;
		this.mFilterGroupList = filterGroupList;
		this.mFilterRenderList = filterRenderList;
		this.mFilterSelectListener = filterSelectListener;
		this.mFilterSbRl = filterSbRl;
		this.mPositTitle = listFilter;
		this.isEditPop = isEditPop;
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.frame_item_filter_pop, parent, false);
		return CommonViewHolder.create(view);
	}

	@Override
	public int getItemCount()
	{
		// One more than the filter count, for the store entry at 0. With no list, only the store
		// entry shows.
		return (mFilterList == null ? 0 : mFilterList.size()) + 1;
	}

	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder, int position)
	{
		ImageView cover = holder.getView(R.id.frame_filter_pop_cover);
		TextView title = holder.getView(R.id.frame_filter_pop_title);
		View tag = holder.getView(R.id.frame_filter_pop_tag);
		View chosen = holder.getView(R.id.frame_filter_pop_chosen);
		if (position == 0)
		{
			cover.setImageResource(R.drawable.frame_filter_pop_store);
			title.setText(R.string.frame_filter_store);
			tag.setVisibility(View.INVISIBLE);
			chosen.setVisibility(View.GONE);
			// The edit panels have no store entry to open.
			holder.itemView.setOnClickListener(v ->
			{
				if (mAssistListener != null && !isEditPop)
				{
					mAssistListener.clickStoreLayout(v);
				}
			});
			return;
		}
		// Item p shows filter p - 1 because the store entry takes position 0.
		Filter filter = mFilterList.get(position - 1);
		title.setText(filter.getTitle());
		FilterRender render = findRender(filter);
		// The render's list thumb is preferred. The filter's own cover is used when there is no
		// render or the render has no thumb.
		String thumb = render != null && !TextUtils.isEmpty(render.getListThumb()) ? render.getListThumb() : filter.getCover();
		Glide.with(mContext).load(thumb).into(cover);
		// 0 means no tag: no group matched, the group has no colour, or the colour did not parse.
		// A colour that parses to 0 (fully transparent black) is hidden the same way.
		int tagColor = findTagColor(filter);
		if (tagColor != 0)
		{
			tag.setVisibility(View.VISIBLE);
			tag.setBackgroundColor(tagColor);
		}
		else
		{
			tag.setVisibility(View.INVISIBLE);
		}
		// An empty chosen title matches nothing, so a filter with an empty title is never shown as
		// chosen.
		boolean isChosen = !TextUtils.isEmpty(mPositTitle) && TextUtils.equals(mPositTitle, filter.getTitle());
		chosen.setVisibility(isChosen ? View.VISIBLE : View.GONE);
		title.setSelected(isChosen);
		// Only the chosen item toggles the strength bar, and only when the panel has one.
		if (isChosen && mFilterSbRl != null)
		{
			holder.itemView.setOnClickListener(v ->
					mFilterSbRl.setVisibility(mFilterSbRl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
		}
	}

	/**
	 * Marks the filter with this title as chosen (null or "" chooses none) and redraws the row.
	 */
	public void setPosit(String title)
	{
		mPositTitle = title;
		notifyDataSetChanged();
	}

	/**
	 * New filters (after a download or a purchase) with the chosen title.
	 */
	public void update(List<Filter> filterDownList, List<FilterRender> filterRenderList, String listFilter)
	{
		mFilterList = filterDownList;
		mFilterRenderList = filterRenderList;
		mPositTitle = listFilter;
		notifyDataSetChanged();
	}

	private FilterRender findRender(Filter filter)
	{
		if (mFilterRenderList == null)
		{
			return null;
		}
		for (FilterRender render : mFilterRenderList)
		{
			// The first render with the same filter id is used.
			if (render != null && TextUtils.equals(render.getFilterId(), filter.getFilterId()))
			{
				return render;
			}
		}
		return null;
	}

	private int findTagColor(Filter filter)
	{
		if (mFilterGroupList == null)
		{
			return 0;
		}
		for (FilterGroup group : mFilterGroupList)
		{
			if (group != null && TextUtils.equals(group.getGroupId(), filter.getGroupId()) && !TextUtils.isEmpty(group.getTagColor()))
			{
				try
				{
					// Group colours may come with or without a leading "#", e.g. "FEC934" becomes
					// "#FEC934".
					return Color.parseColor(group.getTagColor().startsWith("#") ? group.getTagColor() : "#" + group.getTagColor());
				}
				catch (IllegalArgumentException e)
				{
					return 0;
				}
			}
		}
		return 0;
	}
}
