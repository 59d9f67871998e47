/*
 * LinearLayout that shows a list of comments, each as an inflated text row, with an extra "view
 * all N comments" row when there are more than three. setDatas picks limited or full rendering.
 * getView builds each row's text from the family role name of the commenter, an optional reply
 * target and the content, and looks the role names up through FamilyManager. Row clicks and long
 * clicks reach the registered listeners as indices into the data list. The isMore flag that
 * setDatas sets decides how getView and the click handlers map a row position to a list index.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.utils.spanable.SpannableClickable;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;

import java.util.List;

public class CommentListView extends LinearLayout {
    private static final String TAG = "CommentListView";
    /**
     * Read by getView while it builds a row and again by the row's click handlers when a click
     * happens.
     */
    private boolean isMore = false;
    private LayoutInflater mInflater;
    private List<TimeFlowBean.CommentBean> mCommentsData;
    private OnCommentClickListener mOnCommentClickListener;
    private OnCommentLongClickListener mOnCommentLongClickListener;
    /**
     * Scratch field that each getView call overwrites; it only holds the entry of the row being
     * built.
     */
    private TimeFlowBean.CommentBean mCommentCommentsEntity;
    private View mItemView;
    /**
     * Holds the text view of the "view all" row from the most recent limited render; full renders
     * don't reset it.
     */
    public TextView mTvMoreComment;
    private Context mContext;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(getContext());
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setDatas(List<TimeFlowBean.CommentBean> commentsDOS) {
        if (null == commentsDOS) return;
        this.mCommentsData = commentsDOS;
        // With five comments, three comment rows and the "view all 5 comments" row are shown.
        // Three or fewer comments are all shown.
        if (mCommentsData.size() > 3) {
            isMore = true;
            notifyLimitData();
        } else {
            isMore = false;
            notifyData();
        }
    }

    /**
     * Positions 0, 1 and 2 are counted back from the list end by getView, so with 5 comments the
     * rows show entries 4, 3 and 2, and the summary row goes at index 3.
     */
    private void notifyLimitData() {
        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mItemView = mInflater.inflate(R.layout.main_view_comment_more_text, null, false);
        mTvMoreComment = (TextView) mItemView.findViewById(R.id.tv_comment_more);
        // The text reads "view all N comments", with N as the full list size.
        mTvMoreComment.setText("查看所有" + mCommentsData.size() + "条评论");
        View lastTwo = getView(0);
        this.addView(lastTwo, 0, layoutParams);
        View lastThree = getView(1);
        this.addView(lastThree, 1, layoutParams);
        View lastFour = getView(2);
        this.addView(lastFour, 2, layoutParams);
        this.addView(mItemView, 3, layoutParams);
    }

    /**
     * Row j is built from position size-1-j, and getView reads that index directly in this mode.
     * With 3 comments, rows 0 to 2 show entries 2, 1 and 0, which is the same end-first order as
     * the limited mode.
     */
    private void notifyData() {
        removeAllViews();
        // An empty list from setDatas reaches this point and leaves the view with no rows.
        if (null == mCommentsData || mCommentsData.size() == 0) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int j = 0;
        for (int i = mCommentsData.size() - 1; i >= 0; i--) {
            View view = getView(i);
            this.addView(view, j, layoutParams);
            j++;
        }
    }

    /**
     * The row text has the form "A 回复 B: content". A is the reviewer's role name. The reply part
     * and B appear only when the replier name is non-empty, and B is the replier's role name.
     */
    private View getView(final int position) {
        View itemView = mInflater.inflate(R.layout.main_view_comment_text, null, false);
        TextView tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        if (isMore) {
            // In limited mode the position counts back from the list end; in full mode the caller
            // has already reversed it.
            mCommentCommentsEntity = mCommentsData.get(mCommentsData.size() - position - 1);
        } else {
            mCommentCommentsEntity = mCommentsData.get(position);
        }

        String reviewName = mCommentCommentsEntity.getReviewerName();
        long reviewId = mCommentCommentsEntity.getReviewerId();
        final String replyName = mCommentCommentsEntity.getReplierName();
        long replyId = mCommentCommentsEntity.getReplierId();
        String reviewInfo = mCommentCommentsEntity.getCommentContent();
        String replyUser = "";
        if (replyName != null) {
            replyUser = replyName;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        PLog.d(TAG, "getView: reviewName = " + reviewName);
        // The role name of the family member with this id is shown. When no member matches or the
        // member has no role name, the row shows 新用户 (new user). The reviewer name itself only
        // goes to the log.
        MemberBean reviewMemberBean = FamilyManager.getInstance().getMemberByMemberUserId(reviewId);
        if (reviewMemberBean != null) {
            String roleName = reviewMemberBean.getRoleName();
            if (roleName != null) {
                builder.append(setSpanClickable(roleName));
            } else {
                builder.append(setSpanClickable(String.valueOf("新用户")));
            }
        } else {
            builder.append(setSpanClickable(String.valueOf("新用户")));
        }
        // 回复人

        if (!TextUtils.isEmpty(replyUser)) {
            // 回复
            MemberBean replayMemberBean = FamilyManager.getInstance().getMemberByMemberUserId(replyId);
            // Whether the reply part appears depends on the replier name, but the label shown
            // comes from looking up the replier id.
            builder.append(" 回复 ");
            if (replayMemberBean != null) {
                String replyRoleName = replayMemberBean.getRoleName();
                if (replyRoleName != null) {
                    builder.append(setSpanClickable(replyRoleName));
                } else {
                    builder.append(setSpanClickable(String.valueOf("新用户")));
                }
            } else {
                builder.append(setSpanClickable(String.valueOf("新用户")));
            }
        }
        builder.append(": ");
        builder.append(reviewInfo);
        tvComment.setText(builder);
        // The list index is computed from the captured position with the same mapping used to pick
        // the entry, so listeners receive the index into mCommentsData.
        tvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCommentClickListener != null) {
                    if (isMore) {
                        mOnCommentClickListener.onCommentClick(mCommentsData.size() - position - 1);
                    } else {
                        mOnCommentClickListener.onCommentClick(position);
                    }
                }
            }
        });
        tvComment.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnCommentLongClickListener != null) {
                    if (isMore) {
                        mOnCommentLongClickListener.onCommentLongClick(mCommentsData.size() - position - 1);
                    } else {
                        mOnCommentLongClickListener.onCommentLongClick(position);
                    }
                }
                // Returning false leaves the long press unconsumed, so releasing the finger
                // afterwards can also fire the click listener.
                return false;
            }
        });
        return itemView;
    }


    /**
     * Makes the whole name one clickable span whose click shows the name in a Toast through the
     * application context.
     */
    private SpannableString setSpanClickable(final String string) {
        PLog.d(TAG, "setSpanClickable: string = " + string);
        SpannableString spanString = new SpannableString(string);
        SpannableClickable clickSpanable = new SpannableClickable() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(KidsApplication.mApplication, string + "", Toast.LENGTH_SHORT).show();
            }
        };
        spanString.setSpan(clickSpanable, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public OnCommentClickListener getOnCommentClickListener() {
        return mOnCommentClickListener;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.mOnCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }

    public OnCommentLongClickListener getOnCommentLongClickListener() {
        return mOnCommentLongClickListener;
    }

    public void setOnCommentLongClickListener(OnCommentLongClickListener onCommentLongClickListener) {
        this.mOnCommentLongClickListener = onCommentLongClickListener;
    }

    public interface OnCommentLongClickListener {
        void onCommentLongClick(int position);
    }
}
