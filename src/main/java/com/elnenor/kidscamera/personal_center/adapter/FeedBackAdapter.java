/*
 * Shows a feedback conversation in which each entry is either the user's opinion or a reply,
 * picked by the entry's opinionOrReply string. getItemViewType maps that string to one of two view
 * types, onCreateViewHolder inflates the matching layout, and onBaseBindViewHolder recomputes the
 * type to choose the filler method. Opinion rows can show an attached image whose taps go to
 * OnItemViewClickListener along with the image URL. Data arrives through upDate or append, which
 * behave like those of the other list adapters here.
 */
package com.elnenor.kidscamera.personal_center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.bean.MyFeedBackBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeedBackAdapter extends FrameAdapter<CommonViewHolder> {
    private List<MyFeedBackBean.DataBean> mDataBeanList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * View type constants: "opinion" entries map to MODE_OPINION and "reply" entries to
     * MODE_REPLY.
     */
    private static final int MODE_OPINION = 1;
    private static final int MODE_REPLY = 2;
    public OnItemViewClickListener onItemViewClickListener;

    public FeedBackAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataBeanList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive; any other string falls back to the base adapter's
        // view type, which neither onCreateViewHolder nor the bind switch handles.
        return TextUtils.equals(mDataBeanList.get(position).getOpinionOrReply(), "reply") ? MODE_REPLY
                : TextUtils.equals(mDataBeanList.get(position).getOpinionOrReply(), "opinion") ? MODE_OPINION
                : super.getItemViewType(position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only the two known types are given a layout here.
        if (viewType == MODE_OPINION) {
            view = mInflater.inflate(R.layout.personal_recycle_item_feed_back_opinion, parent, false);
        } else if (viewType == MODE_REPLY) {
            view = mInflater.inflate(R.layout.personal_recycle_item_feed_back_reply, parent, false);

        }
        return CommonViewHolder.create(view);
    }


    @Override
    public void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
        // The type is recomputed from the position instead of being read from the holder, so it
        // always matches the current data at that position.
        int type = getItemViewType(position);
        switch (type) {
            case MODE_OPINION:
                setOpinionData(holder, position);
                break;
            case MODE_REPLY:
                setReplyData(holder, position);
                break;
        }

    }

    private void setReplyData(CommonViewHolder holder, int position) {
        TextView replyTime = holder.getView(R.id.feed_back_item_reply_time);
        TextView replyContent = holder.getView(R.id.feed_back_item_reply_content);
        CircleImageView replyAvatar = holder.getView(R.id.feed_back_item_reply_avatar);
        MyFeedBackBean.DataBean dataBean = mDataBeanList.get(position);
        //设置数据
        if (dataBean != null) {
            // The timestamp is formatted in the Chinese locale as year-month-day hour:minute; a
            // new formatter is built on each bind.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(dataBean.getTime()));
            if (time == null) {
                time = "未知";
            }
            replyTime.setText(time);
            if (dataBean.getReplyContent() != null) {
                replyContent.setText(dataBean.getReplyContent());
            }
        }
    }

    private void setOpinionData(CommonViewHolder holder, final int position) {
        TextView opinionTime = holder.getView(R.id.feed_back_item_opinion_time);
        TextView opinionContent = holder.getView(R.id.feed_back_item_opinion_content);
        final RoundImageView replyImg = holder.getView(R.id.feed_back_item_opinion_img);
        CircleImageView opinionAvatar = holder.getView(R.id.feed_back_item_opinion_avatar);
        final MyFeedBackBean.DataBean dataBean = mDataBeanList.get(position);
        if (dataBean != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(dataBean.getTime()));
            if (time == null) {
                time = "未知";
            }
            opinionTime.setText(time);
            if (dataBean.getContent() != null) {
                opinionContent.setText(dataBean.getContent());
            }
            // The image view is shown only when a URL exists and hidden otherwise, so a recycled
            // row does not keep a previous entry's image.
            if (dataBean.getImageUrl() != null) {
                replyImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(dataBean.getImageUrl()).into(replyImg);
                replyImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemViewClickListener != null) {
                            // The click passes the image view itself along with the URL, so the
                            // listener can run a zoom transition from that view.
                            onItemViewClickListener.onItemViewClick(replyImg, position, dataBean.getImageUrl());
                        }
                    }
                });
            } else {
                replyImg.setVisibility(View.GONE);
            }
            // Every opinion row uses the current user's static icon as its avatar, because
            // opinions are always the user's own.
            if (KidsUser.USER_ICON != null) {
                Glide.with(mContext).load(KidsUser.USER_ICON).into(opinionAvatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Logs the size on each call, then computes the same null-safe count again for the return
        // value.
        int size = mDataBeanList == null ? 0 : mDataBeanList.size();
        Log.d("FeedBackAdapter", "getItemCount: size=" + size);
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    /**
     * Null or empty input is ignored, so the existing feedback stays on screen rather than being
     * cleared.
     */
    public void upDate(List<MyFeedBackBean.DataBean> dataBeanList) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mDataBeanList.clear();
            append(dataBeanList);
        }
    }

    /**
     * A non-empty list that receives new items gets a range-insert starting at the old size;
     * otherwise the whole list is refreshed.
     */
    public void append(List<MyFeedBackBean.DataBean> dataBeanList) {
        int oldSize = mDataBeanList.size();
        int appendSize = dataBeanList.size();

        mDataBeanList.addAll(dataBeanList);
        if (oldSize > 0 && appendSize > 0) {
            notifyItemRangeInserted(oldSize, appendSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, creating it first if it is null.
     */
    public List<MyFeedBackBean.DataBean> getFeedBackBeanList() {
        if (mDataBeanList == null) {
            mDataBeanList = new ArrayList<>();
        }
        return mDataBeanList;
    }

    /**
     * 图片放大点击
     */
    public interface OnItemViewClickListener {
        /**
         * Called with the tapped image view, its adapter position and the image URL.
         */
        void onItemViewClick(View view, int position, String url);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
}
