/*
 * Shows system messages as rows with a title, a description and a formatted send time, plus a
 * checkbox that appears only while the adapter is in edit mode. Each row's swipe container is
 * switched off on bind. A click on the row's swipe view passes the bound position and the
 * adapter's live list to the registered ChangeNumListener. upDate and append fill the list as in
 * the other list adapters, and setEditMode redraws every row so the checkbox visibility follows
 * the mode.
 */
package com.elnenor.kidscamera.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.FamilyMsgBean;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.views.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息Adapter
 *
 */
public class SystemMsgAdapter extends FrameAdapter<CommonViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is created eagerly, so upDate and append never see a null list.
     */
    private List<FamilyMsgBean.DataBean.ListBean> mList = new ArrayList<>();

    //0表示非编辑状态；1表示编辑状态
    private int mEditMode = 0;

    public SystemMsgAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.personal_recycle_item_system_msg, parent, false);
        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, final int position) {
        //position从0开始
        FamilyMsgBean.DataBean.ListBean dataBean = mList.get(position);
        // The content object may be null; the title and description steps below check for that
        // before reading it.
        FamilyMsgBean.DataBean.ListBean.ContentBean contentBean = dataBean.getContent();

        //设置消息前的对号
        CheckBox checkBox = holder.getView(R.id.system_msg_item_checkbox);
        // Only 0 hides the checkbox; any other value, not just 1, shows it.
        checkBox.setVisibility(mEditMode == 0 ? View.GONE : View.VISIBLE);
        // The checked state comes from the bean's selected flag on each bind, so selection
        // survives view reuse.
        checkBox.setChecked(dataBean.isSelected());
        SwipeItemLayout swipeLayout = holder.getView(R.id.system_msg_swipe_container);
        // Swiping is turned off on every bind, whatever state a reused layout carried.
        swipeLayout.setmSwipeEnable(false);

        //设置title内容
        TextView title = holder.getView(R.id.system_msg_item_title);
        if (contentBean != null && contentBean.getTitle() != null) {
            title.setText(contentBean.getTitle());
        }

        //设置content内容
        TextView content = holder.getView(R.id.system_msg_item_description);
        if (contentBean != null && contentBean.getContent() != null) {
            content.setText(contentBean.getContent());
        }

        //设置时间
        TextView time = holder.getView(R.id.system_msg_item_time);
        // A send time of 0 is treated as absent. DateFormatUtils.initTime is called twice: once to
        // test for null and once to set the text.
        if (dataBean.getSendTime() != 0 && DateFormatUtils.initTime(dataBean.getSendTime()) != null) {
            time.setText(DateFormatUtils.initTime(dataBean.getSendTime()));
        }
        TextView swipe = holder.getView(R.id.system_msg_swipe);
        // A new listener is attached on every bind, replacing the old one. It reports the position
        // this row had when it was bound.
        swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, the click does nothing.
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
     * 刷新
     */
    public void upDate(List<FamilyMsgBean.DataBean.ListBean> list) {
        // Only null is ignored; an empty list clears the rows, because clear() is followed by
        // append of nothing, which ends in notifyDataSetChanged.
        if (list != null) {
            mList.clear();
            append(list);
        }
    }

    /**
     * 添加显示新的item
     *
     * @param list
     */
    public void append(List<FamilyMsgBean.DataBean.ListBean> list) {
        // Same range logic as in the strategy list: with 3 messages and 2 more appended, this
        // calls notifyItemRangeInserted(3, 2); an empty start triggers a full refresh instead.
        int oldItemCount = mList.size();
        int appendItemCount = list.size();
        mList.addAll(list);
        if (oldItemCount > 0 && appendItemCount > 0) {
            notifyItemRangeInserted(oldItemCount, appendItemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 设置编辑模式，为1表示编辑状态；为0表示非编辑状态
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // A full refresh is needed because every visible row's checkbox visibility depends on the
        // mode.
        notifyDataSetChanged();
    }

    /**
     * 获取编辑模式状态
     *
     * @return
     */
    public int getEditMode() {
        return mEditMode;
    }

    /**
     * 获取系统消息集合
     */
    public List<FamilyMsgBean.DataBean.ListBean> getSystemMsgList() {
        // Returns the adapter's live list, so callers that change it must notify the adapter
        // themselves.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }


    /**
     * Only one listener is held; each call to the setter replaces the previous one.
     */
    private ChangeNumListener changeNumListener;

    public void setChangeNumListener(ChangeNumListener changeNumListener) {
        this.changeNumListener = changeNumListener;
    }


    /**
     * Callback for the per-row swipe view. It gets the tapped position together with the adapter's
     * own list, not a copy.
     */
    public interface ChangeNumListener {
        /**
         * 侧滑item
         *
         * @param position
         */
        void swipeItem(int position, List<FamilyMsgBean.DataBean.ListBean> mList);
    }

}
