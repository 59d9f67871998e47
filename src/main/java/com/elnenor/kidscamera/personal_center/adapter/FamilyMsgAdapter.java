/*
 * Shows family messages (comments and likes) in swipeable rows and supports an edit mode for
 * multi-selection. Data enters through upDate, which replaces the list, or append, which extends
 * it; both pick between a range-insert notification and a full refresh. setEditMode switches every
 * row between swipe-to-delete and checkbox selection by forcing a full rebind. Tapping a row's
 * revealed delete button hands its position and the live list to the ChangeNumListener, which
 * decides what to remove and how to refresh.
 */
package com.elnenor.kidscamera.personal_center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.FamilyMsgBean;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.views.SwipeItemLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FamilyMsgAdapter extends FrameAdapter<CommonViewHolder> {
    private List<FamilyMsgBean.DataBean.ListBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * 0 means normal mode (checkbox hidden, swipe allowed); any other value means edit mode
     * (checkbox shown, swipe disabled).
     */
    private int mEditMode = 0;
    private ChangeNumListener changeNumListener;

    /**
     * Receives delete taps together with the adapter's own list, so the receiver can remove the
     * entry directly from the backing data.
     */
    public interface ChangeNumListener {
        void swipeItem(int position, List<FamilyMsgBean.DataBean.ListBean> mList);
    }

    public FamilyMsgAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.personal_recycle_item_family_msg, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
        FamilyMsgBean.DataBean.ListBean listBean = mList.get(position);
        FamilyMsgBean.DataBean.ListBean.CommentBean commentBean = listBean.getComment();

        //设置checkBox状态
        CheckBox familyCheckBox = (CheckBox) holder.getView(R.id.family_msg_item_checkbox);
        // The checkbox appears only in edit mode, and its ticked state always comes from the
        // bean's selected flag.
        familyCheckBox.setVisibility(mEditMode == 0 ? View.GONE : View.VISIBLE);
        familyCheckBox.setChecked(listBean.isSelected());

        //设置item侧滑可否使用
        SwipeItemLayout familySwipe = (SwipeItemLayout) holder.getView(R.id.family_msg_swipe_container);
        // Swiping is enabled only outside edit mode, so a row cannot be swiped open while the user
        // is selecting rows.
        familySwipe.setmSwipeEnable(mEditMode == 0);

        //设置角色和内容
        TextView role = holder.getView(R.id.family_msg_item_role);

        TextView content = holder.getView(R.id.family_msg_item_content);
        ImageView like = holder.getView(R.id.family_msg_item_like);
        // Only the exact strings "COMMENT" and "LIKE" change the row; any other type leaves the
        // visibility of the like icon and the content text unchanged.
        if (listBean.getMsgType() != null) {
            if (listBean.getMsgType().equals("COMMENT")) {
                like.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                if (commentBean != null && commentBean.getNickName() != null) {
                    // Comment type 1 is a reply and gets the nickname followed by a fixed suffix;
                    // type 0 shows the bare nickname.
                    if (commentBean.getCommentType() == 1) {
                        SpannableString spannableString_direct = new SpannableString(commentBean.getNickName() + "  回复了你的评论");
                        // The span runs from the end of the nickname to the end of the string, so
                        // only the suffix is grayed: nickname "Ann" (length 3) plus the
                        // 9-character suffix gives a 12-character string, colored from index 3 to
                        // 12.
                        spannableString_direct.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                                commentBean.getNickName().length(), spannableString_direct.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        role.setText(spannableString_direct);
                    } else if (commentBean.getCommentType() == 0) {
                        role.setText(commentBean.getNickName());
                    }
                }
                if (commentBean != null && commentBean.getComment() != null) {
                    content.setText(commentBean.getComment());
                }

            } else if (listBean.getMsgType().equals("LIKE")) {
                // A like shows the heart icon and hides the content text, since a like carries no
                // comment body.
                like.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                if (commentBean != null){
                    if (commentBean.getNickName() != null) {
                        role.setText(commentBean.getNickName());
                    }
                }

            }
        }

        //设置时间
        TextView time = holder.getView(R.id.family_msg_item_time);
        // A send time of 0 is treated as missing, and the time text is set only when the formatter
        // returns a non-null string.
        if (listBean.getSendTime() != 0 && DateFormatUtils.initTime(listBean.getSendTime()) != null) {
            time.setText(DateFormatUtils.initTime(listBean.getSendTime()));
        }

        //设置头像
        ImageView imageView = holder.getView(R.id.iv_content_img);
        // Loads through the application context so requests are not tied to one screen's
        // lifecycle. A missing portrait is a null model, which clears a recycled row's image.
        Glide.with(KidsApplication.mApplication).load(commentBean != null ? commentBean.getPortrait() : null).into(imageView);

        ImageView familyPic = holder.getView(R.id.family_msg_item_pic);
        Glide.with(KidsApplication.mApplication).load(commentBean != null ? commentBean.getPicUrl() : null).into(familyPic);

        //点击滑动出来了的删除
        TextView familyMsgSwipe = holder.getView(R.id.family_msg_swipe);
        // The click listener captures the position from bind time and passes the live list, so it
        // relies on the list not shifting before the next rebind.
        familyMsgSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changeNumListener != null) {
                    changeNumListener.swipeItem(position, mList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A null or empty list is ignored, so the current messages are never cleared by an empty
     * response.
     */
    public void upDate(List<FamilyMsgBean.DataBean.ListBean> dataBeanList) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mList.clear();
            append(dataBeanList);
        }
    }

    /**
     * Appending to a non-empty list animates just the new range, for example 10 old items plus 5
     * new ones gives notifyItemRangeInserted(10, 5); appending to an empty list, or appending
     * nothing, falls back to a full refresh.
     */
    public void append(List<FamilyMsgBean.DataBean.ListBean> dataBeanList) {
        int oldSize = mList.size();
        int appendSize = dataBeanList.size();

        mList.addAll(dataBeanList);
        if (oldSize > 0 && appendSize > 0) {
            notifyItemRangeInserted(oldSize, appendSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * A full refresh is needed because every visible row must rebind to update its checkbox
     * visibility and its swipe setting.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }

    public int getEditMode() {
        return mEditMode;
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made to it change the displayed data.
     */
    public List<FamilyMsgBean.DataBean.ListBean> getFamilyMsgList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void setChangeNumListener(ChangeNumListener changeNumListener) {
        this.changeNumListener = changeNumListener;
    }
}
