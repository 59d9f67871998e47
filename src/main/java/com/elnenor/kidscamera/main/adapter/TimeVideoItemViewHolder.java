/*
 * Binds one video entry of a time-flow feed into a RecyclerView row and wires its comment and like
 * actions to a TimeFlowPresenter. The constructor looks up the child views once and builds a
 * single player configuration and controller. bindItem then does a full bind of the video, author,
 * time, text, location, comments and likes. doPartialData redraws only the comments or only the
 * likes. onCommentEdit and onFavorEdit attach click handlers that open the comment editor or send
 * add/delete like requests. The more-comments and like handlers read mDataBean when clicked, so
 * they act on whichever item bindItem stored last.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.presenter.TimeFlowPresenter;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.view.CommentListView;
import com.elnenor.kidscamera.main.view.ExpandTextView;
import com.elnenor.kidscamera.main.view.FavorListView;
import com.elnenor.kidscamera.main.view.LikeView;
import com.elnenor.kidscamera.main.view.video.RotateIjkVideoView;
import com.elnenor.kidscamera.main.view.video.TimeVideoController;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time视频item ViewHolder
 */
public class TimeVideoItemViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "TimeVideoViewHolder";
    private final Context mContext;

    private final TimeFlowPresenter mPresenter;
    //控件
    public RelativeLayout mRlRoot;
    CommentListView mCommentListView;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvLocation;
    private TextView mFavorCount;
    private CircleImageView mIvAvatar;

    private LinearLayout mFavorList;
    private ExpandTextView mTvContent;
    RelativeLayout mRlComment;
    RelativeLayout mRlFavor;

    RelativeLayout mRlShare;

    private FavorListView mFlv;
    private LikeView mLikeAnim;
    private RelativeLayout mFavorAndCommend;
    private ImageView mIvFavorIcon;

    private RotateIjkVideoView mIjkVideoView;
    private TimeVideoController mController;
    /**
     * Built once per holder and reused on every bind: it turns on caching, registers the player
     * with the player manager and enables MediaCodec decoding.
     */
    private final PlayerConfig mPlayerConfig;
    RelativeLayout locationRl;
    /**
     * Item stored by the last bindItem call. The like and more-comments click handlers read it
     * when the click happens, not when the handler is attached.
     */
    private TimeFlowBean mDataBean;
    private static final int TYPE_VIDEO = 2;

    TimeVideoItemViewHolder(View itemView, Context context, TimeFlowPresenter presenter) {
        super(itemView);
        mContext = context;
        mPresenter = presenter;
        mRlRoot = itemView.findViewById(R.id.rl_root_time_item);
        mCommentListView = itemView.findViewById(R.id.clv_comment);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvLocation = itemView.findViewById(R.id.tv_location);
        mFavorCount = itemView.findViewById(R.id.tv_favor_count);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mFavorList = itemView.findViewById(R.id.ll_favor_list);
        mTvContent = itemView.findViewById(R.id.tv_content_text);
        mRlComment = itemView.findViewById(R.id.rl_comment);
        mRlFavor = itemView.findViewById(R.id.rl_favor);
        mRlShare = itemView.findViewById(R.id.rl_share);

        mFlv = itemView.findViewById(R.id.flt_favor);
        mLikeAnim = itemView.findViewById(R.id.like_anim);
        mFavorAndCommend = itemView.findViewById(R.id.rl_favor_and_commend);
        mIvFavorIcon = itemView.findViewById(R.id.iv_add_favor_icon);
        mIjkVideoView = itemView.findViewById(R.id.ijk_videoview);
        // A single controller per holder; onBindVideoData attaches it to the video view again and
        // feeds it new data on each bind.
        mController = new TimeVideoController(mContext);
        mPlayerConfig = new PlayerConfig.Builder()
                .enableCache()
                .addToPlayerManager()
                .enableMediaCodec()
                .build();
        locationRl = itemView.findViewById(R.id.rl_interactive);
        // Scale for the like animation. doPartialData sets it again after it looks the view up
        // once more.
        mLikeAnim.setSize(0.3f);
    }

    /**
     * Full bind of a row. It runs only when the resource list is non-null; with a null list
     * nothing here is touched, and the views keep what they showed for their previous item.
     */
    void bindItem(int position, TimeFlowBean dataBean) {
        mDataBean = dataBean;
        List<TimeFlowBean.LikeBean> albumLikeList = mDataBean.getLikeList();
        List<TimeFlowBean.CommentBean> commentsList = mDataBean.getCommentList();
        List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = mDataBean.getAlbumResourceList();
        if (albumUploadMesVOS != null) {
            mIjkVideoView.setVisibility(View.VISIBLE);
            // onBindVideoData reads element 0 of the resource list, so the list must hold at least
            // one entry.
            onBindVideoData(mDataBean,position);
            // The like/comment panel is hidden only when both lists are empty. For example, 0
            // likes and 2 comments still shows it. Both lists must be non-null here.
            if (albumLikeList.size() == 0 && commentsList.size() == 0) {
                mFavorAndCommend.setVisibility(View.GONE);
            } else {
                mFavorAndCommend.setVisibility(View.VISIBLE);
            }
            onBindComments(mDataBean);
            onBindFavors(mDataBean);
        }
    }

    /**
     * 视频是将首帧作为缩略图展示
     *
     * @param dataBean
     * @param position
     */
    private void onBindVideoData(TimeFlowBean dataBean,int position) {
        // Only the first resource is played. Its URL goes both to the video view and to the
        // controller.
        List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = dataBean.getAlbumResourceList();
        String url = albumUploadMesVOS.get(0).getUrl();
        String firstFrame = dataBean.getFirstFrame();
        // The first frame is handed to the controller as the cover image shown before playback.
        mController.bindFirstFrame(firstFrame);
        mIjkVideoView.setPlayerConfig(mPlayerConfig);
        mIjkVideoView.setScreenScale(5);
        mIjkVideoView.setUrl(url);
        mIjkVideoView.setVideoController(mController);
        mController.getThumbBg().setVisibility(View.VISIBLE);//将封面置为可见
        // Gives the controller the URL, album, family and user ids, the adapter position and the
        // first frame for its own actions.
        mController.setData(url, dataBean.getAlbumId(), dataBean.getFamilyId(),dataBean.getUserId(),position,dataBean.getFirstFrame());
        mController.setShareVisible(ImageView.VISIBLE);
    }

    /**
     * 加载时间，内容，以及评论，评论中不能包含喜欢
     *
     * @param dataBean
     */
    private void onBindComments(TimeFlowBean dataBean) {
        //头像
        long userId = dataBean.getUserId();
        String content = dataBean.getAlbumContent();//内容
        // The author is looked up among family members by user id. The row shows the member's role
        // name, not an account name.
        MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(userId);
        // Members not found in the family get a placeholder name and the default avatar. A found
        // member with a null icon gets the default avatar too.
        if (memberBean != null) {
            String icon = memberBean.getIcon();
            String roleName = memberBean.getRoleName();
            mTvName.setText(roleName);
            if (icon != null) {
                // The icon URL is loaded as a bitmap into the circular avatar.
                Glide.with(mContext).load(memberBean.getIcon()).asBitmap().into(mIvAvatar);
            } else {
                // Clearing Glide's request on this recycled view stops a pending load for an
                // earlier item from replacing the default avatar set next.
                Glide.clear(mIvAvatar);
                mIvAvatar.setImageResource(R.drawable.main_head_icon_default);
            }
        } else {
            // Placeholder name for an author who is not a family member.
            mTvName.setText("新用户");
            mIvAvatar.setImageResource(R.drawable.main_head_icon_default);
        }
        //对时间进行处理
        onBindTime(dataBean.getCreateTime());

        //文字内容
        mTvContent.setVisibility(View.GONE);
        // The text view was hidden just above, so a recycled row never keeps an earlier item's
        // text. It reappears only when this item has non-empty content.
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.VISIBLE);
            // When the user toggles expansion, the listener stores the new state on the same view.
            mTvContent.setExpandStatusListener(isExpand -> mTvContent.setExpand(isExpand));
            mTvContent.setText(content);
        }
        //定位
        mTvLocation.setVisibility(View.GONE);
        TimeFlowBean.AlbumLocationBean albumLocation = dataBean.getAlbumLocationBean();
        if (albumLocation != null) {
            // A location id of 0 means no location, and the view stays hidden. Otherwise the alias
            // is shown if it is non-null, else the detailed address.
            if (albumLocation.getLocationId() == 0) {
                mTvLocation.setVisibility(View.GONE);
            } else {
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(albumLocation.getAlias() == null ?  albumLocation.getDetail(): albumLocation.getAlias());

            }
        }
        //评论
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        // A null or empty comment list hides the list view instead of showing an empty one.
        if (commentsList != null && commentsList.size() > 0) {
            mCommentListView.setVisibility(View.VISIBLE);
            mCommentListView.setDatas(commentsList);

        } else {
            mCommentListView.setVisibility(View.GONE);
        }

    }

    /**
     * Full bind of the like row: the count text, one avatar per liker and the like icon state. The
     * like list must be non-null, since its size is read first.
     */
    private void onBindFavors(TimeFlowBean dataBean) {
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        boolean isSelect = dataBean.isSelect();
        PLog.d(TAG, "onBindFavors: albumLikeList.size() = " + albumLikeList.size());
        // With no likes, the icon is reset and the favor list is hidden, as in the partial
        // refresh.
        if (albumLikeList.size() > 0) {
            mFavorList.setVisibility(View.VISIBLE);
            // For example, 3 likes gives the text "3次喜欢".
            mFavorCount.setText(albumLikeList.size() + "次喜欢");

            List<String> icons = new ArrayList<>();
            // Unknown likers add a null entry, so the icon list always has exactly one slot per
            // like and stays aligned with the count shown.
            for (TimeFlowBean.LikeBean albumLikeDO : albumLikeList) {
                MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(albumLikeDO.getUserId());
                if (memberBean != null)
                    icons.add(memberBean.getIcon());
                else
                    icons.add(null);
            }
            PLog.d(TAG, "onBindFavors: isSelect = " + isSelect);
            mFlv.updateApproveList(icons);
            // The filled icon shows that this user has liked the item; otherwise the outline icon
            // is set.
            if (isSelect){
                mIvFavorIcon.setImageResource(R.drawable.home_icon_like_select);
            }else {
                mIvFavorIcon.setImageResource(R.drawable.main_time_like_icon);
            }
        } else {
            mFavorList.setVisibility(View.GONE);
            mIvFavorIcon.setImageResource(R.drawable.main_time_like_icon);
        }
    }

    /**
     * 媒体item局部刷新喜欢
     *
     * @param dataBean
     */
    private void onBindPartialFavor(TimeFlowBean dataBean) {
        // Partial like refresh after a like or unlike. Unlike onBindFavors, it plays the like
        // animation when the item is now selected.
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        boolean isSelect = dataBean.isSelect();
        if (albumLikeList != null) {
            if (isSelect) {
                // The animation runs only in this partial path, so scrolling an already liked item
                // into view does not replay it.
                mLikeAnim.start();
                mIvFavorIcon.setImageResource(R.drawable.home_icon_like_select);
            } else {
                mIvFavorIcon.setImageResource(R.drawable.main_time_like_icon);
            }
            if (albumLikeList.size() > 0) {
                mFavorList.setVisibility(View.VISIBLE);
                mFavorCount.setText(albumLikeList.size() + "次喜欢");

                List<String> icons = new ArrayList<>();

                for (TimeFlowBean.LikeBean albumLikeDO : albumLikeList) {
                    MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(albumLikeDO.getUserId());
                    if (memberBean != null)
                        icons.add(memberBean.getIcon());
                    else
                        icons.add(null);
                }
                mFlv.updateApproveList(icons);
            } else {
                mFavorList.setVisibility(View.GONE);
            }
        }

        // The same both-empty rule as bindItem decides whether the panel shows. doPartialData
        // repeats it after this method returns.
        if (albumLikeList.size() == 0 && commentsList.size() == 0) {
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 媒体item局部刷新评论
     *
     * @param position
     * @param dataBean
     */
    private void onBindPartialComments(int position, TimeFlowBean dataBean) {
        // Partial comment refresh. It redraws the list and re-attaches the reply and
        // comment-button handlers with this position.
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        PLog.d(TAG, "onBindViewHolder: 局部评论");
        if (commentsList != null && commentsList.size() > 0) {
            mCommentListView.setVisibility(View.VISIBLE);
            mCommentListView.setDatas(commentsList);
        } else {
            mCommentListView.setVisibility(View.GONE);
        }
        // Tapping a comment opens a reply editor aimed at that comment's author, carrying the row
        // position and the comment index. The lambda captures commentsList, so it indexes the list
        // as it was at this refresh.
        mCommentListView.setOnCommentClickListener(commentPosition -> {
            TimeFlowBean.CommentBean commentsDOBean = commentsList.get(commentPosition);
            String reviewName = commentsDOBean.getReviewerName();
            long reviewId = commentsDOBean.getReviewerId();
            // Taps on the user's own comments are ignored; a reply is offered only to other
            // reviewers.
            if (reviewId != KidsUser.USER_USERID) {
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.timeLinePosition = position;
                commentConfig.commentPosition = commentPosition;
                commentConfig.replyUser = reviewName;
                commentConfig.replyId = reviewId;
                commentConfig.commentType = CommentConfig.CommentType.REPLY;
                mPresenter.showEditBody(commentConfig);
            }
        });
        // The comment button opens a public (non-reply) comment editor for this row. Nothing
        // happens if no presenter was given.
        mRlComment.setOnClickListener(v -> {
            if (mPresenter != null) {
                CommentConfig config = new CommentConfig();
                config.commentType = CommentConfig.CommentType.PUBLIC;
                config.timeLinePosition = position;
                mPresenter.showEditBody(config);
            }

        });
        if (albumLikeList.size() == 0 && commentsList.size() == 0) {
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry for partial refreshes. It looks up its views again before redrawing only the part that
     * refreshType selects.
     */
    void doPartialData(int position, TimeFlowBean dataBean, int refreshType) {
        mCommentListView = itemView.findViewById(R.id.clv_comment);
        mFavorCount = itemView.findViewById(R.id.tv_favor_count);
        mFavorList = itemView.findViewById(R.id.ll_favor_list);
        mRlComment = itemView.findViewById(R.id.rl_comment);
        mRlFavor = itemView.findViewById(R.id.rl_favor);
        mIvFavorIcon = itemView.findViewById(R.id.iv_add_favor_icon);

        mFlv = itemView.findViewById(R.id.flt_favor);
        mLikeAnim = itemView.findViewById(R.id.like_anim);

        mFavorAndCommend = itemView.findViewById(R.id.rl_favor_and_commend);
        mLikeAnim.setSize(0.3f);
        // 1：局部刷新评论，2：局部刷新喜欢
        switch (refreshType) {
            case 1:
                onBindPartialComments(position, dataBean);
                break;
            case 2:
                onBindPartialFavor(dataBean);
                break;
        }

        // This runs for every refreshType, including values other than 1 and 2. Any other value
        // changes only the panel visibility.
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        if (albumLikeList.size() == 0 && commentsList.size() == 0) {
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Formats an epoch-millisecond time as year, month and day with Chinese unit characters, in
     * the default locale. A new formatter is built on each call.
     */
    private String ms2Date(long _ms) {
        Date date = new Date(_ms);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return format.format(date);
    }


    /**
     * Relative age label, using integer division that rounds down. For example, an item created 90
     * minutes ago gives 5,400,000 ms, which is above 3,600,000 and at most 86,400,000. Dividing by
     * 3,600,000 gives 1, so the label is "1小时前". A creation time in the future gives a negative
     * value and the label "刚刚". From 7 days on, the full date is shown instead.
     */
    private void onBindTime(long gmtCreated) {
        long currentTime = System.currentTimeMillis();
        long time = currentTime - gmtCreated;
        PLog.d(TAG, "onBindComments: time = " + time + "currentTime = " + currentTime + "dataBean.getGmtCreated()" + gmtCreated);
        if (time <= 60 * 1000) {
            mTvTime.setText("刚刚");
        } else if (time <= 60 * 60 * 1000) {
            // Exactly 60 minutes still falls here and shows "60分钟前". The hour branch covers up to
            // and including 24 hours.
            mTvTime.setText(time / (60 * 1000) + "分钟前");
        } else if (time <= 24 * 60 * 60 * 1000) {
            mTvTime.setText(time / (60 * 60 * 1000) + "小时前");
        } else if (time < 7 * 24 * 60 * 60 * 1000) {
            mTvTime.setText(time / (24 * 60 * 60 * 1000) + "天前");
        } else {
            mTvTime.setText(ms2Date(gmtCreated));
        }
    }


    /**
     * Attaches the comment handlers for a row: reply on a tapped comment, the more-comments link,
     * and the public comment button.
     */
    public void onCommentEdit(int position, TimeFlowBean bean) {
        //媒体item评论编辑
        List<TimeFlowBean.CommentBean> commentsList = bean.getCommentList();
        mCommentListView.setOnCommentClickListener(commentPosition -> {
            TimeFlowBean.CommentBean commentsDOBean = commentsList.get(commentPosition);
            String reviewName = commentsDOBean.getReviewerName();
            long reviewId = commentsDOBean.getReviewerId();
            if (reviewId != KidsUser.USER_USERID) {
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.timeLinePosition = position;
                commentConfig.commentPosition = commentPosition;
                commentConfig.replyUser = reviewName;
                commentConfig.replyId = reviewId;
                commentConfig.commentType = CommentConfig.CommentType.REPLY;
                mPresenter.showEditBody(commentConfig);
            }
        });
        // The more-comments link is wired only if the list view exposes it. The context must be a
        // MainActivity, since it is cast to one to open AllCommentsActivity with the album and
        // user ids of the last bound item.
        if (mCommentListView.mTvMoreComment != null)
            mCommentListView.mTvMoreComment.setOnClickListener(v -> {
                AllCommentsActivity.createActivity((MainActivity) mContext,
                        mDataBean.getAlbumId(), mDataBean.getUserId(), position);
            });
        mRlComment.setOnClickListener(v -> {
            if (mPresenter != null) {
                CommentConfig config = new CommentConfig();
                config.commentType = CommentConfig.CommentType.PUBLIC;
                config.timeLinePosition = position;
                mPresenter.showEditBody(config);
            }


        });
    }

    /**
     * The like button toggles the like. Which request it sends depends on mDataBean.isSelect() at
     * click time, while the request body is built from the bean passed here.
     */
    public void onFavorEdit(int position, TimeFlowBean bean) {
        mRlFavor.setOnClickListener(v -> {
            if (mDataBean.isSelect()) {
                mPresenter.deleteFavor(position, SocialRequestParams.getDeleteFavorJson(bean.getAlbumId()));
            } else {
                mPresenter.addFavor(position, SocialRequestParams.getAddFavorJson(bean));
            }
        });
    }
}
