/*
 * Drives a RecyclerView timeline of TimeFlowBean entries: getItemViewType maps each bean's
 * contentType (and, for pictures, its resource count) to a view type, onCreateViewHolder inflates
 * one of four layouts for it, and the two bind paths fill the holders and attach click handlers
 * that forward to caller-supplied listener interfaces. Both bind paths leave position 0 untouched.
 * The message-row holder is kept after creation so setMsgVisible and setMessageCount can update it
 * later. setData must be called before loadMora, which appends to the stored list, and
 * setRefreshType should be set before a payload refresh, which reads it.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.presenter.TimeFlowPresenter;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class TimeFlowAdapter2 extends FrameAdapter<RecyclerView.ViewHolder>{

    private static final String TAG = "TimeFlowAdapter";
    /**
     * 九图
     */
    private static final int TYPE_NORMAL_NINE_IMG = 1;
    /**
     * 视频
     */
    private static final int TYPE_NORMAL_VIDEO = 2;
    /**
     * 消息
     */
    private static final int TYPE_MESSAGE = 3;
    /**
     * 上传
     */
    private static final int TYPE_UPLOAD = 4;
    /**
     * 单图
     */
    private static final int TYPE_NORMAL_ONE_IMG = 5;
    /**
     * 上传视频
     */
    private static final int TYPE_UPLOAD_VIDEO = 6;
    /**
     * 上传中九图
     */
    private static final int TYPE_UPLOAD_NINE_IMG = 8;

    /**
     * Used for every layout inflation and for the Glide load of the avatar.
     */
    private final Context mContext;
    private List<TimeFlowBean> mData;
    private TimeFlowPresenter mPresenter;
    /**
     * Passed to doPartialData on payload refreshes only; the full bind never reads it.
     */
    private int mRefreshType;

    /**
     * Holder of the most recently created message row; each TYPE_MESSAGE creation replaces it, and
     * the two message setters do nothing while it is null.
     */
    private CommonViewHolder mMessageHolder;
    private OnNineClickListener mListener;
    private OnUploadNineClickListener mOnUploadNineClickListener;
    private OnOneImgClickListener mOneImgClickListener;
    public OnMsgClickListener mOnMsgClickListener;
    public OnUploadClickListener mOnUploadClickListener;
    /**
     * Captured from the first picture or video holder bound after a position above 0; because
     * isFirst flips once, later binds never replace it.
     */
    private RelativeLayout firstRelative;
    private boolean isFirst = true;
    private OnShareListener onShareListener;

    public TimeFlowAdapter2(Context context) {
        this.mContext = context;
    }

    public void setPresenter(TimeFlowPresenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Keeps the caller's list reference rather than a copy, so loadMora's addAll changes that same
     * list.
     */
    public void setData(List<TimeFlowBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Example: 10 items present and 5 arriving gives notifyItemRangeInserted(10, 5); if the list
     * was empty or nothing arrived, a full notifyDataSetChanged is used instead.
     */
    public void loadMora(List<TimeFlowBean> list) {
        int positionStart = mData.size();
        int itemCount = list.size();
        mData.addAll(list);
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemViewType(int position) {
        int itemViewType;

        TimeFlowBean timeFlowBean = mData.get(position);
        int contentType = timeFlowBean.getContentType();
        // For contentType 1 the resource list is read for its size, so it must be non-null on
        // picture beans.
        List<TimeFlowBean.AlbumResourceBean> albumResourceList = timeFlowBean.getAlbumResourceList();

        PLog.d(TAG, "getItemViewType: contentType = " + contentType);

        // This check must stay ahead of the plain contentType 1 branch; a picture bean with one
        // resource becomes TYPE_NORMAL_ONE_IMG, with two or more it falls to nine-image.
        if (contentType == 1 && albumResourceList.size() ==1) {
            itemViewType = TYPE_NORMAL_ONE_IMG;
        }else if (contentType == 1) {
            //九图
            itemViewType = TYPE_NORMAL_NINE_IMG;
        }  else if (contentType == 2) {
            //视频
            itemViewType = TYPE_NORMAL_VIDEO;
        } else if (contentType == 3) {
            //消息
            itemViewType = TYPE_MESSAGE;
        } else if (contentType == 4) {
            //上传
            itemViewType = TYPE_UPLOAD;
        } else if (contentType == 6) {
            //上传视频
            itemViewType = TYPE_UPLOAD_VIDEO;
        }else if (contentType == 8){
            //上传中九图
            itemViewType = TYPE_UPLOAD_NINE_IMG;
        }else {
            // Any contentType outside 1, 2, 3, 4, 6 and 8 takes the base adapter's view type.
            itemViewType = super.getItemViewType(position);
        }

        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL_NINE_IMG://九图
            // Single and nine-image share one layout and holder class; bindItem receives the view
            // type to tell them apart.
            case TYPE_NORMAL_ONE_IMG:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_picture_time_flow, parent, false);
                viewHolder = new TimePictureItemViewHolder(view1, mContext,mPresenter);
                break;

            case  TYPE_NORMAL_VIDEO://视频
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_video_time_flow, parent, false);
                viewHolder = new TimeVideoItemViewHolder(view2, mContext,mPresenter);
                break;

            case TYPE_MESSAGE://消息
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_time_flow_message, parent, false);
                // Stored so the message setters can reach this row's views outside binding.
                mMessageHolder = CommonViewHolder.create(view3);
                viewHolder = mMessageHolder;
                break;

            case TYPE_UPLOAD://上传
            // All three upload states share the upload layout and holder.
            case TYPE_UPLOAD_VIDEO:
            case TYPE_UPLOAD_NINE_IMG:
                View view4 = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_time_flow_upload, parent, false);
                viewHolder = new TimeUploadViewHolder(view4, mContext);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        /*
        注意:
        如果不重写这个方法 使用notifyItemChanged(pos)刷新item中的控件 那么会将改Item中所有的控件会被刷新
         */
        if (position != 0 )
        {
            // With no payload the whole row is rebound through the two-argument overload.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            }
            else
            {
                // With any payload the row is updated in place: the payload contents are not
                // inspected, and each type reruns only its partial, comment and favour updates.
                int itemViewType = getItemViewType(position);
                TimeFlowBean bean = mData.get(position);
                switch (itemViewType) {
                    case TYPE_NORMAL_NINE_IMG://正常九图
                    case TYPE_NORMAL_ONE_IMG:
                        TimePictureItemViewHolder timePictureItemViewHolder = (TimePictureItemViewHolder) holder;
                        // mRefreshType lets the holder decide what part of the row to redraw.
                        timePictureItemViewHolder.doPartialData(position,bean, mRefreshType);
                        timePictureItemViewHolder.onCommentEdit(position,bean);
                        timePictureItemViewHolder.onFavorEdit(position,bean);
                        break;

                    case TYPE_NORMAL_VIDEO://正常视频
                        TimeVideoItemViewHolder timeVideoItemViewHolder = (TimeVideoItemViewHolder) holder;
                        timeVideoItemViewHolder.doPartialData(position,bean, mRefreshType);
                        timeVideoItemViewHolder.onCommentEdit(position,bean);
                        timeVideoItemViewHolder.onFavorEdit(position,bean);
                        break;

                    case TYPE_UPLOAD://上传
                    case TYPE_UPLOAD_VIDEO://上传中视频
                    case TYPE_UPLOAD_NINE_IMG://上传中九图
                        PLog.d(TAG, "run:onBindViewHolder: 上传局部刷新");
                        TimeUploadViewHolder timeUploadViewHolder = (TimeUploadViewHolder) holder;
                        timeUploadViewHolder.doPartialData(position,bean);
                        // The retry handler is reattached on every partial refresh and fires only
                        // when the bean's upload state is 3; it reports the position captured at
                        // this bind.
                        timeUploadViewHolder.mTvUploadState.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v) {
                                /*重新上传*/
                                if (bean.getUploadState() == 3 && mOnUploadClickListener != null)
                                mOnUploadClickListener.onUploadClick(position);
                            }
                        });
                        break;

                    default: break;
                }

            }
        }

    }

    @Override
    protected void onBaseBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Full bind: view type is recomputed from the bean, and each case casts the holder to the
        // class onCreateViewHolder made for that type.
        int itemViewType = getItemViewType(position);
        TimeFlowBean timeFlowBean = mData.get(position);
        if (position != 0) {
            PLog.d(TAG, "onBindViewHolder: itemViewType = " + itemViewType);


            switch (itemViewType) {
                case TYPE_NORMAL_NINE_IMG://正常九图
                case TYPE_NORMAL_ONE_IMG:
                    TimePictureItemViewHolder timePictureItemViewHolder = (TimePictureItemViewHolder) holder;
                    // Only the first picture or video row bound supplies firstRelative.
                    if (isFirst) {
                        firstRelative = timePictureItemViewHolder.locationRl;
                        isFirst = false;
                    }
                    timePictureItemViewHolder.bindItem(itemViewType, position, timeFlowBean);

                    // Grid taps report both the row position and the index of the tapped image
                    // within the grid.
                    timePictureItemViewHolder.mNineShowView.setListener(imgPosition -> {
                        if (mListener != null){
                            mListener.onNineClick(position, imgPosition);
                        }
                    });
                    // Tapping the single-image area reports only the row position.
                    timePictureItemViewHolder.mRlOneImg.setOnClickListener(v -> {
                        if (mOneImgClickListener != null) {
                            mOneImgClickListener.onOneImgClick(position);
                        }
                    });
                    timePictureItemViewHolder.onCommentEdit(position,timeFlowBean);
                    timePictureItemViewHolder.onFavorEdit(position,timeFlowBean);
                    // Attaches the share handler and posts the tracking event for this row.
                    doShare(timePictureItemViewHolder, position);
                    break;

                case TYPE_NORMAL_VIDEO://正常视频
                    TimeVideoItemViewHolder timeVideoItemViewHolder = (TimeVideoItemViewHolder) holder;
                    if (isFirst) {
                        firstRelative = timeVideoItemViewHolder.locationRl;
                        isFirst = false;
                    }
                    timeVideoItemViewHolder.bindItem(itemViewType, timeFlowBean);
                    timeVideoItemViewHolder.onCommentEdit(position,timeFlowBean);
                    timeVideoItemViewHolder.onFavorEdit(position,timeFlowBean);
                    doShare(timeVideoItemViewHolder, position);
                    break;

                case TYPE_UPLOAD://上传
                case TYPE_UPLOAD_VIDEO://上传中视频
                case TYPE_UPLOAD_NINE_IMG://上传中九图
                    PLog.d(TAG, "process: 222");
                    TimeUploadViewHolder timeUploadViewHolder = (TimeUploadViewHolder) holder;
                    timeUploadViewHolder.bindItem(itemViewType, timeFlowBean,position);
                    // Upload rows route grid taps to their own listener, so they can be handled
                    // apart from posted rows.
                    timeUploadViewHolder.mNineShowView.setListener(imgPosition -> {
                        if (mOnUploadNineClickListener != null){
                            mOnUploadNineClickListener.onNineClick(position, imgPosition);
                        }
                    });
                    // Retry is offered from the error area only while the bean's upload state is
                    // 3; other states ignore the tap.
                    timeUploadViewHolder.mRlUplaodError.setOnClickListener(v -> {
                        /*重新上传*/
                        if (timeFlowBean.getUploadState() == 3 && mOnUploadClickListener != null)
                            mOnUploadClickListener.onUploadClick(position);
                    });
                    break;
            }


        }
    }

    /**
     * Null until some picture or video row beyond position 0 has been bound.
     */
    public RelativeLayout getFirstRelative() {
        return firstRelative;
    }

    private void doShare(TimeVideoItemViewHolder viewHolder, int position) {

        // The statistics event is posted each time a video row is bound, not when share is tapped.
        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F08");
        viewHolder.mRlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    // The bean is read from mData at tap time, so the listener gets whatever entry
                    // then sits at the captured position.
                    onShareListener.onShare(mData.get(position));
                }
            }
        });
    }

    private void doShare(TimePictureItemViewHolder viewHolder, int position) {

        // Same as the video variant: event posted on bind, bean looked up at tap time.
        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F08");
        viewHolder.mRlShare.setOnClickListener(v -> {
            if (onShareListener != null) {
                onShareListener.onShare(mData.get(position));
            }
        });
    }


    /**
     * Reattaches the message-click handler on each call and shows or hides the message area; it
     * has no effect until a message row has been created.
     */
    public void setMsgVisible(boolean isShow) {
        if (mMessageHolder != null) {
            LinearLayout rl = (LinearLayout) mMessageHolder.getView(R.id.rl_root_msg_count);
            RelativeLayout mRlMsg = rl.findViewById(R.id.rl_root_msg);
            mRlMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgClickListener != null){
                        mOnMsgClickListener.onMsgClick();
                    }
                }
            });
            mRlMsg.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (!isShow)
                mRlMsg.setVisibility(View.GONE);
        }
    }

    public void setMessageCount(UnReadCountBean.DataBean dataBean,String headUrl) {
        if (mMessageHolder != null) {
            LinearLayout rl = (LinearLayout) mMessageHolder.getView(R.id.rl_root_msg_count);
            TextView tvMsg = (TextView) mMessageHolder.getView(R.id.tv_time_flow_message);
            ImageView ivIcon = rl.findViewById(R.id.timeline_msg_icon);
            List<UnReadCountBean.DataBean.ReadDetailsBean> readDetails = dataBean.getReadDetails();
            int count = 0;
            for (int i = 0; i < readDetails.size(); i++) {
                String msgPushType = readDetails.get(i).getMsgPushType();
                // Only LIKE and COMMENT entries count, and every msgPushType must be non-null for
                // equals to run. Example: LIKE 5, COMMENT 3 and another type 7 give a count of 8.
                if (msgPushType.equals("LIKE") || msgPushType.equals("COMMENT"))
                    count += readDetails.get(i).getUnReadCount();
            }
            // Counts up to 98 are shown as the number, so 8 gives "8条新消息"; 99 and above show
            // "99+条新消息".
            if (count < 99)
                tvMsg.setText(count + "条新消息");
            else
                tvMsg.setText("99+条新消息");

            // A null head URL falls back to the bundled default avatar instead of a Glide load.
            if (headUrl != null){
                Glide.with(mContext)
                        .load(headUrl)
                        .into(ivIcon);
            }else{
                ivIcon.setImageResource(R.drawable.main_head_icon_default);
            }

        }
    }

    /**
     * Read by the payload bind, so set it before calling notifyItemChanged with a payload.
     */
    public void setRefreshType(int refreshType) {
        mRefreshType = refreshType;
    }

    @Override
    public int getItemCount() {
        if (mData != null){
            PLog.d(TAG, "getItemCount: " + mData.size());
        }
        // Reports zero items until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    public void setListener(OnNineClickListener listener) {
        mListener = listener;
    }

    public void setOneImgClickListener(OnOneImgClickListener oneImgClickListener) {
        mOneImgClickListener = oneImgClickListener;
    }


    /**
     * Receives the row position and the tapped grid index for posted picture rows.
     */
    public interface OnNineClickListener {
        void onNineClick(int position, int imgPosition);
    }

    /**
     * Same shape as OnNineClickListener but kept apart so upload-row grid taps can be handled
     * separately.
     */
    public interface OnUploadNineClickListener {
        void onNineClick(int position, int imgPosition);
    }
    /**
     * Receives the row position when a single-image row's picture is tapped.
     */
    public interface OnOneImgClickListener {
        void onOneImgClick(int position);
    }

    public void setOnUploadNineClickListener(OnUploadNineClickListener listener) {
        mOnUploadNineClickListener = listener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Receives the bean found at the tapped row's captured position.
     */
    public interface OnShareListener {
        void onShare(TimeFlowBean timeFlowBean);
    }

    public void setOnMsgClickListener(OnMsgClickListener onMsgClickListener) {
        this.mOnMsgClickListener = onMsgClickListener;
    }

    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        this.mOnUploadClickListener = onUploadClickListener;
    }

    /**
     * Fired when the message area in the message row is tapped.
     */
    public interface OnMsgClickListener{
        void onMsgClick();
    }

    /**
     * Receives the row position when an upload in state 3 is retried.
     */
    public interface OnUploadClickListener{
        void onUploadClick(int position);
    }
}
