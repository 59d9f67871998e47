/*
 * Shows location choices as one list: local LabelBean entries come first, followed by PoiInfo
 * results from the Baidu map search. Each row shows a name and an address. setAllData replaces
 * both lists together and refreshes the view.
 */
package com.elnenor.kidscamera.photoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Descrip: 标签地址
 */
public class LabelLocationAdapter extends FrameAdapter<CommonViewHolder> {
    private List<PoiInfo> mBaiduData;
    private List<LabelBean> mLocalData;
    private final Context mContext;

    public LabelLocationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.edit_item_label_location, parent, false);

        return CommonViewHolder.create(itemView);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        TextView tvLocation = (TextView) holder.getView(R.id.tv_item_location_name);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_item_location);
        // A null mLocalData counts as empty, matching getItemCount.
        int localCount = mLocalData == null ? 0 : mLocalData.size();
        // Example: with 2 local and 3 search entries, positions 0–1 are local and position 4 reads
        // mBaiduData index 2. When mBaiduData is null, getItemCount is localCount, so this branch
        // is never reached.
        if (position < localCount) {
            LabelBean dataBean = mLocalData.get(position);
            tvLocation.setText(dataBean.getName());
            tvAddress.setText(dataBean.getLocationDetail());
        } else {
            PoiInfo poiInfo = mBaiduData.get(position - localCount);
            tvLocation.setText(poiInfo.name);
            tvAddress.setText(poiInfo.address);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero entries, so either list may be absent.
        if (mLocalData != null && mBaiduData != null) {
            return mLocalData.size() + mBaiduData.size();
        } else if (mLocalData != null) {
            return mLocalData.size();
        } else if (mBaiduData != null) {
            return mBaiduData.size();
        }
        return 0;
    }

    public void setAllData(List<LabelBean> localData, List<PoiInfo> baiduData){
        mLocalData = localData;
        mBaiduData = baiduData;
        notifyDataSetChanged();
    }

}
