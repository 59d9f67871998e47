/*
 * Lists the answer choices of the FIRST question, one row per entry, each showing the answer text
 * and a checkbox that mirrors the entry's selected flag. The constructor stores the caller's list
 * object itself, or a new empty list when given null, and getmList returns that same object. A
 * caller can therefore flip a selected flag on an entry and notify the adapter, and the next bind
 * of that row shows the new checkbox state.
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

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapterOne extends FrameAdapter<CommonViewHolder> {
    private Context mContext;
    private List<InviteBean.DataBean.FIRSTBean.SelectsBean> mList;

    public AnswerAdapterOne(Context context, List<InviteBean.DataBean.FIRSTBean.SelectsBean> list) {
        mContext = context;
        // A null list becomes an empty one here, so item counts and bind lookups never meet a null
        // list.
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_recycle_item_question_layout, parent, false);

        return CommonViewHolder.create(view);
    }

    @Override
    protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {

        InviteBean.DataBean.FIRSTBean.SelectsBean selectsBean = mList.get(position);
        TextView content = holder.getView(R.id.question_recycler_item);
        content.setText(selectsBean.getAnswer());

        CheckBox checkBox = holder.getView(R.id.question_recycler_item_icon);
        // The checked state is set on every bind from the bean alone, so a recycled row never
        // keeps the previous entry's tick.
        checkBox.setChecked(selectsBean.isSelected());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<InviteBean.DataBean.FIRSTBean.SelectsBean> getmList() {
        return mList;
    }

}
