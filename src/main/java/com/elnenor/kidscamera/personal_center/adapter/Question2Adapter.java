/*
 * Binds a list of feedback question entries to recycler rows, each row showing the entry's
 * question text and a checkbox that mirrors the entry's selected flag. The constructor keeps the
 * caller's list reference, so the caller's later edits to that list are read on the next bind, but
 * nothing here notifies the view of them.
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
import com.elnenor.kidscamera.personal_center.bean.InviteBean;

import java.util.List;

/**
 * 问题反馈中问题adapter
 *
 */
public class Question2Adapter extends FrameAdapter<CommonViewHolder> {

    private Context mContext;
    private List<InviteBean.DataBean.SECONDBean> mQuestionList;

    public Question2Adapter(Context context, List<InviteBean.DataBean.SECONDBean> questionLists) {
        this.mContext = context;
        this.mQuestionList = questionLists;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_recycle_item_question_layout, parent, false);

        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.question_recycler_item);
        // Text is written only when the question is non-null; a null question leaves the TextView
        // as it was.
        if (mQuestionList.get(position).getQuestion() != null) {
            textView.setText(mQuestionList.get(position).getQuestion());
        }
        CheckBox checkBox = holder.getView(R.id.question_recycler_item_icon);
        // The checked state is reset from the bean on every bind, so the bean's select flag alone
        // decides what a reused row shows.
        checkBox.setChecked(mQuestionList.get(position).isSelect());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException from size().
        return mQuestionList == null ? 0 : mQuestionList.size();
    }
}
