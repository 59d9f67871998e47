/*
 * Feeds a RecyclerView timeline from a list of TimeFlowBean. getItemViewType maps each bean's
 * content type, and for pictures its image count, to a view type, and onCreateViewHolder inflates
 * one of three layouts for it. Full binds fill the holders and attach click handlers that forward
 * taps to the presenter or to listener interfaces set from outside, while payload binds only
 * refresh partial data and re-attach the comment and favor handlers. The message holder is kept
 * after creation so setMsgVisible and setMessageCount can update it later, and the upload methods
 * reach their rows through mUpLoadHolder. The row at position 0 is never bound by either bind path
 * here, and setData must supply a non-null list before loadMora is called.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.presenter.TimeFlowPresenter;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.utils.PixelUtil;
import com.elnenor.kidscamera.main.view.CommentListView;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.bumptech.glide.Glide;

import frame.utils.NetWorkUtils;
import frame.view.AlphaImageView;
import frame.view.RoundImageView;

import java.util.List;

public class TimeFlowAdapter extends FrameAdapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TimeFlowAdapter";
    /**
     * View type codes returned by getItemViewType: values 1 to 4, 6 and 8 equal the bean's content
     * type, and 5 is chosen only for content type 1 with exactly one image.
     */
    private final static int TYPE_NORMAL_NINE_IMG = 1;
    private final static int TYPE_NORMAL_VIDEO = 2;
    private final static int TYPE_MESSAGE = 3;
    private final static int TYPE_UPLOAD = 4;
    private final static int TYPE_NORMAL_ONE_IMG = 5;
    private static final int TYPE_UPLOAD_VIDEO = 6;
    private static final int TYPE_UPLOAD_NINE_IMG = 8;

    private final Context mContext;
    private List<TimeFlowBean> mData;
    private OnNineClickListener mListener;
    private OnUploadNineClickListener mOnUploadNineClickListener;
    private OnOneImgClickListener mOneImgClickListener;
    private TimeFlowPresenter mPresenter;
    /**
     * Location layout of the first normal item bound after construction; isFirst is cleared on
     * that capture and never reset, so later setData calls do not replace it.
     */
    private RelativeLayout firstRelative;
    private boolean isFirst = true;
    /**
     * Holder of the most recently created message row; it stays null until a message item is
     * inflated, and until then setMsgVisible and setMessageCount do nothing.
     */
    private CommonViewHolder mMessageHolder;
    /**
     * Target of setUpLoadProgress, setUpLoadError, startUpLoad, finish and clearAllUpload; each of
     * them does nothing while this is null.
     */
    private UpLoadHolder mUpLoadHolder;
    private UpLoadHolderListener mUpLoadHolderListener;
    private OnShareListener onShareListener;
    public OnMsgClickListener mOnMsgClickListener;
    /**
     * Passed to doPartialData on payload binds, so setRefreshType should run before the adapter is
     * notified with a payload.
     */
    private int mRefreshType;
    public TimeFlowAdapter(Context context) {
        mContext = context;
    }

    public void setPresenter(TimeFlowPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The adapter keeps the caller's list reference, so loadMora later appends to that same list.
     */
    public void setData(List<TimeFlowBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void loadMora(List<TimeFlowBean> moreData) {
        // The old size is the insert position: with 10 items and 5 more, rows 10 to 14 are
        // announced as inserted. When the list was empty or nothing was added, the whole set is
        // refreshed instead.
        int positionStart = mData.size();
        final int itemCount = moreData.size();
        mData.addAll(moreData);

        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For content type 1 the album resource list must be non-null; a single image gives
        // TYPE_NORMAL_ONE_IMG (5), while zero or two or more images give TYPE_NORMAL_NINE_IMG (1).
        final TimeFlowBean dataBean = mData.get(position);
        int contentType = dataBean.getContentType();
        final List<TimeFlowBean.AlbumResourceBean> albumResource = dataBean.getAlbumResourceList();
        PLog.d(TAG, "getItemViewType: contentType = " + contentType);
        switch (contentType) {
            case 1://图片作品
                if (albumResource.size() == 1) {
                    return TYPE_NORMAL_ONE_IMG;//单张图片
                }
                return TYPE_NORMAL_NINE_IMG;//正常的含有九宫格的
            case 2:
                return TYPE_NORMAL_VIDEO;
            case 3://消息item
                return TYPE_MESSAGE;
            case 4:
                return TYPE_UPLOAD;
            case 6:
                return TYPE_UPLOAD_VIDEO;
            case 8:
                return TYPE_UPLOAD_NINE_IMG;
            // Content types not listed here fall back to the base adapter's view type.
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL_NINE_IMG://显示图片 全部
            case TYPE_NORMAL_VIDEO://显示视频
            // The three normal types share one layout; TimeItemViewHolder receives viewType to
            // decide how the item is shown.
            case TYPE_NORMAL_ONE_IMG:
                View nineView = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_time_flow, parent, false);
                holder = new TimeItemViewHolder(nineView, viewType, mContext, mPresenter);
                break;
            case TYPE_MESSAGE://居中显示消息信息
                View messageView = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_time_flow_message, parent, false);
                // Kept in a field so the unread-message text and icon can be changed after
                // binding, outside the RecyclerView bind cycle.
                mMessageHolder = CommonViewHolder.create(messageView);

                holder = mMessageHolder;
                break;
            case TYPE_UPLOAD://显示 正在上传中 提示
            case TYPE_UPLOAD_VIDEO:
            case TYPE_UPLOAD_NINE_IMG:
                View uploadView = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_time_flow_upload, parent, false);
                holder = new TimeUploadViewHolder(uploadView, mContext);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Position 0 is skipped, and an empty payload list falls back to the two-argument full
        // bind.
        if (position != 0) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                final int itemViewType = getItemViewType(position);
                final TimeFlowBean bean = mData.get(position);
                switch (itemViewType) {
                    case TYPE_NORMAL_NINE_IMG:
                    case TYPE_NORMAL_VIDEO:
                    case TYPE_NORMAL_ONE_IMG:
                        final TimeItemViewHolder viewHolder = (TimeItemViewHolder) holder;
                        // The comment and favor handlers capture the bean and position, so they
                        // are re-attached after the partial refresh; the share and image handlers
                        // from the last full bind are left as they are.
                        viewHolder.doPartialData(position, bean, mRefreshType);
                        onCommentEdit(position, viewHolder, bean);
                        onFavorEdit(position, viewHolder, bean);
                        break;
                    case TYPE_UPLOAD:
                    case TYPE_UPLOAD_VIDEO:
                    case TYPE_UPLOAD_NINE_IMG:
                        PLog.d(TAG, "run:onBindViewHolder: 上传局部刷新");
                        final TimeUploadViewHolder viewHolder2 = (TimeUploadViewHolder) holder;
                        viewHolder2.doPartialData(position, bean);
                        // The upload-state click only acts when the bean's upload state is 3;
                        // other states ignore the tap.
                        viewHolder2.mTvUploadState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.getUploadState() == 3) {
                                    if (mOnUploadClickListener != null) {
                                        mOnUploadClickListener.onUploadClick(position);
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

    @Override
    protected void onBaseBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // Nothing is bound for position 0, even though its view type was already looked up.
        if (position != 0) {
            PLog.d(TAG, "onBindViewHolder: itemViewType = " + itemViewType);
            switch (itemViewType) {
                case TYPE_NORMAL_NINE_IMG:
                case TYPE_NORMAL_VIDEO:
                case TYPE_NORMAL_ONE_IMG:
                    final TimeItemViewHolder viewHolder = (TimeItemViewHolder) holder;
                    // Only the first normal item bound after construction sets firstRelative.
                    if (isFirst) {
                        firstRelative = viewHolder.locationRl;
                        isFirst = false;
                    }
                    final TimeFlowBean mDataBean = mData.get(position);
                    viewHolder.bindItem(itemViewType, position, mDataBean);
                    // Each handler captures this bind's position and bean, so every rebind
                    // replaces the handlers on a recycled holder.
                    viewHolder.mNineShowView.setListener(new NineShowView.NickShowListener() {

                        @Override
                        public void onClick(int imagePosition) {
                            if (mListener != null) {
                                mListener.onNineClick(position, imagePosition);
                            }
                        }
                    });

                    viewHolder.mRlOneImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOneImgClickListener != null) {
                                mOneImgClickListener.onOneImgClick(position);
                            }
                        }
                    });
                    // The comment, favor and share handlers are attached only on normal items, not
                    // on upload items.
                    onCommentEdit(position, viewHolder, mDataBean);
                    onFavorEdit(position, viewHolder, mDataBean);
                    doShare(viewHolder, position);
                    break;
                case TYPE_UPLOAD:
                case TYPE_UPLOAD_VIDEO:
                case TYPE_UPLOAD_NINE_IMG:
                    PLog.d(TAG, "process: 222");
                    final TimeFlowBean dataBean = mData.get(position);
                    TimeUploadViewHolder uploadHolder = (TimeUploadViewHolder) holder;
                    uploadHolder.bindItem(itemViewType, dataBean, position);
                    uploadHolder.mNineShowView.setListener(new NineShowView.NickShowListener() {
                        @Override
                        public void onClick(int imagePosition) {
                            if (mOnUploadNineClickListener != null) {
                                mOnUploadNineClickListener.onNineClick(position, imagePosition);
                            }
                        }
                    });
                    // Taps on the error area retry only when the upload state is 3, the same rule
                    // as the payload path.
                    uploadHolder.mRlUplaodError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean.getUploadState() == 3) {
                                if (mOnUploadClickListener != null) {
                                    mOnUploadClickListener.onUploadClick(position);

                                }
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Returns null until a normal item has been bound at a position other than 0.
     */
    public RelativeLayout getFirstRelative() {
        return firstRelative;
    }

    /**
     * Uses the bean's selected flag to choose the action: a selected bean sends a delete built
     * from its album id, otherwise an add built from the whole bean. mPresenter must be set before
     * a tap reaches this handler.
     */
    private void onFavorEdit(final int position, TimeItemViewHolder viewHolder, final TimeFlowBean mDataBean) {
        viewHolder.mRlFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBean.isSelect()) {//取消点赞
                    mPresenter.deleteFavor(position, SocialRequestParams.getDeleteFavorJson(mDataBean.getAlbumId()));
                } else {//点赞
                    mPresenter.addFavor(position, SocialRequestParams.getAddFavorJson(mDataBean));
                }
            }
        });
    }

    private void onCommentEdit(final int position, TimeItemViewHolder viewHolder, final TimeFlowBean mDataBean) {

        // The comment list is read once at bind time, and commentPosition indexes into that
        // captured list.
        final List<TimeFlowBean.CommentBean> commentsList = mDataBean.getCommentList();
        viewHolder.mCommentListView.setOnCommentClickListener(new CommentListView.OnCommentClickListener() {
            @Override
            public void onCommentClick(int commentPosition) {//点击回复，填充回复信息
                TimeFlowBean.CommentBean commentsDOBean = commentsList.get(commentPosition);
                String reviewName = commentsDOBean.getReviewerName();
                long reviewId = commentsDOBean.getReviewerId();
                // Tapping one of the current user's own comments does nothing; any other comment
                // opens a reply editor aimed at its reviewer.
                if (reviewId != KidsUser.USER_USERID) {
                    CommentConfig commentConfig = new CommentConfig();
                    commentConfig.timeLinePosition = position;
                    commentConfig.commentPosition = commentPosition;

                    commentConfig.replyUser = reviewName;
                    commentConfig.replyId = reviewId;
                    commentConfig.commentType = CommentConfig.CommentType.REPLY;
                    mPresenter.showEditBody(commentConfig);
                }
            }
        });

        // The more-comments view may be absent; when it is there, the context must be a
        // MainActivity because it is cast before opening the full comment list.
        if (viewHolder.mCommentListView.mTvMoreComment != null) {
            viewHolder.mCommentListView.mTvMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//查看更多评论
                    AllCommentsActivity.createActivity((MainActivity) mContext, mDataBean.getAlbumId(), mDataBean.getUserId(), position);
                }
            });
        }

        // A public comment carries only the timeline position, with no reply user or comment
        // index.
        viewHolder.mRlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    CommentConfig commentConfig = new CommentConfig();
                    commentConfig.commentType = CommentConfig.CommentType.PUBLIC;
                    commentConfig.timeLinePosition = position;
                    mPresenter.showEditBody(commentConfig);
                }
            }
        });
    }


    private void doShare(final TimeItemViewHolder viewHolder, final int position) {
        // The statistics event is posted every time a normal item is bound, not when share is
        // tapped.
        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F08");
        viewHolder.mRlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    // The bean is read from mData when the tap happens, using the position
                    // captured at bind time.
                    onShareListener.onShare(mData.get(position));
                }
            }
        });
    }


    /**
     * Re-attaches the message click handler on every call and then shows or hides the inner
     * message row; it does nothing before a message holder exists.
     */
    public void setMsgVisible(final boolean show) {
        if (mMessageHolder != null) {
            LinearLayout ll = (LinearLayout) mMessageHolder.getView(R.id.rl_root_msg_count);
            RelativeLayout mRlMsg = (RelativeLayout) ll.findViewById(R.id.rl_root_msg);


            mRlMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgClickListener != null) {
                        mOnMsgClickListener.onMsgClick();
                    }
                }
            });
            if (show) {
                mRlMsg.setVisibility(View.VISIBLE);
            } else {
                mRlMsg.setVisibility(View.GONE);
            }
        }
    }

    public void setMessageCount(UnReadCountBean.DataBean data, String uri) {
        if (mMessageHolder != null) {
            LinearLayout ll = (LinearLayout) mMessageHolder.getView(R.id.rl_root_msg_count);
            TextView mTvTimeFlowMsg = (TextView) mMessageHolder.getView(R.id.tv_time_flow_message);
            ImageView ivIcon = (ImageView) ll.findViewById(R.id.timeline_msg_icon);
            // Only LIKE and COMMENT entries count: for example LIKE 3, COMMENT 4 and another type
            // with 10 give 7.
            List<UnReadCountBean.DataBean.ReadDetailsBean> readDetails = data.getReadDetails();
            int count = 0;
            for (int i = 0; i < readDetails.size(); i++) {
                UnReadCountBean.DataBean.ReadDetailsBean readDetailsBean = readDetails.get(i);
                String msgPushType = readDetailsBean.getMsgPushType();
                if (msgPushType.equals("LIKE") || msgPushType.equals("COMMENT")) {//点赞或者评论
                    count += readDetailsBean.getUnReadCount();
                }
            }
            // Counts from 0 to 98 are shown exactly, and 99 or more shows the capped "99+" text.
            if (count < 99) {
                mTvTimeFlowMsg.setText(count + "条新消息");
            } else {
                mTvTimeFlowMsg.setText("99+条新消息");
            }
            // A null uri shows the default head icon; otherwise Glide loads the image from the
            // uri.
            if (uri != null) {
                Glide.with(mContext).load(uri).into(ivIcon);
            } else {
                ivIcon.setImageResource(R.drawable.main_head_icon_default);
            }
        }
    }

    /**
     * Forwards to the upload holder, where the row whose tag equals type gets the new progress.
     */
    public void setUpLoadProgress(int type, int progress) {
        if (mUpLoadHolder != null) {
            mUpLoadHolder.setUpLoadProgress(type, progress);
        }
    }

    public void setUpLoadError(int type) {
        if (mUpLoadHolder != null) {
            mUpLoadHolder.setUpLoadError(type);
        }
    }

    public void startUpLoad(int type, int max, String url) {
        if (mUpLoadHolder != null) {
            mUpLoadHolder.startUpLoad(type, max, url);
        }
    }

    public void finish(int type) {
        if (mUpLoadHolder != null) {
            mUpLoadHolder.finish(type);
        }
    }

    /**
     * Removes every upload row and hides the container.
     */
    public void clearAllUpload() {
        if (mUpLoadHolder != null) {
            mUpLoadHolder.clearAll();
        }
    }

    public void setRefreshType(int refreshType) {
        mRefreshType = refreshType;
    }

    /**
     * Works on a LinearLayout, ll, whose children are upload rows, each tagged with its upload
     * type as an Integer; every method finds its row by comparing that tag with type.
     */
    public class UpLoadHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;

        public UpLoadHolder(View itemView) {
            super(itemView);
        }

        /**
         * Removes the rows whose tag matches, then hides the whole container whether or not other
         * rows remain.
         */
        public void finish(int type) {
            for (int i = 0; i < ll.getChildCount(); i++) {//遍历下标 type,和Tag 对应就删除
                View childAt = ll.getChildAt(i);
                if (childAt.getTag().equals(type)) {
                    ll.removeView(childAt);
                }
            }
            ll.setVisibility(View.GONE);
        }

        public void clearAll() {
            ll.removeAllViews();
            ll.setVisibility(View.GONE);
        }

        /**
         * Adds one progress row for type and makes the container visible if it was hidden.
         */
        public void startUpLoad(final int type, int max, String url) {
            if (ll.getVisibility() == View.GONE) {
                ll.setVisibility(View.VISIBLE);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_recycler_item_upload_view, null, false);
            final ProgressBar sbProgress = (ProgressBar) view.findViewById(R.id.sb_upload_progress);
            final TextView mTvProgress = (TextView) view.findViewById(R.id.tv_upload_progress);
            final AlphaImageView mUploadCancel = (AlphaImageView) view.findViewById(R.id.iv_upload_cancel);
            final AlphaImageView mUploadAgain = (AlphaImageView) view.findViewById(R.id.iv_upload_again);
            final RoundImageView mIvIcon = (RoundImageView) view.findViewById(R.id.iv_upload_icon);
            sbProgress.setMax(max);
            sbProgress.setProgress(0);
            mTvProgress.setTextColor(mContext.getResources().getColor(R.color.kids_color_181818));
            // A max of 100 is shown as a percentage, and any other max as a count starting at 1,
            // for example max 9 shows "正在上传1/9".
            if (max == 100) {
                mTvProgress.setText("正在上传0%");
            } else {
                mTvProgress.setText("正在上传1/" + max);
            }
            mUploadAgain.setVisibility(View.GONE);
            // The row's icon is loaded from url as a bitmap.
            Glide.with(mContext).load(url).asBitmap().into(mIvIcon);

            // Retry works only with a network connection and a listener set: the row is reset to
            // its starting text and empty bar, and onRestart is called with this type. Without a
            // network only a toast is shown.
            mUploadAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean networkAvailable = NetWorkUtils.isNetworkAvailable(mContext);
                    if (networkAvailable) {
                        if (mUpLoadHolderListener != null) {//重新请求
                            mUploadAgain.setVisibility(View.GONE);
                            mUpLoadHolderListener.onRestart(type);
                            mTvProgress.setTextColor(mContext.getResources().getColor(R.color.kids_color_181818));
                            sbProgress.setProgress(0);
                            if (max == 100) {
                                mTvProgress.setText("正在上传0%");
                            } else {
                                mTvProgress.setText("正在上传1/" + max);
                            }
                        }
                    } else {
                        AppToast.getInstance().show("网络开小差了，稍后再试试吧");
                    }
                }
            });
            // The listener hears about the cancel first, and then finish removes the row and hides
            // the container.
            mUploadCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUpLoadHolderListener != null) {//通知监听者取消该type的上传
                        mUpLoadHolderListener.onCancel(type);
                    }
                    finish(type);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins come from dimension resources converted to pixels by PixelUtil.
            layoutParams.setMargins(PixelUtil.getPixel(R.dimen.x30), PixelUtil.getPixel(R.dimen.x30), PixelUtil.getPixel(R.dimen.x13), PixelUtil.getPixel(R.dimen.x30));
            // The tag is the autoboxed type, which the lookups compare against with equals.
            view.setTag(type);
            // Inserted at index 0, so the newest upload is shown first.
            ll.addView(view, 0, layoutParams);
        }

        /**
         * Reuses the row's own max to pick the format: max 100 with progress 42 shows "正在上传42%",
         * and max 9 with progress 3 shows "正在上传3/9".
         */
        public void setUpLoadProgress(int type, int progress) {
            for (int i = 0; i < ll.getChildCount(); i++) {//遍历下标 type,和Tag 对应就更新进度
                View childAt = ll.getChildAt(i);
                if (childAt.getTag().equals(type)) {
                    ProgressBar sbProgress = (ProgressBar) childAt.findViewById(R.id.sb_upload_progress);
                    TextView mTvProgress = (TextView) childAt.findViewById(R.id.tv_upload_progress);
                    int max = sbProgress.getMax();
                    sbProgress.setProgress(progress);

                    mTvProgress.setTextColor(mContext.getResources().getColor(R.color.kids_color_181818));
                    if (max == 100) {
                        mTvProgress.setText("正在上传" + progress + "%");
                    } else {
                        mTvProgress.setText("正在上传" + progress + "/" + sbProgress.getMax());

                    }

                }
            }
        }

        /**
         * Marks the matching row as failed: the bar is filled, the text turns to the error color,
         * and the retry button appears while the cancel button stays.
         */
        public void setUpLoadError(int type) {
            for (int i = 0; i < ll.getChildCount(); i++) {//遍历下标 type,和Tag 对应就显示失败
                View childAt = ll.getChildAt(i);
                if (childAt.getTag().equals(type)) {
                    ProgressBar sbProgress = (ProgressBar) childAt.findViewById(R.id.sb_upload_progress);
                    TextView mTvProgress = (TextView) childAt.findViewById(R.id.tv_upload_progress);
                    AlphaImageView mUploadCancel = (AlphaImageView) childAt.findViewById(R.id.iv_upload_cancel);
                    AlphaImageView mUploadAgain = (AlphaImageView) childAt.findViewById(R.id.iv_upload_again);
                    mTvProgress.setText("上传失败");
                    sbProgress.setProgress(sbProgress.getMax());
                    mTvProgress.setTextColor(mContext.getResources().getColor(R.color.kids_color_ff624d));
                    mUploadAgain.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns 0 before setData, or after setData(null), so the list shows no rows.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
            PLog.d(TAG, "getItemCount: " + mData.size());
        }
        return mData == null ? 0 : mData.size();
    }

    public void setListener(OnNineClickListener listener) {
        mListener = listener;
    }

    public void setOneImgClickListener(OnOneImgClickListener oneImgClickListener) {
        mOneImgClickListener = oneImgClickListener;
    }

    public void setOnUploadNineClickListener(OnUploadNineClickListener listener) {
        mOnUploadNineClickListener = listener;
    }

    /**
     * parentPosition is the timeline position captured at bind time, and imagePosition is the
     * index of the tapped image in the grid.
     */
    public interface OnNineClickListener {
        void onNineClick(int parentPosition, int imagePosition);
    }

    public interface OnOneImgClickListener {
        void onOneImgClick(int position);
    }

    /**
     * Same arguments as OnNineClickListener, but only for the image grid of upload items.
     */
    public interface OnUploadNineClickListener {
        void onNineClick(int parentPosition, int imagePosition);
    }

    public void setUpLoadHolderListener(UpLoadHolderListener listener) {
        mUpLoadHolderListener = listener;
    }

    /**
     * The type is the tag that was given to startUpLoad for the affected row.
     */
    public interface UpLoadHolderListener {
        void onCancel(int type);

        void onRestart(int type);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Receives the bean found in mData when share is tapped.
     */
    public interface OnShareListener {
        void onShare(TimeFlowBean timeFlowBean);
    }

    public interface OnMsgClickListener {
        void onMsgClick();
    }

    public void setOnMsgClickListener(OnMsgClickListener onMsgClickListener) {
        mOnMsgClickListener = onMsgClickListener;
    }
    /**
     * Called for retry taps on items whose upload state is 3, from both the full-bind and the
     * payload-bind paths.
     */
    public OnUploadClickListener mOnUploadClickListener;

    public interface OnUploadClickListener {
        void onUploadClick(int position);
    }

    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        mOnUploadClickListener = onUploadClickListener;
    }
}
