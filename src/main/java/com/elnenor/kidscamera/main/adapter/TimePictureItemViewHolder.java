/*
 * Binds one time-flow album entry in a RecyclerView row: either a nine-image grid or a single
 * image with a Glide progress ring, plus the author's name and avatar looked up from family
 * members, a relative time, text, location, comments and likes. bindItem does the full bind.
 * doPartialData refreshes only the comment or like area, chosen by updateType. onCommentEdit and
 * onFavorEdit attach click listeners that hand reply, comment, like and unlike actions to
 * TimeFlowPresenter. The more-comments and like handlers read mDataBean at click time, so they
 * depend on bindItem having stored the current entry first.
 */
package com.elnenor.kidscamera.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.RoundProgressBar;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.AllCommentsActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.presenter.TimeFlowPresenter;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.utils.glideProgress.ProgressInterceptor;
import com.elnenor.kidscamera.main.view.CommentListView;
import com.elnenor.kidscamera.main.view.ExpandTextView;
import com.elnenor.kidscamera.main.view.FavorListView;
import com.elnenor.kidscamera.main.view.LikeView;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePictureItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used as the tag for PLog calls; the single-image Glide callbacks log under the same literal
     * string instead of this constant.
     */
    public static final String TAG = "TimeVideoViewHolder";
    /**
     * Row type values that bindItem switches on; any other value changes neither image layout and
     * only rebinds comments and likes.
     */
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ONE_IMG = 5;

    /**
     * Used for Glide requests and cast to MainActivity when "more comments" is clicked, so that
     * click needs the holder to have been created with a MainActivity.
     */
    private final Context mContext;

    /**
     * model:--- ---------------------------------start
     */
    private TimeFlowBean mDataBean;
    /**
     * model:--- ---------------------------------end
     */

    /**
     * data view:--- ---------------------------------start
     */
    //评论列表
    CommentListView mCommentListView;
    //评论按钮
    RelativeLayout mRlComment;
    //点赞按钮
    RelativeLayout mRlFavor;
    //分享按钮
    RelativeLayout mRlShare;
    //名字
    private TextView mTvName;
    //时间
    private TextView mTvTime;
    //地址
    private TextView mTvLocation;
    //赞数量
    private TextView mFavorCount;
    //头像
    private CircleImageView mIvAvatar;
    //点赞列表
    private LinearLayout mFavorList;
    //相册内容文字
    private ExpandTextView mTvContent;
    //点赞头像列表
    private FavorListView mFlv;
    //赞点击动画
    private LikeView mLikeAnim;
    //点赞和评论组合
    private RelativeLayout mFavorAndCommend;
    //九宫图
    NineShowView mNineShowView;
    //添加的赞图标
    private ImageView mIvFavorIcon;
    //one Item img
    RelativeLayout mRlOneImg;
    private ImageView mIvOneImg;
    private ImageView mIvOneBg;
    private RoundProgressBar mRoundProgressBar;
    /**
     * data view:--- ---------------------------------end
     */

    private final TimeFlowPresenter mPresenter;
    RelativeLayout locationRl;
    /**
     * Root layout of the row, public so code outside the holder can reach it.
     */
    public RelativeLayout mRlRoot;

    /**
     * Resolves every child view once from the item layout; the presenter is kept for the comment
     * and like click handlers.
     */
    TimePictureItemViewHolder(View itemView, Context context, TimeFlowPresenter presenter) {
        super(itemView);
        this.mContext = context;
        this.mPresenter = presenter;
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
        mNineShowView = itemView.findViewById(R.id.iv_content_nine_img);
        mIvFavorIcon = itemView.findViewById(R.id.iv_add_favor_icon);
        mRlOneImg = itemView.findViewById(R.id.rl_one_img);
        mIvOneImg = itemView.findViewById(R.id.iv_one_img_time);
        mIvOneBg = itemView.findViewById(R.id.iv_one_img_bg);
        mRoundProgressBar = itemView.findViewById(R.id.rpb_one_img);
        locationRl = itemView.findViewById(R.id.rl_interactive);

        // Scales the like animation view to 0.3; doPartialData repeats this after looking the view
        // up again.
        mLikeAnim.setSize(0.3f); //设置点赞动画大小
    }

    /**
     * 绑定每条数据项
     *
     * @param position
     * @param dataBean
     */
    void bindItem(int type, int position, TimeFlowBean dataBean) {

        // Kept in a field because the like and more-comments listeners read it when clicked, not
        // when they are set.
        mDataBean = dataBean;

        List<TimeFlowBean.LikeBean> albumLikeList = mDataBean.getLikeList();
        List<TimeFlowBean.CommentBean> commentsList = mDataBean.getCommentList();

        List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = mDataBean.getAlbumResourceList();

        // With no resource list the method returns before touching any view, so a recycled row
        // keeps everything from its previous entry, including comments and likes.
        if (albumUploadMesVOS == null) {
            return;
        }

        switch (type) {
            case TYPE_PICTURE:
                // Grid rows hide the single-image layout, so a recycled single-image row does not
                // leave a stale picture showing.
                mRlOneImg.setVisibility(View.GONE);
                mNineShowView.setVisibility(View.VISIBLE);
                onBindImgData(mDataBean);
                break;
            case TYPE_ONE_IMG:
                mNineShowView.setVisibility(View.GONE);
                mRlOneImg.setVisibility(View.VISIBLE);
                //加载图片的时候开始显示
                mIvOneBg.setVisibility(View.VISIBLE);
                mRoundProgressBar.setVisibility(View.VISIBLE);
                if (albumUploadMesVOS.size() > 0) {


                    String url = albumUploadMesVOS.get(0).getUrl();
                    // Progress callbacks are matched to this request by URL, so the ring fills as
                    // bytes arrive; the listener is removed only when the resource is ready.
                    ProgressInterceptor.addListener(url, progress -> mRoundProgressBar.setProgress(progress));
                    // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk, so a
                    // later bind of the same URL can decode from cache instead of fetching again.
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(mIvOneImg) {

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            PLog.d("TimeVideoViewHolder", "TYPE_ONE_IMG onLoadStarted: ");
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            PLog.d("TimeVideoViewHolder", "TYPE_ONE_IMG onResourceReady: ");
                            // Once the drawable is set, the placeholder background and ring are
                            // hidden and the URL's progress listener is released.
                            mIvOneBg.setVisibility(View.GONE);
                            mRoundProgressBar.setVisibility(View.GONE);
                            ProgressInterceptor.removeListener(url);
                        }
                    });
                }
                break;
        }
        // The like-and-comment block is shown when either list has entries, e.g. 0 likes and 2
        // comments keeps it visible; both lists are read here without a null check.
        if (albumLikeList.size() == 0 && commentsList.size() == 0) { //如果列表都为0，则隐藏
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }
        // Comments first sets name, avatar, time, text and location; likes then sets the like
        // count, avatar strip and like icon.
        onBindComments(mDataBean);
        onBindFavors(mDataBean);
    }

    /**
     * 绑定图片内容
     *
     * @param mDataBean
     */
    private void onBindImgData(TimeFlowBean mDataBean) {
        List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = mDataBean.getAlbumResourceList();
        PLog.d(TAG, "onBindImgData: albumUploadMesVOS = " + albumUploadMesVOS);
        mNineShowView.setVisibility(View.VISIBLE);
        mNineShowView.setBeanData(albumUploadMesVOS);
    }

    /**
     * 绑定评论和各种信息
     *
     * @param dataBean
     */
    @SuppressLint("SetTextI18n")
    private void onBindComments(TimeFlowBean dataBean) {
        //根据取得的userId来获取用户的头像地址和名字
        long userId = dataBean.getUserId();
        String content = dataBean.getAlbumContent();
        // A null result means the poster's user id does not match any known family member, which
        // selects the fallback name and default avatar.
        MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(userId);
        if (memberBean != null) {
            String icon = memberBean.getIcon();
            String roleName = memberBean.getRoleName();

            mTvName.setText(roleName);
            // When the member has no icon, the avatar shows the default icon.
            if (icon != null) {
                Glide.with(mContext).load(memberBean.getIcon()).asBitmap().into(mIvAvatar);
            } else {
                // Clearing cancels any pending Glide load on this recycled ImageView so an older
                // avatar request cannot overwrite the default icon set next.
                Glide.clear(mIvAvatar);
                mIvAvatar.setImageResource(R.drawable.main_head_icon_default);
            }
        } else {
            //name 显示默认新用户
            mTvName.setText("新用户"); //新用户
            //默认头像
            mIvAvatar.setImageResource(R.drawable.main_head_icon_default);
        }
        // 3- 时间(转换为多长时长以前)
        onBindTime(dataBean.getCreateTime());
        // 5- 图片标题
        //默认是隐藏的,只有内容不为空时才显示
        mTvContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.VISIBLE);
            // set expanded status listener
            mTvContent.setExpandStatusListener(mExpanded -> mTvContent.setExpand(mExpanded));
            mTvContent.setText(content);
        }
        // 6- 图片地址
        //默认是隐藏的,只有有地址时才显示
        mTvLocation.setVisibility(View.GONE);
        TimeFlowBean.AlbumLocationBean albumLocation = dataBean.getAlbumLocationBean();
        if (albumLocation != null) {
            // A locationId of 0 is treated as no location; otherwise the alias is shown, falling
            // back to the detail text when the alias is null.
            if (albumLocation.getLocationId() == 0) {
                mTvLocation.setVisibility(View.GONE);
            } else {
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(albumLocation.getAlias() == null ? albumLocation.getDetail() : albumLocation.getAlias());
            }
        }
        //设置评论列表
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        // A null or empty comment list hides the comment view entirely instead of showing an empty
        // list.
        if (commentsList != null && commentsList.size() > 0) {
            mCommentListView.setVisibility(View.VISIBLE);
            mCommentListView.setDatas(commentsList);
        } else {
            mCommentListView.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞数据绑定处理
     *
     * @param dataBean
     */
    @SuppressLint("SetTextI18n")
    private void onBindFavors(TimeFlowBean dataBean) {
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        // The selected flag only picks which like icon is shown; in the full bind it never plays
        // the like animation.
        boolean isSelect = dataBean.isSelect();//获取是否被选中

        PLog.d(TAG, "onBindFavors: albumLikeList.size() = " + albumLikeList.size());
        if (albumLikeList.size() > 0) {
            //记得要让它显示，并且有数值数出来
            mFavorList.setVisibility(View.VISIBLE);
            // Count text is the list size, e.g. 3 likes shows "3次喜欢".
            mFavorCount.setText(albumLikeList.size() + "次喜欢");
            // 7- 头像列表点赞数据处理
            List<String> icons = new ArrayList<>();
            // Builds one icon per like in the same order, with null for users not found in the
            // family, e.g. likes by a known member and an unknown user give [that member's icon,
            // null].
            for (TimeFlowBean.LikeBean albumLikeDO : albumLikeList) {
                MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(albumLikeDO.getUserId());
                if (memberBean != null) {
                    icons.add(memberBean.getIcon());
                } else {
                    //如果没有该用户，则放入null
                    icons.add(null);
                }
            }
            PLog.d(TAG, "onBindFavors: isSelect = " + isSelect);
            mFlv.updateApproveList(icons);
            if (isSelect) {
                mIvFavorIcon.setImageResource(R.drawable.home_icon_like_select);
            } else {
                mIvFavorIcon.setImageResource(R.drawable.main_time_like_icon);
            }
        } else { //数量为空时不显示
            mFavorList.setVisibility(View.GONE);
            // With no likes the icon is reset to the unselected image whatever isSelect says.
            mIvFavorIcon.setImageResource(R.drawable.main_time_like_icon);
        }
    }

    /**
     * 绑定局部点赞的处理
     *
     * @param dataBean 数据
     */
    @SuppressLint("SetTextI18n")
    private void onBindPartialFavor(TimeFlowBean dataBean) {
        // Partial like refresh used by doPartialData for updateType 2; unlike onBindFavors it
        // plays the like animation when the entry is selected.
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        boolean isSelect = dataBean.isSelect();
        if (albumLikeList != null) {
            if (isSelect) {
                // The animation runs only on this partial path, so it plays after a like toggle
                // but not when a row is fully rebound while scrolling.
                mLikeAnim.start();//点赞动画
                mIvFavorIcon.setImageResource(R.drawable.home_icon_like_select);
            } else {
                mIvFavorIcon.setImageResource(R.drawable.main_time_like_icon);
            }
            // 7- 点赞头像列表
            if (albumLikeList.size() > 0) {
                mFavorList.setVisibility(View.VISIBLE);
                mFavorCount.setText(albumLikeList.size() + "次喜欢");
                List<String> icons = new ArrayList<>();
                for (TimeFlowBean.LikeBean albumLikeDO : albumLikeList) {
                    MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(albumLikeDO.getUserId());
                    if (memberBean != null) {
                        icons.add(memberBean.getIcon());
                    } else {
                        //如果没有该用户，则放入null
                        icons.add(null);
                    }
                }
                mFlv.updateApproveList(icons);
            } else { //数量为空时不显示
                mFavorList.setVisibility(View.GONE);
            }
        }
        // Same rule as in bindItem; both lists are dereferenced here even though the like list was
        // null-checked above.
        if (albumLikeList.size() == 0 && commentsList.size() == 0) { //如果列表都为0，则隐藏
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论局部数据刷新
     *
     * @param position
     * @param dataBean
     */
    private void onBindPartialComments(int position, TimeFlowBean dataBean) {
        // Partial comment refresh used by doPartialData for updateType 1; it also re-attaches the
        // comment-row and comment-button listeners with the new position.
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        /**
         * 开始局部刷新
         */
        PLog.d(TAG, "onBindViewHolder: 局部评论");
        if (commentsList != null && commentsList.size() > 0) {
            mCommentListView.setVisibility(View.VISIBLE);
            //重新设置
            mCommentListView.setDatas(commentsList);
        } else {
            mCommentListView.setVisibility(View.GONE);
        }
        //评论列表的点击事件
        mCommentListView.setOnCommentClickListener(commentPosition -> {
            // The lambda captures this refresh's comment list, so commentPosition indexes the
            // comments shown at refresh time.
            TimeFlowBean.CommentBean commentsDOBean = commentsList.get(commentPosition);
            //取出要被回复者的信息
            String reviewName = commentsDOBean.getReviewerName();
            long reviewId = commentsDOBean.getReviewerId();
            //禁止回复自己的评论
            if (reviewId != KidsUser.USER_USERID) {
                // Builds a reply targeted at the tapped comment's reviewer; taps on the current
                // user's own comments are ignored by the check above.
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.timeLinePosition = position;
                commentConfig.commentPosition = commentPosition;
                commentConfig.replyUser = reviewName;
                commentConfig.replyId = reviewId;
                commentConfig.commentType = CommentConfig.CommentType.REPLY;
                mPresenter.showEditBody(commentConfig);
            }
        });
        //点击评论
        mRlComment.setOnClickListener(v -> {
            // A tap on the comment button opens a public comment editor for this timeline
            // position, without a reply target.
            if (mPresenter != null) {
                CommentConfig config = new CommentConfig();
                config.commentType = CommentConfig.CommentType.PUBLIC;
                config.timeLinePosition = position;
                mPresenter.showEditBody(config);
            }
        });
        // Repeats the visibility rule so the block hides when the last comment is gone and there
        // are no likes.
        if (albumLikeList.size() == 0 && commentsList.size() == 0) { //如果列表都为0，则隐藏
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 局部刷新点赞和评论的逻辑
     *
     * @param position
     * @param dataBean
     * @param updateType 1: 评论, 2: 点赞
     */
    void doPartialData(int position, TimeFlowBean dataBean, int updateType) {
        // Views are looked up again from itemView before the partial update, using the same ids as
        // the constructor.
        mCommentListView = itemView.findViewById(R.id.clv_comment);
        mFavorCount = itemView.findViewById(R.id.tv_favor_count);
        mFavorList = itemView.findViewById(R.id.ll_favor_list);
        mRlComment = itemView.findViewById(R.id.rl_comment);
        mRlFavor = itemView.findViewById(R.id.rl_favor);
        mIvFavorIcon = itemView.findViewById(R.id.iv_add_favor_icon);
        mFlv = itemView.findViewById(R.id.flt_favor);
        mLikeAnim = itemView.findViewById(R.id.like_anim);
        mFavorAndCommend = itemView.findViewById(R.id.rl_favor_and_commend);
        mLikeAnim.setSize(0.3f); //设置点赞动画大小
        //评论和点赞的局部刷新
        switch (updateType) {
            // updateType 1 refreshes comments and 2 refreshes likes; any other value skips both
            // and only recomputes the block visibility below.
            case 1:
                onBindPartialComments(position, dataBean);
                break;
            case 2:
                onBindPartialFavor(dataBean);
                break;
        }
        // Block visibility is computed a final time here after whichever partial refresh ran.
        List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
        List<TimeFlowBean.LikeBean> albumLikeList = dataBean.getLikeList();
        if (albumLikeList.size() == 0 && commentsList.size() == 0) { //如果列表都为0，则隐藏
            mFavorAndCommend.setVisibility(View.GONE);
        } else {
            mFavorAndCommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 时间戳转日期
     *
     * @param _ms
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String ms2Date(long _ms) {
        Date date = new Date(_ms);
        // A new formatter is created on each call, with the pattern giving a date like 2023年05月07日
        // in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 绑定时间
     *
     * @param gmtCreated
     */
    private void onBindTime(long gmtCreated) {
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds since creation; a creation time in the future gives a negative
        // value, which falls into the "刚刚" branch.
        long time = currentTime - gmtCreated;

        PLog.d(TAG, "onBindComments: time = " + time + "currentTime = " + currentTime + "dataBean.getGmtCreated()" + gmtCreated);

        String ms;

        // Bounds are inclusive and division truncates, e.g. 60000 ms is "刚刚" and 150000 ms gives
        // 2分钟前.
        if (time <= 60 * 1000) {
            ms = "刚刚";
        } else if (time <= 60 * 60 * 1000) {
            ms = (time / (60 * 1000)) + "分钟前";
        } else if (time <= 24 * 60 * 60 * 1000) {
            // e.g. 3 hours is 10800000 ms, giving 3小时前; exactly 24 hours still uses this branch.
            ms = (time / (60 * 60 * 1000)) + "小时前";
        } else if (time < 7 * 24 * 60 * 60 * 1000) {
            // Strictly under 7 days, e.g. 2.5 days gives 2天前; 7 days or more shows the absolute
            // date instead.
            ms = (time / (24 * 60 * 60 * 1000)) + "天前";
        } else {
            ms = ms2Date(gmtCreated);
        }
        mTvTime.setText(ms);
    }

    /**
     * 评论编辑处理
     *
     * @param position
     * @param bean
     */
    public void onCommentEdit(int position, TimeFlowBean bean) {
        // The reply listener captures this list, so it should be the same comment list the view is
        // currently showing.
        List<TimeFlowBean.CommentBean> commentsList = bean.getCommentList();
        //评论列表里面的点击事件
        mCommentListView.setOnCommentClickListener(commentPosition -> {
            TimeFlowBean.CommentBean commentsDOBean = commentsList.get(commentPosition);
            //取出要被回复者的信息
            String reviewName = commentsDOBean.getReviewerName();
            long reviewId = commentsDOBean.getReviewerId();
            //禁止回复自己的评论
            if (reviewId != KidsUser.USER_USERID) {
                // Only comments by someone other than the current user open a reply editor,
                // carrying both the row position and the tapped comment's index.
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.timeLinePosition = position;
                commentConfig.commentPosition = commentPosition;
                commentConfig.replyUser = reviewName;
                commentConfig.replyId = reviewId;
                commentConfig.commentType = CommentConfig.CommentType.REPLY;
                mPresenter.showEditBody(commentConfig);
            }
        });
        //设置“更多评论”的OnClickListener
        if (mCommentListView.mTvMoreComment != null) {
            // Opens the full comment screen with the album and author ids read from mDataBean, not
            // from the bean parameter, plus this row's position.
            mCommentListView.mTvMoreComment.setOnClickListener(v -> AllCommentsActivity.createActivity((MainActivity) mContext, mDataBean.getAlbumId(), mDataBean.getUserId(), position));
        }
        //点击评论
        mRlComment.setOnClickListener(v -> {
            // Public comment on this row; the click is ignored when no presenter was supplied.
            if (mPresenter != null) {
                CommentConfig config = new CommentConfig();
                config.commentType = CommentConfig.CommentType.PUBLIC;
                config.timeLinePosition = position;
                mPresenter.showEditBody(config);
            }
        });
    }

    /**
     * 点赞的编辑模式
     *
     * @param position
     * @param bean
     */
    public void onFavorEdit(int position, TimeFlowBean bean) {
        //点赞
        mRlFavor.setOnClickListener(view -> {
            // Selection is read from mDataBean at click time, while the request JSON is built from
            // the bean passed when the listener was set.
            if (mDataBean.isSelect()) { //如果已经被选中，则-->取消点赞
                mPresenter.deleteFavor(position, SocialRequestParams.getDeleteFavorJson(bean.getAlbumId()));
            } else {//没有被选中，则-->进入点赞流程
                mPresenter.addFavor(position, SocialRequestParams.getAddFavorJson(bean));
            }
        });
    }
}
