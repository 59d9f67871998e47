/*
 * Fills one feed row for an album entry that is still uploading or has failed to upload: the
 * author's name and avatar, a relative time, text, location, then a video player or an image grid
 * depending on the view type. bindItem is the full bind and doPartialData refreshes only the
 * upload-state banner when a partial update arrives. The constructor finds every view once and
 * builds a single PlayerConfig and TimeVideoController, which each later video bind of this holder
 * reuses. Upload state 2 means the upload is in progress and hides the banner.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.view.ExpandTextView;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.main.view.video.RotateIjkVideoView;
import com.elnenor.kidscamera.main.view.video.TimeVideoController;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUploadViewHolder extends RecyclerView.ViewHolder {
    private static final int TYPE_UPLOAD = 4;

    NineShowView mNineShowView;
    /**
     * View type that shows the nine-image grid in bindItem.
     */
    private static final int TYPE_UPLOAD_NINE_IMG = 8;

    private static final String TAG = "TimeUploadViewHolder";
    private final Context mContext;
    private RelativeLayout mRlRoot;
    private TextView mTvName;
    private CircleImageView mIvAvatar;
    private TextView mTvTime;
    private TextView mTvLocation;
    private ExpandTextView mTvContent;
    private RelativeLayout mRlComment;
    private RelativeLayout mRlFavor;
    private TextView mTvFavor;
    private RelativeLayout mRlShare;
    /**
     * Last bean passed to bindItem; the media binders read from it.
     */
    private TimeFlowBean mDataBean;
    /**
     * View type that shows the video player in bindItem.
     */
    private static final int TYPE_UPLOAD_VIDEO = 6;
    private RotateIjkVideoView mIjkVideoView;
    private TimeVideoController mController;
    private ImageView mThumb;
    private ImageView mIvFavorIcon;
    private ImageView mIvCommentIcon;
    private ImageView mIvShareIcon;
    private TextView mTvFavorText;
    private TextView mTvCommentText;
    private TextView mTvShareText;
    /**
     * Banner that is visible whenever the state is not "uploading"; mTvUploadState holds its text.
     */
    RelativeLayout mRlUplaodError;
    TextView mTvUploadState;
    private RelativeLayout mRlOneImg;
    private ProgressBar mPbOneImg;
    private ImageView mIvOneImg;

    /**
     * Built once in the constructor and handed to the video view on every video bind, so rebinding
     * does not create new player settings.
     */
    private final PlayerConfig mPlayerConfig;


    TimeUploadViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mRlRoot = itemView.findViewById(R.id.rl_root_upload);
        mTvName = itemView.findViewById(R.id.tv_name_upload);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar_upload);
        mTvTime = itemView.findViewById(R.id.tv_time_upload);
        mTvLocation = itemView.findViewById(R.id.tv_location_upload);
        mTvContent = itemView.findViewById(R.id.tv_content_text_upload);
        mRlComment = itemView.findViewById(R.id.rl_comment_upload);
        mRlFavor = itemView.findViewById(R.id.rl_favor_upload);
        mTvFavor = itemView.findViewById(R.id.tv_favor_text_upload);
        mRlShare = itemView.findViewById(R.id.rl_share_upload);
        mNineShowView = itemView.findViewById(R.id.iv_nine_img_upload);
        mIjkVideoView = itemView.findViewById(R.id.ijk_videoview);
        // The controller is created in code rather than found in the layout, and stays attached to
        // this holder's video view across binds.
        mController = new TimeVideoController(mContext);
        mIvFavorIcon = itemView.findViewById(R.id.iv_favor_icon_upload);
        mIvCommentIcon = itemView.findViewById(R.id.iv_comment_icon_upload);
        mIvShareIcon = itemView.findViewById(R.id.iv_share_icon_upload);
        mTvFavorText = itemView.findViewById(R.id.tv_favor_text_upload);
        mTvCommentText = itemView.findViewById(R.id.tv_comment_text_upload);
        mTvShareText = itemView.findViewById(R.id.tv_share_text_upload);
        mRlUplaodError = itemView.findViewById(R.id.rl_upload_error);
        mTvUploadState = itemView.findViewById(R.id.tv_state_upload);
        mRlOneImg = itemView.findViewById(R.id.rl_one_img_upload);
        mPbOneImg = itemView.findViewById(R.id.pb_one_img_upload);
        mIvOneImg = itemView.findViewById(R.id.iv_one_img_upload);

        // Registers the player with the library's player manager and asks for MediaCodec decoding.
        mPlayerConfig = new PlayerConfig.Builder()
                .addToPlayerManager()
                .enableMediaCodec()
                .build();
    }

    /**
     * State 2 shows "uploading" with the banner hidden; any other value, for example 3, shows
     * "upload failed" with the banner visible. Only types 6 and 8 reveal a media view; any other
     * type leaves the media views as they were.
     */
    void bindItem(int itemViewType, final TimeFlowBean dataBean, final int position) {
        mDataBean = dataBean;
        PLog.d(TAG, "process: 333");
        mTvUploadState.setText(dataBean.getUploadState() == 2 ? "正在上传" : "上传失败");
        mRlUplaodError.setVisibility(dataBean.getUploadState() == 2 ? View.GONE : View.VISIBLE);

        //绑定相同数据
        bindLocationAndContent(dataBean);

        switch (itemViewType) {
            case TYPE_UPLOAD_VIDEO:
                mIjkVideoView.setVisibility(View.VISIBLE);
                onBindVideoData(mDataBean, position);
                break;
            case TYPE_UPLOAD_NINE_IMG:
                mNineShowView.setVisibility(View.VISIBLE);
                onBindImgData(mDataBean);
                break;
        }

    }


    /**
     * Looks up the author among family members by user id: a known member shows its role name and
     * icon, an unknown one shows "new user" and the default avatar.
     */
    private void bindLocationAndContent(final TimeFlowBean dataBean) {
        //绑定地理位置和文字内容
        String content = dataBean.getAlbumContent();
        long userId = dataBean.getUserId();
        MemberBean memberByMemberUserId = FamilyManager.getInstance().getMemberByMemberUserId(userId);
        if (memberByMemberUserId != null) {
            String icon = memberByMemberUserId.getIcon();
            String roleName = memberByMemberUserId.getRoleName();
            mTvName.setText(roleName);
            // A null icon falls back to the default avatar.
            if (icon != null) {
                Glide.with(mContext).load(memberByMemberUserId.getIcon()).asBitmap().into(mIvAvatar);
            } else {
                // Clearing first cancels any pending Glide load on this recycled view, so an
                // earlier icon cannot arrive after the default image is set.
                Glide.clear(mIvAvatar);
                mIvAvatar.setImageResource(R.drawable.main_head_icon_default);
            }
        } else {
            mTvName.setText("新用户");
            mIvAvatar.setImageResource(R.drawable.main_head_icon_default);
        }

        onBindTime(dataBean.getCreateTime());

        // Hidden first so a recycled row does not keep the previous entry's text when this entry
        // has none.
        mTvContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            PLog.d(TAG, "bindLocationAndContent: content = " + content);
            mTvContent.setVisibility(View.VISIBLE);
            // The listener feeds each expand or collapse back into the view so it keeps that
            // state.
            mTvContent.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    mTvContent.setExpand(isExpand);
                }
            });

            mTvContent.setText(content);
        }

        // The location stays hidden unless a location bean exists with a non-zero id; a null alias
        // shows empty text.
        mTvLocation.setVisibility(View.GONE);
        TimeFlowBean.AlbumLocationBean albumLocationBean = dataBean.getAlbumLocationBean();
        if (albumLocationBean != null) {
            if (albumLocationBean.getLocationId() == 0) {
                mTvLocation.setVisibility(View.GONE);
            } else {
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(albumLocationBean.getAlias() == null ? "" : albumLocationBean.getAlias());
            }
        }
    }

    private void onBindImgData(TimeFlowBean dataBean) {
        List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = dataBean.getAlbumResourceList();

        PLog.d(TAG, "onBindImgData: albumUploadMesVOS = " + albumUploadMesVOS);

        mNineShowView.setVisibility(View.VISIBLE);
        mNineShowView.setBeanData(albumUploadMesVOS);
    }

    /**
     * Assumes the resource list has at least one item; only the first URL is played. The first
     * frame is shown as the thumbnail until playback starts, and sharing is hidden.
     */
    private void onBindVideoData(TimeFlowBean dataBean, int position) {
        List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = dataBean.getAlbumResourceList();
        String url = albumUploadMesVOS.get(0).getUrl();
        mIjkVideoView.setPlayerConfig(mPlayerConfig);
        mIjkVideoView.setScreenScale(5);
        mIjkVideoView.setUrl(url);
        mIjkVideoView.setVideoController(mController);
        mController.bindFirstFrame(dataBean.getFirstFrame());
        mController.getThumbBg().setVisibility(View.VISIBLE);
        mController.setShareVisible(View.GONE);

    }

    /**
     * Only states 2 and 3 change the row; any other state leaves the text and banner as they were,
     * unlike bindItem, which treats every non-2 value as a failure.
     */
    void doPartialData(int position, TimeFlowBean dataBean) {
        PLog.d(TAG, "doPartialData: 上传局部刷新");
        int uploadState = dataBean.getUploadState();
        if (uploadState == 2) {
            mTvUploadState.setText("正在上传");
            mRlUplaodError.setVisibility(View.GONE);
        } else if (uploadState == 3) {
            mTvUploadState.setText("上传失败");
            mRlUplaodError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks the label from the age in milliseconds. For example, an entry created 90 minutes ago
     * gives 5,400,000, which is past one hour, so 5,400,000 / 3,600,000 = 1 and the text is "1
     * hours ago".
     */
    private void onBindTime(long gmtCreated) {
        long currentTime = System.currentTimeMillis();
        long time = currentTime - gmtCreated;
        String timeText = null;
        PLog.d(TAG, "onBindComments: time = " + time + "currentTime = " + currentTime + "dataBean.getGmtCreated()" + gmtCreated);
        // Exactly 60 seconds still counts as "just now", and a create time in the future gives a
        // negative age that also lands here.
        if (time <= 60 * 1000) {
            timeText = "刚刚";
        } else if (time <= 60 * 60 * 1000) {
            timeText = time / (60 * 1000) + "分钟前";
        } else if (time <= 60 * 60 * 24 * 1000) {
            timeText = time / (60 * 60 * 1000) + "小时前";
        } else if (time < 60 * 60 * 24 * 1000L * 7) {
            timeText = time / (60 * 60 * 24 * 1000L) + "天前";
        } else {
            //超过一周显示时间
            timeText = ms2Date(gmtCreated);
        }
        mTvTime.setText(timeText);
    }


    /**
     * 毫秒转日期
     *
     * @return string
     */
    private String ms2Date(long _ms) {
        Date date = new Date(_ms);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return sdf.format(date);
    }


}
