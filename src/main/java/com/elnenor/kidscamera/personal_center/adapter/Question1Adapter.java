/*
 * Lists the FIRST questions as rows that each show the question text and a checkbox driven by the
 * question's isSelect flag. It reuses the question row layout of the answer adapters and logs each
 * checkbox state as it binds.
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
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.bean.InviteBean;

import java.util.List;

public class Question1Adapter extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    private List<InviteBean.DataBean.FIRSTBean> mQuestionList;

    public Question1Adapter(Context context, List<InviteBean.DataBean.FIRSTBean> list) {
        mContext = context;
        // The list is stored as given, even null; getItemCount turns null into zero so no row ever
        // binds against it.
        mQuestionList = list;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_recycle_item_question_layout, parent, false);

        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {

        TextView content = holder.getView(R.id.question_recycler_item);

        if (mQuestionList.get(position).getQuestion() != null)
            content.setText(mQuestionList.get(position).getQuestion());
        CheckBox icon = holder.getView(R.id.question_recycler_item_icon);

        // The checkbox is reset from the bean on each bind, so recycled rows show this question's
        // own selection.
        icon.setChecked(mQuestionList.get(position).isSelect());
        PLog.i("Question1Adapter", "onBindViewHolder=" + mQuestionList.get(position).isSelect());
    }

    @Override
    public int getItemCount() {
        return mQuestionList == null ? 0 : mQuestionList.size();
    }
}
