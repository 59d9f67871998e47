/*
 * Shows the comments on one item as a list with a count header at position 0 and one row per
 * comment after it, so adapter position p binds comment p - 1. Each comment row gets its text, a
 * relative or dated time from bindTime, and an author line from bindCommentPerson built from
 * family role names. Taps go two ways: the comment text asks the presenter to open a reply box,
 * and the more icon reports the position to the popup listener. setData replaces the list and
 * refreshes everything; setPresenter must be called before a comment can be tapped.
 */
package com.elnenor.kidscamera.main.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.mvp.presenter.AllCommentsPresenter;
import com.elnenor.kidscamera.main.utils.spanable.SpannableUtil;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.bumptech.glide.Glide;

import frame.utils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AllCommentsAdapter extends FrameAdapter<CommonViewHolder> {
	/**
	 * View type for the header row at position 0, which shows the comment count.
	 */
	private static final int TYPE_NUMBER = 1;
	/**
	 * View type for every comment row after the header.
	 */
	private static final int TYPE_DATA = 2;
	/**
	 * Comments in display order; while this is null the adapter reports no rows, not even the
	 * header.
	 */
	private       List<TimeFlowBean.CommentBean> mData;
	private       Context                        mContext;
	private AllCommentsPresenter      mPresenter;
	private CommendEditPopListener    mPopListener;
	public AllCommentsAdapter(Context context) {
		mContext = context;
	}
	
	public void setPresenter(AllCommentsPresenter presenter) {
		mPresenter = presenter;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header, so a list of 3 comments gives the types 1, 2, 2, 2.
		int type=0;
		if (position==0){
			type=TYPE_NUMBER;
		}else {
			type=TYPE_DATA;
		}
		return type;
	}
	
	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		switch (viewType) {
		case TYPE_NUMBER:
			view = LayoutInflater.from(mContext).inflate(R.layout
					.main_recycler_item_all_comment_size, parent, false);
			break;
		case TYPE_DATA:
			view = LayoutInflater.from(mContext).inflate(R.layout
					.main_recycler_item_all_comment_data, parent, false);
			break;
		default:
			break;
		}
		return CommonViewHolder.create(view);
	}
	
	@Override
	protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_NUMBER:
			TextView tvSize = holder.getView(R.id.tv_comment_size);
			// The count comes from the whole list, not from getItemCount, which is one larger
			// because it includes the header.
			tvSize.setText("共" + mData.size() + "条评论");
			break;
		case TYPE_DATA:
			TextView tvUser = holder.getView(R.id.tv_name_all);
			TextView tvComment = holder.getView(R.id.tv_comment_all);
			TextView tvTime = holder.getView(R.id.tv_time_all);
			ImageView ivIcon = holder.getView(R.id.iv_head_icon_all);
			ImageView ivMore = holder.getView(R.id.iv_more_all);
			// Shift back by one for the header: adapter position 1 is comment 0.
			final TimeFlowBean.CommentBean commentsEntity = mData.get(position - 1);
			tvComment.setText(commentsEntity.getCommentContent());
			bindTime(tvTime, commentsEntity);
			bindCommentPerson(tvUser,tvComment,ivIcon, commentsEntity);
			//扩大更多按钮的点击领域
			ClickUtils.expandViewTouchDelegate(ivMore, 10, 10, 10, 10);
			ivMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPopListener != null) {
						// The adapter position is passed as it is, so the listener must subtract 1
						// to index the comment list.
						mPopListener.onCommendEditListener(position);
					}
				}
			});
			break;
		default:
			break;
		}
	}
	/**
	 * The author line is built from the family roster, not from the names in the comment: the
	 * reviewer's role name, then for a reply a clickable " 回复 " and the replier's role name. A
	 * member that is missing from the family manager, or that has no role name, is shown with the
	 * fixed new-user label. The same method also sets up the tap on the comment text, which opens
	 * a reply to the reviewer.
	 */
	private void bindCommentPerson(TextView tvUser, TextView tvComment, ImageView ivIcon,
								   TimeFlowBean.CommentBean commentsEntity) {
		String reviewName = commentsEntity.getReviewerName();
		final long reviewId = commentsEntity.getReviewerId();
		long replyId = commentsEntity.getReplierId();
		// A null replier name becomes empty, so the isEmpty check below treats a plain comment and
		// a reply with an empty name the same way.
		String replyName = "";
		if (commentsEntity.getReplierName() != null) {
			replyName = commentsEntity.getReplierName();
		}
		SpannableStringBuilder builder = new SpannableStringBuilder();
		MemberBean reviewMemberBean = FamilyManager.getInstance().getMemberByMemberUserId(reviewId);
		if(reviewMemberBean!=null){
			String reviewRoleName = reviewMemberBean.getRoleName();
			if (reviewRoleName!=null){
				builder.append(reviewRoleName);
			}else {
				builder.append(String.valueOf("新用户"));
			}
		}else {
			builder.append(String.valueOf("新用户"));
		}
		final CommentConfig config = new CommentConfig();
		if (!TextUtils.isEmpty(replyName)) {
			String reply = " 回复 ";
			builder.append(SpannableUtil.setSpanClickable(reply));
			MemberBean replyMemberBean = FamilyManager.getInstance().getMemberByMemberUserId(replyId);
			if(replyMemberBean!=null){
				String replyReplyName = replyMemberBean.getRoleName();
				if (replyReplyName!=null){
					builder.append(replyReplyName);
				}else {
					builder.append(String.valueOf("新用户"));
				}
			}else {
				builder.append(String.valueOf("新用户"));
			}
		}
		// Whether or not the comment is itself a reply, tapping it starts a reply to this
		// comment's reviewer.
		config.commentType = CommentConfig.CommentType.REPLY;
		config.replyUser = reviewName;
		config.replyId = commentsEntity.getReviewerId();
		tvUser.setText(builder);
		// Without LinkMovementMethod, the clickable span added for the reply word would not
		// receive taps.
		tvUser.setMovementMethod(LinkMovementMethod.getInstance());
		String iconUrl = commentsEntity.getReviewerPhoto();
		// A null URL is a null model, which cancels any pending load and clears the avatar of a
		// recycled row.
		Glide.with(mContext)
				.load(iconUrl)
				.into(ivIcon);
		tvComment.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Tapping your own comment does nothing, so you cannot reply to yourself.
				if(reviewId != KidsUser.USER_USERID) {
					mPresenter.showEditTextBody(config);
				}
			}
		});
	}
	
	/**
	 * The age in milliseconds is bucketed with integer division, and each bound is inclusive
	 * except the week. For example, 150,000 ms gives 2 minutes, and exactly 3,600,000 ms still
	 * shows as 60 minutes. A creation time in the future gives a negative age, which falls into
	 * the first bucket. Seven days or more shows the calendar date instead.
	 */
	private void bindTime(TextView tvTime, TimeFlowBean.CommentBean commentsEntity) {
		long currentTime = System.currentTimeMillis();
		long time = currentTime - commentsEntity.getCreateTime();
		String timeStr = "";
		//如果小于一分钟
		if (time <= 60 * 1000) {
			timeStr = "刚刚";
		} else if (time <= 60 * 60 * 1000) { //如果小于一小时
			long minute = time / (60 * 1000);
			timeStr = minute + "分钟前";
		} else if (time <= 60 * 60 * 24 * 1000) { // 如果小于一天
			long hour = time / (60 * 60 * 1000);
			timeStr = hour + "小时前";
		} else if (time < 60 * 60 * 24 * 7 * 1000) { //如果小于一周
			long day = time / (60 * 60 * 24 * 1000);
			timeStr = day + "天前";
		} else {
			timeStr = ms2Date(commentsEntity.getCreateTime());
		}
		tvTime.setText(timeStr);
	}
	
	@Override
	public int getItemCount() {
		// The extra 1 is the header row, so an empty but non-null list still shows a count of
		// zero.
		return mData == null ? 0 : mData.size()+1;
	}
	
	public void setData(List<TimeFlowBean.CommentBean> data) {
		mData = data;
		notifyDataSetChanged();
	}
	
	/**
	 * 毫秒转成日期字符串
	 */
	private String ms2Date(long _ms) {
		Date date = new Date(_ms);
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		return format.format(date);
	}
	
	public void setPopListener(CommendEditPopListener popListener) {
		mPopListener = popListener;
	}
	
	public interface CommendEditPopListener {
		void onCommendEditListener(int position);
	}
	
}
