/*
 * Lists the user's published posts, one row per post, showing a day/month label, a description, a
 * photo count and a four-cell preview grid. The constructor keeps the caller's list object, or an
 * empty list when null is passed. upDate and append extend that list with the same range-insert or
 * full-refresh choice as the other adapters. A single Calendar is shared across binds and reused
 * within each bind, first for the current date and then for the post's date.
 */
package com.elnenor.kidscamera.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.elnenor.kidscamera.personal_center.views.FourShowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishContentAdapter extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PublishListBean.DataBeanX.DataBean> mList;
    /**
     * Reused by every bind to avoid allocating a calendar per row; each bind overwrites its time
     * twice.
     */
    private Calendar mCalendar;

    public PublishContentAdapter(Context context, List<PublishListBean.DataBeanX.DataBean> list) {
        mContext = context;

        if (list != null) {
            this.mList = list;
        } else {
            this.mList = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(mContext);
        mCalendar = Calendar.getInstance();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.personal_recycle_item_publish, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        PublishListBean.DataBeanX.DataBean dataBean = mList.get(position);

        //设置时间
        long publishTimeStamp = dataBean.getGmtCreated();
        // The current date has to be read out before the calendar is reset to the publish time,
        // because both readings use this one instance.
        mCalendar.setTime(new Date(System.currentTimeMillis()));
        int sysYear = mCalendar.get(Calendar.YEAR);
        int sysMonth = mCalendar.get(Calendar.MONTH);
        int sysDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendar.setTime(new Date(publishTimeStamp));
        int y = mCalendar.get(Calendar.YEAR);
        int d = mCalendar.get(Calendar.DAY_OF_MONTH);
        int m = mCalendar.get(Calendar.MONTH);

        TextView publishDay = holder.getView(R.id.publish_item_day);
        TextView publishMonth = holder.getView(R.id.publish_item_month);

        // Only a post from the same calendar day reads "今天" and hides the month; any other day
        // shows the day number and the month.
        if (sysYear == y && sysMonth == m && sysDay == d) {
            publishDay.setText("今天");
            publishMonth.setVisibility(View.GONE);
        } else {
            publishMonth.setVisibility(View.VISIBLE);
            publishDay.setText(String.valueOf(d));
            // Calendar.MONTH counts from zero, so the +1 turns March (2) into "3月".
            publishMonth.setText((m + 1) + "月");

        }
        //描述
        TextView publishDescription = holder.getView(R.id.publish_item_description);
        if (dataBean.getContent() != null) {
            publishDescription.setText(dataBean.getContent());
        } else {
            // The text is cleared explicitly so a recycled row does not keep another post's
            // description.
            publishDescription.setText("");
        }

        //照片数量
        TextView publishImgNum = holder.getView(R.id.publish_item_num);
        if (dataBean.getAlbumUploadMesVOS() != null) {
            publishImgNum.setText(dataBean.getAlbumUploadMesVOS().size() + "张");
        } else {
            publishImgNum.setText("");
        }

        //四宫格
        FourShowView fourShowView = holder.getView(R.id.publish_item_fourShowView);
        String firstFrameUrl = null;
        // Only content type "2" passes a first-frame URL to the grid; for any other type the grid
        // receives null.
        if (dataBean.getContentType() != null && dataBean.getContentType().equals("2")) {
            if (dataBean.getFirstFrame() != null) {
                firstFrameUrl = dataBean.getFirstFrame();
            }
        }
        // Without photos the grid is hidden, so a recycled row does not show its previous content.
        if (dataBean.getAlbumUploadMesVOS() != null && dataBean.getAlbumUploadMesVOS().size() > 0) {
            fourShowView.setVisibility(View.VISIBLE);
            fourShowView.setFourViewType(dataBean.getAlbumUploadMesVOS(), firstFrameUrl, dataBean.getContentType());
        } else {
            fourShowView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * With 4 posts already shown and 6 appended, notifyItemRangeInserted(4, 6) fires; if the list
     * was empty or nothing was added, the whole list refreshes.
     */
    public void append(List<PublishListBean.DataBeanX.DataBean> dataBeans) {
        int oldSize = mList.size();
        int appendSize = dataBeans.size();
        mList.addAll(dataBeans);
        if (oldSize > 0 && appendSize > 0) {

            notifyItemRangeInserted(oldSize, appendSize);

        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Ignores null or empty pages, so a refresh that returns nothing keeps the current posts.
     */
    public void upDate(List<PublishListBean.DataBeanX.DataBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            mList.clear();
            append(dataBeans);
        }
    }

    /**
     * Returns the live list, not a copy, creating it first if it is null.
     */
    public List<PublishListBean.DataBeanX.DataBean> getAllData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }
}
