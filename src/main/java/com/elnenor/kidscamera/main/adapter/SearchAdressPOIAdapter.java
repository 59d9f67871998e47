/*
 * Shows map POI search results as rows with a name and an optional address. A row click passes
 * that POI's name, address and coordinates to a listener registered through
 * setOnAdressListItemClick. The list comes from the constructor and is swapped by updateData.
 * Because getItemCount reads its size directly, the list must never be null.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class SearchAdressPOIAdapter extends FrameAdapter<CommonViewHolder> {
	private Context mContext;
	private List<PoiInfo> mData;
	/**
	 * Clicks are ignored while this is null.
	 */
	public OnAdressListItemClick onAdressListItemClick;

	public SearchAdressPOIAdapter(Context context,List<PoiInfo> data){
		mContext = context;
		mData =data;
	}

	public void setOnAdressListItemClick(OnAdressListItemClick onAdressListItemClick) {
		this.onAdressListItemClick = onAdressListItemClick;
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_search_poi,parent,false);
		return CommonViewHolder.create(view);
	}

	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
		TextView tvSearchName  = (TextView) holder.getView(R.id.tv_search_name);
		final TextView tvSearchAddress = (TextView) holder.getView(R.id.tv_search_address);
		LinearLayout llSearchItem = (LinearLayout) holder.getView(R.id.ll_search_item);
		final PoiInfo poiInfo = mData.get(position);
		// Coordinates are read at bind time into finals so the click callback can capture them, so
		// each POI must have a non-null location.
		final LatLng location = poiInfo.location;
		final double latitude = location.latitude;
		final double longitude = location.longitude;
		tvSearchName.setText(poiInfo.name);
		// A null or empty address hides the second line, leaving only the name. Visibility is set
		// in both branches because holders are reused.
		if (!TextUtils.isEmpty(poiInfo.address)) {
			tvSearchAddress.setVisibility(View.VISIBLE);
			tvSearchAddress.setText(poiInfo.address);
		} else {
			tvSearchAddress.setVisibility(View.GONE);
		}

		// Each bind installs a fresh listener on the reused row, replacing the one for the POI it
		// showed before.
		llSearchItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onAdressListItemClick!=null) {
					onAdressListItemClick.clickItem(poiInfo.name,poiInfo.address,latitude,longitude);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * Replaces the list wholesale and rebinds all rows.
	 */
	public void updateData(List<PoiInfo> data) {
		mData = data;
		notifyDataSetChanged();
	}



	/**
	 * Receives the clicked POI's values rather than its position.
	 */
	public interface OnAdressListItemClick{
		void clickItem(String name, String address, double latitude, double longitude);
	}
}
