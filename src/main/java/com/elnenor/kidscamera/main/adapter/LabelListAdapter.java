/*
 * Lists the labels attached to an item, choosing a goods, location or person row layout from each
 * label's first-level id. Goods rows show brand and name, location rows show name, address and
 * category, and person rows show a name with an invite button. The location check and person
 * invite taps go to two optional listeners as adapter positions. setData replaces the list and
 * refreshes everything.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.LabelBean;

import java.util.List;

public class LabelListAdapter extends FrameAdapter<CommonViewHolder> {
	private static final int TYPE_GOODS    = 1;
	private static final int TYPE_LOCATION = 2;
	private static final int TYPE_PERSON   = 3;
	private final        Context          mContext;
	/**
	 * A single inflater is created once in the constructor and reused for every row.
	 */
	private final        LayoutInflater   mInflate;
	/**
	 * Labels in display order; while this is null there are no rows.
	 */
	private              List<LabelBean>  mData;
	private              OnLocationCheckListener mOnLocationCheckListener;
	private              OnPersonInviteListener  mOnPersonInviteListener;
	
	public LabelListAdapter(Context context) {
		mContext = context;
		mInflate = LayoutInflater.from(context);
	}
	
	@Override
	public int getItemViewType(int position) {
		// firstLevelId values 1 and 4 share the goods layout, 2 is a location and 3 is a person.
		// Any other id falls back to the base type, which gets an empty row.
		int firstLevelId = mData.get(position).getFirstLevelId();
		int type;
		switch (firstLevelId) {
		case 1:
		case 4:
			type = TYPE_GOODS;
			break;
		case 2:
			type = TYPE_LOCATION;
			break;
		case 3:
			type = TYPE_PERSON;
			break;
		default:
			type = super.getItemViewType(position);
			break;
		}
		return type;
	}
	
	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CommonViewHolder holder = null;
		switch (viewType) {
		case TYPE_GOODS: {
			View view = mInflate.inflate(R.layout.main_recycler_item_label_list_goods, parent, false);
			holder = CommonViewHolder.create(view);
			break;
		}
		case TYPE_LOCATION: {
			View view = mInflate.inflate(R.layout.main_recycler_item_label_list_location, parent, false);
			holder = CommonViewHolder.create(view);
			break;
		}
		case TYPE_PERSON: {
			View view = mInflate.inflate(R.layout.main_recycler_item_label_list_person, parent, false);
			holder = CommonViewHolder.create(view);
			break;
		}
		default:
			// Unknown label ids get a bare empty View, and binding does nothing for that type, so
			// such labels take up a row with nothing in it.
			holder = CommonViewHolder.create(new View(mContext));
			break;
		}
		return holder;
	}
	
	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
		// The view type is worked out again from the label, so it always matches the layout chosen
		// in onCreateViewHolder.
		final int type = getItemViewType(position);
		final LabelBean labelBean = mData.get(position);
		switch (type) {
		case TYPE_GOODS:
			final TextView tvGoodsBrand = holder.getView(R.id.tv_label_list_brand);
			final TextView tvGoodsName = holder.getView(R.id.tv_label_list_name);
			LinearLayout llGoodsName = holder.getView(R.id.ll_goods_name);
			if (labelBean.getBrandName() != null) {
				tvGoodsBrand.setText(labelBean.getBrandName());
			}
			if (labelBean.getItemName() != null) {
				tvGoodsName.setText(labelBean.getItemName());
				llGoodsName.setVisibility(View.VISIBLE);
			} else {
				// The row is hidden when there is no name and shown again when a recycled holder
				// is bound to an item that has one. The same applies to the location rows
				// below.
				llGoodsName.setVisibility(View.GONE);
			}
			break;
		case TYPE_LOCATION:
			final TextView tvLocationName = holder.getView(R.id.tv_label_list_location_name);
			TextView tvLocation = holder.getView(R.id.tv_label_list_location);
			TextView tvLocationType = holder.getView(R.id.tv_label_list_location_type);
			TextView tvLocationLook = holder.getView(R.id.tv_item_look_location);
			LinearLayout view = holder.getView(R.id.ll_location_name);
			LinearLayout llLocationLocation = holder.getView(R.id.ll_location_location);
			LinearLayout llLocationType = holder.getView(R.id.ll_location_type);
			if (labelBean.getName() != null) {
				tvLocationName.setText(labelBean.getName());
			}
			if (labelBean.getLocationDetail() != null) {
				tvLocation.setText(labelBean.getLocationDetail());
				llLocationLocation.setVisibility(View.VISIBLE);
			} else {
				llLocationLocation.setVisibility(View.GONE);
			}
			if (labelBean.getCategoryName() != null) {
				tvLocationType.setText(labelBean.getCategoryName());
				llLocationType.setVisibility(View.VISIBLE);
			} else {
				llLocationType.setVisibility(View.GONE);
			}
			// The listener is set again on every bind, and it keeps the position from this bind so
			// the tap reports that label's index.
			tvLocationLook.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnLocationCheckListener != null) {
						mOnLocationCheckListener.checkLocation(position);
					}
				}
			});
			break;
		case TYPE_PERSON:
			TextView tvPersonName = holder.getView(R.id.tv_label_list_person);
			TextView tvPersonInvite = holder.getView(R.id.tv_item_invite_person);
			if (labelBean.getName() != null) {
				tvPersonName.setText(labelBean.getName());
			}
			tvPersonInvite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnPersonInviteListener != null) {
						mOnPersonInviteListener.invitePerson(position);
					}
				}
			});
			break;
		}
	}
	
	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}
	public void setData(List<LabelBean> simpleVOS) {
		mData = simpleVOS;
		notifyDataSetChanged();
	}
	public void setOnLocationCheckListener(OnLocationCheckListener onLocationCheckListener) {
		mOnLocationCheckListener = onLocationCheckListener;
	}
	
	public void setOnPersonInviteListener(OnPersonInviteListener onPersonInviteListener) {
		mOnPersonInviteListener = onPersonInviteListener;
	}
	
	public interface OnLocationCheckListener {
		void checkLocation(int position);
	}
	
	public interface OnPersonInviteListener {
		void invitePerson(int position);
	}
}
