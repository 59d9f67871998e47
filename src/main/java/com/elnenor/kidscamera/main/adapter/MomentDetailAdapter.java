/*
 * Shows one outer row per moment, with a location line and a nested three-column grid of its
 * uploads. Item clicks in the grid are reported as a pair: the outer moment position and the image
 * index inside it. append filters out moments with no publish time or no uploads before adding
 * them. Incremental pages are announced as ranged inserts; upDate resets the list and ignores a
 * null list.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.MomentDetailBeanV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图id样式的瀑布流列表适配器(加载更多)
 *
 */

public class MomentDetailAdapter extends FrameAdapter<CommonViewHolder> {
    private final Context mContext;
    private List<MomentDetailBeanV2.DataBeanX.DataBean> mData;
    private OnImageClickListener onImageClickListener;

    public MomentDetailAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_detail_momment, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
        RecyclerView recyclerView = holder.getView(R.id.rv_content_detail_moment);
        TextView tvLocation = holder.getView(R.id.tv_location_detail_moment);

        MomentDetailBeanV2.DataBeanX.DataBean dataBean = mData.get(position);
        // The location line is shown only when a province exists and is not the system-default
        // marker. The text joins province, city and district with no separators.
        if (dataBean != null) {
            MomentDetailBeanV2.DataBeanX.DataBean.AlbumLocationDOBean albumLocationDO = dataBean.getAlbumLocationDO();
            albumLocationDO.getAlias();
            String province = albumLocationDO.getProvince();
            String city = albumLocationDO.getCity();
            String district = albumLocationDO.getDistrict();
            final List<MomentDetailBeanV2.DataBeanX.DataBean.AlbumUploadMesVOSBeanX> albumUploadMesVOS = dataBean.getAlbumUploadMesVOS();
            if (province != null && !province.equals("系统默认")) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(province+city+district);
            }else {
                tvLocation.setVisibility(View.GONE);
            }
            if (albumUploadMesVOS != null) {
                // Scrolling is turned off in both directions so that the outer list does the
                // scrolling and the inner grid lays out every thumbnail.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                // A new inner adapter is made on every bind, so a recycled row never keeps the
                // previous moment's images or click target.
                final MomentGridAdapter momentGridAdapter = new MomentGridAdapter(mContext);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(momentGridAdapter);
                momentGridAdapter.setData(albumUploadMesVOS);

                momentGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int index) {
                        if (onImageClickListener != null) {
                            // position is the outer row from this bind and index is the tapped
                            // image inside its grid.
                            onImageClickListener.imageClick(position, index);
                        }
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void upDate(List<MomentDetailBeanV2.DataBeanX.DataBean> list) {
        // A null list is ignored and the current items stay. A non-null list, even an empty one,
        // replaces them.
        if (list != null) {
            mData.clear();
            append(list);
        }
    }

    public void append(List<MomentDetailBeanV2.DataBeanX.DataBean> list) {
        // Entries are removed in place from the list the caller passed in. i is stepped back so
        // the element that slides into the removed slot is also checked. For example, with [A, B
        // without pubTime, C], B is removed at i = 1, and then C is checked at i = 1.
        for (int i = 0; i < list.size(); i++) {
            List<MomentDetailBeanV2.DataBeanX.DataBean.AlbumUploadMesVOSBeanX> albumUploadMesVOS = list.get(i).getAlbumUploadMesVOS();
            if (list.get(i).getPubTime() == null || albumUploadMesVOS == null || albumUploadMesVOS.size() == 0) {
                list.remove(i);
                i--;
            }
        }
        int positionStart = mData.size();
        int itemCount = list.size();
        mData.addAll(list);
        // Same rule as the square tile adapter: a ranged insert only when appending to existing
        // rows, and a full refresh otherwise, including when every new entry was filtered out.
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public List<MomentDetailBeanV2.DataBeanX.DataBean> getAllData() {
        // mData is set in the constructor and only cleared after that, so this returns the live
        // list and not a copy.
        return mData == null ? new ArrayList<MomentDetailBeanV2.DataBeanX.DataBean>() : mData;
    }

    public interface OnImageClickListener {
        void imageClick(int newsIndex, int imageIndex);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
